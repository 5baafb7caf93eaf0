/*
 * Stand-in for OkGo's common headers (com.lzy.okgo.model.HttpHeaders); the app sets none.
 */
package com.lzy.okgo.model;

public class HttpHeaders {
}
