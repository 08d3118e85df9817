/*
 * Builds Retrofit service proxies for the community server. Every factory shares one OkHttpClient.
 * Its interceptor reads the saved token from SpUtils on each request, so a token saved after login
 * applies to the next call without rebuilding anything. Each factory builds its own Retrofit with
 * Gson parsing and RxJava2 Observable results.
 */
package com.valtevia.mylibrary.net;

import com.valtevia.mylibrary.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建社区服务端的 Retrofit 接口；每个请求带上社区登录后保存的 token
 */
public class ServiceFactory {

    /** 社区服务端地址，可由设置 mebike.community.url 指定 */
    private static final String BASE_URL = "https://community.bikeapp.example";

    /**
     * Static and shared by all factories, so they share one client with 30 second connect and read
     * limits.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Read on every request rather than cached, so saving a new token changes the
                // header of the very next call.
                String token = SpUtils.getString("token");
                if (token != null) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            })
            .build();

    private final Retrofit retrofit;

    /**
     * The base URL is read from the system property when the factory is built and falls back to
     * the constant. Changing the property later does not affect factories that already exist.
     */
    private ServiceFactory() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("mebike.community.url", BASE_URL))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns a new factory and Retrofit on each call; only the HTTP client is shared.
     */
    public static ServiceFactory getNewInstance() {
        return new ServiceFactory();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
