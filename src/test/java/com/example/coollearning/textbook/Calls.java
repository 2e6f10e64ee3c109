package com.example.coollearning.textbook;

import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Reads the stand-in's state the way the app asks for it, as the signed-in user (for the checks). */
public final class Calls {
    private Calls() {
    }

    /** GET base + path (with its query) with the stored token; the whole JSON answer. */
    public static JsonObject get(String path) {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        try {
            String body = new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("coollearning.server") + path)
                    .header("X-Access-Token", token).build()).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The material's collect count and whether the user collected it, as "3Y" / "0N". */
    public static String collected(String libraryId) {
        JsonObject m = get("/api/library/libraryDetail?libraryId=" + libraryId).getAsJsonObject("result");
        return m.get("collectNum").getAsInt() + m.get("isCollect").getAsString();
    }
}
