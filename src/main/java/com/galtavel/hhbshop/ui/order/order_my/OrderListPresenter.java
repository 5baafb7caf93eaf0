/*
 * Keeps the view it is given and registers itself with that view through setPresenter. Beyond
 * BaseViewPresenter it adds no behaviour.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class OrderListPresenter extends BaseViewPresenter<OrderListContact.View> implements OrderListContact.Presenter {

    private OrderListContact.View view;

    public OrderListPresenter(OrderListContact.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
}
