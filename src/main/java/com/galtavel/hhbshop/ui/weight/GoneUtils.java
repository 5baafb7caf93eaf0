package com.galtavel.hhbshop.ui.weight;

import android.view.View;

/**
 * Shows or hides a view, taking its space away when hidden.
 */
public class GoneUtils {

    /** VISIBLE when visible is true, else GONE. */
    public static void setVisibilityLinear(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
