/*
 * Shows the details of one order fetched by its id and lets the user cancel the order or go on to
 * payment. startActivity routes here with the order id and type as extras, which fill mId and
 * type. initview sets up an empty product list, and initDatas requests the details. A successful
 * response fills in the address, products, prices, order number and creation time, and stores the
 * order number in mDDBH. Both buttons send that stored number, so mDDBH is null until the details
 * have loaded.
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

/*
 * 待付款
 */
@Route(path = "/app/DdXqDfkActivity")
public class DdXqDfkActivity extends BaseActivity {
    /**
     * Also used as the OkGo tag on both requests, so they are grouped under this value.
     */
    private String tag = "DdXqDfkActivity";

    /**
     * Order id sent as the "orderId" query parameter of the detail request.
     */
    @Autowired(name = "mId")
    String mId;
    /**
     * Passed through unchanged to PayActivity as "order_type".
     */
    @Autowired(name = "type")
    String type;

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
    @BindView(R.id.tv_dfk)
    TextView tvDfk;
    @BindView(R.id.tv_qxdd)
    TextView tvQxdd;
    @BindView(R.id.tv_ljfk)
    TextView tvLjfk;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private LinearLayoutManager mLayoutManager;
    private DdXqAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so adding to it and notifying shows new
     * rows without a new adapter.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    /**
     * Order number from the last successful detail response, used by both cancel and pay; it stays
     * null until that response arrives.
     */
    private String mDDBH;

    public static void startActivity(Context pCon, String pID,String pType) {
        ARouter.getInstance().build("/app/DdXqDfkActivity")
                .withString("mId", pID)
                .withString("type", pType)
                .navigation(pCon);
    }

    @Override
    protected void setBundle(Bundle pBundle) {

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ddxq_dfk;
    }

    @Override
    protected void initView() {
        initview();
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initEvent() {

    }

    private void initview() {
        SGUtils.Texts(getToolbarTitle(), "订单详情");

        LogUtils.e(tag, "mid=" + mId);
        // 商品列表
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Stops the list from taking part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        // The response handler in initDatas adds to mList and notifies mAdapter, so this setup
        // must run before that response is handled.
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
    }

    @OnClick({R.id.tv_qxdd, R.id.tv_ljfk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qxdd:
                // Sends mDDBH as it stands, which is null if the details have not loaded yet.
                quxiaodd(mDDBH);
                break;
            case R.id.tv_ljfk:
                // Opens payment for a result with request code 102, passing the stored order
                // number, the incoming type and go_type "2".
                ARouter.getInstance().build("/app/PayActivity")
                        .withString("order_mid", mDDBH)
                        .withString("order_type", type)
                        .withString("go_type", "2")
                        .navigation(this, 102);
                break;
        }
    }

    /**
     * Sends a GET with orderId=mId. Views are filled only when the body parses and its "status"
     * field is the string "200".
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
                            // optString returns "" for a missing key, so a body without "status"
                            // goes to the else branch and toasts "msg", which is also "" if
                            // absent.
                            if (jsonObject.optString("status").equals("200")) {
                                // The body is parsed a second time, now into the bean, once the
                                // status check has passed.
                                MDaXQBean _bean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // 地址信息
                                if (_bean.data.address != null) {
                                    tvXx.setText(_bean.data.realname + "  " + _bean.data.mobile);
                                    tvDz.setText(_bean.data.address);
                                }

                                // 商品清单
                                if (_bean.data.product.size() > 0) {
                                    mList.addAll(_bean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // 运费  总价  商品价格  订单编号  创建时间
                                tvKdfy.setText("￥" + new DecimalFormat("0.00").format(_bean.data.postage));
                                tvDdzj.setText("￥" + new DecimalFormat("0.00").format(_bean.data.orderPrice));
                                tvSpjg.setText("￥" + new DecimalFormat("0.00").format(_bean.data.total));
                                tvDdbh.setText("订单编号：" + _bean.data.orderNo);
                                // Formats createTime at minute precision with this pattern;
                                // SimpleDateFormat uses the device's default time zone.
                                tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(_bean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                // Set last, so if any step above throws, mDDBH keeps its previous
                                // value.
                                mDDBH = _bean.data.orderNo;
                            } else {
                                ToastUtils.showText(DdXqDfkActivity.this,
                                        jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqDfkActivity.this,
                                    getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqDfkActivity.this,
                                getString(R.string.error_network));

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    // 取消订单
    public void quxiaodd(String orderNo) {
        OkGo.<String>post("https://shop.example/api/order/cancel")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // Closes the screen without setting a result.
                                finish();
                            } else {
                                ToastUtils.showText(DdXqDfkActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqDfkActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqDfkActivity.this, getString(R.string.error_network));

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
