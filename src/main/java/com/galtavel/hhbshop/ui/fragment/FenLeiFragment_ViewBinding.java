/*
 * Connects FenLeiFragment's list, swipe layout and empty-state container to views in its layout by
 * ID, and releases them on unbind. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class FenLeiFragment_ViewBinding implements Unbinder {
  private FenLeiFragment target;

  @UiThread
  public FenLeiFragment_ViewBinding(FenLeiFragment target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes the lookup throw, and the message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.rlQs = Utils.findRequiredViewAsType(source, R.id.rl_qs, "field 'rlQs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenLeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used up, so a repeat unbind fails at
    // the null check.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.rlQs = null;
  }
}
