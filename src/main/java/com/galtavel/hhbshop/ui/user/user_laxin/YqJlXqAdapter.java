/*
 * Binds each invited-user record to a list row: the nickname goes to the name text, the invitation
 * time in milliseconds is formatted as year-month-day hour:minute, and the avatar URL is loaded by
 * Glide with a circular transform into the head image.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.YqJlXqBean;
import com.galtavel.hhbshop.ui.weight.GlideCircleTransform;
import com.galtavel.hhbshop.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class YqJlXqAdapter extends BaseQuickAdapter<YqJlXqBean.DataBean.UserListBean, BaseViewHolder> {

    public YqJlXqAdapter(int layoutResId, List<YqJlXqBean.DataBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YqJlXqBean.DataBean.UserListBean item) {
        helper.setText(R.id.tv_name,item.nickname);
        // A new formatter is built for every bound row, so rows never share formatter state.
        helper.setText(R.id.tv_sj, TimeUtils.milliseconds2String(item.invitationTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        Glide.with(mContext).load(item.avatarUrl).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.iv_head));
    }
}
