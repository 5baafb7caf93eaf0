/*
 * Binds each list row: the title, a line combining price and sold count, a center-cropped image
 * loaded with Glide, and a selection marker. A shared ShowBean decides whether the marker is
 * visible. Each item's isdele flag picks the chosen or the unchosen drawable. Callers change these
 * flags and then notify the adapter. Clicks on the row container are reported as child clicks.
 */
package com.galtavel.hhbshop.ui.user.user_collect;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.ScSpBean;
import com.galtavel.hhbshop.bean.ShowBean;

import java.util.List;

public class ScSpAdapter extends BaseQuickAdapter<ScSpBean.DataBean, BaseViewHolder> {

    /**
     * The activity holds the same object, so flipping isShow there changes every row the next time
     * it is bound.
     */
    private ShowBean isShow;

    public ScSpAdapter(int layoutResId, List<ScSpBean.DataBean> data,
                                                  ShowBean isShow) {
        super(layoutResId, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScSpBean.DataBean item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_xl, "原价￥"+item.price+"已抢"+item.sale+"件");
        Glide.with(mContext).load(item.imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
        if (isShow.isShow) {
            helper.setVisible(R.id.cb_sc, true);
        } else {
            helper.setVisible(R.id.cb_sc, false);

        }
        if (item.isdele) {
            helper.setImageDrawable(R.id.cb_sc, mContext.getResources().getDrawable(R.drawable.choose));

        } else {
            helper.setImageDrawable(R.id.cb_sc, mContext.getResources().getDrawable(R.drawable.no_choose));
        }

        helper.addOnClickListener(R.id.ifs_ll);
    }

}
