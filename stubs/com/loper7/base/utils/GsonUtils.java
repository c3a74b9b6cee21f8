package com.loper7.base.utils;

import com.google.gson.Gson;

/**
 * Stand-in for the loper7 base library: JSON to object through Gson.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
