/*
 * Response envelope whose data is one order's comment, score and the products on that order.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class CommentPBean {

    public DataBean data;
    public Object errno;
    public String msg;
    public String status;

    public static class DataBean {
        public int orderId;
        public String comment;
        public String score;

        public List<ProductsBean> products;

        public static class ProductsBean {

            /**
             * orderPrice and price are doubles, while vipPrice and sale are ints in this class.
             */
            public double orderPrice;
            public String imgSrc;
            public String title;
            public double price;
            public int sale;
            public int vipPrice;
            public int productNum ;
            public int productId;
            /**
             * isComment is kept per product, so the items on one order each carry their own flag.
             */
            public boolean isComment;
        }
    }
}
