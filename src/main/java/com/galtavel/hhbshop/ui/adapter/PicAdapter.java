/*
 * Shows a list of image URLs, loading each one with Glide into a single ImageView per row. Rows
 * are built from the item layout, and their views are bound through Butter Knife. An item-click
 * listener can be stored through a setter.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<String> mList;
    /**
     * Holds the most recently inflated row. The holder constructor binds against this field.
     */
    private View view;

    public PicAdapter(Context context, List<String> list){
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder must be built right after inflation, because the bind inside it reads this
        // shared field rather than its itemView argument.
        view = LayoutInflater.from(mContext).inflate(R.layout.item,parent,false);

        return new ViewListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewListHolder){
            final ViewListHolder viewListHolder = (ViewListHolder) holder;

            // The holder's item_iv is populated only after the Butter Knife bind.
            Glide.with(mContext).load(mList.get(position)).into(viewListHolder.item_iv);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mList!=null?mList.size():0;
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_iv)
        ImageView item_iv;

        public ViewListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewListHolder.this, view);
        }

        /**
         * Nothing registers this holder as a click listener, and its body is empty.
         */
        @Override
        public void onClick(View v) {

        }
    }

    //定义一个回调接口
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    //定义一个设置点击监听的方法
    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaces any previously set listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
