/*
 * Adapts a list of image URLs to a grid. getView reuses a cell view when one is given, otherwise
 * inflates a new one, and then loads that position's URL into the cell's image with a center crop.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtavel.hhbshop.R;

import java.util.List;

/**
 * Grid cells of a comment's pictures: one image URL per cell, loaded with Glide.
 */
public class DetailCommtsImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mImgs;

    public DetailCommtsImgAdapter(Context context, List<String> imgs) {
        this.mContext = context;
        this.mImgs = imgs;
    }

    @Override
    public int getCount() {
        // A null list gives no cells, so getItem and getView are never called on it.
        return mImgs == null ? 0 : mImgs.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only the image load below changes it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_img, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.iv_comment_img);
        // The image is loaded again on every bind, so a recycled cell never keeps its previous
        // position's picture.
        Glide.with(mContext).load(mImgs.get(position)).centerCrop().into(iv);
        return convertView;
    }
}
