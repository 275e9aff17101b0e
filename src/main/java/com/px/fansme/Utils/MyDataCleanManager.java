/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize sums
 * getFolderSize over both folders, which recurses into subfolders, and hands the byte count to
 * getFormatSize. clearAllCache runs deleteDir on both folders, which removes their contents
 * depth-first but keeps the two folders themselves.
 */
package com.px.fansme.Utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class MyDataCleanManager {

    /**
     * Total size of both caches as text, e.g. "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir returns null when external storage is unavailable, and getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /** Empties dir, keeping the folder itself. */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f);
            }
            // This runs after the recursive call because File.delete fails on a folder that is not
            // empty; failed deletes are not reported.
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Example: 5,000,000 bytes is 4882.81 KB, and one division gives 4.768 MB, printed as
        // "4.77MB"; anything past TB stays in TB.
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
