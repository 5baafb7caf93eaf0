/*
 * Looks up the five views of one order-item row inside the row's root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor does every lookup at once and
 * fails if any id is missing or has the wrong type.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class DdXqAdapter$ViewListHolder_ViewBinding implements Unbinder {
  private DdXqAdapter.ViewListHolder target;

  public DdXqAdapter$ViewListHolder_ViewBinding(DdXqAdapter.ViewListHolder target, View source) {
    this.target = target;

    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
  }

  @Override
  public void unbind() {
    DdXqAdapter.ViewListHolder target = this.target;
    // The first unbind sets target to null, so a second unbind finds null here and throws; unbind
    // must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTu = null;
    target.tvTitle = null;
    target.tvXl = null;
    target.tvXj = null;
    target.tvSl = null;
  }
}
