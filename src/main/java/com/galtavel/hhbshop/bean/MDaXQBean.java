/*
 * Response envelope for one order's detail: delivery address and contact, express details, order
 * identifiers, time points, money amounts, status and its product lines.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class MDaXQBean {

    public String status;
    public String msg;
    public DataBean data;
    public String errno;

    public static class DataBean {

        public String address;
        public String realname;
        public String mobile;
        public String expressNum;
        public String expressName;
        public String orderNo;
        /**
         * createTime, payTime, completeTime and sendTime are all longs.
         */
        public long createTime;
        public long payTime;
        public long completeTime;
        public String orderId;
        public String productId;
        public String productNumSum;
        /**
         * total, orderPrice and postage are doubles, while productNumSum stays a string.
         */
        public double total;
        public double orderPrice;
        public int status;
        public double postage;
        public boolean isRetreat;
        public long sendTime;
        public List<ProductBean> product;

        public static class ProductBean {

            /**
             * Product lines keep prices and productNum as strings, as in DdBean.
             */
            public String imgSrc;
            public String productId;
            public String title;
            public String vipPrice;
            public String price;
            public String productNum;
        }
    }
}
