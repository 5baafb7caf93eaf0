/*
 * Declares the contract between the product detail screen and its presenter: the presenter loads
 * details and adds items to the cart, and the view receives the detail bean and cart results.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.GoodsDetailBean;

public interface GoodsDetailContact {

    interface Presenter extends BasePresenter {

        void getData(String id);

        void addCart(String id);

        void addSong(String id);


    }

    interface View extends BaseView<Presenter> {

        void setData(GoodsDetailBean dataBean);

        void setAdddCartOk(String  msg);

        void setAddSongOk();

        void setAdddCartFin();
        
    }
}
