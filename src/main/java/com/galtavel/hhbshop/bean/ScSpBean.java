/*
 * Response envelope for a list of collected products, each with prices, sale, image, collect id
 * and time, plus a local deletion flag.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class ScSpBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String productId;
        /**
         * type is an int, while price, vipPrice and sale are strings.
         */
        public int type;
        public String title;
        public String price;
        public String vipPrice;
        public String sale;
        public String imgSrc;
        public String collectId;
        public long collectTime;

        //是否删除状态
        public boolean isdele=false;

    }
}
