package com.galtavel.hhbshop.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavel.hhbshop.R;

/**
 * Shows the app's privacy policy (隐私政策) as plain text, like the user agreement page.
 */
@Route(path = "/app/YonghuYsxyActivity")
public class YonghuYsxyActivity extends YonghuXyActivity {

    @Override
    protected void initView() {
        show(R.string.privacy_title, R.string.privacy_text);
    }
}
