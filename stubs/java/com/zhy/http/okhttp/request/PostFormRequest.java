// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), which no registry serves: a POST of the
// params as a form, or as a multipart form with the added files.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest {
    private final Map<String, String> params;
    private final List<PostFormBuilder.FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<PostFormBuilder.FileInput> files) {
        super(url, tag, headers);
        this.params = new LinkedHashMap<>(params);
        this.files = new ArrayList<>(files);
    }

    @Override
    public Request generateRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = fb.build();
        } else {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (PostFormBuilder.FileInput f : files) {
                String filename = f.filename != null ? f.filename : f.file.getName();
                MediaType type = MediaType.parse(guessMimeType(filename));
                mb.addFormDataPart(f.key, filename, RequestBody.create(type, f.file));
            }
            body = mb.build();
        }
        // Unlike okhttputils, which wraps this body so that the callback's inProgress hears upload
        // progress, the body is posted as built and no progress is reported.
        return newBuilder(parseUrl()).post(body).build();
    }

    private static String guessMimeType(String name) {
        FileNameMap map = URLConnection.getFileNameMap();
        String type = null;
        try {
            type = map.getContentTypeFor(name.replace("#", ""));
        } catch (RuntimeException ignored) {
            // an odd name is sent as plain bytes
        }
        return type == null ? "application/octet-stream" : type;
    }
}
