// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), which no registry serves: a request as the
// builders describe it, turned into an okhttp3.Request when the call is made.
package com.zhy.http.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class OkHttpRequest {
    protected final String url;
    protected final Object tag;
    protected final Map<String, String> headers;
    protected final int id = 0;

    protected OkHttpRequest(String url, Object tag, Map<String, String> headers) {
        this.url = url;
        this.tag = tag;
        this.headers = new LinkedHashMap<>(headers);
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    public int getId() {
        return id;
    }

    /** The URL parsed; an empty or malformed one is refused here, before anything is sent. */
    protected HttpUrl parseUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url.trim());
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: \"" + url + "\"");
        }
        return parsed;
    }

    protected Request.Builder newBuilder(HttpUrl httpUrl) {
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            hb.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).headers(hb.build());
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /** Throws IllegalArgumentException (or another RuntimeException) when it cannot be built. */
    public abstract Request generateRequest();
}
