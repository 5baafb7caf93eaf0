/*
 * Loads the current user's record for the profile screen and hands it to MeContrat.View. When the
 * server reports an error code it passes null instead, so the view's setData must accept null.
 */
package com.galtavel.hhbshop.ui.presenter;

import android.content.Context;

import com.galtavel.hhbshop.arm_lib.network.Observer;
import com.galtavel.hhbshop.arm_lib.ui.BaseViewPresenter;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.ui.contact.MeContrat;

public class MePrsenter extends BaseViewPresenter<MeContrat.View> implements MeContrat.Presenter {
    private MeContrat.View view;

    public MePrsenter(MeContrat.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getData() {
        // Same endpoint as LoginPresenter.getUSerData, but with false as the boolean argument and
        // no parameters.
        getApi().post(Utils.getContext(), "https://api.shop.example/api/user/main", false, null
                , LoginBean.class)
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    protected void onNext(LoginBean loginBean) {
                        view.setData(loginBean);
                    }

                    @Override
                    protected void onCodeError(Context context, String errorCode, String errorMsg) {
                        super.onCodeError(context, errorCode, errorMsg);
                        ToastUtils.showText(Utils.getContext(), errorMsg);
                        // Null, sent after the toast, tells the view the load failed.
                        view.setData(null);
                    }
                });
    }
}
