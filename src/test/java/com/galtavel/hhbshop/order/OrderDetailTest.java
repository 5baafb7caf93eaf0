/*
 * Robolectric tests of the detail screens an order row opens, driven as a user would drive them.
 * Each test logs in with its own phone number and makes orders through Orders: they are paid on
 * the pay screen, then moved through statuses by the server's back office. It then opens the
 * list's all tab and taps a row; the detail class that opens depends on the order's status. An
 * action is checked through the screen finishing, the next activity started, the latest toast or
 * the clipboard. Orders.returnTo then pauses and resumes the list so it loads again and the row's
 * new label can be awaited.
 */
package com.galtavel.hhbshop.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfhActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDfkActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqDshActivity;
import com.galtavel.hhbshop.ui.order.order_statu.DdXqJywcActivity;
import com.galtavel.hhbshop.ui.pay.PayActivity;
import com.galtavel.hhbshop.ui.user.user_kefu.UserKefuActivity;
import com.galtavel.hhbshop.ui.webview.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail screens opened from the list, and their own actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Runs before each test, ahead of any login; each test then logs in with a phone number that
     * no other test here uses.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** Taps the row of order no in the list's "all" tab; returns the detail screen, loaded. */
    private static Activity open(RecyclerView all, String no) throws Exception {
        Orders.row(all, no).performClick();
        Activity detail = AppHost.awaitNext();
        // The detail screen fills its fields after it starts, so this polls until the order number
        // label names this order; asserting straight after awaitNext could read a screen not yet
        // loaded.
        AppHost.waitFor(() -> text(detail, R.id.tv_ddbh).equals("订单编号：" + no));
        return detail;
    }

    @Test
    public void unpaidOrderDetailShowsTheOrderAndCancelsIt() throws Exception {
        Activity main = Session.login("13900090011");
        // Product 201 is bought through the shop with go_type "0" and left unpaid; tab 0 lists
        // orders of every status.
        String no = Orders.order("201", "0");
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);
        Activity detail = open(all, no);
        assertEquals(DdXqDfkActivity.class, detail.getClass());
        assertEquals("张三  13900090000", text(detail, R.id.tv_xx));
        assertEquals("浙江省杭州市西湖区文三路1号", text(detail, R.id.tv_dz));
        assertEquals("洗面奶 120g", text(detail, R.id.tv_title));
        assertEquals("x1", text(detail, R.id.tv_sl));
        assertEquals("￥39.90", text(detail, R.id.tv_spjg));
        assertEquals("￥6.00", text(detail, R.id.tv_kdfy));
        // The order total is the goods price plus the delivery fee: 39.90 + 6.00 = 45.90.
        assertEquals("￥45.90", text(detail, R.id.tv_ddzj));
        // Only the shape of the creation time is checked, since its value is whenever the test
        // ran.
        assertTrue(text(detail, R.id.tv_cjsj).matches("创建时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        tap(detail.findViewById(R.id.tv_qxdd));
        // Cancelling closes the detail screen only after the app has run on, so the test waits for
        // finishing rather than asserting at once.
        AppHost.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // Coming back to the list runs its pause and resume so the list loads again; the row then
        // shows the closed label, which awaitLabel polls for.
        Orders.returnTo(list);
        Orders.awaitLabel(all, no, "交易关闭");
        assertEquals("交易关闭", Orders.label(all, no));
    }

    @Test
    public void shippedOrderCopiesTheNumberShowsLogisticsAndIsReceivedIntoDone() throws Exception {
        Activity main = Session.login("13900090012");
        // The back office moves the order to status 2, then 3; at status 3 the row opens
        // DdXqDshActivity, the screen with the delivery details.
        String no = Orders.shopOrder(2, 3);
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);
        Activity shipped = open(all, no);
        assertEquals(DdXqDshActivity.class, shipped.getClass());
        assertEquals("顺丰速运", text(shipped, R.id.tv_wl_name));
        // The courier number comes from the server, so it is read off the screen and reused for
        // the clipboard, the search URL and the done screen below.
        String courier = text(shipped, R.id.tv_kddh);
        assertTrue(courier.startsWith("SF"));

        // Tapping the courier number copies it to the system clipboard and confirms this with a
        // toast.
        tap(shipped.findViewById(R.id.tv_kddh));
        ClipboardManager clip = (ClipboardManager) shipped.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(courier, clip.getText().toString());
        assertEquals("快递单号已经复制成功", ShadowToast.getTextOfLatestToast());
        tap(shipped.findViewById(R.id.tv_ckwl));
        Activity web = AppHost.awaitNext();
        assertEquals(WebActivity.class, web.getClass());
        // The logistics button opens WebActivity on a search URL ending in the courier number,
        // titled with the courier name this screen shows.
        assertEquals("https://m.baidu.com/s?wd=" + courier,
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("顺丰速运", text(web, R.id.base_title_tv));

        // Confirming receipt starts the done screen, DdXqJywcActivity, and finishes this one.
        tap(shipped.findViewById(R.id.tv_qrsh));
        Activity done = AppHost.awaitNext();
        assertEquals(DdXqJywcActivity.class, done.getClass());
        assertTrue(shipped.isFinishing());
        // Waits for the done screen to load the same courier number before its total is read.
        AppHost.waitFor(() -> text(done, R.id.tv_kddh).equals(courier));
        assertEquals("￥45.90", text(done, R.id.tv_ddzj));
        // tv_scdd deletes the order: the screen finishes, and after the list reloads, awaitLabel
        // with a null label waits until no row has this number.
        tap(done.findViewById(R.id.tv_scdd));
        AppHost.waitFor(done::isFinishing);
        assertTrue(done.isFinishing());
        Orders.returnTo(list);
        Orders.awaitLabel(all, no, null);
        assertNull(Orders.row(all, no));
    }

    @Test
    public void paidOrderAsksForARefundAndUnpaidOrderGoesToPayment() throws Exception {
        Activity main = Session.login("13900090013");
        // paid is moved to status 2 and opens DdXqDfhActivity; unpaid has no back-office step and
        // stays unpaid.
        String paid = Orders.shopOrder(2);
        String unpaid = Orders.shopOrder();
        Activity list = Orders.openList(main, false);
        RecyclerView all = Orders.tab(list, 0);

        Activity dfh = open(all, paid);
        assertEquals(DdXqDfhActivity.class, dfh.getClass());
        // The contact button opens UserKefuActivity on top, leaving the detail screen in place for
        // the next tap.
        tap(dfh.findViewById(R.id.tv_lxkf));
        assertEquals(UserKefuActivity.class, AppHost.awaitNext().getClass());
        // Asking for a refund finishes the detail screen and shows a toast; the list is returned
        // to only after the payment below, so the new label is checked at the end.
        tap(dfh.findViewById(R.id.tv_sqtk));
        AppHost.waitFor(dfh::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

        Activity dfk = open(all, unpaid);
        // Pay now on the unpaid detail starts PayActivity for this order; that screen finishes
        // after the save tap below.
        tap(dfk.findViewById(R.id.tv_ljfk));
        Activity pay = AppHost.awaitNext();
        assertEquals(PayActivity.class, pay.getClass());
        tap(pay.findViewById(R.id.rl_wx)); // WeChat is on the device (Orders.order put it there)
        tap(pay.findViewById(R.id.tv_save));
        AppHost.waitFor(pay::isFinishing);
        Orders.returnTo(list);
        // One return to the list reloads both rows: the refunded one shows the refund label, and
        // the unpaid one keeps its unpaid label.
        Orders.awaitLabel(all, paid, "退款申请中");
        assertEquals("退款申请中", Orders.label(all, paid));
        assertEquals("待付款", Orders.label(all, unpaid)); // no payment was made
    }

    @Test
    public void refusedDetailActionShowsTheServerMessageAndStays() throws Exception {
        Activity main = Session.login("13900090014");
        String no = Orders.shopOrder();
        Activity list = Orders.openList(main, false);
        Activity detail = open(Orders.tab(list, 0), no);
        // The detail was loaded while the order was unpaid, so it still offers cancel; the server
        // now refuses, and its message arrives as a toast.
        AppHost.server().backOffice(no, 2); // paid meanwhile
        tap(detail.findViewById(R.id.tv_qxdd));
        AppHost.waitFor(() -> "只有待付款订单可以取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("只有待付款订单可以取消", ShadowToast.getTextOfLatestToast());
        // The refused cancel leaves the detail screen open.
        assertFalse(detail.isFinishing());
    }
}

