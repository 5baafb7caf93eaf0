package com.galtavel.hhbshop.bean;

import java.util.List;

/**
 * Whole reply of sc/get: the lines of the shopping cart.
 */
public class ShopCartBean {

    public List<DataBean> data;

    public static class DataBean {

        public String carId;
        public String productId;
        public String title;
        public String imgSrc;
        /**
         * A decimal number as text.
         */
        public String vipPrice;
        /**
         * The quantity as text, e.g. "2".
         */
        public String num;
        /**
         * 1 normal, 0 sold out, -1 no longer valid.
         */
        public int status;
        /**
         * Client-only: the line is ticked for checkout or deletion.
         */
        public boolean isSelect;
        private String specification;

        public String getSpecification() {
            return specification;
        }
    }
}
