/*
 * Binds the five views of an order row to the fields of ShopDdTxAdapter.ViewListHolder. Each view
 * is looked up by id and type-checked, so a row layout missing one fails at binding time. unbind
 * nulls those fields and throws if called twice. No click listeners are set here; the holder
 * registers its own.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopDdTxAdapter$ViewListHolder_ViewBinding implements Unbinder {
  private ShopDdTxAdapter.ViewListHolder target;

  public ShopDdTxAdapter$ViewListHolder_ViewBinding(ShopDdTxAdapter.ViewListHolder target,
      View source) {
    this.target = target;

    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDdTxAdapter.ViewListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTu = null;
    target.tvTitle = null;
    target.tvXl = null;
    target.tvXj = null;
    target.tvSl = null;
  }
}
