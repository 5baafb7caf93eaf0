/*
 * Opens MainActivity and selects its second bottom tab before each test, then drives the shop
 * tab's three pager pages, the FenLeiActivity category screen and WebActivity. page selects a
 * TabLayout tab and returns that page's RecyclerView once it has rows. pagesEnd waits for the
 * footer row that ends paging. assertWebPage checks that the next activity is WebActivity with an
 * empty title and the given address loaded. The last test holds back server replies to check that
 * a category's first page is shown only once.
 */
package com.galtavel.hhbshop.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.Replies;
import com.galtavel.hhbshop.ui.activity.FenLeiActivity;
import com.galtavel.hhbshop.ui.activity.SearchActivity;
import com.galtavel.hhbshop.ui.cart.ShopCartActivity;
import com.galtavel.hhbshop.ui.goods.GoodsDetailActivity;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.install;
import static com.galtavel.hhbshop.Screens.row;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab's three pages, the shop category page and the web page its Taobao links open. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    /**
     * Set anew by setUp for each test; page and the cart and search checks act on it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        main = AppHost.launch(MainActivity.class, null);
        // Tab index 1 of the bottom TabWidget is the shop tab that these tests use.
        tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
    }

    /** The page's list once it shows at least one row. */
    private RecyclerView page(int index) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(index).select();
        ViewPager pager = main.findViewById(R.id.fs_viewPager);
        // The pager adapter's getItem reaches the page fragment, whose view holds the list.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0));
        return list;
    }

    /** Waits for the footer of list to say there are no more pages (page 2 came back empty). */
    private static void pagesEnd(RecyclerView list) throws InterruptedException {
        // The footer is the adapter's last item, a TextView; its text changes once a later page
        // comes back empty.
        assertTrue(AppHost.waitFor(() -> "没有更多数据了".equals(
                ((TextView) row(list, list.getAdapter().getItemCount() - 1)).getText().toString())));
    }

    /** The web page the app opened: its title and the address loaded in its WebView. */
    private static void assertWebPage(String url) {
        Activity web = AppHost.next();
        assertEquals(WebActivity.class, web.getClass());
        // Links opened from the shop pages carry no title, so the title bar is empty.
        assertEquals("", text(web, R.id.base_title_tv));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void recommendedGridPagesAndLeadsToDetailCartAndSearch() throws Exception {
        RecyclerView grid = page(0);
        View first = row(grid, 0);
        assertEquals("洗面奶 120g", text(first, R.id.tv_title));
        assertEquals("￥39.90", text(first, R.id.tv_vip_jg));
        pagesEnd(grid);
        // Worked number: the adapter counts the footer too, so an item count of 5 minus 1 gives
        // the 4 products loaded before paging ended.
        assertEquals(4, grid.getAdapter().getItemCount() - 1);

        // Row 1 is product 202; the detail opens with type "商品", the shop type.
        row(grid, 1).performClick();
        Activity detail = AppHost.next();
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        assertEquals("202", detail.getIntent().getStringExtra("id"));
        assertEquals("商品", detail.getIntent().getStringExtra("type"));

        main.findViewById(R.id.iv_gwc).performClick();
        assertEquals(ShopCartActivity.class, AppHost.next().getClass());
        main.findViewById(R.id.tv_ss).performClick();
        // Search is started as a plain intent, read from the application's shadow rather than
        // through AppHost.next, and carries type "推荐".
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("推荐", search.getStringExtra("type"));
    }

    @Test
    public void beautyPageOpensWebPageOrTaobaoAndCategories() throws Exception {
        RecyclerView list = page(1);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 2)); // banner, categories, specials
        // Row 2 is the specials section, a list nested in the page's row.
        RecyclerView special = row(list, 2).findViewById(R.id.rl_fl);
        assertEquals("防晒霜", text(row(special, 1), R.id.tv_title));
        row(special, 1).findViewById(R.id.ll_sp).performClick();
        // With no app installed for the link, the item opens in WebActivity.
        assertWebPage("http://item.taobao.example/304");

        // The banner's ViewPager is the first child of banner_guide_content; its first page opens
        // item 301.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 0)
                .findViewById(R.id.banner_guide_content)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertWebPage("http://item.taobao.example/301");

        // Once the com.taobao.taobao package is installed, the same kind of tap hands the link to
        // that package instead of WebActivity.
        install("com.taobao.taobao");
        row(special, 0).findViewById(R.id.ll_sp).performClick();
        Intent taobao = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.taobao.taobao", taobao.getPackage());
        assertEquals("http://item.taobao.example/301", taobao.getDataString());

        RecyclerView categories = row(list, 1).findViewById(R.id.rl_fl);
        // Category row 1 opens FenLeiActivity with ID "12".
        row(categories, 1).findViewById(R.id.ll_sp).performClick();
        Activity fenlei = AppHost.next();
        assertEquals(FenLeiActivity.class, fenlei.getClass());
        assertEquals("12", fenlei.getIntent().getStringExtra("ID"));
    }

    @Test
    public void otherPageListsTaobaoItemsAndPages() throws Exception {
        RecyclerView list = page(2);
        assertEquals("眼影盘", text(row(list, 1), R.id.tv_title));
        pagesEnd(list);
        row(list, 2).findViewById(R.id.ll_xq).performClick();
        assertWebPage("http://item.taobao.example/303");
        // The detail link opened only one screen.
        assertNull(AppHost.next());
    }

    @Test
    public void webPageRouteShowsTheAddressInAWebViewUnderTheTitle() {
        ARouter.getInstance().build("/app/WebActivity").withString("weburl", "https://m.baidu.com/s?wd=SF1")
                .withString("title", "快递100").navigation();
        Activity web = AppHost.next();
        assertEquals("快递100", text(web, R.id.base_title_tv));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://m.baidu.com/s?wd=SF1", shadowOf(view).getLastLoadedUrl());
        // The page sets a WebViewClient on the view, which keeps the loaded page inside the app's
        // WebView.
        assertTrue(shadowOf(view).getWebViewClient() != null);
    }

    @Test
    public void categoryPageShowsTheCategoriesAsTabsEachWithItsPagedList() throws Exception {
        RecyclerView categories = row(page(1), 1).findViewById(R.id.rl_fl);
        // Choosing category row 2 opens the category screen on its third tab: 3 tabs, current item
        // 2.
        row(categories, 2).findViewById(R.id.ll_sp).performClick();
        Activity fenlei = AppHost.next();
        ViewPager pager = fenlei.findViewById(R.id.viewpager);
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        RecyclerView items = pageList(pager, 2);
        assertEquals("洗发水 750ml", text(row(items, 0), R.id.tv_title));
        pagesEnd(items);

        // The indicator's tab views sit in its first child; tab 0 is "面部护理".
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fenlei.findViewById(R.id.pagerIndicator)).getChildAt(0);
        assertEquals("面部护理", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(0).performClick();
        items = pageList(pager, 0);
        // Row 1 of the first tab's list opens item 304 as a web page.
        row(items, 1).performClick();
        assertWebPage("http://item.taobao.example/304");
    }

    @Test
    public void categoryPageOpenedOnItsFirstTabListsEachItemOnce() throws Exception {
        // Were page 1 of the first tab asked for twice, the second reply would come after page 2.
        Replies replies = Replies.hold("/api/tbk/gcp?classifyId=11&page=1&", 2);
        RecyclerView categories = row(page(1), 1).findViewById(R.id.rl_fl);
        row(categories, 0).findViewById(R.id.ll_sp).performClick(); // 面部护理
        ViewPager pager = AppHost.next().findViewById(R.id.viewpager);
        // Page 2 must have been requested before the held page-1 replies are released, so that any
        // second page-1 reply would arrive after page 2.
        replies.awaitSent("/api/tbk/gcp?classifyId=11&page=2&", 1);
        replies.release();
        // Two items in the adapter's data means each item was added once, with no page repeated.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) pageList(pager, 0).getAdapter()).getData().size());
    }

    private static RecyclerView pageList(ViewPager pager, int index) throws InterruptedException {
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView()
                .findViewById(R.id.recyclerView);
        // Each tab's list fills asynchronously, so rows are awaited before the list is returned.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0));
        return list;
    }
}
