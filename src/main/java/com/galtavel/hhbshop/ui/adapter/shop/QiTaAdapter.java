/*
 * Binds one product per row of a BaseQuickAdapter list: its title, VIP price, image, and an
 * original price drawn with strike-through.
 */
package com.galtavel.hhbshop.ui.adapter.shop;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.BuyTtBean;

import java.util.List;

public class QiTaAdapter extends BaseQuickAdapter<BuyTtBean.ProductsBean, BaseViewHolder> {


    public QiTaAdapter(int layoutResId, @Nullable List<BuyTtBean.ProductsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BuyTtBean.ProductsBean item) {
        helper.setText(R.id.tv_title, item.title);
        // Both prices show the raw field value with only the currency sign prepended, and no
        // number formatting.
        helper.setText(R.id.tv_jf, "￥" + item.vipPrice);
        Glide.with(mContext)
                .load(item.imgSrc)
                .into((ImageView) helper.getView(R.id.iv_tu));
        TextView tv_yj = helper.getView(R.id.tv_yj);
        // strike-through is added to the paint's flags, keeping anti-aliasing
        tv_yj.getPaint().setFlags(tv_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_yj,"原价￥"+item.price);
        // Registers ll_xq as a child-click target. Its taps then reach the adapter's item-child
        // click listener with the row position, rather than arriving as a normal item click.
        helper.addOnClickListener(R.id.ll_xq);
    }
}
