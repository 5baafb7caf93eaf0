/*
 * Shows the details of a closed order. ARouter injection supplies the mId and type extras.
 * initview sets the fixed status text and prepares the product list, and initDatas requests the
 * order detail by mId. From the response it fills the address, products, prices, order number and
 * times. The product list mList is shared with DdXqAdapter, so it is filled in place and the
 * adapter is then notified; the contact view opens another route, and DELdd posts an order number
 * for deletion and closes the screen on success.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.MDaXQBean;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Callers must use this exact path, as startActivity does, for ARouter to reach this screen.
 */
@Route(path = "/app/DdXqGbActivity")
public class DdXqGbActivity extends BaseActivity {
    @BindView(R.id.iv_dz)
    ImageView ivDz;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_spjg)
    TextView tvSpjg;
    @BindView(R.id.tv_kdfy)
    TextView tvKdfy;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_cjsj)
    TextView tvCjsj;
    @BindView(R.id.tv_fksj)
    TextView tvFksj;
    @BindView(R.id.tv_dfh)
    TextView tvDfh;
    @BindView(R.id.tv_lxkf)
    TextView tvLxkf;
    @BindView(R.id.tv_sqtk)
    TextView tv_sqtk;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Holds the order number from the last successful detail response and stays null until one
     * arrives.
     */
    private String mno;
    /**
     * Put on both OkGo requests this screen sends, so they can be grouped by this tag in OkGo.
     */
    private String tag="DdXqGbActivity";
    private DdXqAdapter mAdapter;
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Copied from the intent extra of the same name by the injector and sent as orderId in
     * initDatas.
     */
    @Autowired
    String mId;
    @Autowired
    String type;



    /**
     * No presenter is used; both requests go straight through OkGo in this class.
     */
    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ddxq_dfh;
    }

    @Override
    protected void initView() {
        initview();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        this.initDatas();
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    /**
     * The extra keys "mId" and "type" must match the names the injector reads, or those fields
     * stay null after launch.
     */
    public static void startActivity(Context context, String mId,String type) {
        ARouter.getInstance().build("/app/DdXqGbActivity")
                .withString("mId", mId)
                .withString("type", type)
                .navigation(context);
    }
    private void initview() {
        // Sets the toolbar title to "订单详情" (order details).
        SGUtils.Texts(getToolbarTitle(), "订单详情");
        // The status text "交易关闭" (transaction closed) is fixed here and is not taken from the
        // response, and tv_sqtk is hidden.
        tv_sqtk.setVisibility(View.GONE);
        tvDfh.setText("交易关闭");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list does not run its own nested scroll within the
        // page.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter is given this same list object; initDatas appends into it and calls
        // notifyDataSetChanged, so it must exist before any response arrives.
        mList=new ArrayList<> ();
        mAdapter = new DdXqAdapter(DdXqGbActivity.this,mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
    }
    /**
     * Only tv_lxkf is bound here; it opens the /app/UserKefuActivity route with no extras and no
     * context passed.
     */
    @OnClick({R.id.tv_lxkf})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_lxkf:
                ARouter.getInstance().build("/app/UserKefuActivity")
                        .navigation();
                break;
        }
    }
    /**
     * Sends a GET with orderId set to mId and fills the views from the reply.
     */
    public void initDatas() {
        OkGo.<String>get("https://shop.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only status "200" counts as success; any other value shows the
                            // server's msg. A body that is not JSON, or a bean without data or
                            // product, throws and lands in the catch, which shows error_message
                            // instead.
                            if (jsonObject.optString("status").equals("200")) {
                                MDaXQBean mDaXQBean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // Receiver name and phone are shown only when an address is
                                // present; otherwise both views keep whatever text they had.
                                if(mDaXQBean.data.address!=null) {
                                    tvXx.setText(mDaXQBean.data.realname + "  " + mDaXQBean.data.mobile);
                                    tvDz.setText(mDaXQBean.data.address);
                                }
                                mno=mDaXQBean.data.orderNo;
                                // Products are appended, not replaced, so each successful response
                                // adds its items to the list again.
                                if(mDaXQBean.data.product.size()>0){
                                    mList.addAll(mDaXQBean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Amounts use the pattern 0.00: a postage of 8 shows as ￥8.00 and
                                // 12.5 as ￥12.50.
                                tvKdfy.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.postage));
                                tvDdzj.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.orderPrice));
                                tvSpjg.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.total));
                                tvDdbh.setText("订单编号：" + mDaXQBean.data.orderNo);
                                // createTime is treated as milliseconds and shown as
                                // year-month-day hour:minute.
                                tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(mDaXQBean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                // a zero pay time means the order was never paid
                                if(mDaXQBean.data.payTime == 0){
                                    tvFksj.setVisibility(View.GONE);
                                }else {
                                    // Visibility is set in both branches so the view is right
                                    // whatever its layout default.
                                    tvFksj.setVisibility(View.VISIBLE);
                                    tvFksj.setText("付款时间：" + TimeUtils.milliseconds2String(mDaXQBean.data.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                            } else {
                                ToastUtils.showText(DdXqGbActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqGbActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqGbActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * Posts the given order number for deletion; status "200" finishes the activity, another
     * status shows the server's msg, and an unparsable body shows error_message.
     */
    public void DELdd(String no) {
        OkGo.<String>post("https://shop.example/api/order/del")
                .tag(tag)
                .params("orderNo", no)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                finish();
                            } else {
                                ToastUtils.showText(DdXqGbActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqGbActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqGbActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
