/*
 * Stand-in for OkGo's common request builder (com.lzy.okgo.request.base.Request): parameters,
 * tag and asynchronous execution through OkGo's OkHttpClient.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A request being built. Every builder method returns the request itself (R) so that calls chain.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    /** Parameters in the order they were added; a value is a String or a java.io.File. */
    protected final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        return add(key, value);
    }

    public R params(String key, int value) {
        return add(key, String.valueOf(value));
    }

    /** The tag that OkGo.cancelTag matches. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds a parameter; a null value is left out. */
    @SuppressWarnings("unchecked")
    protected R add(String key, Object value) {
        if (value != null) {
            params.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        }
        return (R) this;
    }

    /** An OkHttp request builder with this request's url, method and parameters. */
    protected abstract okhttp3.Request.Builder newBuilder();

    /**
     * Sends the request in the background. On the main thread the callback then gets onSuccess
     * (2xx response) or onError (I/O error: body null; other code: the error body), then onFinish.
     * An I/O error is retried OkGo's retry count times first. A cancelled call reports nothing.
     */
    public void execute(final Callback<T> callback) {
        final int retryCount = OkGo.getInstance().getRetryCount();
        Call call = OkGo.getInstance().getOkHttpClient().newCall(newBuilder().tag(tag).build());
        call.enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (retries++ < retryCount) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(call, callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean success = response.isSuccessful();
                try {
                    body = callback.convertResponse(response);
                } catch (IOException e) {
                    success = false;
                } finally {
                    response.close();
                }
                deliver(call, callback, body, success);
            }
        });
    }

    private static <T> void deliver(final Call call, final Callback<T> callback, final T body, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                Response<T> response = new Response<>(body);
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
