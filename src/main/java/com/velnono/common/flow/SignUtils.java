/*
 * Builds a request signature from a parameter map, a URL and a secret. filterAndSortParams drops
 * the "sign" entry and File values, sorts the remaining keys case-insensitively and turns the
 * values into strings. buildSign then joins the URL, the query string made from those pairs and
 * the secret into one string and passes it to EncryptUtils.encrypt.
 */
package com.velnono.common.flow;

import com.velnono.base.util.EncryptUtils;
import com.velnono.base.util.MapUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignUtils {

    public static String buildSign(Map<String, ?> params, String url, String secret) {

        Map<String, String> newParams = filterAndSortParams(params); // 过滤且排序
        newParams.remove("sign");
        String query = MapUtils.toQueryString(newParams);
        String content;
        String sign = null;
        try {
            // The signed string is url, "?", the sorted query, "?", then the secret. Any exception
            // while building or encrypting it is printed and leaves sign null, which is then
            // returned.
            content = url + "?" + query + "?" + secret;
            sign = EncryptUtils.encrypt(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    public static Map<String, String> filterAndSortParams(Map<String, ?> dataMap) {

        int size = dataMap.size();
        // Keys are copied into an array so they can be sorted apart from the map's own iteration
        // order.
        String[] keys = new String[size];

        int idx = 0;
        for (Iterator<String> i = dataMap.keySet().iterator(); i.hasNext(); ) {
            String key = i.next().toString();
            keys[idx++] = key;
        }
        // Example: keys "b", "C", "a" sort to "a", "b", "C", whereas plain natural order would
        // give "C", "a", "b".
        Arrays.sort(keys, String.CASE_INSENSITIVE_ORDER);
        Map<String, String> finalParams = new LinkedHashMap<String, String>();
        // Only the exact-case key "sign" and File values are skipped. The LinkedHashMap keeps the
        // sorted order for the query string.
        for (int i = 0; i < size; i++)
            if (!"sign".equals(keys[i]) && !(dataMap.get(keys[i]) instanceof File))
                try {
                    // A null value makes toString throw, and the Throwable catch then records the
                    // key with an empty string instead of dropping it.
                    finalParams.put(keys[i], dataMap.get(keys[i]).toString());
                } catch (Throwable e) {
                    e.printStackTrace();
                    finalParams.put(keys[i], "");
                }
        return finalParams;

    }
}
