/*
 * Looks up the activity's views by id and stores them in its fields, routes clicks on the two
 * buttons to onViewClicked, and undoes all of this in unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. Each lookup throws if
 * a view is missing or has the wrong type. The two clickable views are kept so that unbind can
 * remove their listeners.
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

public class DdXqDfkActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also marks the bindings as cleared.
   */
  private DdXqDfkActivity target;

  private View tvQxddView;

  private View tvLjfkView;

  @UiThread
  public DdXqDfkActivity_ViewBinding(DdXqDfkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DdXqDfkActivity_ViewBinding(final DdXqDfkActivity target, View source) {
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
    target.tvDfk = Utils.findRequiredViewAsType(source, R.id.tv_dfk, "field 'tvDfk'", TextView.class);
    // The description string appears in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_qxdd, "field 'tvQxdd' and method 'onViewClicked'");
    target.tvQxdd = Utils.castView(view, R.id.tv_qxdd, "field 'tvQxdd'", TextView.class);
    tvQxddView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // cancel or pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljfk, "field 'tvLjfk' and method 'onViewClicked'");
    target.tvLjfk = Utils.castView(view, R.id.tv_ljfk, "field 'tvLjfk'", TextView.class);
    tvLjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DdXqDfkActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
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
    target.tvDfk = null;
    target.tvQxdd = null;
    target.tvLjfk = null;
    target.rlBottom = null;

    // Removing the listeners means these views no longer hold a reference to the activity.
    tvQxddView.setOnClickListener(null);
    tvQxddView = null;
    tvLjfkView.setOnClickListener(null);
    tvLjfkView = null;
  }
}
