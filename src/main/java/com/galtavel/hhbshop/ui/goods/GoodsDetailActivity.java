/*
 * Shows one product's detail screen: banner images, price, stock and sales, a collect toggle, and
 * two tabs (a picture fragment and a comment fragment). The id and type fields must be filled
 * before initView runs. type picks which of the two bottom bars is shown, and id goes into the
 * comment fragment's arguments and into the presenter's getData call. The presenter answers
 * through setData, which fills mitemBean, the banner and the text views, then posts the detail
 * image list as a sticky EventBus event. onViewClicked sends taps to sharing, cart, ordering, the
 * unlock dialog, or the collect and cancel requests, which update mitemBean.isCollect and the icon
 * on success.
 */
package com.galtavel.hhbshop.ui.goods;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseActivity;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.GoodsDetailBean;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.goods.goods_shop.GoodsCommentFragment;
import com.galtavel.hhbshop.ui.goods.goods_shop.GoodsDetailContact;
import com.galtavel.hhbshop.ui.goods.goods_shop.GoodsDetailPresenter;
import com.galtavel.hhbshop.ui.goods.goods_shop.GoodsPicFragment;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddActivity;
import com.galtavel.hhbshop.ui.order.order_confirm.OrderAddSongActivity;
import com.galtavel.hhbshop.ui.order.order_my.TabAdapter;
import com.galtavel.hhbshop.ui.weight.CustomDialog2;
import com.galtavel.hhbshop.utils.ImageUtil;
import com.galtavel.hhbshop.utils.LogUtils;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.utils.SGUtils;
import com.galtavel.hhbshop.utils.WxShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailContact.View, GoodsDetailPresenter> implements GoodsDetailContact.View, BGABanner.Delegate {
    /**
     * Used as the LogUtils tag and as the OkGo request tag of both collect requests.
     */
    private String tag = "MineScActivity";
    @BindView(R.id.tabs)
    TabLayout mPagerIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.banner_guide_content)
    BGABanner mContentBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_yq)
    TextView tvYq;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_ljgm_1)
    TextView tv_ljgm_1;
    @BindView(R.id.gd_shopsong_ll)
    LinearLayout gd_shopsong_ll;
    @BindView(R.id.gd_shop_ll)
    LinearLayout gd_shop_ll;
    @BindView(R.id.iv_xgwc)
    ImageView iv_xgwc;
    @BindView(R.id.iv_xgwc_1)
    ImageView iv_xgwc1;

    /**
     * Latest detail from the presenter. It starts as an empty GoodsDetailBean made in initView, so
     * click handlers have an object to read before setData replaces it.
     */
    private GoodsDetailBean mitemBean;
    private TabAdapter mAdapter;
    /**
     * Detail images copied from the response and posted as a sticky event, so a subscriber that
     * registers later still gets the last list.
     */
    private List<GoodsDetailBean.ImgsBean.DetImgBean> mList;
    /**
     * Banner images. The share buttons use only the first entry and do nothing while this list is
     * empty.
     */
    private List<GoodsDetailBean.ImgsBean.BanImgBean> mImagelist;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private CustomDialog2 dialog;
    private User user;
    /**
     * Written by the share worker thread, then read in the runnable that thread posts to handler.
     */
    Bitmap bitmap;
    /**
     * Created in initData, bound to the looper of the thread running it. The share flow posts its
     * result back through it, and onDestroy clears it.
     */
    private Handler handler;

    /**
     * Filled from the intent extra "id" by the ARouter injector, before initView reads it. It is
     * the goods id sent with the detail, cart, collect, share and order calls.
     */
    String id;

    /**
     * Intent extra "type". Only the value "免送商品" selects the second bar, title and unlock rules;
     * any other value, or null, gives the normal ones.
     */
    String type;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_gd;
    }

    @Override
    protected void setBundle(Bundle bundle) {
    }

    @Override
    protected void initView() {
        // Comparing from the literal side means a null type falls to the normal branch. Exactly
        // one of gd_shopsong_ll and gd_shop_ll is left visible.
        if ("免送商品".equals(type)) {
            SGUtils.Texts(getToolbarTitle(), "免送商品详情");
            gd_shopsong_ll.setVisibility(View.VISIBLE);
            gd_shop_ll.setVisibility(View.GONE);
        } else {
            SGUtils.Texts(getToolbarTitle(), "商品详情");
            gd_shopsong_ll.setVisibility(View.GONE);
            gd_shop_ll.setVisibility(View.VISIBLE);
        }

        // Keeps both tab pages attached instead of recreating one when the other tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Titles pair with fragments by index: the picture tab is first and the comment tab
        // second, matching the order of fragments.add below.
        titles.add("商品详情");
        titles.add("用户评价");

        mContentBanner.setDelegate(this);
        // Each banner item view is cast to ImageView and filled by Glide from imgSrc. So setData
        // must hand the banner BanImgBean models, or the cast fails.
        mContentBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                GoodsDetailBean.ImgsBean.BanImgBean bean = (GoodsDetailBean.ImgsBean.BanImgBean) model;
                Glide.with(banner.getContext()).load(bean.imgSrc).into((ImageView) itemView);
            }
        });

        // These are created here so setData's clear calls and the click handlers find real objects
        // even before the first response arrives.
        mList = new ArrayList<>();
        mImagelist = new ArrayList<>();
        mitemBean = new GoodsDetailBean();

        fragments.add(new GoodsPicFragment());

        // The comment fragment gets the goods id only through its arguments, so id must already be
        // injected at this point.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        GoodsCommentFragment commentFragment = new GoodsCommentFragment();
        commentFragment.setArguments(bundle);
        fragments.add(commentFragment);

        // TabAdapter receives the fragments and titles lists. Both already hold two entries in
        // matching order when the adapter is set.
        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mPagerIndicator.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mAdapter.notifyDataSetChanged();

        // The listener only logs the selected page index; it changes no state.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(tag, " position2---" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        handler = new Handler();
        // Asks the presenter for the detail of id; the result comes back through setData.
        mPresente.getData(id);
    }

    @Override
    public void initEvent() {
    }


    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void setPresenter(GoodsDetailContact.Presenter presenter) {
        // Casts the contract presenter to the concrete GoodsDetailPresenter that the click
        // handlers call through mPresente.
        mPresente = (GoodsDetailPresenter) presenter;
    }

    @Override
    public void setData(GoodsDetailBean mitemBean) {
        // A null bean is ignored, and the screen keeps whatever it showed before.
        if (mitemBean != null) {
            this.mitemBean = mitemBean;
            // The lists' contents are replaced rather than appended, so a second response does not
            // add to the first.
            mList.clear();
            mList.addAll(mitemBean.imgs.detImg);
            mImagelist.clear();
            mImagelist.addAll(mitemBean.imgs.banImg);
            mContentBanner.setData(mImagelist, null);
            tvTitle.setText(this.mitemBean.title);
            // Example: price 99 shows "原价￥99", and stock 5 in the next line shows "剩余5件".
            tvYj.setText("原价￥" + this.mitemBean.price);
            tvSy.setText("剩余" + this.mitemBean.stock + "件");

            // Gift goods use the gift bar's views: tvYq says "已抢", tvZx takes the b theme color,
            // and the collect icon is iv_xgwc1.
            if ("免送商品".equals(type)) {
                tvYq.setText("已抢" + this.mitemBean.sale + "件");
                tvZx.setTextColor(mContext.getResources().getColor(R.color.main_theme_b_color));
                // isCollect picks the icon: dysc when collected, dsc otherwise. The collect and
                // cancel calls below switch between the same two drawables.
                if (!this.mitemBean.isCollect) {
                    iv_xgwc1.setImageResource(R.drawable.dsc);
                } else {
                    iv_xgwc1.setImageResource(R.drawable.dysc);
                }

                // When lock is false, the button shows "未解锁" on a gray background and tvZx shows
                // explain. When lock is true, it shows "立即兑换" on red and tvZx shows the vip price.
                // The tv_ljgm_1 click reads the same flag.
                if (!this.mitemBean.lock) {
                    tv_ljgm_1.setText("未解锁");
                    tv_ljgm_1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray));
                    tvZx.setText(this.mitemBean.explain);
                } else {
                    tv_ljgm_1.setText("立即兑换");
                    tv_ljgm_1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red));
                    tvZx.setText("￥" + this.mitemBean.vipPrice);
                }

            } else {
                // Normal goods always show vipPrice in tvZx and use iv_xgwc for the collect state.
                tvYq.setText("已售" + this.mitemBean.sale + "件");
                tvZx.setTextColor(mContext.getResources().getColor(R.color.main_theme_c_color));
                tvZx.setText("￥" + this.mitemBean.vipPrice);

                if (!this.mitemBean.isCollect) {
                    iv_xgwc.setImageResource(R.drawable.dsc);
                } else {
                    iv_xgwc.setImageResource(R.drawable.dysc);
                }
            }
            // A sticky post keeps the detail image list for subscribers that register after this
            // call.
            EventBus.getDefault().postSticky(mList);
        }
    }

    @Override
    public void setAddSongOk() {
    }

    @Override
    public void setAdddCartOk(String data) {
        // Shows the message text the presenter passes after a cart add.
        ToastUtils.showText(mContext, data);
    }

    @Override
    public void setAdddCartFin() {
        // Ends the loading that the tv_jrgwc click started.
        dismissLoading();
    }

    @Override
    public void showTip(String data) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
    }

    @OnClick({R.id.iv_sy, R.id.iv_sy_1, R.id.tv_jrgwc, R.id.tv_ljgm, R.id.tv_ljgm_1, R.id.iv_xgwc, R.id.iv_xgwc_1})
    public void onViewClicked(View view) {
        // Exceptions thrown synchronously inside this switch are caught and ignored. Failures in
        // the share thread or in request callbacks are outside this try.
        try {
            switch (view.getId()) {
                case R.id.iv_sy:
                case R.id.iv_sy_1:
                    // Share: the first banner image is downloaded on a new thread. The share
                    // itself is then built on handler's thread, with that bitmap drawn on a white
                    // background, and the loading is dismissed there.
                    if (mImagelist != null && mImagelist.size() > 0) {
                        showLoading();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                bitmap = ImageUtil.getBitmap(mImagelist.get(0).imgSrc);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WxShareUtils.shareWebImg(mContext,
                                                "YOUR_WX_APP_ID",
                                                "http://share.shop.example/fx/spfx.html?pid=" + id,
                                                mitemBean.title,
                                                "好货惊喜等你拿!",
                                                ImageUtil.drawableBitmapOnWhiteBg(mContext, bitmap)
                                        );
                                        dismissLoading();
                                    }
                                });
                            }
                        }).start();
                    }
                    break;
                case R.id.tv_jrgwc:
                    // The loading stays until the presenter calls setAdddCartFin.
                    showLoading();
                    mPresente.addCart(id);
                    break;
                case R.id.tv_ljgm:
                    // Buying needs a user from getCurrentUser. Without one, the "LOGIN" preference
                    // is set to false and the login route opens.
                    user = HbAplication.getInstance().getCurrentUser();
                    if (user != null) {
                        OrderAddActivity.startActivity(this, id, 0);
                    } else {
                        PreferenceUtils.putBoolean("LOGIN",false);
                        ARouter.getInstance().build("/app/LoginActivity").navigation();
                    }
                    break;
                // Gift button: it needs a logged-in user, as tv_ljgm does. While lock is false it
                // opens the explanation dialog with clickExplain; otherwise it opens
                // OrderAddSongActivity with the id.
                case R.id.tv_ljgm_1:
                    user = HbAplication.getInstance().getCurrentUser();
                    if (user != null) {

                        if (!mitemBean.lock) {
                            showDialog(mitemBean.clickExplain);
                        } else {
                            OrderAddSongActivity.startActivity(this, id);
                        }
                    } else {
                        PreferenceUtils.putBoolean("LOGIN",false);
                        ARouter.getInstance().build("/app/LoginActivity").navigation();
                    }
                    break;

                case R.id.iv_xgwc:
                    // Collect toggle for the normal bar: isCollect picks cancel or save. The
                    // request's onFinish hides the loading shown here.
                    showLoading();
                    if (mitemBean.isCollect) {
                        deletShoucang(iv_xgwc);
                    } else {
                        addShoucang(iv_xgwc);
                    }
                    break;

                case R.id.iv_xgwc_1:
                    // The same toggle for the gift bar's icon. Both icons share the single
                    // mitemBean.isCollect flag.
                    showLoading();
                    if (mitemBean.isCollect) {
                        deletShoucang(iv_xgwc1);
                    } else {
                        addShoucang(iv_xgwc1);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void showDialog(String clickExplain) {
        // Builds a new dialog_yisi dialog on each call and replaces the dialog field. tv_zd closes
        // it and routes to /app/UserLxActivity, tv_qx only closes it, and dy_text shows the given
        // text.
        dialog = new CustomDialog2(this, R.layout.dialog_yisi, R.style.custom_dialog);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_zd = dialog.findViewById(R.id.tv_zd);
        tv_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/app/UserLxActivity").navigation();
            }
        });

        TextView tv_qx = dialog.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView dy_text = dialog.findViewById(R.id.dy_text);
        dy_text.setText(clickExplain);
    }

    //添加收藏
    private void addShoucang(ImageView imageView) {
        // Posts the goods id as "id". A JSON status of "200" marks the bean collected and sets the
        // given icon to dysc; any other status, including a missing one, toasts msg; a body that
        // is not JSON toasts the generic error text.
        OkGo.<String>post("https://api.shop.example/api/collect/save")
                .tag(tag)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());
                            String status = obj.optString("status");
                            if (status.equals("200")) {
                                mitemBean.isCollect = true;
                                imageView.setImageResource(R.drawable.dysc);
                            } else {
                                ToastUtils.showText(GoodsDetailActivity.this, obj.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(GoodsDetailActivity.this, getString(R.string.error_message));
                        }
                    }

                    // On a network failure it only shows a toast; isCollect and the icon stay as
                    // they were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(GoodsDetailActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    //移除收藏
    private void deletShoucang(ImageView imageView) {

        // Same flow as addShoucang, but the id is sent under "ids", and a "200" status clears
        // isCollect and restores the dsc icon.
        OkGo.<String>post("https://api.shop.example/api/collect/cancel")
                .tag(tag)
                .params("ids", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());
                            String status = obj.optString("status");
                            if (status.equals("200")) {
                                mitemBean.isCollect = false;
                                imageView.setImageResource(R.drawable.dsc);
                            } else {
                                ToastUtils.showText(GoodsDetailActivity.this, obj.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showText(GoodsDetailActivity.this, getString(R.string.error_message));
                        }
                    }

                    // On a network failure it only shows a toast, leaving the collected state and
                    // icon unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText(GoodsDetailActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes runnables already queued on handler, such as a pending share post, when the
        // screen is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
