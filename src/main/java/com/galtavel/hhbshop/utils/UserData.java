/*
 * Keeps one User as JSON under the preference key "user_json": saving serializes it, reading
 * parses it back, and clearing overwrites it with an empty string.
 */
package com.galtavel.hhbshop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galtavel.hhbshop.bean.User;

public class UserData {

    /**
     * 保存用户信息
     */
    public static void putUser(Context context, User user) {
        PreferenceUtils.putString("user_json", JSONUtil.toJSON(user));
    }

    /**
     * 获取用户信息，没有保存时返回 null
     */
    public static User getUser(Context context) {
        User user = null;

        String userJson = PreferenceUtils.getString("user_json", null);
        // A missing key (default null) and the empty string left by clearUser both fail this
        // check, so getUser returns null.
        if (!TextUtils.isEmpty(userJson)) {
            user = JSONUtil.fromJson(userJson, User.class);
        }

        return user;
    }

    /**
     * 清除保存的用户信息
     */
    public static void clearUser(Context context) {
        PreferenceUtils.putString("user_json", "");
    }

}
