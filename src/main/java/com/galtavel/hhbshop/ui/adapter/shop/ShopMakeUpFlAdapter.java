/*
 * Shows classify entries in a RecyclerView, each as a title and an icon loaded by Glide.
 * onCreateViewHolder inflates item_qc_fl and hands it to ViewHeadHolder, which binds the views.
 * onBindViewHolder fills them from the list entry at the position. A tap on a holder's llSp area
 * goes to the listener registered through setmOnItemClickListener, together with the adapter
 * position.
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
 * 描述：分类列表
 */
public class ShopMakeUpFlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the reference given to the constructor; a null list gives zero rows through
     * getItemCount.
     */
    private List<BuyShopBean.ClassifysBean> mList;
    private Context mContext;
    /**
     * Holds the last inflated item view; each onCreateViewHolder call overwrites it.
     */
    private View view;

    public ShopMakeUpFlAdapter(Context mContext, List<BuyShopBean.ClassifysBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_qc_fl, parent, false);
        return new ViewHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            BuyShopBean.ClassifysBean specialBean = mList.get(position);
            viewHeadHolder.tvTitle.setText(specialBean.title);
            Glide.with(mContext).load(specialBean.iconUrl).into(viewHeadHolder.ivTu);

        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.iv_tu)
        ImageView ivTu;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_sp)
        LinearLayout llSp;

        public ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only llSp gets the listener, so taps elsewhere in the row are not reported.
            llSp.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) for a row that is being removed, and that value is
            // passed on unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onflItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    /**
     * Null until setmOnItemClickListener runs. Every holder reads it at tap time, so a listener
     * set after rows exist still takes effect.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onflItemClick(View view, int position);
    }
}
