/*
 * Stand-in for TextBannerView's display helpers (com.superluo.textbannerlibrary.utils.DisplayUtils).
 */
package com.superluo.textbannerlibrary.utils;

import android.app.Activity;
import android.content.Context;

public class DisplayUtils {

    /** dp to pixels at the screen's density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    /** The width in pixels of the activity's display. */
    public static int getWindowWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
