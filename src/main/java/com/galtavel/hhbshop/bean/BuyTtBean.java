/*
 * Holds a product list and a classification list side by side for one page.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class BuyTtBean {

    public List<ProductsBean> products;
    public List<ClassifysBean> classifys;

    public static class ProductsBean {

        public String productId;
        public String imgSrc;
        public String title;
        public String price;
        public String vipPrice;
        public String clickUrl;
        public String sale;
    }

    public static class ClassifysBean {

        /**
         * classifyId is an int here, while BuyShopBean.ClassifysBean keeps it as a String.
         */
        public int classifyId;
        public String title;
        public String iconUrl;
    }
}
