/*
 * Holds a single isShow flag.
 */
package com.galtavel.hhbshop.bean;

public class ShowBean {
    public boolean isShow;
}
