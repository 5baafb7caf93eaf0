/*
 * Pairs a view that receives category data as an IndexFlBean with a presenter whose single
 * argument-free call, getCateGoryData, loads it.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.IndexFlBean;

public interface FreeContract {

    interface View extends BaseView<Presenter>{
        void setCateGoryData(IndexFlBean response);
    }

    interface Presenter extends BasePresenter{
        void getCateGoryData();
    }
}
