/*
 * Holds a user's nickname, invitation code and count, avatar, VIP field, mobile and WeChat binding
 * flag.
 */
package com.galtavel.hhbshop.bean;

public class User {

    //昵称
    public String nickname;
    public String invitationCode;
    public boolean bindWechat;
    public String avatarUrl;
    /**
     * invitationNum and isVip are strings, while bindWechat is a boolean.
     */
    public String invitationNum;
    public String isVip;
    public String mobile;
}
