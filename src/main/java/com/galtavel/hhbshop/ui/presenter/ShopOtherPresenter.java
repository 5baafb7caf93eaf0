/*
 * Fetches one page of listings with a fixed classifyId for the buy screen. It delivers the parsed
 * BuyTtBean to ShopOtherContrat.View, or null after a server error code.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.BuyTtBean;
import com.galtavel.hhbshop.paramsC.ParamsMap;
import com.galtavel.hhbshop.ui.contact.ShopOtherContrat;
import com.galtavel.hhbshop.ui.fragment.BuyFragment;

public class ShopOtherPresenter extends BaseViewPresenter<ShopOtherContrat.View> implements ShopOtherContrat.Presenter {
    private ShopOtherContrat.View view;

    public ShopOtherPresenter(ShopOtherContrat.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getData(int index) {
        // classifyId is always sent as "-1" and only the page varies between calls, so index 2
        // gives classifyId=-1, page=2, pageSize=10, client=android.
        String[] keys = {"classifyId", "page", "pageSize", "client"};
        String[] values = {"-1", String.valueOf(index), "10", "android"};
        // The context again comes from BuyFragment's static getter, not from the view.
        getApi().get(BuyFragment.getmContext(), "https://api.shop.example/api/tbk/gcp", true,
                ParamsMap.setMapList(keys, values)
                , BuyTtBean.class)
                .subscribe(new Observer<BuyTtBean>() {
                    @Override
                    protected void onNext(BuyTtBean buyTtBean) {

                        view.setData(buyTtBean);
                    }

                    @Override
                    protected void onCodeError(Context context, String errorCode, String errorMsg) {
                        super.onCodeError(context, errorCode, errorMsg);
                        ToastUtils.showText(Utils.getContext(), errorMsg);
                        // Null, sent after the toast, marks the failed load, so the view's setData
                        // must accept it.
                        view.setData(null);
                    }
                });
    }
}
