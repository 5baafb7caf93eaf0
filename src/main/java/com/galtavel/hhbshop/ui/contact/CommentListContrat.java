package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

/**
 * Loads the products of one order (orderNo) for reviewing. The view receives a result string or
 * an error call.
 */
public interface CommentListContrat {

    interface View extends BaseView<Presenter>{
        void  setData(String resutl);
        void setDataError();
    }

    interface Presenter extends BasePresenter{
        void getData(String orderNo);
    }

}
