/*
 * Response envelope whose data holds an image, names and a list of feedback entries.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class KfBean {

    public String status;
    public String msg;
    public DataBean data;
    public Object errno;

    public static class DataBean {

        public String imgSrc;
        public String nickname;
        public String avatarUrl;
        public String munickname;
        public List<FeedbacksBean> feedbacks;

        public static class FeedbacksBean {

            public String content;
            /**
             * Each feedback entry has its text, a long createTime and an int type.
             */
            public long createTime;
            public int type;
        }
    }
}
