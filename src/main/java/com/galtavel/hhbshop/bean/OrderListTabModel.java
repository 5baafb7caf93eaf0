package com.galtavel.hhbshop.bean;

/**
 * One tab of the order list: its status filter, the order kind and its title.
 */
public class OrderListTabModel {

    /**
     * 0 all, 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt.
     */
    private int type;
    /**
     * "普通订单" or "白送订单".
     */
    private String order_type;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
