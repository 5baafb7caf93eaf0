/*
 * Declares the empty view and presenter contracts that pair a collect screen with its presenter.
 */
package com.galtavel.hhbshop.ui.user.user_collect;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface UserCollectContact {
	interface View extends BaseView<Presenter> {
	}

	interface Presenter extends BasePresenter {
	}
}
