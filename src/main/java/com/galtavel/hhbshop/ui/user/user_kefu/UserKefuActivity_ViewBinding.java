/*
 * Binds the feedback activity's views and its send-button click, and clears them again on unbind.
 */
package com.galtavel.hhbshop.ui.user.user_kefu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class UserKefuActivity_ViewBinding implements Unbinder {
	private UserKefuActivity target;

	private View tvFabiaoView;

	public UserKefuActivity_ViewBinding(UserKefuActivity target) {
		// Uses the window's decor view as the root, so every lookup searches the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	public UserKefuActivity_ViewBinding(final UserKefuActivity target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ak_rv, "field 'mRecyclerView'", RecyclerView.class);
		target.ak_ic = Utils.findRequiredViewAsType(source, R.id.ak_ic, "field 'ak_ic'", ImageView.class);
		target.ak_et = Utils.findRequiredViewAsType(source, R.id.ak_et, "field 'ak_et'", EditText.class);
		// The send view is found once and used both as the field and as the click source, then
		// kept so unbind can detach its listener.
		View view = Utils.findRequiredView(source, R.id.tv_fabiao, "field 'tv_fabiao' and method 'onViewClicked'");
		target.tv_fabiao = Utils.castView(view, R.id.tv_fabiao, "field 'tv_fabiao'", TextView.class);
		tvFabiaoView = view;
		// The debouncing listener drops rapid repeat taps before they reach onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		UserKefuActivity target = this.target;
		// A second unbind throws, because target is set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.ak_ic = null;
		target.ak_et = null;
		target.tv_fabiao = null;
		target.mSwipeLayout = null;

		// Removes the click listener so the view no longer calls into the activity after
		// unbinding.
		tvFabiaoView.setOnClickListener(null);
		tvFabiaoView = null;
	}
}
