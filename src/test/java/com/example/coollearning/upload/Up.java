package com.example.coollearning.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the upload and recording tests. */
final class Up {
    private Up() {
    }

    /** Starts the activity as ARouter would, with these extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) v);
            else if (v instanceof String) i.putExtra((String) extras[k], (String) v);
            else i.putExtra((String) extras[k], (Serializable) v);
        }
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** A small real file in the app's files folder: a PNG picture, or the given text. */
    static String file(String name, String text) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (text == null) {
                Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                b.eraseColor(Color.GREEN);
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(text.getBytes("UTF-8"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f.getAbsolutePath();
    }

    /** GET on the stand-in as the signed-in user; the whole JSON answer. */
    static JsonObject get(String path) {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        String base = System.getProperty("coollearning.server");
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(base + path)
                    .header("X-Access-Token", token).build()).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** POST of a form on the stand-in as the signed-in user; the whole JSON answer. */
    static JsonObject post(String path, String... form) {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("coollearning.server") + path)
                    .header("X-Access-Token", token).post(formOf(form)).build())
                    .execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most 10 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static FormBody formOf(String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int k = 0; k < pairs.length; k += 2) {
            form.add(pairs[k], pairs[k + 1]);
        }
        return form.build();
    }

    /**
     * The routes these screens have in ARouter$$Group$$main, added as ARouter allows at run time,
     * so start(...) resolves before that table is in the build (adding them again is harmless).
     */
    static void routes(final Class<?>... screens) {
        ARouter.getInstance().addRouteGroup(new IRouteGroup() {
            @Override
            public void loadInto(Map<String, RouteMeta> atlas) {
                for (Class<?> c : screens) {
                    String path = "/main/" + c.getSimpleName();
                    atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, c, path.toLowerCase(), "main", null, -1, Integer.MIN_VALUE));
                }
            }
        });
    }
}
