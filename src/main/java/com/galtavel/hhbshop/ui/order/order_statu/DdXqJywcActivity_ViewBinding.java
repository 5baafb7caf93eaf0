/*
 * Links DdXqJywcActivity's annotated fields to views in its layout and sends clicks to its
 * handlers. The one-argument constructor searches from the window's decor view. The two-argument
 * one looks up each id and throws if a view is missing or of the wrong type. Four views get
 * debounced click listeners: tv_wl_name calls the no-argument onViewClicked, and the other three
 * pass the clicked view to onViewClicked(View). unbind clears the fields and the listeners and may
 * run only once.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class DdXqJywcActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the binding as cleared.
   */
  private DdXqJywcActivity target;

  /**
   * This view and the three below are kept only so unbind can remove their click listeners.
   */
  private View tvWlNameView;

  private View tvKddhView;

  private View ivCkwuView;

  private View tvScddView;

  @UiThread
  public DdXqJywcActivity_ViewBinding(DdXqJywcActivity target) {
    // Searches the whole window, so the layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DdXqJywcActivity_ViewBinding(final DdXqJywcActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or is not a TextView.
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.rlYoudi = Utils.findRequiredViewAsType(source, R.id.rl_youdi, "field 'rlYoudi'", RelativeLayout.class);
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    // The description names both the field and the handler so that a lookup error can point to
    // either.
    view = Utils.findRequiredView(source, R.id.tv_wl_name, "field 'tvWlName' and method 'onViewClicked'");
    target.tvWlName = Utils.castView(view, R.id.tv_wl_name, "field 'tvWlName'", TextView.class);
    tvWlNameView = view;
    // The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kddh, "field 'tvKddh' and method 'onViewClicked'");
    target.tvKddh = Utils.castView(view, R.id.tv_kddh, "field 'tvKddh'", TextView.class);
    tvKddhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets the target's switch choose the branch by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckwu, "field 'ivCkwu' and method 'onViewClicked'");
    target.ivCkwu = Utils.castView(view, R.id.iv_ckwu, "field 'ivCkwu'", ImageView.class);
    ivCkwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.tvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tvDfh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scdd, "field 'tvScdd' and method 'onViewClicked'");
    target.tvScdd = Utils.castView(view, R.id.tv_scdd, "field 'tvScdd'", TextView.class);
    tvScddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DdXqJywcActivity target = this.target;
    // A second call to unbind throws here instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind call stops at the check above.
    this.target = null;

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
    target.tvJssj = null;
    target.tvDfh = null;
    target.tvScdd = null;
    target.rlBottom = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // activity reachable.
    tvWlNameView.setOnClickListener(null);
    tvWlNameView = null;
    tvKddhView.setOnClickListener(null);
    tvKddhView = null;
    ivCkwuView.setOnClickListener(null);
    ivCkwuView = null;
    tvScddView.setOnClickListener(null);
    tvScddView = null;
  }
}
