/*
 * Wires SettingActivity's layout into its fields and sends clicks on rl_grzl, rl_update, rl_cache,
 * tv_logout and rl_gy to onViewClicked. Lookups run under the given source view, and the first id
 * that is missing or of the wrong class throws. rl_gy gets a listener but no field. The five
 * listening views are kept in the view fields so that unbind, after nulling the six bound fields,
 * can detach their listeners. unbind may run only once.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f09020f;

  private View view7f090219;

  private View view7f090207;

  private View view7f0902d3;

  private View view7f090210;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_grzl, "field 'rlGrzl' and method 'onViewClicked'");
    target.rlGrzl = Utils.castView(view, R.id.rl_grzl, "field 'rlGrzl'", RelativeLayout.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvVersion and tvCache only get fields. Taps on them are not routed anywhere.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field tvLogout is bound to tv_logout and must be a TextView in the layout.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_gy has a handler but no field, so its error message names only the method and unbind has
    // no field of it to null.
    view = Utils.findRequiredView(source, R.id.rl_gy, "method 'onViewClicked'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGrzl = null;
    target.tvVersion = null;
    target.rlUpdate = null;
    target.tvCache = null;
    target.rlCache = null;
    target.tvLogout = null;

    // Listeners are detached in the order they were attached. Each one captures target, so this
    // drops those references too.
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
  }
}
