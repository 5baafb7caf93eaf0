package com.galtavel.hhbshop.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the WeChat app. Its answer arrives at wxapi.WXEntryActivity.
 */
public class WxShareAndLoginUtils {

    /** The app's WeChat app id (placeholder). */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** The app's WeChat app secret (placeholder), for exchanging the sign-in code. */
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Whether the WeChat app is installed (its callers say so when it is not).
     */
    public static boolean judgeCanGo(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, WX_APP_ID, true).isWXAppInstalled();
    }

    /**
     * Asks the WeChat app for a sign-in code with access to the user's profile.
     */
    public static void WxLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}
