package com.galtavel.hhbshop.utils;

import com.google.gson.Gson;

/**
 * JSON to bean and back with one shared Gson.
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    /**
     * Throws Gson's JsonSyntaxException when json does not fit the class; null json gives null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJSON(Object object) {
        return GSON.toJson(object);
    }
}
