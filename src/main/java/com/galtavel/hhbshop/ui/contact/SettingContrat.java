/*
 * Pairs an argument-free getData on the presenter with two view calls, setData and setDataOk,
 * neither of which carries data.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface SettingContrat {

    interface View extends BaseView<Presenter>{
        void  setData();
        void setDataOk();
    }

    interface  Presenter extends BasePresenter{
        void getData();
    }
}
