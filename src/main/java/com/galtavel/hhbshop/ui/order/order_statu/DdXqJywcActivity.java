/*
 * Shows one order's details and lets the user copy or look up its tracking number, or delete the
 * order. The order id comes in the mId intent extra, which the companion ISyringe copies into the
 * field. initDatas sends it to the detail endpoint; on status 200 it fills the address, price,
 * tracking and timeline views and appends products to mList, which the adapter made in initview
 * reads. The response also sets mDDBH, the order number the delete button posts, and a successful
 * delete closes the screen. initview must run before a response arrives, because the callback uses
 * mList and mAdapter.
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

/**
 * 交易完成activity
 */
@Route(path = "/app/DdXqJywcActivity")
public class DdXqJywcActivity extends BaseActivity {
    /**
     * Each bound field is package-private so DdXqJywcActivity_ViewBinding can assign it directly
     * and set it back to null on unbind.
     */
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
    @BindView(R.id.tv_jssj)
    TextView tvJssj;
    @BindView(R.id.tv_dfh)
    TextView tvDfh;
    @BindView(R.id.tv_scdd)
    TextView tvScdd;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private LinearLayoutManager mLayoutManager;

    /**
     * Serves as both the log tag and the OkGo request tag, so the detail and delete requests share
     * one tag.
     */
    private String tag = "DdXqJywcActivity";

    /**
     * Shared with mAdapter by reference. initDatas only appends to it and never clears it, so a
     * second successful load would list the products twice.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private DdXqAdapter mAdapter;
    /**
     * Order number taken from the detail response. It stays null until that response is parsed,
     * and it is what the delete button sends.
     */
    private String mDDBH;
    private String mPID;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_ddxq_jywc;
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // No presenter is used; both network calls are made directly in this class.
        return null;
    }


    @Override
    protected void setBundle(Bundle savedInstanceState) {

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
        initDatas();
    }

    //跳转传值
    @Autowired
    String mId;
    /**
     * The extra keys "mId" and "type" must match the names the injector reads, or the fields stay
     * null.
     */
    public static void startActivity(Context context, String id, String type) {
        ARouter.getInstance()
                .build("/app/DdXqJywcActivity")
                .withString("mId", id)
                .withString("type",type)
                .navigation(context);
    }

    @Autowired
    String type;
    /**
     * 页面初始化
     */
    private void initview() {
        SGUtils.Texts(getToolbarTitle(), "订单详情");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not report its scrolling to a parent and is
        // laid out as part of the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts empty; the detail callback fills this same instance in place and then notifies
        // the adapter.
        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the list from taking focus.
        mRecyclerView.setFocusable(false);
    }

    @OnClick({R.id.iv_ckwu, R.id.tv_kddh, R.id.tv_scdd})
    public void onViewClicked(View view) {
        // Only the three ids in the @OnClick above reach this switch; tv_wl_name is bound to the
        // no-argument overload instead.
        switch (view.getId()) {
            case R.id.iv_ckwu:
                // 跳转WebView查看物流跟踪
                WebActivity.startActivityA(this,"https://m.baidu.com/s?wd="+tvKddh.getText().toString(),tvWlName.getText().toString());
                break;
            case R.id.tv_kddh:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the view shows, which is empty if the detail load has not yet
                // succeeded.
                cmb.setText(tvKddh.getText().toString());
                ToastUtils.showText(DdXqJywcActivity.this, "快递单号已经复制成功");
                break;
            case R.id.tv_scdd:
                // Passes mDDBH, which is still null if the detail response has not been parsed.
                DELdd(mDDBH);
                break;
        }
    }
    @OnClick(R.id.tv_wl_name)
    public void onViewClicked() {

    }

    /**
     * 获取订单详情数据
     */
    public void initDatas() {
        // Sends mId as the orderId query parameter.
        OkGo.<String>get("https://shop.example/api/order/detail")//请求方式和请求url
                .tag(tag)//请求的 tag, 主要用于取消对应的请求
                .params("orderId", mId)
                .execute(new StringCallback() {//请求成功回调
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            // The body is parsed once here only to read status. optString turns a
                            // numeric 200 into "200", so both forms pass; a missing status gives
                            // an empty string and takes the message branch.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // The same body is parsed a second time into the bean. A null data
                                // or product field throws below, and the catch turns that into the
                                // generic error toast.
                                MDaXQBean mDaXQBean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // With no address, the address views keep their layout text.
                                if (mDaXQBean.data.address != null) {
                                    tvXx.setText(mDaXQBean.data.realname + "  " + mDaXQBean.data.mobile);
                                    tvDz.setText(mDaXQBean.data.address);
                                }
                                // An empty product array leaves the list and adapter untouched.
                                if (mDaXQBean.data.product.size() > 0) {
                                    mList.addAll(mDaXQBean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The order total is postage plus goods total; for example, 8.5 +
                                // 100 = 108.5 is shown as "￥108.50". DecimalFormat rounds
                                // half-even, so 0.125 shows as "0.12".
                                double zjg=mDaXQBean.data.postage+mDaXQBean.data.total;
                                tvKdfy.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.postage));
                                tvDdzj.setText("￥" + new DecimalFormat("0.00").format(zjg));
                                tvSpjg.setText("￥" + new DecimalFormat("0.00").format(mDaXQBean.data.total));
                                tvWlName.setText(mDaXQBean.data.expressName);
                                tvKddh.setText(mDaXQBean.data.expressNum);
                                if (mDaXQBean.data.address != null) {
                                    tvXx.setText(mDaXQBean.data.realname + "  " + mDaXQBean.data.mobile);
                                    tvDz.setText(mDaXQBean.data.address);
                                }
                                // Kept so the delete button can send it.
                                mDDBH=mDaXQBean.data.orderNo;
                                mPID=mDaXQBean.data.productId;
                                tvDdbh.setText("订单编号："+mDaXQBean.data.orderNo);
                                // createTime is formatted with the pattern yyyy-MM-dd HH:mm;
                                // payTime, sendTime and completeTime below use the same pattern.
                                tvCjsj.setText("创建时间："+ TimeUtils.milliseconds2String(mDaXQBean.data.createTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                mDDBH=mDaXQBean.data.orderNo;
                                // A timestamp of 0 marks the step as not yet reached, so its row is
                                // hidden. The same rule applies to send and complete times.
                                if (mDaXQBean.data.payTime == 0){
                                    tvFksj.setVisibility(View.GONE);
                                }else {
                                    tvFksj.setVisibility(View.VISIBLE);
                                    tvFksj.setText("付款时间："+ TimeUtils.milliseconds2String(mDaXQBean.data.payTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                                if (mDaXQBean.data.sendTime == 0){
                                    tvFhsj.setVisibility(View.GONE);
                                }else {
                                    tvFhsj.setVisibility(View.VISIBLE);
                                    tvFhsj.setText("发货时间："+ TimeUtils.milliseconds2String(mDaXQBean.data.sendTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                                if (mDaXQBean.data.completeTime == 0){
                                    tvJssj.setVisibility(View.GONE);
                                }else {
                                    tvJssj.setVisibility(View.VISIBLE);
                                    tvJssj.setText("交易结束："+ TimeUtils.milliseconds2String(mDaXQBean.data.completeTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                }
                            } else {
                                // On any other status the server's msg is shown and every view
                                // keeps its previous content.
                                ToastUtils.showText(DdXqJywcActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Any exception during parsing or view filling ends here, and views
                            // set before the failure keep their new values.
                            ToastUtils.showText(DdXqJywcActivity.this, getString(R.string.error_message));
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure nothing is changed and only a toast is shown.
                        ToastUtils.showText(DdXqJywcActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    //删除订单的
    public void DELdd(String orderNo) {
        // Sends the order number as a form field named orderNo.
        OkGo.<String>post("https://shop.example/api/order/del")//请求方式和请求url
                .tag(tag)//请求的 tag, 主要用于取消对应的请求
                .params("orderNo", orderNo)
                .execute(new StringCallback() {//请求成功回调
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            // Uses the same string check on status as the detail request.
                            if (jsonObject.optString("status").equals("200")) {
                                // Closing the activity is the only feedback for a successful
                                // delete.
                                finish();
                            } else {
                                // On failure the server's msg is shown and the screen stays open.
                                ToastUtils.showText(DdXqJywcActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(DdXqJywcActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(DdXqJywcActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
