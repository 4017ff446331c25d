/*
 * Measures and empties the app's internal and external cache folders by walking each tree
 * recursively. getTotalCacheSize sums file lengths under both roots and formats the total with
 * 1024-based units. clearAllCache deletes everything inside each root but keeps the root folders
 * themselves.
 */
package com.torvivo.ivideoplayer.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal cache and external cache).
 */
public class CacheDataManager {

    /**
     * 缓存大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable, and getFolderSize
        // counts that as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 清除缓存，全部删掉时返回 true
     */
    public static boolean clearAllCache(Context context) {
        // Both sides are evaluated into locals before combining, so a failure on the internal side
        // does not skip clearing the external one.
        boolean internal = deleteContents(context.getCacheDir());
        boolean external = deleteContents(context.getExternalCacheDir());
        return internal && external;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean result = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A subdirectory is emptied before its own delete, because File.delete fails on a
                // non-empty directory.
                if (child.isDirectory()) {
                    result &= deleteContents(child);
                }
                // &= keeps going after a failure, so every child is still tried, but one failure
                // makes the whole result false.
                result &= child.delete();
            }
        }
        return result;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and uses the first unit whose value is under 1024: 512 bytes
     * gives "512B", and 1,310,720 bytes is 1280 KB, then 1.25 MB, so "1.25MB". Locale.US keeps a
     * dot as the decimal point.
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
