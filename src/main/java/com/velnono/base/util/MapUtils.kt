/*
 * Joins entries as key=value pairs separated by &, in the map's iteration order; an empty map
 * gives an empty string.
 */
package com.velnono.base.util

object MapUtils {

    /**
     * 按 map 的顺序拼成 key1=value1&key2=value2，不做 URL 编码
     */
    @JvmStatic
    fun toQueryString(params: Map<String, String>): String =
        params.entries.joinToString("&") { "${it.key}=${it.value}" }
}
