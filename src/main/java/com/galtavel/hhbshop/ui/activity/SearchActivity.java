/*
 * Runs a goods search screen in two states: before a search it shows the saved history and hot
 * words, and after one it shows a paged result list. Every search path (keyboard search key,
 * search button, history tap, hot-word tap) goes through search, which saves the word, switches
 * the visible blocks and loads page 1. Paging shares key and mpage: load-more and pull-to-refresh
 * reuse key and change mpage before calling getSearchData. getSearchData picks one of two
 * endpoints by type, and its reply either replaces or appends to the list. On a failed reply,
 * loadFailed rolls mpage back or shows a toast.
 */
package com.galtavel.hhbshop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.HotBean;
import com.galtavel.hhbshop.bean.SearchRecommendBean;
import com.galtavel.hhbshop.db.SearchHistory;
import com.galtavel.hhbshop.ui.adapter.SearchRecommendAdapter;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods search. Before a search it shows the local history and the server's hot words; a search
 * lists matching goods, 10 a page, from the free-goods list (extra type "免送") or the shop list
 * (type "推荐"). Views are bound by SearchActivity_ViewBinding.
 */
@Route(path = "/app/SearchActivity")
public class SearchActivity extends BaseActivity {

    EditText tvTitle;
    LinearLayout llSousu;
    ImageView tCancel;
    LinearLayout llHead;
    TextView tvHistory;
    RecyclerView recyclerView;
    TextView tvHot;
    RecyclerView recyclerView2;
    LinearLayout llHistory;
    LinearLayout llHot;
    TextView tvSearch;
    ImageView ivDelKey;
    ImageView ivDelAll;
    RecyclerView recyclerView3;
    LinearLayout llSearchFinish;
    SwipeRefreshLayout swp;

    /** Log tag; requests are tagged with this activity so onDestroy can cancel them. */
    private String tag = "SearchActivity";
    /** "免送" searches free goods, "推荐" the shop's goods. */
    private String type;
    /**
     * The word the shown results belong to; it is set only by search, so refresh and load-more
     * keep querying the last searched word even if the box text has changed.
     */
    private String key = "";
    /**
     * One-based page number sent with each request; load-more raises it before the request, and
     * loadFailed lowers it again when a later page fails.
     */
    private int mpage = 1;
    private SearchAdapter mHistoryAdapter;
    private HotAdapter mHotAdapter;
    private SearchRecommendAdapter mAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        SGUtils.Show(false, getToolbar());
        // Any value other than "推荐", including a missing extra (null), sends searches to the
        // free-goods list and opens details as free goods.
        type = getIntent().getStringExtra("type");

        mHistoryAdapter = new SearchAdapter(R.layout.item_search_history, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mHistoryAdapter);

        mHotAdapter = new HotAdapter(R.layout.item_search_hot, new ArrayList<>());
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView2.setAdapter(mHotAdapter);

        mAdapter = new SearchRecommendAdapter(R.layout.item_search_recommend, new ArrayList<>());
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        showHistory();
        getHotData();
    }

    @Override
    public void initEvent() {
        tvTitle.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(tvTitle.getText().toString().trim());
                return true;
            }
            return false;
        });
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) ->
                search(mHistoryAdapter.getData().get(position).getContent()));
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_cancel) {
                // The row's cancel icon deletes that one entry from storage; the list is then
                // reloaded from storage rather than edited in place.
                SearchHistory.delete(this, mHistoryAdapter.getData().get(position).getContent());
                showHistory();
            }
        });
        mHotAdapter.setOnItemClickListener((adapter, view, position) ->
                search(mHotAdapter.getData().get(position).keyword));
        // The detail screen's type follows this screen's type: "推荐" opens it as shop goods ("商品"),
        // and every other type opens it as free goods ("免送商品").
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/app/GoodsDetailActivity")
                        .withString("id", "" + mAdapter.getData().get(position).getProductId())
                        .withString("type", "推荐".equals(type) ? "商品" : "免送商品")
                        .navigation());
        mAdapter.setOnLoadMoreListener(() -> {
            // The page number is raised before the request so that getSearchData asks for the next
            // page; if that page fails, loadFailed undoes this.
            mpage++;
            getSearchData();
        }, recyclerView3);
        swp.setOnRefreshListener(() -> {
            // A refresh reloads page 1, whose reply replaces the whole list instead of appending
            // to it.
            mpage = 1;
            getSearchData();
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                search(tvTitle.getText().toString().trim());
                break;
            case R.id.iv_del_key:
                // Clearing the key goes back to the history and hot words.
                tvTitle.setText("");
                llSearchFinish.setVisibility(View.GONE);
                llHot.setVisibility(View.VISIBLE);
                showHistory();
                break;
            case R.id.iv_del_all:
                SearchHistory.deleteAll(this);
                showHistory();
                break;
        }
    }

    /** Reloads the history list; the history block is hidden while there is none. */
    private void showHistory() {
        mHistoryAdapter.setNewData(SearchHistory.findAll(this));
        // Hidden when storage has no entries or while results are shown; callers must set
        // llSearchFinish's visibility before calling this, because the check reads it.
        llHistory.setVisibility(mHistoryAdapter.getData().isEmpty() || llSearchFinish.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
    }

    /** Saves the word to the history and shows the first page of its results. */
    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showText(mContext, "请输入搜索内容");
            return;
        }
        key = word;
        // Taps on history or hot words pass a word the box does not show yet; it is written into
        // the box with the cursor at its end. Typed searches already match and are left alone.
        if (!word.equals(tvTitle.getText().toString())) {
            tvTitle.setText(word);
            tvTitle.setSelection(word.length());
        }
        // Saved before the results block becomes visible; the showHistory call below then reloads
        // the list but keeps it hidden.
        new SearchHistory(word).save(this);
        llSearchFinish.setVisibility(View.VISIBLE);
        llHot.setVisibility(View.GONE);
        showHistory();
        mpage = 1;
        // Old results are cleared at once so that the previous search's goods do not stay on
        // screen while page 1 loads.
        mAdapter.setNewData(new ArrayList<>());
        swp.setRefreshing(true);
        getSearchData();
    }

    private void getHotData() {
        OkGo.<String>get("https://api.shop.example/api/search/hot")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HotBean hotBean = JSONUtil.fromJson(response.body(), HotBean.class);
                            // Hot words are replaced only on a "200" status with data; any other
                            // reply or parse error leaves the current list and only logs.
                            if ("200".equals(hotBean.status) && hotBean.data != null) {
                                mHotAdapter.setNewData(hotBean.data);
                            }
                        } catch (Exception e) {
                            LogUtils.e(tag, "hot=" + e);
                        }
                    }
                });
    }

    /** Page mpage of the goods whose title matches key, from the list of this screen's type. */
    private void getSearchData() {
        GetRequest<String> request;
        // The shop list is queried with type 0; the free-goods list gets empty vrId and
        // classifyId, so only the title narrows it.
        if ("推荐".equals(type)) {
            request = OkGo.<String>get("https://api.shop.example/api/product/get2")
                    .params("page", mpage)
                    .params("pageSize", 10)
                    .params("type", 0)
                    .params("title", key);
        } else {
            request = OkGo.<String>get("http://api.store.example/api/product/gmpta")
                    .params("page", mpage)
                    .params("pageSize", 10)
                    .params("vrId", "")
                    .params("classifyId", "")
                    .params("title", key);
        }
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "s=" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A non-"200" status goes to loadFailed with the server's msg field (empty
                    // when that field is absent).
                    if (jsonObject.optString("status").equals("200")) {
                        SearchRecommendBean bean = JSONUtil.fromJson(response.body(), SearchRecommendBean.class);
                        // Missing data counts as an empty page, so page 1 still gets the
                        // empty-result toast and paging stops.
                        if (bean.data == null) {
                            bean.data = new ArrayList<>();
                        }
                        if (mpage == 1) {
                            mAdapter.setNewData(bean.data);
                            if (bean.data.isEmpty()) {
                                ToastUtils.showText(mContext, "暂无相关商品");
                            }
                        } else {
                            mAdapter.addData(bean.data);
                        }
                        // A page shorter than the page size is taken as the last one: for example,
                        // 4 items on page 3 call loadMoreEnd, while exactly 10 allow another
                        // load-more.
                        if (bean.data.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        loadFailed(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // Reached when the body is not a JSON object at all.
                    loadFailed("服务器异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadFailed("网络异常");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the spinner started by search or
                // by a pull always stops.
                swp.setRefreshing(false);
            }
        });
    }

    /** A failed later page keeps its number, so the next load-more asks for it again. */
    private void loadFailed(String msg) {
        // For example, if page 3 fails, mpage goes back to 2 and the list shows a load-more
        // failure. If page 1 fails, there is nothing to roll back, so only the message is shown.
        if (mpage > 1) {
            mpage--;
            mAdapter.loadMoreFail();
        } else {
            ToastUtils.showText(mContext, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops replies from reaching views that unbinding has cleared.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
