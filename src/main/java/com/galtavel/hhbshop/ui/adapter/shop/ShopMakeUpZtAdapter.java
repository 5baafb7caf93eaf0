/*
 * Lists the products of a special section in a RecyclerView, showing the title, original price
 * with sold count, VIP price and image for each row. onCreateViewHolder inflates item_mx_ls into a
 * ViewHeadHolder whose views ButterKnife binds. onBindViewHolder formats the product at the
 * position into those views. A tap on a row's llSp area goes to the listener set by
 * setmOnItemClickListener, together with the adapter position.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.BuyShopBean;

import java.util.List;

/**
 * 描述：专题商品列表
 */
public class ShopMakeUpZtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the constructor's list reference; nothing here changes it, and null gives an empty
     * list.
     */
    private List<BuyShopBean.SpecialBean.ProductsBean> mList;
    private Context mContext;
    private View view;

    public ShopMakeUpZtAdapter(Context mContext, List<BuyShopBean.SpecialBean.ProductsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_mx_ls, parent, false);
        return new ViewHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            BuyShopBean.SpecialBean.ProductsBean specialBean = mList.get(position);
            viewHeadHolder.tvTitle.setText(specialBean.title);
            // Puts two lines in one TextView: price 99 and sale 5 give 原价￥99, a newline, then
            // 已售5件. Fields are concatenated as they are, so a null field prints as null.
            viewHeadHolder.tvJg.setText("原价￥" + specialBean.price + "\n已售" + specialBean.sale + "件");
            viewHeadHolder.tvVipJg.setText("￥" + specialBean.vipPrice);
            // skipMemoryCache makes Glide reload each image instead of reusing its memory cache.
            // centerCrop fills the ImageView, and crossFade fades the image in.
            Glide.with(mContext).load(specialBean.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(viewHeadHolder.ivTu);

        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.iv_tu)
        ImageView ivTu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_jg)
        TextView tvJg;
        @BindView(R.id.tv_vip_jg)
        TextView tvVipJg;
        @BindView(R.id.ll_sp)
        LinearLayout llSp;

        public ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llSp.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read at tap time; with none set, the tap is dropped.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onlsItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onlsItemClick(View view, int position);
    }


}
