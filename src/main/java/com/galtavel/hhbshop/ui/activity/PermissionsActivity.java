/*
 * A caller starts it through startActivityForResult with the permission names in an extra. It asks
 * for them once in onCreate. The callback reduces every result to one code, sets it and finishes,
 * so the caller's onActivityResult gets it under the caller's own requestCode.
 */
package com.galtavel.hhbshop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks the user for the permissions it was started with, then returns PERMISSIONS_GRANTED (0) when
 * all are given or PERMISSIONS_DENIED (1) when any is refused.
 */
public class PermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "com.galtavel.hhbshop.permission.extra_permission";
    /**
     * Used only between this activity and the system. The caller's requestCode is separate.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the earlier request is still pending and its result still arrives, so
        // asking again would show a second dialog.
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = PERMISSIONS_GRANTED;
        for (int grant : grantResults) {
            // A single refusal makes the whole result PERMISSIONS_DENIED. For example, granted
            // plus denied gives 1.
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = PERMISSIONS_DENIED;
            }
        }
        // An interrupted request returns empty arrays, which the loop would leave as GRANTED.
        if (grantResults.length == 0) {
            result = PERMISSIONS_DENIED;
        }
        setResult(result);
        finish();
    }
}
