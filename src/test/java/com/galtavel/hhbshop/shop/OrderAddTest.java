/*
 * Walks a logged-in user from a one-line cart to the order confirm screen, checks its prices and
 * its refusal to go on without an address, then picks an address through AddressListActivity and
 * continues to PayActivity. The screens fill from asynchronous calls, so values are awaited
 * through AppHost. Robolectric does not pass activity results between activities by itself, so the
 * picked address is handed back with receiveResult.
 */
package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.address.AddressListActivity;
import com.galtavel.hhbshop.ui.pay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.row;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.shop.Screens.addAddress;
import static com.galtavel.hhbshop.shop.Screens.cartOf;
import static com.galtavel.hhbshop.shop.Screens.line;
import static com.galtavel.hhbshop.shop.Screens.openCart;
import static com.galtavel.hhbshop.shop.Screens.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order: the lines and prices from sc/tco, the address (none, or picked), on to pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderAddTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void confirmShowsLinesAndTotalsAndWantsAnAddressPickedBeforePay() throws Exception {
        cartOf("13900080021", "201");
        Activity cart = openCart(1);
        // The line's checkbox must be ticked before tv_accounts, so that this line goes on to the
        // confirm screen.
        tap(line(cart, 0).findViewById(R.id.cbx));
        tap(cart.findViewById(R.id.tv_accounts));
        Activity confirm = AppHost.next();
        // Worked numbers: goods ￥39.90 plus freight ￥6.00 gives the order total ￥45.90 checked
        // below.
        assertTrue(AppHost.waitFor(() -> "￥39.90".equals(text(confirm, R.id.tv_spjg))));
        assertEquals("￥6.00", text(confirm, R.id.tv_kdfy));
        assertEquals("￥45.90", text(confirm, R.id.tv_ddzj));
        assertEquals("洗面奶 120g", text(row(confirm.findViewById(R.id.recyclerView), 0), R.id.tv_title));
        // With no address saved yet, tv_xzdz is shown, confirming is refused with a toast and no
        // screen opens.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_xzdz).getVisibility());
        assertEquals("收货信息不能为空", toastAfter(confirm.findViewById(R.id.tv_qrdd)));
        assertNull(AppHost.next());

        // The address is saved after the confirm screen has loaded, so confirm still shows none
        // until it is picked.
        addAddress("张三", "13900080021", "中山路1号");
        tap(confirm.findViewById(R.id.tv_xzdz));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        // The list is started for a result with request code 1 and mtype 1; receiveResult below
        // depends on pick.intent and that code.
        assertEquals(1, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("mtype", 0));
        Activity list = AppHost.next();
        assertEquals(AddressListActivity.class, list.getClass());
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        // Exactly one row is expected: the address just saved for this phone.
        assertTrue(AppHost.waitFor(() -> addresses.getChildCount() == 1));
        tap(row(addresses, 0).findViewById(R.id.ll_dz));
        // Tapping the row finishes the list with its result, which the next line delivers by hand.
        assertTrue(list.isFinishing());
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("张三  13900080021", text(confirm, R.id.tv_xx));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_youdi).getVisibility());

        tap(confirm.findViewById(R.id.tv_qrdd));
        Activity pay = AppHost.next();
        assertEquals(PayActivity.class, pay.getClass());
        // go_type "0" with mId "201", the product id, and TYPE "1"; the confirm screen finishes as
        // the pay screen opens.
        assertEquals("0", pay.getIntent().getStringExtra("go_type"));
        assertEquals("201", pay.getIntent().getStringExtra("mId"));
        assertEquals("1", pay.getIntent().getStringExtra("TYPE"));
        assertTrue(confirm.isFinishing());
    }
}
