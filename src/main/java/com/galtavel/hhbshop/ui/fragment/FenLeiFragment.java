/*
 * Paged product list for one shop category tab, with pull-to-refresh and load-more. The fragment
 * arguments supply the tab position, the category id and a title. The first tab fetches in
 * onActivityCreated and the other tabs fetch on lazy load. Each fetch requests page mpage: page 1
 * replaces the list and later pages append. Refresh resets to page 1, and load-more advances the
 * page unless the last load failed. Requests carry a per-tab tag, so onDestroy cancels only this
 * tab's calls. Tapping an item opens its link in an installed app or in WebActivity.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseLazyFragment2;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.ScflBean;
import com.galtavel.hhbshop.ui.adapter.ScFenleiAdapter;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.utils.ApkUtils;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FenLeiFragment extends BaseLazyFragment2
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rl_qs)
    LinearLayout rlQs;
    private String tag = "FenLeiFragment";
    private View view;
    /**
     * Page of the current request, starting at 1; onRefresh resets it and onLoadMoreRequested
     * advances it.
     */
    private int mpage = 1;

    /**
     * Set when a later page fails, so the next load-more retries that same page instead of
     * skipping past it.
     */
    private boolean isLoadErr = false;


    private int mtypeId;
    private String mt;

    private List<ScflBean.DataBean.ProductsBean> mList;
    private int mpageSize = 10;
    private ScFenleiAdapter mAdapter;
    /**
     * Tab position from the arguments; position 0 loads in onActivityCreated, and any other
     * position loads in onLazyLoad.
     */
    private int frpostion;

    @Override
    public void onLazyLoad() {
        // the first tab loads itself in onActivityCreated
        if (frpostion != 0) {
            initViewData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shancfl, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before any fetch, because the request uses the category id and the tag
        // read from the arguments.
        initData();
        initview();
        //当前Fragment第一个
        if (frpostion == 0) {
            initViewData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment must be created with a Bundle
        // holding tag, SpID and title.
        frpostion = bundle.getInt("tag");
        LogUtils.i(tag, "mpostion=" + frpostion);
        // The per-position tag labels this tab's requests, so each category tab cancels only its
        // own calls.
        tag = "FenLeiFragment" + frpostion;
        mtypeId = bundle.getInt("SpID");
        mt = bundle.getString("title");
        LogUtils.i(tag, "mid=" + mtypeId + "---title=" + mt);
    }

    private void initview() {

        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        mSwipeLayout.setOnRefreshListener(this);
        // The refresh spinner ends 24 dp down, converted to pixels for the current screen density.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives mList while it is still null; rows reach it only through setNewData
        // and addData in the fetch callback.
        mAdapter = new ScFenleiAdapter(R.layout.item_activity_zq, mList);
        //设置加载监听
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
    }

    private void initViewData() {
        LogUtils.e(tag, "mtypeId=" + mtypeId);

        // Fixed page size of 10 per request; the tag lets onDestroy cancel the request.
        OkGo.<String>get("http://api.mall.example/api/tbk/gcp")
                .params("classifyId", mtypeId)
                .params("page", mpage)
                .params("pageSize", 10)
                .params("client", "android")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            // optString turns a numeric status into text as well, so both "200"
                            // and 200 in the JSON match.
                            if (jsonObject.optString("status").equals("200")) {
                                ScflBean bean = JSONUtil.fromJson(response.body().toString(), ScflBean.class);
                                LogUtils.e(tag, "mpage=" + mpage);
                                // Page 1 replaces the rows. An empty first page keeps the old rows
                                // and shows the empty-state view rlQs.
                                if (mpage == 1) {
                                    if (bean.data.products.size() > 0) {
                                        mAdapter.setNewData(bean.data.products);
                                        mAdapter.loadMoreComplete();
                                        rlQs.setVisibility(View.GONE);
                                    } else {
                                        rlQs.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    // Later pages are appended; an empty page marks the end of the
                                    // list, so the adapter stops asking for more.
                                    mAdapter.addData(bean.data.products);
                                    if (bean.data.products.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                // A successful response clears the error flag, so the next
                                // load-more advances the page again.
                                isLoadErr = false;
                            } else {
                                // A non-200 status on page 1 shows nothing; onFinish only stops
                                // the spinner.
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or bind failure, including a response that lacks the data
                            // or products fields, ends in a generic error toast.
                            ToastUtils.showText(Utils.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Example: page 3 fails, so isLoadErr becomes true and the footer shows
                        // the failure; the next load-more keeps mpage at 3 and asks for it again.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showText(getActivity(), getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Load-more is turned back on after every request, undoing the switch-off
                        // done in onRefresh.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under this tab's tag.
        OkGo.getInstance().cancelTag(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        mpage = 1;
        // Load-more stays off while the page-1 reload runs, so a footer request cannot overlap it;
        // onFinish turns it back on.
        mAdapter.setEnableLoadMore(false);
        initViewData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScflBean.DataBean.ProductsBean productsBean= mAdapter.getData().get(position);
        String clickUrl=productsBean.clickUrl;
        // If the app with this package is installed, the link is sent straight to it, and a
        // failure to start it is only printed; otherwise the link opens in WebActivity.
        if (ApkUtils.checkHasInstalledApp(getActivity(),"com.taobao.taobao")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(clickUrl));
                intent.setPackage("com.taobao.taobao");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WebActivity.startActivityA(getActivity(),  clickUrl, "");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.i(tag, "12");
        if (!isLoadErr)
            mpage++;
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
