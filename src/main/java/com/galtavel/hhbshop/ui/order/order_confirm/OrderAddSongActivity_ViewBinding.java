/*
 * Connects OrderAddSongActivity's annotated fields to the views of its layout and routes its three
 * clickable views to onViewClicked. Every lookup is required, so a missing id or a view of the
 * wrong type fails during binding rather than later. References to the clickable views are kept
 * only so unbind can remove their listeners. unbind then clears every bound field and refuses a
 * second call.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class OrderAddSongActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding has already been released.
   */
  private OrderAddSongActivity target;

  private View tvXzdzView;

  private View rlYoudiView;

  private View tvQrddView;

  public OrderAddSongActivity_ViewBinding(OrderAddSongActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAddSongActivity_ViewBinding(final OrderAddSongActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_xzdz, "field 'tvXzdz' and method 'onViewClicked'");
    target.tvXzdz = Utils.castView(view, R.id.tv_xzdz, "field 'tvXzdz'", TextView.class);
    tvXzdzView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so one quick double tap does not open the address list or pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_youdi, "field 'rlYoudi' and method 'onViewClicked'");
    target.rlYoudi = Utils.castView(view, R.id.rl_youdi, "field 'rlYoudi'", RelativeLayout.class);
    rlYoudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.tvSpjg = Utils.findRequiredViewAsType(source, R.id.tv_spjg, "field 'tvSpjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrdd, "field 'tvQrdd' and method 'onViewClicked'");
    target.tvQrdd = Utils.castView(view, R.id.tv_qrdd, "field 'tvQrdd'", TextView.class);
    tvQrddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    target.lidx_ddzj_rl = Utils.findRequiredViewAsType(source, R.id.lidx_ddzj_rl, "field 'lidx_ddzj_rl'", RelativeLayout.class);
    target.lidx_kdf_rl = Utils.findRequiredViewAsType(source, R.id.lidx_kdf_rl, "field 'lidx_kdf_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAddSongActivity target = this.target;
    // A second unbind throws because the target is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXzdz = null;
    target.ivDz = null;
    target.tvXx = null;
    target.tvDz = null;
    target.ivJt = null;
    target.rlYoudi = null;
    target.ivTu = null;
    target.tvTitle = null;
    target.tvXl = null;
    target.tvSl = null;
    target.tvSpjg = null;
    target.tvQrdd = null;
    target.tvXj = null;
    target.lidx_ddzj_rl = null;
    target.lidx_kdf_rl = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    tvXzdzView.setOnClickListener(null);
    tvXzdzView = null;
    rlYoudiView.setOnClickListener(null);
    rlYoudiView = null;
    tvQrddView.setOnClickListener(null);
    tvQrddView = null;
  }
}
