/*
 * Presenter for the goods detail screen that registers itself with its view. Its getData() does
 * nothing yet.
 */
package com.galtavel.hhbshop.ui.presenter;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.ui.contact.GoodsDetailContrat;

public class GoodsDetailPresenter extends BaseViewPresenter<GoodsDetailContrat.View> implements GoodsDetailContrat.Presenter{


    private GoodsDetailContrat.View view;


    public GoodsDetailPresenter(GoodsDetailContrat.View view) {
        this.view = view;

        // Registering here means the view has its presenter as soon as this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void getData() {

    }
}
