/*
 * Connects the fragment's five view fields to views in its layout by id and clears them again in
 * unbind, which may run only once.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class FreeDataFragment_ViewBinding implements Unbinder {
  private FreeDataFragment target;

  public FreeDataFragment_ViewBinding(FreeDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, with the quoted
    // field description in the message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ff_rb1 = Utils.findRequiredViewAsType(source, R.id.ff_rb1, "field 'ff_rb1'", CheckBox.class);
    target.ff_rb2 = Utils.findRequiredViewAsType(source, R.id.ff_rb2, "field 'ff_rb2'", CheckBox.class);
    target.ff_rb3 = Utils.findRequiredViewAsType(source, R.id.ff_rb3, "field 'ff_rb3'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FreeDataFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.ff_rb1 = null;
    target.ff_rb2 = null;
    target.ff_rb3 = null;
  }
}
