package com.galtavel.hhbshop.arm_lib.ui;

import com.galtavel.hhbshop.arm_lib.network.Api;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the presenters. The owning Activity or Fragment attaches itself (it is not kept: each
 * presenter holds its own typed view); after detachView no reply of a call made through getApi()
 * is delivered any more.
 */
public class BaseViewPresenter<V> {

    private final AtomicBoolean detached = new AtomicBoolean();

    public void attachView(Object view) {
        detached.set(false);
    }

    public void detachView() {
        detached.set(true);
    }

    protected Api getApi() {
        return new Api(detached);
    }
}
