package com.example.coollearning.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Frames of local videos.
 */
public class Videoutils {

    /**
     * The first frame of the video at this path, or null when it cannot be read.
     */
    public static Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
