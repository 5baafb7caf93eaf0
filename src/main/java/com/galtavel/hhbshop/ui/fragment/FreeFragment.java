/*
 * Shows a screen of free goods as a swipeable pager with one page per category, a scrolling title
 * bar above it, and a drop-down list of categories when there are many. initData asks
 * FreePresenter for the categories; the presenter answers through setCateGoryData, which builds
 * the pager adapter, the title bar and the popup list from the same mCategorys list. bindView
 * decides which dialogs open: a privacy-agreement dialog until it has been accepted, and an
 * invitation dialog that can copy or share the code when a logged-in user has one. The click
 * handlers set in initClick rely on fields that setCateGoryData fills in, such as the popup and
 * its position values.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.HbAplication;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.bean.MessageType;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.ui.adapter.FreeTabAdapter;
import com.galtavel.hhbshop.ui.contact.FreeContract;
import com.galtavel.hhbshop.ui.popupwidow.CustomPopupWindow;
import com.galtavel.hhbshop.ui.presenter.FreePresenter;
import com.galtavel.hhbshop.ui.weight.CustomDialog2;
import com.galtavel.hhbshop.utils.ImageUtil;
import com.galtavel.hhbshop.utils.PreferenceUtils;
import com.galtavel.hhbshop.utils.WxShareUtils;
import com.superluo.textbannerlibrary.utils.DisplayUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class FreeFragment extends BaseFragment<FreeContract.View, FreePresenter> implements FreeContract.View {

    @BindView(R.id.ff_magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.fs_viewPager)
    ViewPager viewpager;
    @BindView(R.id.ff_cate_ll)
    LinearLayout ff_cate_ll;
    /**
     * Category list from the last non-empty server result; the pager adapter, the title adapter,
     * the popup and every title or popup click all index into it by position.
     */
    private List<IndexFlBean.ClassifysBean> mCategorys;
    private List<IndexFlBean.VrsBean> vrsBeans;
    private CustomPopupWindow customPopupWindow;
    @BindView(R.id.iv_xx)
    ImageView iv_xx;
    @BindView(R.id.ff_yao_rl)
    RelativeLayout ff_yao_rl;
    @BindView(R.id.yao_tv)
    TextView yao_tvl;
    /**
     * Holds whichever dialog was built most recently; showDialog and showInvitationDialog both
     * assign it, so when both open in bindView it ends up pointing at the invitation dialog.
     */
    private CustomDialog2 dialog;
    private User user;
    /**
     * Popup placement values, set only when setCateGoryData builds the popup and read by the
     * category-button click in initClick.
     */
    int horizPos;
    int vertPos;
    /**
     * Optional receiver of the chosen category id from popup clicks; it stays null unless
     * setOnDataTransmissionListener is called.
     */
    OnDataTransmissionListener mListener;

    private List<String> getUserOrder;

    @Override
    protected FreePresenter createPresenter() {
        return new FreePresenter(this);
    }

    @Override
    public void bindView(LayoutInflater layoutInflater, View view, Bundle savedInstanceState) {
        // The privacy dialog reappears on every bindView until its accept button stores true under
        // "YINSIYONGHU"; dismissing it by other means stores nothing.
        if (!PreferenceUtils.getBoolean("YINSIYONGHU", false)) {
            showDialog();
        }
        user = HbAplication.getInstance().getCurrentUser();
        if (user != null) {
            ff_yao_rl.setVisibility(View.VISIBLE);
            yao_tvl.setText(user.invitationCode);
            // The banner shows the code even when it is empty, but the invitation dialog opens
            // only for a non-empty code.
            if (!StringUtils.isEmpty(user.invitationCode))
                showInvitationDialog(user.invitationCode);
        } else {
            // With no logged-in user, the invitation banner is hidden and no invitation dialog is
            // shown.
            ff_yao_rl.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the invitation dialog, shows the given code and wires its three buttons: close, copy
     * the code, and share an invitation page through WeChat.
     */
    private void showInvitationDialog(String text) {
        dialog = new CustomDialog2(getActivity(), R.layout.dialog_yao, R.style.custom_dialog);
        dialog.setCancelable(true);//true为点击屏幕其它地方dialog消失，false反之
        dialog.show();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the dialog field at click time, so this closes whatever dialog the field
                // holds when the button is tapped.
                dialog.dismiss();
            }
        });
        TextView dy_text = dialog.findViewById(R.id.dy_text);
        TextView tv_copy_tv = dialog.findViewById(R.id.tv_copy_tv);
        TextView tv_y_tv = dialog.findViewById(R.id.tv_y_tv);
        dy_text.setText(text);
        tv_copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text shown in the dialog, which is the code passed in, not a fresh
                // read of the user.
                copyTextToClipboard(dy_text.getText().toString(), mContext);

            }
        });
        tv_y_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The launcher icon is turned into a bitmap and drawn on a white background to
                // serve as the share thumbnail.
                BitmapDrawable bmpDraw = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher);
                Bitmap bmp = bmpDraw.getBitmap();
                // The shared link ends with the user's invitation code as a query value; user is
                // non-null here because this dialog is only opened from the logged-in branch of
                // bindView.
                WxShareUtils.shareWeb(mContext, "YOUR_WX_APP_ID",
                        "http://shop.example/fx/yqy.html?yqm=" + user.invitationCode
                        , "好货白送啦！动动手指拿回家~", "邀请好友解锁更多好货惊喜!", ImageUtil.drawableBitmapOnWhiteBg(mContext, bmp));
            }
        });
    }

    /**
     * Puts the text on the system clipboard as plain text with no label, then shows a confirmation
     * toast.
     */
    public void copyTextToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showText(context, "复制成功!");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_free;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        // Only starts the load; the categories arrive later through setCateGoryData.
        mPresente.getCateGoryData();
    }

    @Override
    public void initClick() {
        yao_tvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipboard(yao_tvl.getText().toString(), mContext);
            }
        });
        ff_cate_ll.setOnClickListener(v -> {
            // In landscape a tap on the category button does nothing; in portrait the popup opens
            // below the button, shifted 105dp left. The popup exists only after setCateGoryData
            // has received a non-empty list.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                customPopupWindow.showPopupWindow(getActivity(), ff_cate_ll, vertPos, horizPos, DisplayUtils.dip2px(mContext, -105), DisplayUtils.dip2px(mContext, 0), true);

            }
        });
        iv_xx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with a "type" extra so it can tell which section started
                // the search.
                ARouter.getInstance().build("/app/SearchActivity").withString("type", "免送").navigation();
            }
        });
    }

    @Override
    public void setPresenter(FreeContract.Presenter presenter) {
        // Replaces the presenter made in createPresenter; the cast fails for any presenter that is
        // not a FreePresenter.
        mPresente = (FreePresenter) presenter;
    }

    /**
     * Progress and tip callbacks from the presenter are accepted but do nothing on this screen.
     */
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
    public void setCateGoryData(IndexFlBean indexFlBean) {

        // A null result or an empty category list leaves the pager, title bar and popup exactly as
        // they were.
        if (indexFlBean != null) {
            mCategorys = indexFlBean.getClassifys();
            vrsBeans = indexFlBean.getVrs();
            if (mCategorys != null && mCategorys.size() > 0) {
                viewpager.setAdapter(new FreeTabAdapter(getChildFragmentManager(), mCategorys));
                // Keeps every page alive once created: with 5 categories the limit is 4, so all
                // five pages stay in memory.
                viewpager.setOffscreenPageLimit(mCategorys.size() - 1);
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                commonNavigator.setSkimOver(true);
                // Skim-over lets the titles scroll freely, and the 0.15 pivot keeps the selected
                // title near the left 15% of the bar as the selection moves.
                commonNavigator.setScrollPivotX(0.15f);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        return mCategorys.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(mCategorys.get(index).getTitle());
                        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_80));
                        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                        simplePagerTitleView.setLines(1);
                        // Minimum title width is one twelfth of the window width, passed through
                        // dip2px before use.
                        simplePagerTitleView.setMinWidth(DisplayUtils.dip2px(mContext,DisplayUtils.getWindowWidth((Activity) context)/12));

                        simplePagerTitleView.setTextSize(14);
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap posts the category id as a string event on the default
                                // EventBus before the pager switches to that page.
                                EventBus.getDefault().post(MessageType.getInstance("" + mCategorys.get(index).getClassifyId()));
                                viewpager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // The underline spans only the title text and sits 3dp from the bottom.
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setYOffset(UIUtil.dip2px(context, 3));
                        indicator.setColors(getResources().getColor(R.color.main_color));
                        return indicator;
                    }

                });
                mMagicIndicator.setNavigator(commonNavigator);
                // Binding keeps the title bar and pager in step for both swipes and programmatic
                // page changes.
                ViewPagerHelper.bind(mMagicIndicator, viewpager);
                // The category button appears only for more than six categories: 7 categories show
                // it, 6 hide it.
                if (mCategorys.size() > 6) {
                    ff_cate_ll.setVisibility(View.VISIBLE);
                } else {
                    ff_cate_ll.setVisibility(View.GONE);
                }
                // A new popup is built from the current list on each successful load, so it always
                // matches the pager's pages.
                customPopupWindow = new CustomPopupWindow(mContext, mCategorys);
                vertPos = CustomPopupWindow.VerticalPosition.BELOW;
                horizPos = CustomPopupWindow.HorizontalPosition.CENTER;
                customPopupWindow.setOnItemClickListener(new CustomPopupWindow.onItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (mListener != null) {
                            // Popup selections report the category id through the listener rather
                            // than through EventBus, then move the pager and close the popup.
                            mListener.dataTransmission(mCategorys.get(position).getClassifyId() + "");
                        }
                        viewpager.setCurrentItem(position);
                        customPopupWindow.dismiss();

                    }
                });
            }

        }
    }

    @Override
    public boolean isActive() {
        // Always reports false to the contract, whatever the fragment's state.
        return false;
    }

    /**
     * 设置数据传递的接口回调
     */
    public void setOnDataTransmissionListener(OnDataTransmissionListener listener){
        // Keeps a single listener; passing null clears it, and popup clicks then only switch
        // pages.
        mListener = listener;
    }

    /**
     * 数据传递接口
     */
    public interface OnDataTransmissionListener {
        /**
         * Receives the chosen category's id as a decimal string.
         */
        void dataTransmission(String data);
    }

    /**
     * Shows the privacy-agreement dialog with accept and cancel buttons and two links to the
     * agreement screens.
     */
    private void showDialog() {
        dialog = new CustomDialog2(getActivity(), R.layout.dialog_yisi2, R.style.custom_dialog);
        dialog.setCancelable(true);//true为点击屏幕其它地方dialog消失，false反之
        dialog.show();
        // keep this dialog's own reference; the field may be replaced by the invitation dialog
        final CustomDialog2 privacyDialog = dialog;
        TextView tv_zd = dialog.findViewById(R.id.tv_zd);
        tv_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                // Storing the flag after accepting is what stops bindView from showing this dialog
                // again.
                PreferenceUtils.put("YINSIYONGHU", true);
            }
        });
        TextView tv_qx = dialog.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog, so it will show again on the next bindView.
                privacyDialog.dismiss();
            }
        });
        TextView tv_yhxy = dialog.findViewById(R.id.tv_yhxy);
        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening an agreement screen leaves the dialog open, so the user returns to it
                // afterwards.
                ARouter.getInstance().build("/app/YonghuXyActivity").navigation();
            }
        });
        TextView tv_ysxy = dialog.findViewById(R.id.tv_ysxy);
        tv_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/YonghuYsxyActivity").navigation();
            }
        });
    }
}
