/*
 * Clears and measures cached app data. clearAllCache empties several locations through
 * CacheCleaner and wipes the saved park search history. getTotalCacheSize sums the internal cache,
 * the mounted external cache, a crash folder, the picture cache and the files directory, then
 * formats the total.
 */
package com.dalribex.mebikeapp.util.n;

import android.content.Context;
import android.os.Environment;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.feature.area.searchparks.SearchHistoryStore;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存工具类.
 */
public class CacheUtils {
    //删除应用程序缓存
    public static void clearAllCache() {
        CacheCleaner.cleanFiles();
        CacheCleaner.cleanInternalCache();
        CacheCleaner.cleanExternalCache();
        // The same crash-folder path is measured in getTotalCacheSize, so the two must change
        // together.
        CacheCleaner.cleanCustomCache(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash" + "/");
        new SearchHistoryStore(App.getInstance(), "listdata").clearParks();
    }

    //统计缓存大小：cache、外部cache、crash、picture、files
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFileSize(context.getCacheDir());
        // Only the external cache depends on storage being mounted; the crash folder is measured
        // regardless.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        String formatSize = formatSize(cacheSize + getFileSize(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash" + "/"))
                +getFileSize(new File(App.getInstance().getCacheDir() + "/picture"))
                + getFileSize(App.getInstance().getFilesDir()));
        return formatSize;
    }

    //递归获取文件大小
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            // A plain file or a missing path makes listFiles return null, so it counts as 0, not
            // its length.
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();//捕捉上述可能出现的空指针异常
        }
        return size;
    }

    //格式化文件大小
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        } else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The unit index is floor(log base 1024 of size): 1536 bytes gives index 1 and
            // 1536/1024 = 1.5, shown as "1.5 KB"; 500 bytes gives "500 B".
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
    }
}
