/*
 * Pairs a presenter whose getData takes no arguments with a view whose setData receives nothing.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface GoodsDetailContrat {

    interface View extends BaseView<Presenter>{
        void  setData();
    }

    interface Presenter extends BasePresenter{
        void getData();
    }

}
