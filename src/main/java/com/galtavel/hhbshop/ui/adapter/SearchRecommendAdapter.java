/*
 * Fills a recommended-product row with the title, original price and sales count, member price,
 * and a product image loaded through Glide.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.SearchRecommendBean;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchRecommendBean.DataBean, BaseViewHolder> {
    public SearchRecommendAdapter(int layoutResId, List<SearchRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecommendBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The newline splits the text across two lines. For example, price 99 and sale 5 show
        // "原价￥99" above "已售5件".
        helper.setText(R.id.tv_jg,"原价￥"+item.getPrice()+"\n已售"+item.getSale()+"件");
        helper.setText(R.id.tv_vip_jg,"￥"+item.getVipPrice());
        // No crop transform is set, so Glide sizes the image by the ImageView's own settings.
        Glide.with(mContext).load(item.getImgSrc()).into((ImageView) helper.getView(R.id.iv_tu));
    }
}
