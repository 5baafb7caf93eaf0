/*
 * Holds one product's detail: banner and detail image groups, prices, stock, sale and counters,
 * flags and description text.
 */
package com.galtavel.hhbshop.bean;

import java.util.List;

public class GoodsDetailBean {

    /**
     * Images are split into two lists, banImg and detImg, each entry holding one imgSrc.
     */
    public ImgsBean imgs;
    public String title;
    /**
     * price and vipPrice are strings, while stock, sale and postAge are ints.
     */
    public String price;
    public String vipPrice;
    public int shipId;
    public int stock;
    public int sale;
    public int postAge;
    public String explain;
    public boolean isCollect;
    public boolean lock;
    public int type;
    public int invitationNum;
    public int productId;
    public int commentNum;
    public String clickExplain;
    private int vrId;

    public static class ImgsBean {
        public List<BanImgBean> banImg;
        public List<DetImgBean> detImg;

        public static class BanImgBean {

            public String imgSrc;
        }

        public static class DetImgBean {

            public String imgSrc;
        }
    }
}
