/*
 * Static wrappers over the app's default SharedPreferences, fetched again on every call through
 * the HbAplication context. Each write opens its own editor and calls commit(), so every put or
 * remove is written synchronously before it returns. The boolean returned by commit is not passed
 * back.
 */
package com.galtavel.hhbshop.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.galtavel.hhbshop.HbAplication;

public final class PreferenceUtils {

	private static SharedPreferences getDefaultSharedPreferences() {
		// Works only while HbAplication.getContext() can supply a context, so every method here
		// depends on the application being set up first.
		return PreferenceManager.getDefaultSharedPreferences(HbAplication.getContext());
	}

	/**
	 * Clears every key in the default preferences in one commit, including flags written elsewhere
	 * such as YINSIYONGHU.
	 */
	public static void reset() {
		Editor sharedPreferences = getDefaultSharedPreferences().edit();
		sharedPreferences.clear();
		sharedPreferences.commit();
	}
	
	public static String getString(String key, String defaultValue) {
		return getDefaultSharedPreferences().getString(key, defaultValue);
	}
	public static long getLong(String key, long defaultValue) {
		return getDefaultSharedPreferences().getLong(key, defaultValue);
	}
	
	public static float getFloat(String key, float defaultValue) {
		return getDefaultSharedPreferences().getFloat(key, defaultValue);
	}
	/**
	 * The overloads are chosen by static type. There is no long overload, so a long argument
	 * widens to float, is stored by putFloat, and reads back only through getFloat.
	 */
	public static void put(String key, String value) {
		putString(key, value);
	}

	public static void put(String key, int value) {
		putInt(key, value);
	}

	public static void put(String key, float value) {
		putFloat(key, value);
	}

	public static void put(String key, boolean value) {
		putBoolean(key, value);
	}
	public static void putFloat(String key, float value) {
		Editor sharedPreferences = getDefaultSharedPreferences().edit();

		sharedPreferences.putFloat(key, value);

		sharedPreferences.commit();
	}

	public static SharedPreferences getPreferences() {
		return getDefaultSharedPreferences();
	}
	
	public static int getInt(String key, int defaultValue) {
		return getDefaultSharedPreferences().getInt(key, defaultValue);
	}
	
	public static boolean getBoolean(String key, boolean defaultValue) {
		return getDefaultSharedPreferences().getBoolean(key, defaultValue);
	}

	/**
	 * contains() checks the key for a value of any type, not just strings.
	 */
	public static boolean hasString(String key) {
		return getDefaultSharedPreferences().contains(key);
	}

	public static void putString(String key, String value) {
		Editor sharedPreferences = getDefaultSharedPreferences().edit();

		sharedPreferences.putString(key, value);

		sharedPreferences.commit();
	}
	
	public static void putLong(String key, long value) {
		Editor sharedPreferences = getDefaultSharedPreferences().edit();

		sharedPreferences.putLong(key, value);

		sharedPreferences.commit();
	}
	
	public static void putBoolean(String key, boolean value) {
		Editor sharedPreferences = getDefaultSharedPreferences().edit();

		sharedPreferences.putBoolean(key, value);

		sharedPreferences.commit();
	}
	public static void putInt(String key, int value) {
		Editor sharedPreferences = getDefaultSharedPreferences().edit();

		sharedPreferences.putInt(key, value);

		sharedPreferences.commit();
	}

	/**
	 * A null array does nothing. Otherwise every key is removed through one editor and a single
	 * commit, and keys that are not present are ignored.
	 */
	public static void remove(String... keys) {

		if (keys != null) {
			Editor sharedPreferences = getDefaultSharedPreferences().edit();
			for (String key : keys) {

				sharedPreferences.remove(key);
			}

			sharedPreferences.commit();
		}
	}
}
