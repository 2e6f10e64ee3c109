package com.example.coollearning.utils;

/**
 * Tells a video address from other files by its extension.
 */
public class FileUtil {

    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "avi", "mkv", "mov", "flv", "wmv", "rmvb", "m4v", "webm", "ts"};

    /**
     * True when the address (a path or a URL, query left out) ends in a video extension.
     */
    public static boolean isVideoFileType(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String type = FileUtils.getFileType(path);
        for (String video : VIDEO_TYPES) {
            if (video.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
