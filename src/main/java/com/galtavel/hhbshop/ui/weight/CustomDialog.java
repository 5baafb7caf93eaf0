/*
 * Creates a dialog from a builder's settings: the layout is inflated as the content view,
 * outside-touch cancelling is applied, and the window's width and height are set from dimension
 * resources when given. All settings are read once, when build constructs the dialog.
 */
package com.galtavel.hhbshop.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog made from one layout, with its window size taken from two dimension resources.
 * Built with {@link Builder}.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        // Inflating without a parent drops the layout root's own size attributes, so the window
        // attributes below decide the dialog's size.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        setContentView(view);
        // Builder's default is false, so outside touches do not close the dialog unless
        // cancelTouchout(true) was called.
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A zero resource id means not set, and that dimension keeps the window's default.
            if (builder.widthRes != 0) {
                // The dimension is turned into whole pixels for the current screen, e.g. 300dp
                // becomes 900 px at density 3.
                lp.width = builder.context.getResources().getDimensionPixelSize(builder.widthRes);
            }
            if (builder.heightRes != 0) {
                lp.height = builder.context.getResources().getDimensionPixelSize(builder.heightRes);
            }
            window.setAttributes(lp);
        }
    }

    public static final class Builder {
        private final Context context;
        private boolean cancelTouchout;
        private int layoutRes;
        private int heightRes;
        private int widthRes;
        /**
         * Left at 0, the Dialog constructor uses the context's default dialog theme.
         */
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder view(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            this.heightRes = dimenRes;
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            this.widthRes = dimenRes;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /**
         * Builder changes made after this call do not affect the dialog returned here.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
