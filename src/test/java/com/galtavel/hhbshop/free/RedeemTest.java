/*
 * Follows a free item from the home grid to its detail, through the redemption confirm screen and
 * address selection, on to the pay screen for the postage. The test first submits without an
 * address and sees only a toast. It then adds an address through addAddress, picks it on
 * AddressListActivity and pays. Finally it reopens the confirm screen, where the saved address is
 * already filled in as the default. confirm() opens and loads the confirm screen from the detail,
 * and payPostage() checks the postage notice and the PayActivity extras.
 */
package com.galtavel.hhbshop.free;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.address.AddressListActivity;
import com.galtavel.hhbshop.ui.pay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.row;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.free.Screens.dialogWith;
import static com.galtavel.hhbshop.free.Screens.items;
import static com.galtavel.hhbshop.free.Screens.screen;
import static com.galtavel.hhbshop.free.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Redemption confirm (OrderAddSongActivity), opened by 立即兑换 on a free item's detail. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    /**
     * Used to log in, as the address phone, and in the expected texts, so all of them stay equal.
     */
    private static final String PHONE = "13900070041";

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void confirmTakesAChosenAddressThenTheDefaultOneAndGoesOnToPayThePostage() throws Exception {
        Activity main = Session.login(PHONE);
        RecyclerView grid = main.findViewById(R.id.mrecyclerView);
        AppHost.waitFor(() -> items(grid).size() == 10);
        // Row 1 is the first item after the header; tapping its ffi_ll opens the detail screen.
        tap(row(grid, 1).findViewById(R.id.ffi_ll));
        Activity detail = AppHost.awaitNext();
        // The detail's title fills in once its data has loaded, and confirm() expects a loaded
        // detail.
        AppHost.waitFor(() -> text(detail, R.id.tv_title).length() > 0);

        Activity confirm = confirm(detail);
        assertEquals("保湿面膜 5片装", text(confirm, R.id.tv_title));
        assertEquals("原价￥39.90", text(confirm, R.id.tv_xl));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_xzdz).getVisibility()); // no address yet
        // The latest dialog is noted so the assertSame below can tell whether submitting raised a
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_qrdd));
        // With no address, submitting only toasts, and the unchanged latest dialog proves the
        // postage notice never appeared.
        assertEquals("收货信息不能为空", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog()); // no postage notice

        tap(confirm.findViewById(R.id.tv_xzdz));
        // Other activities the confirm screen started for a result are skipped until the address
        // pick, request code 1.
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(confirm).getNextStartedActivityForResult();
        } while (pick.requestCode != 1);
        // mtype 1 opens the list in pick mode, where tapping a row returns it to the caller
        // instead of editing it.
        assertEquals(1, pick.intent.getIntExtra("mtype", 0));
        Activity list = AppHost.next();
        assertEquals(AddressListActivity.class, list.getClass());
        addAddress(list);
        RecyclerView addresses = list.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> items(addresses).size() == 1);
        tap(row(addresses, 0).findViewById(R.id.ll_dz));
        // 10011 is the code the list sets for a picked row. receiveResult hands that code and the
        // result intent to the confirm screen for the pick's request.
        assertEquals(10011, shadowOf(list).getResultCode());
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Name and phone are joined by two spaces.
        assertEquals("张三  " + PHONE, text(confirm, R.id.tv_xx));
        assertTrue(text(confirm, R.id.tv_dz).endsWith("文三路1号"));
        // This item's postage is 6, so the notice must read ￥ 6 元.
        payPostage(confirm, "6");

        Activity again = confirm(detail); // now the address is the user's default
        // rl_youdi is the filled address block, shown here without any picking.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_youdi).getVisibility());
        assertEquals("张三  " + PHONE, text(again, R.id.tv_xx));
        payPostage(again, "6");
    }

    /** 立即兑换 on the detail, and the confirm screen it opens, loaded. */
    private static Activity confirm(Activity detail) throws InterruptedException {
        tap(detail.findViewById(R.id.tv_ljgm_1));
        Activity confirm = AppHost.awaitNext();
        // Waits for the title, which fills in once the confirm data has loaded.
        AppHost.waitFor(() -> text(confirm, R.id.tv_title).length() > 0);
        return confirm;
    }

    /** On the address list: 新增收货地址, the form with a region picked, 保存, back to the list. */
    private static void addAddress(Activity list) throws Exception {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The add button opens the editor. Pausing the list by hand makes the resume at the end
        // mirror a return from the editor, after which the list must show the new address.
        tap(list.findViewById(R.id.tv_zjdz));
        instrumentation.callActivityOnPause(list);
        Activity edit = AppHost.awaitNext();
        ((EditText) edit.findViewById(R.id.et_sjr)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_sjhm)).setText(PHONE);
        ((EditText) edit.findViewById(R.id.et_xxdz)).setText("文三路1号");
        AppHost.settle(); // the regions are read
        // The region picker is opened and confirmed at once, keeping the province, city and area
        // it preselects.
        tap(edit.findViewById(R.id.et_address_ll));
        tap(dialogWith(R.id.btnSubmit).findViewById(R.id.btnSubmit));
        tap(edit.findViewById(R.id.tv_baocun));
        // waitFor polls until the editor finishes after the save.
        AppHost.waitFor(edit::isFinishing);
        instrumentation.callActivityOnResume(list);
    }

    /** 提交订单, the postage notice, 继续支付: the pay screen opens for the free item (go_type 1). */
    private static void payPostage(Activity confirm, String postage) {
        tap(confirm.findViewById(R.id.tv_qrdd));
        // The notice is the latest dialog; its text puts a space on each side of the amount.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("本商品需要支付邮费￥ " + postage + " 元", ((TextView) notice.findViewById(R.id.dy_text)).getText());
        // In this notice tv_qx is the continue button. It starts PayActivity and finishes the
        // confirm screen.
        tap(notice.findViewById(R.id.tv_qx));
        Intent pay = started();
        assertEquals(PayActivity.class.getName(), screen(pay));
        // go_type "1" marks a free item; mId is its id 101, and the name, phone and street come
        // from the chosen address.
        assertEquals("1", pay.getStringExtra("go_type"));
        assertEquals("101", pay.getStringExtra("mId"));
        assertEquals("张三", pay.getStringExtra("musername"));
        assertEquals(PHONE, pay.getStringExtra("mmobile"));
        assertEquals("文三路1号", pay.getStringExtra("mstreet"));
        assertTrue(confirm.isFinishing());
    }
}
