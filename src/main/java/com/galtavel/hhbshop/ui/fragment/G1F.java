/*
 * A fragment that only inflates the layout g1. It creates no presenter, and all of its setup, data
 * and click hooks are empty.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.ui.BaseFragment;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class G1F extends BaseFragment {
    @Override
    public int getContentLayout() {
        return R.layout.g1;
    }

    @Override
    protected BaseViewPresenter createPresenter() {
        // No presenter is created, so this fragment makes no data requests.
        return null;
    }

    @Override
    public void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {

    }
}
