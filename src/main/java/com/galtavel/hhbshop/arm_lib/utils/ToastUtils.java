package com.galtavel.hhbshop.arm_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context, so an Activity that is finishing can show one.
 */
public class ToastUtils {

    public static void showText(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
