// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), which no registry serves: a PUT or DELETE
// with the caller's body; a PUT without one sends an empty form.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequest extends OkHttpRequest {
    private final String method;
    private final RequestBody requestBody;

    public OtherRequest(String method, String url, Object tag, Map<String, String> headers,
                        RequestBody requestBody) {
        super(url, tag, headers);
        this.method = method;
        this.requestBody = requestBody;
    }

    @Override
    public Request generateRequest() {
        Request.Builder builder = newBuilder(parseUrl());
        if ("DELETE".equals(method)) {
            if (requestBody == null) {
                builder.delete();
            } else {
                builder.delete(requestBody);
            }
        } else {
            builder.method(method, requestBody != null ? requestBody : new FormBody.Builder().build());
        }
        return builder.build();
    }
}
