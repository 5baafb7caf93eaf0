/*
 * Lets the user choose WeChat Pay or Alipay for an order, sends the order to the server and passes
 * the returned payment data to the matching payment SDK. Order details arrive as Intent string
 * fields filled by the ARouter injector. A tap on a pay row sets mType, and the confirm tap routes
 * by go_type to querenddTj, querenddDh or querenddLjFk. Each reply is parsed the same way: the
 * order is reported to Tracking, then payToWx or startupAlipay runs, and onFinish closes the
 * screen. Alipay's result comes back from a worker thread through mHandler, which opens the result
 * route.
 */
package com.galtavel.hhbshop.ui.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.EncodeUtils;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.BaseBean;
import com.galtavel.hhbshop.bean.ReYunOrderC;
import com.galtavel.hhbshop.bean.ReYunOrderCAli;
import com.galtavel.hhbshop.bean.WXPayBean;
import com.galtavel.hhbshop.utils.ApkUtils;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<PayContrat.View, PayPresenter> implements PayContrat.View {

    /**
     * Attached to every OkGo request in this class, so all of them can be found or cancelled by
     * this one tag.
     */
    private static final String tag = "PayActivity";
    /**
     * Product id for the order; querenddTj wraps it in brackets as productIds, while querenddDh
     * sends it unchanged as productId.
     */
    @Autowired
    String mId;
    /**
     * The four address fields are concatenated with no separator into the address parameter, e.g.
     * "P", "C", "A", "S" becomes "PCAS"; a null part is appended as the text "null".
     */
    @Autowired
    String mprovince;
    @Autowired
    String mcity;
    @Autowired
    String marea;
    @Autowired
    String mstreet;
    /**
     * Sent as mobile, and musername as realname, by querenddTj and querenddDh.
     */
    @Autowired
    String mmobile;
    @Autowired
    String maddressId;
    @Autowired
    String musername;
    /**
     * The empty default does not survive a missing extra: the injector assigns getStringExtra's
     * result, which is null when the key is absent. Only querenddTj sends it, as orderStageId.
     */
    @Autowired
    String moId = "";
    /**
     * Sent as the type parameter by querenddTj only; querenddLjFk sends order_type instead.
     */
    @Autowired
    String TYPE;
    /**
     * Picks the request on confirm: "0" calls querenddTj, "1" querenddDh, and any other value
     * querenddLjFk. It is also posted as a sticky event after WeChat requests and forwarded to the
     * result route after Alipay.
     */
    @Autowired
    String go_type;
    /**
     * order_mid and order_type identify an existing order for querenddLjFk, which sends them as
     * orderNo and type.
     */
    @Autowired
    String order_mid;
    @Autowired
    String order_type;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_wx_cb)
    ImageView ivWxCb;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_alipay_cb)
    ImageView ivAlipayCb;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;

    /**
     * Chosen channel: -1 before any choice, 0 for WeChat, 1 for Alipay. It changes only when the
     * matching app is installed, and the confirm tap refuses to send while it is still -1.
     */
    private int mType = -1;
    /**
     * Last WeChat reply parsed by any of the three request methods; payToWx receives its data
     * part.
     */
    private WXPayBean bean;
    private ReYunOrderC reYunOrderC;
    private ReYunOrderCAli reYunOrderCAli;
    /**
     * Shared by all three callbacks and reassigned on each reply, so it holds only the most recent
     * response.
     */
    private JSONObject jsonObject;
    private String payUrl;
    /**
     * These four strings hold intermediate results of extracting order info for Tracking from a
     * reply, and each is overwritten per reply.
     */
    private String backlogJsonStrTmp_AliData;
    private String backlogJsonStrTmp_Ali;
    private String backlogJsonStrTmp;
    private String backlogJsonStr;

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "选择支付方式 ");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wx, R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        // The pay rows only record a choice and toggle the two check marks so that one stays
        // selected; nothing is sent until tv_save.
        switch (view.getId()) {
            case R.id.rl_alipay:
                // The Alipay row is only selectable when that package is installed; otherwise a
                // toast appears and mType and the check marks keep their previous state.
                if (ApkUtils.isAvailable(PayActivity.this, "com.eg.android.AlipayGphone")) {
                    ivAlipayCb.setSelected(true);
                    ivWxCb.setSelected(false);
                    mType = 1;
                } else {
                    ToastUtils.showText(PayActivity.this, "请安装支付宝客户端");
                }
                break;
            case R.id.rl_wx:
                // Same installed-package check, here for the WeChat app, before it can be chosen.
                if (ApkUtils.isAvailable(PayActivity.this, "com.tencent.mm")) {
                    ivWxCb.setSelected(true);
                    ivAlipayCb.setSelected(false);
                    mType = 0;
                } else {
                    ToastUtils.showText(PayActivity.this, "请安装微信客户端");
                }
                break;
            case R.id.tv_cancel:
                // Cancel closes the screen without sending any request.
                finish();
                break;
            case R.id.tv_save:
                tvSave.setEnabled(false); // one order a screen: every reply closes it
                if (mType == 0) { //微信支付
                    // Both channels route the same way by go_type; they differ only in mType and
                    // in the payType string "wx" or "ali" passed to querenddLjFk.
                    if (go_type.equals("0")) {
                        querenddTj(mType);
                    } else if (go_type.equals("1")) {
                        querenddDh(mType);
                    } else {
                        querenddLjFk(mType,"wx");
                    }


                } else if (mType == 1) { //支付宝支付
                    if (go_type.equals("0")) {
                        querenddTj(mType);
                    } else if (go_type.equals("1")) {
                        querenddDh(mType);
                    } else {
                        querenddLjFk(mType,"ali");
                    }
                } else {
                    // Re-enabled only here, because no request was sent and so no onFinish will
                    // close the screen.
                    tvSave.setEnabled(true);
                    ToastUtils.showText(PayActivity.this, "选择支付方式");
                }
                break;
        }
    }

    /**
     * Creates an order for the listed products with the delivery details, stage id and TYPE,
     * posting to the WeChat or Alipay endpoint by type. The callback uses the same captured type
     * to decide how the reply is parsed, so the parser always matches the endpoint chosen here.
     */
    public void querenddTj(int type) {
        if (type == 0) {
            payUrl = "https://shop-api.example/api/order/maskPay";
        } else {
            payUrl = "https://shop-api.example/api/order/maskAliPay";
        }
        // Builds a JSON-style array text around mId, e.g. "12" gives "[12]" and "12,15" gives
        // "[12,15]".
        String productIds = "[" + mId + "]";
        OkGo.<String>post(payUrl).tag(tag)
                .params("productIds", productIds)
                .params("realname", musername)
                .params("mobile", mmobile)
                .params("address", mprovince + mcity + marea + mstreet)
                .params("code", "app")
                .params("orderStageId", moId)
                .params("type", TYPE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // WeChat replies carry pay fields in data, plus an orderInfo string that
                        // is used only for tracking.
                        if (type == 0) {//微信
                            LogUtils.e("PayActivityWX------------->", "s=" + response.body().toString());
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                // optString turns a numeric status into text, so 200 passes
                                // whether it is sent as a number or a string; a missing status
                                // gives an empty string and falls through to the msg toast.
                                if (jsonObject.optString("status").equals("200")) {
                                    bean = JSONUtil.fromJson(response.body().toString(), WXPayBean.class);
                                    // An empty orderInfo only skips tracking, with a toast;
                                    // payment still proceeds below.
                                    if (!StringUtils.isEmpty(bean.data.orderInfo)) {
                                        backlogJsonStr = bean.data.orderInfo;
                                        // Strips every backslash so escaped JSON can be parsed,
                                        // e.g. {\"orderNo\":\"A1\"} becomes {"orderNo":"A1"}.
                                        backlogJsonStrTmp = backlogJsonStr.replace("\\", "");
                                        reYunOrderC = JSONUtil.fromJson(backlogJsonStrTmp, ReYunOrderC.class);
                                        // 订单统计
                                        Tracking.setOrder(reYunOrderC.orderNo, "CNY", reYunOrderC.totalFee);
                                    } else {
                                        ToastUtils.showText(mContext, "订单统计异常!");
                                    }
                                    // Runs whether or not tracking happened, since the pay fields
                                    // do not depend on orderInfo.
                                    payToWx(bean.data);
                                } else {
                                    ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                }
                            } catch (Exception e) {
                                // Any exception while parsing, including a NullPointerException
                                // from a missing data object or field, ends here with the generic
                                // error toast and no payment.
                                ToastUtils.showText(PayActivity.this, getString(R.string.error_message));
                            }
                        } else { //支付宝支付
                            LogUtils.e("PayActivityAliPay------------->", "s=" + response.body().toString());
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.optString("status").equals("200")) {
                                    BaseBean bean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                                    // For Alipay, data is the whole order string that the SDK
                                    // takes.
                                    if (!StringUtils.isEmpty(bean.data)) {
                                        backlogJsonStr = bean.data;
                                        //解码
                                        backlogJsonStr = EncodeUtils.urlDecode(backlogJsonStr);
                                        // The decoded order string is a query string. The order
                                        // JSON is read only when both markers exist; otherwise
                                        // tracking is skipped and payment still starts.
                                        if (backlogJsonStr.contains("biz_content=") && backlogJsonStr.contains("&charset=")) {
                                            // Example: decoded
                                            // "app_id=x&biz_content={"out_trade_no":"N1","total_amount":"9.90"}&charset=utf-8"
                                            // is cut to start at "biz_content=", then ended before
                                            // "&charset=", then stripped of the prefix, leaving
                                            // the JSON object. If "&charset=" occurs only before
                                            // "biz_content=", indexOf gives -1, substring throws,
                                            // and the catch shows the error toast.
                                            backlogJsonStrTmp = backlogJsonStr.substring(backlogJsonStr.indexOf("biz_content="));
                                            backlogJsonStrTmp_Ali = backlogJsonStrTmp.substring(0, backlogJsonStrTmp.indexOf("&charset="));
                                            backlogJsonStrTmp_AliData = backlogJsonStrTmp_Ali.replace("biz_content=", "");
                                            reYunOrderCAli = JSONUtil.fromJson(backlogJsonStrTmp_AliData, ReYunOrderCAli.class);
                                            // 订单统计
                                            Tracking.setOrder(reYunOrderCAli.out_trade_no, "CNY", reYunOrderCAli.total_amount);
                                        }
                                        // Receives the original bean.data, not the URL-decoded
                                        // copy; the decoded copy served only the tracking call.
                                        startupAlipay(bean.data);
                                    } else {
                                        ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                    }
                                } else {
                                    ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                }
                            } catch (Exception e) {
                                ToastUtils.showText(PayActivity.this, getString(R.string.error_message));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP failure only a toast appears here, and onFinish
                        // still runs afterwards.
                        ToastUtils.showText(PayActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (type == 0) {
                            LogUtils.e("xxxx发通知",go_type);
                            // Posted sticky, so a subscriber that registers after this post still
                            // receives go_type; only the WeChat path posts it.
                            EventBus.getDefault().postSticky(go_type);
                        }
                        finish();
                    }
                });
    }

    /**
     * Asks the server for payment data for an existing order, identified by order_mid, with
     * payType naming the channel. The reply is parsed exactly as in querenddTj, branching on type.
     */
    public void querenddLjFk(int type,String payType) {
        // One endpoint serves both channels; payType, not the URL, selects the channel.
        OkGo.<String>post("https://shop-api.example/api/order/ip").tag(tag)
                .params("orderNo", order_mid)
                .params("code", "app")
                .params("type", order_type)
                .params("payType", payType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("PayActivity", "s=" + response.body().toString());
                        // The caller passes 0 with "wx" and 1 with "ali", so this branch matches
                        // the channel that was requested.
                        if (type == 0) {//微信
                            LogUtils.e("PayActivityWX------------->", "s=" + response.body().toString());
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.optString("status").equals("200")) {
                                    bean = JSONUtil.fromJson(response.body().toString(), WXPayBean.class);
                                    if (!StringUtils.isEmpty(bean.data.orderInfo)) {
                                        backlogJsonStr = bean.data.orderInfo;
                                        backlogJsonStrTmp = backlogJsonStr.replace("\\", "");
                                        reYunOrderC = JSONUtil.fromJson(backlogJsonStrTmp, ReYunOrderC.class);
                                        // 订单统计
                                        Tracking.setOrder(reYunOrderC.orderNo, "CNY", reYunOrderC.totalFee);
                                    } else {
                                        ToastUtils.showText(mContext, "订单统计异常!");
                                    }
                                    payToWx(bean.data);
                                } else {
                                    ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                }
                            } catch (Exception e) {
                                ToastUtils.showText(PayActivity.this, getString(R.string.error_message));
                            }
                        } else { //支付宝支付
                            LogUtils.e("PayActivityAliPay------------->", "s=" + response.body().toString());
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.optString("status").equals("200")) {
                                    BaseBean bean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                                    if (!StringUtils.isEmpty(bean.data)) {
                                        backlogJsonStr = bean.data;
                                        //解码
                                        backlogJsonStr = EncodeUtils.urlDecode(backlogJsonStr);
                                        // Same marker extraction as in querenddTj; a reply without
                                        // both markers still starts payment.
                                        if (backlogJsonStr.contains("biz_content=") && backlogJsonStr.contains("&charset=")) {
                                            backlogJsonStrTmp = backlogJsonStr.substring(backlogJsonStr.indexOf("biz_content="));
                                            backlogJsonStrTmp_Ali = backlogJsonStrTmp.substring(0, backlogJsonStrTmp.indexOf("&charset="));
                                            backlogJsonStrTmp_AliData = backlogJsonStrTmp_Ali.replace("biz_content=", "");
                                            reYunOrderCAli = JSONUtil.fromJson(backlogJsonStrTmp_AliData, ReYunOrderCAli.class);
                                            // 订单统计
                                            Tracking.setOrder(reYunOrderCAli.out_trade_no, "CNY", reYunOrderCAli.total_amount);
                                        }
                                        startupAlipay(bean.data);
                                    } else {
                                        ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                    }
                                } else {
                                    ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                }
                            } catch (Exception e) {
                                ToastUtils.showText(PayActivity.this, getString(R.string.error_message));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(PayActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // As in querenddTj, the sticky event and the close happen even after a
                        // failed request.
                        if (type == 0) {
                            LogUtils.e("xxxx发通知",go_type);
                            EventBus.getDefault().postSticky(go_type);
                        }
                        finish();
                    }
                });
    }

    /**
     * Orders a single product with delivery details but no stage id or type, choosing the WeChat
     * or Alipay endpoint by type; reply handling matches querenddTj.
     */
    public void querenddDh(int type) {

        if (type == 0) {
            payUrl = "https://shop-api.example/api/order/payFree";
        } else {
            payUrl = "https://shop-api.example/api/order/payAliFree";
        }

        OkGo.<String>post(payUrl).tag(tag)
                .params("productId", mId)
                .params("realname", musername)
                .params("mobile", mmobile)
                .params("address", mprovince + mcity + marea + mstreet)
                .params("code", "app")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (type == 0) {//微信
                            LogUtils.e("PayActivityWX------------->", "s=" + response.body().toString());
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.optString("status").equals("200")) {
                                    bean = JSONUtil.fromJson(response.body().toString(), WXPayBean.class);
                                    if (!StringUtils.isEmpty(bean.data.orderInfo)) {
                                        backlogJsonStr = bean.data.orderInfo;
                                        backlogJsonStrTmp = backlogJsonStr.replace("\\", "");
                                        reYunOrderC = JSONUtil.fromJson(backlogJsonStrTmp, ReYunOrderC.class);
                                        // 订单统计
                                        Tracking.setOrder(reYunOrderC.orderNo, "CNY", reYunOrderC.totalFee);
                                    } else {
                                        ToastUtils.showText(mContext, "订单统计异常!");
                                    }
                                    payToWx(bean.data);
                                } else {
                                    ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                }
                            } catch (Exception e) {
                                ToastUtils.showText(PayActivity.this, getString(R.string.error_message));
                            }
                        } else { //支付宝支付
                            LogUtils.e("PayActivityAliPay------------->", "s=" + response.body().toString());
                            try {
                                jsonObject = new JSONObject(response.body().toString());
                                if (jsonObject.optString("status").equals("200")) {
                                    BaseBean bean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                                    if (!StringUtils.isEmpty(bean.data)) {
                                        backlogJsonStr = bean.data;
                                        //解码
                                        backlogJsonStr = EncodeUtils.urlDecode(backlogJsonStr);
                                        if (backlogJsonStr.contains("biz_content=") && backlogJsonStr.contains("&charset=")) {
                                            backlogJsonStrTmp = backlogJsonStr.substring(backlogJsonStr.indexOf("biz_content="));
                                            backlogJsonStrTmp_Ali = backlogJsonStrTmp.substring(0, backlogJsonStrTmp.indexOf("&charset="));
                                            backlogJsonStrTmp_AliData = backlogJsonStrTmp_Ali.replace("biz_content=", "");
                                            reYunOrderCAli = JSONUtil.fromJson(backlogJsonStrTmp_AliData, ReYunOrderCAli.class);
                                            // 订单统计
                                            Tracking.setOrder(reYunOrderCAli.out_trade_no, "CNY", reYunOrderCAli.total_amount);
                                        }
                                        startupAlipay(bean.data);
                                    } else {
                                        ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                    }
                                } else {
                                    ToastUtils.showText(PayActivity.this, jsonObject.optString("msg"));
                                }
                            } catch (Exception e) {
                                ToastUtils.showText(PayActivity.this, getString(R.string.error_message));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(PayActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (type == 0) {
                            LogUtils.e("xxxx发通知",go_type);
                            EventBus.getDefault().postSticky(go_type);
                        }
                        finish();
                    }
                });
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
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
    public void setPresenter(PayContrat.Presenter presenter) {
        // Casts to PayPresenter; a presenter of any other implementation would throw
        // ClassCastException.
        mPresente = (PayPresenter) presenter;
    }

    @Override
    public void setData() {

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void setBundle(Bundle savedInstanceState) {

    }

    private void payToWx(WXPayBean.DataBean bean) {
        // The SDK needs the app registered before sendReq. sendReq only hands the request to the
        // WeChat app and returns, so the payment result does not come back through this method.
        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        // Fixed value used by the WeChat app-pay request; every other field is copied verbatim
        // from the server's data.
        request.packageValue = "Sign=WXPay";
        request.sign = bean.sign;
        api.sendReq(request);
    }

    /**
     * The what value that marks an Alipay result, so handleMessage ignores other messages.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * show toasts and navigate using the result posted from the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Only the status from the parsed result decides what follows.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtils.e(payResult.toString() + "支付宝");
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showText(Utils.getContext(), "支付成功");
                } else {
                    // 8000 gets its own message, yet like any status other than 9000 it leads to
                    // type 0 below.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showText(mContext, "支付结果确认中");
                    } else {
                        ToastUtils.showText(mContext, "支付失败");
                    }
                }
                // Success opens the result route with type 2, and anything else opens it with type
                // 0; go_type is passed on in both cases.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ARouter.getInstance().build("/app/PaySuccessActivity").withInt("type", 2).withString("go_type", go_type).navigation();
                } else {
                    ARouter.getInstance().build("/app/PaySuccessActivity").withInt("type", 0).withString("go_type", go_type).navigation();
                }
            }
        }
    };


    private void startupAlipay(final String orderInfo) {

        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and only posts
        // its result string to mHandler rather than touching views.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            String result = alipay.pay(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a result queued before
        // destruction is not handled on a dead screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
