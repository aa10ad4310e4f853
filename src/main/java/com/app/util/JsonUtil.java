package com.app.util;

import com.google.gson.Gson;

/**
 * JSON to bean mapping.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Throws a Gson exception when json does not match clazz.
     */
    public static <T> T toJavaModel(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
