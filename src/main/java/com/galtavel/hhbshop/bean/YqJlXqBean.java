package com.galtavel.hhbshop.bean;

import java.util.List;

public class YqJlXqBean {

    public String status;
    public String msg;
    public DataBean data;
    public Object errno;

    public static class DataBean {

        /**
         * invitationNum is an int here but a String in User and ApiResponse.DataBean.
         */
        public int invitationNum;
        public List<UserListBean> userList;

        public static class UserListBean {

            public String nickname;
            public String avatarUrl;
            /**
             * invitationTime is a long.
             */
            public long invitationTime;
        }
    }
}
