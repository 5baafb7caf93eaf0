/*
 * Plain public fields are filled by name from the JSON reply: the envelope's status and msg sit
 * beside data, which carries the signed-in user's profile and account details.
 */
package com.galtavel.hhbshop.bean;

/**
 * Reply of user/login2.
 */
public class ApiResponse {

    public String status;
    public String msg;
    public DataBean data;
    /**
     * Typed as Object, so any JSON value, whether number, string or object, fits here.
     */
    public Object errno;

    public static class DataBean {

        public String userInfo;
        public String nickname;
        /**
         * An int, so a reply without userId reads as 0.
         */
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
