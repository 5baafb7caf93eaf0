package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.IndexFlBean;

/**
 * Paged goods of a classifyId, by vrId and saleSort, plus a separate IndexFlBean load through
 * getFl.
 */
public interface IndexFlC {

    interface View extends BaseView<Presenter>{
        void setData(String s);
        void setError();
        void setFin();
        void setFl(IndexFlBean bean);
    }

    interface Presenter extends BasePresenter{
        void getData(int page,int pageSize,String vrId,String saleSort,String classifyId,String title );
        void getFl();
    }
}
