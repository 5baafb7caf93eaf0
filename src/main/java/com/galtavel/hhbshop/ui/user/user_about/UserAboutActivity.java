/*
 * Shows a screen with a fixed toolbar title, the installed app's version name, and two rows that
 * each open another screen through ARouter. The base activity gets its layout from
 * getActivityLayoutID. initView fills in the title and the version text, and initEvent attaches
 * the row click handlers. The views reach the annotated fields through the ButterKnife binding
 * class. The UserAboutContact view methods are empty or return fixed values.
 */
package com.galtavel.hhbshop.ui.user.user_about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.utils.SGUtils;

public class UserAboutActivity extends BaseActivity<UserAboutContact.View, UserAboutPresenter>
        implements UserAboutContact.View {

    private int versionCode;
    private String versionName;
    @BindView(R.id.rl_ys_ll)
    RelativeLayout rl_ys_ll;
    @BindView(R.id.rl_yh_ll)
    RelativeLayout rl_yh_ll;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_guanyu;
    }

    @Override
    protected void setBundle(Bundle savedInstanceState) {


    }

    @Override
    protected UserAboutPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        SGUtils.Texts(getToolbarTitle(), "关于我们");

        // Reads this app's own package info with flags 0. A NameNotFoundException is only printed,
        // and the version fields keep whatever they held before.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The label is a fixed prefix followed directly by versionName, with no separator between
        // them.
        tv_version.setText("好货白送" + versionName);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void setPresenter(UserAboutContact.Presenter presenter) {

    }

    @Override
    public void initEvent() {
        // Each row navigates by an ARouter path string, so these strings must match the paths
        // registered on the target activities.
        rl_ys_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/YonghuYsxyActivity").navigation();
            }
        });
        rl_yh_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/YonghuXyActivity").navigation();
            }
        });
    }
}
