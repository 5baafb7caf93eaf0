/*
 * Declares the contract between a presenter that loads order data for a set of ids and a type, and
 * a view that receives the parsed ShopDDTxBean plus a completion signal.
 */
package com.galtavel.hhbshop.ui.order.order_confirm;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.ShopDDTxBean;

public interface OaContrat {




    interface Presenter extends BasePresenter {
        void getData(String ids,int type);
    }

    interface View extends BaseView<Presenter> {

        void setData(ShopDDTxBean bean);
        void setDataFin();
    }



}
