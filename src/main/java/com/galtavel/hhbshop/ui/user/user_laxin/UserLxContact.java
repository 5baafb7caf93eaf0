/*
 * Pairs the invite screen's presenter and view: getData starts the fetch, and the view receives
 * its outcome through setData, which gets null when the server reports an error code.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.LoginBean;

public interface UserLxContact {
    interface Presenter extends BasePresenter {
        void getData();
    }
    interface View extends BaseView<Presenter> {
        /**
         * 数据成功
         */
        void setData(LoginBean list);

    }
}
