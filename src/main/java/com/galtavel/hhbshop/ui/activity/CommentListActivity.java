/*
 * Shows the products of one order, named by codeNo, in a list, and opens the comment screen for a
 * product that has not been rated yet. initView builds an empty list and hands it to
 * CommentListAdapter. initData and each onResume ask the presenter to load the order. setData
 * parses the JSON reply into bean and refills that same list object in place. Clicks read both
 * mList and bean, so they only act after a reply with status "200" has been parsed.
 */
package com.galtavel.hhbshop.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.CommentPBean;
import com.galtavel.hhbshop.ui.adapter.CommentListAdapter;
import com.galtavel.hhbshop.ui.contact.CommentListContrat;
import com.galtavel.hhbshop.ui.presenter.CommentListPresenter;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentListActivity extends BaseActivity<CommentListContrat.View, CommentListPresenter> implements CommentListContrat.View, CommentListAdapter.OnItemClickListener{
    @Autowired(name = "codeNo")
    String codeNo;

    @BindView(R.id.acl_rv)
    RecyclerView mRecyclerView;
    /**
     * setData clears and refills this list object rather than replacing it, then notifies the
     * adapter that received it in initView.
     */
    private List<CommentPBean.DataBean.ProductsBean> mList;
    private CommentListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the last reply that parsed with status "200". onItemClick reads the order id from it
     * and ignores clicks while it is still null.
     */
    CommentPBean bean;
    @Override
    public void initData() {
        // With no codeNo nothing is requested, and the list stays empty.
        if (!StringUtils.isEmpty(codeNo)) {
            mPresente.getData(codeNo);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "评价晒单");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mAdapter = new CommentListAdapter(this, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.acitivity_commentl;
    }

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public void setPresenter(CommentListContrat.Presenter presenter) {
        mPresente = (CommentListPresenter)presenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String text) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setData(String s) {
        try {
            JSONObject object = new JSONObject(s.toString());
            // Only the string "200" counts as success. A reply with any other status, or with no
            // status field, shows the failure toast and keeps the old rows.
            if (object.optString("status").equals("200")) {
                bean = JSONUtil.fromJson(s.toString(), CommentPBean.class);
                if (bean.data != null) {
                    // A missing or empty product list leaves the rows from an earlier load on
                    // screen rather than clearing them.
                    if (bean.data.products != null && bean.data.products.size() > 0) {
                        mList.clear();
                        mList.addAll(bean.data.products);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else{
                ToastUtils.showText(mContext, "获取订单失败");
            }
        }catch (Exception e){
            // A null reply, malformed JSON or any other exception while parsing or refreshing ends
            // in the same toast as a non-200 status.
            ToastUtils.showText(mContext, "获取订单失败");
        }
    }

    @Override
    public void setDataError() {
        ToastUtils.showText(this, "服务器数据异常!");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the acli_p_tv view are handled. Clicks on any other view id fall through
        // the switch and are ignored.
        switch (view.getId()){
            case R.id.acli_p_tv:
                if (bean != null) {
                    // A product not yet commented opens CommentActivity with the row's product id,
                    // title, image and price, the quantity, and the order id from bean. Price,
                    // quantity and order id are turned into strings by concatenation.
                    if (!mList.get(position).isComment) {
                        ARouter.getInstance().build("/app/CommentActivity").withInt("pid", mList.get(position).productId)
                                .withString("name", mList.get(position).title).withString("orderId", "" + bean.data.orderId)
                                .withString("src", mList.get(position).imgSrc).withString("yp", "" + mList.get(position).price)
                                .withString("num", "" + mList.get(position).productNum).navigation();
                    }else{
                        ToastUtils.showText(mContext, "该订单已评价过了！");
                    }
                }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the guarded load from initData, so the list is fetched again each time the
        // screen comes back to the foreground, for example after returning from CommentActivity.
        if (!StringUtils.isEmpty(codeNo)) {
            mPresente.getData(codeNo);
        }
    }
}
