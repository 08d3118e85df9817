package com.dalribex.mebikeapp.http;

import android.text.TextUtils;

import com.dalribex.mebikeapp.common.AppState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token to every request header; logged-out requests go unchanged.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (TextUtils.isEmpty(AppState.loginStatus)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", AppState.loginStatus).build());
    }
}
