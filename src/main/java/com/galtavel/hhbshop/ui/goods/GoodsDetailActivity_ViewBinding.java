/*
 * Binds GoodsDetailActivity's annotated view fields from its layout and routes clicks on seven
 * views to onViewClicked. The two-argument constructor looks up each view in source by id. A
 * required lookup fails with an exception naming the quoted field or method when the view is
 * absent or has the wrong type. Each clickable view is kept in its own field so unbind can remove
 * its listener later. unbind works once: it nulls the target's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.galtavel.hhbshop.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.galtavel.hhbshop.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; null marks the bindings as already released.
   */
  private GoodsDetailActivity target;

  private View tvLjgm1View;

  private View ivXgwcView;

  private View ivXgwc1View;

  private View ivSyView;

  private View ivSy1View;

  private View tvJrgwcView;

  private View tvLjgmView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast and stored in its own field.
    View view;
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerIndicator'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mContentBanner'", BGABanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tvYq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYq'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ljgm_1, "field 'tv_ljgm_1' and method 'onViewClicked'");
    target.tv_ljgm_1 = Utils.castView(view, R.id.tv_ljgm_1, "field 'tv_ljgm_1'", TextView.class);
    tvLjgm1View = view;
    // A debounced listener: taps arriving before the re-enable it posts to the main thread has run
    // are dropped. Accepted taps pass the view to onViewClicked, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gd_shopsong_ll = Utils.findRequiredViewAsType(source, R.id.gd_shopsong_ll, "field 'gd_shopsong_ll'", LinearLayout.class);
    target.gd_shop_ll = Utils.findRequiredViewAsType(source, R.id.gd_shop_ll, "field 'gd_shop_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xgwc, "field 'iv_xgwc' and method 'onViewClicked'");
    target.iv_xgwc = Utils.castView(view, R.id.iv_xgwc, "field 'iv_xgwc'", ImageView.class);
    ivXgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xgwc_1, "field 'iv_xgwc1' and method 'onViewClicked'");
    target.iv_xgwc1 = Utils.castView(view, R.id.iv_xgwc_1, "field 'iv_xgwc1'", ImageView.class);
    ivXgwc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_sy, iv_sy_1, tv_jrgwc and tv_ljgm have no field in the activity, so only their listener
    // is set and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sy, "method 'onViewClicked'");
    ivSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sy_1, "method 'onViewClicked'");
    ivSy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrgwc, "method 'onViewClicked'");
    tvJrgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "method 'onViewClicked'");
    tvLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.mPagerIndicator = null;
    target.mViewPager = null;
    target.mContentBanner = null;
    target.tvTitle = null;
    target.tvYj = null;
    target.tvYq = null;
    target.tvZx = null;
    target.tvSy = null;
    target.tv_ljgm_1 = null;
    target.gd_shopsong_ll = null;
    target.gd_shop_ll = null;
    target.iv_xgwc = null;
    target.iv_xgwc1 = null;

    // Listeners are removed so these views no longer call back into the released activity.
    tvLjgm1View.setOnClickListener(null);
    tvLjgm1View = null;
    ivXgwcView.setOnClickListener(null);
    ivXgwcView = null;
    ivXgwc1View.setOnClickListener(null);
    ivXgwc1View = null;
    ivSyView.setOnClickListener(null);
    ivSyView = null;
    ivSy1View.setOnClickListener(null);
    ivSy1View = null;
    tvJrgwcView.setOnClickListener(null);
    tvJrgwcView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
  }
}
