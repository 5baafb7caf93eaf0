/*
 * Runs the invite-friends page. initData reads the current user from the application and fills the
 * header: avatar, name, VIP badge, invitation code and invite count. It then asks the presenter
 * for the main user data, and the rule list that comes back in setData fills two reward cards. The
 * share button sends a WeChat web link carrying the user's invitation code. The record row opens
 * UserLxListActivity. When no user is cached, both click handlers clear the login flag and send
 * the user to the login route. The presenter is built in createPresenter, and its constructor
 * calls back setPresenter to store itself in mPresente.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;
import com.galtavel.hhbshop.utils.ImageUtil;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.WxShareUtils;

public class UserLxActivity extends BaseActivity<UserLxContact.View, UserLxPresenter> implements UserLxContact.View {

    @BindView(R.id.al_head_iv)
    ImageView al_head_iv;
    @BindView(R.id.al_name_tv)
    TextView al_name_tv;
    @BindView(R.id.al_statu_tv)
    TextView al_statu_tv;
    @BindView(R.id.al_code_tv)
    TextView al_code_tv;
    @BindView(R.id.al_num_tv)
    TextView al_num_tv;
    @BindView(R.id.al_rl)
    RelativeLayout al_rl;
    @BindView(R.id.al_bt)
    Button al_bt;
    @BindView(R.id.al_list_ll)
    LinearLayout al_list_ll;
    @BindView(R.id.lx_iv1)
    ImageView lx_iv1;
    @BindView(R.id.lx_iv2)
    ImageView lx_iv2;
    @BindView(R.id.lx_name_tv1)
    TextView lx_name_tv1;
    @BindView(R.id.lx_name_tv2)
    TextView lx_name_tv2;
    @BindView(R.id.lx_namehint_tv1)
    TextView lx_namehint_tv1;
    @BindView(R.id.lx_namehint_tv2)
    TextView lx_namehint_tv2;
    @BindView(R.id.lx_namehint2_tv2)
    TextView lx_namehint2_tv2;


    /**
     * Cached once in initData and read by both click handlers; null means no logged-in user, which
     * switches those handlers to the login path.
     */
    private User user;

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "邀请好友");
    }

    @Override
    public void initData() {
        user = HbAplication.getInstance().getCurrentUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.avatarUrl)) {
                // The avatar is loaded only when a URL is present and cropped to a circle;
                // otherwise the layout's default image stays.
                Glide.with(UserLxActivity.this).load(user.avatarUrl).transform(new GlideCircleTransform(UserLxActivity.this)).into(al_head_iv);
            }
            // The name falls back to the mobile number when the nickname is empty.
            if (!TextUtils.isEmpty(user.nickname)) {
                al_name_tv.setText(user.nickname);
            } else {
                al_name_tv.setText(user.mobile);
            }
            // isVip codes "0", "1" and "2" each choose a label, a text colour and a background;
            // any other code leaves the badge as the layout defines it.
            if (user.isVip.equals("0")) {
                al_statu_tv.setText("普通用户");
                al_statu_tv.setTextColor(mContext.getResources().getColor(R.color.main_theme_a_color));
                al_statu_tv.setBackground(mContext.getResources().getDrawable(R.drawable.check_one_bg));
            } else if (user.isVip.equals("1")) {
                al_statu_tv.setText("VIP用户");
                al_statu_tv.setTextColor(mContext.getResources().getColor(R.color.main_theme_b_color));
                al_statu_tv.setBackground(mContext.getResources().getDrawable(R.drawable.check_two_bg));
            } else if (user.isVip.equals("2")) {
                al_statu_tv.setText("SVIP用户");
                al_statu_tv.setTextColor(mContext.getResources().getColor(R.color.main_theme_c_color));
                al_statu_tv.setBackground(mContext.getResources().getDrawable(R.drawable.check_three_bg));
            }
            al_code_tv.setText(user.invitationCode);
            al_num_tv.setText(user.invitationNum);
        }
        // The request is made even when user is null; its result arrives asynchronously in
        // setData.
        mPresente.getData();
    }

    @Override
    public void initEvent() {
        al_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null) {
                    // The launcher icon is drawn onto a white background by ImageUtil and used as
                    // the share thumbnail.
                    Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                    // The invitation code is appended as the yqm query parameter, so the shared
                    // page knows who invited the new user.
                    WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID", "http://share.shop.example/fx/yqy.html?yqm=" + user.invitationCode, "好货白送啦！动动手指拿回家~", "邀请好友解锁更多好货惊喜!", ImageUtil.drawableBitmapOnWhiteBg(mContext, bitmap));
                } else {
                    // Clears the stored LOGIN flag, opens the login screen and closes this one, so
                    // Back does not return to a page without a user.
                    PreferenceUtils.putBoolean("LOGIN", false);
                    ARouter.getInstance().build("/app/LoginActivity").navigation();
                    finish();
                }
            }
        });
        al_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null) {
                    // Passes mId "2" as an extra, which the router injector copies into
                    // UserLxListActivity.mId.
                    ARouter.getInstance().build("/app/UserLxListActivity").withString("mId", "2").navigation();
                } else {
                    PreferenceUtils.putBoolean("LOGIN", false);
                    ARouter.getInstance().build("/app/LoginActivity").navigation();
                    finish();
                }
            }
        });
    }

    @Override
    protected UserLxPresenter createPresenter() {
        return new UserLxPresenter(this);
    }

    @Override
    public void setPresenter(UserLxContact.Presenter presenter) {
        // The cast requires the presenter to be a UserLxPresenter, which is what createPresenter
        // builds.
        this.mPresente = (UserLxPresenter) presenter;
    }


    /**
     * Does nothing when s is null (the presenter passes null after an error code) or when rule is
     * null or empty. Entry 0 fills the first card, and each field is set only if it is non-empty.
     * Entry 1 is optional and guarded by size() > 1. For example, a one-element rule list fills
     * card 1 and gives card 2 only the fixed hint texts.
     */
    @Override
    public void setData(LoginBean s) {
        if (s != null) {
            if (s.rule != null && s.rule.size() > 0) {
                if (!StringUtils.isEmpty(s.rule.get(0).invitation)) {
                    lx_name_tv1.setText(s.rule.get(0).invitation);
                }
                if (!StringUtils.isEmpty(s.rule.get(0).explain)) {
                    lx_namehint_tv1.setText(s.rule.get(0).explain);
                }
                if (!StringUtils.isEmpty(s.rule.get(0).imgSrc)) {
                    Glide.with(UserLxActivity.this).load(s.rule.get(0).imgSrc).into(lx_iv1);
                }
                if (s.rule.size() > 1 && !StringUtils.isEmpty(s.rule.get(1).imgSrc)) {
                    Glide.with(UserLxActivity.this).load(s.rule.get(1).imgSrc).into(lx_iv2);
                }
                // These two fixed hints are set whenever at least one rule exists, even if there
                // is no second entry.
                lx_namehint_tv2.setText("即可解锁所有SVIP专享奖品");
                lx_namehint2_tv2.setText("每次限领取一个奖品");
                if (s.rule.size() > 1 && !StringUtils.isEmpty(s.rule.get(1).invitation)) {
                    lx_name_tv2.setText(s.rule.get(1).invitation);
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showTip(String s) {

    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_lx;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
