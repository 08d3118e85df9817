/*
 * Null-safe emptiness check for any collection, callable from Java as a static method.
 */
package com.velnono.base.util

object CollectionUtils {

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
