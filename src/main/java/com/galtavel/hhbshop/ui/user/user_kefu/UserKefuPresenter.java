/*
 * Presenter for the feedback contract that keeps its view and registers itself with it on
 * construction.
 */
package com.galtavel.hhbshop.ui.user.user_kefu;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class UserKefuPresenter extends BaseViewPresenter<UserKefuContact.View>implements UserKefuContact.Presenter{

	private UserKefuContact.View view;

	public UserKefuPresenter(UserKefuContact.View view) {
		this.view = view;
		view.setPresenter(this);
	}

}
