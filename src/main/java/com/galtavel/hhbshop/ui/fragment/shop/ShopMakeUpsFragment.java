/*
 * Shows a makeup shop page as one RecyclerView fed by three lists (banners, categories and special
 * sections), all handed to a single ShopMakeUpAdapter. bindView must run before setData, because
 * it creates the lists and the adapter that setData refills. initData and onRefresh both ask the
 * presenter for page 1, and the presenter answers through setData. Click callbacks from the
 * adapter read back into the same lists by position. Banner and product links open in the Taobao
 * app when it is installed and in WebActivity otherwise, and a category opens FenLeiActivity.
 */
package com.galtavel.hhbshop.ui.fragment.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.bean.BuyShopBean;
import com.galtavel.hhbshop.ui.activity.FenLeiActivity;
import com.galtavel.hhbshop.ui.adapter.shop.ShopMakeUpAdapter;
import com.galtavel.hhbshop.ui.contact.ShopMakeUpContrat;
import com.galtavel.hhbshop.ui.presenter.ShopMakeUpPresenter;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.utils.ApkUtils;
import com.galtavel.hhbshop.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMakeUpsFragment extends BaseFragment<ShopMakeUpContrat.View, ShopMakeUpPresenter> implements ShopMakeUpContrat.View, ShopMakeUpAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;

    private View view;
    private String tag = "ShoppFragment";
    private ShopMakeUpAdapter mAdapter;
    private  List<BuyShopBean.SpecialBean> mList;
    private List<BuyShopBean.BannersBean> mImagelist;
    private List<BuyShopBean.ClassifysBean> mClassList;
    private LinearLayoutManager mLayoutManager;
    private int lastVisibleItem;
    /**
     * Page number sent to the presenter; nothing in this class increments it, so every request
     * shown asks for page 1.
     */
    private int mpage=1;
    @Override
    protected ShopMakeUpPresenter createPresenter() {
        return new ShopMakeUpPresenter(this);
    }

    @Override
    public void setPresenter(ShopMakeUpContrat.Presenter presenter) {
        this.mPresente = (ShopMakeUpPresenter) presenter;
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // The cart icon in the layout is hidden on this page.
        ivGwc.setVisibility(View.GONE);

        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner moves from 0 to 24dp below the top; applyDimension scales dp by screen
        // density, so on a 2.0 density screen the end offset is 48 pixels.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The three lists are created once here and passed to the adapter constructor; setData
        // later clears and refills these same objects rather than assigning new ones.
        mList=new ArrayList<>();
        mImagelist=new ArrayList<>();
        mClassList=new ArrayList<>();
        mAdapter=new ShopMakeUpAdapter(getContext(),mImagelist,mClassList,mList);

        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Tracks the last visible position in lastVisibleItem while scrolling; at idle,
        // lastVisibleItem + 1 equals the item count when the final row is on screen, for example
        // position 9 of 10 items.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    if(lastVisibleItem+1==mAdapter.getItemCount()){
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //记录屏幕上最后一个可见item的position
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }
    @Override
    public void initData() {
        mPresente.getData(mpage);
    }

    @Override
    public void initClick() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets to the first page before asking again; the spinner is stopped in
        // setData.
        mpage=1;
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
        return R.layout.fragment_makeup_layout;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }


    @Override
    public void onBannerItemClick(BGABanner banner, int position) {
        // position indexes mImagelist directly, so it must match the banner order the adapter was
        // given.
        if (mImagelist!=null){
            if (ApkUtils.checkHasInstalledApp(mContext, "com.taobao.taobao")){
                String url = mImagelist.get(position).clickUrl;
                // If the external app cannot be started, the in-app web page opens instead.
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
                WebActivity.startActivityA(mContext, mImagelist.get(position).clickUrl,"");
            }

        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onflItemClick(View v, int parentPosition, int childPosition) {
        // Only childPosition picks the category; parentPosition is not used, and that category's
        // classifyId is passed on to FenLeiActivity.
        FenLeiActivity.startActivity(getActivity(),mClassList.get(childPosition).classifyId);
    }

    @Override
    public void onlsItemClick(View v, int position, int childPosition) {
        // Adapter position p maps to mList index p - 2, so the two rows before the special
        // sections are skipped; for example position 3 with child 1 reads
        // mList.get(1).products.get(1).
        LogUtils.e(tag,"url="+mList.get(position-2).products.get(childPosition).clickUrl);
        String url = mList.get(position-2).products.get(childPosition).clickUrl;
        //调淘宝客户端
        if (ApkUtils.checkHasInstalledApp(mContext, "com.taobao.taobao")){
            // The Intent targets the Taobao package with the product URL as data; any exception
            // from startActivity sends the same URL to WebActivity.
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
    }

    @Override
    public void setData(BuyShopBean mbean) {
        // The refresh spinner is stopped first, whatever the response holds.
        mSwipeLayout.setRefreshing(false);
        // Each list is replaced only when the response has entries for it, so an empty banners,
        // classifys or special list leaves the previous content on screen; one
        // notifyDataSetChanged then redraws all rows.
        if (mbean.banners.size()>0){
            mImagelist.clear();
            mImagelist.addAll(mbean.banners);
        }
        if (mbean.classifys.size()>0){
            mClassList.clear();
            mClassList.addAll(mbean.classifys);
        }
        if (mbean.special.size()>0){
            mList.clear();
            mList.addAll(mbean.special);
        }
        mAdapter.notifyDataSetChanged();

    }
}
