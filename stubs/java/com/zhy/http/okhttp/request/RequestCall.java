// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), which no registry serves: one built
// request, with its own read/write time-outs, sent by execute(Callback).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public int getId() {
        return okHttpRequest.getId();
    }

    /** Builds the okhttp3 call on the shared client; throws when the request cannot be built. */
    public Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) {
                b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = b.build();
        }
        return client.newCall(okHttpRequest.generateRequest());
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
