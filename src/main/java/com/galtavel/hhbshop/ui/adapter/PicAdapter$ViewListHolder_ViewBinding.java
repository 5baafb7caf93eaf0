/*
 * Connects the image view with id item_iv in an inflated row to the holder's item_iv field.
 * unbind() clears that field again and may run only once.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class PicAdapter$ViewListHolder_ViewBinding implements Unbinder {
  private PicAdapter.ViewListHolder target;

  public PicAdapter$ViewListHolder_ViewBinding(PicAdapter.ViewListHolder target, View source) {
    this.target = target;

    // Butter Knife throws if the view is missing or is not an ImageView, so a broken layout fails
    // here at bind time.
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicAdapter.ViewListHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_iv = null;
  }
}
