/*
 * Response envelope whose data is a list of comments, each with text, images, score and the
 * commenter's name and avatar.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class CLBean {

    public String status;
    public String msg;
    /**
     * errno is typed Object, so it holds whatever JSON type arrives.
     */
    public Object errno;
    public List<DataBean> data;

    public static class DataBean {

        public int commentId;
        public long commentTime;
        public String content;
        public List<String> imgs;
        /**
         * score is an int here, while Com.DataBean keeps it as a String.
         */
        public int score;
        public int userId;
        public String nickname;// 微信昵称
        public String avatarUrl;//微信头像
    }
}
