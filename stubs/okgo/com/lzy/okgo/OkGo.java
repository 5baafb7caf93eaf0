/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls. Requests go
 * through the OkHttpClient given to setOkHttpClient.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the client and the retry count that every request uses.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    private int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing to set up: the client comes from setOkHttpClient. */
    public OkGo init(Application app) {
        return this;
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** The client set by setOkHttpClient, or a default one made on first use. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Responses are never cached (NO_CACHE is the only mode), so there is nothing to keep. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** No cache is kept, so no cache time applies. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How many times a request that failed with an I/O error is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** HttpHeaders holds no entries, so nothing is added to the requests. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        return this;
    }

    /** HttpParams holds no entries, so nothing is added to the requests. */
    public OkGo addCommonParams(HttpParams params) {
        return this;
    }

    /** Cancels the queued and running calls made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
