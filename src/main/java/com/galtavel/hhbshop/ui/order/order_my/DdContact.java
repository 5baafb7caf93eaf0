/*
 * Defines the contract between the my-orders screen and its presenter. The View asks the Presenter
 * to load a page of orders or to act on one order number, and the Presenter answers through the
 * matching View callback.
 */
package com.galtavel.hhbshop.ui.order.order_my;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface DdContact {
    interface Presenter extends BasePresenter{
        void getData(int page, String status,String type);

        void cancelOrder(String orderNo);

        void delOrder(String orderNo);

        void confirmRece(String orderNo);

        void sqtk(String orderNo);

        void selectLogis(String orderNo);
    }
    interface View extends BaseView<Presenter> {
        void cancelOrder_ok(String data);

        void delOrder_ok(String data);

        /**
         * Receives the loaded page as a String; setErrorData reports a failed load instead.
         */
        void setData(String data);

        void setErrorData();

        /**
         * Called when a getData request ends, whether it succeeded or failed, unless a page-1 request was made since.
         */
        void setFinish();

        void confirmRece_ok(String data);

        void sqtkOk(String data);

        void selectLogis_ok(String data);

        void selectLogis_finish();
    }
}
