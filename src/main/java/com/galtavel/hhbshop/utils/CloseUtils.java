package com.galtavel.hhbshop.utils;

import android.app.Activity;

/**
 * Closes a screen that has handed over to the next one.
 */
public class CloseUtils {

    public static void Ok(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
