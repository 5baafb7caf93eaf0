/*
 * Fetches one page of recommended products for the buy screen and hands the view a list of
 * BuyTjBean. After a server error code it passes null instead.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.BuyTjBean;
import com.galtavel.hhbshop.paramsC.ParamsMap;
import com.galtavel.hhbshop.ui.contact.ShopRecommendContrat;
import com.galtavel.hhbshop.ui.fragment.BuyFragment;

import java.util.List;

public class ShopRecommendPresenter extends BaseViewPresenter<ShopRecommendContrat.View> implements ShopRecommendContrat.Presenter {
    private ShopRecommendContrat.View view;

    public ShopRecommendPresenter(ShopRecommendContrat.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getData(SwipeRefreshLayout swipe, int index) {
        String[] keys = {"page", "pageSize", "type"};
        // Values line up with the keys by position, so index 1 sends page=1, pageSize=10, type=0;
        // only page changes between calls.
        String[] values = {String.valueOf(index), "10", "0"};
        // BuyTjBean.class is passed to the helper while the observer is typed for List<BuyTjBean>,
        // so onNext receives the whole page as a list.
        getApi().get(BuyFragment.getmContext(), "https://api.shop.example/api/product/get2", true,
                ParamsMap.setMapList(keys, values)
                , BuyTjBean.class)
                .subscribe(new Observer<List<BuyTjBean>>() {
                    @Override
                    protected void onNext(List<BuyTjBean> buyTjBeans) {
                        view.setData(buyTjBeans);
                    }

                    @Override
                    protected void onCodeError(Context context, String errorCode, String errorMsg) {
                        super.onCodeError(context, errorCode, errorMsg);
                        ToastUtils.showText(Utils.getContext(), errorMsg);
                        // Null, sent after the toast, marks a failed load, so the view's setData
                        // must accept null as well as a list.
                        view.setData(null);
                    }
                });
    }
}
