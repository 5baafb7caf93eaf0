/*
 * Binds the five views of a ShopMakeUpZtAdapter.ViewHeadHolder from the inflated row and nulls
 * them on unbind, which throws if called again.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopMakeUpZtAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  /**
   * Unbind clears this field, so a null here means the bindings are already gone and a repeat
   * unbind throws IllegalStateException.
   */
  private ShopMakeUpZtAdapter.ViewHeadHolder target;

  public ShopMakeUpZtAdapter$ViewHeadHolder_ViewBinding(ShopMakeUpZtAdapter.ViewHeadHolder target,
      View source) {
    this.target = target;

    // Every view is required: a missing id, or a view of another class, makes the lookup throw
    // with the field named in the message.
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSp = Utils.findRequiredViewAsType(source, R.id.ll_sp, "field 'llSp'", LinearLayout.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.tvVipJg = Utils.findRequiredViewAsType(source, R.id.tv_vip_jg, "field 'tvVipJg'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMakeUpZtAdapter.ViewHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTu = null;
    target.tvTitle = null;
    target.llSp = null;
    target.tvJg = null;
    target.tvVipJg = null;
  }
}
