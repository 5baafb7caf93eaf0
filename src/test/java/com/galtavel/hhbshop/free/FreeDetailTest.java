/*
 * Exercises the free item detail through the running app. A logged-in user opens a home grid row
 * and checks the price texts, the picture list and the empty comment list. The user then sets and
 * clears the favourite across a reopen, tries to share with no WeChat installed, and redeems to
 * the order confirm screen. The second test sends a guest to login on redeem, and shows that a
 * locked VIP item's button opens a dialog leading to the invite screen. open and icon are the
 * shared steps: opening a detail once its title is filled, and reading the favourite icon's
 * resource.
 */
package com.galtavel.hhbshop.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddSongActivity;
import com.galtavel.hhbshop.ui.user.user_laxin.UserLxActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The free item detail (GoodsDetailActivity with type 免送商品), opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone's screen: the picture and comment pages get room
public class FreeDetailTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void detailShowsTheItemItsPicturesAndCommentsAndFavouritesSharesAndRedeems() throws Exception {
        // Session.login runs the SMS login and returns MainActivity, so the detail is opened as a
        // logged-in user.
        Activity main = Session.login("13900070031");
        Activity detail = open(main, 1);
        assertEquals("免送商品详情", text(detail, R.id.base_title_tv));
        assertEquals("￥0.00", text(detail, R.id.tv_zx));
        assertEquals("原价￥39.90", text(detail, R.id.tv_yj));
        assertEquals("已抢120件", text(detail, R.id.tv_yq));
        assertEquals("立即兑换", text(detail, R.id.tv_ljgm_1));
        RecyclerView pictures = detail.findViewById(R.id.recyclerView);
        // The pictures come from a reply; waitFor alone does not fail, so the count is asserted
        // after it.
        AppHost.waitFor(() -> pictures.getAdapter().getItemCount() == 1);
        assertEquals(1, pictures.getAdapter().getItemCount());
        RecyclerView comments = detail.findViewById(R.id.recyclerView2);
        // With no comments the list shows a single empty-state row.
        assertEquals("快来抢沙发吧", text(row(comments, 0), R.id.e_tv));

        tap(detail.findViewById(R.id.iv_xgwc_1));
        // dysc is the favourited icon and dsc the plain one; the icon changes only once the
        // server's reply is handled.
        AppHost.waitFor(() -> icon(detail) == R.drawable.dysc);
        assertEquals(R.drawable.dysc, icon(detail));
        detail.finish();
        // The reopened screen loads its state afresh, so the favourite icon here can only come
        // from the server.
        Activity again = open(main, 1); // the server keeps the favourite
        assertEquals(R.drawable.dysc, icon(again));
        tap(again.findViewById(R.id.iv_xgwc_1));
        AppHost.waitFor(() -> icon(again) == R.drawable.dsc);
        assertEquals(R.drawable.dsc, icon(again));

        // Cleared so that the wait below sees only a toast raised by this tap.
        ShadowToast.reset();
        tap(again.findViewById(R.id.iv_sy_1)); // the picture is fetched, then WeChat is looked for
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown while the picture is fetched has to be closed again when WeChat
        // is missing.
        assertFalse(((BaseActivity<?, ?>) again).dialog.isShowing());

        tap(again.findViewById(R.id.tv_ljgm_1));
        // The next started intent must be the order confirm screen, carrying the item id 101 as
        // mId.
        Intent confirm = started();
        assertEquals(OrderAddSongActivity.class.getName(), screen(confirm));
        assertEquals("101", confirm.getStringExtra("mId"));
    }

    @Test
    public void redeemAsksAGuestToLogInAndShowsALockedItemsWayToUnlock() throws Exception {
        Activity guest = AppHost.launch(MainActivity.class, null);
        // A guest has no session, so redeeming opens LoginActivity instead of the confirm screen.
        tap(open(guest, 1).findViewById(R.id.tv_ljgm_1));
        assertEquals(LoginActivity.class.getName(), screen(started()));
        // The default passed is true, so a false result means LOGIN is stored as false.
        assertFalse(PreferenceUtils.getBoolean("LOGIN", true));

        // Row 3 is a VIP item this user has not unlocked, so the price line shows the unlock rule
        // instead of a price.
        Activity locked = open(Session.login("13900070032"), 3); // 电动牙刷, VIP
        assertEquals("未解锁", text(locked, R.id.tv_ljgm_1));
        assertEquals("邀请3位好友成为VIP即可解锁", text(locked, R.id.tv_zx));
        tap(locked.findViewById(R.id.tv_ljgm_1));
        // The dialog is found by its tv_zd button, which leads to the invite screen.
        Dialog how = dialogWith(R.id.tv_zd);
        assertEquals("邀请好友解锁更多好货", text(how, R.id.dy_text));
        tap(how.findViewById(R.id.tv_zd));
        assertEquals(UserLxActivity.class.getName(), screen(started()));
    }

    /** Taps the body of grid row i on the home tab of main and waits for the detail it opens. */
    private static Activity open(Activity main, int i) throws InterruptedException {
        RecyclerView grid = main.findViewById(R.id.mrecyclerView);
        AppHost.waitFor(() -> items(grid).size() >= i);
        // The tap goes to the row body ffi_ll, which opens the detail.
        tap(row(grid, i).findViewById(R.id.ffi_ll));
        Activity detail = AppHost.awaitNext();
        // The detail fills its title from a reply; returning only once it is set lets callers read
        // the loaded texts.
        AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        return detail;
    }

    private static int icon(Activity detail) {
        // Robolectric's shadow records which resource the drawable came from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_xgwc_1)).getDrawable()).getCreatedFromResId();
    }
}
