/*
 * Finds AddressListActivity's list, refresh layout, ll_qs row and tv_zjdz button in its view tree
 * and sends taps on tv_zjdz to onViewClicked. On unbind it nulls those fields and removes the
 * click listener. The one-argument constructor binds against the window's decor view, so the
 * activity's content must be set before it runs.
 */
package com.galtavel.hhbshop.ui.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the tv_zjdz view.
   */
  private View view7f090310;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.llQs = Utils.findRequiredViewAsType(source, R.id.ll_qs, "field 'llQs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zjdz, "field 'tvZjdz' and method 'onViewClicked'");
    target.tvZjdz = Utils.castView(view, R.id.tv_zjdz, "field 'tvZjdz'", TextView.class);
    view7f090310 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.llQs = null;
    target.tvZjdz = null;

    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
