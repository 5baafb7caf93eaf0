/*
 * Shows a paged, pull-to-refresh list fetched from a collect endpoint, with a manage mode for
 * picking items and sending their ids to a cancel endpoint. initView builds the adapter and shares
 * mIsShow with it. initViewData fetches page mpage, replacing the list on page 1 and appending on
 * later pages. onRefresh resets to page 1, and onLoadMoreRequested advances mpage unless the last
 * load failed. A counter of page-1 requests drops replies overtaken by a newer refresh. The mode
 * field decides whether a row click opens a detail screen or toggles that row's isdele flag.
 */
package com.galtavel.hhbshop.ui.user.user_collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.BaseBean;
import com.galtavel.hhbshop.bean.ScSpBean;
import com.galtavel.hhbshop.bean.ShowBean;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the contract view and as the refresh, load-more, item-click and child-click listener,
 * registering itself for each of these in initView.
 */
public class UserCollectActivity extends BaseActivity<UserCollectContact.View, UserCollectPresenter>
        implements UserCollectContact.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_uc;
    }

    @Override
    protected void setBundle(Bundle savedInstanceState) {

    }

    @Override
    protected UserCollectPresenter createPresenter() {
        return null;
    }

    private View view;
    private ScSpAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private LinearLayoutManager mLayoutManager;
    /**
     * The list the adapter starts with; onRefresh clears it before reloading page 1.
     */
    private List<ScSpBean.DataBean> mList;
    @BindView(R.id.cb_sca)
    CheckBox checkbox;
    @BindView(R.id.tv_wc)
    TextView tvWc;
    @BindView(R.id.tv_dl)
    TextView tvDl;
    /**
     * Shared with the adapter: true in manage mode, so rows show their selection marker.
     */
    private ShowBean mIsShow;
    /**
     * Serves both as the log tag and as the OkGo request tag.
     */
    private String tag = "ScShpFragment";
    /**
     * Page number sent with the next fetch; the value 1 means a fresh load that replaces the list.
     */
    private int mpage = 1;
    /** Page-1 requests so far (see initViewData). */
    private int refreshes;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_wz)
    TextView tvWz;
    @BindView(R.id.ll_qs)
    LinearLayout llQs;
    /**
     * Set when a later page fails to load, so the next load-more retries that page instead of
     * skipping it.
     */
    private boolean isLoadErr = false;
    @BindView(R.id.tv_gl)
    TextView tvGl;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * The value "1" means normal mode and "2" means manage mode; the tv_wc and tv_gl clicks switch
     * between them.
     */
    private String mode = "1";

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "商品收藏");
        mIsShow = new ShowBean();
        // Starts in normal mode, with the row markers hidden.
        mIsShow.isShow = false;

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mLayoutManager = new LinearLayoutManager( this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        // The adapter keeps this mIsShow reference, so later changes take effect when rows are
        // rebound.
        mAdapter = new ScSpAdapter(R.layout.item_fragment_sc, mList, mIsShow);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Fetches page mpage with ten items per page and updates the list from the reply. The
     * callbacks read mpage when the reply arrives.
     */
    private void initViewData() {
        // A reply to a request made before the latest page-1 request is dropped.
        if (mpage == 1) {
            // Only page-1 requests advance the counter, so a later-page reply is dropped only if a
            // refresh started after it. Example: refresh A sets refreshes to 1 and refresh B sets
            // it to 2. A's reply carries 1 and is ignored; B's reply carries 2 and is applied.
            refreshes++;
        }
        // Captured for each request so its callbacks can compare it with the current counter.
        final int refresh = refreshes;
        OkGo.<String>get("http://shop.example/api/collect/gp")
                .params("page", mpage)
                .params("pageSize", 10)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (refresh != refreshes) return;
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject;
                            jsonObject = new JSONObject(response.body().toString());
                            // Only the status string "200" counts as success. On a later page any
                            // other status marks a load failure; on page 1 it changes nothing
                            // here.
                            if (jsonObject.optString("status").equals("200")) {
                                ScSpBean mLogBean = JSONUtil.fromJson(response.body().toString(), ScSpBean.class);
                                if (mpage == 1) {
                                    // A non-empty first page replaces the adapter data and hides
                                    // the empty-state panel. An empty first page clears the data
                                    // and shows the panel with its image and text.
                                    if (mLogBean.data.size()>0) {
                                        mSwipeLayout.setRefreshing(false);
                                        mAdapter.setNewData(mLogBean.data);
                                        mAdapter.loadMoreComplete();
                                        llQs.setVisibility(View.GONE);
                                    } else {
                                        mAdapter.setNewData(null);
                                        llQs.setVisibility(View.VISIBLE);
                                        ivBg.setImageResource(R.drawable.wusshangpin);
                                        tvWz.setText("暂无商品");
                                    }
                                } else {
                                    // Later pages are appended. An empty page calls loadMoreEnd,
                                    // which marks the end of paging.
                                    mAdapter.addData(mLogBean.data);
                                    if (mLogBean.data.size()>0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                // Clearing the flag lets the next load-more move on to the
                                // following page.
                                isLoadErr = false;
                            } else {
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON is handled like a non-200 status, so
                            // only later pages record a failure.
                            if (mpage != 1) {
                                isLoadErr = true;
                                mAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refresh != refreshes) return;
                        // On a network or HTTP error, a later page records a failure for retry,
                        // while page 1 shows a toast instead.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {

                            ToastUtils.showText(mContext, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A stale request leaves the spinner and the load-more state to the newer
                        // request.
                        if (refresh != refreshes) return;
                        // Turns load-more back on after onRefresh turned it off while page 1
                        // loaded.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }
    @Override
    public void initData() {
        initViewData();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void setPresenter(UserCollectContact.Presenter presenter) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        mpage = 1;
        // Load-more stays off until this request's onFinish turns it back on.
        mAdapter.setEnableLoadMore(false);
        mList.clear();
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ifs_ll:
                 if ("1".equals(mode)){//正常模式-查看商品
                     // Type 1 and any other type differ only in the label passed under the key
                     // "type".
                     if (mAdapter.getData().get(position).type ==1){
                         ARouter.getInstance().build("/app/GoodsDetailActivity").withString("id",""+mAdapter.getData().get(position).productId).withString("type","免送商品").navigation();
                     }else {
                         ARouter.getInstance().build("/app/GoodsDetailActivity").withString("id",""+mAdapter.getData().get(position).productId).withString("type","商品").navigation();
                     }
                 }else {//管理模式，选择删除
                     // Flips the row's selection. notifyDataSetChanged then rebinds every row so
                     // each marker matches its flag.
                     if (mAdapter.getData().get(position).isdele) {
                         mAdapter.getData().get(position).isdele = false;
                         LogUtils.e(tag, "1");
                     } else {
                         mAdapter.getData().get(position).isdele = true;
                         LogUtils.e(tag, "2");
                     }
                     mAdapter.notifyDataSetChanged();
                 }

                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 3 fails, so isLoadErr is true. This call then requests page 3 again, and a
        // successful reply clears the flag.
        if (!isLoadErr) {
            mpage++;
        }
        initViewData();
    }


    /**
     * Bound through the ButterKnife binding class, which gives each of these four views a
     * debouncing click listener.
     */
    @OnClick({R.id.cb_sca, R.id.tv_wc, R.id.tv_dl, R.id.tv_gl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_sca://全选

                // The checkbox's selected state, not its checked state, tracks select-all.
                // Selecting it marks every loaded row, and deselecting it clears every loaded row.
                if (checkbox.isSelected()) {
                    checkbox.setSelected(false);
                    deleteAllSelect("2");

                } else {
                    checkbox.setSelected(true);
                    deleteAllSelect("1");
                }

                break;
            case R.id.tv_wc://完成

                // Leaving manage mode hides the select-all and done controls and restores the
                // delete button's colors. It also shows the manage control and clears every
                // selection, so no stale marks carry into normal mode.
                mode = "1";
                checkbox.setVisibility(View.GONE);
                tvWc.setVisibility(View.GONE);
                tvDl.setTextColor(getResources().getColor(R.color.main_color));
                tvDl.setBackgroundResource(R.color.hb_background_color);
                tvGl.setVisibility(View.VISIBLE);
                mIsShow.isShow = false;
                checkbox.setSelected(false);
                deleteAllSelect("2");
                break;
            case R.id.tv_dl://删除

                // Joins the productId of every selected row with commas. Example: rows with ids 7
                // and 9 selected give "7,9". With none selected the string stays empty and a toast
                // is shown instead.
                String str = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag, "--" + i);
                    if (mAdapter.getData().get(i).isdele) {
                        if (TextUtils.isEmpty(str)) {
                            str = mAdapter.getData().get(i).productId;
                        } else {
                            str += "," + mAdapter.getData().get(i).productId;
                        }
                    }
                }

                if (!TextUtils.isEmpty(str)) {
                    LogUtils.e(tag, "要删除的 str=" + str);
                    deleteCollect(str);
                } else {
                    ToastUtils.showText(mContext, "请选择要删除收藏的商品");
                }
                break;


            case R.id.tv_gl://管理

                // Entering manage mode shows the selection controls and markers, with every row
                // deselected at the start.
                mode = "2";
                tvGl.setVisibility(View.GONE);
                checkbox.setVisibility(View.VISIBLE);
                tvWc.setVisibility(View.VISIBLE);
                tvDl.setTextColor(getResources().getColor(R.color.white));
                tvDl.setBackgroundResource(R.color.main_color);
                mIsShow.isShow = true;
                checkbox.setSelected(false);
                deleteAllSelect("2");
                break;
        }
    }

    /**
     * The value "1" selects every row now in the adapter, and any other value clears them all.
     * Rows loaded later are not touched.
     */
    private void deleteAllSelect(String type) {
        if ("1".equals(type)) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                LogUtils.e(tag, "--" + i);
                mAdapter.getData().get(i).isdele = true;
            }
        } else {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                LogUtils.e(tag, "--" + i);
                mAdapter.getData().get(i).isdele = false;
            }
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * Posts the comma-joined ids with type 2. A status of "200" reloads from page 1 through
     * onRefresh, and any other status shows the server's msg. An exception while parsing or
     * reading the status shows the generic error text.
     */
    private void deleteCollect(String delete_ids) {
        OkGo.<String>post("http://shop.example/api/collect/cancel")
                .params("ids", delete_ids)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            BaseBean mBaseBean = new Gson().fromJson(response.body().toString(), BaseBean.class);
                            if (mBaseBean.status.equals("200")) {
                                onRefresh();
                            } else {
                                ToastUtils.showText(mContext, mBaseBean.msg);
                            }
                        } catch (Exception e) {

                            ToastUtils.showText(mContext, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure shows the network error text and leaves the list
                        // unchanged.
                        ToastUtils.showText(mContext, getString(R.string.error_network));


                    }
                });
    }
}
