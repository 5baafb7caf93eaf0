package com.galtavel.hhbshop.bean;

import java.util.List;

/**
 * Product search results: {status, msg, data:[product]}, each product as in product/get2.
 */
public class SearchRecommendBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BuyTjBean {
    }
}
