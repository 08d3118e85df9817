package com.dalribex.goodthing.cache;

import android.content.Context;

import e.i.a.f_2;

/**
 * Holds one lazily created proxy for the whole process; the check-then-set in getProxy is not
 * synchronized, so racing first calls can each build one.
 */
public class CacheProxyHolder {
    private static f_2 server;

    public static f_2 getProxy(Context context) {
        // Only the first call's context is used; later calls return the cached instance whatever
        // context they pass.
        f_2 httpProxyCacheServer = server;
        if (httpProxyCacheServer != null) {
            return httpProxyCacheServer;
        }
        f_2 proxy = createProxy(context);
        server = proxy;
        return proxy;
    }

    private static f_2 createProxy(Context context) {
        f_2.b builder = new f_2.b(context);
        // 512 MB cache
        builder.a(512L * 1024 * 1024);
        return builder.a();
    }
}
