/*
 * Lists picked image files in a RecyclerView, followed by one extra tile for adding more.
 * getItemCount reports the file count plus one. onBindViewHolder shows a file's image with a
 * delete icon at positions inside the list and only the add icon at the final position. Every
 * position uses the same view type, so one holder layout serves both kinds of tile. Taps on the
 * add or delete icon go to the listener set with setmOnItemClickListener, which tells them apart
 * by the view passed.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;

import java.io.File;
import java.util.List;

public class FatieImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<File> mlist;
    private Context mcontext;

    /**
     * This is the only view type value, and getItemViewType returns it for every position.
     */
    private int BIAO_QIAN = 0;
    private View view;

    public FatieImgAdapter(List<File> list, Context mContext) {
        mlist = list;
        mcontext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == BIAO_QIAN) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_biaoqian, parent, false);
            return new BQViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BQViewHolder) {
            BQViewHolder viewHolder = (BQViewHolder) holder;
            // With 3 files the count is 4: positions 0 to 2 show images, and position 3 shows the
            // add tile.
            if (position < mlist.size()) {//显示图片
                Glide.with(mcontext)
                        .load(mlist.get(position))
                        .into(viewHolder.ivImg);
                viewHolder.ivShan.setVisibility(View.VISIBLE);//删除按钮
                // Every view's visibility is set in both branches, because a holder recycled from
                // an image tile may become the add tile and the reverse.
                viewHolder.ivAdd.setVisibility(View.GONE);//add按钮
                viewHolder.ivImg.setVisibility(View.VISIBLE);//图片
            } else {//显示add
                viewHolder.ivShan.setVisibility(View.GONE);//删除按钮
                viewHolder.ivAdd.setVisibility(View.VISIBLE);//add按钮
                viewHolder.ivImg.setVisibility(View.GONE);//图片
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
            return BIAO_QIAN;
    }

    @Override
    public int getItemCount() {
        // The plus one is the trailing add tile; mlist must not be null, since size() is called
        // without a check.
        return mlist.size() + 1;
    }

    class BQViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_shan)
        ImageView ivShan;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public BQViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //注册点击事件
            ivAdd.setOnClickListener(this);
            ivShan.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION if the tile is tapped while it is being
            // removed or before a data change has been laid out.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
