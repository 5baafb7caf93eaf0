/*
 * Fills recommendation rows for a BaseQuickAdapter list. convert writes each BuyTjBean's title,
 * original price with sold count, VIP price and image into the layout passed to the constructor.
 * That layout must contain tv_title, tv_jg, tv_vip_jg and iv_tu.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.BuyTjBean;

import java.util.List;

/**
 * 描述：推荐列表
 */
public class ShopRecommendAdapter extends BaseQuickAdapter<BuyTjBean, BaseViewHolder> {
    public ShopRecommendAdapter(int layoutResId, List<BuyTjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyTjBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A newline splits the original price from the sold count, giving two lines in one view.
        helper.setText(R.id.tv_jg, "原价￥" + item.getPrice() + "\n已售" + item.getSale() + "件");
        helper.setText(R.id.tv_vip_jg,  "￥" + item.getVipPrice());
        Glide.with(mContext)
                .load(  item.getImgSrc()).into((ImageView) helper.getView(R.id.iv_tu));
    }

}
