/*
 * Binds DdFragment's recycler view and swipe layout from the inflated layout and clears them on
 * unbind. Both lookups are required, so the source view must contain both ids.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.weight.AutoSwipeRefreshLayout;

public class DdFragment_ViewBinding implements Unbinder {
  private DdFragment target;

  public DdFragment_ViewBinding(DdFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", AutoSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DdFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
