/*
 * Pairs an empty view interface with an empty presenter interface, each extending the shared base
 * contracts.
 */
package com.galtavel.hhbshop.ui.user.user_about;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface UserAboutContact {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
