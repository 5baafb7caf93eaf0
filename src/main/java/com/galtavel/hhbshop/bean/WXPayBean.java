package com.galtavel.hhbshop.bean;

/**
 * Reply of a WeChat payment order: the fields of the WeChat PayReq, plus orderInfo (an escaped
 * JSON text with the order for analytics).
 */
public class WXPayBean {

    public DataBean data;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String orderInfo;
    }
}
