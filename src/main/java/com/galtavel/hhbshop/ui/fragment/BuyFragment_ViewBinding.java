/*
 * Connects BuyFragment's annotated view fields to views in its layout by ID, and clears them again
 * on unbind. The constructor fills every field once. unbind may run only once, because a second
 * call throws.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galtavel.hhbshop.R;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  @UiThread
  public BuyFragment_ViewBinding(BuyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view has a different type, and
    // names the field in the message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.bt_tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_xx, "field 'iv'", ImageView.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerIndicator'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fs_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragment target = this.target;
    // Nulling target first makes any second unbind fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be freed while the fragment object
    // lives on.
    target.tv = null;
    target.iv = null;
    target.mPagerIndicator = null;
    target.appBar = null;
    target.mViewPager = null;
  }
}
