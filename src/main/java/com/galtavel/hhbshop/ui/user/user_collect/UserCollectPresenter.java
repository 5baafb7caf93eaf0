/*
 * Presenter for the collect contract that stores its view and registers itself with that view on
 * construction.
 */
package com.galtavel.hhbshop.ui.user.user_collect;

import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;

public class UserCollectPresenter extends BaseViewPresenter<UserCollectContact.View>implements UserCollectContact.Presenter{

	private UserCollectContact.View view;

	public UserCollectPresenter(UserCollectContact.View view) {
		this.view = view;
		view.setPresenter(this);
	}


}
