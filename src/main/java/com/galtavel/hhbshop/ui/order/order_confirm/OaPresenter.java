/*
 * Loads the order data for a set of ids and a type with OkGo and hands the parsed result to the
 * view it was built with. The constructor registers itself on that view through setPresenter, so
 * the view must exist before the presenter. Each getData call sends one GET request. A body whose
 * status is "200" is parsed into ShopDDTxBean and passed to setData; any other status shows the
 * server's msg in a toast. setDataFin runs after either outcome.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.ShopDDTxBean;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

import org.json.JSONObject;

public class OaPresenter extends BaseViewPresenter<OaContrat.View> implements OaContrat.Presenter {


    private OaContrat.View view;

    public OaPresenter(OaContrat.View view) {
        this.view = view;
        view.setPresenter(this);
    }



    @Override
    public void getData(String ids,int type) {
        // The request carries OrderAddActivity.tag, so OkGo can cancel it by that tag; ids and
        // type are sent as query parameters.
        OkGo.<String>get("https://api.shop.example/api/sc/tco")
                .tag(OrderAddActivity.tag)
                .params("ids",ids)
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(OrderAddActivity.tag,"s="+response.body().toString());
                        try {
                            JSONObject  jsonObject  = new JSONObject(response.body().toString());
                            // optString turns a numeric status into text, so both 200 and "200"
                            // match here. A missing status gives an empty string and falls through
                            // to the msg toast.
                            if(jsonObject.optString("status").equals("200")){
                                ShopDDTxBean bean=  JSONUtil.fromJson(response.body().toString(), ShopDDTxBean.class);
                                view.setData(bean);
                            }else{
                                ToastUtils.showText(Utils.getContext(),jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            // Malformed JSON, a parse failure in JSONUtil or an exception thrown
                            // from setData all end here and show a fixed toast, so none of them
                            // reach the caller.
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
                        // onFinish follows both success and error, so the view can stop its
                        // loading state whatever the result.
                        view.setDataFin();
                    }
                });
    }

}
