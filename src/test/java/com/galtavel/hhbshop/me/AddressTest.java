/*
 * Tests address management reached from the Me tab: adding through the editor with its region
 * picker and input checks, setting the default, deleting, and returning an address to a caller in
 * pick mode. openList() clicks 地址管理 and waits until the list shows rows or its empty view.
 * pickRegion() waits for the region data, then chooses a row in each of the three picker columns.
 * add() and editRow() build on openList() to reach the editor. Each test logs in with a different
 * phone number, and the lists are reopened after every save to check the order, with the default
 * row first and marked by iv_mr.
 */
package com.galtavel.hhbshop.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.address.AddressListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: the list, the editor with its region picker and checks, default, delete, picking. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** Opens 地址管理 from the Me tab and waits for its list (rows, or the empty view). */
    private static RecyclerView openList(Activity main) throws Exception {
        // The Me tab must already be open through MeTabTest.openMeTab, or fm_address_tv is not
        // found.
        main.findViewById(R.id.fm_address_tv).performClick();
        Activity list = AppHost.next();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Any child ends the wait, either a row or the empty view holding e_tv, so an empty list
        // does not block.
        assertTrue(AppHost.waitFor(() -> rv.getChildCount() > 0));
        return rv;
    }

    /** Picks province, city and area rows in the region picker, as a user taps them, and confirms. */
    private static void pickRegion(Activity edit, int province, int city, int area) throws Exception {
        View field = edit.findViewById(R.id.et_address_ll);
        assertTrue(AppHost.waitFor(() -> { // the region data is parsed on a thread; until then a tap only asks to wait
            field.performClick();
            // The picker counts as open once the latest dialog is showing; until then the field is
            // clicked again on each poll.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }));
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        int[] rows = {province, city, area};
        // performItemClick passes a null view and uses the row number as both position and id; for
        // example 0, 1, 2 gives 浙江省, 宁波市, 鄞州区 in the first test.
        for (int i = 0; i < 3; i++) {
            ((ListView) picker.findViewById(ids[i])).performItemClick(null, rows[i], rows[i]);
        }
        tap(picker.findViewById(R.id.btnSubmit));
    }

    @Test
    public void addAnAddressWithTheRegionPickerAndPickItForAnOrder() throws Exception {
        Activity main = Session.login("13900100051");
        MeTabTest.openMeTab(main);
        RecyclerView rv = openList(main);
        // A new user's list shows only the empty view, read through the RecyclerView's children.
        assertEquals("暂无收货地址", text(rv, R.id.e_tv));

        rv.getRootView().findViewById(R.id.tv_zjdz).performClick();
        Activity edit = AppHost.next();
        // The checks run in order: first the region, then the empty fields (the name is still
        // blank), then the phone.
        tap(edit.findViewById(R.id.tv_baocun));
        assertEquals("请选择所在地信息", ShadowToast.getTextOfLatestToast());
        pickRegion(edit, 0, 1, 2);
        assertEquals("浙江省", text(edit, R.id.et_dqxx));
        assertEquals("宁波市", text(edit, R.id.et_dqs));
        assertEquals("鄞州区", text(edit, R.id.et_dqq));
        ((EditText) edit.findViewById(R.id.et_sjhm)).setText("13900100051");
        ((EditText) edit.findViewById(R.id.et_xxdz)).setText("中山路1号");
        tap(edit.findViewById(R.id.tv_baocun));
        assertEquals("请填写完整的信息!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_sjr)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_sjhm)).setText("1390010005");
        tap(edit.findViewById(R.id.tv_baocun));
        // 1390010005 has ten digits, one short of the eleven in the accepted number, so it is
        // rejected.
        assertEquals("请填写正确的手机号码!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_sjhm)).setText("13900100051");
        tap(edit.findViewById(R.id.tv_baocun));
        assertTrue(AppHost.waitFor(edit::isFinishing));

        View row = openList(main).getChildAt(0);
        assertEquals("张三", text(row, R.id.tv_name));
        assertEquals("13900100051", text(row, R.id.tv_ph));
        // The row joins province, city, area and street with no separator.
        assertEquals("浙江省宁波市鄞州区中山路1号", text(row, R.id.tv_dz));
        // The editor's 默认 was left as it opened, so the row carries the default mark.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_mr).getVisibility());

        Activity pick = AppHost.launch(AddressListActivity.class, new Intent().putExtra("mtype", 1));
        RecyclerView pickRv = pick.findViewById(R.id.recyclerView);
        // With mtype 1 the list returns a tapped row instead of editing it. The wait also needs
        // the row's ll_dz, which the empty view lacks.
        assertTrue(AppHost.waitFor(() -> pickRv.getChildCount() > 0 && pickRv.getChildAt(0).findViewById(R.id.ll_dz) != null));
        pickRv.getChildAt(0).findViewById(R.id.ll_dz).performClick();
        assertTrue(pick.isFinishing());
        // The result carries code 10011 with username, city and street as extras, the same result
        // RedeemTest hands to its confirm screen.
        assertEquals(10011, shadowOf(pick).getResultCode());
        Intent chosen = shadowOf(pick).getResultIntent();
        assertEquals("张三", chosen.getStringExtra("username"));
        assertEquals("宁波市", chosen.getStringExtra("city"));
        assertEquals("中山路1号", chosen.getStringExtra("street"));
    }

    /** Adds an address from the list's 新增地址, region 浙江省杭州市上城区; unticks 默认 unless asDefault. */
    private static void add(Activity main, String name, boolean asDefault) throws Exception {
        // Every address added here gets region 0, 0, 0, the same phone and the same street; only
        // the name differs.
        openList(main).getRootView().findViewById(R.id.tv_zjdz).performClick();
        Activity edit = AppHost.next();
        pickRegion(edit, 0, 0, 0);
        ((EditText) edit.findViewById(R.id.et_sjr)).setText(name);
        ((EditText) edit.findViewById(R.id.et_sjhm)).setText("13900100052");
        ((EditText) edit.findViewById(R.id.et_xxdz)).setText("文三路2号");
        // The editor opens with 默认 ticked, so one tap on iv_mr clears it.
        if (!asDefault) {
            tap(edit.findViewById(R.id.iv_mr));
        }
        tap(edit.findViewById(R.id.tv_baocun));
        assertTrue(AppHost.waitFor(edit::isFinishing));
    }

    /** The editor of row i of a freshly opened list. */
    private static Activity editRow(Activity main, int i) throws Exception {
        // iv_bj is the row's edit button; rows come from a fresh list, so i follows the current
        // order.
        openList(main).getChildAt(i).findViewById(R.id.iv_bj).performClick();
        return AppHost.next();
    }

    private static void assertRow(View row, String name, boolean isDefault) {
        assertEquals(name, text(row, R.id.tv_name));
        // Whether a row is the default is read only from the visibility of iv_mr.
        assertEquals(isDefault, row.findViewById(R.id.iv_mr).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDefaultComesFirstAndMovesWithEditsAndDeletes() throws Exception {
        Activity main = Session.login("13900100052");
        MeTabTest.openMeTab(main);
        add(main, "甲", true);
        add(main, "乙", false);
        RecyclerView rv = openList(main);
        // 甲 was saved as the default and 乙 was not, so 甲 is first.
        assertRow(rv.getChildAt(0), "甲", true);
        assertRow(rv.getChildAt(1), "乙", false);

        Activity edit = editRow(main, 1);
        assertEquals("乙", text(edit, R.id.et_sjr));
        assertEquals("杭州市", text(edit, R.id.et_dqs));
        // Ticking 默认 on 乙 moves the default: 乙 comes first with the mark, and 甲 loses it.
        tap(edit.findViewById(R.id.iv_mr));
        tap(edit.findViewById(R.id.tv_baocun));
        assertTrue(AppHost.waitFor(edit::isFinishing));
        rv = openList(main);
        assertRow(rv.getChildAt(0), "乙", true);
        assertRow(rv.getChildAt(1), "甲", false);

        // Row 0 is now 乙; tv_sc deletes it from the editor, which then finishes.
        edit = editRow(main, 0);
        tap(edit.findViewById(R.id.tv_sc));
        assertTrue(AppHost.waitFor(edit::isFinishing));
        rv = openList(main);
        // After the default is deleted, the one address left, 甲, is shown as the default.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertRow(rv.getChildAt(0), "甲", true);
    }
}
