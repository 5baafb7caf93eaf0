/*
 * Feeds a RecyclerView with at most eight category cells, each a round icon over a title taken
 * from a ClassifysBean. getItemCount caps the count, and onBindViewHolder fills each cell. The
 * eighth cell is replaced by a fixed label with a bundled drawable. Each holder forwards taps on
 * its llSp container, with the adapter position, to the listener set through
 * setmOnItemClickListener.
 */
package com.galtavel.hhbshop.ui.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.IndexTopBean;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;

import java.util.List;

public class IndexFlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<IndexTopBean.DataBean.ClassifysBean> mList;
    /**
     * Holds only the most recently inflated item view, because each onCreateViewHolder call
     * overwrites it.
     */
    private View view;
    private  OnItemClickListener mOnItemClickListener;

    public IndexFlAdapter(Context mContext, List<IndexTopBean.DataBean.ClassifysBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_qc_fl, parent, false);
        return new ViewHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder){
            ViewHeadHolder mHolder= (ViewHeadHolder) holder;
            IndexTopBean.DataBean.ClassifysBean bean = mList.get(position);
            // Index 7 is the last cell the count allows, and it shows a fixed label and a local
            // icon instead of the bean's data. The bean is still read from the list, so the list
            // needs an entry at that index. With 12 items, cells 0 to 6 show beans 0 to 6 and cell
            // 7 shows the label; with 5 items this branch never runs.
            if (position==7){
                mHolder.tvTitle.setText("更多");
                Glide.with(mContext)
                        .load(R.drawable.mianmo)
                        .transform(new GlideCircleTransform(mContext))
                        .into(mHolder.ivTu);
            }else {
                mHolder.tvTitle.setText(bean.getTitle());
                Glide.with(mContext)
                        .load(bean.getIconUrl())
                        .transform(new GlideCircleTransform(mContext))
                        .into(mHolder.ivTu);
            }


        }
    }



    @Override
    public int getItemCount() {
        if (mList!=null){
            int i = mList.size();
           // Caps the count at eight: a list of 12 gives 8, a list of 5 gives 5, and a null list
           // gives 0.
           if (i>8){
               return 8;
           }else {
               return i;
           }

        }
        return 0;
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

        public ViewHeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llSp.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onflItemClick(v, getAdapterPosition());
            }
        }
    }
    public interface OnItemClickListener {
        void onflItemClick(View view, int pos);


    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
