package com.galtavel.hhbshop.bean;

/**
 * WeChat's sns/userinfo reply (the fields the app uses).
 */
public class WeChatInfo {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
