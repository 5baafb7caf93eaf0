/*
 * Binds each chat row of a customer-service conversation, choosing a right-hand or left-hand
 * bubble from the feedback's type. A right bubble shows either an image or text, depending on
 * whether the content is a URL. A left bubble always shows text. Avatars and pictures load through
 * Glide, with avatars made circular by GlideCircleTransform. Only the first row shows the time
 * header.
 */
package com.galtavel.hhbshop.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.utils.ConstUtils;
import com.galtavel.hhbshop.bean.KfBean;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;
import com.galtavel.hhbshop.utils.TimeUtils;

import java.util.List;

public class KfAdapter extends BaseQuickAdapter<KfBean.DataBean, BaseViewHolder> {
    public KfAdapter(int layoutResId, List<KfBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, KfBean.DataBean item) {
        // The branches below only switch one bubble to VISIBLE and never hide the other. Keeping
        // this holder out of the recycle pool stops a layout shown for one row from being rebound
        // to a different row.
        helper.setIsRecyclable(false);
        // The feedback is taken from this row item's own feedbacks list, indexed by the row's
        // adapter position. That list must hold at least position + 1 entries, or get() throws
        // IndexOutOfBoundsException.
        final KfBean.DataBean.FeedbacksBean bean = item.feedbacks.get(helper.getAdapterPosition());
        // Only position 0 shows the header. Its text is the first feedback's createTime, formatted
        // by TimeUtils.milliseconds2String.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.ak_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.ak_time, TimeUtils.milliseconds2String(bean.createTime));
        }else {
            helper.getView(R.id.ak_ll).setVisibility(View.GONE);
        }
        // Type 1 uses munickname and avatarUrl. Any other type value falls to the left bubble,
        // which uses nickname and imgSrc.
        if (bean.type == 1) {           //判断左右的气泡
            helper.getView(R.id.al_rl_right).setVisibility(View.VISIBLE);
            helper.setText(R.id.kf_name, item.munickname);
            // URL content is treated as a picture: kf_v is shown and the text view kf_c is hidden.
            // Other content goes into kf_c, and kf_v is hidden.
            if (ConstUtils.isURL(bean.content)) {
                helper.getView(R.id.kf_v).setVisibility(View.VISIBLE);
                helper.getView(R.id.kf_c).setVisibility(View.GONE);
                final ImageView imageView = helper.getView(R.id.kf_v);
                // Posting the load defers it to the view's message queue, so it runs on the UI
                // thread after this bind returns.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(mContext)
                                .load(bean.content)
                                .asBitmap()
                                .priority(Priority.NORMAL)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .into(new BitmapImageViewTarget(imageView) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // setResource is overridden so the decoded bitmap is
                                        // wrapped in a rounded drawable instead of being set
                                        // directly. The radius of 10 is in pixels.
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                        circularBitmapDrawable.setCornerRadius(10);
                                        imageView.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    }
                });


            } else {
                helper.setText(R.id.kf_c, bean.content);
                helper.getView(R.id.kf_v).setVisibility(View.GONE);
                helper.getView(R.id.kf_c).setVisibility(View.VISIBLE);
            }
            //加载头像
            Glide.with(mContext).load(item.avatarUrl).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.kf_iv));
        } else {            //左边的气泡
            // This branch never checks for a URL, so URL content here appears as plain text.
            helper.getView(R.id.al_rl_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.kf_name_left, item.nickname);
            helper.setText(R.id.kf_c_left, bean.content);
            //加载头像
            Glide.with(mContext).load(item.imgSrc).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.kf_iv_left));
        }
    }
}
