/*
 * Fills each row of a list of claimable items from an IndexDB.DataBean through BaseQuickAdapter's
 * convert hook. It first sets the title, the claim count, the explanation and the tier label, then
 * applies tier-specific colours, backgrounds, a lock icon and the button text. vrId picks the
 * tier, and for tiers 1 and 2 the lock flag chooses between a locked look and a claimable one. The
 * row image is loaded with GlideRoundTransform. Clicks on the button area and on the row are
 * registered as child clicks, so the host handles them through the base adapter's child-click
 * listener.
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
import com.galtavel.hhbshop.ui.weight.GlideRoundTransform;

import java.util.List;

public class FragmentFreeAdapter extends BaseQuickAdapter<IndexDB.DataBean, BaseViewHolder> {

    public FragmentFreeAdapter(int layoutResId, @Nullable List<IndexDB.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexDB.DataBean item) {
        helper.setText(R.id.ffi_name_tv, item.title);
        // The count is followed by a fixed suffix, so a sale value of 12 is shown as 12 followed
        // by that text.
        helper.setText(R.id.ffi_num_tv, item.sale + "人已领取");
        helper.setText(R.id.ffi_state_name_tv, item.explain);
        helper.setText(R.id.ffi_state_tv, item.vrTiele);

        // A vrId other than 0, 1 or 2 matches no case, so the colours, backgrounds, lock icon and
        // button text stay as they were left by whatever item the recycled row showed before.
        switch (item.vrId) {
            // Tier 0 ignores the lock flag and always shows the claimable state: a green button,
            // no lock icon and the claim text.
            case 0:
                helper.setTextColor(R.id.ffi_state_tv, mContext.getResources().getColor(R.color.text_color_80));
                helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_a_color));
                helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_pu_lv_bg));
                helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_green_state_button));
                    helper.getView(R.id.suoiv).setVisibility(View.GONE);
                    helper.setText(R.id.ffo_statu_tv, "领取");

                break;
            case 1:
                // A false lock flag gives the locked look: a gray button, a visible lock icon and
                // the not-unlocked text. A true flag gives the claimable look, with the tier's own
                // button background and the icon hidden.
                if (!item.lock) {
                    helper.setTextColor(R.id.ffi_state_tv, mContext.getResources().getColor(R.color.main_theme_b_color));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_vip_bg));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_b_color));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_gray_state_button));
                    helper.getView(R.id.suoiv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ffo_statu_tv, "未解锁");

                } else {
                    helper.setTextColor(R.id.ffi_state_tv, mContext.getResources().getColor(R.color.main_theme_b_color));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_vip_bg));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_b_color));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_vip_bg_l));
                    helper.getView(R.id.suoiv).setVisibility(View.GONE);
                    helper.setText(R.id.ffo_statu_tv, "领取");
                }
                break;
            // This case follows the same lock rule as tier 1 but uses the c-theme colour and the
            // svip backgrounds.
            case 2:
                if (!item.lock) {
                    helper.setTextColor(R.id.ffi_state_tv, mContext.getResources().getColor(R.color.main_theme_c_color));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_c_color));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_svip_bg));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_gray_state_button));
                    helper.getView(R.id.suoiv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ffo_statu_tv, "未解锁");
                } else {
                    helper.setTextColor(R.id.ffi_state_tv, mContext.getResources().getColor(R.color.main_theme_c_color));
                    helper.setTextColor(R.id.ffi_state_name_tv, mContext.getResources().getColor(R.color.main_theme_c_color));
                    helper.getView(R.id.ffi_state_name_tv).setBackground(mContext.getResources().getDrawable(R.drawable.index_svip_bg));
                    helper.getView(R.id.ffi_ok_rl).setBackground(mContext.getResources().getDrawable(R.drawable.index_svip_bg_l));
                    helper.getView(R.id.suoiv).setVisibility(View.GONE);
                    helper.setText(R.id.ffo_statu_tv, "领取");
                }
                break;
        }
        // The image is always loaded after the switch, so every item gets one, even when its vrId
        // matched no case.
        Glide.with(mContext)
                .load(item.imgSrc)
                .transform(new GlideRoundTransform(mContext))
                .into((ImageView) helper.getView(R.id.ffi_iv));

        // Both ids are registered again on every bind, whichever tier and lock state the item has.
        helper.addOnClickListener(R.id.ffi_ok_rl);
        helper.addOnClickListener(R.id.ffi_ll);
    }
}
