/*
 * Connects BinPhActivity's four view fields to the views in its layout and routes clicks on the
 * code and bind buttons to onViewClicked. The constructor looks up each view under the given root
 * and fails if one is missing or has the wrong type. unbind undoes all of it and may run only
 * once.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class BinPhActivity_ViewBinding implements Unbinder {
  private BinPhActivity target;

  private View tvYzmView;

  private View tvSjLoginView;

  public BinPhActivity_ViewBinding(BinPhActivity target) {
    // Uses the window's decor view as the search root, so every view of the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public BinPhActivity_ViewBinding(final BinPhActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj_login, "field 'tvSjLogin' and method 'onViewClicked'");
    target.tvSjLogin = Utils.castView(view, R.id.tv_sj_login, "field 'tvSjLogin'", TextView.class);
    tvSjLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BinPhActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvYzm = null;
    target.tvSjLogin = null;

    // The two views were kept in fields so their listeners can be removed here.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvSjLoginView.setOnClickListener(null);
    tvSjLoginView = null;
  }
}
