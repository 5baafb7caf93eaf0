/*
 * Declares the contract for the detail-picture list: the presenter takes a list of detail images
 * and hands it back to the view through setData.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.GoodsDetailBean;

import java.util.List;

public interface GoodsPicContact {

    interface Presenter extends BasePresenter {

        void getData(List<GoodsDetailBean.ImgsBean.DetImgBean> imgs);

    }

    interface View extends BaseView<Presenter> {

        void setData(List<GoodsDetailBean.ImgsBean.DetImgBean> imgs);
        
    }
}
