/*
 * Shows a paged, pull-to-refresh list of free-gift products for one category, which three mutually
 * exclusive user-level checkboxes can filter. The page number (mpage), the level filter (vrId) and
 * classId are shared state. Refresh, checkbox taps and dataTransmission reset mpage to 1,
 * load-more advances it, and each path ends in getData, which asks the presenter for 10 items. The
 * presenter's answer arrives in setData, which replaces the list on page 1 and appends on later
 * pages, or in setError. setFin stops the refresh spinner.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.IndexDB;
import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.bean.IndexTopBean;
import com.galtavel.hhbshop.ui.adapter.FragmentFreeAdapter;
import com.galtavel.hhbshop.ui.contact.FreeDataContract;
import com.galtavel.hhbshop.ui.presenter.FreeDataPresenter;
import com.galtavel.hhbshop.ui.weight.CustomDialog2;
import com.galtavel.hhbshop.utils.JSONUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeDataFragment extends BaseFragment<FreeDataContract.View, FreeDataPresenter> implements  CompoundButton.OnCheckedChangeListener,
        FreeFragment.OnDataTransmissionListener, FreeDataContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Empty-state layout inflated in bindView, not the fragment's root view; setData installs it
     * when page 1 has no items.
     */
    private View view;
    /**
     * Read from the arguments in bindView; while it is null, getData sends no request.
     */
    private IndexFlBean.ClassifysBean mCategory = null;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.mrecyclerView)
    RecyclerView mRecyclerView;
    private FragmentFreeAdapter mAdapter;
    @BindView(R.id.ff_rb1)
    CheckBox ff_rb1;
    @BindView(R.id.ff_rb2)
    CheckBox ff_rb2;
    @BindView(R.id.ff_rb3)
    CheckBox ff_rb3;

    private LinearLayoutManager mLayoutManager;

    /**
     * Holds the most recently shown dialog; each showDialog call replaces it.
     */
    private CustomDialog2 dialog;
    //当前页
    private int mpage = 1;
    /**
     * Level filter set by the checkboxes: "0", "1" or "2" when a box is checked, and "" when it is
     * unchecked. It is null until the first tap and is passed to the presenter as it stands.
     */
    private String vrId;
    /**
     * Starts as the category id and is replaced whenever dataTransmission is called.
     */
    private String classId;

    private IndexDB mineJfBean;
    /**
     * True after a failed load of a page beyond the first, so the next load-more retries the same
     * page instead of skipping it. Any status "200" response clears it.
     */
    private boolean isLoadErr;

    /**
     * Each newInstance call overwrites this with the newest instance.
     */
    private static FreeDataFragment fragment;

    /**
     * The category goes in the fragment's arguments; bindView takes it, and classId from it, from
     * there.
     */
    public static FreeDataFragment newInstance(IndexFlBean.ClassifysBean category) {
        fragment = new FreeDataFragment();
        Bundle args = new Bundle(); // kept when the system recreates the fragment
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // getData sends nothing until bindView has set mCategory and classId.
        mpage = 1;
        getData();
    }

    @Override
    protected FreeDataPresenter createPresenter() {
        return new FreeDataPresenter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_free_data;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);
        // The spinner travels from 0 to 24dp below the top, converted to pixels for the screen
        // density, e.g. 72px at density 3.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));


        // The list starts empty; rows arrive only through setNewData and addData in setData.
        mAdapter = new FragmentFreeAdapter(R.layout.fragment_free_data_item, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEnableLoadMore(true);
        // Load-more is turned on and then off again if the items do not fill the RecyclerView;
        // when it is active, reaching the end calls onLoadMoreRequested.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The parent supplies layout params, but attachToRoot is false, so the view stays detached
        // until setEmptyView.
        this.view = inflater.inflate(R.layout.empty, (ViewGroup) mRecyclerView.getParent(), false);



        // Labels for regular, VIP and SVIP users, which onCheckedChanged maps to vrId "0", "1" and
        // "2".
        ff_rb1.setText("普通用户");
        ff_rb2.setText("VIP用户");
        ff_rb3.setText("SVIP用户");


        ff_rb1.setBackground(mContext.getResources().getDrawable(R.drawable.check_one_main));
        ff_rb2.setBackground(mContext.getResources().getDrawable(R.drawable.check_two_main));
        ff_rb3.setBackground(mContext.getResources().getDrawable(R.drawable.check_three_main));


        // Requires creation through newInstance, because the arguments are read without a null
        // check.
        mCategory = (IndexFlBean.ClassifysBean) getArguments().getSerializable("category");
        if(mCategory!=null) {
               // The id becomes a decimal string, e.g. 5 becomes "5".
               classId= ""+mCategory.getClassifyId();
        }

    }

    @Override
    public void initClick() {
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);
        ff_rb1.setOnCheckedChangeListener(this);
        ff_rb2.setOnCheckedChangeListener(this);
        ff_rb3.setOnCheckedChangeListener(this);
        
    }


    public void getData() {
        // Requests page mpage with page size 10, the current level filter and an empty final
        // argument; nothing is sent without a presenter, a category and a non-empty classId.
        if (mPresente != null && mCategory!=null && !StringUtils.isEmpty(classId)) {
              mPresente.getData(mpage, 10, vrId, ""+classId,"");
        }
    }


    @Override
    public void setPresenter(FreeDataContract.Presenter presenter) {
        // The presenter is cast, so any presenter that is not a FreeDataPresenter throws
        // ClassCastException here.
        mPresente = (FreeDataPresenter) presenter;
    }


    @Override
    public void setCateGoryData(IndexTopBean beans) {

    }

    @Override
    public void setCateFin() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Tapping the item itself always opens the product detail page, tagged with the
            // free-gift type label.
            case R.id.ffi_ll:
                ARouter.getInstance().build("/app/GoodsDetailActivity")
                        .withString("id", "" + mAdapter.getData().get(position).productId)
                        .withString("type", "免送商品")
                        .navigation();
                break;

            // Levels 0, 1 and 2 act the same way. If lock is false, the row's explain text appears
            // in a dialog; otherwise the detail page opens. Any other vrId does nothing.
            case R.id.ffi_ok_rl:
                if (mAdapter.getData().get(position).vrId == 0) {//普通用户
                    if (!mAdapter.getData().get(position).lock) {
                        showDialog(mAdapter.getData().get(position).explain);
                    } else {
                        ARouter.getInstance().build("/app/GoodsDetailActivity")
                                .withString("id", "" + mAdapter.getData().get(position).productId)
                                .withString("type", "免送商品")
                                .navigation();
                    }

                } else if (mAdapter.getData().get(position).vrId == 1) {//vip用户
                    if (!mAdapter.getData().get(position).lock) {
                        showDialog(mAdapter.getData().get(position).explain);
                    } else {
                        ARouter.getInstance().build("/app/GoodsDetailActivity")
                                .withString("id", "" + mAdapter.getData().get(position).productId)
                                .withString("type", "免送商品")
                                .navigation();
                    }
                } else if (mAdapter.getData().get(position).vrId == 2) {//svip用户
                    if (!mAdapter.getData().get(position).lock) {
                        showDialog(mAdapter.getData().get(position).explain);
                    } else {
                        ARouter.getInstance().build("/app/GoodsDetailActivity")
                                .withString("id", "" + mAdapter.getData().get(position).productId)
                                .withString("type", "免送商品")
                                .navigation();
                    }
                }

                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 3 fails, isLoadErr is true, mpage stays 3 and the request asks for page 3
        // again.
        if (!isLoadErr) {
            mpage ++;
        }
        getData();
    }

    private void showDialog(String dymsg) {
        // A new dialog is built on every call, and its views are looked up only after show().
        dialog = new CustomDialog2(getActivity(), R.layout.dialog_yisi, R.style.custom_dialog);
        dialog.setCancelable(true);
        dialog.show();
        TextView confim = dialog.findViewById(R.id.tv_zd);
        TextView cacn = dialog.findViewById(R.id.tv_qx);

        confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog before routing to the user-level page; cancel only
                // closes it.
                dialog.dismiss();
                ARouter.getInstance().build("/app/UserLxActivity")
                        .navigation();
            }
        });
        cacn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tv = dialog.findViewById(R.id.dy_text);
        tv.setText(dymsg);

    }

    @Override
    public void setData(String data) {
        JSONObject object = null;
        try {
            object = new JSONObject(data.toString());
            // The status is compared as a string; a missing status gives "" and counts as a
            // failure.
            String mstatus = object.optString("status");
            if (mstatus.equals("200")) {
                mineJfBean = JSONUtil.fromJson(data.toString(), IndexDB.class);
                if (mpage == 1) {
                    // On page 1, a non-empty list replaces the rows; a missing or empty list
                    // clears them and shows the empty view.
                    if (mineJfBean.data != null && mineJfBean.data.size() > 0) {
                        Log.e("cccccc","ccccccc");
                        mAdapter.setNewData(mineJfBean.data);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(view);
                    }

                } else {
                    if (mineJfBean.data == null) { // a page past the last comes without a list
                        mineJfBean.data = new ArrayList<>();
                    }
                    mAdapter.addData(mineJfBean.data);
                    // An empty later page calls loadMoreEnd, which ends further load-more
                    // requests. A non-empty one calls loadMoreComplete and readies the next.
                    if (mineJfBean.data.size() > 0) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
                isLoadErr = false;
            } else {
                // A non-200 status on page 1 changes nothing on screen; on later pages it is
                // treated like a failed load.
                if (mpage != 1) {
                    isLoadErr = true;
                    mAdapter.loadMoreFail();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable text takes the same path as a network failure.
            setError();
        }

    }

    @Override
    public void setError() {
        // Failures on later pages mark the footer for retry; a failure on page 1 shows a toast
        // instead.
        if (mpage != 1) {
            isLoadErr = true;
            mAdapter.loadMoreFail();
        } else {
            ToastUtils.showText(mContext, getString(R.string.error_message));
        }
    }

    @Override
    public void setFin() {
        // 网络请求返回
        if (mpage == 1) {
            mSwipeLayout.setRefreshing(false); // 加载完成，停止下拉刷新
        }
    }

    @Override
    public void onRefresh() {
        // isLoadErr is not reset here; the next successful response clears it.
        mpage = 1;
        getData();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isPressed blocks the setChecked(false) calls on the other boxes, which also fire this
        // listener, so only the user's own tap sends a request.
        if (compoundButton.isPressed()) {
            switch (compoundButton.getId()) {
                case R.id.ff_rb1:
                    mpage = 1;
                    // Example: tapping VIP checks it, unchecks the others, sets vrId "1" and
                    // reloads page 1. Tapping VIP again sets vrId to "".
                    if (isChecked) {
                        ff_rb2.setChecked(false);
                        ff_rb3.setChecked(false);
                        vrId = "0";
                    } else {
                        vrId = "";
                    }
                    getData();

                    break;
                case R.id.ff_rb2:
                    mpage = 1;
                    if (isChecked) {
                        ff_rb1.setChecked(false);
                        ff_rb3.setChecked(false);
                        vrId = "1";
                    } else {
                        vrId = "";
                    }
                    getData();

                    break;
                case R.id.ff_rb3:
                    mpage = 1;
                    if (isChecked) {
                        ff_rb1.setChecked(false);
                        ff_rb2.setChecked(false);
                        vrId = "2";
                    } else {
                        vrId = "";
                    }
                    getData();

                    break;
            }
        }

    }

    /**
     * Called through FreeFragment's listener interface. It replaces classId and reloads from page
     * 1, but getData still requires mCategory to be non-null.
     */
    @Override
    public void dataTransmission(String classId){
        mpage = 1;
        this.classId = classId;
        getData();
    }
}
