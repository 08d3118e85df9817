/*
 * Signs request content by returning its MD5 hex digest from Md5.
 */
package com.velnono.base.util

object EncryptUtils {

    /**
     * 请求签名：内容的 MD5
     */
    @JvmStatic
    fun encrypt(content: String): String = Md5.MD5(content)
}
