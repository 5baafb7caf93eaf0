/*
 * Connects DdXqGbActivity's view fields to the views in its layout, wires the tv_lxkf click to
 * onViewClicked, and clears all of it on unbind. Each lookup requires its id to exist in source,
 * so binding has to follow setting the layout. unbind undoes every assignment and detaches the
 * click listener, and may run only once.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class DdXqGbActivity_ViewBinding implements Unbinder {
  private DdXqGbActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View lxkfView;

  @UiThread
  public DdXqGbActivity_ViewBinding(DdXqGbActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DdXqGbActivity_ViewBinding(final DdXqGbActivity target, View source) {
    this.target = target;

    View view;
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.rlYoudi = Utils.findRequiredViewAsType(source, R.id.rl_youdi, "field 'rlYoudi'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSpjg = Utils.findRequiredViewAsType(source, R.id.tv_spjg, "field 'tvSpjg'", TextView.class);
    target.tvKdfy = Utils.findRequiredViewAsType(source, R.id.tv_kdfy, "field 'tvKdfy'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvCjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tvCjsj'", TextView.class);
    target.tvFksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tvFksj'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tvDfh'", TextView.class);
    // tv_lxkf is looked up once and serves both the field and the listener;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onViewClicked'");
    target.tvLxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tvLxkf'", TextView.class);
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sqtk = Utils.findRequiredViewAsType(source, R.id.tv_sqtk, "field 'tv_sqtk'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DdXqGbActivity target = this.target;
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDz = null;
    target.tvXx = null;
    target.tvDz = null;
    target.rlYoudi = null;
    target.mRecyclerView = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvDdbh = null;
    target.tvCjsj = null;
    target.tvFksj = null;
    target.tvDfh = null;
    target.tvLxkf = null;
    target.tv_sqtk = null;
    target.rlBottom = null;

    // Detaching the listener drops its reference to target, so the view no longer holds the
    // activity after unbinding.
    lxkfView.setOnClickListener(null);
    lxkfView = null;
  }
}
