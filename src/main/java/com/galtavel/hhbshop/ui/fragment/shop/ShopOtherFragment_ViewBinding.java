/*
 * Connects ShopOtherFragment to its layout. The constructor finds the recycler view, the swipe
 * layout, the empty-state container and that container's image and title text by id in the given
 * root, and assigns them to the fragment's fields. unbind sets all five back to null.
 * findRequiredViewAsType fails if an id is absent or the view has a different type.
 */
package com.galtavel.hhbshop.ui.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class ShopOtherFragment_ViewBinding implements Unbinder {
    private ShopOtherFragment target;

    public ShopOtherFragment_ViewBinding(ShopOtherFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.llQs = Utils.findRequiredViewAsType(source, R.id.ll_qs, "field 'llQs'", LinearLayout.class);
        target.ivQst = Utils.findRequiredViewAsType(source, R.id.iv_qst, "field 'ivQst'", ImageView.class);
        target.tvQstitle = Utils.findRequiredViewAsType(source, R.id.tv_qstitle, "field 'tvQstitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopOtherFragment target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws rather than
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeLayout = null;
        target.llQs = null;
        target.ivQst = null;
        target.tvQstitle = null;
    }
}
