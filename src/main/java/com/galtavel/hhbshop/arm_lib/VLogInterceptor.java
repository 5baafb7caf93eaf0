/*
 * OkHttp interceptor that logs the outgoing request's method, URL, headers and body, then sends
 * the request on. After the reply it logs the status, message, URL and body. It returns the
 * response unchanged. Bodies are decoded with the charset from their content type, or UTF-8 when
 * none is given.
 */
package com.galtavel.hhbshop.arm_lib;

import com.galtavel.hhbshop.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its response.
 */
public class VLogInterceptor implements Interceptor {

    private static final String TAG = "VLogInterceptor------------>";

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Locals, not fields: the one interceptor serves calls on several threads at once.
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        // Lower-cased only for the log; the request sent is not changed.
        String method = request.method().toLowerCase().trim();
        HttpUrl url = request.url();
        RequestBody requestBody = request.body();
        String bodyString = null;


        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Copies the body into a local buffer so it can be decoded for the log without
            // touching the request.
            requestBody.writeTo(requestBuffer);
            Charset charset = UTF8;
            try {
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Returns UTF-8 when the content type names no charset. An unsupported charset
                    // throws, and the catch leaves the body null so the call still goes on.
                    charset = contentType.charset(UTF8);
                }
                if (charset != null) {
                    bodyString = requestBuffer.readString(charset);
                }
            } catch (Exception e) {
                bodyString = null;
            }
        }
        LogUtils.e(TAG, String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s",
                method, url, request.headers(), bodyString));
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        String responseString = null;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Asks for the whole response body, so it is held fully in memory before logging,
            // however large.
            source.request(Long.MAX_VALUE);
            Buffer responseBuffer = source.buffer();
            Charset responseCharset = UTF8;
            MediaType responseType = responseBody.contentType();
            if (responseType != null) {
                // An unsupported charset is caught and responseCharset keeps UTF-8.
                try {
                    responseCharset = responseType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            if (responseCharset != null) {
                // Read from a copy so the body stays available downstream
                responseString = responseBuffer.clone().readString(responseCharset);
            }
        }

        // response.request() is the request that produced this response.
        LogUtils.e(TAG, String.format("收到响应\n%s %s\n请求url：%s\n请求Header：%s\n请求body：%s\n响应body：%s", response.code(),
                response.message(), response.request().url(),
                null, bodyString,
                responseString));
        // Only the clone was read, so the caller can still read the whole body.
        return response;
    }

}
