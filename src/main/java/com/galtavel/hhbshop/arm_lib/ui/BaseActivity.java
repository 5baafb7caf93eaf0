/*
 * Base for the app's activities, where onCreate fixes one setup order. It replaces the window
 * content with a vertical LinearLayout holding the shared title bar from base_a, inflates the
 * subclass layout beneath it, locks portrait, colours the status bar, injects ARouter fields,
 * registers with AppManager, binds ButterKnife and attaches the presenter from createPresenter.
 * The subclass hooks then run as initView, loading dialog creation, setBundle, initData and
 * initEvent. onDestroy undoes the binding, dialog and presenter, then passes the activity to
 * AppManager.finishActivity.
 */
package com.galtavel.hhbshop.arm_lib.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.AppManager;
import com.galtavel.hhbshop.arm_lib.utils.StatusBarUtil;
import com.galtavel.hhbshop.ui.weight.CustomDialog;

public abstract class BaseActivity<V, T extends BaseViewPresenter<V>> extends AppCompatActivity {

    protected T mPresente;
    private Unbinder mUnBinder;

    private LinearLayout parentLinearLayout;
    public Activity mContext;
    public CustomDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //去除android默认的title
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must run before setContentView: the overridden setContentView inflates into
        // parentLinearLayout, which is null until initContentView creates it.
        initContentView(R.layout.base_a);
        // The subclass layout is appended under the title bar in the same vertical LinearLayout
        // rather than replacing it.
        setContentView(getActivityLayoutID());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTopWhite(mContext);
        ARouter.getInstance().inject(mContext);
        //将所有Activity都添加到AppManager控制栈
        AppManager.getInstance().addActivity(mContext);
        // Bound only after both layouts are inflated, so ButterKnife can find the title bar views
        // and the subclass views.
        mUnBinder = ButterKnife.bind(mContext);
        mPresente = createPresenter();
        if (mPresente != null) {
            mPresente.attachView(mContext);
        }

        initView();
        // The dialog is built only after initView returns, so showLoading or dismissLoading called
        // from initView would find dialog still null.
        initDialog();
        setBundle(savedInstanceState);
        initData();
        initEvent();

    }

    protected static void setTopWhite(Activity activity) {
        StatusBarUtil.setColor(activity, activity.getResources().getColor(R.color.main_color), 1);


    }

    private void initDialog() {
        dialog = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(R.layout.dialog_loading)
                .heightDimenRes(R.dimen.space_120)
                .widthDimenRes(R.dimen.space_120)
                .style(R.style.Dialog)
                .build();
    }


    public void showLoading() {
        dialog.show();
    }

    public void dismissLoading() {
        dialog.dismiss();
    }

    private void initContentView(int layoutResID) {
        ViewGroup viewGroup = this.findViewById(android.R.id.content);
        // Clears whatever android.R.id.content already holds, so the wrapper becomes its only
        // child.
        viewGroup.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        parentLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        viewGroup.addView(parentLinearLayout);
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
        getToolbar();
        getToolbarTitle();
        getToolbarTitleBack();
        getToolbarRightTitle();

        // base_a must contain base_title_back_iv; tapping that icon simply finishes this activity.
        getToolbarTitleBack().setOnClickListener((v) -> finish());
    }

    /**
     * Appends instead of replacing: calling this twice stacks both layouts one after the other
     * under the title bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }

    public RelativeLayout getToolbar() {
        return findViewById(R.id.base_title);
    }

    public TextView getToolbarTitle() {
        return findViewById(R.id.base_title_tv);
    }

    public TextView getToolbarRightTitle() {
        return findViewById(R.id.base_right_tv);
    }


    public ImageView getToolbarTitleBack() {
        return findViewById(R.id.base_title_back_iv);
    }

    protected abstract int getActivityLayoutID();

    protected abstract void initView();

    protected abstract void setBundle(Bundle bundle);

    protected abstract T createPresenter();

    public abstract void initData();

    public abstract void initEvent();

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Skips AppManager.finishActivity when isDestroyed() already reports true.
     */
    private void releaseFromAppManager() {
        //界面销毁时 释放此Activity
        if (isDestroyed()) {
            return;
        }
        AppManager.getInstance().finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is ButterKnife's no-op result when nothing was bound, so it is not
        // unbound.
        if (mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mPresente != null) {
            mPresente.detachView();
        }
        releaseFromAppManager();
    }

}
