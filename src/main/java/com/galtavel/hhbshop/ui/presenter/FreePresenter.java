/*
 * Loads the category list for the free screen through the base presenter's API helper, which
 * converts the response into an IndexFlBean. On success the bean goes to the view. On a
 * status-code error the server message is shown as a toast and the view receives null.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.ui.contact.FreeContract;
import com.galtavel.hhbshop.ui.fragment.BuyFragment;

public class FreePresenter extends BaseViewPresenter<FreeContract.View> implements FreeContract.Presenter{


    private FreeContract.View view;

    public FreePresenter(FreeContract.View view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void getCateGoryData() {
        // BuyFragment's static context is passed as the request context. Subscribing starts the
        // request.
        getApi().get(BuyFragment.getmContext(),"http://api.store.example/api/vr/get",true,null,IndexFlBean.class)
                .subscribe(new Observer<IndexFlBean>() {
                    @Override
                    protected void onNext(IndexFlBean cateGoryBean) {
                        view.setCateGoryData(cateGoryBean);
                    }

                    @Override
                    protected void onCodeError(Context context, String statusCode, String msg) {
                        super.onCodeError(context, statusCode, msg);
                        ToastUtils.showText(Utils.getContext(),msg);
                        view.setCateGoryData(null);
                    }
                });
    }
}
