/*
 * Connects ShopMakeUpsFragment to its layout. The constructor looks up the recycler view, swipe
 * layout and cart icon by id in the given root and stores them in the fragment's fields, and
 * unbind clears those fields again. findRequiredViewAsType fails when an id is missing or has
 * another view type.
 */
package com.galtavel.hhbshop.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopMakeUpsFragment_ViewBinding implements Unbinder {
    private ShopMakeUpsFragment target;

    public ShopMakeUpsFragment_ViewBinding(ShopMakeUpsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.ivGwc = Utils.findRequiredViewAsType(source, R.id.iv_gwc, "field 'ivGwc'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopMakeUpsFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeLayout = null;
        target.ivGwc = null;
    }
}
