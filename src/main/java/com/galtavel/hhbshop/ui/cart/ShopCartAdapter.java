/*
 * Shows cart entries from a caller-owned list of ShopCartBean.DataBean in a RecyclerView, and
 * every row uses the item_shop_cart1 layout held by HeaderViewHolder. onBindViewHolder copies one
 * bean into the row's views and sets every toggled state in both directions, so a recycled row
 * keeps nothing from its previous bean. Clicks on cbx, ivImg, ivJian and ivJia go through the
 * holder to the single OnItemClickListener set with setmOnItemClickListener. That listener gets
 * the clicked view and the adapter position.
 */
package com.galtavel.hhbshop.ui.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.ShopCartBean;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private int VIEW_TYPE_1 = 1;
    /**
     * Held by reference, not copied, so the caller's later edits to the list show up once the
     * matching notify method is called.
     */
    private List<ShopCartBean.DataBean> mList;

    public ShopCartAdapter(Context mContext, List<ShopCartBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Always returns VIEW_TYPE_1, so onCreateViewHolder always takes its inflate branch.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_1){
            // attachToRoot is false because RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart1, parent,false);
            return  new HeaderViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         if(holder instanceof HeaderViewHolder ){
             HeaderViewHolder holder1=(HeaderViewHolder)holder;
             holder1.rlItem.setVisibility(View.VISIBLE);
             ShopCartBean.DataBean bean=mList.get(position);
             // Uses setSelected, not setChecked, so only the selected state follows bean.isSelect.
             // Both branches run so that a recycled row drops the previous bean's state.
             if(bean.isSelect){
                 holder1.cbx.setSelected(true);
             }else{
                 holder1.cbx.setSelected(false);
             }
             // ivJian is marked selected only when num equals the string "1". For example, a count
             // of "1" selects it and "2" clears it.
             holder1.tvCount.setText(""+bean.num);
             if(bean.num.equals("1")){
                 holder1.ivJian.setSelected(true);
             }else{
                 holder1.ivJian.setSelected(false);
             }

             // INVISIBLE rather than GONE keeps the space of the tvGg line, so rows with and
             // without a specification keep the same layout.
             if(TextUtils.isEmpty(bean.getSpecification())){
                 holder1.tvGg.setVisibility(View.INVISIBLE);
             }
             else {
                 holder1.tvGg.setVisibility(View.VISIBLE);
                 holder1.tvGg.setText(bean.getSpecification());
             }
             // vipPrice is formatted to exactly two decimals and shown after the currency sign.
             // For example, 12.5 becomes "12.50" and 8 becomes "8.00".
             double f=Double.valueOf(bean.vipPrice);
             String p =new DecimalFormat("0.00").format(f);
             holder1.tvPriceOne.setText("￥"+p);
             holder1.tvName.setText(bean.title);
             holder1.tvDiscountDes.setVisibility(View.INVISIBLE);
             // Glide loads imgSrc into ivImg asynchronously, and a new load on the same view
             // replaces the image a recycled row was showing.
             Glide.with(mContext).load(bean.imgSrc).into(holder1.ivImg);
             //状态 -1 和 0 显示状态角标，其余隐藏
             if(bean.status==-1){
                 holder1.ivShixiao.setVisibility(View.VISIBLE);
                 holder1.ivShixiao.setImageResource(R.drawable.shixiao);
             }
             else if(bean.status==0){
                 holder1.ivShixiao.setVisibility(View.VISIBLE);
                 holder1.ivShixiao.setImageResource(R.drawable.shouqin);
             }
             else {holder1.ivShixiao.setVisibility(View.GONE);}
         }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built and attached before any data
        // arrives.
        return mList != null ? mList.size() : 0;
    }

    /**
     * 处理点击事件
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.cbx)
        CheckBox cbx;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_gg)
        TextView tvGg;
        @BindView(R.id.tv_discount_des)
        TextView tvDiscountDes;
        @BindView(R.id.tv_price_one)
        TextView tvPriceOne;
        @BindView(R.id.iv_jian)
        ImageView ivJian;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_jia)
        ImageView ivJia;
        @BindView(R.id.iv_shixiao)
        ImageView ivShixiao;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
          cbx.setOnClickListener(this);
          ivImg.setOnClickListener(this);
          ivJian.setOnClickListener(this);
          ivJia.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks are dropped. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while the row is being removed or the data is
            // changing, and that value is passed on unchanged. The listener tells the four views
            // apart by its View argument.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * One callback serves all four clickable views of every row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The field is read on each click, so a listener set after rows are bound still takes effect.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
}
