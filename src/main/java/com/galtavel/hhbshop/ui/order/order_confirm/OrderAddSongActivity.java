/*
 * Shows an order-confirmation screen for a single product and sends the buyer on to payment.
 * initData shows a loading indicator and passes the route id to OaSPresenter.getData. The View
 * callback setData fills the product card and stores the default address, and setDataFin hides the
 * loading indicator. The address can be replaced by picking one from the address list, whose
 * result arrives in onActivityResult. The confirm button requires an address id, shows a postage
 * dialog, and from there opens the pay screen with the address fields and ids, then closes this
 * screen.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.QrDdBean;
import com.galtavel.hhbshop.ui.weight.CustomDialog2;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.SGUtils;

public class OrderAddSongActivity extends BaseActivity<OaSContrat.View, OaSPresenter> implements OaSContrat.View {

    @BindView(R.id.tv_xzdz)
    TextView tvXzdz;
    @BindView(R.id.iv_dz)
    ImageView ivDz;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.tv_spjg)
    TextView tvSpjg;
    @BindView(R.id.tv_qrdd)
    TextView tvQrdd;
    @BindView(R.id.tv_xj)
    TextView tvXj;
    @BindView(R.id.lidx_ddzj_rl)
    RelativeLayout lidx_ddzj_rl;
    @BindView(R.id.lidx_kdf_rl)
    RelativeLayout lidx_kdf_rl;
    /**
     * Log tag for the onActivityResult diagnostics.
     */
    private String tag = "OrderAddSongActivity";
    /**
     * Sent to the pay screen under the moId key, next to mId, on both pay paths.
     */
    private String moId = "";

    /**
     * Opens this screen through its ARouter path with the product id under the mId key, which the
     * injector copies back into the mId field.
     */
    public static void startActivity(Context context, String mId) {
        ARouter.getInstance().build("/app/OrderAddSongActivity").withString("mId", mId).navigation(context);
    }

    /**
     * Left package-visible because the ARouter injector in this package assigns it directly.
     */
    String mId;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_queren_dd;
    }

    @Override
    protected void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView() {
        SGUtils.Texts(getToolbarTitle(), "免送商品确认订单");
        // Both summary rows of activity_queren_dd are hidden here, and the postage amount appears
        // only in the confirm dialog.
        lidx_kdf_rl.setVisibility(View.GONE);
        lidx_ddzj_rl.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The loading indicator stays up until setDataFin dismisses it.
        showLoading();
        mPresente.getData(mId);
    }


    @Override
    public void initEvent() {

    }

    @Override
    protected OaSPresenter createPresenter() {
        return new OaSPresenter(this);
    }


    @Override
    public void setData(QrDdBean bean) {
        // Expects bean.data.product to be non-null, otherwise this throws before any view is
        // filled. Glide first shows a thumbnail at 10% of the target size, then the full image,
        // cropped to fill ivTu with no transition animation.
        Glide.with(this).load(bean.data.product.imgSrc)
                .dontAnimate()
                .thumbnail(0.1f)
                .centerCrop()
                .into(ivTu);
        tvTitle.setText(bean.data.product.title);
        tvXl.setText("原价￥" + bean.data.product.price);
        // The message is built here and shown later by showDialog. For example, postAge 8 puts "￥
        // 8 " into the text.
        yfStr = "本商品需要支付邮费￥ " + bean.data.product.postAge + " 元";
        // With a default address, the fields are stored for the pay screen. tvXx shows the name,
        // two spaces and the phone, and tvDz joins province, city, area and street with no
        // separator. Without an address, only the prompt state is set and the fields keep their
        // earlier values.
        if (bean.data.address != null) {
            dizhi(true);
            mprovince = bean.data.address.province;
            mcity = bean.data.address.city;
            marea = bean.data.address.area;
            mstreet = bean.data.address.street;
            mmobile = bean.data.address.mobile;
            maddressId = bean.data.address.addressId;
            musername = bean.data.address.username;
            tvXx.setText(musername + "  " + mmobile);
            tvDz.setText(mprovince + mcity + marea + mstreet);
        } else {
            dizhi(false);
        }
    }

    private CustomDialog2 dialog;

    /**
     * The address prompt and the filled address row both open the address list with mtype 1 and
     * request code 1. The choice comes back through onActivityResult.
     */
    @OnClick({R.id.tv_xzdz, R.id.tv_qrdd, R.id.rl_youdi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xzdz:
            case R.id.rl_youdi:
                ARouter.getInstance().build("/app/AddRessListActivity")
                        .withInt("mtype", 1)
                        .navigation(mContext, 1);
                break;
            case R.id.tv_qrdd:
                // If the button already carries the pay label, it goes straight to the pay screen
                // with request code 102 and closes this screen. Otherwise an address id is needed
                // before the postage dialog appears.
                if (tvQrdd.getText().toString().trim().equals("去支付")) {
                    ARouter.getInstance().build("/app/PayActivity")
                            .withString("mprovince", mprovince)
                            .withString("mcity", mcity)
                            .withString("marea", marea)
                            .withString("mstreet", mstreet)
                            .withString("mmobile", mmobile)
                            .withString("musername", musername)
                            .withString("mId", mId)
                            .withString("moId", moId)
                            .withString("go_type", "1")
                            .navigation(mContext, 102);
                    finish();
                } else {
                    // Only maddressId is checked, so an address without an id counts as missing
                    // and just the toast appears.
                    if (!TextUtils.isEmpty(maddressId)) {
                        showDialog(yfStr);
                    } else {
                        ToastUtils.showText(this, "收货信息不能为空");
                    }
                }
                break;
        }
    }

    /**
     * Switches between the no-address state (prompt visible, address row hidden, grey confirm
     * button) and the address state (row visible, button in the main colour). It only restyles the
     * button; onViewClicked does its own address check.
     */
    private void dizhi(boolean b) {
        if (!b) {
            tvXzdz.setVisibility(View.VISIBLE);
            rlYoudi.setVisibility(View.GONE);
            tvQrdd.setTextColor(getResources().getColor(R.color.text_color_80));
            tvQrdd.setBackgroundResource(R.color.color_e6);
        } else {
            tvXzdz.setVisibility(View.GONE);
            rlYoudi.setVisibility(View.VISIBLE);
            tvQrdd.setTextColor(getResources().getColor(R.color.white));
            tvQrdd.setBackgroundResource(R.color.main_color);
        }
    }

    /**
     * Postage message from the latest setData, or null until setData has run.
     */
    private String yfStr;

    private void showDialog(String string) {
        // Each call builds a new dialog and overwrites the dialog reference.
        dialog = new CustomDialog2(this, R.layout.dialog_order, R.style.custom_dialog);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_qx = dialog.findViewById(R.id.tv_qx);
        // Confirming in the dialog marks the button as waiting. It then opens the pay screen with
        // the same extras and request code as the direct path, dismisses the dialog and closes
        // this screen.
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvQrdd.setText("请等待....");
                if (tvQrdd.getText().toString().trim().equals("请等待....")) {
                    ARouter.getInstance().build("/app/PayActivity")
                            .withString("mprovince", mprovince)
                            .withString("mcity", mcity)
                            .withString("marea", marea)
                            .withString("mstreet", mstreet)
                            .withString("mmobile", mmobile)
                            .withString("musername", musername)
                            .withString("mId", mId)
                            .withString("moId", moId)
                            .withString("go_type", "1")
                            .navigation(mContext, 102);
                    dialog.dismiss();
                    finish();
                } else {
                    if (!TextUtils.isEmpty(maddressId)) {
                        showDialog(yfStr);
                    } else {
                        ToastUtils.showText(OrderAddSongActivity.this, "收货信息不能为空");
                    }
                }
            }
        });
        // Puts the postage message passed in into the dialog's text view.
        TextView dy_text = dialog.findViewById(R.id.dy_text);
        dy_text.setText(string);
    }

    @Override
    public void setDataFin() {
        dismissLoading();
    }

    @Override
    public void setPresenter(OaSContrat.Presenter presenter) {
        // Replaces the presenter from createPresenter with the one passed in. A presenter of
        // another type throws ClassCastException.
        mPresente = (OaSPresenter) presenter;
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

    /**
     * Shipping fields shared by setData, onActivityResult and both pay-screen paths. They stay
     * null until a default or picked address arrives.
     */
    private String mprovince, mcity, marea, mstreet, mmobile, maddressId, musername;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag,"requestCode="+requestCode+"----resultCode="+resultCode+"___data="+data);
        // address chosen in the address list opened with request code 1
        if (requestCode == 1 && resultCode == 10011) {
            // Assumes data is non-null for this result code. A missing extra reads as null and
            // shows as the text "null" in the labels below.
            mprovince = data.getStringExtra("province");
            mcity = data.getStringExtra("city");
            marea = data.getStringExtra("area");
            mstreet = data.getStringExtra("street");
            mmobile = data.getStringExtra("mobile");
            maddressId = data.getStringExtra("addressId");
            musername = data.getStringExtra("username");
            // An empty or missing addressId returns the screen to the no-address state, yet the
            // labels below are still overwritten.
            if(!StringUtils.isEmpty(maddressId)){
                dizhi(true);
            }else{
                dizhi(false);
            }
            tvXx.setText(musername + "  " + mmobile);
            tvDz.setText(mprovince + mcity + marea + mstreet);
            LogUtils.e(tag,"mprovince="+mprovince);
        }

    }
}
