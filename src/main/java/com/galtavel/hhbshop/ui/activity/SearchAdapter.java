/*
 * Renders each SearchHistory entry as a row showing its content text. It also registers the row's
 * iv_cancel child, so taps on it reach the adapter's child-click listener instead of the row
 * click.
 */
package com.galtavel.hhbshop.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.db.SearchHistory;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {


    public SearchAdapter(int layoutResId, List<SearchHistory> data) {
        super(layoutResId,data);

    }
    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.addOnClickListener(R.id.iv_cancel);
    }

}
