package com.galtavel.hhbshop.bean;

/**
 * EventBus event with WeChat's oauth2/access_token reply (the fields the app uses), posted after
 * a WeChat sign-in.
 */
public class WxDataBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
