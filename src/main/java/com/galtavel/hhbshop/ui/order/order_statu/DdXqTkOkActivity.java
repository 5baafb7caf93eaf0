/*
 * Shows one order's details for the id passed in through ARouter, using its own layout. initview
 * creates mList and the product adapter. initData hands off to initDatas, which fetches the order
 * detail and, when status is "200", fills the product rows, address, price totals, order number
 * and timestamp rows, hiding each timestamp row whose value is zero. Any other status shows the
 * server's msg, and a parse or data error or a network failure shows a fixed error string. The
 * customer-service text opens another route.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
 * This is the same path string that startActivity builds.
 */
@Route(path = "/app/DdXqTkOkActivity")
public class DdXqTkOkActivity extends BaseActivity {
    /**
     * Order id, sent as orderId in initDatas.
     */
    @Autowired
    String mId;
    @Autowired
    String type;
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
    @BindView(R.id.tv_fhsj)
    TextView tvFhsj;
    @BindView(R.id.tv_jssj)
    TextView tvJssj;
    @BindView(R.id.tv_lxkf)
    TextView tv_lxkf;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private LinearLayoutManager mLayoutManager;
    private DdXqAdapter mAdapter;
    private List<MDaXQBean.DataBean.ProductBean> mList;
    /**
     * Used both as the log tag and as the OkGo request tag.
     */
    private String tag = "DdXqJywcActivity";
    /**
     * Order number and product id kept from the last successful response.
     */
    private String mDDBH;
    private String mPID;

    @Override
    protected int getActivityLayoutID() {
        // The layout must hold every id bound by ButterKnife here, since required lookups throw
        // when one is missing.
        return R.layout.activity_ddxq_tkok;
    }

    @Override
    protected void setBundle(Bundle bundle) {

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
        // The request runs in initDatas, which is public and can be called again; each successful
        // call appends products to the list.
        initDatas();
    }

    /**
     * Passes mId and type under the keys that the ARouter injector reads back.
     */
    public static void startActivity(Context context, String mId, String type) {
        ARouter.getInstance().build("/app/DdXqTkOkActivity")
                .withString("mId", mId)
                .withString("type", type)
                .navigation(context);
    }

    private void initview() {
        SGUtils.Texts(getToolbarTitle(), "订单详情");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Turning off nested scrolling lets the product list move with the surrounding page.
        mRecyclerView.setNestedScrollingEnabled(false);
        // initDatas adds rows to this list, so it must exist before any response arrives.
        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
    }


    @OnClick(R.id.tv_lxkf)
    public void onViewClicked(View view) {
        // Only the customer-service id is handled; anything else does nothing.
        switch (view.getId()) {
            case R.id.tv_lxkf:
                ARouter.getInstance().build("/app/UserKefuActivity").navigation();
                break;
        }
    }

    public void initDatas() {
        // The callback runs later and touches mList, mAdapter and the bound views.
        OkGo.<String>get("https://api.shop.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            // Parsed first as a JSONObject only to read status and msg, then
                            // mapped in full into MDaXQBean; malformed JSON throws into the catch.
                            JSONObject j = new JSONObject(response.body().toString());
                            // A missing status reads as "", which counts as failure.
                            if (j.optString("status").equals("200")) {
                                MDaXQBean mDaBean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // Rows are added before notifyDataSetChanged, so the adapter
                                // redraws with the new products.
                                if (mDaBean.data.product.size() > 0) {
                                    mList.addAll(mDaBean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Without an address, the contact and address rows keep their
                                // layout text.
                                if (mDaBean.data.address != null) {
                                    tvXx.setText(mDaBean.data.realname + "  " + mDaBean.data.mobile);
                                    tvDz.setText(mDaBean.data.address);
                                }
                                // "0.00" pads to two decimals, e.g. an orderPrice of 99.9 shows
                                // "￥99.90" and 0 shows "￥0.00".
                                tvKdfy.setText("￥" + new DecimalFormat("0.00").format(mDaBean.data.postage));
                                tvDdzj.setText("￥" + new DecimalFormat("0.00").format(mDaBean.data.orderPrice));
                                tvSpjg.setText("￥" + new DecimalFormat("0.00").format(mDaBean.data.total));
                                mDDBH = mDaBean.data.orderNo;
                                mPID = mDaBean.data.productId;
                                tvDdbh.setText("订单编号：" + mDaBean.data.orderNo);
                                // Formatted through TimeUtils with yyyy-MM-dd HH:mm, so seconds
                                // are not shown.
                                tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(mDaBean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                // A zero payTime (not paid) hides the row.
                                if (mDaBean.data.payTime == 0) {
                                    tvFksj.setVisibility(View.GONE);

                                } else {
                                    tvFksj.setVisibility(View.VISIBLE);
                                    tvFksj.setText("付款时间：" + TimeUtils.milliseconds2String(mDaBean.data.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }

                                // A zero sendTime hides the shipped-time row; otherwise the row is
                                // made visible before its text is set.
                                if (mDaBean.data.sendTime == 0) {
                                    tvFhsj.setVisibility(View.GONE);

                                } else {
                                    tvFhsj.setVisibility(View.VISIBLE);
                                    tvFhsj.setText("发货时间：" + TimeUtils.milliseconds2String(mDaBean.data.sendTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                                // Likewise, a zero completeTime hides the transaction-end row.
                                if (mDaBean.data.completeTime == 0) {
                                    tvJssj.setVisibility(View.GONE);

                                } else {
                                    tvJssj.setVisibility(View.VISIBLE);
                                    tvJssj.setText("交易结束：" + TimeUtils.milliseconds2String(mDaBean.data.completeTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                            } else {
                                // Shows the server's msg, which is empty when the reply has none.
                                ToastUtils.showText(DdXqTkOkActivity.this, j.optString("msg"));
                            }
                        } catch (Exception ex) {
                            // Reached on malformed JSON, and also when the bean has a null data
                            // object or product list.
                            ToastUtils.showText(DdXqTkOkActivity.this, getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure; this request then changes no views.
                        ToastUtils.showText(DdXqTkOkActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // No presenter; the request and all view updates are done in this class.
        return null;
    }
}
