package com.galtavel.hhbshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.WxDataBean;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.WxShareAndLoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's replies to login (auth) and share requests. A granted login's code is
 * exchanged for an access token, and the resulting WxDataBean is posted on EventBus to the
 * login and profile screens; share replies only close this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxShareAndLoginUtils.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * Finishes at once, before the token reply arrives: the subscribers register only while
     * they are started, so they must be back on screen when the event is posted.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getAccessToken(((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showText(Utils.getContext(), "已取消微信登录");
            } else {
                ToastUtils.showText(Utils.getContext(), "微信授权失败");
            }
        }
        finish();
    }

    private void getAccessToken(String code) {
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .params("appid", WxShareAndLoginUtils.WX_APP_ID)
                .params("secret", WxShareAndLoginUtils.WX_APP_SECRET)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxDataBean bean = null;
                        try {
                            bean = JSONUtil.fromJson(response.body(), WxDataBean.class);
                        } catch (Exception ignored) {
                        }
                        // WeChat answers an error as {errcode, errmsg} without a token.
                        if (bean != null && bean.getAccess_token() != null) {
                            EventBus.getDefault().post(bean);
                        } else {
                            ToastUtils.showText(Utils.getContext(), "微信登录失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), "微信登录失败");
                    }
                });
    }
}
