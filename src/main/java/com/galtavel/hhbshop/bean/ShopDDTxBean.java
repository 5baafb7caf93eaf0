/*
 * Response envelope for a cart checkout summary: order and product price totals, postage, one
 * address and the cart lines.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class ShopDDTxBean {

    public DataBean data;
    public String status;
    public String msg;
    public String errno;

    public static class DataBean {

        /**
         * orderPriceCount, productPriceCount and postage are doubles.
         */
        public double orderPriceCount;
        public double productPriceCount;
        public double postage;
        public AddressBean address;
        public List<CarBean> car;

        public static class AddressBean {

            public String addressId;
            public String username;
            public String mobile;
            public String province;
            public String city;
            public String area;
            public String street;
            public String zipCode;
        }

        public static class CarBean {
            /**
             * Each cart line carries a double price and vipPrice, an int num quantity and an int
             * status.
             */
            public String productId;
            public String title;
            public double price;
            public double vipPrice;
            public int num;
            public String imgSrc;
            public int status;
        }
    }
}
