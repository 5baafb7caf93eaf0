/*
 * Builds a two-button confirm dialog entirely in code. Builder collects the message, button texts
 * and listeners; create then lays out a white vertical panel with the message above a row of
 * cancel and OK buttons. Each button either passes its click to the caller's listener or, with no
 * listener, closes the dialog itself.
 */
package com.galtavel.hhbshop.ui.popupwidow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavel.hhbshop.R;

/**
 * Confirm dialog without a title: a message above a cancel and an OK button. The view is built in
 * code; a button with no listener just closes the dialog.
 */
public class SPConfirmDialog extends Dialog {

    private SPConfirmDialog(Context context) {
        // Every instance uses the app's dialog style; the constructor is private, so instances
        // come only from Builder.create.
        super(context, R.style.dialog);
    }

    /** Told which action the user confirmed. */
    public interface ConfirmDialogListener {
        void clickOk(int actionType);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        /** The activity is preferred as the dialog's window context; context is used without one. */
        public Builder(Context context, Activity activity) {
            // When both are null, create fails at the first use of the context.
            this.context = activity != null ? activity : context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public SPConfirmDialog create() {
            final SPConfirmDialog dialog = new SPConfirmDialog(context);
            // Sixteen density-independent pixels converted to pixels, e.g. 32 on a density-2.0
            // screen; it is used for the panel's padding and the message's vertical padding.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);

            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.parseColor("#333333"));
            tvMessage.setTextSize(16);
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setPadding(0, pad, 0, pad);
            root.addView(tvMessage);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Cancel is added first, so it sits on the left and OK on the right; unset texts fall
            // back to "取消" and "确定".
            buttons.addView(button(dialog, negativeText, "取消", Color.parseColor("#999999"),
                    negativeListener, DialogInterface.BUTTON_NEGATIVE));
            buttons.addView(button(dialog, positiveText, "确定",
                    context.getResources().getColor(R.color.main_color),
                    positiveListener, DialogInterface.BUTTON_POSITIVE));
            root.addView(buttons);

            dialog.setContentView(root);
            return dialog;
        }

        private Button button(final SPConfirmDialog dialog, String text, String fallback, int color,
                              final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text != null ? text : fallback);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(color);
            // A width of 0 with weight 1 makes the two buttons share the row's width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // These margins are raw pixels and, unlike the padding, are not scaled by density.
            lp.setMargins(8, 0, 8, 0);
            button.setLayoutParams(lp);
            // With a listener set, the dialog is not dismissed here, so the listener must close
            // it; it receives the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
