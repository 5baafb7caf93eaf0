package com.galtavel.hhbshop;

import android.app.Activity;
import android.widget.EditText;

import com.galtavel.hhbshop.ui.activity.LoginActivity;

import cn.smssdk.SMSSDK;
import host.AppHost;

/** Test helper: logs a user in the way a user does, by SMS code on the login screen. */
public final class Session {

    private Session() {
    }

    /** Logs in with phone on LoginActivity; returns the screen the app opens afterwards (Main). */
    public static Activity login(String phone) throws Exception {
        Activity login = AppHost.launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_yzm).performClick();
        AppHost.waitFor(() -> SMSSDK.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(SMSSDK.lastCode(phone));
        login.findViewById(R.id.tv_sj_login).performClick();
        return AppHost.awaitNext();
    }
}
