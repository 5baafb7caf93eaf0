/*
 * Wires a ShopMakeUpAdapter.ViewZtHolder to its item view: ivHead from iv_head as a
 * RoundedImageView, rlFl from rl_fl as a RecyclerView, and llZwsp from rl_zwsp as a
 * RelativeLayout. Any missing or wrongly typed view throws during construction, and unbind clears
 * all three.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavel.hhbshop.R;

public class ShopMakeUpAdapter$ViewZtHolder_ViewBinding implements Unbinder {
  private ShopMakeUpAdapter.ViewZtHolder target;

  @UiThread
  public ShopMakeUpAdapter$ViewZtHolder_ViewBinding(ShopMakeUpAdapter.ViewZtHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.rlFl = Utils.findRequiredViewAsType(source, R.id.rl_fl, "field 'rlFl'", RecyclerView.class);
    // The field llZwsp is bound to the rl_zwsp id and typed as a RelativeLayout, so the layout
    // must declare that id on a RelativeLayout.
    target.llZwsp = Utils.findRequiredViewAsType(source, R.id.rl_zwsp, "field 'llZwsp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMakeUpAdapter.ViewZtHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rlFl = null;
    target.llZwsp = null;
  }
}
