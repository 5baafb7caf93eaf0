/*
 * Wires an IndexFlAdapter.ViewHeadHolder to its item view. The constructor looks up four child
 * views by id in source and stores them in the holder's fields, and unbind clears them again. Each
 * lookup throws if the id is missing or, for the typed lookups, if the view has a different class.
 */
package com.galtavel.hhbshop.ui.adapter.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class IndexFlAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  private IndexFlAdapter.ViewHeadHolder target;

  @UiThread
  public IndexFlAdapter$ViewHeadHolder_ViewBinding(IndexFlAdapter.ViewHeadHolder target,
      View source) {
    this.target = target;

    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSp = Utils.findRequiredViewAsType(source, R.id.ll_sp, "field 'llSp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFlAdapter.ViewHeadHolder target = this.target;
    // Unbinding works only once. Target is nulled just below, so a second call arrives here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.ivTu = null;
    target.tvTitle = null;
    target.llSp = null;
  }
}
