/*
 * Acts as the launch screen. On each resume it checks runtime permissions on Android M and later
 * and sends the user to PermissionsActivity if any entry in PERMISSIONS is missing. Otherwise it
 * waits 600 ms and routes: without the NEXT flag it opens FlashActivity, else the LOGIN flag picks
 * MainActivity or LoginActivity, and the splash closes through CloseUtils.Ok. A denied-permission
 * result finishes the activity. Back must be pressed twice within two seconds to exit the process.
 */
package com.galtavel.hhbshop.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.utils.StatusBarUtil;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.utils.CloseUtils;
import com.galtavel.hhbshop.utils.PreferenceUtils;

/**
 * 冷启动
 */

public class SplashScreenActivity extends Activity {

    /**
     * Recreated on every onResume on Android M and later, and unused below that.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * The same code is checked in onActivityResult, so only this activity's permission request is
     * handled there.
     */
    private static final int REQUEST_CODE = 100; // 系统权限管理页面的参数

    /**
     * The same array is checked by lacksPermissions and handed to PermissionsActivity, so both
     * cover exactly these four permissions.
     */
    static final String[] PERMISSIONS = new String[] {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String tag = SplashScreenActivity.class.getSimpleName();
    /**
     * Built during field initialisation on the main thread, so the delayed routing runnables run
     * on the UI thread.
     */
    private final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//横屏禁止
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        setContentView(R.layout.activity_splashscreen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below M, permissions are granted at install time, so the check is skipped and routing is
        // scheduled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionsChecker = new PermissionsChecker(this);
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                startPermissionsActivity();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // NEXT defaults to false, so a fresh install goes to FlashActivity. LOGIN
                        // is set to false again by SettingActivity.setData on logout.
                        if (!PreferenceUtils.getBoolean("NEXT", false)) {
                            ARouter.getInstance().build("/app/FlashActivity").navigation();
                            CloseUtils.Ok(SplashScreenActivity.this);
                        } else {
                            if (PreferenceUtils.getBoolean("LOGIN", false)) {
                                ARouter.getInstance().build("/app/MainActivity").navigation();
                                CloseUtils.Ok(SplashScreenActivity.this);
                            } else {
                                ARouter.getInstance().build("/app/LoginActivity").navigation();
                                CloseUtils.Ok(SplashScreenActivity.this);
                            }
                        }

                    }
                },600);
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!PreferenceUtils.getBoolean("NEXT", false)) {
                        ARouter.getInstance().build("/app/FlashActivity").navigation();
                        CloseUtils.Ok(SplashScreenActivity.this);
                    } else {
                        if (PreferenceUtils.getBoolean("LOGIN", false)) {
                            ARouter.getInstance().build("/app/MainActivity").navigation();
                            CloseUtils.Ok(SplashScreenActivity.this);
                        } else {
                            ARouter.getInstance().build("/app/LoginActivity").navigation();
                            CloseUtils.Ok(SplashScreenActivity.this);
                        }

                    }
                }
            },600);
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Starting at 0 means the first Back press always exceeds the 2000 ms window and only records
     * the time.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            // super is not called for Back, so the default finish never runs. Only exit decides
            // whether to leave.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at 10000 ms records the time. A press at 11500 ms is 1500 ms later, within
     * the window, so the activity finishes and the process exits. A press at 13000 ms instead
     * would be 3000 ms later and only record the time again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result code 1: permissions were denied
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            ToastUtils.showText(this, "未授权相关权限");
            // For other results nothing happens here. onResume runs again on return, re-checks the
            // permissions and routes once all are granted.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume posts the routing again
        handler.removeCallbacksAndMessages(null);
    }
}
