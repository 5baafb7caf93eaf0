/*
 * Connects `MineFragment`'s view fields to the views in its inflated layout and later releases
 * them. The constructor looks up each id in `source`, checks that it is the expected widget type
 * and stores it on the target. `unbind` nulls every field and the target reference, so the
 * fragment stops holding the view tree. Calling `unbind` twice throws, because the target is
 * already cleared.
 */
package com.galtavel.hhbshop.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.bt_tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_xx, "field 'iv'", ImageView.class);
    target.fm_setting_tv = Utils.findRequiredViewAsType(source, R.id.fm_setting_tv, "field 'fm_setting_tv'", TextView.class);
    target.fm_about_tv = Utils.findRequiredViewAsType(source, R.id.fm_about_tv, "field 'fm_about_tv'", TextView.class);
    target.fm_dd_tv = Utils.findRequiredViewAsType(source, R.id.fm_dd_tv, "field 'fm_dd_tv'", TextView.class);
    target.fm_dds_tv = Utils.findRequiredViewAsType(source, R.id.fm_dds_tv, "field 'fm_dds_tv'", TextView.class);
    target.fm_kefu_tv = Utils.findRequiredViewAsType(source, R.id.fm_kefu_tv, "field 'fm_kefu_tv'", TextView.class);
    target.fm_address_tv = Utils.findRequiredViewAsType(source, R.id.fm_address_tv, "field 'fm_address_tv'", TextView.class);
    target.fm_sc_tv = Utils.findRequiredViewAsType(source, R.id.fm_sc_tv, "field 'fm_sc_tv'", TextView.class);
    target.fm_user_rl = Utils.findRequiredViewAsType(source, R.id.fm_user_rl, "field 'fm_user_rl'", LinearLayout.class);
    target.fm_iv = Utils.findRequiredViewAsType(source, R.id.fm_iv, "field 'fm_iv'", ImageView.class);
    target.fm_name_tv = Utils.findRequiredViewAsType(source, R.id.fm_name_tv, "field 'fm_name_tv'", TextView.class);
    target.fm_state_tv = Utils.findRequiredViewAsType(source, R.id.fm_state_tv, "field 'fm_state_tv'", TextView.class);
    target.fm_code = Utils.findRequiredViewAsType(source, R.id.fm_code, "field 'fm_code'", TextView.class);
    target.fm_num = Utils.findRequiredViewAsType(source, R.id.fm_num, "field 'fm_num'", TextView.class);
    target.aarl_ok = Utils.findRequiredViewAsType(source, R.id.aarl_ok, "field 'aarl_ok'", Button.class);
    target.fm_ll = Utils.findRequiredViewAsType(source, R.id.fm_ll, "field 'fm_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field cleared before the fields are nulled, so a
    // repeated call hits the guard instead of running twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. Fragment code that touches them once its
    // view is gone will see null, not stale views.
    target.tv = null;
    target.iv = null;
    target.fm_setting_tv = null;
    target.fm_about_tv = null;
    target.fm_dd_tv = null;
    target.fm_dds_tv = null;
    target.fm_kefu_tv = null;
    target.fm_address_tv = null;
    target.fm_sc_tv = null;
    target.fm_user_rl = null;
    target.fm_iv = null;
    target.fm_name_tv = null;
    target.fm_state_tv = null;
    target.fm_code = null;
    target.fm_num = null;
    target.aarl_ok = null;
    target.fm_ll = null;
  }
}
