/*
 * Base fragment that rebuilds its view on every onCreateView and reruns lazyInit freely. Each
 * onCreateView calls createView, which inflates getContentLayout, creates and attaches a new
 * presenter, binds ButterKnife, calls bindView, builds the loading dialog and runs initData and
 * initClick. mPresente, unbinder, dialog and mRootView are replaced each time. lazyInit is tried
 * from onCreateView with the saved state and from setUserVisibleHint with a null bundle, gated
 * only on an existing root and getUserVisibleHint. onDestroy unbinds the latest binding and
 * detaches the current presenter.
 */
package com.galtavel.hhbshop.arm_lib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.popupwidow.SPConfirmDialog;
import com.galtavel.hhbshop.ui.weight.CustomDialog;
import com.galtavel.hhbshop.utils.LogUtils;

/**
 * Like BaseFragment, but the view is rebuilt on every onCreateView and lazyInit runs each time the
 * fragment, with its view, is shown, without a once-only check.
 */
public abstract class BaseLazyFragment3<V, T extends BaseViewPresenter<V>> extends Fragment implements IBase {
    /**
     * 上下文
     */
    protected static Context mContext;

    /**
     * 标识是否已执行懒加载
     */
    private boolean hasLoaded = false;

    /**
     * ButterKnife 解绑 View
     */
    Unbinder unbinder;
    protected T mPresente;
    /**
     * 缓存Fragment view
     */
    protected View mRootView;

    /**
     * 是否已初始化完毕
     */
    private boolean isCreated = false;
    public CustomDialog dialog;
    /**
     * 是否对用户可见
     */
    public boolean isVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 每次都重新创建布局
        mRootView = createView(inflater, container, savedInstanceState);
        isCreated = true;
        // Runs lazyInit for this new view only when the visible hint is already true, which is the
        // Fragment default outside a pager.
        lazyLoad(mRootView, savedInstanceState);
        // Static field: every fragment sharing this base overwrites it with its own context, and
        // getmContext returns the latest.
        mContext = mRootView.getContext();
        return mRootView;
    }

    /**
     * 抽象方法 用于懒加载
     *
     * @param rootView
     * @param savedInstanceState
     */
    public abstract void lazyInit(final View rootView, @Nullable Bundle savedInstanceState);

    public static Context getmContext() {
        return mContext;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(this.getContentLayout(), container, false);
        // Assigned before initDialog, which needs mContext for the CustomDialog builder.
        mContext = getContext();

        // A new presenter is created and attached on every view creation, replacing the previous
        // reference.
        mPresente = createPresenter();
        if (mPresente != null) {
            mPresente.attachView(this);
        }


        // Overwrites the previous unbinder, so onDestroy can reach only the latest binding.
        unbinder = ButterKnife.bind(this, view);
        bindView(inflater, view, savedInstanceState);
        initDialog();
        initData();
        initClick();
        return view;
    }

    private void initDialog() {
        dialog = new CustomDialog.Builder(mContext)
                .cancelTouchout(false)
                .view(R.layout.dialog_loading)
                .heightDimenRes(R.dimen.space_120)
                .widthDimenRes(R.dimen.space_120)
                .style(R.style.Dialog)
                .build();

    }


    /**
     * dialog stays null until createView has run at least once.
     */
    public void showLoading() {
        dialog.show();
    }

    public void dismissLoading() {
        dialog.dismiss();
    }

    /**
     * Can run before the first onCreateView; lazyLoad then waits for the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // super runs first because lazyLoad checks getUserVisibleHint, not the isVisibleToUser
        // field stored above.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(mRootView, null);
    }

    /**
     * 无标题确认弹框
     *
     * @param message               弹框内容
     * @param btn_ok                确认按钮
     * @param btn_cancel            取消按钮
     * @param confirmDialogListener
     */

    public void showConfirmDialogNoTitle(String message, String btn_ok, String btn_cancel, final SPConfirmDialog.ConfirmDialogListener confirmDialogListener,
                                         int actionType) {
        SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(getContext(), getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(btn_ok,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (confirmDialogListener != null) {
                            confirmDialogListener.clickOk(actionType);
                        }
                    }
                });
        builder.setNegativeButton(btn_cancel, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        SPConfirmDialog remindExitDialog = builder.create();
        remindExitDialog.show();
    }

    /**
     * lazyInit runs once the view exists and on every call while the fragment is visible, whatever
     * earlier loads, so subclasses must tolerate repeated calls and a null bundle.
     */
    private void lazyLoad(View rootView, Bundle savedInstanceState) {
        // Example: with the view present, setUserVisibleHint(true) runs lazyInit with a null
        // bundle, and a second setUserVisibleHint(true) runs it again.
        if (rootView == null || !getUserVisibleHint()) {
            return;
        }
        lazyInit(rootView, savedInstanceState);
        hasLoaded = true;
    }

    /**
     * Returns the view from the most recent onCreateView, not the framework's own reference.
     */
    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (unbinder != Unbinder.EMPTY) {
                unbinder.unbind();
            }
            isCreated = false;
            hasLoaded = false;
            if (mPresente != null) {
                mPresente.detachView();
            }
        } catch (Exception e) {
            // Failures while unbinding or detaching are logged, not rethrown, so onDestroy still
            // completes.
            LogUtils.d("BaseFragment---->", e.toString());
        }
    }

    /**
     * May return null; then no presenter is attached or detached.
     */
    protected abstract T createPresenter();

}
