/*
 * Lazy-loading base fragment that builds its view through createView and runs onLazyLoad at most
 * once per instance. createView inflates getContentLayout, creates and attaches the presenter,
 * binds ButterKnife, then calls bindView, initData and initClick. onLazyLoad waits until
 * onActivityCreated has marked the view prepared and getUserVisibleHint is true; both
 * onActivityCreated and setUserVisibleHint try it. onDestroy unbinds and detaches the presenter.
 */
package com.galtavel.hhbshop.arm_lib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtavel.hhbshop.utils.LogUtils;

public abstract class BaseLazyFragment<V, T extends BaseViewPresenter<V>> extends Fragment implements  IBase{
    /**
     * 上下文
     */
    protected static Context mContext;

    /**
     * 标识fragment视图已加载完毕
     */
    private boolean isPrepared;

    /**
     * 标识已经执行过懒加载，
     * 当再次 切换回这个Fragment 的时候，就不会再次加载数据了
     */
    private boolean isLazyLoaded;

    /**
     * ButterKnife 解绑 View
     */
    Unbinder unbinder;
    protected T mPresente;

    /**
     * 懒加载的时候  显示数据
     */
    public abstract void onLazyLoad();


    /**
     * Fragments outside a pager keep the Fragment default visible hint of true, so for them
     * onLazyLoad runs right here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 视图加载完毕
        isPrepared = true;

        // 懒加载的时候  显示数据
        lazyLoad();
    }
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(this.getContentLayout(), container, false);
        // Static, so it is shared by all subclasses and overwritten by the last view created.
        mContext = getContext();
        mPresente = createPresenter();
        if (mPresente != null) {
            mPresente.attachView(this);
        }
        unbinder = ButterKnife.bind(this, view);
        bindView(inflater, view, savedInstanceState);

        initData();
        initClick();
        return view;
    }
    /**
     * 抽象方法  创建  Presenter
     */
    protected abstract T createPresenter();
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (unbinder != Unbinder.EMPTY) {
                unbinder.unbind();
            }
            if (mPresente != null) {
                mPresente.detachView();
            }
        } catch (Exception e) {
            LogUtils.d("BaseFragment---->", e.toString());
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint inside lazyLoad sees the new value.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Fragment是否可见 && 是否加载完毕
     */
    private void lazyLoad() {

        // 当 该Fragment 可见 && 视图已加载完毕  && 没有执行过加载数据方法
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            // 懒加载显示数据
            onLazyLoad();
            // Never cleared, so a later recreated view does not trigger onLazyLoad again.
            isLazyLoaded = true;
        }

    }
}
