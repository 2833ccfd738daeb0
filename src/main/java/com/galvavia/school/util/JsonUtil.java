package com.galvavia.school.util;

import com.galvavia.school.data.ResponseBody;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Json与Bean转换
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 空字符串返回null
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        if (MyTextUtils.isBlank(json)) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /**
     * 取响应的result，没有时返回null
     */
    public static <T> T toBean(ResponseBody<?> responseBody, Class<T> clazz) {
        if (responseBody == null || responseBody.getResult() == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(responseBody.getResult()), clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        T[] array = GSON.fromJson(json, clazz);
        return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
    }
}
