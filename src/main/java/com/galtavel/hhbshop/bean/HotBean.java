/*
 * Response envelope for a list of search entries, each an id and a keyword.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class HotBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String searchId;
        public String keyword;
    }
}
