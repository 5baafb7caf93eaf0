/*
 * Serves the product detail screen: getData loads one product's details and pushes them to the
 * view, and addCart posts one unit of the product to the cart and reports the result. Results
 * reach the view only through GoodsDetailContact.View callbacks, while errors show either the
 * server's message or a fixed fallback as a toast. The constructor registers the presenter with
 * the view before any request can start.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.ApiResult;
import com.galtavel.hhbshop.bean.GoodsDetailBean;
import com.galtavel.hhbshop.paramsC.ParamsMap;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

public class GoodsDetailPresenter extends BaseViewPresenter<GoodsDetailContact.View> implements GoodsDetailContact.Presenter {

    private GoodsDetailContact.View view;

    public GoodsDetailPresenter(GoodsDetailContact.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getData(String id) {

        // The detail request goes through the shared api wrapper with a productId parameter, and
        // the response is mapped to GoodsDetailBean before onNext passes it to the view.
        getApi()
                .get(Utils.getContext(),
                        "https://api.shop.example/api/product/detail",
                        true,
                        ParamsMap.setMap("productId", id),
                        GoodsDetailBean.class)
                .subscribe(
                        new Observer<GoodsDetailBean>() {
                            @Override
                            protected void onNext(GoodsDetailBean dataBean) {
                                view.setData(dataBean);
                            }

                            @Override
                            protected void onCodeError(Context context, String code, String msg) {
                                // Runs the base error handling first, then shows the server's
                                // message as a toast.
                                super.onCodeError(context, code, msg);
                                ToastUtils.showText(Utils.getContext(), msg);
                            }
                        });
    }

    @Override
    public void addCart(String id) {
        // The quantity sent is fixed at one per call.
        OkGo.<String>post("https://api.shop.example/api/sc/save")
                .params("productId", id)
                .params("num", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("bbbbbbbb", "response=" + response.body().toString());
                        try {
                            ApiResult dataBean = JSONUtil.fromJson(response.body().toString(), ApiResult.class);
                            // Status is compared as the string 200; any other value shows the
                            // server message instead of calling the success callback.
                            if (dataBean.getStatus().equals("200")) {
                                view.setAdddCartOk("已添加到购物车");
                            } else {
                                ToastUtils.showText(Utils.getContext(), dataBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the result, including a
                            // missing status, ends in a fixed error toast.
                            ToastUtils.showText(Utils.getContext(), "服务器异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error, so setAdddCartFin lets the view
                        // end its pending state whatever the outcome.
                        view.setAdddCartFin();
                    }
                });
    }

    @Override
    public void addSong(String id) {
    }
}
