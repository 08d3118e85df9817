/*
 * Lazily builds one shared Retrofit service for form posts: an OkHttp client with an
 * AuthInterceptor and 30-second connect, read and write timeouts, then a Retrofit instance with
 * scalar conversion and RxJava2 call adaptation, then the FormPostApi proxy. The single ApiClient
 * is created on the first getInstance call through a holder class. Its constructor already creates
 * the service, so getService normally returns the cached proxy.
 */
package com.dalribex.mebikeapp.http;

import com.dalribex.mebikeapp.api.UrlConfig;
import com.dalribex.mebikeapp.service.FormPostApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    private static FormPostApi apiService;

    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Not locked itself; its only caller here runs it inside the synchronized block of
     * buildRetrofit.
     */
    private OkHttpClient buildHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            AuthInterceptor authInterceptor = new AuthInterceptor();
            builder.addInterceptor(authInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);//写入超时
            httpClient = builder.build();
        }
        return httpClient;
    }

    private Retrofit buildRetrofit() {
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    // The base URL is read once, when Retrofit is first built, so later changes to
                    // it do not reach the cached instance.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(UrlConfig.INSTANCE.getBaseUrl())
                            .client(buildHttpClient())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    public FormPostApi getService() {

        if (apiService == null) {
            apiService = buildRetrofit().create(FormPostApi.class);
        }

        return apiService;
    }

    private ApiClient() {
        apiService = buildRetrofit().create(FormPostApi.class);
    }
}
