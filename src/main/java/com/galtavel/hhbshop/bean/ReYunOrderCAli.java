/*
 * Bundles one order's descriptive text, trade number, float amount and pass-back data under
 * snake_case field names.
 */
package com.galtavel.hhbshop.bean;

public class ReYunOrderCAli {
    /**
     * 商品描述
     */
    public String body;
    /**
     * 商品的标题或交易标题
     */
    public String subject;
    /**
     * 订单号
     */
    public String out_trade_no;
    /**
     * 金额
     */
    public float total_amount;
    /**
     * 商家数据包，回传参数
     */
    public String passback_params;
}
