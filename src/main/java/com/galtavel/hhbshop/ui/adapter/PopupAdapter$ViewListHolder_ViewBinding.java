/*
 * Connects the text view with id ffci_tv in a category row to the holder's ffci_tv field. unbind()
 * clears that field again and may run only once.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class PopupAdapter$ViewListHolder_ViewBinding implements Unbinder {
  private PopupAdapter.ViewListHolder target;

  public PopupAdapter$ViewListHolder_ViewBinding(PopupAdapter.ViewListHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks ffci_tv or it is not a TextView.
    target.ffci_tv = Utils.findRequiredViewAsType(source, R.id.ffci_tv, "field 'ffci_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupAdapter.ViewListHolder target = this.target;
    // A repeated unbind fails loudly, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ffci_tv = null;
  }
}
