package com.galtavel.hhbshop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * The install channel and the device id sent at login.
 */
public class ChannelUtil {

    /**
     * The CHANNEL meta-data of the application in the manifest, or "official" when there is none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("CHANNEL") != null) {
                return String.valueOf(meta.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    /**
     * MD5 (hex) of the device's Android id; the IMEI itself is not readable by apps since Android 10.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
