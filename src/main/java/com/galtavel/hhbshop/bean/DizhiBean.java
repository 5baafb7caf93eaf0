/*
 * Response envelope for a list of addresses, each with contact name, mobile, province, city, area,
 * street and a status string.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class DizhiBean {

    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String addressId;
        public String username;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String status;
        public String street;
    }
}
