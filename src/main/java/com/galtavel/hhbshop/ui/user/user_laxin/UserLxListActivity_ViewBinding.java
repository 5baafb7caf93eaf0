/*
 * Connects UserLxListActivity's @BindView fields (list, refresh layout, count, share and code
 * texts) to their views by id under a root view. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls every field and throws if it is called a second time.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class UserLxListActivity_ViewBinding implements Unbinder {
  private UserLxListActivity target;

  public UserLxListActivity_ViewBinding(UserLxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLxListActivity_ViewBinding(UserLxListActivity target, View source) {
    this.target = target;

    // Each id must exist in activity_yq_jl_xq with the stated class, or the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.tvRs = Utils.findRequiredViewAsType(source, R.id.tv_rs, "field 'tvRs'", TextView.class);
    target.tvYqhy = Utils.findRequiredViewAsType(source, R.id.tv_yqhy, "field 'tvYqhy'", TextView.class);
    target.tvYqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tvYqm'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLxListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.tvRs = null;
    target.tvYqhy = null;
    target.tvYqm = null;
  }
}
