/*
 * Sends the cart's three requests through OkGo and reports the results to the ShopCartContact.View
 * given to the constructor. Each success handler parses the body as JSON and acts only when status
 * reads "200". optString treats a numeric 200 and a string "200" the same. getData and add_del
 * also override onFinish, which OkGo calls when a request ends either way. So setDataOk and
 * add_del_fini still arrive after a non-200 status, a parse error or a network failure. del has no
 * end callback.
 */
package com.galtavel.hhbshop.ui.cart;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.ShopCartBean;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartPresenter extends BaseViewPresenter<ShopCartContact.View> implements ShopCartContact.Presenter {


    private ShopCartContact.View view;

    /**
     * Registers itself with the view through setPresenter. The stored view is the one that every
     * response callback reports to.
     */
    public ShopCartPresenter(ShopCartContact.View view) {
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        OkGo.<String>get("http://shop.example/api/sc/get")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that is not valid JSON throws JSONException, which is printed and
                        // swallowed, so neither setData nor a toast follows. onFinish still runs.
                        try {
                            JSONObject json = new JSONObject(response.body().toString());
                            LogUtils.e("Cart---list---------->", "S="+response.body().toString());
                            if(json.optString("status").equals("200")){
                                // The body is parsed a second time, into ShopCartBean, only after
                                // the status check passes.
                                ShopCartBean data= JSONUtil.fromJson(response.body().toString(),ShopCartBean.class);
                                view.setData(data);
                            }
                            else{
                                // Any other status shows the server's msg as a toast, using the
                                // context from Utils.getContext.
                                ToastUtils.showText(Utils.getContext(),json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.setDataOk();
                    }
                });
    }

    @Override
    public void del(String ids) {
        // ids is sent as one form parameter, in whatever format the caller builds. A non-200
        // status or an unparsable body gives the view no call at all.
        OkGo.<String>post("http://shop.example/api/sc/del")
                .params("ids",ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body().toString());
                            LogUtils.e("Cart---add_del---------->", "S="+response.body().toString());
                            if(json.optString("status").equals("200")){
                                view.delok();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void add_del(String productId, int num,int position,ShopCartBean.DataBean bean) {
        // num is sent as given. position, num and bean are captured from the parameters and passed
        // back unchanged to add_del_ok, so the view can update the right row when the reply
        // arrives.
        OkGo.<String>post("http://shop.example/api/sc/usc")
                .params("productId",productId)
                .params("num",num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body().toString());
                            LogUtils.e("Cart---add_del---------->", "S="+response.body().toString());
                            if(json.optString("status").equals("200")){
                                view.add_del_ok(position,num,bean);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.add_del_fini();
                    }
                });
    }
}
