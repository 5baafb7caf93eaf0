/*
 * Response envelope for an order list; each order carries number, id, status, counts, money
 * totals, flags and its own product lines.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class DdBean {

    public String status;
    public String msg;
    public String errno;
    public List<DataBean> data;

    public static class DataBean {

        public String orderNo;
        public String orderId;
        /**
         * Order status is an int here, while num and productNumSum are strings.
         */
        public int status;
        public String num;
        /**
         * total and postage are doubles, unlike the string prices on each product line.
         */
        public double total;
        public double postage;
        public int type;
        public String productNumSum;
        public boolean isRetreat;
        public List<ProductBean> product;

        public static class ProductBean {

            /**
             * On product lines, prices and productNum are all strings.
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
