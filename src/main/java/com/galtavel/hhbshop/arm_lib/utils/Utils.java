package com.galtavel.hhbshop.arm_lib.utils;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own.
 */
public class Utils {

    private static Context context;

    /**
     * Called once from the Application; keeps its application context.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
