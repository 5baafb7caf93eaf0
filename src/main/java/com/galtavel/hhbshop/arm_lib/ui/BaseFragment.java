/*
 * Base fragment that caches its root view and runs lazyInit at most once per load cycle. The first
 * onCreateView calls createView, which inflates getContentLayout, creates and attaches the
 * presenter, binds ButterKnife, calls bindView, builds the loading dialog and runs initData and
 * initClick. Later onCreateView calls reuse that root. Both onCreateView and setUserVisibleHint
 * try lazyLoad, which fires only when the visible flag, isCreated and not-yet-loaded all hold.
 * onDestroy unbinds, resets both flags and detaches the presenter.
 */
package com.galtavel.hhbshop.arm_lib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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

public abstract class BaseFragment<V, T extends BaseViewPresenter<V>> extends Fragment implements IBase {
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
        // The first call builds and caches the view; later calls reuse the same View tree, so
        // presenter creation, binding, the dialog, initData and initClick run once per fragment
        // instance.
        if (mRootView == null) {
            //保存fragment的布局以便下次使用
            mRootView = createView(inflater, container, savedInstanceState);
        } else {
            Log.d("2次加载", "   onCreateView------>root not null");
            //防止重复绑定fragment
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            // A View may have only one parent; returning the cached root while its old container
            // still holds it would make the framework's addView throw IllegalStateException.
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        isCreated = true;
        lazyLoad(mRootView, savedInstanceState);
        // mContext is static, so it holds the context of whichever fragment last created a view,
        // shared by all subclasses; getmContext returns that value, or null before any view
        // exists.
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
        // Set before initDialog, which builds the CustomDialog from mContext.
        mContext = getContext();
        mPresente = createPresenter();
        if (mPresente != null) {
            mPresente.attachView(this);
        }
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



    public void showLoading() {
        dialog.show();
    }

    public void dismissLoading() {
        dialog.dismiss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before lazyLoad, which reads this field. Because the field starts false, a
        // fragment that never receives setUserVisibleHint(true) never runs lazyInit.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(mRootView, null);
    }
    /**
     * 无标题确认弹框
     *
     * @param message       弹框内容
     * @param btn_ok        确认按钮
     * @param btn_cancel    取消按钮
     * @param confirmDialogListener
     */

    public void showConfirmDialogNoTitle(String message, String btn_ok, String btn_cancel, final SPConfirmDialog.ConfirmDialogListener confirmDialogListener,
                                         int actionType) {
        // getContext and getActivity return null once the fragment is detached, so call this only
        // while attached.
        SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(getContext(), getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(btn_ok,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // actionType is handed back unchanged, so one listener can tell several
                        // dialogs apart.
                        if (confirmDialogListener != null) {
                            confirmDialogListener.clickOk(actionType);
                        }
                    }
                });
        // Cancel only closes the dialog; the listener is not told.
        builder.setNegativeButton(btn_cancel, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        SPConfirmDialog remindExitDialog = builder.create();
        remindExitDialog.show();
    }
    private void lazyLoad(View rootView, Bundle savedInstanceState) {
        // Example: a pager page marked visible before its view exists has isCreated false, so
        // nothing runs; its onCreateView then loads. Hiding and showing it again finds hasLoaded
        // true and skips.
        if (isVisibleToUser && !hasLoaded && isCreated) {
            lazyInit(rootView, savedInstanceState);
            // Set after lazyInit, so if lazyInit throws, the load is tried again on the next call.
            hasLoaded = true;
        }
    }

    /**
     * Returns the cached root rather than the framework's current view reference.
     */
    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Unbinding happens in onDestroy, not onDestroyView, matching the root view that outlives view
     * teardown; exceptions here are logged, not rethrown.
     */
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
            LogUtils.d("BaseFragment---->", e.toString());
        }
    }

    /**
     * May return null; then no presenter is attached or detached.
     */
    protected abstract T createPresenter();

}
