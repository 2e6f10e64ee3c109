package com.example.coollearning.utils;

import android.view.View;

import com.example.coollearning.R;

import java.io.File;

/**
 * Small file helpers: deleting a local file, the type of a file from its name, and a guard
 * against repeated taps.
 */
public class FileUtils {

    /** Taps on the same view closer together than this are dropped. */
    private static final long FAST_CLICK_MS = 1000;

    /**
     * Deletes a file, or a folder with its content. A null or missing path does nothing.
     */
    public static boolean delete(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * The lower-case extension of a path without its dot ("ppt", "pdf", "mp4"), or "" when the
     * name has none.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /**
     * True when this view was tapped less than a second ago; the time of the tap is kept on the
     * view.
     */
    public static boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        Object last = view.getTag(R.id.fast_click_time);
        view.setTag(R.id.fast_click_time, now);
        return last instanceof Long && now - (Long) last < FAST_CLICK_MS;
    }
}
