/*
 * Pairs a view and a presenter interface that add no members beyond BaseView and BasePresenter.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface OrderListContact {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
