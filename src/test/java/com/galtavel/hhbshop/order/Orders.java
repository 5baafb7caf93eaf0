package com.galtavel.hhbshop.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Screens;
import com.galtavel.hhbshop.bean.DdBean;
import com.galtavel.hhbshop.ui.adapter.OrderListAdapter;
import com.galtavel.hhbshop.ui.pay.PayActivity;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.idle;
import static com.galtavel.hhbshop.Screens.install;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;

/** Test helper: orders made on the pay screen as a user makes them, and the order list's rows. */
final class Orders {

    private Orders() {
    }

    /**
     * Pays with WeChat (on the device) on the pay screen as the confirm screens open it: go_type
     * "0" buys shop product productId now, "1" redeems free product productId. The order is made
     * unpaid; returns its number.
     */
    static String order(String productId, String goType) throws Exception {
        String before = AppHost.server().lastOrderNo();
        install("com.tencent.mm");
        Intent intent = new Intent().putExtra("mId", productId).putExtra("TYPE", "0").putExtra("go_type", goType)
                .putExtra("musername", "张三").putExtra("mmobile", "13900090000").putExtra("maddressId", "1")
                .putExtra("mprovince", "浙江省").putExtra("mcity", "杭州市").putExtra("marea", "西湖区")
                .putExtra("mstreet", "文三路1号");
        Activity pay = AppHost.launch(PayActivity.class, intent);
        tap(pay.findViewById(R.id.rl_wx));
        tap(pay.findViewById(R.id.tv_save));
        AppHost.waitFor(pay::isFinishing);
        String orderNo = AppHost.server().lastOrderNo();
        if (orderNo == null || orderNo.equals(before)) {
            throw new AssertionError("no order was made");
        }
        return orderNo;
    }

    /** A shop order of product 201 moved by the back office through the given statuses. */
    static String shopOrder(int... backOffice) throws Exception {
        String no = order("201", "0");
        for (int status : backOffice) {
            AppHost.server().backOffice(no, status);
        }
        return no;
    }

    /** From the main screen's "me" tab, opens the shop orders (or the free ones). */
    static Activity openList(Activity main, boolean free) throws Exception {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        idle();
        main.findViewById(free ? R.id.fm_dds_tv : R.id.fm_dd_tv).performClick();
        Activity list = AppHost.awaitNext();
        AppHost.waitFor(() -> !data(tab(list, 0)).isEmpty());
        return list;
    }

    /** The list of status tab i (0 all, 1 unpaid, 2 paid, 3 shipped). */
    static RecyclerView tab(Activity list, int i) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        return ((OrderListAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    static List<DdBean.DataBean> data(RecyclerView rv) {
        return ((BaseQuickAdapter<DdBean.DataBean, ?>) rv.getAdapter()).getData();
    }

    /** The order numbers a list shows. */
    static Set<String> orderNos(RecyclerView rv) {
        Set<String> out = new HashSet<>();
        for (DdBean.DataBean order : data(rv)) {
            out.add(order.orderNo);
        }
        return out;
    }

    /** The row showing order orderNo, scrolled into view once shown; null if the list has no such order. */
    static View row(RecyclerView rv, String orderNo) {
        List<DdBean.DataBean> data = new ArrayList<>(data(rv));
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).orderNo.equals(orderNo)) {
                View row = Screens.row(rv, i);
                // the list may have been refreshed while the row was laid out
                return i < data(rv).size() && data(rv).get(i).orderNo.equals(orderNo) ? row : null;
            }
        }
        return null;
    }

    /** The status label of order orderNo's row, or null. */
    static String label(RecyclerView rv, String orderNo) {
        View row = row(rv, orderNo);
        return row == null ? null : text(row, R.id.tv_sj);
    }

    /** Runs the app until order orderNo's row shows label (null: until the row is gone). */
    static void awaitLabel(RecyclerView rv, String orderNo, String label) throws InterruptedException {
        AppHost.waitFor(() -> label == null ? label(rv, orderNo) == null : label.equals(label(rv, orderNo)));
    }

    /** The user taps a status title above the list. */
    static void selectTab(Activity list, String title) {
        ArrayList<View> out = new ArrayList<>();
        list.findViewById(R.id.pagerIndicator).findViewsWithText(out, title, View.FIND_VIEWS_WITH_TEXT);
        tap(out.get(0));
    }

    /** The user comes back to activity from a screen it started: it pauses and resumes, as Android runs it. */
    static void returnTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        idle();
    }

    static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
