/*
 * Binds ShopCartActivity's annotated fields to the views in its layout and routes clicks on
 * rl_all_select, tv_manage and tv_accounts to the activity's onClick. The constructor that takes a
 * source view does the lookups and installs debouncing listeners; the one-argument form uses the
 * window's decor view as source. unbind clears the fields, detaches the three listeners and can
 * run only once.
 */
package com.galtavel.hhbshop.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ShopCartActivity target;
    /**
     * Kept only so unbind can detach the listeners on the three clickable views.
     */
    private View view2131297031;
    private View view2131297632;
    private View view2131297529;

    public ShopCartActivity_ViewBinding(ShopCartActivity target) {
        // The decor view is the window's root, so all of the activity's views are under it.
        this(target, target.getWindow().getDecorView());
    }

    public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when its id is missing under
        // source or the view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_all_select, "field 'rlAllSelect' and method 'onClick'");
        target.rlAllSelect = Utils.castView(view, R.id.rl_all_select, "field 'rlAllSelect'", RelativeLayout.class);
        view2131297031 = view;
        // The debouncing listener lets a fast double tap reach onClick once, so select-all is not
        // toggled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share onClick, which switches on v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvPrice, rlFoot and rlEmpty take no clicks; the activity only changes their text or
        // visibility.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_accounts, "field 'tvAccounts' and method 'onClick'");
        target.tvAccounts = Utils.castView(view, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopCartActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swp = null;
        target.checkbox = null;
        target.rlAllSelect = null;
        target.tvManage = null;
        target.tvPrice = null;
        target.tvAccounts = null;
        target.rlFoot = null;
        target.rlEmpty = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
    }
}
