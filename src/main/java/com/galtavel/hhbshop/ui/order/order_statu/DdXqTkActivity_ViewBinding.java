/*
 * Binds every @BindView field of DdXqTkActivity to its view by id, failing at once if a view is
 * missing or has the wrong type. Taps on tv_lxkf go to onViewClicked through a debouncing
 * listener. unbind reverses this by nulling each field and removing that listener, and it may be
 * called only once.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class DdXqTkActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and uses it to detect a second call.
   */
  private DdXqTkActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvLxkfClickView;

  @UiThread
  public DdXqTkActivity_ViewBinding(DdXqTkActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DdXqTkActivity_ViewBinding(final DdXqTkActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvFhsj = Utils.findRequiredViewAsType(source, R.id.tv_fhsj, "field 'tvFhsj'", TextView.class);
    target.tvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
    // Found as a plain View first because it is both a bound field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tv_lxkf' and method 'onViewClicked'");
    target.tv_lxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tv_lxkf'", TextView.class);
    tvLxkfClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap opens the customer-service route only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DdXqTkActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvFhsj = null;
    target.tvJssj = null;
    target.tv_lxkf = null;
    target.rlBottom = null;

    // Detaching the listener stops a late tap from calling into an unbound activity.
    tvLxkfClickView.setOnClickListener(null);
    tvLxkfClickView = null;
  }
}
