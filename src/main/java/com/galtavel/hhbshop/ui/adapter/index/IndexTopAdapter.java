/*
 * Shows a list of category titles in which one row at a time is marked as selected. setItemChecked
 * records the selection in a SparseBooleanArray and remembers the last selected position.
 * onBindViewHolder reads that array to colour each title and to show or hide the view1 marker.
 * Taps on a title go, with the adapter position, to the ItemClick callback, and the caller decides
 * which row to mark through setItemChecked.
 */
package com.galtavel.hhbshop.ui.adapter.index;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.IndexFlBean;

import java.util.List;

public class IndexTopAdapter extends RecyclerView.Adapter<IndexTopAdapter.ItemViewHolder> {
    private Context mContext;
    private List<IndexFlBean.ClassifysBean> mList;
    private View view;
    /**
     * A value of -1 means no row has been selected yet.
     */
    private int mLastCheckedPosition = -1;
    private SparseBooleanArray mBooleanArray;
    private ItemClick click;

    public IndexTopAdapter(Context mContext, List<IndexFlBean.ClassifysBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // mList must be non-null here because its size is read to pre-size the array, even though
        // getItemCount allows null.
        mBooleanArray = new SparseBooleanArray(mList.size());
    }

    public void setItemChecked(int position) {
        // The new position is marked, then the old one cleared unless it is the same position.
        mBooleanArray.put(position, true);//设置现在点击的position为true
        // Selecting 2 and then 5 leaves {2:false, 5:true} with mLastCheckedPosition at 5.
        // Selecting 5 again only puts true again.
        if (mLastCheckedPosition > -1 && mLastCheckedPosition != position) {
            mBooleanArray.put(mLastCheckedPosition, false);//上一个选中的Position设置为false
            notifyItemChanged(mLastCheckedPosition);//更新还原之前的Item
        }
        // Rebinds every row, so both the newly marked row and the cleared row are redrawn after
        // the flags change.
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.acitivity_index_fl_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        IndexFlBean.ClassifysBean bean = mList.get(position);
        holder.textView.setText(bean.getTitle());
        // Positions never put in the array read as false, so every row starts unselected.
        if (mBooleanArray.get(position)) {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.view1.setVisibility(View.VISIBLE);

        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_color_7f7f7f));
            holder.view1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iii_view)
        View view1;
        @BindView(R.id.iii_tv)
        TextView textView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no callback is set.
            if (click != null) {
                click.onflItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface ItemClick {
        void onflItemClick(View view, int pos);
    }

    public void setOnClick(ItemClick click) {
        this.click = click;
    }
}
