/*
 * Binds the four views of a ShopMakeUpFlAdapter.ViewHeadHolder from its item view and clears them
 * on unbind. The constructor must run first, and unbind may run only once.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopMakeUpFlAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind call is detected.
   */
  private ShopMakeUpFlAdapter.ViewHeadHolder target;

  public ShopMakeUpFlAdapter$ViewHeadHolder_ViewBinding(ShopMakeUpFlAdapter.ViewHeadHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if source lacks the id, so a layout
    // missing any of these ids cannot be bound.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSp = Utils.findRequiredViewAsType(source, R.id.ll_sp, "field 'llSp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopMakeUpFlAdapter.ViewHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.ivTu = null;
    target.tvTitle = null;
    target.llSp = null;
  }
}
