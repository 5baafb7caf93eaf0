/*
 * Fills each product-comment row from one Com.DataBean: stars, formatted time, nickname, avatar,
 * text and image grid. convert runs for every bound row, recycled ones included, so each view is
 * set on both its filled and its empty path. Taps on three child views go to the adapter's
 * child-click listener.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.utils.StringUtils;
import com.galtavel.hhbshop.bean.Com;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;
import com.galtavel.hhbshop.ui.weight.NoScrollGridView;
import com.galtavel.hhbshop.ui.weight.RatingBar2;
import com.galtavel.hhbshop.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SPProductDetailCommentAdapter extends BaseQuickAdapter<Com.DataBean, BaseViewHolder> {

    /**
     * Reassigned from the row's holder on each convert call; outside convert they point at
     * whichever row was bound last.
     */
    private ImageView headImgv;
    private TextView usernameTxtv;
    private TextView dataTxtv;
    private TextView contentTxtv;
    private NoScrollGridView gridview;
    private RatingBar2 ratingBar;

    public SPProductDetailCommentAdapter(int layoutResId, List<Com.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Com.DataBean item) {
        headImgv = helper.getView(R.id.pd_iv);
        usernameTxtv = helper.getView(R.id.comment_username_txtv);
        dataTxtv = helper.getView(R.id.comment_addtime_txtv);
        contentTxtv = helper.getView(R.id.comment_content_txtv);
        gridview = helper.getView(R.id.gridview);
        gridview.setClickable(false);
        gridview.setPressed(false);
        gridview.setEnabled(false);


        //评价
        ratingBar = helper.getView(R.id.p_rb);
        ratingBar.setIntegerMark(true);
        // Only the strings "1" to "5" set a star mark; an empty score or any other value shows
        // none.
        ratingBar.setStarMark(0);
        // The empty check also keeps a null score out of the switch, which would throw a
        // NullPointerException on a null string.
        if (!StringUtils.isEmpty(item.score)) {
            switch (item.score) {
                case "1":
                    ratingBar.setStarMark(1);
                    break;
                case "2":
                    ratingBar.setStarMark(2);
                    break;
                case "3":
                    ratingBar.setStarMark(3);
                    break;
                case "4":
                    ratingBar.setStarMark(4);
                    break;
                case "5":
                    ratingBar.setStarMark(5);
                    break;
                case "0":
                    ratingBar.setStarMark(0);
                    break;
            }
        }

        //日期
        if (!StringUtils.isEmpty(TimeUtils.milliseconds2String(item.commentTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")))) {
            dataTxtv.setText(TimeUtils.milliseconds2String(item.commentTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }

        usernameTxtv.setText(item.nickname);
        if (!TextUtils.isEmpty(item.avatarUrl)) {
            // Placeholder and error both use the default drawable, so a slow or failed load shows
            // it too.
            Glide.with(mContext).load(item.avatarUrl).placeholder(R.drawable.mtx).error(R.drawable.mtx)
                    .transform(new GlideCircleTransform(mContext)).into(headImgv);
        } else { // the row may still show the last commenter's avatar
            // Clearing cancels any pending load on this view so it cannot finish later and replace
            // the default image.
            Glide.clear(headImgv);
            headImgv.setImageResource(R.drawable.mtx);
        }
        String content = item.content;
        // Null or empty text hides the view; the other branch must make it visible again for
        // recycled rows.
        if (TextUtils.isEmpty(content)) {
            contentTxtv.setVisibility(View.GONE);
        } else {
            contentTxtv.setVisibility(View.VISIBLE);
            contentTxtv.setText(content);
        }

        try {
            // A fresh image adapter is built on every bind; a null or empty list hides the grid so
            // a reused row shows no earlier images.
            if (item.imgs != null && item.imgs.size() > 0) {
                gridview.setVisibility(View.VISIBLE);
                gridview.setAdapter(new DetailCommtsImgAdapter(mContext, item.imgs));
            } else {
                gridview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // These ids are delivered to the adapter's item-child click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.pd_ll);
        helper.addOnClickListener(R.id.pd_grl);
        helper.addOnClickListener(R.id.user_ll);
    }
}
