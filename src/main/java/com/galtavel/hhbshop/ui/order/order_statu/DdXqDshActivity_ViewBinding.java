/*
 * Binds DdXqDshActivity's view fields and click handling for ButterKnife. The constructor finds
 * each required view by id in source and casts it into the matching activity field. For tv_kddh,
 * iv_ckwu, tv_ckwl and tv_qrsh it also keeps the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind reverses this, clearing every bound field and those four
 * listeners, and may be called only once.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class DdXqDshActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private DdXqDshActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View viewKddh;

  private View viewCkwu;

  private View viewCkwl;

  private View viewQrsh;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public DdXqDshActivity_ViewBinding(DdXqDshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DdXqDshActivity_ViewBinding(final DdXqDshActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.rlYoudi = Utils.findRequiredViewAsType(source, R.id.rl_youdi, "field 'rlYoudi'", RelativeLayout.class);
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvWlName = Utils.findRequiredViewAsType(source, R.id.tv_wl_name, "field 'tvWlName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kddh, "field 'tvKddh' and method 'onViewClicked'");
    target.tvKddh = Utils.castView(view, R.id.tv_kddh, "field 'tvKddh'", TextView.class);
    viewKddh = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread
    // after a click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckwu, "field 'ivCkwu' and method 'onViewClicked'");
    target.ivCkwu = Utils.castView(view, R.id.iv_ckwu, "field 'ivCkwu'", ImageView.class);
    viewCkwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWl = Utils.findRequiredViewAsType(source, R.id.rl_wl, "field 'rlWl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSpjg = Utils.findRequiredViewAsType(source, R.id.tv_spjg, "field 'tvSpjg'", TextView.class);
    target.tvKdfy = Utils.findRequiredViewAsType(source, R.id.tv_kdfy, "field 'tvKdfy'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvCjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tvCjsj'", TextView.class);
    target.tvFksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tvFksj'", TextView.class);
    target.tvFhsj = Utils.findRequiredViewAsType(source, R.id.tv_fhsj, "field 'tvFhsj'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tvDfh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ckwl, "field 'tvCkwl' and method 'onViewClicked'");
    target.tvCkwl = Utils.castView(view, R.id.tv_ckwl, "field 'tvCkwl'", TextView.class);
    viewCkwl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrsh, "field 'tvQrsh' and method 'onViewClicked'");
    target.tvQrsh = Utils.castView(view, R.id.tv_qrsh, "field 'tvQrsh'", TextView.class);
    viewQrsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DdXqDshActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvXx = null;
    target.tvDz = null;
    target.rlYoudi = null;
    target.ivDz = null;
    target.tvWlName = null;
    target.tvKddh = null;
    target.ivCkwu = null;
    target.rlWl = null;
    target.mRecyclerView = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvDdbh = null;
    target.tvCjsj = null;
    target.tvFksj = null;
    target.tvFhsj = null;
    target.tvDfh = null;
    target.tvCkwl = null;
    target.tvQrsh = null;
    target.rlBottom = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the click callbacks.
    viewKddh.setOnClickListener(null);
    viewKddh = null;
    viewCkwu.setOnClickListener(null);
    viewCkwu = null;
    viewCkwl.setOnClickListener(null);
    viewCkwl = null;
    viewQrsh.setOnClickListener(null);
    viewQrsh = null;
  }
}
