/*
 * Both fields start null and stay null when the reply omits them.
 */
package com.belmera.runningman.bean

/**
 * Reply of "/operate/get/city/ad/code": the city's ad code (name) and its title (code).
 */
class ItemInfo {
    var code: String? = null
    var name: String? = null
}
