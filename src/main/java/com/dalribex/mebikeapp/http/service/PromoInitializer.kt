package com.dalribex.mebikeapp.http.service

import android.content.Context

object PromoInitializer {

    /**
     * Java callers reach this object as PromoInitializer.instance and PromoInitializer.Companion.
     */
    @JvmField val instance = this
    @JvmField val Companion = this

    /**
     * Has no effect; calling it is harmless.
     */
    fun init(context: Context) {
        // No-op
    }
}
