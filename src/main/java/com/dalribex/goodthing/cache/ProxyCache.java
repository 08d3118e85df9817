/*
 * Keeps a process-wide registry of list positions and video addresses and decides which ones count
 * as ahead of the current page. preload records addresses as pages bind. stopPreload and
 * startPreload switch the scrolling flag, and startPreload also sets the current position and
 * direction. isAhead admits at most PRELOAD_COUNT positions beyond the current one. release
 * empties the registry and drops the instance.
 */
package com.dalribex.goodthing.cache;

import android.content.Context;
import android.util.SparseArray;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Video preloading for the play pager. Each bound page registers its video here; while the pager
 * is idle the next PRELOAD_COUNT videos in the scroll direction are cached through the shared
 * proxy, and while it scrolls nothing new starts. Play URLs go through the same proxy, so a
 * preloaded video plays from the cache.
 */
public class ProxyCache {
    /** 滑动方向上预加载的视频个数 */
    private static final int PRELOAD_COUNT = 2;

    private static ProxyCache instance;

    private final HttpProxyCacheServer proxy;
    /** 列表位置 -> 视频地址 */
    private final SparseArray<String> urls = new SparseArray<>();
    private int currentPosition;
    private boolean reverseScroll;
    private boolean scrolling;

    private ProxyCache(Context context) {
        // Takes the application context, so a screen's context is never passed to the shared proxy
        // holder.
        proxy = CacheProxyHolder.getProxy(context.getApplicationContext());
    }

    public static ProxyCache getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCache(context);
        }
        return instance;
    }

    /**
     * 登记列表位置上的视频；不在滑动中且位于当前页前方时立即预加载
     */
    public void preload(String url, int position) {
        if (url == null || url.isEmpty()) {
            return;
        }
        urls.put(position, url);
        // While scrolling, only the registration happens; startPreload later goes over every
        // registered address.
        if (!scrolling && isAhead(position)) {
            proxy.getProxyUrl(url);
        }
    }

    /**
     * 列表停止滑动：按滑动方向预加载当前页前方的视频
     */
    public void startPreload(int position, boolean reverse) {
        // Worked case: at position 4 going forward, 5 and 6 are ahead; in reverse, 3 and 2 are
        // ahead.
        scrolling = false;
        currentPosition = position;
        reverseScroll = reverse;
        for (int i = 0; i < urls.size(); i++) {
            if (isAhead(urls.keyAt(i))) {
                proxy.getProxyUrl(urls.valueAt(i));
            }
        }
    }

    /**
     * 列表开始滑动：不再开始新的预加载，已开始的继续
     */
    public void stopPreload(int position, boolean reverse) {
        scrolling = true;
    }

    /**
     * 播放地址：已缓存的视频返回本地地址
     */
    public String getProxyUrl(String url) {
        return proxy.getProxyUrl(url);
    }

    /**
     * 页面关闭时释放登记的视频；缓存代理为进程共用，保留
     */
    public void release() {
        urls.clear();
        // The next getInstance builds a fresh instance with position 0 and no registered
        // addresses.
        instance = null;
    }

    private boolean isAhead(int position) {
        int distance = reverseScroll ? currentPosition - position : position - currentPosition;
        return distance > 0 && distance <= PRELOAD_COUNT;
    }
}
