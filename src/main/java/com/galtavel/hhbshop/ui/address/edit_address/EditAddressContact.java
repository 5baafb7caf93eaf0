/*
 * Declares the presenter and view contract of the edit-address screen: the presenter saves,
 * deletes or edits an address, and the view is told through the matching saveAddressOk,
 * delAddressOk or editAddressOk callback.
 */
package com.galtavel.hhbshop.ui.address.edit_address;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface EditAddressContact {
    interface Presenter extends BasePresenter {

        public void saveAddress(String sjrxm,String sjdh, String dqxx,
                                String dqxs,
                                String dqq,
                                String xxdz,
                                String is_mr);



        public void delAddress(String id);


        /**
         * Takes the same fields as saveAddress, in the same order, plus addressId naming the
         * address to change.
         */
        void editAddress( String sjrxm, String sjdh, String dqxx, String dqxs, String dqq,
                          String xxdz, String is_mr, String addressId);

    }


    interface View extends BaseView<EditAddressContact.Presenter> {
        void saveAddressOk();

         void  delAddressOk();

        void  editAddressOk();
        void  fin();

    }
}
