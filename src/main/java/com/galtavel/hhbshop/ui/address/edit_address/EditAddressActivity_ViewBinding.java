/*
 * Connects an EditAddressActivity to the views of its layout through ButterKnife's Unbinder
 * contract. The two-argument constructor looks up each required view under source and stores it in
 * the activity's field. For five of those views it also installs a debouncing listener that
 * forwards the click to the activity's onViewClicked. The one-argument constructor uses the
 * activity window's decor view as source. unbind undoes both halves: it clears the activity's
 * fields, then removes and drops the five listeners, and it can run only once per binding.
 */
package com.galtavel.hhbshop.ui.address.edit_address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as already cleared.
     */
    private EditAddressActivity target;
    /**
     * The five clickable views are kept here only so unbind can detach the listeners installed on
     * them.
     */
    private View view2131296688;
    private View view2131297542;
    private View view2131297499;
    private View view2131297574;
    private View view2131296479;

    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // The decor view is the window's root, so every id in the activity's content can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is absent or the view has another type, so a layout change fails at bind
        // time rather than later.
        target.etSjr = Utils.findRequiredViewAsType(source, R.id.et_sjr, "field 'etSjr'", EditText.class);
        target.etSjhm = Utils.findRequiredViewAsType(source, R.id.et_sjhm, "field 'etSjhm'", EditText.class);
        target.etDqxx = Utils.findRequiredViewAsType(source, R.id.et_dqxx, "field 'etDqxx'", TextView.class);
        target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
        // Views that also take a click are fetched as a plain View first, so the same object can
        // be cast into the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.iv_mr, "field 'ivMr' and method 'onViewClicked'");
        target.ivMr = Utils.castView(view, R.id.iv_mr, "field 'ivMr'", ImageView.class);
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClicked, so that method has to branch on
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onViewClicked'");
        target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
        view2131297542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qx, "field 'tvQx' and method 'onViewClicked'");
        target.tvQx = Utils.castView(view, R.id.tv_qx, "field 'tvQx'", TextView.class);
        view2131297499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
        target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
        view2131297574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are only stored in fields; they get no click handling here.
        target.llBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
        target.etDqs = Utils.findRequiredViewAsType(source, R.id.et_dqs, "field 'etDqs'", TextView.class);
        target.etDqq = Utils.findRequiredViewAsType(source, R.id.et_dqq, "field 'etDqq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_address_ll, "field 'et_address_ll' and method 'onViewClicked'");
        target.et_address_ll = Utils.castView(view, R.id.et_address_ll, "field 'et_address_ll'", LinearLayout.class);
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSjr = null;
        target.etSjhm = null;
        target.etDqxx = null;
        target.etXxdz = null;
        target.ivMr = null;
        target.tvBaocun = null;
        target.tvQx = null;
        target.tvSc = null;
        target.llBj = null;
        target.etDqs = null;
        target.etDqq = null;
        target.et_address_ll = null;

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        view2131296688.setOnClickListener(null);
        view2131296688 = null;
        view2131297542.setOnClickListener(null);
        view2131297542 = null;
        view2131297499.setOnClickListener(null);
        view2131297499 = null;
        view2131297574.setOnClickListener(null);
        view2131297574 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
    }
}
