/*
 * Shop screen that hosts three product tabs in a ViewPager tied to a TabLayout, and acts as the
 * view side of a BuyContrat presenter. bindView fills the title and fragment lists in matching
 * order and hands both to ShopTabAdapter. initData asks the presenter for page 1. The view
 * callbacks for data, progress and tips do nothing here, and isActive reports false.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.bean.BuyTjBean;
import com.galtavel.hhbshop.ui.adapter.ShopTabAdapter;
import com.galtavel.hhbshop.ui.contact.BuyContrat;
import com.galtavel.hhbshop.ui.fragment.shop.ShopMakeUpsFragment;
import com.galtavel.hhbshop.ui.fragment.shop.ShopOtherFragment;
import com.galtavel.hhbshop.ui.fragment.shop.ShopRecommendFragment;
import com.galtavel.hhbshop.ui.presenter.BuyPresenter;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.TextSetting;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends BaseFragment<BuyContrat.View, BuyPresenter> implements BuyContrat.View {
    @BindView(R.id.tabs)
    TabLayout mPagerIndicator;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.bt_tv)
    TextView tv;
    @BindView(R.id.iv_xx)
    ImageView iv;

    @BindView(R.id.fs_viewPager)
    ViewPager mViewPager;

    private List mList;
    protected String TAG = "BuyFragment";
    private ShopTabAdapter mAdapter;
    private View view;
    private String tag = "ShangChengFragment";
    private String hotContent = "";
    /**
     * Tab pages and their titles are paired by index, so both lists must be filled in the same
     * order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();




    @Override
    protected BuyPresenter createPresenter() {
        return new BuyPresenter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shangcheng;
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        TextSetting.Text(tv, R.string.title);

        TextSetting.G(iv,false);

        // A limit of 2 keeps up to two pages on each side of the current one, so once created, all
        // three tabs stay alive.
        mViewPager.setOffscreenPageLimit(2);
        titles.add("推荐");
        titles.add("美妆个护");
        titles.add("其他");
        ShopRecommendFragment shopRecommendFragment = new ShopRecommendFragment();
        ShopMakeUpsFragment shopMakeUpsFragment = new ShopMakeUpsFragment();
        ShopOtherFragment shopOtherFragment = new ShopOtherFragment();
        // Clearing first keeps the page list at exactly three if bindView runs again.
        fragments.clear();
        fragments.add(shopRecommendFragment);
        fragments.add(shopMakeUpsFragment);
        fragments.add(shopOtherFragment);
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        mAdapter = new ShopTabAdapter(getChildFragmentManager(),fragments,titles);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab in step with the pager.
        mPagerIndicator.setupWithViewPager(mViewPager);
        mAdapter.notifyDataSetChanged();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Page selection is only logged; no data is loaded here.
                LogUtils.i(TAG, " position2---" + position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {

    }

    @Override
    public void initData() {
        // Asks the presenter for the first page; results come back through setData, which is empty
        // here.
        mPresente.getData(1);
    }

    /**
     * ----this is view-----
     */



    @Override
    public void setData(List<BuyTjBean> list) {
    }

    /**
     * Reports inactive whatever the fragment's lifecycle state is.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void setPresenter(BuyContrat.Presenter presenter) {
        // The cast requires a BuyPresenter; any other BuyContrat.Presenter makes it throw
        // ClassCastException.
        mPresente = (BuyPresenter) presenter;
    }

    @Override
    public void showTip(String tip) {

    }
}
