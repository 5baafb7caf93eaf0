/*
 * Stand-in for OkGo's common parameters (com.lzy.okgo.model.HttpParams); the app sets none.
 */
package com.lzy.okgo.model;

public class HttpParams {
}
