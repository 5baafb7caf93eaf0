/*
 * Renders one address row per DizhiBean.DataBean: name, phone, joined address and a default
 * marker. It also registers two child views whose taps reach the adapter's child click listener.
 */
package com.galtavel.hhbshop.ui.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.DizhiBean;

public class MineDzAdapter extends BaseQuickAdapter<DizhiBean.DataBean, BaseViewHolder> {
    public MineDzAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DizhiBean.DataBean item) {
        helper.setText(R.id.tv_name, item.username);
        helper.setText(R.id.tv_ph, item.mobile);
        helper.setText(R.id.tv_dz, item.province + item.city + item.area + item.street);
        // The marker shows only for status "1"; a null status throws a NullPointerException here.
        if (item.status.equals("1")) {
            helper.setVisible(R.id.iv_mr, true);
        } else {
            helper.setVisible(R.id.iv_mr, false);
        }
        // Registers iv_bj and ll_dz so that their taps reach onItemChildClick with the row
        // position.
        helper.addOnClickListener(R.id.iv_bj);
        helper.addOnClickListener(R.id.ll_dz);
    }
}
