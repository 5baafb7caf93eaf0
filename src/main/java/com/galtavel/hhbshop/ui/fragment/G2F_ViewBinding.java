/*
 * Fills G2F's three annotated view fields (the code input, the confirm text and the skip text)
 * from the inflated layout and clears them on unbind. Each lookup throws if the id is missing or
 * the view has the wrong type.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class G2F_ViewBinding implements Unbinder {
  private G2F target;

  public G2F_ViewBinding(G2F target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.g2_et, "field 'editText'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.g2_quren, "field 'textView'", TextView.class);
    target.textViewtg = Utils.findRequiredViewAsType(source, R.id.g2_tg, "field 'textViewtg'", TextView.class);
  }

  @Override
  public void unbind() {
    G2F target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textView = null;
    target.textViewtg = null;
  }
}
