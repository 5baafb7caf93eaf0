/*
 * Main screen that hides the toolbar and builds a bottom tab bar of three fragments in a
 * FragmentTabHost. initView runs initTab, which registers each Tab and uses buildIndicator to
 * build that tab's icon-and-title view. The back key is routed to exit, which needs two presses
 * within two seconds before it stops the tracking SDK and closes the app. The presenter is built
 * in createPresenter, and setPresenter casts it to MainPresenter.
 */
package com.galtavel.hhbshop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.galtavel.hhbshop.arm_lib.AppManager;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.Tab;
import com.galtavel.hhbshop.ui.contact.MainContract;
import com.galtavel.hhbshop.ui.fragment.BuyFragment;
import com.galtavel.hhbshop.ui.fragment.FreeFragment2;
import com.galtavel.hhbshop.ui.fragment.MineFragment;
import com.galtavel.hhbshop.ui.presenter.MainPresenter;
import com.galtavel.hhbshop.ui.weight.FragmentTabHost;
import com.galtavel.hhbshop.utils.SGUtils;
import com.reyun.tracking.sdk.Tracking;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainContract.View, MainPresenter> implements MainContract.View {
    private static final String TAG = MainActivity.class.getSimpleName();

    private static final int REQUEST_CODE = 100;

    private LayoutInflater mInflater;
    private FragmentTabHost mTabhost;

    /**
     * Tabs are appended in initTab, and the order they are added sets their index, so index 0 is
     * the first tab shown. Calling initTab twice would add every tab again.
     */
    private List<Tab> mTabs=new ArrayList<>(4);


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        SGUtils.Show(false,getToolbar());
        initTab();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // A presenter that is not a MainPresenter throws ClassCastException here.
        mPresente = (MainPresenter) presenter;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    private void initTab() {
        // Each Tab pairs a fragment class with a string resource for its title and a drawable for
        // its icon.
        Tab tab_free = new Tab(FreeFragment2.class,R.string.index_text1,R.drawable.selector_icon_one);
        Tab tab_buy = new Tab(BuyFragment.class,R.string.index_text2,R.drawable.selector_icon_two);
        Tab tab_my = new Tab(MineFragment.class,R.string.index_text3,R.drawable.selector_icon_three);


        mTabs.add(tab_free);
        mTabs.add(tab_buy);
        mTabs.add(tab_my);


        mInflater = LayoutInflater.from(this);
        mTabhost = this.findViewById(android.R.id.tabhost);
        // setup must run before addTab. The layout must contain a view with android.R.id.tabhost
        // and a container with R.id.realtabcontent, where the fragments are placed.
        mTabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (Tab mtab:mTabs){
            // The tab tag is the translated title text, so tabId in onTabChanged is that text. Two
            // tabs with the same title would get the same tag.
            TabHost.TabSpec tabSpec = mTabhost.newTabSpec(getString(mtab.getTitle()));
            tabSpec.setIndicator(buildIndicator(mtab));
            // Only the fragment class is given, with null arguments; the host creates the fragment
            // itself.
            mTabhost.addTab(tabSpec, mtab.getFragment(), null);
        }

        mTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {

            }
        });
        mTabhost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // Selects the first tab added, the FreeFragment2 tab.
        mTabhost.setCurrentTab(0);

    }

    // Builds the icon and title view shown for one tab
    private View buildIndicator(Tab tab) {
        // Inflated with no parent; addTab attaches the view to the tab widget.
        View view = mInflater.inflate(R.layout.tab_indicator, null);
        ImageView img = view.findViewById(R.id.icon_tab);
        TextView text = view.findViewById(R.id.txt_indicator);
        // The icon is set as the background, so a selector drawable changes with the tab's
        // selected state.
        img.setBackgroundResource(tab.getIcon());
        text.setText(tab.getTitle());
        return view;
    }




    @Override
    public void showTip(String message) {

    }


    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long exitTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super stops the default back action from finishing this
        // activity; only exit decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // A second back press within two seconds exits the app
    public void exit() {
        // Example: a press at time t shows the toast and stores t. A press at t+1500 gives 1500,
        // not over 2000, so the app exits. A press at t+2500 shows the toast again and resets the
        // time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {

            ToastUtils.showText(MainActivity.this,
                    "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");

            exitTime = System.currentTimeMillis();
        } else {
            // The tracking SDK is stopped before all activities are closed.
            Tracking.exitSdk();
            AppManager.getInstance().exitApp();
        }
    }




}
