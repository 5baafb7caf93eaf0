/*
 * Keeps the comment view and registers itself with it through setPresenter in the constructor; it
 * adds no request logic.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class GoodsCommentPresenter extends BaseViewPresenter<GoodsCommentContact.View> implements GoodsCommentContact.Presenter {

    private GoodsCommentContact.View view;

    public GoodsCommentPresenter(GoodsCommentContact.View view) {
        this.view=view;
        view.setPresenter(this);
    }
}
