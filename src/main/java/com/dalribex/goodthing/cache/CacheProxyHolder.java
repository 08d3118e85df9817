/*
 * Lazily builds one HttpProxyCacheServer with a 512 MB disk limit and hands that same instance
 * back on later calls. getProxy calls createProxy only while the static field is still null.
 */
package com.dalribex.goodthing.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class CacheProxyHolder {
    private static HttpProxyCacheServer server;

    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer httpProxyCacheServer = server;
        if (httpProxyCacheServer != null) {
            return httpProxyCacheServer;
        }
        // Only the context passed on the first call is used to build the server; contexts passed
        // on later calls are ignored.
        HttpProxyCacheServer proxy = createProxy(context);
        server = proxy;
        return proxy;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        // 512 MB cache
        builder.maxCacheSize(512L * 1024 * 1024);
        return builder.build();
    }
}
