/*
 * Declares the empty view and presenter contracts that the feedback screen and its presenter
 * implement.
 */
package com.galtavel.hhbshop.ui.user.user_kefu;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface UserKefuContact {
    interface View extends BaseView<Presenter> {
    }
    interface Presenter extends BasePresenter {
    }
}
