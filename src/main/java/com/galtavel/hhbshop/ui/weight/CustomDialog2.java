package com.galtavel.hhbshop.ui.weight;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog showing one layout in the given style; callers find its views with findViewById.
 */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int layoutRes, int style) {
        super(context, style);
        setContentView(layoutRes);
    }
}
