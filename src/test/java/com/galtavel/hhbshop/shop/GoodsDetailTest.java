/*
 * Drives the shop product detail screen, opening it each time through the shared detail helper
 * after a fresh AppHost.prepare. One test reads the price fields and waits for the two pager pages
 * to fill their lists. Another logs in with Session.login, toggles the favourite icon, adds to the
 * cart and follows the buy button to OrderAddActivity. The last stays logged out and checks that
 * the cart refuses, that buying leads to LoginActivity, and that sharing fails without WeChat
 * installed.
 */
package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Session;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddActivity;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.shop.Screens.addToCart;
import static com.galtavel.hhbshop.shop.Screens.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop item detail (type 商品): what it shows, favourite, cart, buy, and the not-logged-in branches. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    private static int icon(Activity a, int id) {
        // Robolectric's shadow reports the resource id the drawable was built from, so the
        // favourite state is compared to R.drawable ids rather than to Drawable objects; the cast
        // fails if id is not an ImageView.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheProductItsPicturesAndComments() throws Exception {
        Activity detail = detail("204");
        assertEquals("保温杯 500ml", text(detail, R.id.tv_title));
        assertEquals("原价￥128.00", text(detail, R.id.tv_yj));
        assertEquals("￥99.00", text(detail, R.id.tv_zx));
        assertTrue(text(detail, R.id.tv_yq).startsWith("已售"));
        assertEquals("商品详情", text(detail, R.id.base_title_tv));

        ViewPager pager = detail.findViewById(R.id.viewPager);
        // The adapter's getItem reaches the pager's fragments: page 0 holds the picture list and
        // page 1 the comments.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView pictures = pages.getItem(0).getView().findViewById(R.id.recyclerView);
        // Both lists fill asynchronously, so the counts are awaited rather than read at once;
        // product 204 has exactly one picture.
        assertTrue(AppHost.waitFor(() -> pictures.getAdapter().getItemCount() == 1));
        RecyclerView comments = pages.getItem(1).getView().findViewById(R.id.recyclerView2);
        assertTrue(AppHost.waitFor(() -> comments.getAdapter().getItemCount() > 0));
    }

    @Test
    public void loggedInUserFavouritesAddsToCartAndBuys() throws Exception {
        Session.login("13900080001");
        Activity detail = detail("201");
        // dsc means not yet a favourite; a tap turns the icon to dysc once the call returns.
        assertEquals(R.drawable.dsc, icon(detail, R.id.iv_xgwc));
        tap(detail.findViewById(R.id.iv_xgwc));
        assertTrue(AppHost.waitFor(() -> icon(detail, R.id.iv_xgwc) == R.drawable.dysc));
        // A freshly opened detail of the same product also shows dysc, so the favourite outlives
        // this screen.
        assertEquals(R.drawable.dysc, icon(detail("201"), R.id.iv_xgwc));
        tap(detail.findViewById(R.id.iv_xgwc));
        assertTrue(AppHost.waitFor(() -> icon(detail, R.id.iv_xgwc) == R.drawable.dsc));

        assertEquals("已添加到购物车", addToCart(detail));

        tap(detail.findViewById(R.id.tv_ljgm));
        Activity confirm = AppHost.next();
        assertEquals(OrderAddActivity.class, confirm.getClass());
        assertEquals("201", confirm.getIntent().getStringExtra("ids"));
        // type 0 is read with a default of -1, so a missing extra cannot pass as 0.
        assertEquals(0, confirm.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void withoutLoginCartIsRefusedBuyLeadsToLoginAndShareFindsNoWeChat() throws Exception {
        Activity detail = detail("202");
        assertEquals("未登录，请先登录", addToCart(detail));

        // LOGIN is set true first and read back with default true, so the false seen after the
        // login screen opens proves the buy tap stored false.
        PreferenceUtils.putBoolean("LOGIN", true);
        tap(detail.findViewById(R.id.tv_ljgm));
        assertEquals(LoginActivity.class, AppHost.next().getClass());
        assertFalse(PreferenceUtils.getBoolean("LOGIN", true));

        // Cleared so that the wait below sees only the toast from the share tap.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.iv_sy));
        assertTrue(AppHost.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast())));
    }
}
