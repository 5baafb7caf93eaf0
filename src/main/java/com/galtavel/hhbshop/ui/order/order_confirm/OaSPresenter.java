/*
 * Fetches confirmation data for one product with OkGo and pushes the parsed QrDdBean into the view
 * passed to the constructor. The constructor calls setPresenter on that view right away. The
 * request uses OrderAddActivity.tag both as its OkGo tag and as its log tag. A "200" status
 * reaches setData; any other status shows the returned msg as a toast. setDataFin is called last
 * in every case.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.QrDdBean;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

import org.json.JSONObject;

public class OaSPresenter extends BaseViewPresenter<OaSContrat.View> implements OaSContrat.Presenter {


    private OaSContrat.View view;

    public OaSPresenter(OaSContrat.View view) {
        this.view = view;
        view.setPresenter(this);
    }



    @Override
    public void getData(String productId) {
        // productId is the only query parameter. Tagging with OrderAddActivity.tag lets cancelling
        // that tag stop this request together with OaPresenter's requests.
        OkGo.<String>get("https://api.shop.example/api/order/confirmFree")
                .tag(OrderAddActivity.tag)
                .params("productId",productId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(OrderAddActivity.tag,"s="+response.body().toString());
                        try {
                            JSONObject  jsonObject  = new JSONObject(response.body().toString());
                            // The body is parsed twice: once as a JSONObject to check the status,
                            // and again by JSONUtil into the bean only when the status equals
                            // "200".
                            if(jsonObject.optString("status").equals("200")){
                                QrDdBean bean=  JSONUtil.fromJson(response.body().toString(), QrDdBean.class);
                                view.setData(bean);
                            }else{
                                ToastUtils.showText(Utils.getContext(),jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            // Any exception from parsing or from the view's setData is caught here
                            // and answered with the same fixed toast.
                            ToastUtils.showText(Utils.getContext(),"服务器异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after onSuccess or onError, so it is the single place where the
                        // view learns the request is over.
                        view.setDataFin();
                    }
                });
    }
}
