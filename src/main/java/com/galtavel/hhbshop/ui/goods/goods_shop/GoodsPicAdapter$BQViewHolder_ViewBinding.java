/*
 * Binds the holder's iv_head field to the iv_xqtu ImageView in the row layout, failing when that
 * view is missing or of another type, and clears the field on unbind.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class GoodsPicAdapter$BQViewHolder_ViewBinding implements Unbinder {
  private GoodsPicAdapter.BQViewHolder target;

  public GoodsPicAdapter$BQViewHolder_ViewBinding(GoodsPicAdapter.BQViewHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_xqtu, "field 'iv_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsPicAdapter.BQViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
  }
}
