/*
 * Connects the collect screen's ButterKnife fields to views in its layout and wires four of those
 * views to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor fails if any required id is missing or has the wrong type. The
 * clickable views are also kept in fields of this class. unbind can then null the activity's
 * fields and detach those listeners, and it may run only once.
 */
package com.galtavel.hhbshop.ui.user.user_collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class UserCollectActivity_ViewBinding implements Unbinder {
  private UserCollectActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set in the constructor.
   */
  private View checkboxView;
  private View tvWcView;
  private View tvDlView;
  private View tvGlView;

  public UserCollectActivity_ViewBinding(UserCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCollectActivity_ViewBinding(final UserCollectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    View view;
    // Views that also need a handler use findRequiredView and castView, so the untyped view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.cb_sca, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.cb_sca, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks and then passes the clicked
    // view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wc, "field 'tvWc' and method 'onViewClicked'");
    target.tvWc = Utils.castView(view, R.id.tv_wc, "field 'tvWc'", TextView.class);
    tvWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl, "field 'tvDl' and method 'onViewClicked'");
    target.tvDl = Utils.castView(view, R.id.tv_dl, "field 'tvDl'", TextView.class);
    tvDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and typed in a single call.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvWz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tvWz'", TextView.class);
    target.llQs = Utils.findRequiredViewAsType(source, R.id.ll_qs, "field 'llQs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gl, "field 'tvGl' and method 'onViewClicked'");
    target.tvGl = Utils.castView(view, R.id.tv_gl, "field 'tvGl'", TextView.class);
    tvGlView = view;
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
    UserCollectActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.checkbox = null;
    target.tvWc = null;
    target.tvDl = null;
    target.ivBg = null;
    target.tvWz = null;
    target.llQs = null;
    target.tvGl = null;
    target.rlBottom = null;

    // The listeners capture the activity through the final target parameter, so detaching them
    // drops those references.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    tvWcView.setOnClickListener(null);
    tvWcView = null;
    tvDlView.setOnClickListener(null);
    tvDlView = null;
    tvGlView.setOnClickListener(null);
    tvGlView = null;
  }
}
