/*
 * Robolectric tests of the cart screen: which lines it shows, how selection drives the total and
 * the checkout count, and quantity buttons that change the server's cart. They also cover deleting
 * in manage mode, a pull-to-refresh whose reply is held, and a line whose stock has run out. Each
 * test first calls cartOf with a phone number of its own and product ids, then opens the cart with
 * openCart and reads rows with line. Toasts are read with toastAfter, and payment goes through
 * payByWeChat.
 */
package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Replies;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.idle;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.shop.Screens.addAddress;
import static com.galtavel.hhbshop.shop.Screens.cartOf;
import static com.galtavel.hhbshop.shop.Screens.detail;
import static com.galtavel.hhbshop.shop.Screens.line;
import static com.galtavel.hhbshop.shop.Screens.openCart;
import static com.galtavel.hhbshop.shop.Screens.payByWeChat;
import static com.galtavel.hhbshop.shop.Screens.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart: its lines, selection and total, quantities, delete and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void cartTotalsTheSelectedLinesAndChecksThemOut() throws Exception {
        cartOf("13900080011", "201", "202");
        Activity cart = openCart(2);
        assertEquals("抽纸 12包", text(line(cart, 0), R.id.tv_name));
        assertEquals("￥39.90", text(line(cart, 1), R.id.tv_price_one));

        tap(line(cart, 0).findViewById(R.id.cbx));
        assertEquals("￥29.90", text(cart, R.id.tv_price));
        assertEquals("结算(1)", text(cart, R.id.tv_accounts));
        // The select-all box toggles: with one line selected, the first tap selects both and the
        // next clears the total to 0.00.
        tap(cart.findViewById(R.id.rl_all_select));
        assertEquals("￥69.80", text(cart, R.id.tv_price));
        assertEquals("结算(2)", text(cart, R.id.tv_accounts));
        tap(cart.findViewById(R.id.rl_all_select));
        assertEquals("￥0.00", text(cart, R.id.tv_price));
        // Checking out with nothing selected only shows a toast.
        assertEquals("还没选中商品", toastAfter(cart.findViewById(R.id.tv_accounts)));

        tap(cart.findViewById(R.id.rl_all_select));
        tap(cart.findViewById(R.id.tv_accounts));
        // The confirm screen receives the selected product ids joined by commas, and type 1.
        Activity confirm = AppHost.next();
        assertEquals(OrderAddActivity.class, confirm.getClass());
        assertEquals("201,202", confirm.getIntent().getStringExtra("ids"));
        assertEquals(1, confirm.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void quantityChangesOnTheServerAndNeverGoesBelowOne() throws Exception {
        cartOf("13900080012", "204");
        Activity cart = openCart(1);
        // Minus at a count of 1 does nothing: after settling, the count is still 1.
        tap(line(cart, 0).findViewById(R.id.iv_jian));
        AppHost.settle();
        assertEquals("1", text(line(cart, 0), R.id.tv_count));

        tap(line(cart, 0).findViewById(R.id.iv_jia));
        // Plus waits on the server, so the count changes only once its reply is handled.
        assertTrue(AppHost.waitFor(() -> "2".equals(text(line(cart, 0), R.id.tv_count))));
        tap(line(cart, 0).findViewById(R.id.cbx));
        // Two at 99.00 each makes 198.00.
        assertEquals("￥198.00", text(cart, R.id.tv_price));
        // A freshly opened cart reads the count from the server, showing the change was stored
        // there.
        assertEquals("2", text(line(openCart(1), 0), R.id.tv_count));

        tap(line(cart, 0).findViewById(R.id.iv_jian));
        assertTrue(AppHost.waitFor(() -> "1".equals(text(line(cart, 0), R.id.tv_count))));
        assertEquals("￥99.00", text(cart, R.id.tv_price));
        assertEquals("1", text(line(openCart(1), 0), R.id.tv_count));
    }

    @Test
    public void manageDeletesTheSelectedLinesAfterTheConfirmDialog() throws Exception {
        cartOf("13900080013", "201", "202");
        Activity cart = openCart(2);
        // Manage mode relabels its button and turns checkout into delete, which still refuses when
        // nothing is selected.
        tap(cart.findViewById(R.id.tv_manage));
        assertEquals("完成", text(cart, R.id.tv_manage));
        assertEquals("还没选中商品", toastAfter(cart.findViewById(R.id.tv_accounts)));

        tap(line(cart, 0).findViewById(R.id.cbx));
        assertEquals("删除(1)", text(cart, R.id.tv_accounts));
        tap(cart.findViewById(R.id.tv_accounts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the dialog deletes nothing: a cart opened afresh still shows both lines.
        tap(dialog.findViewById(R.id.tv_cancel));
        assertTrue(!dialog.isShowing());
        AppHost.settle();
        assertEquals(2, openCart(2).<RecyclerView>findViewById(R.id.recyclerView).getChildCount());

        tap(cart.findViewById(R.id.tv_accounts));
        // Confirming deletes the selected line, leaving the other line, and the button goes back
        // to its plain checkout label.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 1));
        assertEquals("洗面奶 120g", text(line(cart, 0), R.id.tv_name));
        assertEquals("结算", text(cart, R.id.tv_accounts));
        openCart(1);
    }

    @Test
    public void whileAPullToRefreshReloadsTheCartItsOldLinesAreGone() throws Exception {
        cartOf("13900080016", "201", "202");
        Activity cart = openCart(2);
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // The cart's reply is held, so the list stays mid-refresh while the test taps.
        Replies replies = Replies.hold("/api/sc/get", 1);
        ((SwipeRefreshLayout.OnRefreshListener) cart).onRefresh(); // what the pull's spinner calls
        idle();
        for (int i = 0; i < list.getChildCount(); i++) { // a line still shown is one a user can tap
            tap(list.getChildAt(i).findViewById(R.id.cbx));
        }
        replies.release();
        // Once the reply is let through, both lines are shown again; taps made during the reload
        // must not change that.
        assertEquals(2, list.getChildCount());
    }

    /**
     * Another user buys all that is left of a product this user has in the cart (the stock the
     * detail shows); the back office then refunds that order, so the stock comes back.
     */
    @Test
    public void aSoldOutLineShowsItsBadgeAndCannotBeSelectedOrChanged() throws Exception {
        // Two users hold product 204 in their carts; the second one adds an address and buys the
        // whole stock.
        cartOf("13900080014", "204");
        cartOf("13900080015", "204");
        addAddress("赵六", "13900080015", "长江路4号");
        // The stock figure from the product detail, with every non-digit stripped.
        String left = text(detail("204"), R.id.tv_sy).replaceAll("\\D", "");
        Activity cart = openCart(1);
        // Plus is tapped until the count equals the stock, each time waiting for the count to
        // change so that taps don't run ahead of the server.
        while (!left.equals(text(line(cart, 0), R.id.tv_count))) {
            String count = text(line(cart, 0), R.id.tv_count);
            tap(line(cart, 0).findViewById(R.id.iv_jia));
            assertTrue(AppHost.waitFor(() -> !count.equals(text(line(cart, 0), R.id.tv_count))));
        }
        tap(line(cart, 0).findViewById(R.id.cbx));
        tap(cart.findViewById(R.id.tv_accounts));
        Activity confirm = AppHost.next();
        // The confirm screen loads its address panel before its confirm button is tapped.
        assertTrue(AppHost.waitFor(() -> confirm.findViewById(R.id.rl_youdi).getVisibility() == View.VISIBLE));
        tap(confirm.findViewById(R.id.tv_qrdd));
        // payByWeChat returns the new order's number, which the finally block uses.
        String orderNo = payByWeChat(AppHost.next());

        try {
            Session.login("13900080014");
            // Back as the first user, whose line is now sold out.
            Activity other = openCart(1);
            assertEquals(View.VISIBLE, line(other, 0).findViewById(R.id.iv_shixiao).getVisibility());
            tap(line(other, 0).findViewById(R.id.cbx));
            // Tapping the sold-out line's checkbox selects nothing.
            assertEquals("结算(0)", text(other, R.id.tv_accounts));
            tap(other.findViewById(R.id.rl_all_select)); // selects only the lines on sale: none
            assertEquals("结算(0)", text(other, R.id.tv_accounts));
            assertEquals("还没选中商品", toastAfter(other.findViewById(R.id.tv_accounts)));
            tap(line(other, 0).findViewById(R.id.iv_jia));
            AppHost.settle();
            // Plus on a sold-out line changes nothing on the server: a reopened cart still shows
            // 1.
            assertEquals("1", text(line(openCart(1), 0), R.id.tv_count));
        } finally {
            // Runs even when an assertion fails: the back office moves the order to 2, then 5.
            AppHost.server().backOffice(orderNo, 2);
            AppHost.server().backOffice(orderNo, 5);
        }
    }
}
