package com.galtavel.hhbshop.utils;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.galtavel.hhbshop.arm_lib.utils.ConstUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Small view and device helpers used by the screens.
 */
public class SGUtils {

    /**
     * Shows the view, or hides it without keeping its space.
     */
    public static void Show(boolean show, View view) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void Text(TextView textView, int resId) {
        textView.setText(resId);
    }

    public static void Texts(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * An id made from the device's build properties: the same on every run of one device model
     * and build, and readable without any permission.
     */
    public static String getUniquePsuedoID() {
        String build = Build.BOARD + "/" + Build.BRAND + "/" + Build.DEVICE + "/" + Build.HARDWARE + "/"
                + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.PRODUCT + "/" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(Charset.forName("UTF-8"))).toString();
    }

    /**
     * A mainland China mobile number (see ConstUtils.isPhoneLegal).
     */
    public static boolean isMobile(String phone) {
        return ConstUtils.isPhoneLegal(phone);
    }
}
