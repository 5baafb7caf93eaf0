/*
 * Intro pager that shows two fragments, G1F then G2F, with a fading transition between pages and
 * the toolbar hidden. setBundle stores the activity in a static field, so other code can reach it
 * through getInstance. The activity is registered as the pager's page listener, but its three
 * callbacks do nothing.
 */
package com.galtavel.hhbshop.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.transformer.AlphaPageTransformer;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.StatusBarUtil;
import com.galtavel.hhbshop.ui.adapter.MyFragmentAdapter;
import com.galtavel.hhbshop.ui.fragment.G1F;
import com.galtavel.hhbshop.ui.fragment.G2F;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;

public class FlashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.gg_vp)
    ViewPager viewPager;

    /**
     * Set only in setBundle and never cleared here. getInstance returns null until some instance
     * has run setBundle, and after that the most recent one.
     */
    private static FlashActivity mInstance;

    public static FlashActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void setBundle(Bundle bundle) {

        mInstance = this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    protected List<Fragment> list;

    @Override
    protected void initView() {
        // Makes the status bar translucent with alpha 0 and no offset view, so the pages draw
        // beneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        SGUtils.Show(false, getToolbar());
        G1F g1F = new G1F();
        G2F g2F = new G2F();
        list = new ArrayList<>();
        list.add(g1F);
        list.add(g2F);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));
        // Passing true makes the pager draw its pages in reverse order while the alpha transformer
        // is applied.
        viewPager.setPageTransformer(true, new AlphaPageTransformer());

    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.gg;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
