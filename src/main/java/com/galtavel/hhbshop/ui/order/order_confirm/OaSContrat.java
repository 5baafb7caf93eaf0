/*
 * Declares the contract between a presenter that loads order data for a single product id, and a
 * view that receives the parsed QrDdBean plus a completion signal.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.QrDdBean;

public interface OaSContrat {




    interface Presenter extends BasePresenter {
        void getData(String productId);
    }

    interface View extends BaseView<Presenter> {

        void setData(QrDdBean bean);
        void setDataFin();
    }



}
