/*
 * Builds Retrofit instances over one shared OkHttp client and caches them by base URL. It also
 * wraps RxJava streams with threading and error conversion. applyConfig must run first, since it
 * stores the config whose base URL selects the Retrofit and whose logging flag shapes the client.
 * The OkHttp client is built only on the first retrofit access, so a config applied later cannot
 * change whether bodies are logged.
 */
package com.velnono.network.client

import com.velnono.network.HttpConfig
import com.velnono.network.error.HttpErrorHandler
import com.velnono.network.error.IdentityMapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiClient {

    private var okHttpClient: OkHttpClient? = null

    /**
     * Keyed by base URL, so applying a config with a URL already used returns the earlier Retrofit
     * instead of building another.
     */
    private val retrofits: HashMap<String, Retrofit> = HashMap()

    private var config: HttpConfig? = null

    private var baseUrl: String? = null

    private fun buildOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            val httpClientBuilder = OkHttpClient.Builder()
            if (config?.isLogEnabled() == true) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                httpClientBuilder.addInterceptor(loggingInterceptor)
            }
            okHttpClient = httpClientBuilder.build()
        }
        return okHttpClient!!
    }

    internal fun applyConfig(config: HttpConfig?) {
        this.config = config
        // The argument must be non-null. A null config throws here, after this.config has already
        // been set to null.
        baseUrl = config!!.getBaseUrl()
    }


    protected val retrofit: Retrofit
        get() {
            // The getter assumes applyConfig has supplied a non-null base URL. A Retrofit built
            // for that URL is reused as is.
            if (retrofits.containsKey(baseUrl)) {
                return retrofits[baseUrl]!!
            }
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(buildOkHttpClient())
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            val retrofit = builder.build()
            retrofits[baseUrl!!] = retrofit
            return retrofit
        }

    fun <T : Any?> bindObserver(observer: Observer<T>): ObservableTransformer<T, T> {
        return ErrorHandlingTransformer<T>(observer)
    }

    private class ErrorHandlingTransformer<T>(private val observer: Observer<T>) :
        ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            // Requests run on the io scheduler and results arrive on the Android main thread. Any
            // error is replaced by the exception that HttpErrorHandler converts.
            val observable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(IdentityMapper())
                .onErrorResumeNext(HttpErrorHandler<T>())
            // The given observer is subscribed inside apply, so the request starts as soon as
            // compose runs. Subscribing to the returned observable again starts another
            // subscription to a cold upstream such as a Retrofit call.
            observable.subscribe(observer)
            return observable
        }
    }
}
