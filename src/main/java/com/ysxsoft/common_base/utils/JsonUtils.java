package com.ysxsoft.common_base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON reading (part of the maker's base library, written here from its callers): Gson, field by
 * field.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The object json describes, or null when json is not valid for it. */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
