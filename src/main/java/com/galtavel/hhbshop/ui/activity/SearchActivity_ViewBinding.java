/*
 * Binds the search screen's layout views into SearchActivity fields and sends clicks on tv_cancel,
 * tv_search, iv_del_key and iv_del_all to its single onViewClicked handler. Each id is looked up
 * under the source view, and the first id that is missing or of the wrong class throws. So this
 * must run after the activity's content view is set. unbind reverses the work: it nulls every
 * bound field and detaches the four click listeners kept in the view fields. It may be called only
 * once.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each of these four fields keeps a view that was given a click listener: tv_cancel here, then
   * tv_search, iv_del_key and iv_del_all. unbind uses them to detach the listeners.
   */
  private View view7f09029f;

  private View view7f0902ec;

  private View view7f090166;

  private View view7f090165;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.llSousu = Utils.findRequiredViewAsType(source, R.id.ll_sousu, "field 'llSousu'", LinearLayout.class);
    // findRequiredView throws IllegalStateException when the id is not in the tree. The
    // description string only feeds that error message, naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tCancel' and method 'onViewClicked'");
    // The view is stored in tCancel typed as ImageView. If the layout declares a different class,
    // castView throws.
    target.tCancel = Utils.castView(view, R.id.tv_cancel, "field 'tCancel'", ImageView.class);
    view7f09029f = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler receives only the clicked view, so it must tell the four sources apart by
        // view id.
        target.onViewClicked(clicked);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_key, "field 'ivDelKey' and method 'onViewClicked'");
    target.ivDelKey = Utils.castView(view, R.id.iv_del_key, "field 'ivDelKey'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_all, "field 'ivDelAll' and method 'onViewClicked'");
    target.ivDelAll = Utils.castView(view, R.id.iv_del_all, "field 'ivDelAll'", ImageView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.llSearchFinish = Utils.findRequiredViewAsType(source, R.id.ll_search_finish, "field 'llSearchFinish'", LinearLayout.class);
    target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target on the first call makes any second unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSousu = null;
    target.tCancel = null;
    target.llHead = null;
    target.tvHistory = null;
    target.recyclerView = null;
    target.tvHot = null;
    target.recyclerView2 = null;
    target.llHistory = null;
    target.llHot = null;
    target.tvSearch = null;
    target.ivDelKey = null;
    target.ivDelAll = null;
    target.recyclerView3 = null;
    target.llSearchFinish = null;
    target.swp = null;

    // Each anonymous listener captures target, so removing the listeners drops those references
    // along with the bound fields.
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
