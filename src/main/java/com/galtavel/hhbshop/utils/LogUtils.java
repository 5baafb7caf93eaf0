/*
 * Error, debug and info logging through android.util.Log, with a null message written as "null";
 * error messages are cut into lines of at most 3000 characters.
 */
package com.galtavel.hhbshop.utils;

import android.util.Log;

/**
 * Log with a tag; messages longer than logcat's line limit are split into pieces.
 */
public class LogUtils {

    private static final String TAG = "hhbshop";
    private static final int MAX = 3000;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        String s = String.valueOf(msg);
        for (int i = 0; i < s.length(); i += MAX) {
            Log.e(tag, s.substring(i, Math.min(s.length(), i + MAX)));
        }
        // An empty message skips the loop above, so it is still logged here as one empty line.
        if (s.isEmpty()) {
            Log.e(tag, s);
        }
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
