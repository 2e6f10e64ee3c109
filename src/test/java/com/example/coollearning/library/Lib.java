package com.example.coollearning.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.utils.SPUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Small helpers of the library tests. */
final class Lib {
    private Lib() {
    }

    /** Starts the activity as ARouter would, with these String extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) v);
            else if (v instanceof Long) i.putExtra((String) extras[k], (long) (Long) v);
            else i.putExtra((String) extras[k], (String) v);
        }
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    /** Clicks the view and lets the main looper run (ButterKnife's clicks wait for the next frame). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title of the first material a ListManager list holds ("" before any). */
    static String first(RecyclerView list) {
        List<?> rows = list.getAdapter() == null ? null : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return rows == null || rows.isEmpty() ? "" : ((HomeSearchBean.DataBean.RecordsBean) rows.get(0)).getTitle();
    }

    /** The URL the activity's player was prepared with (its field "player"). */
    static String playing(Object activity) {
        SimpleExoPlayer p = (SimpleExoPlayer) field(activity, "player");
        return p.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** GET on the stand-in as the signed-in user; the whole JSON answer. */
    static JsonObject get(String path) {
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

    static String basket() {
        return get("/api/tempMaterial/getList").toString();
    }

    static String base() {
        return System.getProperty("coollearning.server");
    }
}
