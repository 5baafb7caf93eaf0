/*
 * Exercises SearchActivity from both entry points and its saved history. The search bar of
 * MainActivity opens it with type 免送 on the home tab and 推荐 on the shop tab (tab 1). The type
 * decides whether results are free goods or shop goods, and which detail type a result opens.
 * search() types a word, taps search and waits for the SwipeRefreshLayout to stop; history() reads
 * the history rows from the top. The tests show that a word is kept once, moves to the top when
 * used again, can be removed singly or all at once, and returns as a hot keyword on the next
 * opening.
 */
package com.galtavel.hhbshop.free;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavel.hhbshop.MainActivity;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.HotBean;
import com.galtavel.hhbshop.db.SearchHistory;
import com.galtavel.hhbshop.ui.activity.SearchActivity;
import com.galtavel.hhbshop.ui.goods.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static com.galtavel.hhbshop.Screens.row;
import static com.galtavel.hhbshop.Screens.tap;
import static com.galtavel.hhbshop.Screens.text;
import static com.galtavel.hhbshop.free.Screens.items;
import static com.galtavel.hhbshop.free.Screens.screen;
import static com.galtavel.hhbshop.free.Screens.started;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search (SearchActivity): free goods from the home tab, shop goods from the shop's recommend page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void searchFromHomeFindsFreeGoodsKeepsTheWordAndMakesItHot() throws Exception {
        Activity main = AppHost.launch(MainActivity.class, null);
        // tv_ss is the search bar; from the home tab the screen it opens carries type 免送.
        tap(main.findViewById(R.id.tv_ss));
        Activity search = AppHost.awaitNext();
        assertEquals("免送", search.getIntent().getStringExtra("type"));
        AppHost.settle();
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility()); // nothing kept yet

        RecyclerView results = search.findViewById(R.id.recyclerView3);
        search(search, "面膜");
        // One free item matches. Its row puts the original price and the sold count on two lines,
        // and ￥0.00 as the VIP price.
        AppHost.waitFor(() -> items(results).size() == 1);
        View found = row(results, 0);
        assertEquals("保湿面膜 5片装", text(found, R.id.tv_title));
        assertEquals("原价￥39.90\n已售120件", text(found, R.id.tv_jg));
        assertEquals("￥0.00", text(found, R.id.tv_vip_jg));
        // A result opens the detail as the home grid does: id 101, type 免送商品.
        tap(found);
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), screen(detail));
        assertEquals("101", detail.getStringExtra("id"));
        assertEquals("免送商品", detail.getStringExtra("type"));

        // Clearing the keyword empties the field and hides the results panel ll_search_finish,
        // which brings back the history, now holding 面膜.
        tap(search.findViewById(R.id.iv_del_key));
        assertEquals("", text(search, R.id.tv_title));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_finish).getVisibility());
        assertEquals(asList("面膜"), history(search));
        // Cancel finishes the search screen, so the next tap on tv_ss opens a fresh one.
        tap(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());

        tap(main.findViewById(R.id.tv_ss));
        Activity again = AppHost.awaitNext();
        RecyclerView hot = again.findViewById(R.id.recyclerView2);
        // Hot words load after opening. The word searched before is among them, and the history
        // block now shows.
        AppHost.waitFor(() -> !items(hot).isEmpty());
        List<String> words = new ArrayList<>();
        for (Object w : items(hot)) {
            words.add(((HotBean.DataBean) w).keyword);
        }
        assertTrue(words.contains("面膜"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void historyKeepsTheLatestWordFirstOnceAndRowsOrAllCanGo_anEmptySearchOnlyAsks() throws Exception {
        // Launched directly, with the type extra the home tab would pass.
        Activity search = AppHost.launch(SearchActivity.class, new Intent().putExtra("type", "免送"));
        // An empty word only toasts: no results panel opens and nothing is added to history.
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_finish).getVisibility());
        assertEquals(asList(), history(search));

        RecyclerView results = search.findViewById(R.id.recyclerView3);
        // Searching 牛奶, 饼干, then 牛奶 again adds no second row; the repeat moves 牛奶 to the top, so
        // history reads 牛奶, 饼干.
        search(search, "牛奶");
        search(search, "饼干");
        search(search, "牛奶");
        tap(search.findViewById(R.id.iv_del_key));
        assertEquals(asList("牛奶", "饼干"), history(search));

        RecyclerView rows = search.findViewById(R.id.recyclerView);
        // A history row fills the field with its word and searches it, which makes 饼干 the latest
        // and moves it to the top.
        tap(row(rows, 1)); // 饼干 again
        assertEquals("饼干", text(search, R.id.tv_title));
        AppHost.waitFor(() -> items(results).size() == 1 && text(row(results, 0), R.id.tv_title).equals("饼干礼盒"));
        tap(search.findViewById(R.id.iv_del_key));
        assertEquals(asList("饼干", "牛奶"), history(search));

        // iv_cancel on row 1, now 牛奶, removes only that word.
        tap(row(rows, 1).findViewById(R.id.iv_cancel));
        assertEquals(asList("饼干"), history(search));
        // iv_del_all hides the history block and also empties the stored SearchHistory, checked
        // straight through findAll.
        tap(search.findViewById(R.id.iv_del_all));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        assertTrue(SearchHistory.findAll(search).isEmpty());
    }

    @Test
    public void searchFromTheShopFindsShopGoods() throws Exception {
        Activity main = AppHost.launch(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AppHost.settle();
        tap(main.findViewById(R.id.tv_ss));
        Activity search = AppHost.awaitNext();
        assertEquals("推荐", search.getIntent().getStringExtra("type"));
        RecyclerView results = search.findViewById(R.id.recyclerView3);
        search(search, "洗面奶");
        AppHost.waitFor(() -> items(results).size() == 1);
        View found = row(results, 0);
        assertEquals("洗面奶 120g", text(found, R.id.tv_title));
        // Shop goods show their price in tv_vip_jg, and their detail opens with id 201 and type
        // 商品.
        assertEquals("￥39.90", text(found, R.id.tv_vip_jg));
        tap(found);
        Intent detail = started();
        assertEquals("201", detail.getStringExtra("id"));
        assertEquals("商品", detail.getStringExtra("type"));
    }

    /** Types the word and taps 搜索; the reply is awaited (the spinner stops). */
    private static void search(Activity search, String word) throws InterruptedException {
        ((EditText) search.findViewById(R.id.tv_title)).setText(word);
        tap(search.findViewById(R.id.tv_search));
        // Polls until swp stops refreshing, so the next call starts after the previous search has
        // finished.
        AppHost.waitFor(() -> !((SwipeRefreshLayout) search.findViewById(R.id.swp)).isRefreshing());
    }

    /** The history rows shown, top first. */
    private static List<String> history(Activity search) {
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        List<String> words = new ArrayList<>();
        // The count comes from the adapter, not from the laid-out children, so every kept word is
        // read.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            words.add(text(row(rows, i), R.id.tv_content));
        }
        return words;
    }
}
