/*
 * Tests the message centre: per-category unread counts, opening a category's message list, the
 * card that links to a video, the unread count dropping to zero on return, mark-all-read, and the
 * web screen that loads a message's page URL.
 */
package com.example.coollearning.my;

import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.signin.Started;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.MessageActivity;
import com.example.coollearning.ui.activity.MessageListActivity;
import com.example.coollearning.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends FreshClicksTest {

    /**
     * Lays out the list and then looks up the row by adapter position; a position that is not laid
     * out has no holder, and the call then fails.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void readingTheListClearsTheUnreadCounts() {
        signIn("13800000001");
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup();
        RecyclerView centre = c.get().findViewById(R.id.recyclerView);
        // The centre lists two categories.
        waitUntil(() -> centre.getAdapter().getItemCount() == 2);
        assertEquals("系统通知", row(centre, 1, R.id.center_title).getText().toString());
        // Row 1 is the system-notice category with two unread messages.
        assertEquals("2", row(centre, 1, R.id.center_count).getText().toString());

        centre.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = nextStarted();
        assertEquals("系统通知", open.getStringExtra("title"));
        // The list screen is built from the captured intent, so it gets the same title extra.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        // Row 1 carries both the message text and a card naming the linked item.
        waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("新的朗读视频已上线。", row(messages, 1, R.id.message_content).getText().toString());
        assertEquals("秋天 朗读视频", row(messages, 1, R.id.card_title).getText().toString());
        messages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("l1", Started.screen(VerticalvideoTwoActivity.class, AppTest::waitUntil).getStringExtra("libraryId"));

        // Pausing and resuming the centre makes it fetch the counts again, which now show the
        // category as read.
        c.pause().resume();
        waitUntil(() -> "0".equals(row(centre, 1, R.id.center_count).getText().toString()));
    }

    @Test
    public void markAllReadClearsEveryCategory() {
        signIn("13800000001");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView centre = a.findViewById(R.id.recyclerView);
        waitUntil(() -> centre.getAdapter().getItemCount() == 2);
        // title_right marks every category as read.
        a.findViewById(R.id.title_right).performClick();
        waitUntil(() -> "0".equals(row(centre, 1, R.id.center_count).getText().toString()));
        // A zero count is also hidden, not just set to "0".
        assertEquals(android.view.View.GONE, row(centre, 1, R.id.center_count).getVisibility());
    }

    @Test
    public void aWebMessageOpensItsPage() {
        // The web screen loads the URL passed in the "url" extra into its WebView.
        WebActivity w = Robolectric.buildActivity(WebActivity.class,
                new Intent(app(), WebActivity.class).putExtra("url", server.baseUrl() + "/files/notice.html")).setup().get();
        assertEquals(server.baseUrl() + "/files/notice.html",
                shadowOf((android.webkit.WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
