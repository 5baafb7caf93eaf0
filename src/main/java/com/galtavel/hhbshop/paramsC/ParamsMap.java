package com.galtavel.hhbshop.paramsC;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameter maps for BaseViewPresenter's getApi(), in the order given.
 */
public class ParamsMap {

    public static Map<String, String> setMap(String key, String value) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * keys[i] maps to values[i]; both arrays must have the same length.
     */
    public static Map<String, String> setMapList(String[] keys, String[] values) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }
}
