/*
 * Binds a phone number to the signed-in user after SMS verification. Tapping the code button
 * checks the number with isMobile, starts a 60-second countdown on that button and asks SMSSDK to
 * send a code. Tapping bind checks both inputs and submits the code. When SMSManager reports
 * success through submitRegistInfo, bindPhone posts the number, saves it on the cached User, sets
 * result 10011 and finishes. The isgetCode flag links the two taps: bind is refused until a code
 * has been requested on this screen.
 */
package com.galtavel.hhbshop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.BaseBean;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.utils.JSONUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.SMSManager;

import java.util.regex.Pattern;

public class BinPhActivity extends BaseActivity implements SMSManager.SubmitRegistListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_sj_login)
    TextView tvSjLogin;
    //手机号
    private String phone;
    private SMSManager smsManager;
    //验证码
    private String yzm;
    //密码
    private String pwd;
    private TimeCount timeCount;
    private int mType = 0;
    /**
     * Set true by sendSMs after a code request and never reset, so a single earlier request
     * enables every later bind tap.
     */
    private boolean isgetCode = false;
    private String tag = "BinPhActivity";

    @Override
    protected int getActivityLayoutID() {
        return R.layout.bin;
    }

    @Override
    protected void setBundle(Bundle bundle) {
    }

    @Override
    public void initEvent() {
    }

    @Override
    protected void initView() {
        initview();
    }
    @Override
    public void initData() {

    }
    private void initview() {
        SGUtils.Texts(getToolbarTitle(), "手机号绑定");
        smsManager = SMSManager.getInstance();
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.tv_sj_login, R.id.tv_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_sj_login://点击绑定
                phone = etPhone.getText().toString();
                yzm = etCode.getText().toString();
                // Only lengths are checked: the number must be exactly 11 characters and the code
                // at least 4, so "1381234" is rejected here without any SMS call.
                if (TextUtils.isEmpty(phone) || phone.length() != 11||TextUtils.isEmpty(yzm)||yzm.length()<4) {
                    ToastUtils.showText(this,"请检查手机号和验证码是否填写完整");
                }else {
                    if(isgetCode){
                        // Submits the typed code with the same region code and number as the
                        // request, then registers this activity to receive submitRegistInfo.
                        SMSSDK.submitVerificationCode("86", phone, yzm);
                        smsManager.setSubmitRegistListener(this);
                    }else{
                        ToastUtils.showText(this, getString(R.string.error_code));
                    }
                }
                break;

            case R.id.tv_yzm: //验证码
                phone = etPhone.getText().toString();
                // Disabled before validation so repeated taps cannot send twice; an invalid number
                // re-enables it below, while a valid one leaves it to TimeCount.
                tvYzm.setEnabled(false);

                if (!TextUtils.isEmpty(phone)&&isMobile(phone)) {
                    LogUtils.e(tag,"____获取验证码_____");
                    sendSMs();
                } else {
                    tvYzm.setEnabled(true);
                    ToastUtils.showText(this, getString(R.string.true_num));
                }
                break;
        }
    }

    private void sendSMs() {
        smsManager.registerSendSMSListener();
        // 60000 ms with 1000 ms ticks updates the label once a second for a minute, after which
        // onFinish re-enables the button.
        timeCount = new TimeCount(60000,1000);
        timeCount.start();
        SMSSDK.getVerificationCode("86", phone, new OnSendMessageHandler() {
            @Override
            public boolean onSendMessage(String country, String phone) {
                return false;
            }
        });
        isgetCode = true;
    }


    @Override
    public void submitRegistInfo() {
        smsManager.unregisterSendSMSListener();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(tag,"验证码登陆");
                bindPhone();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // onDestroy cancels and clears timeCount, so a tick that still arrives leaves the
            // views alone. Integer division floors the seconds: 59999 ms left shows 59 before the
            // repost text.
            if (mContext != null && timeCount != null) {
                tvYzm.setEnabled(false);
                tvYzm.setText((millisUntilFinished / 1000) + getString(R.string.repost));
            }
        }

        @Override
        public void onFinish() {
            tvYzm.setEnabled(true);
            tvYzm.setText(getString(R.string.get_code));
        }
    }

    public static boolean isMobile(String mobile) {
        // Accepts exactly 11 characters: a leading 1, one character from the bracketed class, then
        // nine digits; "13812345678" matches, "12812345678" does not.
        String regex = "^[1][3,4,5,7,8][0-9]{9}$";
        return Pattern.compile(regex).matcher(mobile).matches();
    }


    /**
     * 绑定手机号
     */
    private void bindPhone() {
        showLoading();
        OkGo.<String>post("http://shop.example/api/user/bind")
                .params("mobile", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());
                        try {
                            BaseBean bean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                            // On status "200" the caller gets result 10011, and the cached User
                            // gets the new mobile and is saved through putUser before the screen
                            // closes. Any other status shows the server's msg.
                            if (bean.status.equals("200")) {
                                BinPhActivity.this.setResult(10011,new Intent());
                                User user = HbAplication.getInstance().getCurrentUser();
                                user.mobile = phone;
                                HbAplication.getInstance().putUser(user);
                                BinPhActivity.this.finish();
                            } else {
                                ToastUtils.showText(HbAplication.getContext(), bean.msg);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating, such as a null status, ends
                            // in this generic toast.
                            ToastUtils.showText(BinPhActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.e(tag,"登陆失败response=");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, dismissing the loading dialog only
                        // when the inherited dialog field is set.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish; clearing the field makes any queued onTick
        // skip its view updates.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
