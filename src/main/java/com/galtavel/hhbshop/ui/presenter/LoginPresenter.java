/*
 * Drives the login screen. Each method fires one asynchronous request and reports the result back
 * through the LoginContrat.View held in the view field. Two methods post to the same login
 * endpoint, one with third-party profile fields and one with a phone number. Both share the same
 * status check and end by calling view.setDataOk. getWxUser fetches a third-party user profile by
 * token and openid, and getUSerData loads the user record through the base class's getApi()
 * helper. OkGo callbacks arrive after the calling method has returned, so the view must still be
 * usable when they fire.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.ApiResponse;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.bean.WeChatInfo;
import com.galtavel.hhbshop.ui.contact.LoginContrat;
import com.galtavel.hhbshop.utils.ChannelUtil;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.PreferenceUtils;

public class LoginPresenter extends BaseViewPresenter<LoginContrat.View> implements LoginContrat.Presenter {

    /**
     * Kept for the callbacks below; set once in the constructor and never replaced.
     */
    private LoginContrat.View view;

    /**
     * Registers this presenter with the view at construction, so the view has its presenter before
     * it can trigger any request.
     */
    public LoginPresenter(LoginContrat.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getData(String nickName, String openId, String headimgurl, String deviceNo) {
        // Besides the profile fields, the login post also carries several extras: the stored
        // invitation code (an empty string when nothing was saved under "Code"), a device
        // identifier and channel name from ChannelUtil, and a fixed os value.
        OkGo.<String>post("https://api.shop.example/api/user/login2")
                .params("nickname", nickName)
                .params("openid", openId)
                .params("avatarUrl", headimgurl)
                .params("deviceNo", deviceNo)
                .params("invitationCode", PreferenceUtils.getString("Code",""))
                .params("imeimd5", ChannelUtil.getIMEI(Utils.getContext()))
                .params("channel", ChannelUtil.getChannelName(Utils.getContext()))
                .params("os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("bbbbbbbb", "response=" + response.body().toString());
                        try {
                            // A body that is not valid JSON, or one without a status, throws here
                            // or on the next line. It then lands in the catch below, which shows a
                            // fixed message instead of the server's.
                            ApiResponse apiResponse = JSONUtil.fromJson(response.body().toString(), ApiResponse.class);

                            // Only the exact string "200" counts as success. Any other status, for
                            // example "500", shows the server's msg field as a toast, and the view
                            // receives no data.
                            if (apiResponse.status.equals("200")) {
                                view.setData(apiResponse);
                            } else {
                                ToastUtils.showText(Utils.getContext(), apiResponse.msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(Utils.getContext(), "服务器异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // No toast is shown on transport failure here; the user sees only what the
                        // base callback does, and onFinish still signals the view.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {

                        super.onFinish();
                        // OkGo calls onFinish after either onSuccess or onError, so the view is
                        // told the request ended in both cases.
                        view.setDataOk();
                    }
                });
    }

    @Override
    public void getDataLogin(String phone) {
        // Same endpoint and same response handling as getData, but identifies the user by mobile
        // number instead of profile fields.
        OkGo.<String>post("https://api.shop.example/api/user/login2")
                .params("mobile", phone)
                .params("invitationCode", PreferenceUtils.getString("Code",""))
                .params("imeimd5", ChannelUtil.getIMEI(Utils.getContext()))
                .params("channel", ChannelUtil.getChannelName(Utils.getContext()))
                .params("os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("bbbbbbbb", "response=" + response.body().toString());
                        try {
                            ApiResponse apiResponse = JSONUtil.fromJson(response.body().toString(), ApiResponse.class);

                            if (apiResponse.status.equals("200")) {
                                view.setData(apiResponse);
                            } else {
                                ToastUtils.showText(Utils.getContext(), apiResponse.msg);
                            }
                        } catch (Exception e) {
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
                        view.setDataOk();
                    }
                });

    }

    @Override
    public void getWxUser(String access_token, String openid) {
        // The token and openid are joined into the query string exactly as given.
        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unlike the login callbacks, the parsed profile goes to the view with no
                        // status check and no try/catch; whatever JSON comes back is mapped onto
                        // WeChatInfo.
                        view.setWxUser(JSONUtil.fromJson(response.body().toString(), WeChatInfo.class));

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures here, unlike in the login calls, show the generic
                        // network-error string.
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    @Override
    public void getUSerData() {
        // Loads the user record with no parameters through the base class's request helper.
        // MePrsenter calls the same endpoint but passes false for the boolean argument.
        getApi().post(Utils.getContext(), "https://api.shop.example/api/user/main", true, null
                , LoginBean.class)
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    protected void onNext(LoginBean loginBean) {
                        view.setUserData(loginBean);
                    }

                    @Override
                    protected void onCodeError(Context context, String errorCode, String errorMsg) {
                        super.onCodeError(context, errorCode, errorMsg);
                        // After the base handler runs, the server's error message is toasted; the
                        // view is not called on this path.
                        ToastUtils.showText(Utils.getContext(), errorMsg);
                    }
                });

    }
}
