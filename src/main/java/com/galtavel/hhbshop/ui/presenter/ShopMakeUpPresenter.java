/*
 * Fetches one page of product listings for the buy screen and passes the parsed BuyShopBean to
 * ShopMakeUpContrat.View. After a server error code it toasts the message and passes null instead.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.BuyShopBean;
import com.galtavel.hhbshop.paramsC.ParamsMap;
import com.galtavel.hhbshop.ui.contact.ShopMakeUpContrat;
import com.galtavel.hhbshop.ui.fragment.BuyFragment;

public class ShopMakeUpPresenter extends BaseViewPresenter<ShopMakeUpContrat.View> implements ShopMakeUpContrat.Presenter {
 private ShopMakeUpContrat.View view;

    public ShopMakeUpPresenter(ShopMakeUpContrat.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getData(int index) {

        // Keys and values pair up by position, so index 3 yields page=3, pageSize=10,
        // client=android. Adding a parameter means adding to both arrays at the same position.
        String[] keys = {"page", "pageSize", "client"};
        String[] values = {String.valueOf(index), "10", "android"};
        // The request uses the context exposed statically by BuyFragment, while the toasts use the
        // context from Utils.
        getApi().get(BuyFragment.getmContext(), "https://api.shop.example/api/tbk/get", true, ParamsMap.setMapList(keys, values)
                , BuyShopBean.class)
                .subscribe(new Observer<BuyShopBean>() {
                    @Override
                    protected void onNext(BuyShopBean buyShopBean) {
                       view.setData(buyShopBean);
                        
                    }

                    @Override
                    protected void onCodeError(Context context, String errorCode, String errorMsg) {
                        super.onCodeError(context, errorCode, errorMsg);
                        ToastUtils.showText(Utils.getContext(), errorMsg);
                        // Null, sent after the toast, signals failure, so the view's setData must
                        // handle it.
                        view.setData(null);
                    }
                });
    }
}
