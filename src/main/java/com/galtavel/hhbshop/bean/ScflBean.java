/*
 * Response envelope whose data pairs a classification list with a product list.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class ScflBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ClassifysBean> classifys;
        public List<ProductsBean> products;

        public static class ClassifysBean {

            /**
             * classifyId is an int here, as in BuyTtBean.
             */
            public int classifyId;
            public String title;
            public String iconUrl;
        }

        public static class ProductsBean {

            public String productId;
            public String imgSrc;
            public String title;
            public String price;
            public String vipPrice;
            public String sale;
            public String clickUrl;
        }
    }
}
