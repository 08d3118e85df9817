package com.dalribex.mebikeapp.util;

import java.io.File;

/**
 * Deletes the files under a folder, the folder itself is kept.
 */
public class FileCleaner {

    public static void clean(File directory) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file);
            }
            file.delete();
        }
    }
}
