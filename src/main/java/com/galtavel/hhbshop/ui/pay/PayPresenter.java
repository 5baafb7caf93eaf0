/*
 * Presenter for the pay contract; its constructor stores the view and registers itself through
 * setPresenter, so the view holds it.
 */
package com.galtavel.hhbshop.ui.pay;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;


public class PayPresenter extends BaseViewPresenter<PayContrat.View> implements PayContrat.Presenter {
    private PayContrat.View view;

    public PayPresenter(PayContrat.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getData() {

    }
}
