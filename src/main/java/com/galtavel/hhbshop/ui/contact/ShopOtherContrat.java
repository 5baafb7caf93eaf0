/*
 * Pairs a presenter that loads a BuyTtBean for a given page number with a view that receives that
 * bean through setData.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.BuyTtBean;

public interface ShopOtherContrat {

    interface View extends BaseView<Presenter>{

        void setData(BuyTtBean bean);
    }

    interface Presenter extends BasePresenter{
         void getData(int page);
    }


}
