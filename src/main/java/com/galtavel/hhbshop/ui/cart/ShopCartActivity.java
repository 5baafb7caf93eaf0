/*
 * Shows the cart lines in a list, lets the user select lines for checkout or for deletion, and
 * changes line quantities. initData asks the presenter for the cart; setData appends the returned
 * lines to mList and setDataOk refreshes the list, footer and empty view. The isDelete flag
 * switches the footer between checkout and delete modes; selection lives on each line's isSelect,
 * and updateFootView recomputes the count and total from mList. Quantity taps go through the
 * presenter's add_del and come back through add_del_ok and add_del_fini, with isCLick blocking a
 * second request meanwhile. Checkout hands the selected product ids to OrderAddActivity, while
 * delete first asks for confirmation in a dialog.
 */
package com.galtavel.hhbshop.ui.cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.ShopCartBean;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddActivity;
import com.galtavel.hhbshop.ui.weight.CustomDialog2;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 购物车
 */
@Route(path = "/app/ShopCartActivity")
public class ShopCartActivity extends BaseActivity<ShopCartContact.View, ShopCartPresenter>
        implements ShopCartContact.View, ShopCartAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;
    @BindView(R.id.checkbox)
    CheckBox checkbox; //全选按钮
    @BindView(R.id.rl_all_select)
    RelativeLayout rlAllSelect; //全选布局
    @BindView(R.id.tv_manage)
    TextView tvManage; //管理
    @BindView(R.id.tv_price)
    TextView tvPrice; //总价
    @BindView(R.id.tv_accounts)
    TextView tvAccounts; //结算
    @BindView(R.id.rl_foot)
    RelativeLayout rlFoot; //底部栏
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty; //空数据

    /**
     * 定义变量
     */
    ShopCartAdapter mAdapter;
    /**
     * The same list instance is handed to ShopCartAdapter in initView, so it is only cleared and
     * refilled, never reassigned, and each change is followed by a notify call on the adapter.
     */
    List<ShopCartBean.DataBean> mList;
    /**
     * Rebuilt from mList on every tv_accounts click, in reverse list order.
     */
    List<ShopCartBean.DataBean> mSelectList;
    /**
     * Set by showDeleteDialog so the tv_save and tv_cancel cases in onClick can dismiss it.
     */
    private CustomDialog2 dialog;
    /**
     * false means checkout mode, true means delete mode; it decides which lines can be selected
     * and the footer button's text.
     */
    private boolean isDelete = false;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_cart;
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "购物车");

        // Both lists must exist before the adapter is built, because the adapter receives mList
        // itself.
        mList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        swp.setOnRefreshListener(this);
        swp.setColorScheme(R.color.main_color, R.color.main_theme_color, R.color.main_color, R.color.main_theme_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopCartAdapter(this, mList);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Only starts the request; lines arrive later through setData and setDataOk. onRefresh and
        // delok also call this after clearing mList.
        mPresente.getData();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(this);
    }


    @Override
    public void setPresenter(ShopCartContact.Presenter presenter) {
        // Any presenter that is not a ShopCartPresenter makes this cast throw ClassCastException.
        mPresente = (ShopCartPresenter) presenter;
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void setData(ShopCartBean bean) {
        // Appends without clearing, so every reload path clears mList first; otherwise lines would
        // appear twice.
        mList.addAll(bean.data);

    }

    @Override
    public void setDataOk() {
        // The footer is shown only when there is at least one line, and the empty view only when
        // there is none.
        if (mList.size() == 0) {
            rlFoot.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlFoot.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        // Stops the spinner started by a swipe in onRefresh.
        swp.setRefreshing(false);
    }


    @Override
    public void add_del_ok(int i, int delNum, ShopCartBean.DataBean item) {
        // num is stored as a String, so it is parsed, shifted by delNum and written back: "3" with
        // -1 becomes "2". A non-numeric num throws NumberFormatException.
        item.num = String.valueOf(Integer.valueOf(item.num) + delNum);
        mAdapter.notifyItemChanged(i);
        // Keeps the total in step when the changed line is selected.
        updateFootView();
    }

    /**
     * Set before each add_del request and cleared in add_del_fini; while it is true, +/- taps on
     * every line are ignored.
     */
    public boolean isCLick = false;

    @Override
    public void add_del_fini() {
        // Until this runs, all later quantity taps stay blocked.
        isCLick = false;
    }


    @Override
    public void delok() {
        // After a deletion the list is reloaded from scratch, and the footer is put back into
        // checkout mode with a zero total.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        initData();
        // The all-select state is kept in the checkbox's selected flag, not its checked state,
        // throughout this class.
        checkbox.setSelected(false);
        tvAccounts.setText("结算");
        tvPrice.setText("￥" + new DecimalFormat("0.00").format(0.00));
        checkbox.setSelected(false); //还原全选
        tvManage.setText("管理");
        tvAccounts.setText("结算");
        tvPrice.setVisibility(View.VISIBLE);
        isDelete = false;
    }


    @OnClick({R.id.rl_all_select, R.id.tv_manage, R.id.tv_accounts})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all_select:
                //全选按钮 顺带判断
                if (checkbox.isSelected()) {
                    checkbox.setSelected(false);
                    deleteAllSelect();
                } else {
                    checkbox.setSelected(true);
                    showAllSelect();
                }
                break;
            case R.id.tv_manage:
                // Switching modes clears every selection first, so lines picked for checkout are
                // not carried into delete mode, or the other way round.
                deleteAllSelect();
                checkbox.setSelected(false); //还原全选
                //当前是展示价格,进行管理转换,当前是管理索引换
                if (isDelete) {
                    tvManage.setText("管理");
                    tvAccounts.setText("结算");
                    tvPrice.setVisibility(View.VISIBLE);
                    isDelete = false;
                } else {
                    isDelete = true;
                    tvManage.setText("完成");
                    tvAccounts.setText("删除");
                    tvPrice.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_accounts:
                // The id strings are fields, so the tv_save case can later read the ids chosen
                // when the dialog opened.
                mSelectList.clear();
                productIds = "";
                carId = "";
                for (int i = mList.size() - 1; i >= 0; i--) {
                    ShopCartBean.DataBean item = mList.get(i);
                    //如果item项有选中
                    if (item.isSelect) {
                        mSelectList.add(item);
                        productIds += item.productId + ",";
                        carId += item.carId + ",";
                    }
                }

                //还没选中的判断
                if (isDelete) {
                    // An empty productIds means no line is selected.
                    if (!TextUtils.isEmpty(productIds)) {
                        LogUtils.e("删除", productIds.substring(0, productIds.length() - 1));
                        showDeleteDialog();
                    } else {
                        ToastUtils.showText(this, "还没选中商品");
                    }
                } else {
                    //判断非空
                    if (!TextUtils.isEmpty(productIds)) {
                        // "9,5," becomes "9,5" before it is passed on.
                        String ids = productIds.substring(0, productIds.length() - 1); //去掉末尾的逗号
                        LogUtils.e("结算", "id=" + ids);
                        OrderAddActivity.startActivity(this, ids, 1);
                    } else {
                        ToastUtils.showText(this, "还没选中商品");
                    }

                }
                break;
            // tv_save and tv_cancel belong to the delete dialog and are wired in showDeleteDialog,
            // not by @OnClick. The dialog only opens when productIds is non-empty, so substring
            // gets a valid range. Product ids are sent, not cart ids.
            case R.id.tv_save:
                mPresente.del(productIds.substring(0, productIds.length() - 1));
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Reset at the start of every tv_accounts click and rebuilt from the selected lines.
     */
    String productIds = "";
    String carId = "";

    //展示全选
    private void showAllSelect() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                ShopCartBean.DataBean item = mList.get(i);
                // only lines on sale (status 1) can be checked out; delete mode takes any line
                item.isSelect = isDelete || item.status == 1;
            }
            mAdapter.notifyDataSetChanged();
        }
        // Runs even on an empty list, so the footer still shows a count of 0 and ￥0.00.
        updateFootView();
    }


    //反选
    private void deleteAllSelect() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                ShopCartBean.DataBean item = mList.get(i);
                item.isSelect = false;

            }
            mAdapter.notifyDataSetChanged();
        }
        // Resets the footer to a count of 0 and ￥0.00.
        updateFootView();
    }


    @Override
    public void onItemClick(View v, int position) {
        // position indexes mList directly, since the adapter shows that same list.
        ShopCartBean.DataBean item = mList.get(position);
        switch (v.getId()) {
            case R.id.cbx:
                // In delete mode any line toggles; in checkout mode only status 1 toggles, and
                // other lines only clear the all-select flag. Selecting every line by hand does
                // not turn the all-select flag on.
                if (isDelete) {
                    if (item.isSelect) {
                        //相反,翻转,有就变成无
                        item.isSelect = false;
                        checkbox.setSelected(false);//同时全选按钮改变状态
                    } else {
                        item.isSelect = true;
                    }

                } else {
                    if (item.status == 1) {
                        if (item.isSelect) {
                            //相反,翻转,有就变成无
                            item.isSelect = false;
                            checkbox.setSelected(false);//同时全选按钮改变状态
                        } else {
                            item.isSelect = true;
                        }
                    } else {
                        checkbox.setSelected(false);
                    }
                }
                mAdapter.notifyItemChanged(position);
                updateFootView();
                break;
            case R.id.iv_jian:
                if (item.status == 1) {
                    // Minus works only above 1, so this button never takes a quantity below 1.
                    if (Integer.valueOf(item.num) > 1) {
                        if (!isCLick) {
                            isCLick = true;
                            mPresente.add_del(item.productId, -1, position, item);
                        }
                    }
                }
                break;
            case R.id.iv_jia:
                if (item.status == 1) {
                    if (!isCLick) {
                        isCLick = true;
                        // The quantity changes on screen only when add_del_ok is called back with
                        // this position and item.
                        mPresente.add_del(item.productId, 1, position, item);

                    }
                }
                break;
            case R.id.iv_img:
                // Opens the product detail for any status except -1, passing productId as "id".
                if (item.status != -1) {
                    ARouter.getInstance().build("/app/GoodsDetailActivity").withString("id", item.productId).navigation();
                }
                break;
        }

    }

    /**
     * 更新底部价格
     */
    private void updateFootView() {
        // n counts selected lines, not units, while m sums vipPrice × num. For example, lines
        // ("12.50", 2) and ("3.00", 1) give n=2 and m=28.0, shown as "结算(2)" and "￥28.00".
        int n = 0; //合计的数量
        double m = 0; //总价格
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect) {
                n = n + 1;
                m = m + Double.valueOf(mList.get(i).vipPrice) * Integer.valueOf(mList.get(i).num);
            }
        }
        if (isDelete) {
            tvAccounts.setText("删除" + "(" + n + ")");
        } else {
            tvAccounts.setText("结算" + "(" + n + ")");
        }
        // DecimalFormat "0.00" always prints two decimals.
        tvPrice.setText("￥" + new DecimalFormat("0.00").format(m));
    }

    @Override
    public void onRefresh() {
        // Cleared first because setData appends.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        initData();
    }

    /**
     * 弹窗
     */
    private void showDeleteDialog() {
        // A new dialog is built on each call, and the field keeps only the latest one.
        dialog = new CustomDialog2(this, R.layout.dialog_delete_shuoming, R.style.custom_dialog);
        //显示dialog
        dialog.show();
        //显示Dialog后才会有效果
        dialog.setCancelable(true);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_save = dialog.findViewById(R.id.tv_save);
        // Both buttons use this activity as their listener, so their clicks reach the tv_save and
        // tv_cancel cases in onClick.
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

}
