/*
 * Wraps one SharedPreferences file, opened in private mode, behind typed put and get methods.
 * Every write goes through the single editor made in the constructor and is applied at once, while
 * every read goes straight to sp. The one-argument getters fall back to a fixed default when the
 * key is absent.
 */
package com.galtavel.hhbshop.arm_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SPUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SPUtils(Context context, String sharePreferenceName) {
        sp = context.getSharedPreferences(sharePreferenceName, Context.MODE_PRIVATE);
        // One editor is kept and reused, so each put, remove and clear runs on it and is applied
        // by itself.
        editor = sp.edit();
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }
    public String getString(String key) {
        // Returns null when the key is absent.
        return getString(key, null);
    }
    public String getString(String key, String ifNotExist) {
        return sp.getString(key, ifNotExist);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }
    public int getInt(String key) {
        // The default is -1, so a stored -1 cannot be told apart from a missing key; use contains
        // to tell them apart.
        return getInt(key, -1);
    }
    public int getInt(String key, int ifNotExist) {
        return sp.getInt(key, ifNotExist);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }
    public long getLong(String key) {
        return getLong(key, -1);
    }
    public long getLong(String key, long ifNotExist) {
        return sp.getLong(key, ifNotExist);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }
    public float getFloat(String key) {
        // The int -1 widens to -1.0f, so a missing key and a stored -1.0f read the same.
        return getFloat(key, -1);
    }
    public float getFloat(String key, float ifNotExist) {
        return sp.getFloat(key, ifNotExist);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }
    public boolean getBoolean(String key) {
        // A missing key reads as false, the same as a stored false.
        return getBoolean(key, false);
    }
    public boolean getBoolean(String key, boolean ifNotExist) {
        return sp.getBoolean(key, ifNotExist);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void remove(String key) {
        // Removing a key that is absent still applies cleanly and changes nothing.
        editor.remove(key).apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void clear() {
        // Wipes every key in this preferences file, not only keys written through this object.
        editor.clear().apply();
    }
}
