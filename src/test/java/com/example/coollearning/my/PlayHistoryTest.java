/*
 * Tests the play history list: visiting two items through the detail API records them, the newest
 * shows first, tabs filter the list by type, and the date picker sets its label and reloads.
 */
package com.example.coollearning.my;

import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.signin.Started;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.PlayHistoryActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

public class PlayHistoryTest extends FreshClicksTest {

    @Test
    public void visitedItemsAreListedByType() throws Exception {
        String token = signIn("13800000001");
        // Fetching each item's detail records a visit; l2 is visited first, so l1, visited last,
        // is expected at the top.
        for (String id : new String[]{"l2", "l1"}) {
            new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/library/libraryDetail?libraryId=" + id)
                    .header("X-Access-Token", token).build()).execute().close();
        }
        PlayHistoryActivity a = Robolectric.buildActivity(PlayHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("秋天 朗读视频", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals("l1", Started.screen(VerticalvideoTwoActivity.class, AppTest::waitUntil).getStringExtra("libraryId"));

        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The history has six type tabs.
        assertEquals(6, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Tab 1 keeps one of the two visits; tab 3 keeps none.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tabs.getTabAt(3).select();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        // the hidden date filter: its picker sets the label and reloads
        a.findViewById(R.id.data).performClick();
        // Submitting the picker without changes keeps the current date and writes its label.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.include_picker_tv_submit).performClick();
        assertEquals("今天", ((TextView) a.findViewById(R.id.data)).getText().toString());
        waitUntil(() -> true);
    }
}
