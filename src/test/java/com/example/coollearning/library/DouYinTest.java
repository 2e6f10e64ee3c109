/*
 * Checks the vertical swipe feed. Opened at page 1, position 0, it should play the first
 * material's video, count a collect and add the item to the basket. The second test adds nine more
 * videos, so the feed has to request a second page while it is being swiped. The int extras go
 * through Lib.open, which keeps them as ints.
 */
package com.example.coollearning.library;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.DouYinActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DouYinTest extends AppTest {

    @Test
    public void swipeFeedPlaysTheChosenVideoCollectsAndAddsIt() {
        signIn("13800000001");
        DouYinActivity a = Lib.open(DouYinActivity.class, "page", 1, "pos", 0);
        // The player field is set asynchronously, so the test waits for it before reading its
        // media item.
        waitUntil(() -> Lib.field(a, "player") != null);
        assertEquals(Lib.base() + "/files/autumn.mp4", Lib.playing(a));
        TextView collect = a.findViewById(R.id.text4);
        int count = Integer.parseInt(collect.getText().toString());
        Lib.click(collect);
        waitForToast("收藏成功");
        // The count is read before the click, so the test does not depend on how many collects
        // existed earlier.
        assertEquals("" + (count + 1), collect.getText().toString());
        TextView add = a.findViewById(R.id.text3);
        Lib.click(add);
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        // The basket is checked on the server by searching its JSON text for the material id.
        assertTrue(Lib.basket().contains("\"libraryId\":\"l1\""));
    }

    @Test
    public void theFeedGoesOnPastItsFirstPage() {
        signIn("13800000001");
        for (int i = 1; i <= 9; i++) {
            String id = Lib.get("/api/library/addLibrary?courseId=x1&originUrl=" + Lib.base() + "/files/v" + i + ".mp4")
                    .getAsJsonObject("result").get("id").getAsString();
            Lib.get("/api/library/librarySubmit?id=" + id);
        }
        DouYinActivity a = Lib.open(DouYinActivity.class, "page", 1, "pos", 0);
        RecyclerView feed = a.findViewById(R.id.recyclerView_dy);
        waitUntil(() -> feed.getAdapter() != null);
        LinearLayoutManager shown = (LinearLayoutManager) feed.getLayoutManager();
        // swipes on: the 9th video asks for page 2, and the feed reaches the 12th
        waitUntil(() -> {
            feed.scrollBy(0, feed.getHeight());
            return shown.findLastVisibleItemPosition() == 11;
        });
    }
}
