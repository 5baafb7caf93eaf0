package com.galtavel.hhbshop.ui.address.edit_address;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

/**
 * Contract between the edit-address presenter and its view.
 */
public interface EditAddressContact {
    interface Presenter extends BasePresenter {

        public void saveAddress(String sjrxm,String sjdh, String sjdz,
                                String sfmrdz,
                                String jwd,
                                String city,
                                String county);



        public void delAddress(String id);


        /**
         * Takes the same fields as saveAddress, plus the id of the address being changed.
         */
        void editAddress( String id, String sjrxm, String sjdh, String sjdz, String sfmrdz,
                          String jwd, String city, String county);

    }


    interface View extends BaseView<EditAddressContact.Presenter> {
        void saveAddressOk();

         void  delAddressOk();

        void  editAddressOk();
        /**
         * Called in addition to the per-request success callbacks.
         */
        void  fin();

    }
}
