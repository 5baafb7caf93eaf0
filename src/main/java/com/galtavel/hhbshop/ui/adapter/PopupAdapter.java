/*
 * Lists category titles in a popup and reports taps to an optional listener. Each row inflates the
 * free-category item layout and binds its title view through Butter Knife. The holder listens for
 * clicks on that title view. It forwards them with the row's current adapter position.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.IndexFlBean;

import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Keeps the last inflated row. Only onCreateViewHolder uses it.
     */
    private View view;
    private List<IndexFlBean.ClassifysBean> list;
    public PopupAdapter(Context mContext, List<IndexFlBean.ClassifysBean> list){
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_free_category_item,parent,false);
        return new ViewListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All holders come from onCreateViewHolder, so this check always passes here.
        if(holder instanceof ViewListHolder){
            ((ViewListHolder)holder).ffci_tv.setText(list.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty popup rather than a NullPointerException.
        return list!=null?list.size():0;
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ffci_tv)
        TextView ffci_tv;

        public ViewListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewListHolder.this,itemView);
            // Only the title text is clickable, not the row's whole layout.
            ffci_tv.setOnClickListener(ViewListHolder.this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored. The position can be RecyclerView.NO_POSITION
            // (-1) if the row is being removed.
            if(mOnItemClickListener != null){
                mOnItemClickListener.onlsItemClick(v,getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener{
        void onlsItemClick(View view, int position);
    }
    private OnItemClickListener mOnItemClickListener;
    public void setmOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
