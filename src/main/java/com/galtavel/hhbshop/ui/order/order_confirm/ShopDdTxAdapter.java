/*
 * Shows an order's cart items as rows in a RecyclerView. Each row displays the image, title,
 * original price, member price and quantity of the item at its position. A tap is reported to an
 * optional OnItemClickListener together with the row's adapter position.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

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
import com.galtavel.hhbshop.bean.ShopDDTxBean;

import java.util.List;

public class ShopDdTxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. It must be non-null, and the caller must call the adapter's
     * notify methods after changing it.
     */
    private List<ShopDDTxBean.DataBean.CarBean> mList;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;    //定义接口变量

    /**
     * Most recently inflated row view, overwritten on each onCreateViewHolder call.
     */
    private View view;
    public static int ITEMTYPE_ONE = 1;

    public ShopDdTxAdapter(Context context, List<ShopDDTxBean.DataBean.CarBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses this single type, so onCreateViewHolder always takes its inflate
        // branch.
        return ITEMTYPE_ONE;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_ONE) {
            // Inflated against parent with attachToRoot false: the row gets the parent's layout
            // params, and RecyclerView attaches it itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dd_tx_list, parent, false);
            holder = new ViewListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewListHolder) {
            ViewListHolder urlHolder = (ViewListHolder) holder;
            ShopDDTxBean.DataBean.CarBean carBean=mList.get(position);
            // For example, price 99, vipPrice 79 and num 2 show as the original-price label with
            // 99, then "￥79", then "x2".
            urlHolder.tvXl.setText("原价￥"+carBean.price);
            urlHolder.tvXj.setText("￥"+carBean.vipPrice);
            urlHolder.tvTitle.setText(carBean.title);
            urlHolder.tvSl.setText("x"+carBean.num);
            // skipMemoryCache(true) makes Glide reload each image instead of using its memory
            // cache, and crossFade fades the image in.
            Glide.with(mContext).load(carBean.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(urlHolder.ivTu);
        }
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

        public ViewListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, with the holder itself as the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());//getAdapterPosition()是获取被点击了的view的position
            }
        }
    }

    /**
     * The field is read on each click, so a later listener also replaces the earlier one for rows
     * already on screen.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
