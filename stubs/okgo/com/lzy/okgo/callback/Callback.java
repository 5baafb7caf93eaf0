/*
 * Stand-in for OkGo's request callback (com.lzy.okgo.callback.Callback).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * Receives a request's outcome on the main thread: onSuccess or onError, then onFinish.
 */
public interface Callback<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Reads the HTTP response body as T; called on the network thread. */
    T convertResponse(okhttp3.Response response) throws IOException;
}
