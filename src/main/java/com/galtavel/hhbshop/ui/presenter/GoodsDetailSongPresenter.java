/*
 * Presenter for the goods detail song screen that registers itself with its view on construction.
 * Its getData() is empty.
 */
package com.galtavel.hhbshop.ui.presenter;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.ui.contact.GoodsDetailSongContrat;

public class GoodsDetailSongPresenter extends BaseViewPresenter<GoodsDetailSongContrat.View> implements GoodsDetailSongContrat.Presenter{


    private GoodsDetailSongContrat.View view;

    public GoodsDetailSongPresenter(GoodsDetailSongContrat.View view) {
        this.view = view;

        // Registering here means the view has its presenter as soon as this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void getData() {

    }
}
