/*
 * Connects the activity's ButterKnife-annotated fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id and fails if a view is missing or has the wrong type. unbind nulls
 * the fields and may run only once.
 */
package com.galtavel.hhbshop.ui.user.user_about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class UserAboutActivity_ViewBinding implements Unbinder {
  private UserAboutActivity target;

  public UserAboutActivity_ViewBinding(UserAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAboutActivity_ViewBinding(UserAboutActivity target, View source) {
    this.target = target;

    target.rl_ys_ll = Utils.findRequiredViewAsType(source, R.id.rl_ys_ll, "field 'rl_ys_ll'", RelativeLayout.class);
    target.rl_yh_ll = Utils.findRequiredViewAsType(source, R.id.rl_yh_ll, "field 'rl_yh_ll'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.rl_ys_ll = null;
    target.rl_yh_ll = null;
    target.tv_version = null;
  }
}
