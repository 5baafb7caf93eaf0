/*
 * Response envelope for an order confirmation: integral and score strings, one address and one
 * product.
 */
package com.galtavel.hhbshop.bean;

public class QrDdBean {

    public DataBean data;
    public String status;
    public String msg;
    public String errno;

    public static class DataBean {

        public String marketIntegral;
        public String userScore;
        public AddressBean address;
        /**
         * product is a single object here, not a list.
         */
        public ProductBean product;

        public static class AddressBean {

            /**
             * The address adds zipCode beyond the fields in DizhiBean.DataBean.
             */
            public String addressId;
            public String username;
            public String mobile;
            public String province;
            public String city;
            public String area;
            public String street;
            public String zipCode;
        }

        public static class ProductBean {

            public String productId;
            public String title;
            public String imgSrc;
            public String price;
            public String vipPrice;
            /**
             * shipId and postAge are strings here, while GoodsDetailBean holds them as ints.
             */
            public String shipId;
            public String postAge;
        }
    }
}
