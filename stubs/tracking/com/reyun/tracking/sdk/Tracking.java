/*
 * Stand-in for the ReYun Tracking analytics service (com.reyun.tracking.sdk.Tracking): not rebuilt;
 * each call only writes a log line.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.i(TAG, "init channel=" + channelId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exit");
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "login " + accountId);
    }

    public static void setOrder(String orderId, String currency, float amount) {
        Log.i(TAG, "order " + orderId + " " + amount + " " + currency);
    }
}
