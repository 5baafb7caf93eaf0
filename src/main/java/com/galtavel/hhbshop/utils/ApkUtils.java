/*
 * Reports whether a package is installed by asking the PackageManager for its info and treating
 * NameNotFoundException as not installed; isAvailable gives the same answer.
 */
package com.galtavel.hhbshop.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed, asked of the PackageManager.
 */
public class ApkUtils {

    public static boolean checkHasInstalledApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAvailable(Context context, String packageName) {
        return checkHasInstalledApp(context, packageName);
    }
}
