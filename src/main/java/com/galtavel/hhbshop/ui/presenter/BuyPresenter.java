/*
 * Presenter for the buy screen that registers itself with its view. Its getData(page) does nothing
 * yet.
 */
package com.galtavel.hhbshop.ui.presenter;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.ui.contact.BuyContrat;

public class BuyPresenter extends BaseViewPresenter<BuyContrat.View> implements BuyContrat.Presenter{


    private BuyContrat.View view;

    public BuyPresenter(BuyContrat.View view) {
        this.view = view;

        // The presenter hands itself to its view on construction, so the view holds the presenter
        // without a separate setter call.
        view.setPresenter(this);
    }

    @Override
    public void getData(int page) {

    }
}
