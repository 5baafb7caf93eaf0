/*
 * Pairs a view that receives a list of BuyTjBean with a presenter that loads that list one page at
 * a time.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.BuyTjBean;

import java.util.List;

public interface BuyContrat {

    interface View extends BaseView<Presenter>{
        void setData(List<BuyTjBean> list);
    }

    interface  Presenter extends BasePresenter{
        void getData(int page);
    }
}
