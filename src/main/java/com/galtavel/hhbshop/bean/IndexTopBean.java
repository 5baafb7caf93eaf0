/*
 * Maps the whole reply rather than just its data, so the envelope's status and msg have no field
 * here. The outer object holds data, and data holds the home category list and the banner list.
 * Each banner's type decides whether a tap opens clickUrl or the product id.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

/**
 * Whole reply of product/v3/getBCTA: the home categories and banners.
 */
public class IndexTopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply lacks the key, not an empty list.
         */
        private List<ClassifysBean> classifys;
        private List<BannersBean> banners;

        public List<ClassifysBean> getClassifys() {
            return classifys;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class ClassifysBean {

            private String classifyId;
            private String title;
            /**
             * The category's icon, as its own URL separate from the banner images.
             */
            private String iconUrl;

            public String getClassifyId() {
                return classifyId;
            }

            public String getTitle() {
                return title;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }

        public static class BannersBean {

            /**
             * The product opened when type is not 3.
             */
            private String id;
            private String imgUrl;
            /**
             * 3 = web link (clickUrl).
             */
            private int type;
            private String clickUrl;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * An int, so a banner without type reads as 0; since that is not 3, it opens its
             * product id.
             */
            public int getType() {
                return type;
            }

            public String getClickUrl() {
                return clickUrl;
            }
        }
    }
}
