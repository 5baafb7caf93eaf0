/*
 * Stores the given view and registers itself as that view's presenter at construction, adding no
 * behaviour beyond its base class.
 */
package com.galtavel.hhbshop.ui.user.user_message;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class UserMessagePresenter extends BaseViewPresenter<UserMessageContact.View> implements UserMessageContact.Presenter {
    private UserMessageContact.View view;

    public UserMessagePresenter(UserMessageContact.View view) {
        this.view = view;
        view.setPresenter(this);
    }
}
