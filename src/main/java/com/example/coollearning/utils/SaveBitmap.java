package com.example.coollearning.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures made by the app (a video's cover, a shared QR card) as JPEG files.
 */
public class SaveBitmap {

    /**
     * Saves the picture among the user's pictures and lets the gallery know of it; returns its
     * path, or null when it could not be saved.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = save(new File(dir, "coollearning"), bitmap);
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
        }
        return path;
    }

    /**
     * Saves the picture in the app's own picture folder (e.g. a cover to upload); returns its path,
     * or null when it could not be saved.
     */
    public static String saveImageToGallery1(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return save(dir != null ? dir : context.getFilesDir(), bitmap);
    }

    private static String save(File dir, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
