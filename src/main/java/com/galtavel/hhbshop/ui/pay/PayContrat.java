/*
 * Defines the pay screen's contract: a Presenter with getData, and a View bound to that Presenter
 * with setData.
 */
package com.galtavel.hhbshop.ui.pay;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface PayContrat {
    interface Presenter extends BasePresenter {
        void getData();
    }

    interface View extends BaseView<Presenter> {
        void setData();
    }
}
