/*
 * Binds keyword rows for a BaseQuickAdapter list. Each row shows its keyword, and only adapter
 * positions 0 and 1 show a mark: iv_biaoji on the first row and iv_biaoji2 on the second.
 */
package com.galtavel.hhbshop.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {

    public HotAdapter(int layoutResId, List<HotBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        helper.setText(R.id.tv_content, item.keyword);
        // Both marks are set on every row because row holders are reused. Without the final
        // branch, a holder that showed a mark at position 0 would keep it when bound at position
        // 5.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_biaoji, true);
            helper.setVisible(R.id.iv_biaoji2, false);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.iv_biaoji, false);
            helper.setVisible(R.id.iv_biaoji2, true);
        } else {
            helper.setVisible(R.id.iv_biaoji, false);
            helper.setVisible(R.id.iv_biaoji2, false);

        }

    }
}
