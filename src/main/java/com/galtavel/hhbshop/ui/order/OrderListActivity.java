/*
 * Shows orders as four tabbed pages (all, awaiting payment, awaiting shipment, awaiting receipt)
 * for the order kind in order_type, which initView reads. Each OrderListTabModel carries its tab
 * index and the order kind to OrderListAdapter, which supplies the pages, while a CommonNavigator
 * draws the titles. A tab tap or a page change posts a what=1 Message holding the index as a
 * String to the Handler given through setHandler, which must be set before the user can switch
 * tabs. A static reference to the live screen is set in setBundle and cleared in onDestroy.
 */
package com.galtavel.hhbshop.ui.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.bean.OrderListTabModel;
import com.galtavel.hhbshop.ui.adapter.OrderListAdapter;
import com.galtavel.hhbshop.ui.order.order_my.DdFragment;
import com.galtavel.hhbshop.ui.order.order_my.OrderListContact;
import com.galtavel.hhbshop.ui.order.order_my.OrderListPresenter;
import com.galtavel.hhbshop.ui.order.order_my.TabAdapter;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.superluo.textbannerlibrary.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的订单界面
 */
public class OrderListActivity extends BaseActivity<OrderListContact.View, OrderListPresenter> implements
        OrderListContact.View {
    @BindView(R.id.pagerIndicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Read through getInstance; null until setBundle runs and again after the instance that set it
     * is destroyed.
     */
    private static OrderListActivity mInstance;
    /**
     * Owned outside this class and set through setHandler; receives the tab-index messages.
     */
    private Handler mHandler;
    /**
     * Overwritten with the index of each title view getTitleView builds, so it holds the last one
     * built, not the selected tab.
     */
    private int indexs;
    private DdFragment df;

    private String tag = "MineDdActivity";

    @Autowired
    String order_type;

    private TabAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private OrderListTabModel orderListTabModel;
    private List<OrderListTabModel> titles = new ArrayList<>();

    public static OrderListActivity getInstance() {
        return mInstance;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    protected void initView() {
        // order_type must not be null here, as equals is called on it; any value other than "普通订单"
        // (regular order) gets the exchange-order title.
        if (order_type.equals("普通订单")) {
            SGUtils.Texts(getToolbarTitle(), "我的订单");
        } else {
            SGUtils.Texts(getToolbarTitle(), "兑换订单");
        }

        // Cleared first so calling initView again does not append a second set of four tabs.
        titles.clear();
        String[] str = new String[]{
                "全部",
                "待付款",
                "待发货",
                "待收货"};

        // Each tab's type is its position, e.g. "待发货" (awaiting shipment) gets 2, and all four
        // share the same order_type.
        for (int i = 0; i < str.length; i++) {
            orderListTabModel = new OrderListTabModel();
            orderListTabModel.setType(i);
            orderListTabModel.setOrder_type(order_type);
            orderListTabModel.setTitle(str[i]);
            titles.add(orderListTabModel);
        }

        if (titles != null && titles.size() > 0) {
            OrderListAdapter orderAdapter = new OrderListAdapter(getSupportFragmentManager(), titles);
            mViewPager.setAdapter(orderAdapter);
            // With four titles the limit is 3, so the pager keeps all four pages attached as tabs
            // change.
            mViewPager.setOffscreenPageLimit(titles.size() - 1);


            CommonNavigator commonTypeNavigator = new CommonNavigator(mContext);
            commonTypeNavigator.setSkimOver(true);
            commonTypeNavigator.setScrollPivotX(0.15f);
            commonTypeNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    indexs = index;
                    SimplePagerTitleView simplePagerTitle = new SimplePagerTitleView(context);
                    simplePagerTitle.setText(titles.get(index).getTitle());
                    simplePagerTitle.setNormalColor(getResources().getColor(R.color.text_color_80));
                    simplePagerTitle.setSelectedColor(getResources().getColor(R.color.main_color));
                    simplePagerTitle.setLines(1);
                    // Integer window width over 12, then dip2px scales it as a dp value; e.g. a
                    // width of 1080 gives 90 before scaling.
                    simplePagerTitle.setMinWidth(DisplayUtils.dip2px(mContext, DisplayUtils.getWindowWidth((Activity) context) / 12));
                    simplePagerTitle.setTextSize(14);
                    simplePagerTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // setHandler must have been called before a tap. When the tapped tab
                            // is not current, setCurrentItem also fires onPageSelected, so the
                            // handler gets the same index twice; tapping the current tab sends it
                            // once.
                            final String indexText = index + "";
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = indexText;
                            mHandler.sendMessage(msg);
                            mViewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitle;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setYOffset(UIUtil.dip2px(context, 3));
                    indicator.setColors(getResources().getColor(R.color.main_color));
                    return indicator;
                }
            });
            // This fills ViewPager's single-listener slot, separate from the list that
            // ViewPagerHelper.bind adds to, so both listeners get page events.
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    LogUtils.e("zzzzzzzzssssss", "" + i);
                    final String indexText = i + "";
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = indexText;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mPagerIndicator.setNavigator(commonTypeNavigator);
            ViewPagerHelper.bind(mPagerIndicator, mViewPager);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ol;
    }

    @Override
    protected void setBundle(Bundle savedInstanceState) {
        mInstance = this;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String info) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setPresenter(OrderListContact.Presenter presenter) {
        // Only an OrderListPresenter may be passed; any other Presenter fails the cast with a
        // ClassCastException.
        this.mPresente = (OrderListPresenter) presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != mHandler) {
            // Removes every pending message and callback on the shared handler, including ones
            // other code posted, so no queued what=1 message arrives after this screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Checked so a newer instance that already replaced mInstance keeps its reference.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
