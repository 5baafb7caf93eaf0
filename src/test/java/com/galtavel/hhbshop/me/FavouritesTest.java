/*
 * Drives the favourites flow end to end under Robolectric. collect favourites a product by tapping
 * the star on its detail screen. openFavourites logs in, favourites product 101 in the free layout
 * and then 201 in the shop layout, and opens the favourites list from the Me tab. Both tests rely
 * on that fixed order, since the list is expected to show 201 above 101. Each test logs in with
 * its own phone number, so each sees only its own two favourites.
 */
package com.galtavel.hhbshop.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.goods.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: the list with its paging, opening a favourite, and managing / deleting them. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** Favourites a product from its detail screen, as a user taps the star (the free layout's or the shop's). */
    private static void collect(String id, boolean free) throws Exception {
        // The type extra picks the detail layout: "免送商品" for a free product, "商品" otherwise. free
        // also picks which star view is tapped below, iv_xgwc_1 or iv_xgwc.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("id", id).putExtra("type", free ? "免送商品" : "商品");
        Activity detail = AppHost.launch(GoodsDetailActivity.class, intent);
        // The star is tapped only once the title has text, that is, once the detail has been
        // filled.
        AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        ImageView star = detail.findViewById(free ? R.id.iv_xgwc_1 : R.id.iv_xgwc);
        star.performClick();
        // Success is read from the star's drawable switching to R.drawable.dysc; the assertion
        // fails if that switch never comes within the wait.
        assertTrue(AppHost.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.dysc));
    }

    /** Opens 我的收藏 from the Me tab and waits for its first page. */
    private static RecyclerView openFavourites(String phone, int count) throws Exception {
        Activity main = Session.login(phone);
        collect("101", true);
        collect("201", false);
        MeTabTest.openMeTab(main);
        main.findViewById(R.id.fm_sc_tv).performClick();
        RecyclerView rv = AppHost.next().findViewById(R.id.recyclerView);
        // count is the number of children to wait for: 3 in the paging test (two rows plus the
        // footer) and 2 in the manage test, which needs only the rows.
        assertTrue(AppHost.waitFor(() -> rv.getChildCount() >= count));
        return rv;
    }

    private static String title(RecyclerView rv, int i) {
        return text(rv.getChildAt(i), R.id.tv_title);
    }

    @Test
    public void favouritesArePagedAndOpenTheDetailOfTheirType() throws Exception {
        RecyclerView rv = openFavourites("13900100061", 3);
        assertEquals("洗面奶 120g", title(rv, 0));
        assertEquals("保湿面膜 5片装", title(rv, 1));
        // The third child is the load-more footer, a bare TextView rather than a row layout.
        TextView footer = (TextView) rv.getChildAt(2);
        assertTrue(AppHost.waitFor(() -> "没有更多数据了".contentEquals(footer.getText()))); // page 2 is empty

        // Expected id and type per row, in list order. Row 0 opens 201 as "商品" and row 1 opens 101
        // as "免送商品", so each favourite reopens in the layout it was collected from.
        String[][] opened = {{"201", "商品"}, {"101", "免送商品"}};
        for (int i = 0; i < 2; i++) {
            rv.getChildAt(i).findViewById(R.id.ifs_ll).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass reads the one its
            // own click started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(opened[i][0], started.getStringExtra("id"));
            assertEquals(opened[i][1], started.getStringExtra("type"));
        }
    }

    @Test
    public void manageSelectsAndDeletesFavourites() throws Exception {
        RecyclerView rv = openFavourites("13900100062", 2);
        Activity screen = (Activity) rv.getContext();
        tap(screen.findViewById(R.id.tv_gl));
        screen.findViewById(R.id.tv_dl).performClick();
        // With nothing selected, delete only shows this toast and both rows stay.
        assertEquals("请选择要删除收藏的商品", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(0).findViewById(R.id.ifs_ll).performClick();
        // In manage mode, tapping a row selects it instead of opening its detail, so no activity
        // is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.waitFor(() -> true);
        screen.findViewById(R.id.tv_dl).performClick();
        // After the first row is deleted, the adapter holds one row plus the footer (2 items), and
        // the former second row is now on top.
        assertTrue(AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2
                && "保湿面膜 5片装".equals(title(rv, 0))));

        // cb_sca selects every remaining row, so the next delete empties the list and the ll_qs
        // empty view appears.
        tap(screen.findViewById(R.id.cb_sca));
        screen.findViewById(R.id.tv_dl).performClick();
        View empty = screen.findViewById(R.id.ll_qs);
        assertTrue(AppHost.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("暂无商品", text(screen, R.id.tv_wz));
        assertEquals(0, rv.getAdapter().getItemCount()); // no row left, nor the footer
    }
}
