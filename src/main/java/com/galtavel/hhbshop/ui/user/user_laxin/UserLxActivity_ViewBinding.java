/*
 * Connects UserLxActivity's @BindView fields to their views. The constructor looks up each view id
 * under a root view, checks its type and assigns it to the activity field. unbind sets every field
 * back to null. The one-argument constructor uses the window's decor view as the root, so it must
 * run after the content view is set.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class UserLxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private UserLxActivity target;

  public UserLxActivity_ViewBinding(UserLxActivity target) {
    // The decor view contains the whole window, so ids anywhere in activity_lx can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserLxActivity_ViewBinding(UserLxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different class; the
    // quoted field description is used in its error message.
    target.al_head_iv = Utils.findRequiredViewAsType(source, R.id.al_head_iv, "field 'al_head_iv'", ImageView.class);
    target.al_name_tv = Utils.findRequiredViewAsType(source, R.id.al_name_tv, "field 'al_name_tv'", TextView.class);
    target.al_statu_tv = Utils.findRequiredViewAsType(source, R.id.al_statu_tv, "field 'al_statu_tv'", TextView.class);
    target.al_code_tv = Utils.findRequiredViewAsType(source, R.id.al_code_tv, "field 'al_code_tv'", TextView.class);
    target.al_num_tv = Utils.findRequiredViewAsType(source, R.id.al_num_tv, "field 'al_num_tv'", TextView.class);
    target.al_rl = Utils.findRequiredViewAsType(source, R.id.al_rl, "field 'al_rl'", RelativeLayout.class);
    target.al_bt = Utils.findRequiredViewAsType(source, R.id.al_bt, "field 'al_bt'", Button.class);
    target.al_list_ll = Utils.findRequiredViewAsType(source, R.id.al_list_ll, "field 'al_list_ll'", LinearLayout.class);
    target.lx_iv1 = Utils.findRequiredViewAsType(source, R.id.lx_iv1, "field 'lx_iv1'", ImageView.class);
    target.lx_iv2 = Utils.findRequiredViewAsType(source, R.id.lx_iv2, "field 'lx_iv2'", ImageView.class);
    target.lx_name_tv1 = Utils.findRequiredViewAsType(source, R.id.lx_name_tv1, "field 'lx_name_tv1'", TextView.class);
    target.lx_name_tv2 = Utils.findRequiredViewAsType(source, R.id.lx_name_tv2, "field 'lx_name_tv2'", TextView.class);
    target.lx_namehint_tv1 = Utils.findRequiredViewAsType(source, R.id.lx_namehint_tv1, "field 'lx_namehint_tv1'", TextView.class);
    target.lx_namehint_tv2 = Utils.findRequiredViewAsType(source, R.id.lx_namehint_tv2, "field 'lx_namehint_tv2'", TextView.class);
    target.lx_namehint2_tv2 = Utils.findRequiredViewAsType(source, R.id.lx_namehint2_tv2, "field 'lx_namehint2_tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLxActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Every bound view is nulled so the activity stops referencing its views after unbinding.
    target.al_head_iv = null;
    target.al_name_tv = null;
    target.al_statu_tv = null;
    target.al_code_tv = null;
    target.al_num_tv = null;
    target.al_rl = null;
    target.al_bt = null;
    target.al_list_ll = null;
    target.lx_iv1 = null;
    target.lx_iv2 = null;
    target.lx_name_tv1 = null;
    target.lx_name_tv2 = null;
    target.lx_namehint_tv1 = null;
    target.lx_namehint_tv2 = null;
    target.lx_namehint2_tv2 = null;
  }
}
