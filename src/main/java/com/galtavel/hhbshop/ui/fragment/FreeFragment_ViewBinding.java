/*
 * Fills FreeFragment's six view fields from its layout: the view pager, an image, the tab
 * indicator, a LinearLayout, a RelativeLayout and a text view. unbind clears them again. Each
 * lookup throws if the id is missing or the view has the wrong type, and a second unbind throws
 * because target is set to null on the first.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreeFragment_ViewBinding implements Unbinder {
  private FreeFragment target;

  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.fs_viewPager, "field 'viewpager'", ViewPager.class);
    target.iv_xx = Utils.findRequiredViewAsType(source, R.id.iv_xx, "field 'iv_xx'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.ff_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.ff_cate_ll = Utils.findRequiredViewAsType(source, R.id.ff_cate_ll, "field 'ff_cate_ll'", LinearLayout.class);
    target.ff_yao_rl = Utils.findRequiredViewAsType(source, R.id.ff_yao_rl, "field 'ff_yao_rl'", RelativeLayout.class);
    // The field yao_tvl is filled from the view with id yao_tv. The names differ, so renaming
    // either one must keep this mapping.
    target.yao_tvl = Utils.findRequiredViewAsType(source, R.id.yao_tv, "field 'yao_tvl'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the fragment no longer holds views from the layout that
    // was unbound.
    target.viewpager = null;
    target.iv_xx = null;
    target.mMagicIndicator = null;
    target.ff_cate_ll = null;
    target.ff_yao_rl = null;
    target.yao_tvl = null;
  }
}
