// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), which no registry serves: a GET whose
// params are appended to the URL's query.
package com.zhy.http.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends OkHttpRequest {
    private final Map<String, String> params;

    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, headers);
        this.params = new LinkedHashMap<>(params);
    }

    @Override
    public Request generateRequest() {
        HttpUrl.Builder ub = parseUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            ub.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return newBuilder(ub.build()).get().build();
    }
}
