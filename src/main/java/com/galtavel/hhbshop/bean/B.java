package com.galtavel.hhbshop.bean;

public class B {

    public String status;
    public String msg;
    public B.Object data;
    /**
     * Inside B the name Object means the nested B.Object, so errno names java.lang.Object in full:
     * a number or a string, as the other replies carry it.
     */
    public java.lang.Object errno;

    public static class Object {

        public String userInfo;
        public String nickname;
        public int userId;
        public String avatarUrl;
        public String openid;
        public String regTime;
        public String beginTime;
        public boolean newUser;
        public String endTime;
        public String mobile;//手机号码

        public String deviceNo;//机器编号
        /**
         * isVip and status are strings, not booleans.
         */
        public String isVip;
        public String images;
        public String status;
        public String invitationNum;//被邀请数量
        public String invitationCode;//邀请码

    }
}
