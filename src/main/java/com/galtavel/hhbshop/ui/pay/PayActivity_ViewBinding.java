/*
 * Binds the payment screen's views to PayActivity's fields and sends clicks on four of them, rlWx,
 * rlAlipay, tvSave and tvCancel, to one onViewClicked method, which must tell them apart by the
 * view passed in. The constructor fills every field from the source view and fails fast on a
 * missing id or a wrong type. unbind nulls the fields, then detaches each of the four listeners
 * through the view references kept here. Fields are usable only after construction, and unbind
 * works only once.
 */
package com.galtavel.hhbshop.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class PayActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null so that a repeated call throws.
     */
    private PayActivity target;

    /**
     * These four fields keep the clickable views so unbind can detach their listeners without
     * reading the target's already cleared fields.
     */
    private View view7f090204;
    private View view7f09021b;
    private View view7f09029f;
    private View view7f0902e9;

    public PayActivity_ViewBinding(PayActivity target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.ivWxCb = Utils.findRequiredViewAsType(source, R.id.iv_wx_cb, "field 'ivWxCb'", ImageView.class);
        // Clickable views are first found as a plain View, then cast for the field, kept, and
        // given a listener; the description string names both uses so a lookup error points to the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");

        target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        view7f09021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Every listener forwards to the same onViewClicked, so that method has to switch on
            // the view's id to know which control was tapped.
            @Override public void doClick(View p0) { target.onViewClicked(p0);}
        });
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.ivAlipayCb = Utils.findRequiredViewAsType(source, R.id.iv_alipay_cb, "field 'ivAlipayCb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        view7f090204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }
        });
        target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        // view2 is stored as a plain View, so no type check is made on it.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0902e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f09029f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0);}
        });
        // The ll id must be a RelativeLayout in the layout, or binding throws here.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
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

        // Each listener removal is independent; the four are cleared in the order they were
        // attached.
        view7f09021b.setOnClickListener(null);
        view7f09021b = null;

        view7f090204.setOnClickListener(null);
        view7f090204 = null;

        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;

        view7f09029f.setOnClickListener(null);
        view7f09029f = null;
    }

}
