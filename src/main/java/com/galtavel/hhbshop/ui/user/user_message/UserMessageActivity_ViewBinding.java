/*
 * Connects the activity's fields and click handler to its inflated views. Each view is found by id
 * and cast to its field's type. The head, phone and WeChat views get debouncing listeners that
 * forward to onViewClicked. unbind undoes all of this, and a second call throws.
 */
package com.galtavel.hhbshop.ui.user.user_message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  private View ivHeadView;
  private View tvPhView;
  private View tvWxView;

  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The view is kept so unbind can remove its listener after the field is cleared.
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ph, "field 'tvPh' and method 'onViewClicked'");
    target.tvPh = Utils.castView(view, R.id.tv_ph, "field 'tvPh'", TextView.class);
    tvPhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivHead = null;
    target.etName = null;
    target.tvPh = null;
    target.tvWx = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvPhView.setOnClickListener(null);
    tvPhView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
  }
}
