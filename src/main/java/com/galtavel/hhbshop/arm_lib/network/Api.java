package com.galtavel.hhbshop.arm_lib.network;

import android.content.Context;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.arm_lib.utils.ToastUtils;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Requests of a presenter (BaseViewPresenter.getApi()) that unwrap the server envelope
 * {status, msg, data}. The boolean argument of get/post (true for most calls, false for the user
 * info refreshes) is accepted but unused: no caller's view shows anything for it, and the context
 * given is often the application context, which can't host a loading dialog.
 */
public class Api {

    private static final Gson GSON = new Gson();

    /** Set once the presenter is detached; replies are then dropped. */
    private final AtomicBoolean detached;

    public Api(AtomicBoolean detached) {
        this.detached = detached;
    }

    public Call get(Context ctx, String url, boolean showLoading, Map<String, String> params, Class<?> beanClass) {
        return new Call(ctx, OkGo.<String>get(url), params, beanClass);
    }

    public Call post(Context ctx, String url, boolean showLoading, Map<String, String> params, Class<?> beanClass) {
        return new Call(ctx, OkGo.<String>post(url), params, beanClass);
    }

    /**
     * A request that is sent when an Observer subscribes.
     */
    public class Call {
        private final Context ctx;
        private final Request<String, ?> request;
        private final Class<?> beanClass;

        Call(Context ctx, Request<String, ?> request, Map<String, String> params, Class<?> beanClass) {
            this.ctx = ctx;
            this.request = request;
            this.beanClass = beanClass;
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    request.params(e.getKey(), e.getValue());
                }
            }
        }

        /**
         * Status "200": onNext gets data as beanClass, or as a List of beanClass when data is a
         * JSON array. Any other status: onCodeError(ctx, status, msg).
         * A transport failure (no reply, HTTP error) or a reply that is not the envelope only shows
         * a toast and reaches no Observer method: callers treat onCodeError as the server's answer
         * (MineFragment logs the user out on it, ShopMakeUpsFragment dereferences the null it then
         * gets), so a lost connection must not look like one.
         */
        @SuppressWarnings("unchecked")
        public <T> void subscribe(final Observer<T> observer) {
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (detached.get()) {
                        return;
                    }
                    String status;
                    String msg;
                    Object data = null;
                    try {
                        JsonObject root = JsonParser.parseString(response.body()).getAsJsonObject();
                        status = text(root.get("status"));
                        msg = text(root.get("msg"));
                        if ("200".equals(status)) {
                            JsonElement json = root.get("data");
                            data = json != null && json.isJsonArray()
                                    ? GSON.fromJson(json, TypeToken.getParameterized(List.class, beanClass).getType())
                                    : GSON.fromJson(json, beanClass);
                        }
                    } catch (RuntimeException e) {
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_message));
                        return;
                    }
                    if ("200".equals(status)) {
                        observer.onNext((T) data);
                    } else {
                        observer.onCodeError(ctx, status, msg);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (!detached.get()) {
                        ToastUtils.showText(Utils.getContext(), Utils.getContext().getString(R.string.error_network));
                    }
                }
            });
        }
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
