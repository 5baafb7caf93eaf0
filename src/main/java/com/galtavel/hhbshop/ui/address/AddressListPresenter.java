/*
 * Stores its view and registers itself with it through setPresenter at construction; getData has
 * an empty body.
 */
package com.galtavel.hhbshop.ui.address;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class AddressListPresenter extends BaseViewPresenter<AddressListContact.View> implements AddressListContact.Presenter{
    private AddressListContact.View view;
    public AddressListPresenter(AddressListContact.View view){
        this.view=view;
        view.setPresenter(this);
    }


    @Override
    public void getData() {

    }
}
