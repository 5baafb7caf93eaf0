/*
 * Lists a product's detail images, each scaled to the full width of the list with its height taken
 * from the image's own aspect ratio. onBindViewHolder loads each URL twice with Glide: first as a
 * bitmap only to read its size, then into the row's ImageView with an explicit override size. The
 * width comes from the parent recorded when holders are created, and the list is read straight
 * from the reference passed to the constructor.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.GoodsDetailBean;

import java.util.List;

public class GoodsPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    /**
     * Width of the parent RecyclerView, recorded each time a holder is created and shared by all
     * rows.
     */
    private int imageWidth;

    private List<GoodsDetailBean.ImgsBean.DetImgBean> mlist;

    private View view;

    public GoodsPicAdapter(List<GoodsDetailBean.ImgsBean.DetImgBean> mlist,Context mcontext){
        this.mlist = mlist;
        this.mcontext = mcontext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mcontext).inflate(R.layout.item_sp_pl_pic,parent,false);
        imageWidth = parent.getWidth();
        return new BQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BQViewHolder) {
            final BQViewHolder viewHolder = (BQViewHolder) holder;
            // position and imgUrl are captured for the callback, which can run after the row has
            // been reused.
            final String imgUrl = mlist.get(position).imgSrc;
            Glide.with(mcontext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (viewHolder.getAdapterPosition() != position) { // the row now shows another picture
                        return;
                    }
                    // Reads the decoded size: a 750x1500 bitmap in a 1080-wide list gets an
                    // override height of 1080 * 1500 / 750 = 2160, multiplied before the integer
                    // division.
                    int bitmapWidth = resource.getWidth();
                    int bitmapHeight = resource.getHeight();
                    // scale to the list width, keeping the bitmap's aspect ratio
                    Glide.with(mcontext)
                            .load(imgUrl)
                            .placeholder(R.drawable.zanweitu)
                            .dontAnimate()
                            .thumbnail(0.1f)
                            .override(imageWidth , imageWidth * bitmapHeight / bitmapWidth)
                            .into(viewHolder.iv_head);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mlist!=null?mlist.size():0;
    }

    class BQViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.iv_xqtu)
        ImageView iv_head;

        public BQViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills iv_head from the item view here.
            ButterKnife.bind(this, itemView);
        }
    }

}
