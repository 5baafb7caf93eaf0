/*
 * Shows a product's detail images in a vertical list fed by an EventBus sticky event rather than
 * by a request. The image list arrives in onGetStickyEvent, passes through
 * GoodsPicPresenter.getData and comes back to setData, which refills mList in place for the
 * adapter built in bindView. The subscription lives between onStart and onStop.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.bean.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsPicFragment extends BaseFragment<GoodsPicContact.View, GoodsPicPresenter>
        implements GoodsPicContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    GoodsPicAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<GoodsDetailBean.ImgsBean.DetImgBean> mList;

    private String tag = "DdSFragment";
    private int mpage = 1;
    private boolean isLoadErr = false;

    private int type;
    private View view;
    private String mStatus = "";
    private boolean isWl = false;

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers the latest sticky image list at once, so mList and mAdapter from
        // bindView must already exist.
        EventBus.getDefault().register(this); //EvenBus注册
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this); //EvenBus解注册
    }

    @Override
    protected GoodsPicPresenter createPresenter() {
        return new GoodsPicPresenter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods_pic;
    }

    @Override
    public void setPresenter(GoodsPicContact.Presenter presenter) {
        mPresente = (GoodsPicPresenter) presenter;
    }

    /**
     * Being sticky and on the main thread, a list posted before this fragment started still
     * arrives and updates the adapter on the UI thread; since generics are erased, the
     * subscription matches on List alone.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(List<GoodsDetailBean.ImgsBean.DetImgBean> mlist) {
        mPresente.getData(mlist);
    }


    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);


        mList = new ArrayList<>();
        // The adapter keeps this same list object, so setData changes its contents rather than
        // replacing it.
        mAdapter = new GoodsPicAdapter(mList,mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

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
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {

    }

    @Override
    public void setData(List<GoodsDetailBean.ImgsBean.DetImgBean> mlist) {

        // Clearing first replaces the old images instead of appending to them; the full refresh
        // then redraws every row.
        mList.clear();
        mList.addAll(mlist);
        mAdapter.notifyDataSetChanged();

    }
}
