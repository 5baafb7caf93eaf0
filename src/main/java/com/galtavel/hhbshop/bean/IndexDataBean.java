/*
 * Holds one index item's image, id, title, sale count, lock flag and the vrId-related fields.
 */
package com.galtavel.hhbshop.bean;

public class IndexDataBean {
    public String imgSrc;
    public int productId;
    public String title;
    public int sale;
    public boolean lock;
    public int vrId;
    public String vrTiele;
    public String explain;
    public String clickExplain;
}
