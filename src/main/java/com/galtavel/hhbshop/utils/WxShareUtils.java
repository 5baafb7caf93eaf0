/*
 * Shares a web page link into a WeChat chat through the WeChat open SDK. Both methods create an
 * API for the given app id, stop with a toast if WeChat is not installed, wrap the URL in a
 * webpage message with title, description and thumbnail, and send it. They differ only in how the
 * thumbnail is attached and in their logging.
 */
package com.galtavel.hhbshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    private static final String TAG = "WxShareUtils----->";

    public static void shareWeb(Context context, String wx_appid, String url, String title, String description, Bitmap image) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wx_appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showText(context, "您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(image);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the link to a chat conversation rather than the timeline or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void shareWebImg(Context context, String wx_appid, String url, String title, String description, Bitmap image) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wx_appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showText(context, "您还没有安装微信");
            return;
        }
        Log.e(TAG, "share##########################");
        // A null image throws here, before any message is built or sent.
        Log.e(TAG, image.toString());

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // Unlike shareWeb, the thumbnail is passed as bytes from ImageUtil.bitmap2Bytes with the
        // argument 30 instead of through setThumbImage.
        msg.thumbData = ImageUtil.bitmap2Bytes(image, 30);

        msg.title = title;
        msg.description = description;
        Log.e(TAG,msg.title);
        Log.e(TAG,msg.description);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        Log.e(TAG, "share###### END ####################");
    }
}
