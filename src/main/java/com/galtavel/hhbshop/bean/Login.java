/*
 * Response envelope whose data is a User, with errno as a string.
 */
package com.galtavel.hhbshop.bean;

public class Login {

    public String status;
    public String msg;
    public User data;
    public String errno;
}
