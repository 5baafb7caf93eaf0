/*
 * Binds a view and a presenter through the base types only, and adds no methods of its own.
 */
package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface MainContract {

    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}
