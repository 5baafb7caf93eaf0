/*
 * Stand-in for the BaseRecyclerViewAdapterHelper list adapter (com.chad.library.adapter.base):
 * one item layout bound by convert, an optional header row, an empty view and a load-more footer.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows are: the header (if any), then the items, or the empty view when there are no items,
 * then the load-more footer. Positions given to listeners are indices into getData().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** Items scale in from half size the first time they appear. */
    public static final int SCALEIN = 1;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_LOAD_MORE = 3;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;
    private static final String[] LOAD_TEXT = {"上拉加载更多", "正在加载...", "加载失败，点击重试", "没有更多数据了"};

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private View headerView;
    private View emptyView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreState = LOAD_IDLE;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private boolean scaleIn;
    private int lastAnimated = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** The given list (an empty one if null) becomes the backing list. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void openLoadAnimation(int animationType) {
        scaleIn = animationType == SCALEIN;
    }

    /**
     * Replaces the backing list (null: an empty one) and, when a load-more listener is set, turns
     * load-more back on and makes it ready again (a refresh starts paging anew).
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
        }
        loadMoreState = LOAD_IDLE;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** Keeps the backing list but replaces its contents. */
    public void replaceData(Collection<? extends T> newData) {
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /** The live backing list. */
    public List<T> getData() {
        return data;
    }

    /** Shown in place of the items while there are none. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Sets the single header row; returns its position. */
    public int addHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
        return 0;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /** Setting a listener turns load-more on; the footer asks it for more when it comes into view. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    /** Turning load-more back on makes it ready to load again. */
    public void setEnableLoadMore(boolean enable) {
        if (enable && !loadMoreEnabled) {
            loadMoreState = LOAD_IDLE;
        }
        int before = loadMoreCount();
        loadMoreEnabled = enable;
        if (before != loadMoreCount()) {
            notifyDataSetChanged();
        }
    }

    /** Once laid out, turns load-more off if there are items and they all fit on screen. */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        if (data.isEmpty()) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
                    setEnableLoadMore(false);
                }
            }
        });
    }

    /** The page asked for has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        setLoadMoreState(LOAD_IDLE);
    }

    /** There are no more pages; the footer says so and asks no more. */
    public void loadMoreEnd() {
        setLoadMoreState(LOAD_END);
    }

    /** Loading failed; tapping the footer tries again. */
    public void loadMoreFail() {
        setLoadMoreState(LOAD_FAIL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showsEmpty() ? 1 : data.size() + loadMoreCount());
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerCount();
        if (index < 0) {
            return TYPE_HEADER;
        }
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        return index < data.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) {
            view = new FrameLayout(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (viewType == TYPE_LOAD_MORE) {
            final TextView footer = new TextView(mContext);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreState == LOAD_FAIL) {
                        startLoadMore(footer);
                    }
                }
            });
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        final BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_ITEM) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = dataIndex(holder);
                    if (onItemClickListener != null && index >= 0) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, index);
                    }
                }
            });
        }
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                showIn((FrameLayout) holder.itemView, headerView);
                break;
            case TYPE_EMPTY:
                showIn((FrameLayout) holder.itemView, emptyView);
                break;
            case TYPE_LOAD_MORE:
                TextView footer = (TextView) holder.itemView;
                if (loadMoreState == LOAD_IDLE) {
                    startLoadMore(footer);
                } else {
                    footer.setText(LOAD_TEXT[loadMoreState]);
                }
                break;
            default:
                convert(holder, data.get(position - headerCount()));
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        if (scaleIn && holder.getItemViewType() == TYPE_ITEM && position > lastAnimated) {
            lastAnimated = position;
            holder.itemView.setScaleX(0.5f);
            holder.itemView.setScaleY(0.5f);
            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    /** In a grid, the header, empty view and footer take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    /** Index in getData() of the item the holder shows, or a negative number. */
    int dataIndex(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - headerCount();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyView != null && data.isEmpty();
    }

    private int loadMoreCount() {
        return loadMoreListener != null && loadMoreEnabled && !data.isEmpty() ? 1 : 0;
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        if (loadMoreCount() == 1) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /** Shows "loading" and asks the listener, posted so that it never runs inside a layout pass. */
    private void startLoadMore(TextView footer) {
        loadMoreState = LOAD_LOADING;
        footer.setText(LOAD_TEXT[LOAD_LOADING]);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    /** Moves the shared header or empty view into this row's container. */
    private static void showIn(FrameLayout container, View child) {
        if (child.getParent() == container) {
            return;
        }
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        container.removeAllViews();
        container.addView(child);
    }
}
