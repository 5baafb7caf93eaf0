/*
 * Declares the empty presenter and view contracts that pair the product comment list fragment with
 * its presenter.
 */
package com.galtavel.hhbshop.ui.goods.goods_shop;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;

public interface GoodsCommentContact {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
