/*
 * Pairs a paged presenter load with a view that receives a list of BuyTjBean. getData takes a
 * SwipeRefreshLayout along with the page, so the presenter is handed that widget directly.
 */
package com.galtavel.hhbshop.ui.contact;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.BuyTjBean;

import java.util.List;

public interface ShopRecommendContrat {

    interface View extends BaseView<Presenter>{
        void  setData(List<BuyTjBean> list);
    }

    interface Presenter extends BasePresenter{
        void  getData(SwipeRefreshLayout refreshLayout, int page);
    }

}
