package com.example.coollearning.screen;

import android.os.Looper;

import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** The classroom screen's side of the link on the stand-in, for the signed-in user (test aid). */
final class Screen {
    private static int msg;

    private Screen() {
    }

    /** POST base + path (with its query) with the stored token; the whole JSON answer. */
    static JsonObject call(String path) {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        try {
            String body = new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("coollearning.server") + path).header("X-Access-Token", token)
                    .post(RequestBody.create(null, new byte[0])).build()).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the link holds now (receiveAction's data). */
    static JsonObject link() {
        return call("/api/link/receiveAction").getAsJsonObject("data");
    }

    /** The screen reports an action of its own, with a new message id. */
    static void send(String actionType, String id, String type, String page) throws Exception {
        String json = "{\"actionType\":\"" + actionType + "\",\"loginStatus\":\"1\",\"msgID\":\"screen" + (++msg)
                + "\",\"detail\":{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"page\":\"" + page + "\"}}";
        call("/api/link/sendAction?action=" + URLEncoder.encode(json, "UTF-8"));
    }

    /** Lets the remote control's 2-second poll come round. */
    static void nextPoll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
