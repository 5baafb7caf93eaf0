package com.galtavel.hhbshop.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the title bar of the tab pages.
 */
public class TextSetting {

    public static void Text(TextView textView, int resId) {
        textView.setText(resId);
    }

    /**
     * Shows the icon, or hides it without keeping its space.
     */
    public static void G(ImageView imageView, boolean show) {
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
