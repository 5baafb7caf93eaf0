/*
 * Response envelope whose data holds an express number and a courier company code.
 */
package com.galtavel.hhbshop.bean;

public class WuLiuBean {

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String expressageNo;//物流号
        public String shipperCode;//快递公司代码
    }
}
