/*
 * Fills rows of claimable items from IndexDB.DataBean with the same view ids and tier rules as
 * FragmentFreeAdapter, but with a different look for the tier label. Here the label text is always
 * white on a tier-specific button background, instead of tier-coloured text. The row image is
 * loaded without the rounded transform. vrId picks the tier, the lock flag switches tiers 1 and 2
 * between locked and claimable, and clicks on the button area and the row are registered as child
 * clicks.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.IndexDB;

import java.util.List;

public class FragmentFreeAdapter2 extends BaseQuickAdapter<IndexDB.DataBean, BaseViewHolder> {

    public FragmentFreeAdapter2(int layoutResId, @Nullable List<IndexDB.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexDB.DataBean item) {
        helper.setText(R.id.ffi_name_tv, item.title);
        helper.setText(R.id.ffi_num_tv, item.sale + "人已领取");
        helper.setText(R.id.ffi_state_name_tv, item.explain);
        helper.setText(R.id.ffi_state_tv, item.vrTiele);
        // White is applied before the switch, so the label text is white for every item, including
        // one whose vrId matches no case.
        helper.setTextColor(R.id.ffi_state_tv, mContext.getResources().getColor(R.color.white));
        // A vrId outside 0 to 2 sets no backgrounds, lock icon or button text, so those keep
        // whatever the recycled row last showed.
        switch (item.vrId) {
            // Tier 0 does not check the lock flag and always shows the claim state without a lock
            // icon.
            case 0:
                helper.getView(R.id.ffi_state_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button2));
                helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_a_color));
                helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_pu_lv_bg));
                helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button));
                helper.getView(R.id.suoiv).setVisibility(View.GONE);
                helper.setText(R.id.ffo_statu_tv, "领取");

                break;
            case 1:
                // For tiers 1 and 2 the label background depends only on the tier. The lock flag
                // decides just the button background, the lock icon and the button text, with
                // false meaning locked.
                if (!item.lock) {
                    helper.getView(R.id.ffi_state_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button3));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_vip_bg));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_b_color));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_gray_state_button));
                    helper.getView(R.id.suoiv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ffo_statu_tv, "未解锁");

                } else {
                    helper.getView(R.id.ffi_state_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button3));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_vip_bg));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_b_color));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_vip_bg_l));
                    helper.getView(R.id.suoiv).setVisibility(View.GONE);
                    helper.setText(R.id.ffo_statu_tv, "领取");
                }
                break;
            case 2:
                // This mirrors tier 1 but uses the c-theme name colour, the svip backgrounds and a
                // different label drawable.
                if (!item.lock) {
                    helper.getView(R.id.ffi_state_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button4));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_c_color));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_svip_bg));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_gray_state_button));
                    helper.getView(R.id.suoiv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ffo_statu_tv, "未解锁");
                } else {
                    helper.getView(R.id.ffi_state_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button4));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_c_color));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_svip_bg));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_svip_bg_l));
                    helper.getView(R.id.suoiv).setVisibility(View.GONE);
                    helper.setText(R.id.ffo_statu_tv, "领取");
                }
                break;
        }
        // No transform is applied here, so the image is drawn as Glide loads it.
        Glide.with(mContext)
                .load(item.imgSrc)
                .into((ImageView) helper.getView(R.id.ffi_iv));

        // The host learns which area was tapped through the child-click callback, which reports
        // each of these ids.
        helper.addOnClickListener(R.id.ffi_ok_rl);
        helper.addOnClickListener(R.id.ffi_ll);
    }
}
