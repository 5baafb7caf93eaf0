/*
 * Read-only holder of one product, filled from JSON by field name. Prices and the sale count stay
 * as text for callers to format. Search results reuse it through SearchRecommendBean.DataBean.
 */
package com.galtavel.hhbshop.bean;

/**
 * One recommended shop product (an element of product/get2's data array).
 */
public class BuyTjBean {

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
