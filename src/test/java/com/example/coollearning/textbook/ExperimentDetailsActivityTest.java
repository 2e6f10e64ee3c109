/*
 * Opens the experiment details screen for material l6 as a signed-in user and checks its three
 * actions. Play hides the button and loads the video, the count toggles collection, and add puts
 * the material into the user's temporary list. Each server-side effect is checked by asking the
 * server through Calls, not only through what the screen shows.
 */
package com.example.coollearning.textbook;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.coollearning.R;
import com.example.coollearning.ui.activity.ExperimentDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExperimentDetailsActivityTest extends ScreenTest {

    @Test
    public void playsAddsToTheBasketAndCollects() {
        signIn("13800000001");
        String url = server.baseUrl() + "/files/experiment.mp4";
        ExperimentDetailsActivity a = Robolectric.buildActivity(ExperimentDetailsActivity.class,
                new Intent(app(), ExperimentDetailsActivity.class).putExtra("name", "树叶标本实验")
                        .putExtra("url", url).putExtra("id", "l6").putExtra("number", "0")
                        .putExtra("aBoolean", false)).setup().get();
        // Playing hides the play button and gives the VideoView the url extra unchanged.
        a.findViewById(R.id.play).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.play).getVisibility());
        assertEquals(url, shadowOf((VideoView) a.findViewById(R.id.video)).getVideoURIString());

        // Idling first runs the task that the play tap posted, so the next click is taken.
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = a.findViewById(R.id.text4);
        // The first tap collects, taking the count from 0 to 1 and the server to "1Y". The second
        // tap undoes it, back to "0N".
        count.performClick();
        waitForToast("收藏成功");
        assertEquals("1", count.getText().toString());
        assertEquals("1Y", Calls.collected("l6"));
        count.performClick();
        waitForToast("收藏取消");
        assertEquals("0N", Calls.collected("l6"));

        TextView add = a.findViewById(R.id.add);
        add.performClick();
        // The label changes only after the server answers, so the test waits instead of asserting
        // at once.
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        assertTrue(Calls.get("/api/tempMaterial/getList").toString().contains("\"libraryId\":\"l6\""));
    }
}
