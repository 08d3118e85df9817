/*
 * Computes a request signature. Parameters are sorted by key ignoring case, with sign and File
 * values dropped. They are then serialized to JSON and digested together with the path and the
 * private key.
 */
package com.dalribex.mebikeapp.util;

import com.alibaba.fastjson.JSON;
import com.dalribex.mebikeapp.api.UrlConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignatureUtils {
    public static String buildSign(Map map, String path, String privateKey) {
        String mapStr;
        Map sortedMap = sortParams(map);
        sortedMap.remove("sign");
        mapStr = JSON.toJSONString(sortedMap);
        try {
            String baseUrl = UrlConfig.INSTANCE.getBaseUrl();
            // The base URL is removed so that only the relative path is signed; a null path or a
            // digest failure returns null.
            path = path.replace(baseUrl, "");
            mapStr = DigestUtils.digest(path + "?" + mapStr + "?"+privateKey);
        } catch (Exception e) {
            e.printStackTrace();
            mapStr = null;
        }
        return mapStr;
    }

    public static Map sortParams(Map map) {
        int size = map.size();
        String[] keyArr = new String[size];

        Iterator iterator = map.keySet().iterator();
        Object key;
        int i = 0;
        while (iterator.hasNext()) {
            key = iterator.next();
            keyArr[i++] = key.toString();
        }

        // Example: {b=2, A=1, sign=x} sorts to A, b, sign; sign is skipped, so the JSON becomes
        // {"A":"1","b":"2"} in that order.
        Arrays.sort(keyArr, String.CASE_INSENSITIVE_ORDER);
        Map sortedMap = new LinkedHashMap();
        for (i = 0; i < size; i++) {
            if ("sign".equals(keyArr[i]) || map.get(keyArr[i]) instanceof File)
                continue;
            try {
                // Values are stored as strings; a null value throws here and is stored as ""
                // instead.
                sortedMap.put(keyArr[i], map.get(keyArr[i]).toString());
            } catch (Throwable e) {
                e.printStackTrace();
                sortedMap.put(keyArr[i], "");
            }
        }
        return sortedMap;
    }
}
