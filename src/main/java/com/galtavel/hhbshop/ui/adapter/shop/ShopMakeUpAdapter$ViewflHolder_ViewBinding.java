/*
 * Wires a ShopMakeUpAdapter.ViewflHolder to its item view by binding rlFl to the rl_fl id as a
 * RecyclerView, and throws if that view is missing or of another type. unbind clears the field and
 * drops the target, so calling it twice throws.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopMakeUpAdapter$ViewflHolder_ViewBinding implements Unbinder {
  private ShopMakeUpAdapter.ViewflHolder target;

  @UiThread
  public ShopMakeUpAdapter$ViewflHolder_ViewBinding(ShopMakeUpAdapter.ViewflHolder target,
      View source) {
    this.target = target;

    target.rlFl = Utils.findRequiredViewAsType(source, R.id.rl_fl, "field 'rlFl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMakeUpAdapter.ViewflHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFl = null;
  }
}
