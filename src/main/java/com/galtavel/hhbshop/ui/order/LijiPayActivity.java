/*
 * Payment screen where the user picks WeChat Pay and confirms. Confirming posts the order number
 * and type to the shop server, turns the returned prepay data into a WeChat PayReq and hands it to
 * the WeChat SDK. Clicks set mType, which the confirm branch reads, and querendd only runs when
 * mType is 0. The injected mId and type must be present by then, since they go straight into the
 * request.
 */
package com.galtavel.hhbshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.WXPayBean;
import com.galtavel.hhbshop.utils.ApkUtils;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 支付页面
 */
public class LijiPayActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_wx_cb)
    ImageView ivWxCb;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_alipay_cb)
    ImageView ivAlipayCb;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll)
    RelativeLayout ll;
    /**
     * Order number sent as orderNo; filled from the intent extra "mId" by the ARouter injector,
     * and null if that extra is absent.
     */
    @Autowired
    String mId;
    /**
     * Passed unchanged as the request's type parameter; injected from the "type" extra.
     */
    @Autowired
    String type;

    // -1: none selected, 0: WeChat, 1: Alipay
    private int mType = -1;
    /**
     * Log tag, also attached to the OkGo payment request as its tag.
     */
    private static final String tag = "LijiPayActivity";

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setBundle(Bundle bundle) {
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

    }

    /**
     * A tap on the WeChat row only takes effect if the WeChat package is installed. It then checks
     * the WeChat box, unchecks the Alipay one and sets mType to 0; otherwise a toast asks the user
     * to install WeChat.
     */
    @OnClick({R.id.rl_wx, R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                if (ApkUtils.isAvailable(this, "com.tencent.mm")) {
                    ivWxCb.setSelected(true);
                    ivAlipayCb.setSelected(false);
                    mType = 0;
                } else {
                    ToastUtils.showText(this, "请安装微信客户端");
                }

                break;
            case R.id.tv_save:
                tvSave.setFocusable(false);
                // Confirm dispatches on mType: 0 starts the order request, 1 shows a "not open
                // yet" toast, and -1 asks the user to choose a payment method.
                if (mType == 0) {
                    querendd();
                    LogUtils.e(tag, "1233333");
                } else if (mType == 1) {
                    ToastUtils.showText(this, "暂未开放");
                } else {
                    ToastUtils.showText(this, "选择支付方式");
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    /**
     * Posts the order number with code "app" and the type. Every outcome ends in onFinish, which
     * closes the activity after the success or error handling has run.
     */
    public void querendd() {
        OkGo.<String>post("https://shop.example/api/order/ip")
                .tag(tag)
                .params("orderNo", mId)
                .params("code", "app")
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            // optString yields an empty string when status is missing, so a
                            // missing or non-"200" status leads to the failure toast showing that
                            // value.
                            String status = object.optString("status");
                            if (status.equals("200")) {
                                WXPayBean wxPay= JSONUtil.fromJson(response.body().toString(), WXPayBean.class);
                                payToWx(wxPay.data);
                            } else {
                                ToastUtils.showText(LijiPayActivity.this, "支付失败，错误码" + object.optString("status"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(LijiPayActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(LijiPayActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finish();
                    }
                });
    }

    /**
     * Copies the server's prepay fields one to one into a PayReq. The package value is the fixed
     * "Sign=WXPay" that WeChat app payment expects, and the app is registered before sendReq.
     */
    private void payToWx(WXPayBean.DataBean wxPay) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        wxapi.registerApp("WX_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = wxPay.appid;
        payReq.partnerId = wxPay.partnerid;
        payReq.prepayId = wxPay.prepayid;
        payReq.nonceStr = wxPay.noncestr;
        payReq.timeStamp = wxPay.timestamp;
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = wxPay.sign;
        wxapi.sendReq(payReq);
    }
}
