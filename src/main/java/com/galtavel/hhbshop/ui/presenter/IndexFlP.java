/*
 * Supplies the index category screen with a paged product list and its category beans. getData
 * sends the list query with paging, filter and sort parameters, forwards the raw body, and ends
 * with setFin(). getFl fetches the categories through the base presenter's API helper as an
 * IndexFlBean and passes null to the view on a status-code error.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.ui.contact.IndexFlC;

public class IndexFlP extends BaseViewPresenter<IndexFlC.View> implements IndexFlC.Presenter{


    private IndexFlC.View view;

    public IndexFlP(IndexFlC.View view) {
        this.view = view;

        view.setPresenter(this);
    }

    @Override
    public void getData(int page, int pageSize, String vrId, String saleSort, String classifyId, String title) {
        // The request is the same as FreeDataPresenter.getData, plus a saleSort parameter that is
        // forwarded as given.
        OkGo.<String>get("http://api.store.example/api/product/gmpta")
                .params("page", page)
                .params("pageSize", pageSize)
                .params("vrId", vrId)
                .params("classifyId", classifyId)
                .params("saleSort", saleSort)
                .params("title", title)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.setData(response.body());
                    }



                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors only call setError(). setFin() still follows from onFinish.
                        view.setError();
                    }




                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.setFin();
                    }
                });
    }

    @Override
    public void getFl() {
        // This path takes its context from BaseFragment, where FreePresenter uses BuyFragment.
        getApi().get(BaseFragment.getmContext(),"http://api.store.example/api/vr/get",true,null,IndexFlBean.class)
                .subscribe(new Observer<IndexFlBean>() {
                    @Override
                    protected void onNext(IndexFlBean cateGoryBean) {
                        view.setFl(cateGoryBean);
                    }

                    @Override
                    protected void onCodeError(Context context, String statusCode, String msg) {
                        // The server message is shown, and then setFl(null) lets the view fall
                        // back when no categories arrived.
                        super.onCodeError(context, statusCode, msg);
                        ToastUtils.showText(Utils.getContext(),msg);
                        view.setFl(null);
                    }
                });
    }
}
