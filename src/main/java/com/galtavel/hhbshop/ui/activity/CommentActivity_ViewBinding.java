/*
 * Connects CommentActivity's eight view fields to its layout and sends clicks on the submit view
 * to onViewClicked. Each lookup fails at once if the id is missing or the view has another type,
 * so the layout must hold all eight ids. unbind clears the fields and the one listener, and can
 * run only once.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.weight.RatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View acOkView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Starts the search from the decor view so the whole window is covered.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.ac_head_iv = Utils.findRequiredViewAsType(source, R.id.ac_head_iv, "field 'ac_head_iv'", ImageView.class);
    // Cast to the project's own RatingBar, so the layout must use that class for this id.
    target.ac_rb = Utils.findRequiredViewAsType(source, R.id.ac_rb, "field 'ac_rb'", RatingBar.class);
    target.edtZhenwen = Utils.findRequiredViewAsType(source, R.id.ac_et, "field 'edtZhenwen'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.ac_rv, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_ok, "field 'ac_ok' and method 'onViewClicked'");
    target.ac_ok = Utils.castView(view, R.id.ac_ok, "field 'ac_ok'", TextView.class);
    acOkView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too quickly, so a fast
    // double tap submits the review once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ac_yp_tv = Utils.findRequiredViewAsType(source, R.id.ac_yp_tv, "field 'ac_yp_tv'", TextView.class);
    target.ac_yq_tv = Utils.findRequiredViewAsType(source, R.id.ac_yq_tv, "field 'ac_yq_tv'", TextView.class);
    target.ac_name_tv = Utils.findRequiredViewAsType(source, R.id.ac_name_tv, "field 'ac_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_head_iv = null;
    target.ac_rb = null;
    target.edtZhenwen = null;
    target.mRecyclerview = null;
    target.ac_ok = null;
    target.ac_yp_tv = null;
    target.ac_yq_tv = null;
    target.ac_name_tv = null;

    // Only the submit view had a listener, so only it is cleared here.
    acOkView.setOnClickListener(null);
    acOkView = null;
  }
}
