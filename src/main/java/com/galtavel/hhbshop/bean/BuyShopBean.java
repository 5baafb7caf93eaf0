/*
 * Holds a shop page payload: banners, classifications and special sections, where each special
 * section carries its own product list.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class BuyShopBean {

    public List<BannersBean> banners;
    public List<ClassifysBean> classifys;
    public List<SpecialBean> special;

    public static class BannersBean {

        public String id;
        public String clickUrl;
        public String imgUrl;
    }

    public static class ClassifysBean {

        public String classifyId;
        public String title;
        public String iconUrl;
    }

    public static class SpecialBean {

        public String specialId;
        public String imgUrl;
        /**
         * Products sit inside their special section, so a page with three sections holds three
         * separate lists.
         */
        public List<ProductsBean> products;

        public static class ProductsBean {

            public String productId;
            public String imgSrc;
            public String title;
            /**
             * Price, vipPrice and sale are strings here, so any arithmetic needs parsing first.
             */
            public String price;
            public String vipPrice;
            public String sale;
            public String clickUrl;
        }
    }

}
