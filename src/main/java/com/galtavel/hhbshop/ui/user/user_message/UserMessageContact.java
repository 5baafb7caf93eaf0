/*
 * Declares the empty view and presenter contracts for the user-message screen's activity and
 * presenter.
 */
package com.galtavel.hhbshop.ui.user.user_message;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface UserMessageContact {

    interface View extends BaseView<Presenter> {


    }

    interface Presenter extends BasePresenter {

    }

}
