/*
 * Recursively deletes everything inside the app's cache directory, depth first, so each folder is
 * emptied before its own delete.
 */
package com.dravilia.utils;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    /**
     * Empties the app's cache folder.
     */
    public static void trimCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private static void deleteDir(File dir) {
        // A null directory or an unreadable listing ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                child.delete();
            }
        }
    }
}
