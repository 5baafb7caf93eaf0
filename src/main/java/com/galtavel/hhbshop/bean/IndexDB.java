/*
 * Response envelope for a list of index items with the same fields as IndexDataBean.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class IndexDB {

    public Object errno;
    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String imgSrc;
        /**
         * productId is a String here but an int in IndexDataBean, so values moved between them
         * need converting.
         */
        public String productId;
        public String title;
        public int sale;
        public boolean lock;
        public int vrId;
        public String vrTiele;
        public String explain;
        public String clickExplain;
    }
}
