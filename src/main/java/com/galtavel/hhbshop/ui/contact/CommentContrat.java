package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

import java.io.File;
import java.util.List;

public interface CommentContrat {

    interface View extends BaseView<Presenter>{
        void setData(String msg);
        void setFin();
    }

    interface Presenter extends BasePresenter{
        /**
         * Submits a star rating, text and image files for one productId within an orderId.
         */
        void  getData(int score, String content, int productId, List<File> list, String orderId);
    }
}
