/*
 * Shows one order's detail and offers a refund request and a link to customer service. The order
 * id arrives in the intent; initView builds an empty product list and its adapter. initData then
 * fetches the order, fills in the address, prices, order number and times, and appends the
 * products to that shared list before refreshing the adapter. The response handler writes into
 * mList and mAdapter, so initView must have created them first. The parsed response is kept so the
 * refund button can send the order number, and a successful refund closes the screen.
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
import com.galtavel.hhbshop.arm_lib.utils.Utils;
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
 * 待发货详情
 */
@Route(path = "/app/DdXqDfhActivity")
public class DdXqDfhActivity extends BaseActivity {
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

    @BindView(R.id.tv_sqtk)
    TextView tv_sqtk;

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
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Set from the intent extra "mId" by the Autowired injector in this package, and sent as
     * orderId when the detail is fetched.
     */
    @Autowired
    String mId;
    @Autowired
    String type;

    /**
     * Shared with mAdapter: initData's callback appends to this list and then notifies the
     * adapter.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private LinearLayoutManager mLayoutManager;
    private DdXqAdapter mAdapter;
    /**
     * Attached to both requests and used as the log label.
     */
    private String tag = "DdXqDfhActivity";

    /**
     * Holds the last successful detail response. It is null until one arrives, and onViewClicked
     * checks for that before requesting a refund.
     */
    MDaXQBean bean;


    @Override
    public void initData() {
        // The body is parsed twice: first as a JSONObject to read status and msg, then, on
        // success, into MDaXQBean for the screen.
        OkGo.<String>get("https://shop.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            // Only a status string of "200" counts as success. A missing status
                            // makes optString return an empty string, so it also falls to the else
                            // branch and shows the server's msg.
                            if (jsonObject.optString("status").equals("200")) {
                                bean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // Name, phone and address are written only when an address is
                                // present; otherwise those views keep their layout text.
                                if (bean.data.address != null) {
                                    tvXx.setText(bean.data.realname + "  " + bean.data.mobile);
                                    tvDz.setText(bean.data.address);
                                }
                                // The refund button is visible only when isRetreat is true.
                                if (!bean.data.isRetreat) {
                                    tv_sqtk.setVisibility(View.GONE);
                                } else {
                                    tv_sqtk.setVisibility(View.VISIBLE);
                                }
                                // Amounts always show two decimals: a postage of 5 becomes "￥5.00"
                                // and 12.5 becomes "￥12.50".
                                tvKdfy.setText("￥" + new DecimalFormat("0.00").format(bean.data.postage));
                                tvDdzj.setText("￥" + new DecimalFormat("0.00").format(bean.data.orderPrice));
                                tvSpjg.setText("￥" + new DecimalFormat("0.00").format(bean.data.total));

                                tvDdbh.setText("订单编号：" + bean.data.orderNo);
                                // createTime is passed as milliseconds with a yyyy-MM-dd HH:mm
                                // pattern, and a new formatter is built for each call.
                                tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(bean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                // A payTime of 0 (not paid) hides the payment-time row.
                                if (bean.data.payTime == 0) {
                                    tvFksj.setVisibility(View.GONE);
                                } else {
                                    tvFksj.setVisibility(View.VISIBLE);
                                    tvFksj.setText("付款时间：" + TimeUtils.milliseconds2String(bean.data.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                                // The products are appended to mList, then the adapter is told the
                                // whole data set changed. A null or empty product list adds no
                                // rows.
                                if (bean.data.product != null && bean.data.product.size() > 0) {
                                    mList.addAll(bean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showText(DdXqDfhActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqDfhActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqDfhActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Opens this screen through its route, putting the order id and type in the string extras that
     * the injector reads back.
     */
    public static void startActivity(Context mContext, String id, String type) {
        ARouter.getInstance().build("/app/DdXqDfhActivity")
                .withString("mId", id)
                .withString("type", type)
                .navigation(mContext);
    }

    @Override
    protected void initView() {
        initview();
    }

    private void initview() {
        // mList and mAdapter are created here, and initData's callback later fills this same list.
        SGUtils.Texts(getToolbarTitle(), "订单详情");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ddxq_dfh;
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // No presenter is used; this screen sends its requests directly.
        return null;
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Both buttons share this handler, which acts on the view id. A refund tap before the detail
     * has loaded does nothing, because bean is still null.
     */
    @OnClick({R.id.tv_lxkf, R.id.tv_sqtk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lxkf:
                ARouter.getInstance().build("/app/UserKefuActivity").navigation();
                break;
            case R.id.tv_sqtk:
                if (bean != null) {
                    TK();
                }
                break;
        }
    }

    //申请退款
    void TK() {
        // Sends the loaded order's number as a refund request. On status "200" it shows the
        // server's msg and closes the screen; on any other status it shows only the msg.
        OkGo.<String>post("https://shop.example/api/order/retreat")
                .tag(tag)
                .params("orderNo", bean.data.orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                ToastUtils.showText(mContext, jsonObject.optString("msg"));
                                finish();
                            } else {
                                ToastUtils.showText(mContext, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(mContext, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
