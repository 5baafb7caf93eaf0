/*
 * Passes detail image lists straight back to the view; the constructor registers itself through
 * setPresenter, so the view can call getData as soon as construction returns.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.bean.GoodsDetailBean;

import java.util.List;

public class GoodsPicPresenter extends BaseViewPresenter<GoodsPicContact.View> implements GoodsPicContact.Presenter {

    private GoodsPicContact.View view;

    public GoodsPicPresenter(GoodsPicContact.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getData(List<GoodsDetailBean.ImgsBean.DetImgBean> mlist) {
        // No filtering or copying happens here; the view gets the same list it sent.
        view.setData(mlist);
    }
}
