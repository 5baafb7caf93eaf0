package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.ApiResponse;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.bean.WeChatInfo;

/**
 * Covers phone-code login, user info, login by code and WeChat user lookup by openId and token,
 * each with its own view callback.
 */
public interface LoginContrat {

    interface View extends BaseView<Presenter>{
        void  setData(ApiResponse bean);
        void  setUserData(LoginBean bean);
        void  setDataOk();
        void  setWxUser(WeChatInfo bean);
    }

    interface Presenter extends BasePresenter{
        void getData(String phone,String code,String inviteCode,String type);
        void getUSerData();
        void getDataLogin(String code);
        void  getWxUser(String openId,String token);
    }

}
