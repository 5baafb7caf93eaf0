// Test stand-in for the WeChat app (a device app, not rebuilt): hands the app's entry activities WeChat's replies.
package com.galtavel.hhbshop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.galtavel.hhbshop.wxapi.WXEntryActivity;
import com.galtavel.hhbshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import host.AppHost;

import static org.junit.Assert.assertTrue;

/** Test stand-in for the WeChat app: it answers the app's requests as WeChat does. No WeChat app runs. */
public final class WeChatApp {

    private WeChatApp() {
    }

    /**
     * Hands resp to the app's entry activity (WXPayEntryActivity for a payment, else WXEntryActivity)
     * through the SDK's MMessageActV2 channel, from WeChat's package with WeChat's token; returns
     * that activity once started.
     */
    public static Activity answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                ? WXPayEntryActivity.class : WXEntryActivity.class).getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.launchMode = 0; // a plain start, not through a PendingIntent
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args));
        return AppHost.next();
    }

    /** Answers the app's sign-in request ("wx_login") with errCode and code; returns the entry activity. */
    public static Activity auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login";
        return answer(resp);
    }
}
