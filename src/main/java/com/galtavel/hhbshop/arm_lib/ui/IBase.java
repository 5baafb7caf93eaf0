package com.galtavel.hhbshop.arm_lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Steps a base fragment runs to build its view: inflate getContentLayout, then bindView,
 * initData and initClick.
 */
public interface IBase {

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    int getContentLayout();

    void bindView(LayoutInflater inflater, View view, Bundle savedInstanceState);

    void initData();

    void initClick();
}
