package com.galtavel.hhbshop.arm_lib.ui;

/**
 * The view side of a contract; T is the contract's presenter, handed over by its constructor.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    /**
     * Does nothing unless the view overrides it.
     */
    default void showProgress() {
    }

    void dismissProgress();

    void showTip(String msg);

    boolean isActive();
}
