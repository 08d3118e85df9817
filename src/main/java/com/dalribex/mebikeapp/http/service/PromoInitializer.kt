/*
 * Offers an init entry point taking a Context whose body performs no work.
 */
package com.dalribex.mebikeapp.http.service

import android.content.Context

object PromoInitializer {

    fun init(context: Context) {
        // No-op
    }
}
