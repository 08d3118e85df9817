/*
 * Static helpers, each passing one directory to FileCleaner.clean: the app's files dir, its
 * internal cache, its external cache, or any path given. Each call stands alone, and no call needs
 * another one first.
 */
package com.dalribex.mebikeapp.util.n;

import android.os.Environment;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.util.FileCleaner;

import java.io.File;

/**
 * 清除应用的各类缓存文件
 */
public class CacheCleaner {

    /**
     * 清除 /data/data/包名/files 下的内容
     */
    public static void cleanFiles() {
        FileCleaner.clean(App.getInstance().getFilesDir());
    }

    /**
     * 清除 /data/data/包名/cache 下的内容
     */
    public static void cleanInternalCache() {
        FileCleaner.clean(App.getInstance().getCacheDir());
    }

    /**
     * 清除外部存储上的应用缓存，仅在外部存储已挂载时
     */
    public static void cleanExternalCache() {
        // Skipped unless external storage is mounted, so the external cache is only touched when
        // it can be reached.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileCleaner.clean(App.getInstance().getExternalCacheDir());
        }
    }

    /**
     * 清除指定目录下的内容
     */
    public static void cleanCustomCache(String filePath) {
        FileCleaner.clean(new File(filePath));
    }
}
