/*
 * A plain text page reached by its ARouter path. The privacy page subclasses it and overrides only
 * initView to call show with its own string resources. It reuses this layout, the presenter choice
 * and the empty hooks.
 */
package com.galtavel.hhbshop.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.utils.SGUtils;

/**
 * Shows the app's user agreement (用户协议) as plain text.
 */
@Route(path = "/app/YonghuXyActivity")
public class YonghuXyActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        // Subclasses replace this call to show their own page in the same layout.
        show(R.string.agreement_title, R.string.agreement_text);
    }

    /** Puts the page's title in the title bar and its text below. */
    protected void show(int title, int text) {
        // Sets the toolbar title from the string resource.
        SGUtils.Text(getToolbarTitle(), title);
        // Makes the toolbar's back control visible.
        SGUtils.Show(true, getToolbarTitleBack());
        ((TextView) findViewById(R.id.tv_agreement)).setText(text);
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // The page makes no requests, so it has no presenter.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
