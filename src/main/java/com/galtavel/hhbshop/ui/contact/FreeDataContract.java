/*
 * Covers two loads. One is a paged query by page, pageSize, vrId, classifyId and title, answered
 * through setData, setError and setFin. The other is a category load answered through
 * setCateGoryData and setCateFin.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.IndexTopBean;

public interface FreeDataContract {

    interface View extends BaseView<Presenter>{
          void setCateGoryData(IndexTopBean bean);
          void setCateFin();
          void  setData(String result);
          void  setError();
          void  setFin();
    }

    interface Presenter extends BasePresenter{
        void getData(int page,int pageSize,String vrId,String classifyId,String title);
        void getCateGoryData();
    }
}
