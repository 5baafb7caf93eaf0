/*
 * Sends one parameterless post to a user endpoint and reports the outcome to SettingContrat.View.
 * It calls setData() on status "200" and shows a toast otherwise, then calls setDataOk() once the
 * request ends either way.
 */
package com.galtavel.hhbshop.ui.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.ApiResult;
import com.galtavel.hhbshop.ui.contact.SettingContrat;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

public class SettingPresenter extends BaseViewPresenter<SettingContrat.View> implements SettingContrat.Presenter {
/**
 * Set once in the constructor, which also registers this presenter with the view.
 */
private SettingContrat.View view;

    public SettingPresenter(SettingContrat.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getData() {
        OkGo.<String>post("https://api.shop.example/api/user/lo")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("sssssssss", "response=" + response.body().toString());
                        try {
                            // Unlike the login flow, the reply is read through ApiResult getters.
                            // Invalid JSON or a missing status throws and falls into the catch,
                            // which shows a fixed message.
                            ApiResult apiResult = JSONUtil.fromJson(response.body().toString(), ApiResult.class);

                            if (apiResult.getStatus().equals("200")) {
                                // Success carries no data; the view only learns that the call
                                // succeeded.
                                view.setData();
                            } else {
                                ToastUtils.showText(Utils.getContext(), apiResult.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(Utils.getContext(), "服务器异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures show the app's network-error string, while
                        // server-side failures show the server's msg from onSuccess.
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the view gets its end-of-request signal
                        // in both cases.
                        view.setDataOk();
                    }
                });
    }
}
