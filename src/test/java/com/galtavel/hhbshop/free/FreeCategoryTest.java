/*
 * Drives the free category page through the running app under Robolectric: a category on the home
 * tab opens IndexFlActivity, whose goods list, category strip and banner are checked, then its
 * sales sort, tier filter, category switch and item taps. The second test holds a page-2 reply
 * with Replies so that it lands after the same category is tapped again. It then checks that the
 * list ends with only the three goods 101, 104 and 108. ids reads the product ids off the list for
 * the order checks.
 */
package com.galtavel.hhbshop.free;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Replies;
import com.galtavel.hhbshop.bean.IndexDB;
import com.galtavel.hhbshop.ui.activity.IndexFlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import host.AppHost;

import static com.galtavel.hhbshop.Screens.row;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.free.Screens.dialogWith;
import static com.galtavel.hhbshop.free.Screens.items;
import static com.galtavel.hhbshop.free.Screens.press;
import static com.galtavel.hhbshop.free.Screens.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The free category page (IndexFlActivity), opened from a category on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class FreeCategoryTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void categoryPageListsItsGoodsWithTheChosenSortAndTier() throws Exception {
        Activity main = AppHost.launch(MainActivity.class, null);
        RecyclerView categories = main.findViewById(R.id.rl_fl);
        // The home tab fills its categories from a reply, so the test waits for all four rows
        // before tapping one.
        AppHost.waitFor(() -> categories.getAdapter().getItemCount() == 4);
        tap(row(categories, 2)); // 日用
        Activity page = AppHost.awaitNext();
        assertEquals(IndexFlActivity.class, page.getClass());
        RecyclerView list = page.findViewById(R.id.mrecyclerView);
        AppHost.waitFor(() -> items(list).size() == 3);
        RecyclerView strip = page.findViewById(R.id.ii_rv_c1);
        assertEquals(4, strip.getAdapter().getItemCount());
        // Position 2 matches the category tapped on the home tab, so its marker view in the strip
        // is the one shown.
        assertEquals(View.VISIBLE, row(strip, 2).findViewById(R.id.iii_view).getVisibility()); // 日用 chosen
        BGABanner banner = page.findViewById(R.id.banner_guide_content);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(asList(103, 107, 111), ids(list));

        // waitFor's result is not checked here, so each wait is followed by an assertEquals that
        // fails if the order never came.
        tap(page.findViewById(R.id.ii_tv2)); // by sales, rising
        AppHost.waitFor(() -> ids(list).equals(asList(103, 111, 107)));
        assertEquals(asList(103, 111, 107), ids(list));
        tap(page.findViewById(R.id.ii_tv2)); // falling
        AppHost.waitFor(() -> ids(list).equals(asList(107, 111, 103)));
        assertEquals(asList(107, 111, 103), ids(list));

        // ii_tv3 opens the tier filter; with 普通用户 chosen, 103 drops out of the falling order 107,
        // 111, 103.
        tap(page.findViewById(R.id.ii_tv3));
        press(page.findViewById(R.id.ff_rb1)); // 普通用户: tier 0 only
        AppHost.waitFor(() -> ids(list).equals(asList(107, 111)));
        assertEquals(asList(107, 111), ids(list));
        // The sort and tier stay as chosen, so switching to 零食 lists its tier-0 goods in falling
        // sales order.
        tap(row(strip, 1).findViewById(R.id.iii_tv)); // 零食, same sort and tier
        AppHost.waitFor(() -> ids(list).equals(asList(106, 102, 109)));
        assertEquals(asList(106, 102, 109), ids(list));

        // 全部 clears the tier filter, so 零食 shows four goods and row 3 is the locked VIP item,
        // whose tap shows the invite dialog instead of opening a detail.
        press(page.findViewById(R.id.ff_rb0)); // 全部
        AppHost.waitFor(() -> ids(list).size() == 4);
        tap(row(list, 3).findViewById(R.id.ffi_ok_rl)); // 巧克力礼盒, VIP, locked
        assertEquals("邀请3位好友成为VIP即可解锁",
                text(dialogWith(R.id.tv_qx), R.id.dy_text));
        // Row 0 is still 106; its intent carries the id as a string and the 免送商品 type.
        tap(row(list, 0).findViewById(R.id.ffi_ok_rl)); // 纯牛奶, tier 0
        Intent detail = started();
        assertEquals("106", detail.getStringExtra("id"));
        assertEquals("免送商品", detail.getStringExtra("type"));
    }

    @Test
    public void tappingTheChosenCategoryAgainKeepsItsPagesInOrder() throws Exception {
        // Only the second page-2 request is held; the first page-2 load is answered at once.
        Replies replies = Replies.hold("/api/product/gmpta?page=2&", 2);
        Activity main = AppHost.launch(MainActivity.class, null);
        RecyclerView categories = main.findViewById(R.id.rl_fl);
        AppHost.waitFor(() -> categories.getAdapter().getItemCount() == 4);
        tap(row(categories, 0)); // 美妆
        Activity page = AppHost.awaitNext();
        RecyclerView list = page.findViewById(R.id.mrecyclerView);
        RecyclerView strip = page.findViewById(R.id.ii_rv_c1);
        AppHost.waitFor(() -> items(list).size() == 3);
        // Position 3 lies past the three goods, so scrolling there shows the footer, which asks
        // for the next page.
        row(list, 3); // the footer asks for page 2
        replies.awaitSent("/api/product/gmpta?page=2&", 1);
        // Waits until the first page-2 reply is handled, so the held request can only be the next
        // one.
        replies.settle();
        tap(row(strip, 0).findViewById(R.id.iii_tv)); // chosen by a tap: page 1 again
        AppHost.waitFor(() -> items(list).size() == 3);
        row(list, 3); // page 2 again, held
        replies.awaitSent("/api/product/gmpta?page=2&", 2);
        // Tapping again while page 2 is held starts a fresh page 1, and release lets the old
        // page-2 reply arrive after it.
        tap(row(strip, 0).findViewById(R.id.iii_tv)); // the same category once more
        replies.release();
        // The late page-2 reply must not be added, so the list holds exactly the three goods of
        // the fresh page 1.
        assertEquals(asList(101, 104, 108), ids(list));
    }

    /**
     * Product ids of the list's data items in display order, each item read as IndexDB.DataBean
     * with its productId string parsed to an int.
     */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items(list)) {
            ids.add(Integer.valueOf(((IndexDB.DataBean) item).productId));
        }
        return ids;
    }
}
