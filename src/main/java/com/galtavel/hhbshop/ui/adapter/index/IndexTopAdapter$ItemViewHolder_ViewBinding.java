/*
 * Wires an IndexTopAdapter.ItemViewHolder to its item view. The constructor binds view1 to the
 * iii_view id and textView to the iii_tv id, and throws if either is missing or if textView is not
 * a TextView. unbind clears both fields.
 */
package com.galtavel.hhbshop.ui.adapter.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class IndexTopAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private IndexTopAdapter.ItemViewHolder target;

  @UiThread
  public IndexTopAdapter$ItemViewHolder_ViewBinding(IndexTopAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.view1 = Utils.findRequiredView(source, R.id.iii_view, "field 'view1'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.iii_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTopAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.textView = null;
  }
}
