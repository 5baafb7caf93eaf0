/*
 * Shows the products of one order as a vertical list of rows. The adapter keeps the list it is
 * given by reference, so the caller fills that list and then calls notifyDataSetChanged for rows
 * to appear. Every position reports the same view type, each row inflates the same layout, and
 * binding writes a product's prices, title, count and image into the holder's views. A row click
 * reaches a listener only if one has been set.
 */
package com.galtavel.hhbshop.ui.order.order_statu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.MDaXQBean;

import java.util.List;

public class DdXqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    private OnItemClickListener mOnItemClickListener;

    private View view;
    private Context mContext;
    public static int ITEMTYPE_ONE = 1;
    private List<MDaXQBean.DataBean.ProductBean> mList;

    /**
     * The list is stored without copying, so getItemCount and onBindViewHolder read whatever the
     * caller has put in it since.
     */
    public DdXqAdapter(Context mContext, List<MDaXQBean.DataBean.ProductBean> mlist) {
        this.mContext = mContext;
        this.mList = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is the same kind, so onCreateViewHolder always takes its first branch.
        return ITEMTYPE_ONE;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEMTYPE_ONE) {
            // The parent is passed so the row gets proper layout params, but attachToRoot is false
            // because RecyclerView attaches the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dd_tx_list, parent, false);
            return new ViewListHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only ViewListHolder rows are filled; any other holder is left as it is.
        if (holder instanceof ViewListHolder) {
            ViewListHolder viewHolder = (ViewListHolder) holder;
            MDaXQBean.DataBean.ProductBean bean = mList.get(position);

                // Prices are joined to their labels as they are, with no number formatting; the
                // quantity gets an "x" prefix, so a productNum of 3 shows "x3".
                viewHolder.tvXl.setText("原价￥" + bean.price);
                viewHolder.tvXj.setText("￥" + bean.vipPrice);
                viewHolder.tvTitle.setText(bean.title);
                viewHolder.tvSl.setText("x" + bean.productNum);
                // The image skips the memory cache, is cropped to fill the view, and fades in.
                Glide.with(mContext)
                        .load(bean.imgSrc)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .crossFade()
                        .into(viewHolder.ivTu);
        }
    }


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_tu)
        ImageView ivTu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_xl)
        TextView tvXl;
        @BindView(R.id.tv_xj)
        TextView tvXj;
        @BindView(R.id.tv_sl)
        TextView tvSl;

        public ViewListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * getAdapterPosition gives the row's position at the moment of the click, and the click is
         * dropped while no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
