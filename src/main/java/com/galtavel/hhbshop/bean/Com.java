/*
 * Response envelope for a comment list, with the same fields as CLBean apart from score.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class Com {

    public String status;
    public String msg;
    public Object errno;
    public List<DataBean> data;

    public static class DataBean {

        public String content;
        /**
         * score is a String here, so numeric use needs parsing.
         */
        public String score;
        public int userId;
        public int commentId;
        public String nickname;
        public String avatarUrl;
        public long commentTime;
        public List<String> imgs;
    }
}
