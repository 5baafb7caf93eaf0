/*
 * Stand-in for OkGo's response wrapper (com.lzy.okgo.model.Response).
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The converted body; null when the request failed before a response arrived. */
    public T body() {
        return body;
    }
}
