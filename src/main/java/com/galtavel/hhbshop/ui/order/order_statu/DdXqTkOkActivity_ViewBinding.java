/*
 * Binds the views of a DdXqTkOkActivity layout to the activity's fields and wires the one
 * clickable view, tv_lxkf, to the activity's onViewClicked. The constructor looks up every view
 * under a source view and stores it in the target, throwing as soon as an id is missing. unbind
 * later clears those fields and the listener. It may run only once, because a second call finds
 * target already null and throws.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class DdXqTkOkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, which marks this binding as spent.
     */
    private DdXqTkOkActivity target;

    /**
     * Keeps the tv_lxkf view so unbind can still remove its click listener after the target's own
     * field has been cleared.
     */
    private View view7f0902d4;

    public DdXqTkOkActivity_ViewBinding(DdXqTkOkActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public DdXqTkOkActivity_ViewBinding(final DdXqTkOkActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is missing or the view has
        // another type, so a layout edit that drops one of these ids fails at bind time instead of
        // later.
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
        view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tv_lxkf' and method 'onViewClicked'");
        target.tv_lxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tv_lxkf'", TextView.class);
        view7f0902d4 = view;
        // The debouncing listener drops taps that come in quick succession, so onViewClicked runs
        // once per burst of taps.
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
        DdXqTkOkActivity target = this.target;
        // Guards against a second unbind; because target is nulled right after, any later call
        // throws here.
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

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps it reachable.
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
    }
}
