package com.galtavel.hhbshop.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that can start a refresh from code as if the user had pulled.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener mListener;

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * Shows the spinner and calls the refresh listener once (setRefreshing(true) alone does not
     * call it).
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }
}
