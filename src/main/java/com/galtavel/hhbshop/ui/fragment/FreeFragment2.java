/*
 * Shows a product list as a two-column grid with swipe-to-refresh and load-more. The grid's
 * adapter carries a header view that holds an auto-playing image banner and a four-column category
 * grid. Each load has two steps: getData asks only for category and banner data, and setCateFin
 * then requests product page mpage, whose JSON string arrives in setData. The fields mpage and
 * isLoadErr are shared by the refresh, load-more and result callbacks: page 1 replaces the list
 * and later pages append to it. Taps on the search text, banners, categories and product items
 * open other screens through ARouter or activity starters.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.IndexDB;
import com.galtavel.hhbshop.bean.IndexTopBean;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.activity.IndexFlActivity;
import com.galtavel.hhbshop.ui.adapter.FragmentFreeAdapter2;
import com.galtavel.hhbshop.ui.adapter.index.IndexFlAdapter;
import com.galtavel.hhbshop.ui.contact.FreeDataContract;
import com.galtavel.hhbshop.ui.presenter.FreeDataPresenter;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.utils.IndexDia;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeFragment2 extends BaseFragment<FreeDataContract.View, FreeDataPresenter> implements FreeDataContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, IndexFlAdapter.OnItemClickListener, BGABanner.Delegate {
    @BindView(R.id.mrecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_ss)
    TextView tv_ss;
    /**
     * rlFl and mContentBanner live inside headerView, not in the fragment layout, so bindView
     * looks them up by hand instead of binding them by annotation.
     */
    RecyclerView rlFl;
    /**
     * Models behind mContentBanner. onBannerItemClick indexes this list by the banner position, so
     * it must keep the same order as the data passed to setData.
     */
    private List<IndexTopBean.DataBean.BannersBean> mBanners;
    BGABanner mContentBanner;
    private GridLayoutManager mLayoutManager;
    private GridLayoutManager mLayoutManagerCate;
    private FragmentFreeAdapter2 mAdapter;
    private IndexFlAdapter flAdapter;
    /**
     * Shared by reference with flAdapter. It is cleared and refilled in place, so the adapter sees
     * new items after notifyDataSetChanged.
     */
    private List<IndexTopBean.DataBean.ClassifysBean> mCategorys;

    /**
     * Product page number, starting at 1. Page 1 replaces the list and any higher page appends to
     * it. initData and onRefresh reset it to 1, and onLoadMoreRequested raises it.
     */
    private int mpage = 1;
    /**
     * Set when a later page fails, so the next load-more retries that page instead of skipping it.
     * For example, if page 3 fails, mpage stays 3 and the next request asks for page 3 again.
     */
    private boolean isLoadErr = false;
    private User user;
    private View headerView;

    @Override
    public int getContentLayout() {
        return R.layout.index_header2;
    }

    @Override
    protected FreeDataPresenter createPresenter() {
        return new FreeDataPresenter(this);
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Inflated without a parent because it is added to the adapter as a header at the end of
        // bindView, not to this layout.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.index_headertop, null);
        mCategorys = new ArrayList<>();
        mBanners = new ArrayList<>();
        mContentBanner = headerView.findViewById(R.id.banner_guide_content);
        rlFl = headerView.findViewById(R.id.rl_fl);
        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color,
                R.color.main_color);
        // Places the refresh spinner 24 dp from the top, converted to pixels for the current
        // screen density.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new FragmentFreeAdapter2(R.layout.fragment_free_data_item_shu, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEnableLoadMore(true);
        // Turns load-more off while the first page does not fill the screen, so a short list does
        // not trigger onLoadMoreRequested at once.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mLayoutManagerCate = new GridLayoutManager(getmContext(), 4);

        rlFl.setLayoutManager(mLayoutManagerCate);
        flAdapter = new IndexFlAdapter(mContext, mCategorys);
        rlFl.setAdapter(flAdapter);
        //轮播图
        mContentBanner.setAutoPlayAble(true);
        mContentBanner.setDelegate(this);
        // Each banner page loads its model's image with Glide and shows a thumbnail at one tenth
        // of the size first.
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, IndexTopBean.DataBean.BannersBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, IndexTopBean.DataBean.BannersBean model, int position) {
                Glide.with(banner.getContext())
                        .load(model.getImgUrl())
                        .thumbnail(0.1f)
                        .into(itemView);
            }
        });

        // The header is added only after its banner and category grid are set up.
        mAdapter.addHeaderView(headerView);
    }

    @Override
    public void initData() {

        // Shows this dialog on each initData until the preference flag is true; nothing in this
        // class writes the flag.
        if (!PreferenceUtils.getBoolean("YINSIYONGHU", false)) {
            IndexDia.showDialog2(mContext);
        }
        user = HbAplication.getInstance().getCurrentUser();
        // The invitation dialog appears only for a logged-in user whose invitation code is not
        // empty.
        if (user != null && !StringUtils.isEmpty(user.invitationCode)) {
            IndexDia.showdialog3(user.invitationCode, mContext, user);
        }
        mpage = 1;
        getData();

    }

    /**
     * Starts the two-step load, but only the category and banner request is made here; the product
     * page follows from setCateFin. Nothing happens while no presenter is set.
     */
    public void getData() {
        if (mPresente != null) {
            mPresente.getCateGoryData();
        }
    }

    @Override
    public void initClick() {
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        flAdapter.setmOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        tv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/SearchActivity").withString("type","免送").navigation();
            }
        });

    }

    @Override
    public void setPresenter(FreeDataContract.Presenter presenter) {
        // Replaces the presenter built by createPresenter. The cast throws if a different
        // Presenter implementation is passed.
        mPresente = (FreeDataPresenter) presenter;
    }


    private IndexDB mineJfBean;

    /**
     * Only status "200" counts as success. On page 1, a non-empty data list replaces the adapter's
     * items and a missing or empty one clears them. On later pages the items are appended, and an
     * empty page ends load-more. A non-200 reply on page 1 changes nothing; on a later page it
     * marks the load as failed so it can be retried. Unparseable JSON goes to setError.
     */
    @Override
    public void setData(String str) {

        try {
            if (new JSONObject(str.toString()).optString("status").equals("200")) {
                mineJfBean = JSONUtil.fromJson(str.toString(), IndexDB.class);
                if (mpage == 1) {
                    if (mineJfBean.data != null && mineJfBean.data.size() > 0) {
                        Log.e("cccccc", "ccccccc");
                        mAdapter.setNewData(mineJfBean.data);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(null);

                    }
                } else {
                    if (mineJfBean.data == null) { // a page past the last comes without a list
                        mineJfBean.data = new ArrayList<>();
                    }
                    mAdapter.addData(mineJfBean.data);
                    if (mineJfBean.data.size() > 0) {
                        mAdapter.loadMoreComplete();
                    } else {
                        // Ends load-more but keeps the rows already shown. For example, if page 4
                        // comes back empty, the rows from pages 1 to 3 stay and no further
                        // requests follow.
                        mAdapter.loadMoreEnd();
                    }

                }
                // Any successful parse clears the retry flag, so the next load-more moves on to
                // the next page.
                isLoadErr = false;
            } else {
                if (mpage != 1) {
                    isLoadErr = true;
                    mAdapter.loadMoreFail();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            setError();
        }


    }

    @Override
    public void setError() {
        if (mpage != 1) {
            isLoadErr = true;
            mAdapter.loadMoreFail();
        } else {
            ToastUtils.showText(mContext, getString(R.string.error_message));
        }
    }

    @Override
    public void setFin() {
        // Only page-1 loads use the swipe spinner; later pages show progress in the adapter's
        // load-more footer.
        if (mpage == 1 && mSwipeLayout != null) { // null once the fragment is destroyed
            mSwipeLayout.setRefreshing(false);
        }

    }

    /**
     * Categories and banners are updated separately, and a null list leaves the current content in
     * place. Any exception, for example from a response with no data object, is swallowed and
     * leaves both views unchanged.
     */
    @Override
    public void setCateGoryData(IndexTopBean bean) {
        if (bean != null) {
            try {
                if (bean.getData().getClassifys() != null) {
                    mCategorys.clear();
                    mCategorys.addAll(bean.getData().getClassifys());
                    flAdapter.notifyDataSetChanged();
                }
                if (bean.getData().getBanners() != null) {
                    mBanners.clear();
                    mBanners.addAll(bean.getData().getBanners());
                    mContentBanner.setData(mBanners, null);
                }
            } catch (Exception e) {

            }
        }


    }

    @Override
    public void setCateFin() {
        if (mPresente != null) {
            mPresente.getData(mpage, 10, "", "", "");
        }

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the result replaces the list. getData also reloads the categories
        // and banners.
        mpage = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 2 loads, mpage becomes 3. If page 3 failed, isLoadErr keeps
        // mpage at 3. Each load-more also refetches categories and banners before the page
        // request.
        if (!isLoadErr) {
            mpage++;
        }
        getData();
    }

    @Override
    public void onflItemClick(View view, int position) {
        if (mCategorys == null || mCategorys.size() == 0)
            return;
        // The position comes from flAdapter and indexes mCategorys directly; the category id is
        // passed as a string.
        IndexFlActivity.startActivity(getActivity(), mCategorys.get(position).getClassifyId() + "");
    }

    @Override
    public boolean isActive() {
        // Always returns false, whatever the fragment's state.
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
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        if (mBanners == null || mBanners.size() == 0) {
            return;
        }
        if (StringUtils.isEmpty(mBanners.get(position).getType() + ""))
            return;
        // Banner type 3 opens the banner's click URL in WebActivity. Any other type opens the
        // product detail screen for the banner's id.
        if (mBanners.get(position).getType() == 3) {
            WebActivity.startActivityA(mContext, mBanners.get(position).getClickUrl(), "");
        } else {
            ARouter.getInstance()
                    .build("/app/GoodsDetailActivity")
                    .withString("id", mBanners.get(position).getId() + "")
                    .withString("type", "免送商品")
                    .navigation();

        }


    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // A tap on ffi_ll always opens the product detail screen. On ffi_ok_rl, for vrId 0, 1 or
        // 2, the detail screen opens when the item's lock is true; otherwise its explain text is
        // shown in a dialog. Any other vrId does nothing.
        switch (view.getId()) {
            case R.id.ffi_ll:
                ARouter.getInstance()
                        .build("/app/GoodsDetailActivity")
                        .withString("id", mAdapter.getData().get(position).productId + "")
                        .withString("type", "免送商品")
                        .navigation();

                break;
            case R.id.ffi_ok_rl:
                if (mAdapter.getData().get(position).vrId == 0) {
                    if (!mAdapter.getData().get(position).lock) {
                        IndexDia.showDialog(mAdapter.getData().get(position).explain, mContext);
                    } else {
                        ARouter.getInstance()
                                .build("/app/GoodsDetailActivity")
                                .withString("id", mAdapter.getData().get(position).productId + "")
                                .withString("type", "免送商品")
                                .navigation();
                    }
                } else if (mAdapter.getData().get(position).vrId == 1) {
                    if (!mAdapter.getData().get(position).lock) {
                        IndexDia.showDialog(mAdapter.getData().get(position).explain, mContext);
                    } else {
                        ARouter.getInstance()
                                .build("/app/GoodsDetailActivity")
                                .withString("id", mAdapter.getData().get(position).productId + "")
                                .withString("type", "免送商品")
                                .navigation();
                    }
                } else if (mAdapter.getData().get(position).vrId == 2) {
                    if (!mAdapter.getData().get(position).lock) {
                        IndexDia.showDialog(mAdapter.getData().get(position).explain, mContext);
                    } else {
                        ARouter.getInstance()
                                .build("/app/GoodsDetailActivity")
                                .withString("id", mAdapter.getData().get(position).productId + "")
                                .withString("type", "免送商品")
                                .navigation();
                    }
                }
                break;
        }


    }


}
