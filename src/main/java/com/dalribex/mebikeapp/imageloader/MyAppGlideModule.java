/*
 * Configures Glide when it initialises, through the generated-module mechanism the @GlideModule
 * annotation enables. The memory cache and bitmap pool are each sized to one-eighth of the maximum
 * heap, and a 30 MB disk cache is placed in the external cache directory, falling back to internal
 * storage. Manifest module scanning is turned off.
 */
package com.dalribex.mebikeapp.imageloader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();//返回 Java 虚拟机试图使用的最大内存量
        // For example, a 256 MB maximum heap gives a 32 MB memory cache, and the bitmap pool gets
        // the same size.
        int memoryCacheSize = maxMemory / 8;//使用可用内存的1/8 用作缓存
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        File cacheDir = context.getExternalCacheDir();//获取外部缓存目录
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
            // With neither cache directory available, it returns before the disk cache and bitmap
            // pool are set, so those keep Glide's defaults while the memory cache set above still
            // applies.
            if (cacheDir == null) return;
        }
        int internalCacheSize = 1024 * 1024 * 30;//磁盘缓存大小 30MB
        // The second argument names a subfolder under cacheDir that holds the cache files.
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getPath(), "XiaoMi", internalCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False tells Glide not to look for modules declared in the manifest.
        return false;
    }
}
