/*
 * Connects HeaderViewHolder's eleven view fields to the views of one inflated row. The constructor
 * looks up each view by id in source, casts it and stores it in the holder, and unbind sets every
 * field back to null. ButterKnife.bind, called in the holder's constructor, finds this class by
 * the holder's class name and creates it.
 */
package com.galtavel.hhbshop.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopCartAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.HeaderViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field from its quoted
   * description, when an id is missing from source or the view has a different type. A row layout
   * that lacks any of these ids therefore fails when the holder is created.
   */
  public ShopCartAdapter$HeaderViewHolder_ViewBinding(ShopCartAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.cbx = Utils.findRequiredViewAsType(source, R.id.cbx, "field 'cbx'", CheckBox.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvDiscountDes = Utils.findRequiredViewAsType(source, R.id.tv_discount_des, "field 'tvDiscountDes'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    target.ivShixiao = Utils.findRequiredViewAsType(source, R.id.iv_shixiao, "field 'ivShixiao'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again. After unbind, every bound field of the holder is null.
    ShopCartAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbx = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvGg = null;
    target.tvDiscountDes = null;
    target.tvPriceOne = null;
    target.ivJian = null;
    target.tvCount = null;
    target.ivJia = null;
    target.ivShixiao = null;
    target.rlItem = null;
  }
}
