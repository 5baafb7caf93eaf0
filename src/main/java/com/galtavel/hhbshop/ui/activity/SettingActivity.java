/*
 * Runs the settings screen. It shows the logout entry only for a logged-in user, shows the
 * installed version and the cache size, and turns taps into navigation, cache clearing or logout.
 * A logout tap shows the loading indicator and asks SettingPresenter for data. setData, part of
 * the view contract, then does the local logout work: it drops the user, resets stored flags,
 * opens the login screen and finishes other activities.
 */
package com.galtavel.hhbshop.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.AppManager;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.ui.contact.SettingContrat;
import com.galtavel.hhbshop.ui.presenter.SettingPresenter;
import com.galtavel.hhbshop.utils.DataCleanManager;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.utils.SGUtils;

public class SettingActivity extends BaseActivity<SettingContrat.View, SettingPresenter> implements SettingContrat.View {


    private String tag = SettingActivity.class.getSimpleName();
    @BindView(R.id.rl_grzl)
    RelativeLayout rlGrzl;
    @BindView(R.id.tv_version)
    TextView        tvVersion;//当前版本号
    @BindView(R.id.rl_update)
    RelativeLayout  rlUpdate;
    @BindView(R.id.tv_cache)
    TextView        tvCache;
    @BindView(R.id.rl_cache)
    RelativeLayout  rlCache;
    /**
     * The logout text. It is visible only while a user is logged in.
     */
    @BindView(R.id.tv_logout)
    TextView        tvLogout;

    /**
     * Filled from the package info in initView. versionName stays null if the lookup throws.
     */
    private String versionName;
    private int    versionCode;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_setting;
    }


    @Override
    protected void setBundle(Bundle mBundle) {

    }

    @Override
    protected void initView() {
        SGUtils.Text(getToolbarTitle(), R.string.title_setting_tv);
        SGUtils.Show(true, getToolbarTitleBack());

        // A non-null getCurrentUser counts as logged in here and in the profile tap below.
        if (HbAplication.getInstance().getCurrentUser() != null) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }

        //获取当前版本号
        PackageManager packageManager = this.getPackageManager();
        try {
            // Flag 0 asks for no extra package details. Only versionCode and versionName are read.
            PackageInfo info = packageManager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Appends versionName to a fixed prefix, so the label is set even when the lookup failed.
        tvVersion.setText("当前版本" + versionName);

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The cache label is computed when data loads and again after each cache clear in
        // onViewClicked.
        setCacheSizeText();
    }

    @Override
    public void showTip(String info) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void setData() {
        // Clears the in-memory user, then writes LOGIN false, which is the flag
        // SplashScreenActivity reads to route to LoginActivity on the next launch.
        LogUtils.e("退出登录", "onComplete");
        HbAplication.getInstance().clearUser();
        PreferenceUtils.putBoolean("LOGIN", false);
        PreferenceUtils.putInt("FuMianMoTianShu", -1);
        // The login screen is opened before finishOtherActivity runs, and LoginActivity.class is
        // passed to that call.
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        AppManager.getInstance().finishOtherActivity(LoginActivity.class);
    }


    @Override
    public void setDataOk() {

        // Only hides the loading indicator that the logout tap in onViewClicked showed.
        dismissLoading();

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(SettingContrat.Presenter presenter) {
        // The cast requires a SettingPresenter. Any other Presenter implementation throws
        // ClassCastException.
        mPresente = (SettingPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setCacheSizeText() {
        // Only the exact string "0.0Byte" is replaced by the cleared label. Any other size string
        // is shown as returned.
        String appCacheSize = DataCleanManager.getAppCacheSize(Utils.getContext(), "okgo_cache.db");
        if (appCacheSize.equals("0.0Byte")) {
            tvCache.setText("已清理");
        } else {
            tvCache.setText(appCacheSize);
        }
    }

    @OnClick({R.id.tv_logout, R.id.rl_grzl, R.id.rl_update, R.id.rl_cache,R.id.rl_gy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // Loading is shown before the request starts, and setDataOk hides it again.
                showLoading();
                mPresente.getData();
                break;
            case R.id.rl_grzl:
               // The same login test as initView, but evaluated on each tap, so it reflects a
               // login or logout that happened after the screen opened.
               if (HbAplication.getInstance().getCurrentUser()!=null){
                   ARouter.getInstance()
                           .build("/app/UserMessageActivity")
                           .navigation();
               }else {
                   ARouter.getInstance()
                           .build("/app/LoginActivity")
                           .navigation();
               }


                break;
            case R.id.rl_gy:

                ARouter.getInstance()
                        .build("/app/UserAboutActivity")
                        .navigation();

                break;
            case R.id.rl_cache:
                // The label is recomputed right after clearing, so it shows the new size without
                // leaving the screen.
                DataCleanManager.cleanApplicationData(Utils.getContext());
                setCacheSizeText();
                break;
        }
    }


}
