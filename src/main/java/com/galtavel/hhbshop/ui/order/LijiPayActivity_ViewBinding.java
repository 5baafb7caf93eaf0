/*
 * Binds the payment activity's views and click handlers from a layout root and clears them again
 * on unbind. The constructor looks up each annotated view by id and fails if one is missing or has
 * the wrong type. It routes taps on the WeChat row, confirm and cancel to onViewClicked. unbind
 * may run only once after construction.
 */
package com.galtavel.hhbshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class LijiPayActivity_ViewBinding implements Unbinder {
  private LijiPayActivity target;

  private View rlWxView;

  private View tvSaveView;

  private View tvCancelView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated into it.
   */
  public LijiPayActivity_ViewBinding(LijiPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LijiPayActivity_ViewBinding(final LijiPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is not found or the
    // cast fails.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivWxCb = Utils.findRequiredViewAsType(source, R.id.iv_wx_cb, "field 'ivWxCb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    // Kept so unbind can detach the listener from this view.
    rlWxView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.ivAlipayCb = Utils.findRequiredViewAsType(source, R.id.iv_alipay_cb, "field 'ivAlipayCb'", ImageView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LijiPayActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tvWx = null;
    target.ivWxCb = null;
    target.rlWx = null;
    target.tvAlipay = null;
    target.ivAlipayCb = null;
    target.rlAlipay = null;
    target.rlPay = null;
    target.view2 = null;
    target.tvSave = null;
    target.tvCancel = null;
    target.ll = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
