/*
 * Connects LoginActivity's layout views to its fields and click handler. The constructor looks up
 * each required id under the source view, stores the text and edit views in the activity's fields,
 * and sends clicks on five ids to onViewClicked. unbind reverses this and may only be called once.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Keeps the clickable views so unbind can remove their listeners.
   */
  private View tvLoginView;
  private View tvXyView;
  private View tvYzmView;
  private View tvSjLoginView;
  private View tvYsView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields are bound without click handlers.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj_login, "field 'tvSjLogin' and method 'onViewClicked'");
    target.tvSjLogin = Utils.castView(view, R.id.tv_sj_login, "field 'tvSjLogin'", TextView.class);
    tvSjLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy link is bound only for clicks and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'onViewClicked'");
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvXy = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvYzm = null;
    target.tvSjLogin = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvSjLoginView.setOnClickListener(null);
    tvSjLoginView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
  }
}
