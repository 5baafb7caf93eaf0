/*
 * Shows the user's addresses in a pull-to-refresh list and lets the user add one, edit one or,
 * when opened with mtype 1, pick one. initView builds the list, adapter and empty view. onResume
 * calls onRefresh, which calls initData to fetch the addresses with OkGo and replace the adapter
 * data. Row taps arrive through onItemChildClick: the edit icon opens EditAddressActivity with the
 * row's fields, and in pick mode the address body returns the fields to the caller as a result.
 * The MVP view methods have empty bodies, so the loading happens in this activity.
 */
package com.galtavel.hhbshop.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.DizhiBean;
import com.galtavel.hhbshop.ui.address.edit_address.EditAddressActivity;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressListActivity extends BaseActivity<AddressListContact.View, AddressListPresenter> implements
        AddressListContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_zjdz)
    TextView tvZjdz;
    @BindView(R.id.ll_qs)
    LinearLayout llQs;
    private String tag = "MineShouHuoActivity";
    /**
     * Nothing in this class changes mpage from 1, so onError takes the toast branch and onFinish
     * stops the refresh indicator.
     */
    private int mpage = 1;
    private boolean isLoadErr = false;
    private List<DizhiBean.DataBean> mList;
    private MineDzAdapter mAdapter;
    private int mpageSize = 10;
    /**
     * Empty-state view, inflated once in initView and attached when the server returns no
     * addresses.
     */
    private View view;
    ImageView e_iv;
    TextView e_tv;
    /**
     * A value of 1 puts the list in pick mode. The Autowired injector reads the mtype extra into
     * this field and keeps 0 when the extra is absent.
     */
    @Autowired
    int mtype = 0;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ad_list;
    }

    @Override
    protected void setBundle(Bundle args) {

    }

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "收货地址");
        llQs.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(R.color.main_color, R.color.main_theme_color, R.color.main_color, R.color.main_theme_color);
        mSwipeLayout.setOnRefreshListener(this);
        // Sets the spinner's end offset to 24dp, converted to pixels for the screen density; at
        // density 3 the offset is 72px.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineDzAdapter(R.layout.item_activity_dizhi);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        // Inflated against the list's parent so it gets proper layout params, but not attached;
        // setEmptyView adds it later.
        view = getLayoutInflater().inflate(R.layout.empty, (ViewGroup) mRecyclerView.getParent(), false);
        e_iv = view.findViewById(R.id.e_iv);
        e_tv = view.findViewById(R.id.e_tv);
        e_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_shdz));
        e_tv.setText("暂无收货地址");
    }

    @Override
    public void initData() {
        // Each call replaces the whole list, so both pull-to-refresh and every onResume reload all
        // addresses.
        OkGo.<String>get("http://shop.example/api/address/guai")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            // The status field is compared as a string. Any value other than "200"
                            // leaves the list as it was, and a body that is not JSON throws into
                            // the catch, which shows the error toast.
                            if (jsonObject.optString("status").equals("200")) {
                                DizhiBean dizhiBean = JSONUtil.fromJson(response.body().toString(), DizhiBean.class);
                                LogUtils.e(tag, "mpage=" + mpage);
                                // A null data list throws here and ends in the catch branch with
                                // the error toast.
                                if (dizhiBean.data.size() > 0) {
                                    mAdapter.setNewData(dizhiBean.data);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // Clears the data before setting the empty view, so that zero
                                    // addresses show the empty view.
                                    mAdapter.setNewData(null);
                                    mAdapter.setEmptyView(view);
                                }
                                isLoadErr = false;
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(mContext, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Because mpage is 1, a failed load shows the network error toast and not
                        // the load-more failure footer.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showText(mContext, getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either success or error, so the refresh
                        // spinner stops in both cases.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected AddressListPresenter createPresenter() {

        return new AddressListPresenter(this);
    }

    @Override
    public void setPresenter(AddressListContact.Presenter presenter) {
        mPresente = (AddressListPresenter) presenter;
    }

    @Override
    public void initEvent() {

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
    public void setData() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows addresses added or changed in EditAddressActivity once
        // the user comes back.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @OnClick(R.id.tv_zjdz)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zjdz:
                // Opens EditAddressActivity through its one-argument starter with "0"; onResume
                // reloads the list when the user returns.
                EditAddressActivity.startActivity(mContext, "0");
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_dz:
                // when opened for picking, hand the chosen address back to the caller
                if (mtype == 1) {
                    // Each field of the chosen address goes back under its own extra name; the
                    // caller must match result code 10011 to read them.
                    DizhiBean.DataBean dataBean = mAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("province", dataBean.province);
                    intent.putExtra("city", dataBean.city);
                    intent.putExtra("area", dataBean.area);
                    intent.putExtra("street", dataBean.street);
                    intent.putExtra("mobile", dataBean.mobile);
                    intent.putExtra("addressId", dataBean.addressId);
                    intent.putExtra("username", dataBean.username);
                    setResult(10011, intent);
                    // finish does not return from this method, so the log line below still runs in
                    // pick mode.
                    finish();
                }
                LogUtils.e(tag, "选择地址");
                break;
            case R.id.iv_bj:
                DizhiBean.DataBean dataBean = mAdapter.getData().get(position);
                // Passes the row's id, name, phone, address parts and status to the editor.
                EditAddressActivity.startActivity(mContext, dataBean.addressId, dataBean.username, dataBean.mobile, dataBean.province, dataBean.city, dataBean.area, dataBean.street, dataBean.status);
                break;
        }
    }

}
