package com.galtavel.hhbshop.ui.contact;

import com.galtavel.hhbshop.arm_lib.ui.BasePresenter;
import com.galtavel.hhbshop.arm_lib.ui.BaseView;
import com.galtavel.hhbshop.bean.ApiResponse;
import com.galtavel.hhbshop.bean.LoginBean;
import com.galtavel.hhbshop.bean.WeChatInfo;

/**
 * Covers WeChat login, user info, login by phone and WeChat user lookup by access token and
 * openId, each with its own view callback.
 */
public interface LoginContrat {

    interface View extends BaseView<Presenter>{
        void  setData(ApiResponse bean);
        void  setUserData(LoginBean bean);
        void  setDataOk();
        void  setWxUser(WeChatInfo bean);
    }

    interface Presenter extends BasePresenter{
        void getData(String nickName,String openId,String headimgurl,String deviceNo);
        void getUSerData();
        void getDataLogin(String phone);
        void  getWxUser(String accessToken,String openId);
    }

}
