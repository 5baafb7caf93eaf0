/*
 * Loads the main user data for the invite screen. getData POSTs to the user main endpoint through
 * the base class's getApi and maps the response to LoginBean. On success the bean goes to the
 * view's setData. On a server error code the message is toasted and setData receives null, which
 * the view ignores. The constructor registers this presenter with the view, so the view's
 * presenter field is set as soon as it is built.
 */
package com.galtavel.hhbshop.ui.user.user_laxin;

import android.content.Context;

import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.LoginBean;

public class UserLxPresenter extends BaseViewPresenter<UserLxContact.View> implements UserLxContact.Presenter {
    private UserLxContact.View view;

    public UserLxPresenter(UserLxContact.View view) {
        this.view = view;
        // Hands this presenter back to the view immediately, so the view can call getData right
        // after creating it.
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        getApi()
                .post(Utils.getContext(), "https://api.shop.example/api/user/main", false, null, LoginBean.class)
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    protected void onNext(LoginBean bean) {
                        UserLxPresenter.this.view.setData(bean);
                    }

                    @Override
                    protected void onCodeError(Context context, String code, String msg) {
                        super.onCodeError(context, code, msg);
                        ToastUtils.showText(Utils.getContext(), msg);
                        // Null tells the view there is no data; UserLxActivity.setData then leaves
                        // the reward cards unchanged.
                        UserLxPresenter.this.view.setData(null);
                    }
                });
    }
}
