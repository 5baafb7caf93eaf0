/*
 * Builds a dialog from the dialog_hint layout with the dialog style and fills its updateMsg text
 * view with an optional message. Callers set the message on a Builder, call create(), and only
 * then attach a cancel listener, because the cancel button is looked up inside create().
 */
package com.galtavel.hhbshop.ui.popupwidow;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.utils.SizeUtils;

public class BottomBaseDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private BottomBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private Button cancelBtn;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }


        /**
         * Inflates a new layout on every call, so two calls give two dialogs and leave cancelBtn
         * pointing at the button of the latest one.
         */
        public BottomBaseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final BottomBaseDialog dialog = new BottomBaseDialog(context, R.style.dialog);

            View layout = inflater.inflate(R.layout.dialog_hint, null);
            layout.findViewById(R.id.dialog_ll);
            TextView text_title = layout.findViewById(R.id.updateMsg);

            SizeUtils.getWindowWidth(context);
            SizeUtils.getWindowheight(context);

            cancelBtn = layout.findViewById(R.id.cancelBtn);

            // set the message
            if (message != null) {
                text_title.setText(message);

            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Call only after create(); before that cancelBtn has not been assigned and is null.
         */
        public void setCancelOnClickListener(View.OnClickListener cancel) {
            cancelBtn.setOnClickListener(cancel);
        }
    }
}
