/*
 * Shows a paged product list using BaseQuickAdapter's load-more support. The presenter is asked
 * for a page through initData, onRefresh or onLoadMoreRequested, and it answers through setData.
 * setData replaces the list for page 1, appends for later pages, and tells the adapter whether
 * loading more completed, ended or failed. mpage and isLoadErr are shared between those calls: a
 * failed later page keeps mpage unchanged, so the next load-more retries it. Tapping an item's
 * ll_xq view opens its link in the Taobao app when installed, else in WebActivity.
 */
package com.galtavel.hhbshop.ui.fragment.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.bean.BuyTtBean;
import com.galtavel.hhbshop.ui.adapter.shop.QiTaAdapter;
import com.galtavel.hhbshop.ui.contact.ShopOtherContrat;
import com.galtavel.hhbshop.ui.presenter.ShopOtherPresenter;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.utils.ApkUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopOtherFragment extends BaseFragment<ShopOtherContrat.View, ShopOtherPresenter> implements ShopOtherContrat.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.ll_qs)
    LinearLayout llQs;
    @BindView(R.id.iv_qst)
    ImageView ivQst;
    @BindView(R.id.tv_qstitle)
    TextView tvQstitle;

    private View view;
    private String TAG = "QiTaFragment";
    private List<BuyTtBean.ProductsBean> mList;
    private QiTaAdapter mAdapter;
    /**
     * Current page; 1 means the first page, which setData treats as a replacement rather than an
     * append.
     */
    private int mpage = 1;
    /**
     * Set when a later page came back null; it stops onLoadMoreRequested from advancing mpage.
     */
    private boolean isLoadErr=false;
    private String uid;
    private int mpageSize = 10;
    private int mtype = 0;

    @Override
    protected ShopOtherPresenter createPresenter() {
        return new ShopOtherPresenter(this);
    }

    @Override
    public void setPresenter(ShopOtherContrat.Presenter presenter) {
        mPresente = (ShopOtherPresenter) presenter;
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Each fresh view starts again at the first page.
        mpage = 1;
        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new QiTaAdapter(R.layout.item_fragment_qita,mList);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more starts switched off here.
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(false);
        mList = new ArrayList<>();
    }

    @Override
    public void initData() {
        mList.clear();
        mPresente.getData(mpage);
    }


    @Override
    public void initClick() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_xq:
                // The item is read from the adapter's own data, which setData fills, so position
                // is an adapter position.
                String url = mAdapter.getData().get(position).clickUrl;
                if (ApkUtils.checkHasInstalledApp(getActivity(), "com.taobao.taobao")){
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.setPackage("com.taobao.taobao");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        WebActivity.startActivityA(mContext, url,"");
                    }
                }else {
                    WebActivity.startActivityA(mContext, url,"");
                }
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 2 comes back null and isLoadErr becomes true, so the next request asks for
        // page 2 again instead of 3; a non-null response clears the flag.
        if (!isLoadErr){
            mpage++;
        }
        mPresente.getData(mpage);
    }

    @Override
    public void onRefresh() {
        // Refresh returns to page 1 so setData replaces the list instead of appending.
        mpage = 1;
        mList.clear();
        mPresente.getData(mpage);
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
        return R.layout.fragment_other_layout;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }

    @Override
    public void setData(BuyTtBean mbean) {
        mSwipeLayout.setRefreshing(false);
        // A null bean means no data for this request; on page 1 nothing else changes, while on a
        // later page the failure is recorded and reported to the adapter.
        if (mbean != null) {
            isLoadErr=false;
            if (mpage == 1) {
                if (mbean.products.size() > 0) {
                    mAdapter.setNewData(mbean.products);
                    mAdapter.loadMoreComplete();
                    llQs.setVisibility(View.GONE);
                } else {
                    llQs.setVisibility(View.VISIBLE);
                    tvQstitle.setText("暂无商品");
                }
            } else {
                if (mbean.products.size() > 0) {
                    mAdapter.addData(mbean.products);
                    mAdapter.loadMoreComplete();
                } else {
                    // An empty later page means there is nothing more to load.
                    mAdapter.loadMoreEnd();
                }

            }
        }else{
            if (mpage != 1) {
                isLoadErr=true;
                mAdapter.loadMoreFail();
            }
        }
    }
}
