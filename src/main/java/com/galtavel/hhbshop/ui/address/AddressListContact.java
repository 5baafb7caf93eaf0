package com.galtavel.hhbshop.ui.address;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

/**
 * Pairs the address-list view, which must provide setData, with a presenter that provides getData.
 */
public interface AddressListContact {
    interface View extends BaseView<Presenter>{
        void setData();
    }

    interface Presenter extends BasePresenter{
        void getData();
    }
}
