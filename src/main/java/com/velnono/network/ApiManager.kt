/*
 * Gives one shared network client: getInstance and the instance property return the same
 * ApiManager held by Holder. setConfig must run before createService, because the inherited
 * retrofit getter builds from the configured base URL.
 */
package com.velnono.network

import com.velnono.network.client.BaseApiClient

class ApiManager private constructor() : BaseApiClient() {

    private object Holder {
        private val manager = ApiManager()

        val instance: ApiManager
            get() = manager
    }

    fun <T : Any> createService(service: Class<T>): T {
        return retrofit.create(service)
    }

    fun setConfig(config: HttpConfig?) {
        applyConfig(config)
    }

    companion object {
        /**
         * Holder is first touched on first access, and its private val ensures the ApiManager is
         * constructed only once.
         */
        private val lazyInstance: Lazy<ApiManager> = lazy {
            Holder.instance
        }

        @JvmStatic
        fun getInstance(): ApiManager = lazyInstance.value

        /**
         * Same instance as getInstance(), for callers that read it as a property.
         */
        val instance: ApiManager
            @JvmName("instance") get() = getInstance()
    }
}
