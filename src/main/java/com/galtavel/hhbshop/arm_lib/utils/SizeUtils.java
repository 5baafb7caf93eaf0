/*
 * Reads the display size in pixels from the display metrics of the given Context's resources, so
 * values follow that context's current configuration.
 */
package com.galtavel.hhbshop.arm_lib.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class SizeUtils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowheight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
