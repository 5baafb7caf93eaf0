/*
 * Looks up the four views of a comment-list row holder by id inside the inflated row and stores
 * them in the holder's fields, then sets those fields back to null on unbind. The constructor must
 * run before unbind, and unbind works only once: it clears the stored target first, so a second
 * call finds it null and throws.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class CommentListAdapter$ViewListHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewListHolder target;

  @UiThread
  public CommentListAdapter$ViewListHolder_ViewBinding(CommentListAdapter.ViewListHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing from source or
    // the view found is not of the expected type.
    target.acli_iv = Utils.findRequiredViewAsType(source, R.id.acli_iv, "field 'acli_iv'", ImageView.class);
    target.acli_name_tv = Utils.findRequiredViewAsType(source, R.id.acli_name_tv, "field 'acli_name_tv'", TextView.class);
    target.acli_y_tv = Utils.findRequiredViewAsType(source, R.id.acli_y_tv, "field 'acli_y_tv'", TextView.class);
    target.acli_p_tv = Utils.findRequiredViewAsType(source, R.id.acli_p_tv, "field 'acli_p_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acli_iv = null;
    target.acli_name_tv = null;
    target.acli_y_tv = null;
    target.acli_p_tv = null;
  }
}
