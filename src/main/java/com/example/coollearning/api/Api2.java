/*
 * Lazily builds a single Retrofit on the first getInstance call and returns that same instance
 * afterwards.
 */
package com.example.coollearning.api;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例：与 OkHttpUtils 共用同一个 OkHttpClient，Gson 解析，回调在主线程。
 */
public class Api2 {

    public static final String BASE_URL = "https://interface.app.example/";

    /**
     * Built on demand; getInstance is synchronized, so concurrent first calls still build only one
     * instance.
     */
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            // Retrofit runs callbacks through this executor, which posts them to the main looper
            // so they can touch views.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(OkHttpUtils.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
