/*
 * Fetches a URL through the shared OkHttp client of OkHttpUtils and streams the body into a file
 * named after the URL's last path segment, under the given folder of external storage. A URL the
 * request builder rejects fails at once on the calling thread; otherwise the call is queued and
 * the callback reports the result.
 */
package com.example.coollearning.utils;

import android.os.Environment;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder of the device's storage, reporting progress, success or
 * failure (on the network thread).
 */
public class DownloadUtil {

    /**
     * Created on the first get() and reused afterwards.
     */
    private static DownloadUtil instance;

    public static DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Saves the file at url as <storage>/<saveDir>/<its name>.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder throws an unchecked exception for a malformed URL; that exception
            // becomes onDownloadFailed instead of escaping.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed();
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // The file name is the text after the last slash, with any query removed:
                // .../docs/a.pdf?t=1 gives a.pdf.
                String name = url.substring(url.lastIndexOf('/') + 1);
                int query = name.indexOf('?');
                File file = new File(dir, query >= 0 ? name.substring(0, query) : name);
                // The response and its body stream are both closed however the block ends.
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    // An HTTP error code, or a folder that cannot be created, is thrown as an
                    // IOException so it takes the same failure path.
                    if (!r.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
                        throw new IOException("download failed: " + r.code());
                    }
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Content length is -1 when the server does not send it, and progress
                            // is then skipped; otherwise 2048 of 8192 bytes reports 25.
                            if (total > 0) {
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // Removes the target file so a half-written copy does not remain.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
