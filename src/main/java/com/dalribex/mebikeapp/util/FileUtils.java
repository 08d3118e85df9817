/*
 * Writes a byte array to a file and reports success as a boolean instead of throwing, creating the
 * file and any missing parent directories first. Both writeBytes overloads end up in the
 * three-argument version, which calls ensureFileExists (using ensureDirectory) before it opens a
 * buffered stream that ResourceUtils.closeQuietly releases.
 */
package com.dalribex.mebikeapp.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 *
 */

public final class FileUtils {
    static {
        System.getProperty("line.separator");
    }

    /**
     * 将字节写入文件
     *
     * @param file 目标文件
     * @param bytes 需要写入的字节
     * @return true：写入成功，false：写入失败
     */
    public static boolean writeBytes(File file, byte[] bytes) {
        return writeBytes(file, bytes, false);
    }

    /**
     * 确保文件存在，如果是目录返回false，如果不存在创建文件
     *
     * @param file The file.
     * @return {@code true}: 文件存在或创建成功<br>{@code false}: 文件不存在或创建失败
     */
    private static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        // A bare relative name has a null parent, and ensureDirectory rejects null, so the file is
        // not created.
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将字节写入文件
     *
     * @param file 目标文件
     * @param bytes 需要写入的字节
     * @param append 是否追加到文件末尾
     * @return true：写入成功，false：写入失败
     */
    public static boolean writeBytes(File file, byte[] bytes, boolean append) {
        if (bytes == null || !ensureFileExists(file)) {
            return false;
        }
        BufferedOutputStream bos = null;
        try {
            // With append false, an existing file is truncated; the finally block closes the
            // stream on both paths, which flushes the buffer.
            bos = new BufferedOutputStream(new FileOutputStream(file, append));
            bos.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ResourceUtils.closeQuietly(bos);
        }
        return false;
    }

    private static boolean ensureDirectory(File directory) {
        // An existing path passes only if it is a directory; otherwise mkdirs creates the whole
        // missing chain.
        return directory != null && (directory.exists() ? directory.isDirectory() : directory.mkdirs());
    }
}
