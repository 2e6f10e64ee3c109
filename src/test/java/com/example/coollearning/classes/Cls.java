package com.example.coollearning.classes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Small helpers of the class tests. */
final class Cls {
    private Cls() {
    }

    /** Starts the activity as ARouter would, with these String extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    /** The list's row at this position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** GET on the stand-in as the signed-in user; the JSON answer as text. */
    static String get(String path) {
        String token = SPUtils.get(RuntimeEnvironment.getApplication(), "Token", "").toString();
        try {
            return new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("coollearning.server") + path)
                    .header("X-Access-Token", token).build()).execute().body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
