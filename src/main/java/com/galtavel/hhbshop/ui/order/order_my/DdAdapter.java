/*
 * Binds each order in the my-orders list to one row. For every product of the order it inflates an
 * item_sp_dd view into ll_item, showing the image, title, original price, quantity and a price
 * line. It then fills in the goods total, the postage and their sum. The order's type and status
 * choose the text in tv_sj and which of the five panels rl_dfk, rl_dfh, rl_dsh, rl_jygb and
 * rl_jycg get true from GoneUtils.setVisibilityLinear. The action buttons are registered as
 * child-click sources, so the adapter's item child click listener runs the actions, not this
 * class.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.bean.DdBean;
import com.galtavel.hhbshop.ui.weight.GoneUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each element is one order (DdBean.DataBean), and its product list, type, status, isRetreat,
 * total, postage and productNumSum drive the row.
 */
public class DdAdapter extends BaseQuickAdapter<DdBean.DataBean,BaseViewHolder> {

    /**
     * layoutResId must be a row layout that holds every view id convert looks up, because getView
     * and setText are called on them on each bind.
     */
    public DdAdapter(int layoutResId, List<DdBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter each time a row holder is bound to an order. A holder may have
     * shown another order before, which is why the product rows are cleared before new ones are
     * added.
     */
    @Override
    protected void convert(BaseViewHolder helper, DdBean.DataBean item) {
        // Product rows and the three total lines are written only when the order has at least one
        // product. With an empty list this block is skipped and those views keep what they already
        // show.
        if(item.product.size() > 0){
            LinearLayout ll_item= helper.getView(R.id.ll_item);
            // Clearing first stops rows from an earlier bind of this reused holder from piling up;
            // without it the row would list the old order's products ahead of the new ones.
            ll_item.removeAllViews();
            for(int i=0;i<item.product.size();i++){
                // Inflated with no parent, so the row's root layout attributes are not applied;
                // each row is then appended to ll_item in product order.
                View inflate=View.inflate(mContext, R.layout.item_sp_dd,null);
                ImageView iv_tu=inflate.findViewById(R.id.iv_tu);
                TextView tv_title=inflate.findViewById(R.id.tv_title);
                TextView tv_xl=inflate.findViewById(R.id.tv_xl);
                TextView tv_sl=inflate.findViewById(R.id.tv_sl);
                TextView tv_vip=inflate.findViewById(R.id.tv_vip);
                Glide.with(mContext).load(item.product.get(i).imgSrc).centerCrop().into(iv_tu);
                tv_title.setText(item.product.get(i).title);
                tv_xl.setText("原价￥"+item.product.get(i).price);
                // The quantity is shown as X followed by the count, e.g. productNum 2 gives X2.
                tv_sl.setText("X"+item.product.get(i).productNum);
                // For type 1 orders the price line is the fixed exclusive text with ￥0, not the
                // product's vipPrice.
                if(item.type==1){
                    tv_vip.setText("专享￥0");
                }else{
                    tv_vip.setText("￥"+item.product.get(i).vipPrice);
                }
                ll_item.addView(inflate);
            }
            // Amounts use the pattern 0.00, which always prints two decimals and at least one
            // integer digit: a total of 12.5 prints 12.50 and 0 prints 0.00.
            helper.setText(R.id.tv_je,"共"+item.productNumSum+"件商品 合计：￥"+new DecimalFormat("0.00").format(item.total));
            helper.setText(R.id.tv_kdyf,"快递费：￥"+new DecimalFormat("0.00").format(item.postage));
            // The order total is goods total plus postage, summed as a double before formatting;
            // e.g. total 12.5 and postage 3 give 15.5, shown as 15.50.
            double dd=item.total+item.postage;
            helper.setText(R.id.tv_ddhj,"订单总价 合计：￥"+new DecimalFormat("0.00").format(dd));
        }

        // Type 1 and other types show the same panels for status 1, 2, 3 and 0, but differ for 4,
        // 5, -1 and -2. A status not listed in the branch taken leaves tv_sj and the panels as
        // they were.
        if(item.type==1){
            if(item.status == 1) {
                helper.setText(R.id.tv_sj,"待付款");
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == 2) {
                helper.setText(R.id.tv_sj,"待发货");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                // The refund button tv_sqtk is shown only when isRetreat is true. It is set on
                // every status-2 bind because the holder may come from an order where it was
                // hidden.
                if(!item.isRetreat){
                    helper.getView(R.id.tv_sqtk).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tv_sqtk).setVisibility(View.VISIBLE);
                }
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == 3) {
                helper.setText(R.id.tv_sj,"待收货");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));

            }else if(item.status == 4){
                // In type 1, refund in progress (4) and refund finished (5) keep the rl_dfh panel
                // on but hide its tv_sqtk refund button.
                helper.setText(R.id.tv_sj,"退款申请中");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dfh));
                helper.getView(R.id.tv_sqtk).setVisibility(View.GONE);
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if (item.status == 5) {
                helper.setText(R.id.tv_sj,"退款完成");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dfh));
                helper.getView(R.id.tv_sqtk).setVisibility(View.GONE);
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == 0) {
                helper.setText(R.id.tv_sj,"交易成功");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_jycg));
            }else if(item.status == -1) {
                // A cancelled (-1) or deleted (-2) type 1 order gets no action panel; status -2 is
                // handled only for type 1.
                helper.setText(R.id.tv_sj,"订单已取消");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == -2) {
                helper.setText(R.id.tv_sj,"订单已删除");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }
        }else{
            // For other types, refund states 4 and 5 turn every panel off. Status -1 is shown as
            // trade closed with rl_jygb on, not with all panels off.
            if(item.status == 1) {
                helper.setText(R.id.tv_sj,"待付款");
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == 2) {
                helper.setText(R.id.tv_sj,"待发货");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dfh));
                if(!item.isRetreat){
                    helper.getView(R.id.tv_sqtk).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tv_sqtk).setVisibility(View.VISIBLE);
                }
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == 3) {
                helper.setText(R.id.tv_sj,"待收货");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));

            }else if(item.status == 4){
                helper.setText(R.id.tv_sj,"退款申请中");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if (item.status == 5) {
                helper.setText(R.id.tv_sj,"退款完成");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }else if(item.status == 0) {
                helper.setText(R.id.tv_sj,"交易成功");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_jycg));
            }else if(item.status == -1) {
                helper.setText(R.id.tv_sj,"交易关闭");
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfk));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dfh));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_dsh));
                GoneUtils.setVisibilityLinear(true,helper.getView(R.id.rl_jygb));
                GoneUtils.setVisibilityLinear(false,helper.getView(R.id.rl_jycg));
            }
        }
        // These ids are registered on every bind, whatever panel is visible, and only become
        // child-click sources. Taps go to the adapter's item child click listener together with
        // the row position.
        helper.addOnClickListener(R.id.tv_lxkf); //联系客服
        helper.addOnClickListener(R.id.tv_qxdd); //取消订单
        helper.addOnClickListener(R.id.tv_ljfk); //立即付款
        helper.addOnClickListener(R.id.tv_ckpc2);
        helper.addOnClickListener(R.id.tv_qrsh); //确认收货
        helper.addOnClickListener(R.id.tv_dldd); //删除订单
        helper.addOnClickListener(R.id.tv_dldd2); //删除订单
        helper.addOnClickListener(R.id.tv_ckwl); //查看物流
        helper.addOnClickListener(R.id.tv_sqtk); //申请退款

    }
}
