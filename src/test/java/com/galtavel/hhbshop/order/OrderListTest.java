/*
 * Robolectric tests of the order list screen: its four status tabs (0 all, 1 unpaid, 2 paid, 3
 * shipped), each row's label, action panel and buttons, and the detail screen a row opens. Orders
 * are made as a user makes them and moved by the server's back office; Orders then reads a tab's
 * adapter data and finds rows by order number. Screens.requests records which order queries the
 * tabs send. Replies holds chosen replies back, so a page 1 reply can be made to arrive after
 * later requests.
 */
package com.galtavel.hhbshop.order;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Replies;
import com.galtavel.hhbshop.Screens;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.activity.CommentListActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfhActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDshActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqGbActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqJywcActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqTkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqTkOkActivity;
import com.galtavel.hhbshop.ui.pay.PayActivity;
import com.galtavel.hhbshop.ui.user.user_kefu.UserKefuActivity;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.ui.weight.AutoSwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import host.AppHost;
import okhttp3.HttpUrl;

import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.order.Orders.row;
import static com.galtavel.hhbshop.order.Orders.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list: its tabs, each row's label and actions, and the detail screen a row opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * These are the five action panels a row can carry. The status table below expects exactly one
     * of them to be shown. Where the table's entry is 0, none is shown, since 0 equals none of
     * these ids.
     */
    private static final int[] PANELS = {R.id.rl_dfk, R.id.rl_dfh, R.id.rl_dsh, R.id.rl_jycg, R.id.rl_jygb};

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void unpaidOrderIsListedAndCancelledFromItsRow() throws Exception {
        Activity main = Session.login("13900090001");
        String no = Orders.order("201", "0");
        // Taken before the list opens, so the list's loads and the cancel below end up in it.
        List<HttpUrl> sent = Screens.requests();
        Activity list = Orders.openList(main, false);
        assertEquals("我的订单", text(list, R.id.base_title_tv));
        RecyclerView all = Orders.tab(list, 0);
        View row = row(all, no);
        assertEquals("待付款", text(row, R.id.tv_sj));
        // The row counts one item at 39.90, and the order total adds the 6.00 delivery fee: 45.90.
        assertEquals("共1件商品 合计：￥39.90", text(row, R.id.tv_je));
        assertEquals("订单总价 合计：￥45.90", text(row, R.id.tv_ddhj));
        // Cancel is tapped on the row itself, and the label changes without leaving the list
        // screen.
        tap(row.findViewById(R.id.tv_qxdd));
        Orders.awaitLabel(all, no, "交易关闭");
        assertEquals("交易关闭", Orders.label(all, no));
        // Keeps only order fetches and cancels. At least two must have been sent, every one over
        // HTTPS, and the list doubles as the failure message so the URLs seen are printed.
        List<HttpUrl> orders = sent.stream().filter(url -> url.encodedPath().matches("/api/order/(get|cancel)"))
                .collect(Collectors.toList());
        assertTrue(orders.toString(), orders.size() > 1 && orders.stream().allMatch(HttpUrl::isHttps));
    }

    @Test
    public void eachTabListsOnlyItsStatusWhicheverTabWasSelected() throws Exception {
        Activity main = Session.login("13900090002");
        String paid = Orders.shopOrder(2);
        String shipped = Orders.shopOrder(2, 3);
        String unpaid = Orders.shopOrder();
        Activity list = Orders.openList(main, false);
        // The same check runs after selecting each of these titles in turn, so a tab's contents
        // must not depend on which tab was selected before.
        for (String title : new String[]{"待发货", "全部", "待收货"}) {
            Orders.selectTab(list, title);
            AppHost.settle();
            // Tab 0 lists all three orders, whatever their status.
            assertEquals(title, new HashSet<>(Arrays.asList(paid, shipped, unpaid)), Orders.orderNos(Orders.tab(list, 0)));
            // Indexed by tab: tab 1 holds only the unpaid order, tab 2 the one at status 2 and tab
            // 3 the one at status 3; slot 0 is never read.
            String[] own = {null, unpaid, paid, shipped};
            for (int tab = 1; tab <= 3; tab++) {
                assertEquals("after " + title + ", tab " + tab, Collections.singleton(own[tab]),
                        Orders.orderNos(Orders.tab(list, tab)));
            }
        }
    }

    @Test
    public void aTabAsksForItsOrdersWhenShownNotWhenLeft() throws Exception {
        Activity main = Session.login("13900090009");
        Orders.order("201", "0");
        Activity list = Orders.openList(main, false);
        // Settling first lets the initial loads finish before recording starts, so only requests
        // caused by switching tabs are collected.
        AppHost.settle();
        List<HttpUrl> sent = Screens.requests();
        Orders.selectTab(list, "待发货");
        AppHost.settle();
        List<String> statuses = sent.stream().filter(url -> url.encodedPath().equals("/api/order/get"))
                .map(url -> url.queryParameter("status")).collect(Collectors.toList());
        // Showing the paid tab must ask with status 2, and leaving the all tab must not ask again
        // with the empty status that tab uses.
        assertTrue(statuses.toString(), statuses.contains("2") && !statuses.contains(""));
    }

    @Test
    public void aPageOneReplyIsShownAsPageOneWhicheverReplyOrPageRequestCrossesIt() throws Exception {
        Activity main = Session.login("13900090008");
        String no = Orders.order("201", "0");
        // The all tab's first page; the empty status value is what that tab sends.
        String pageOne = "/api/order/get?page=1&pageSize=10&status=&";
        // Each tab asks for page 1 on creation and again on resume: the first reply comes last.
        Replies replies = Replies.hold(pageOne, 1);
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);
        // Page 2 is asked for while page 1's reply is still held; once page 2 has been sent, the
        // held page 1 reply is let through.
        replies.awaitSent("/api/order/get?page=2&pageSize=10&status=&", 1);
        replies.release();
        // The late page 1 reply must leave exactly the one order in a list that keeps order and
        // duplicates.
        assertEquals(Collections.singletonList(no), orderNos(all));
        // A refresh's reply comes in and the footer, shown again, is about to ask for page 2 when
        // page 1 is asked for again; that reply comes last.
        replies = Replies.hold(pageOne, 2);
        // The swipe layout wraps the tab's list; autoRefresh starts a pull-to-refresh from code.
        AutoSwipeRefreshLayout swipe = (AutoSwipeRefreshLayout) all.getParent();
        swipe.autoRefresh();
        // Steps the main looper one task at a time, for up to ten seconds, stopping the moment the
        // footer shows its loading text. This happens before the page 2 request that the footer
        // leads to is handled.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!"正在加载...".equals(footer(all)) && System.currentTimeMillis() < end) {
            if (looper.getNextScheduledTaskTime().isZero()) {
                Thread.yield(); // the reply is on its way
            } else {
                looper.runOneTask();
            }
        }
        assertEquals("正在加载...", footer(all));
        // A second refresh while the footer is loading asks for page 1 again; both held page 1
        // replies are then released together.
        swipe.autoRefresh();
        Screens.idle();
        replies.release();
        // Once every reply has been handled, the footer shows its end text and the list still
        // holds only the one order.
        AppHost.waitFor(() -> "没有更多数据了".equals(footer(all)));
        assertEquals(Collections.singletonList(no), orderNos(all));
        assertEquals("没有更多数据了", footer(all));
    }

    /** The order numbers of a list, in its order. */
    private static List<String> orderNos(RecyclerView list) {
        // Unlike Orders.orderNos, which gathers a set, this keeps order and duplicates, so a page
        // shown twice would show up here.
        return Orders.data(list).stream().map(order -> order.orderNo).collect(Collectors.toList());
    }

    /** The text of the list's load-more footer if it is laid out, else null. */
    private static String footer(RecyclerView list) {
        // The footer sits at the adapter's last position. A holder is returned only if that
        // position is laid out, and it counts as the footer only when its view is a TextView, so
        // an order row there yields null.
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return last != null && last.itemView instanceof TextView ? ((TextView) last.itemView).getText().toString() : null;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Activity main = Session.login("13900090007");
        Set<String> made = new HashSet<>();
        // Eleven orders is one more than the page size of 10 the list asks for, so the last one
        // falls on page 2.
        for (int i = 0; i < 11; i++) {
            made.add(Orders.order("202", "0"));
        }
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);
        // Only the first page is loaded when the list opens.
        assertEquals(10, Orders.orderNos(all).size());
        // Each poll scrolls to the last position, which makes the list ask for the next page;
        // polling stops once all 11 are loaded.
        AppHost.waitFor(() -> {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            return Orders.orderNos(all).size() == 11;
        });
        // The shown numbers equal the numbers made, so page 2 added the missing order and nothing
        // else.
        assertEquals(made, Orders.orderNos(all));
    }

    /** Per status: the label, the one action panel shown, the detail screen and its time rows. */
    @Test
    public void eachStatusHasItsLabelActionsAndDetailScreen() throws Exception {
        // Seven orders, one per status. closed is cancelled and refunding asks for a refund, both
        // from their rows after the list opens. The others are moved by the back office, e.g. 2
        // then 5 for refunded and 2, 3, 0 for done.
        Activity main = Session.login("13900090003");
        String unpaid = Orders.shopOrder();
        String closed = Orders.shopOrder();
        String paid = Orders.shopOrder(2);
        String refunding = Orders.shopOrder(2);
        String refunded = Orders.shopOrder(2, 5);
        String shipped = Orders.shopOrder(2, 3);
        String done = Orders.shopOrder(2, 3, 0);
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);
        tap(row(all, closed).findViewById(R.id.tv_qxdd));
        tap(row(all, refunding).findViewById(R.id.tv_sqtk));
        Orders.awaitLabel(all, refunding, "退款申请中");
        Orders.awaitLabel(all, closed, "交易关闭");
        // Columns: order number, label, the only panel shown (0 for none), detail class, and
        // whether the payment, shipping and end time rows are visible.
        Object[][] table = {
                {unpaid, "待付款", R.id.rl_dfk, DdXqDfkActivity.class, false, false, false},
                {paid, "待发货", R.id.rl_dfh, DdXqDfhActivity.class, true, false, false},
                {shipped, "待收货", R.id.rl_dsh, DdXqDshActivity.class, true, true, false},
                {refunding, "退款申请中", 0, DdXqTkActivity.class, true, false, false},
                {refunded, "退款完成", 0, DdXqTkOkActivity.class, true, false, false},
                {done, "交易成功", R.id.rl_jycg, DdXqJywcActivity.class, true, true, true},
                {closed, "交易关闭", R.id.rl_jygb, DdXqGbActivity.class, false, false, false}};
        for (Object[] c : table) {
            View row = row(all, (String) c[0]);
            assertEquals(c[1], text(row, R.id.tv_sj));
            for (int panel : PANELS) {
                assertEquals(c[1] + " panel", panel == (int) c[2], shown(row, panel));
            }
            row.performClick();
            // Each row click stacks a new detail screen; awaitNext returns it, and the wait below
            // lets it load this order.
            Activity detail = AppHost.awaitNext();
            assertEquals(c[3], detail.getClass());
            AppHost.waitFor(() -> text(detail, R.id.tv_ddbh).endsWith((String) c[0]));
            assertEquals("订单编号：" + c[0], text(detail, R.id.tv_ddbh));
            int[] times = {R.id.tv_fksj, R.id.tv_fhsj, R.id.tv_jssj};
            for (int t = 0; t < 3; t++) {
                View time = detail.findViewById(times[t]);
                // A time row counts as shown only if the detail layout has it and it is visible; a
                // missing view counts as hidden.
                assertEquals(c[1] + " time " + t, c[4 + t], time != null && time.getVisibility() == View.VISIBLE);
            }
        }
        // The paid row still offers a refund after all the detail screens have been opened.
        assertTrue(shown(row(all, paid), R.id.tv_sqtk));
    }

    @Test
    public void rowActionsMoveTheOrderOnOrOpenTheirScreens() throws Exception {
        Activity main = Session.login("13900090004");
        String unpaid = Orders.shopOrder();
        String paid = Orders.shopOrder(2);
        String shipped = Orders.shopOrder(2, 3);
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);

        // Pay now on a row passes the order number and go_type "2" to the pay screen, unlike the
        // "0" and "1" that Orders.order uses.
        tap(row(all, unpaid).findViewById(R.id.tv_ljfk));
        Activity pay = AppHost.awaitNext();
        assertEquals(PayActivity.class, pay.getClass());
        assertEquals(unpaid, pay.getIntent().getStringExtra("order_mid"));
        assertEquals("2", pay.getIntent().getStringExtra("go_type"));

        tap(row(all, paid).findViewById(R.id.tv_lxkf));
        assertEquals(UserKefuActivity.class, AppHost.awaitNext().getClass());
        tap(row(all, paid).findViewById(R.id.tv_sqtk));
        Orders.awaitLabel(all, paid, "退款申请中");
        assertEquals("退款申请中", Orders.label(all, paid));

        tap(row(all, shipped).findViewById(R.id.tv_ckwl));
        Activity web = AppHost.awaitNext();
        assertEquals(WebActivity.class, web.getClass());
        // The row's logistics link loads a search for the courier number; here the page title is a
        // fixed text, whereas the detail screen uses the courier name.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()
                .matches("https://m\\.baidu\\.com/s\\?wd=SF\\d+"));
        assertEquals("快递100", text(web, R.id.base_title_tv));
        // Confirming receipt moves the order to the done label, after which the same row offers
        // review and delete.
        tap(row(all, shipped).findViewById(R.id.tv_qrsh));
        Orders.awaitLabel(all, shipped, "交易成功");
        tap(row(all, shipped).findViewById(R.id.tv_ckpc2));
        Activity comments = AppHost.awaitNext();
        assertEquals(CommentListActivity.class, comments.getClass());
        // The review screen receives the order number as codeNo.
        assertEquals(shipped, comments.getIntent().getStringExtra("codeNo"));
        tap(row(all, shipped).findViewById(R.id.tv_dldd));
        // Deleting removes the row, so awaitLabel with null waits until no row has this number.
        Orders.awaitLabel(all, shipped, null);
        assertNull(row(all, shipped));
    }

    @Test
    public void freeOrdersAreListedAsExchangeOrdersWithoutRefund() throws Exception {
        Activity main = Session.login("13900090005");
        String shop = Orders.shopOrder();
        // Product 101 is redeemed as free with go_type "1", then moved to status 2 by the back
        // office.
        String free = Orders.order("101", "1");
        AppHost.server().backOffice(free, 2);
        // true opens the free orders entry from the me tab, a separate list with its own title.
        Activity list = Orders.openList(main, true);
        assertEquals("兑换订单", text(list, R.id.base_title_tv));
        RecyclerView all = Orders.tab(list, 0);
        View row = row(all, free);
        assertEquals("专享￥0", text(row, R.id.tv_vip));
        assertEquals("待发货", text(row, R.id.tv_sj));
        assertTrue(shown(row, R.id.rl_dfh));
        // A free order shows the paid panel, but without the refund button.
        assertFalse(shown(row, R.id.tv_sqtk));
        // The shop order is absent from the free list.
        assertNull(row(all, shop));
    }

    @Test
    public void refusedRowActionShowsTheServerMessage() throws Exception {
        Activity main = Session.login("13900090006");
        String no = Orders.shopOrder();
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);
        AppHost.server().backOffice(no, 2); // paid meanwhile, the row still offers to cancel
        tap(row(all, no).findViewById(R.id.tv_qxdd));
        AppHost.waitFor(() -> "只有待付款订单可以取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("只有待付款订单可以取消", ShadowToast.getTextOfLatestToast());
        // The row keeps the unpaid label it was loaded with, since nothing reloaded the list after
        // the refusal.
        assertEquals("待付款", Orders.label(all, no));
    }
}

