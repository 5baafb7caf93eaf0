/*
 * Binds PaySuccessActivity's image, status text and two buttons, and sends clicks on tvFindOrder
 * and tv_back_t to onViewClicked, which switches on the view id. The constructor throws if any id
 * is missing or has the wrong type. unbind clears the four fields and both listeners, and throws
 * if it is called a second time.
 */
package com.galtavel.hhbshop.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {

    private PaySuccessActivity target;
    /**
     * This field and view7f09029c keep the two clickable views so unbind can detach their
     * listeners after the target's fields are nulled.
     */
    private View view7f0902bb;

    private View view7f09029c;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Looks views up from the decor view, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // A missing id or wrong view type throws here, and the message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.tv_find_order, "field 'tvFindOrder' and method 'onViewClicked'");
        target.tvFindOrder = Utils.castView(view, R.id.tv_find_order, "field 'tvFindOrder'", TextView.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_t, "field 'tv_back_t' and method 'onViewClicked'");
        target.tv_back_t = Utils.castView(view, R.id.tv_back_t, "field 'tv_back_t'", TextView.class);
        view7f09029c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onViewClicked(p0); }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // Guards against a second unbind; target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivPay = null;
        target.tvType = null;
        target.tvFindOrder = null;
        target.tv_back_t = null;


        // Removing the listeners drops the references to the activity that they captured when
        // binding, so the views no longer keep it reachable.
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;

        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
    }
}
