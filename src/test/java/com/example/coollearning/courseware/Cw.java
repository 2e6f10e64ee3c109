package com.example.coollearning.courseware;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Small helpers of the courseware tests. */
final class Cw {
    private Cw() {
    }

    /** Starts the activity as ARouter would, with these extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) v);
            else i.putExtra((String) extras[k], (String) v);
        }
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    /** The row view at this adapter position, after a layout pass. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view after the main looper has run, so ButterKnife's debounce lets the click through. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last shown dialog of this class. */
    static Dialog dialog(Class<? extends Dialog> c) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (c.isInstance(d)) {
                found = d;
            }
        }
        return found;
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

    /** A call on the stand-in as the signed-in user (GET, or POST of a JSON body); the whole answer. */
    static JsonObject call(String path, String json) {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        Request.Builder b = new Request.Builder().url(System.getProperty("coollearning.server") + path)
                .header("X-Access-Token", token);
        if (json != null) {
            b.post(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json));
        }
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(b.build()).execute().body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Empties the signed-in user's basket on the stand-in (tests of one class share the server). */
    static void clearBasket() {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        try {
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("coollearning.server")
                    + "/api/tempMaterial/deleteAll").header("X-Access-Token", token).delete().build()).execute().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String get(String path) {
        return call(path, null).toString();
    }
}
