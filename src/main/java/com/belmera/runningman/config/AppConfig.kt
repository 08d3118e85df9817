/*
 * Holds process-wide mutable session values; instance is simply this same object.
 */
package com.belmera.runningman.config

object AppConfig {
    var token: String? = null
    var networkCode: Int = 0
    var userId: String? = null
    var phone: String? = null

    val instance: AppConfig
        get() = this
}
