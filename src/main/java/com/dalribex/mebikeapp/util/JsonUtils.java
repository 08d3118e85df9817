/*
 * Fastjson wrappers that convert between JSON strings and objects, returning null instead of
 * throwing.
 */
package com.dalribex.mebikeapp.util;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    //---------Fastjson--------------

    /**
     * json字符串转成实体类对象
     */
    public static <T> T fromJson(String string, Class<T> clazz) {
        try {
            if (!TextUtils.isEmpty(string)) {
                // The input is trimmed first. Null or empty input yields null, and so do parse
                // errors, after being logged.
                return JSON.parseObject(string.trim(), clazz);
            }
        } catch (Exception e) {
            Log.e("数据转换出错", "exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * 将javaBean转成json字符串
     */
    public static <T> String toJson(T t) {
        if (t == null) {
            return null;
        }
        return JSON.toJSONString(t);
    }
}
