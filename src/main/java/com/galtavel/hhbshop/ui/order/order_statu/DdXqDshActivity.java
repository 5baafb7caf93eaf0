/*
 * Shows one order's details and lets the user act on them. The order id and type arrive as intent
 * extras, which startActivity sets and the ARouter injector copies into mId and type. initview
 * prepares an empty product list and its adapter. initDatas then fetches the detail by orderId,
 * fills the views and keeps the order number in mNO. Clicks open a web page for the express
 * number, copy that number to the clipboard, or call querendd, which posts the order number; on
 * status "200" it opens DdXqJywcActivity with the same mId and type and closes this screen.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.content.ClipboardManager;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.MDaXQBean;
import com.galtavel.hhbshop.ui.webview.WebActivity;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DdXqDshActivity extends BaseActivity {

    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @BindView(R.id.iv_dz)
    ImageView ivDz;
    @BindView(R.id.tv_wl_name)
    TextView tvWlName;
    @BindView(R.id.tv_kddh)
    TextView tvKddh;
    @BindView(R.id.iv_ckwu)
    ImageView ivCkwu;
    @BindView(R.id.rl_wl)
    RelativeLayout rlWl;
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
    @BindView(R.id.tv_dfh)
    TextView tvDfh;
    @BindView(R.id.tv_ckwl)
    TextView tvCkwl;
    @BindView(R.id.tv_qrsh)
    TextView tvQrsh;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private LinearLayoutManager mLayoutManager;
    /**
     * Backing list of mAdapter: initview creates both, and a successful detail response only
     * appends to it before notifying the adapter.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private DdXqAdapter mAdapter;


    /**
     * Tags both OkGo requests and labels the LogUtils output with the simple class name.
     */
    private String tag = DdXqDshActivity.class.getSimpleName();

    /**
     * Order id, sent as the orderId parameter of the detail request and passed on to
     * DdXqJywcActivity; filled from the "mId" extra.
     */
    String mId;

    /**
     * Read here only to forward it to DdXqJywcActivity after a confirmed order; filled from the
     * "type" extra.
     */
    String type;

    /**
     * Opens this screen through the ARouter path "/app/DdXqDshActivity"; the extra keys must match
     * the names the injector reads, "mId" and "type".
     */
    public static void startActivity(Context context, String id, String type) {
        ARouter.getInstance()
                .build("/app/DdXqDshActivity")
                .withString("mId", id)
                .withString("type", type)
                .navigation(context);
    }

    /**
     * Empty because mId and type reach their fields through the ARouter injector, not through this
     * bundle.
     */
    @Override
    protected void setBundle(Bundle bundle) {

    }

    /**
     * No presenter; all network work happens in the OkGo callbacks below.
     */
    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ddxq_dsh;
    }

    @Override
    protected void initView() {
        initview();
    }

    /**
     * Must run before any detail response arrives, since onSuccess adds to mList and notifies
     * mAdapter.
     */
    private void initview() {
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
    public void initEvent() {

    }

    @Override
    public void initData() {
        initDatas();
    }

    /**
     * The image iv_ckwu and the text tv_ckwl open the same web page; tv_kddh copies the express
     * number and tv_qrsh confirms the order.
     */
    @OnClick({R.id.iv_ckwu, R.id.tv_ckwl, R.id.tv_kddh, R.id.tv_qrsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ckwu:
            case R.id.tv_ckwl:
                // Uses whatever tvKddh and tvWlName display at click time, so before a successful
                // load they carry the layout's own text.
                WebActivity.startActivityA(DdXqDshActivity.this, "https://m.baidu.com/s?wd=" + tvKddh.getText().toString(), tvWlName.getText().toString());
                break;
            case R.id.tv_kddh:
                // Copies the displayed express number to the system clipboard and confirms with a
                // toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvKddh.getText().toString());
                ToastUtils.showText(this,"快递单号已经复制成功");
                break;
            case R.id.tv_qrsh:
                // Sends the order number saved by the last successful detail load; mNO stays null
                // until one succeeds.
                querendd(mNO);
                break;
        }
    }


    /**
     * Order number from the detail response, kept for the confirm request.
     */
    private String mNO;

    /**
     * Requests the detail for mId; a JSON reply whose status is the string "200" is mapped to
     * MDaXQBean and written into the views, and any other status shows the reply's msg as a toast.
     */
    public void initDatas() {
        OkGo.<String>get("http://api.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString returns an empty string when status is absent, so such a
                            // reply falls to the msg toast instead of throwing.
                            if (jsonObject.optString("status").equals("200")) {
                                MDaXQBean mDaXQBean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // Name, mobile and address are written only when an address is
                                // present; otherwise those views keep their previous text.
                                if (mDaXQBean.data.address != null) {
                                    tvXx.setText(mDaXQBean.data.realname + "  " + mDaXQBean.data.mobile);
                                    tvDz.setText(mDaXQBean.data.address);
                                }
                                // The "0.00" pattern always prints two decimals: a postage of 8
                                // shows as ￥8.00 and 12.5 as ￥12.50.
                                tvKdfy.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.postage));
                                tvDdzj.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.orderPrice));
                                tvSpjg.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.total));
                                tvWlName.setText(mDaXQBean.data.expressName);
                                tvKddh.setText(mDaXQBean.data.expressNum);
                                // Saved for querendd, which the confirm click calls.
                                mNO = mDaXQBean.data.orderNo;
                                tvDdbh.setText("订单编号：" + mDaXQBean.data.orderNo);
                                // The creation time is always shown, unlike the pay and send times
                                // below, which are hidden when zero.
                                tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(mDaXQBean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));

                                // An unset timestamp is 0
                                if (mDaXQBean.data.payTime == 0) {
                                    // Visibility is set in both branches so the row always matches
                                    // the current reply.
                                    tvFksj.setVisibility(View.GONE);
                                } else {
                                    tvFksj.setVisibility(View.VISIBLE);
                                    tvFksj.setText("付款时间：" + TimeUtils.milliseconds2String(mDaXQBean.data.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }

                                if (mDaXQBean.data.sendTime == 0) {
                                    tvFhsj.setVisibility(View.GONE);
                                } else {
                                    tvFhsj.setVisibility(View.VISIBLE);
                                    tvFhsj.setText("发货时间：" + TimeUtils.milliseconds2String(mDaXQBean.data.sendTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }

                                // Products are appended to mList rather than replacing it; a null
                                // or empty product list leaves the adapter untouched.
                                if (mDaXQBean.data.product != null && mDaXQBean.data.product.size() > 0) {
                                    mList.addAll(mDaXQBean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                ToastUtils.showText(DdXqDshActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqDshActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqDshActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Posts orderNo for confirmation; on status "200" it opens DdXqJywcActivity with the same mId
     * and type and finishes this activity, so back does not return here. Other statuses show the
     * reply's msg and keep the screen open.
     */
    public void querendd(String orderNo) {
        OkGo.<String>post("http://api.example/api/order/cg")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                DdXqJywcActivity.startActivity(DdXqDshActivity.this,mId,type);
                                finish();
                            } else {
                                ToastUtils.showText(DdXqDshActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqDshActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqDshActivity.this, getString(R.string.error_network));
                    }

                });
    }
}
