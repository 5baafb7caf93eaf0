package com.galtavel.hhbshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of vr/get: the free-product categories, banners and user tiers.
 */
public class IndexFlBean {

    private List<ClassifysBean> classifys;
    private List<BannersBean> banners;
    private List<VrsBean> vrs;

    public List<ClassifysBean> getClassifys() {
        return classifys;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<VrsBean> getVrs() {
        return vrs;
    }

    public static class ClassifysBean implements Serializable {

        /**
         * A String, so a numeric id in the JSON also reads; callers only compare it as text.
         */
        private String classifyId;
        private String title;

        public String getClassifyId() {
            return classifyId;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class BannersBean {

        /**
         * The product the banner opens.
         */
        private String id;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * A user tier; no field of it is read.
     */
    public static class VrsBean {
    }
}
