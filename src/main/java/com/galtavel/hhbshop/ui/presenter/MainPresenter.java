package com.galtavel.hhbshop.ui.presenter;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.ui.contact.MainContract;

/**
 * Presenter of the main tab screen; the contract has no calls, so it only registers with its view.
 */
public class MainPresenter extends BaseViewPresenter<MainContract.View> implements MainContract.Presenter {

    private MainContract.View view;

    public MainPresenter(MainContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
}
