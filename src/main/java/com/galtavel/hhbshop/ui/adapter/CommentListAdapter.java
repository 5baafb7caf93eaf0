/*
 * Shows product rows in a RecyclerView, each with an image, title, original price and a review
 * button whose text and background depend on whether the product has already been reviewed. The
 * adapter keeps the caller's list by reference and reads it on every count and bind. Only the
 * review button gets a click handler: the holder passes the tapped view and its adapter position
 * to the optional listener set with setOnItemClickListener.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.CommentPBean;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommentPBean.DataBean.ProductsBean> list;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View view;

    public CommentListAdapter(Context context, List<CommentPBean.DataBean.ProductsBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.acitivity_comment_list_item, parent, false);
        return new ViewListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewListHolder) {
            ViewListHolder viewHolder = (ViewListHolder) holder;
            CommentPBean.DataBean.ProductsBean productsBean = list.get(position);
            // The price is shown after a fixed prefix, so a price of 99 displays as 原价￥99.
            viewHolder.acli_y_tv.setText("原价￥"+productsBean.price);
            viewHolder.acli_name_tv.setText(productsBean.title);
            // skipMemoryCache(true) makes Glide skip its memory cache, so each bind loads the
            // image again instead of reusing an in-memory copy.
            Glide.with(mContext)
                    .load(productsBean.imgSrc)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.acli_iv);
            // Both branches set the text and the background, so a recycled holder never keeps the
            // state of the product it showed before.
            if (productsBean.isComment){
                viewHolder.acli_p_tv.setText("已评价完成");
                viewHolder.acli_p_tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_gray16));
            }else{
                viewHolder.acli_p_tv.setText("去评价");
                viewHolder.acli_p_tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_circle11));
            }


        }
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.acli_iv)
        ImageView acli_iv;
        @BindView(R.id.acli_name_tv)
        TextView acli_name_tv;
        @BindView(R.id.acli_y_tv)
        TextView acli_y_tv;
        @BindView(R.id.acli_p_tv)
        TextView acli_p_tv;

        public ViewListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //注册点击事件
            acli_p_tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional, and getAdapterPosition can return RecyclerView.NO_POSITION
            // while the row is being removed or the data has changed but not yet been laid out.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }


    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
