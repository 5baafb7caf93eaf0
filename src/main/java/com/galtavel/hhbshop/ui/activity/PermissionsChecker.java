/*
 * Reports whether any of the given runtime permissions is currently denied, checking each one
 * against the application context kept at construction.
 */
package com.galtavel.hhbshop.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app still lacks any of the given runtime permissions.
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Holding the application context means the checker does not keep a reference to the
        // activity or other context it was given.
        mContext = context.getApplicationContext();
    }

    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; with no permissions passed the loop does not run
        // and the result is false.
        for (String permission : permissions) {
            if (mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
