/*
 * Wires a ShopMakeUpAdapter.ViewHeadHolder to its item view by binding mContentBanner to the
 * banner_guide_content id as a BGABanner, and clears that field on unbind. The lookup throws if
 * the view is absent or of another type. A second unbind throws because target is already null.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galtavel.hhbshop.R;

public class ShopMakeUpAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  private ShopMakeUpAdapter.ViewHeadHolder target;

  @UiThread
  public ShopMakeUpAdapter$ViewHeadHolder_ViewBinding(ShopMakeUpAdapter.ViewHeadHolder target,
      View source) {
    this.target = target;

    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mContentBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMakeUpAdapter.ViewHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentBanner = null;
  }
}
