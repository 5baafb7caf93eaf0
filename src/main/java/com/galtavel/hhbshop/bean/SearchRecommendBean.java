package com.galtavel.hhbshop.bean;

import java.util.List;

/**
 * Product search results: {status, msg, data:[product]}.
 */
public class SearchRecommendBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        private String productId;
        private String title;
        private String price;
        private String sale;
        private String vipPrice;
        private String imgSrc;

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSale() {
            return sale;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getImgSrc() {
            return imgSrc;
        }
    }
}
