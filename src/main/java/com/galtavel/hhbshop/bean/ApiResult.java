package com.galtavel.hhbshop.bean;

/**
 * A reply with only a status and a message (user/lo, sc/save, comment/pro/save).
 */
public class ApiResult {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
