/*
 * Shows the signed-in user's profile screen and routes taps on its entries to other screens. The
 * binding class injects the view fields, `onResume` asks the presenter for fresh data, and the
 * presenter answers through `setData` with a `LoginBean`. `setData` copies the server fields into
 * the application's current user and saves it, then draws the avatar, name, membership tier and
 * invitation details from the stored copy. A null bean is treated as a lost session and sends the
 * user to login. `onClick` dispatches by view id, mostly to `ARouter` paths.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.AppManager;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.activity.LoginActivity;
import com.galtavel.hhbshop.ui.contact.MeContrat;
import com.galtavel.hhbshop.ui.presenter.MePrsenter;
import com.galtavel.hhbshop.ui.user.user_laxin.UserLxListActivity;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.utils.TextSetting;

public class MineFragment extends BaseFragment<MeContrat.View,MePrsenter> implements MeContrat.View, View.OnClickListener {
    @BindView(R.id.bt_tv)
    TextView tv;
    @BindView(R.id.iv_xx)
    ImageView iv;
    @BindView(R.id.fm_setting_tv)
    TextView fm_setting_tv;
    @BindView(R.id.fm_about_tv)
    TextView fm_about_tv;
    @BindView(R.id.fm_dd_tv)
    TextView fm_dd_tv;
    @BindView(R.id.fm_dds_tv)
    TextView fm_dds_tv;
    @BindView(R.id.fm_kefu_tv)
    TextView fm_kefu_tv;
    @BindView(R.id.fm_address_tv)
    TextView fm_address_tv;
    @BindView(R.id.fm_sc_tv)
    TextView fm_sc_tv;

    /**
     * Tapping this profile header row opens the user message route.
     */
    @BindView(R.id.fm_user_rl)
    LinearLayout fm_user_rl;
    @BindView(R.id.fm_iv)
    ImageView fm_iv;//头像
    @BindView(R.id.fm_name_tv)
    TextView fm_name_tv;//昵称
    @BindView(R.id.fm_state_tv)
    TextView fm_state_tv;//是否是会员
    @BindView(R.id.fm_code)
    TextView fm_code;//邀请码
    @BindView(R.id.fm_num)
    TextView fm_num;//邀请数量
    @BindView(R.id.aarl_ok)
    Button aarl_ok;
    @BindView(R.id.fm_ll)
    LinearLayout fm_ll;
    @Override
    public int getContentLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(LayoutInflater inflater, View contentView, Bundle savedInstanceState) {
        TextSetting.Text(tv, R.string.index_text3);
        TextSetting.G(iv, false);

    }

    @Override
    public void lazyInit(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the header is refetched each time the screen
        // becomes visible. The null check skips the request while no presenter has been assigned.
        if (mPresente!=null){
            mPresente.getData();
        }
    }

    @Override
    public void initClick() {

        // The fragment itself is the only listener for every entry. `onClick` tells the entries
        // apart by view id, so a view registered here needs a matching case there to do anything.
        fm_setting_tv.setOnClickListener(this);
        fm_about_tv.setOnClickListener(this);
        fm_dd_tv.setOnClickListener(this);
        fm_setting_tv.setOnClickListener(this);
        fm_dds_tv.setOnClickListener(this);
        fm_kefu_tv.setOnClickListener(this);
        fm_address_tv.setOnClickListener(this);
        fm_sc_tv.setOnClickListener(this);
        fm_user_rl.setOnClickListener(this);
        aarl_ok.setOnClickListener(this);
        fm_ll.setOnClickListener(this);
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showTip(String content) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void setPresenter(MeContrat.Presenter presenter) {
        // The cast accepts only `MePrsenter`; any other `MeContrat.Presenter` implementation
        // throws `ClassCastException` here.
        mPresente= (MePrsenter) presenter;
    }


    @Override
    protected MePrsenter createPresenter() {
        // The presenter receives this fragment as its view, which is how its results come back
        // through `setData`.
        return new MePrsenter(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.aarl_ok:
                ARouter.getInstance().build("/app/UserLxActivity").navigation();
                break;
            case R.id.fm_about_tv://关于我们
                ARouter.getInstance().build("/app/UserAboutActivity").navigation();
                break;
            case R.id.fm_address_tv://地址管理
                ARouter.getInstance().build("/app/AddRessListActivity").navigation();
                break;
            case R.id.fm_dd_tv://订单管理
                // Both order entries open the same route and differ only in the `order_type`
                // string extra they attach.
                ARouter.getInstance().build("/app/OrderListActivity").withString("order_type","普通订单").navigation();
                break;
            case R.id.fm_dds_tv://白送订单
                ARouter.getInstance().build("/app/OrderListActivity").withString("order_type","白送订单").navigation();
                break;
            case R.id.fm_kefu_tv://在线客服
                ARouter.getInstance().build("/app/UserKefuActivity").navigation();
                break;
            case R.id.fm_sc_tv://我的收藏
                ARouter.getInstance().build("/app/UserCollectActivity").navigation();
                break;
            case R.id.fm_setting_tv://系统设置
                ARouter.getInstance().build("/app/SettingActivity").navigation();
                break;
            case R.id.fm_user_rl:
                ARouter.getInstance().build("/app/UserMessageActivity").navigation();
                break;
            case R.id.fm_ll:
                // Unlike the other entries, this one starts its screen through the activity's
                // static helper with the fragment's context and the argument "2", not through a
                // route path.
                UserLxListActivity.startActivity(mContext,"2");

                break;
        }

    }
    @Override
    public void setData(LoginBean bean) {
        if (bean != null) {
            // The shared current-user object is changed in place field by field, then `putUser`
            // stores it. The screen renders from a fresh `getCurrentUser` read after the store.
            User user = HbAplication.getInstance().getCurrentUser();
            user.avatarUrl = bean.user.avatarUrl;
            user.nickname = bean.user.nickname;
            user.isVip = bean.user.isVip;
            user.invitationNum = bean.user.invitationNum;
            user.invitationCode = bean.user.invitationCode;
            user.mobile = bean.user.mobile;
            HbAplication.getInstance().putUser(user);
            User storedUser = HbAplication.getInstance().getCurrentUser();

            // With an empty avatar URL the image view is left as it was. Otherwise `mtx` shows
            // while loading and on failure, and the image is cropped by `GlideCircleTransform`.
            if (!TextUtils.isEmpty(storedUser.avatarUrl)) {
                Glide.with(getContext()).load(storedUser.avatarUrl).placeholder(R.drawable.mtx).error(R.drawable.mtx).transform(new GlideCircleTransform(getContext())).into(fm_iv);//头像
            }

            // The name falls back to the mobile number. For example, an empty nickname with mobile
            // 13800000000 displays 13800000000.
            if (!TextUtils.isEmpty(storedUser.nickname)) {
                fm_name_tv.setText(storedUser.nickname);
            } else {
                fm_name_tv.setText(storedUser.mobile);
            }
            // `isVip` must be non-null here. The values "0", "1" and "2" each pick a label, a text
            // colour and a background. Any other value leaves the tier view showing whatever it
            // had before.
            if (storedUser.isVip.equals("0")) {
                fm_state_tv.setText("普通用户");
                fm_state_tv.setTextColor(mContext.getResources().getColor(R.color.main_theme_a_color));
                fm_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.check_one_bg));

            } else if (storedUser.isVip.equals("1")) {
                fm_state_tv.setText("VIP用户");
                fm_state_tv.setTextColor(mContext.getResources().getColor(R.color.main_theme_b_color));
                fm_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.check_two_bg));
            }else if (storedUser.isVip.equals("2")){
                fm_state_tv.setText("SVIP用户");

                fm_state_tv.setTextColor(mContext.getResources().getColor(R.color.main_theme_c_color));
                fm_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.check_three_bg));
            }
            fm_code.setText(storedUser.invitationCode);
            fm_num.setText(storedUser.invitationNum);
            LogUtils.e("MMMMMMMMMM", "用户信息更新");
        } else {
            // Session teardown runs in this order: clear the in-memory user, mark the `LOGIN`
            // preference false, request the login screen, then finish every activity except
            // `LoginActivity`.
            ToastUtils.showText(mContext, "用户信息失效，请重新登录");
            HbAplication.getInstance().clearUser();
            PreferenceUtils.putBoolean("LOGIN",false);
            ARouter.getInstance().build("/app/LoginActivity").navigation();
            AppManager.getInstance().finishOtherActivity(LoginActivity.class);

        }
    }
}
