package com.dalribex.mebikeapp.util;

/**
 * 字符串处理
 */
public class CommonUtils {

    /**
     * 去掉空格、制表符与换行；null 返回空串
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("\\s*|\t|\r|\n", "");
    }
}
