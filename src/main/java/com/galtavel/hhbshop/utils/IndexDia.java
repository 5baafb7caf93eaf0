/*
 * Builds and shows three pop-up dialogs from layout resources and wires their buttons to route
 * navigation, a preference write, clipboard copy and a web share. Each show method creates the
 * dialog, shows it, and only then looks up its views by id and attaches listeners. Text passed in
 * goes into the dy_text view. The agreement dialog records acceptance through PreferenceUtils, and
 * the invite dialog reuses copyTextToClipboard and shares a link built from the given User.
 */
package com.galtavel.hhbshop.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.weight.CustomDialog2;

/**
 * Every show method replaces the shared dialog field; each dialog's buttons dismiss that dialog
 * itself, as another may be shown over it.
 */
public class IndexDia {
    public static CustomDialog2 dialog;

    /**
     * Shows the caller's message. The confirm view closes this dialog and then opens the
     * /app/UserLxActivity route, while the cancel view only closes it.
     */
    public static void showDialog(String string, Context context) {
        dialog = new CustomDialog2(context, R.layout.dialog_yisi, R.style.custom_dialog);
        final CustomDialog2 shown = dialog;
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_zd = dialog.findViewById(R.id.tv_zd);
        tv_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
                ARouter.getInstance().build("/app/UserLxActivity").navigation();
            }
        });
        TextView tv_qx = dialog.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();

            }
        });
        TextView dy_text = dialog.findViewById(R.id.dy_text);
        dy_text.setText(string);
    }

    /**
     * Acceptance is stored only when the confirm view is tapped. Cancelling leaves YINSIYONGHU at
     * whatever value it already had. The two agreement links open their pages without dismissing,
     * so the dialog is still there when the user comes back.
     */
    public static void showDialog2(Context context) {
        dialog = new CustomDialog2(context, R.layout.dialog_yisi2, R.style.custom_dialog);
        final CustomDialog2 privacy = dialog;
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_zd = dialog.findViewById(R.id.tv_zd);
        tv_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacy.dismiss();
                // The boolean argument picks the put(String, boolean) overload, which commits
                // through putBoolean before the click handler returns.
                PreferenceUtils.put("YINSIYONGHU", true);
            }
        });
        TextView tv_qx = dialog.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacy.dismiss();

            }
        });
        TextView tv_yhxy = dialog.findViewById(R.id.tv_yhxy);
        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ARouter.getInstance().build("/app/YonghuXyActivity").navigation();
            }
        });
        TextView tv_ysxy = dialog.findViewById(R.id.tv_ysxy);
        tv_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/app/YonghuYsxyActivity").navigation();
            }
        });


    }
    /**
     * Shows an invite dialog whose text can be copied or shared. The context and user are captured
     * by the listeners, so they are used at click time, not at show time.
     */
    public static void showdialog3(String string, final Context context, final User user) {
        dialog = new CustomDialog2(context, R.layout.dialog_yao, R.style.custom_dialog);
        final CustomDialog2 shown = dialog;
        dialog.setCancelable(true);
        dialog.show();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
            }
        });
        final TextView tv_yhxy = dialog.findViewById(R.id.dy_text);
        tv_yhxy.setText(string);
        TextView tv_copy_tv = dialog.findViewById(R.id.tv_copy_tv);
        TextView tv_y_tv = dialog.findViewById(R.id.tv_y_tv);

        tv_yhxy.setText(string);
        tv_copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever dy_text holds when the view is clicked, which is the string
                // passed in unless the view was changed afterwards.
                copyTextToClipboard(tv_yhxy.getText().toString(), context);

            }
        });
        tv_y_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
                Resources resource1 = context.getResources();
                Drawable drawable1 = resource1.getDrawable(R.mipmap.ic_launcher);
                // The cast requires the launcher icon to resolve to a BitmapDrawable; any other
                // drawable type throws ClassCastException here.
                BitmapDrawable mBit = (BitmapDrawable) drawable1;
                Bitmap bitmap = mBit.getBitmap();

                // The shared URL ends with the user's invitationCode as the yqm parameter, so user
                // must be non-null when this view is clicked. The icon is passed through
                // drawableBitmapOnWhiteBg before sharing.
                WxShareUtils.shareWeb(context, "YOUR_WX_APP_ID",
                        "http://invite.example/fx/yqy.html?yqm=" + user.invitationCode,
                        "好货白送啦！动动手指拿回家~",
                        "邀请好友解锁更多好货惊喜!",
                        ImageUtil.drawableBitmapOnWhiteBg(context, bitmap)
                );
            }
        });

    }

    //复制操作,最后会Toast提示已经复制成功
    public static void copyTextToClipboard(String text, Context mContext) {
        // The clip has a null label and replaces the current primary clip. The toast is shown
        // after setPrimaryClip returns.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);
        cm.setPrimaryClip(clipData);
        ToastUtils.showText(mContext,"复制成功!");
    }
}
