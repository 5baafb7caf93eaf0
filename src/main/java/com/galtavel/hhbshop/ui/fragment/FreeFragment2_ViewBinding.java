/*
 * Fills FreeFragment2's three annotated view fields from the inflated layout and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has the wrong type, and the error
 * message names the field.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class FreeFragment2_ViewBinding implements Unbinder {
  private FreeFragment2 target;

  public FreeFragment2_ViewBinding(FreeFragment2 target, View source) {
    this.target = target;

    // The views come from source, the fragment's inflated root, so these ids must exist in that
    // layout.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_ss = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeFragment2 target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of quietly
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.tv_ss = null;
  }
}
