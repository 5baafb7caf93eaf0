package com.galtavel.hhbshop.arm_lib.network;

import android.content.Context;

import com.galtavel.hhbshop.utils.LogUtils;

/**
 * Receives the outcome of a BaseViewPresenter API call on the main thread: onNext with the
 * reply's data, or onCodeError when the server's status is not "200".
 */
public abstract class Observer<T> {

    protected abstract void onNext(T t);

    /**
     * Only logs: every caller shows msg itself after calling super.
     */
    protected void onCodeError(Context context, String code, String msg) {
        LogUtils.e("Observer", "status=" + code + " msg=" + msg);
    }
}
