package com.galtavel.hhbshop.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.utils.SGUtils;

/**
 * Shows the app's privacy policy (隐私政策) as plain text.
 */
@Route(path = "/app/YonghuYsxyActivity")
public class YonghuYsxyActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        SGUtils.Text(getToolbarTitle(), R.string.privacy_title);
        SGUtils.Show(true, getToolbarTitleBack());
        ((TextView) findViewById(R.id.tv_agreement)).setText(R.string.privacy_text);
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
