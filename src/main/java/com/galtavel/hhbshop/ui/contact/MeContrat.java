/*
 * Pairs an argument-free presenter load with a view whose setData receives the result as a
 * LoginBean.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.LoginBean;

public interface MeContrat {

    interface View extends BaseView<Presenter>{
        void setData(LoginBean bean);
    }

    interface Presenter extends BasePresenter{
        void getData();
    }

}
