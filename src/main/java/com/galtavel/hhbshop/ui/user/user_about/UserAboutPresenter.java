/*
 * Presenter that keeps its view and, in the constructor, registers itself with that view through
 * setPresenter.
 */
package com.galtavel.hhbshop.ui.user.user_about;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class UserAboutPresenter extends BaseViewPresenter<UserAboutContact.View> implements UserAboutContact.Presenter {

    private UserAboutContact.View view;

    public UserAboutPresenter(UserAboutContact.View view) {

        this.view = view;
        view.setPresenter(this);
    }
}
