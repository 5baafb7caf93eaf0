/*
 * Binds OrderAddActivity's annotated fields to views found by id, and routes clicks on tv_xzdz,
 * rl_youdi and tv_qrdd to onViewClicked through debouncing listeners. The constructor looks up
 * each view under a source view and casts it to the field's type. unbind nulls every field and
 * detaches the three listeners; a second call throws.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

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

public class OrderAddActivity_ViewBinding implements Unbinder {
  private OrderAddActivity target;

  private View tvXzdzView;

  private View rlYoudiView;

  private View tvQrddView;

  @UiThread
  public OrderAddActivity_ViewBinding(OrderAddActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddActivity_ViewBinding(final OrderAddActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found, findRequiredView throws; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_xzdz, "field 'tvXzdz' and method 'onViewClicked'");
    target.tvXzdz = Utils.castView(view, R.id.tv_xzdz, "field 'tvXzdz'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the field itself has been
    // nulled.
    tvXzdzView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept separately.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSpjg = Utils.findRequiredViewAsType(source, R.id.tv_spjg, "field 'tvSpjg'", TextView.class);
    target.tvKdfy = Utils.findRequiredViewAsType(source, R.id.tv_kdfy, "field 'tvKdfy'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.tv_ddzj, "field 'tvDdzj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrdd, "field 'tvQrdd' and method 'onViewClicked'");
    target.tvQrdd = Utils.castView(view, R.id.tv_qrdd, "field 'tvQrdd'", TextView.class);
    tvQrddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.tvXzdz = null;
    target.ivDz = null;
    target.tvXx = null;
    target.tvDz = null;
    target.ivJt = null;
    target.rlYoudi = null;
    target.mRecyclerView = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvQrdd = null;

    // Detaching the listeners drops their references to the activity.
    tvXzdzView.setOnClickListener(null);
    tvXzdzView = null;
    rlYoudiView.setOnClickListener(null);
    rlYoudiView = null;
    tvQrddView.setOnClickListener(null);
    tvQrddView = null;
  }
}
