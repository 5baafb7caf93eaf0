/*
 * Shows recommended products in a two-column grid with pull-to-refresh and BaseQuickAdapter
 * paging. initData, onRefresh and onLoadMoreRequested each pass the swipe layout and the page
 * number mpage to the presenter, whose reply arrives in setData. Page 1 replaces the adapter data
 * and later pages append to it. isLoadErr links those calls: after a failed later page, the next
 * load-more asks for the same page again. Item taps open a goods detail screen through ARouter,
 * and the cart icon and search text open their own routes.
 */
package com.galtavel.hhbshop.ui.fragment.shop;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.bean.BuyTjBean;
import com.galtavel.hhbshop.ui.adapter.shop.ShopRecommendAdapter;
import com.galtavel.hhbshop.ui.contact.ShopRecommendContrat;
import com.galtavel.hhbshop.ui.presenter.ShopRecommendPresenter;
import com.galtavel.hhbshop.ui.weight.GovAffMatrixItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendFragment extends BaseFragment<ShopRecommendContrat.View, ShopRecommendPresenter> implements ShopRecommendContrat.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    @BindView(R.id.tv_ss)
    TextView tv_ss;


    private View view;
    private String tag = "ShoppTjFragment";
    private List<BuyTjBean> mList;
    private ShopRecommendAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private int lastVisibleItem;
    private int mpage = 1;
    private boolean isLoadErr = false;
    private boolean isLoading = false;

    @Override
    protected ShopRecommendPresenter createPresenter() {
        return new ShopRecommendPresenter(this);
    }

    @Override
    public void setPresenter(ShopRecommendContrat.Presenter presenter) {
        this.mPresente = (ShopRecommendPresenter) presenter;
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {

        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.colorAccent, R.color.colorAccent);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        // A two-span grid; the item decoration reads its orientation from this same manager.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GovAffMatrixItemDecoration(mLayoutManager.getOrientation(), 16, 14));
        // The list is handed to the adapter here; later pages go through setNewData and addData on
        // the adapter rather than through mList.
        mList = new ArrayList();

        mAdapter = new ShopRecommendAdapter(R.layout.fragment_recommend_layout_item, mList);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        // Load-more is switched off at setup.
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);

        // Tracks lastVisibleItem while scrolling; at idle, lastVisibleItem + 1 equals getItemCount
        // when the last item is visible, for example position 19 of 20 items.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem + 1 == mAdapter.getItemCount()) {

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {
        // The presenter receives the swipe layout along with the page number.
        mPresente.getData(mSwipeLayout, mpage);
    }

    @Override
    public void initClick() {
        ivGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/ShopCartActivity").navigation();
            }
        });
        tv_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search route is opened with a fixed type extra.
                ARouter.getInstance().build("/app/SearchActivity").withString("type", "推荐").navigation();

            }
        });
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes setData replace the grid instead of appending.
        mpage = 1;
        mPresente.getData(mSwipeLayout, mpage);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_recommend_layout;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }


    @Override
    public void setData(List<BuyTjBean> bs) {

        mSwipeLayout.setRefreshing(false);
        // On page 1 an empty list is ignored, so the previous grid stays; a null list on page 1
        // also only stops the spinner.
        if (bs != null) {
            isLoadErr = false;
            if (mpage == 1) {
                if (bs.size() > 0) {
                    mAdapter.setNewData(bs);
                    mAdapter.loadMoreComplete();
                }
            } else {
                if (bs.size() > 0) {
                    mAdapter.addData(bs);
                    mAdapter.loadMoreComplete();
                } else {
                    // An empty later page ends paging in the adapter.
                    mAdapter.loadMoreEnd();
                }
            }
        } else {
            if (mpage != 1) {
                // Recording the failure stops onLoadMoreRequested from advancing mpage, so a
                // failed page 3 is requested again as page 3.
                isLoadErr = true;
                mAdapter.loadMoreFail();
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        if (!isLoadErr) {
            mpage++;
        }
        mPresente.getData(mSwipeLayout, mpage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's product id is converted to a String, for example 42 becomes "42", and
        // sent with a fixed type extra to the goods detail route.
        ARouter.getInstance().build("/app/GoodsDetailActivity")
                .withString("id", "" +mAdapter.getData().get(position).getProductId())
                .withString("type", "商品")
                .navigation();
    }

}
