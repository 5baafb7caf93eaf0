/*
 * Fills a product grid row with the title, original price, sales count, member price and a
 * center-cropped product image loaded through Glide.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.ScflBean;

import java.util.List;

public class ScFenleiAdapter extends BaseQuickAdapter<ScflBean.DataBean.ProductsBean, BaseViewHolder> {
    public ScFenleiAdapter(int layoutResId, List<ScflBean.DataBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScflBean.DataBean.ProductsBean item) {
        helper.setText(R.id.tv_title,item.title);
        // The original price and sales count share one line, separated by two spaces. For example,
        // price 99 and sale 5 give "原价￥99  已售5件".
        helper.setText(R.id.tv_jj,"原价￥"+item.price+"  已售"+item.sale+"件");
        helper.setText(R.id.tv_vip_jg,"￥"+item.vipPrice);
        // centerCrop fills the image view and may trim the picture's edges.
        Glide.with(mContext).load(item.imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
    }
}
