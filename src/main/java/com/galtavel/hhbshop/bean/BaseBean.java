/*
 * Holds a response's status, message and data, all as plain strings.
 */
package com.galtavel.hhbshop.bean;

public class BaseBean {

    public String status;
    public String msg;
    public String data;
}
