package com.galtavel.hhbshop.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal and external cache folders and the OkGo
 * cache database.
 */
public class DataCleanManager {

    private static final String CACHE_DB = "okgo_cache.db";

    /**
     * Total size of the cache folders and database dbName, e.g. "0.0Byte", "512.0Byte", "1.50KB",
     * "2.25MB".
     */
    public static String getAppCacheSize(Context context, String dbName) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir())
                + context.getDatabasePath(dbName).length();
        return formatSize(size);
    }

    /**
     * Empties both cache folders and deletes the OkGo cache database.
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        context.deleteDatabase(CACHE_DB);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Under 1 KB as bytes with one decimal ("0.0Byte"), else KB/MB/GB/TB with two decimals.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return (double) bytes + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024d;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
