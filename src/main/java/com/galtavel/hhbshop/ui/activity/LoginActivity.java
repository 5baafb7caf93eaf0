/*
 * Runs the phone-and-code and Wx login screen, and both routes end in the same place. For a Wx
 * login, a tap on the login button starts the Wx client, and a WxDataBean then arrives on the
 * EventBus. The screen asks the presenter for the Wx user, and that user is posted to the server
 * through getData. For an SMS login, the user requests a code with a 60 second countdown, then
 * submits the code, and SMSManager calls submitRegistInfo when the code passes. Both routes then
 * go through setData and setUserData, which store the user and open the main screen.
 */
package com.galtavel.hhbshop.ui.activity;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.ApiResponse;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.bean.WeChatInfo;
import com.galtavel.hhbshop.bean.WxDataBean;
import com.galtavel.hhbshop.ui.contact.LoginContrat;
import com.galtavel.hhbshop.ui.presenter.LoginPresenter;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.SMSManager;
import com.galtavel.hhbshop.utils.WxShareAndLoginUtils;
import com.reyun.tracking.sdk.Tracking;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SMSManager.SubmitRegistListener so SMSManager can call back once SMSSDK accepts the
 * entered code.
 */
public class LoginActivity extends BaseActivity<LoginContrat.View, LoginPresenter> implements LoginContrat.View,SMSManager.SubmitRegistListener {
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_xy)
    TextView tvXy;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_yzm)
    TextView tvYzm;

    @BindView(R.id.tv_sj_login)
    TextView tvSjLogin;

    /**
     * Log tag used when the SMS login is started.
     */
    private String tag = "LoginActivity";

    private TimeCount timeCount;

    private SMSManager smsManager;

    private String pwd;
    private String phone;
    private String yzm;
    private int mType = 0;
    /**
     * Set to true only in sendSMs and never reset, so after one code request any later submit
     * attempt is allowed through.
     */
    private boolean isgetCode = false;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void setBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Titles the toolbar "Login/Register" and hides its back control.
        SGUtils.Texts(getToolbarTitle(), "登录/注册");
        SGUtils.Show(false, getToolbarTitleBack());
        smsManager = SMSManager.getInstance();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration runs from onStart to onStop, so a WxDataBean posted while the screen is
        // stopped reaches no handler here. The @Subscribe annotation does not set sticky, so
        // events posted before registration are not replayed either.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the posting thread and starts the Wx route by asking the presenter for the user
     * behind this access token and openid.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetStickyEvent(WxDataBean bean) {
        mPresente.getWxUser(bean.getAccess_token(), bean.getOpenid());
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Closes the loading dialog only if setData created one.
     */
    @Override
    public void setDataOk() {
        if (dialog != null){
            dismissLoading();
        }
    }

    /**
     * The server accepted a login from either route. Shows loading once, reports a registration to
     * Tracking for new users and a login for every user, then asks for the full user record.
     */
    @Override
    public void setData(ApiResponse bean) {
        if (mContext != null && dialog == null){
            showLoading();
        }
        // When data is null the Tracking calls are skipped, but getUSerData below still runs.
        if (bean.data != null){
            if (bean.data.newUser){
                LogUtils.e("RY----------->","热云统计注册成功");
                Tracking.setRegisterWithAccountID(bean.data.userId + "");
            }
            LogUtils.e("RY----------->","热云统计登陆成功");
            Tracking.setLoginSuccessBusiness(bean.data.userId + "");

        }

        mPresente.getUSerData();
    }

    /**
     * Second step of the Wx route: sends nickname, openid, avatar URL and a device pseudo ID to
     * the server. The reply comes back through setData.
     */
    @Override
    public void setWxUser(WeChatInfo bean) {
        mPresente.getData(bean.getNickname(),bean.getOpenid(),bean.getHeadimgurl(),SGUtils.getUniquePsuedoID());
    }

    /**
     * Last step of both routes. It caches the user, sets the LOGIN preference flag, and replaces
     * this screen with MainActivity.
     */
    @Override
    public void setUserData(LoginBean bean) {
        HbAplication.getInstance().putUser(bean.user);
        PreferenceUtils.putBoolean("LOGIN",true);
        ARouter.getInstance().build("/app/MainActivity").navigation();
        finish();
    }

    @Override
    public void setPresenter(LoginContrat.Presenter presenter) {
        // The cast throws ClassCastException if a different LoginContrat.Presenter is passed in.
        this.mPresente =(LoginPresenter) presenter;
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
    public boolean isActive() {
        return false;
    }


    @Override
    public void submitRegistInfo() {

        // The code has been verified, so no further send events are needed.
        smsManager.unregisterSendSMSListener();

        // The SMSManager callback may arrive off the main thread, so the presenter call is posted
        // to the UI thread. It logs in with the phone number read at the last submit tap.
        this.runOnUiThread(new Runnable() {
            public void run() {
                LogUtils.e(tag, "验证码登陆");
                mPresente.getDataLogin(phone);
            }

        });
    }

    @OnClick({R.id.tv_login, R.id.tv_xy, R.id.tv_yzm, R.id.tv_sj_login,R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // judgeCanGo gates the login; without it a toast says the Wx client is not
                // installed.
                if (WxShareAndLoginUtils.judgeCanGo(LoginActivity.this))  WxShareAndLoginUtils.WxLogin(LoginActivity.this);
                else ToastUtils.showText(this,"未安装微信客户端");
                break;
            case R.id.tv_sj_login:

                phone = etPhone.getText().toString();
                yzm = etCode.getText().toString();
                // Needs an 11-character phone and a code of at least 4 characters. For example,
                // "1380013800" has 10 characters and is rejected here before SMSSDK is called.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(yzm) || yzm.length() < 4) {
                    ToastUtils.showText(this, "请检查手机号和验证码是否填写完整");
                    return;
                }
                // Submits with country code 86. Without a prior code request it shows error_code
                // instead.
                if (isgetCode) {
                    SMSSDK.submitVerificationCode("86", "" + phone, yzm);
                    smsManager.setSubmitRegistListener(this);
                }else ToastUtils.showText(this,getString(R.string.error_code));

                break;
            case R.id.tv_xy:
                ARouter.getInstance().build("/app/YonghuXyActivity").navigation();
                break;
            case R.id.tv_ys:
                ARouter.getInstance().build("/app/YonghuYsxyActivity").navigation();
                break;
            case R.id.tv_yzm:
                phone = etPhone.getText().toString();
                // The button is disabled before validation. A failed check enables it again; a
                // valid number leaves it disabled until TimeCount.onFinish.
                tvYzm.setEnabled(false);
                if (TextUtils.isEmpty(phone) || !SGUtils.isMobile(phone)) {
                    tvYzm.setEnabled(true);
                    ToastUtils.showText(this, getString(R.string.true_num));
                    return;
                }
                sendSMs();

                break;
        }
    }

    private void sendSMs() {

        smsManager.registerSendSMSListener();
        // Counts down 60000 ms and ticks every 1000 ms.
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
        // Asks SMSSDK to send a code to the number with country code 86. The handler returns false
        // for every country and phone.
        SMSSDK.getVerificationCode("86", phone, new OnSendMessageHandler() {
            @Override
            public boolean onSendMessage(String country, String phone) {
                return false;
            }
        });
        // The flag is set right after the request, whether or not the send succeeds.
        isgetCode = true;
    }


    /**
     * Drives the code button's countdown label and re-enables the button when the countdown ends.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程
            if (mContext != null && timeCount != null) {
                tvYzm.setEnabled(false);
                // Whole seconds left come from integer division. For example, 45300 ms gives 45,
                // followed by the repost text.
                tvYzm.setText(millisUntilFinished / 1000 + getString(R.string.repost));
            }
        }

        @Override
        public void onFinish() { // 计时完成
            // Restores the get_code label so a new code can be requested.
            tvYzm.setEnabled(true);
            tvYzm.setText(getString(R.string.get_code));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching tvYzm after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        if (dialog != null)dialog.dismiss();
    }


}
