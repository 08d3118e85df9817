/*
 * Hashes the text's UTF-8 bytes with MD5 and writes each byte as two lowercase hex digits, giving
 * 32 characters.
 */
package com.velnono.base.util

import java.security.MessageDigest

object Md5 {

    /**
     * 32 位小写十六进制 MD5
     */
    @JvmStatic
    fun MD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %02x keeps the leading zero, so byte 0x0a prints as 0a.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
