/*
 * Drives the free goods home tab inside MainActivity under Robolectric, checking what it shows and
 * where taps lead. Each test waits until the grid's adapter holds ten items before looking at
 * anything else. The first test logs in through Session and walks the entry dialogs, the banner,
 * the categories and the grid rows, whose lock decides whether a tap explains or opens the detail.
 * The second test enters as a guest, scrolls to the end to load more and pulls to refresh. The
 * free package's Screens helpers find dialogs by a view id they hold, read adapter data and take
 * the activity intents the app asked for.
 */
package com.galtavel.hhbshop.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.bean.IndexDB;
import com.galtavel.hhbshop.ui.goods.GoodsDetailActivity;
import com.galtavel.hhbshop.ui.user.user_laxin.UserLxActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.bingoogolapple.bgabanner.BGABanner;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The free goods home tab (FreeFragment2), the first tab of Main. */
@RunWith(RobolectricTestRunner.class)
public class FreeHomeTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void homeShowsDialogsBannersCategoriesAndTheGridWhoseLocksDecideTheTap() throws Exception {
        // Logging in with this number gives the home tab an invitation code; the guest test below
        // gets no invite dialog.
        Activity main = Session.login("13900070011");
        RecyclerView grid = main.findViewById(R.id.mrecyclerView);
        // The first page holds ten items, so reaching ten means the home data has arrived and the
        // entry dialogs can be looked up.
        AppHost.waitFor(() -> items(grid).size() == 10);

        // Two dialogs are shown on entry: the invite one, found by its copy button, and the
        // privacy one, found by tv_yhxy. The invite dialog is closed first.
        Dialog invite = dialogWith(R.id.tv_copy_tv);
        // The shown code must be FR, then digits, then GD, for example FR123GD.
        assertTrue(text(invite, R.id.dy_text).matches("FR\\d+GD"));
        tap(invite.findViewById(R.id.iv_close));
        Dialog privacy = dialogWith(R.id.tv_yhxy);
        assertTrue(privacy.isShowing());
        // Agreeing through tv_zd closes the privacy dialog and stores YINSIYONGHU as true; the
        // read defaults to false, so an unset key fails the check.
        tap(privacy.findViewById(R.id.tv_zd));
        assertFalse(privacy.isShowing());
        assertTrue(PreferenceUtils.getBoolean("YINSIYONGHU", false));

        BGABanner banner = main.findViewById(R.id.banner_guide_content);
        // The banner's first child is its ViewPager, whose adapter holds three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView categories = main.findViewById(R.id.rl_fl);
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("美妆", text(categories.getChildAt(0), R.id.tv_title));

        View free = row(grid, 1); // row 0 is the header
        assertEquals("保湿面膜 5片装", text(free, R.id.ffi_name_tv));
        assertEquals("新人专享", text(free, R.id.ffi_state_tv));
        assertEquals("领取", text(free, R.id.ffo_statu_tv));
        // The lock icon suoiv is hidden on the open row and visible on the VIP row, and the state
        // and status texts change with it.
        assertEquals(View.GONE, free.findViewById(R.id.suoiv).getVisibility());
        View locked = row(grid, 3);
        assertEquals("VIP专享", text(locked, R.id.ffi_state_tv));
        assertEquals("未解锁", text(locked, R.id.ffo_statu_tv));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.suoiv).getVisibility());

        // A locked row does not open the detail; its tap shows an explanation dialog, whose tv_zd
        // button starts UserLxActivity.
        tap(locked.findViewById(R.id.ffi_ok_rl));
        Dialog explain = dialogWith(R.id.tv_qx);
        assertEquals("邀请3位好友成为VIP即可解锁", text(explain, R.id.dy_text));
        tap(explain.findViewById(R.id.tv_zd));
        assertEquals(UserLxActivity.class.getName(), screen(started()));

        // The unlocked row starts GoodsDetailActivity with the item id and the 免送商品 type as string
        // extras.
        tap(row(grid, 1).findViewById(R.id.ffi_ok_rl));
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), screen(detail));
        assertEquals("101", detail.getStringExtra("id"));
        assertEquals("免送商品", detail.getStringExtra("type"));
    }

    @Test
    public void gridLoadsTheNextPagesAtItsEndAndPullToRefreshStartsOver() throws Exception {
        Activity main = AppHost.launch(MainActivity.class, null); // a guest, as after the guide
        RecyclerView grid = main.findViewById(R.id.mrecyclerView);
        AppHost.waitFor(() -> items(grid).size() == 10);
        // Pending work is let run and the count is checked again, which shows that page two waits
        // for scrolling rather than loading on its own.
        AppHost.settle();
        assertEquals(10, items(grid).size()); // the end is not in view yet
        assertTrue(dialogWith(R.id.tv_yhxy).isShowing());
        assertNull(dialogWith(R.id.tv_copy_tv)); // no invitation code, no invite dialog

        // footer() scrolls the last row into view, which triggers load-more; waitFor keeps calling
        // it until the footer reads the no-more text.
        AppHost.waitFor(() -> "没有更多数据了".equals(footer(grid))); // scrolled to the end
        // Ten items from page one plus two from page two make 12, the last at index 11.
        assertEquals(12, items(grid).size());
        assertEquals("巧克力礼盒", ((IndexDB.DataBean) items(grid).get(11)).title);

        // Bringing row 0 back into view returns the list to its top, where the pull-down gesture
        // starts.
        row(grid, 0);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // The spinner's animation (views animate only as frames are drawn) ends by calling the listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, and setAccessible lets the test read the app's listener and call
        // it itself.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh starts over: the list goes back to the ten items of page one and the spinner
        // stops.
        AppHost.waitFor(() -> items(grid).size() == 10 && !swipe.isRefreshing());
        assertEquals(10, items(grid).size());
        assertFalse(swipe.isRefreshing());
    }

    /** The text of the list's last row (the load-more footer), scrolled into view. */
    private static String footer(RecyclerView grid) {
        View v = row(grid, grid.getAdapter().getItemCount() - 1);
        // Any last row that is not a TextView gives an empty string, which never equals the end
        // text, so waitFor keeps polling.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The user's finger pulls the list down from its top. */
    private static void pullDown(View v) {
        // Every event shares t as its down time, and events are 20 ms apart: t, t+20, up to t+80.
        long t = SystemClock.uptimeMillis();
        // The y values climb from 100 to 700 at x 200. The first point is the press, the last the
        // release at 700, and the three between are moves, a drag of 600 pixels.
        int[] ys = {100, 150, 400, 700, 700};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE;
            // metaState is 0, and each event goes straight to the view passed in, here the
            // SwipeRefreshLayout.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 200, ys[i], 0));
        }
    }
}
