/*
 * Pairs a presenter that loads a BuyShopBean for a given page number with a view that receives
 * that bean through setData.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.BuyShopBean;

public interface ShopMakeUpContrat {

    interface View extends BaseView<Presenter>{
        void setData(BuyShopBean bean);
    }

    interface  Presenter extends BasePresenter{
        void getData(int page);
    }
}
