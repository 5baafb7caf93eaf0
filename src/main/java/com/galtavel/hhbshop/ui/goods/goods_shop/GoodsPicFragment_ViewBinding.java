/*
 * Binds the fragment's mRecyclerView field to the recyclerView view of the inflated layout,
 * failing when that view is missing or not a RecyclerView, and clears it on unbind.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class GoodsPicFragment_ViewBinding implements Unbinder {
  private GoodsPicFragment target;

  public GoodsPicFragment_ViewBinding(GoodsPicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsPicFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
