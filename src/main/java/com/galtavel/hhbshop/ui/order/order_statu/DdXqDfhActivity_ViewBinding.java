/*
 * Binds the order-detail screen's fields to the views of its layout and routes taps on the refund
 * and customer-service buttons to onViewClicked. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches the root it is given. Each lookup fails
 * if an id is missing or has the wrong type. unbind clears every field and both click listeners,
 * and it may run only once.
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

public class DdXqDfhActivity_ViewBinding implements Unbinder {
  private DdXqDfhActivity target;

  /**
   * Kept so unbind can remove the click listener from the refund view.
   */
  private View viewSqtk;

  private View viewLxkf;

  public DdXqDfhActivity_ViewBinding(DdXqDfhActivity target) {
    // The whole decor view is the search root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DdXqDfhActivity_ViewBinding(final DdXqDfhActivity target, View source) {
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
    // Looked up first as a plain View, so the same object can receive the click listener and also
    // be cast into the typed field.
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "field 'tv_sqtk' and method 'onViewClicked'");
    target.tv_sqtk = Utils.castView(view, R.id.tv_sqtk, "field 'tv_sqtk'", TextView.class);
    viewSqtk = view;
    // Taps pass through a debouncing listener that drops taps following each other too closely,
    // then reach onViewClicked with the tapped view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvCjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tvCjsj'", TextView.class);
    target.tvFksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tvFksj'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tvDfh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onViewClicked'");
    target.tvLxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tvLxkf'", TextView.class);
    viewLxkf = view;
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
    DdXqDfhActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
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
    target.tv_sqtk = null;
    target.tvDdbh = null;
    target.tvCjsj = null;
    target.tvFksj = null;
    target.tvDfh = null;
    target.tvLxkf = null;
    target.rlBottom = null;

    // The listeners are removed so these views no longer reach the screen through their click
    // handlers.
    viewSqtk.setOnClickListener(null);
    viewSqtk = null;
    viewLxkf.setOnClickListener(null);
    viewLxkf = null;
  }
}
