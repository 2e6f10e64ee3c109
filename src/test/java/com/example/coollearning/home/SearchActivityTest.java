/*
 * Tests the search screen end to end against the server. It first adds and submits eleven extra
 * picture materials through the API, so that the second tab has more than one page. It then checks
 * the history list, the empty-query toast, one query's results per tab, paging on scroll,
 * collecting from a result, opening a picture result and clearing the history through the confirm
 * dialog. Every step waits on adapter counts or toasts because the screen loads asynchronously.
 */
package com.example.coollearning.home;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.textbook.ScreenTest;
import com.example.coollearning.textbook.Calls;
import com.example.coollearning.ui.activity.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import android.content.Intent;
import com.example.coollearning.ui.activity.ImageActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class SearchActivityTest extends ScreenTest {

    /**
     * Unlike the home test's helper, this throws if no adapter is attached yet. The first wait
     * checks for an adapter itself before calling it.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** History, the empty query's toast, a search by tab with a second page, collecting, clearing the history. */
    @Test
    public void searchesPagesCollectsAndClearsHistory() {
        signIn("13800000001");
        // Each material is added and then submitted, giving eleven pictures whose file names
        // contain the query character.
        for (int i = 1; i <= 11; i++) {
            JsonObject m = Calls.get("/api/library/addLibrary?courseId=x1&originUrl=" + server.baseUrl()
                    + "/files/f1-秋叶" + i + ".png").getAsJsonObject("result");
            Calls.get("/api/library/librarySubmit?id=" + m.get("id").getAsString());
        }
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = a.findViewById(R.id.recyclerView1);
        RecyclerView results = a.findViewById(R.id.recyclerView);
        // The screen is expected to open with exactly one history row.
        waitUntil(() -> history.getAdapter() != null && rows(history) == 1);
        a.findViewById(R.id.text_ss).performClick();
        waitForToast("搜索内容不能为空");

        ((EditText) a.findViewById(R.id.edit_query)).setText("秋");
        a.findViewById(R.id.text_ss).performClick();
        // The first tab holds exactly one match for the query.
        waitUntil(() -> rows(results) == 1);
        assertEquals("秋天 朗读视频", ((TextView) results.getChildAt(0).findViewById(R.id.text)).getText().toString());
        results.getChildAt(0).findViewById(R.id.text_collection).performClick();
        waitForToast("收藏成功");
        assertEquals("4Y", Calls.collected("l1"));
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab first shows a page of ten rows. Scrolling to the last of them loads the
        // next page and brings the total to twelve.
        waitUntil(() -> rows(results) == 10);
        results.scrollToPosition(9);
        waitUntil(() -> rows(results) == 12);

        results.scrollToPosition(0);
        // After scrolling back, the first row should be picture l2, and the assertions expect
        // collecting it to take its count to 2.
        waitUntil(() -> "秋天的树叶".equals(((TextView) results.getChildAt(0).findViewById(R.id.text)).getText().toString()));
        TextView collect = results.getChildAt(0).findViewById(R.id.text_collection);
        collect.performClick();
        waitForToast("收藏成功");
        assertEquals("2", collect.getText().toString());
        assertEquals("2Y", Calls.collected("l2"));
        results.getChildAt(0).performClick();
        Intent picture = nextStarted();
        assertEquals(ImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("l2", picture.getStringExtra("libraryId"));

        a.findViewById(R.id.delete).performClick();
        // Clearing the history asks for confirmation; qd is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        waitForToast("历史记录已清除");
        waitUntil(() -> rows(history) == 0);
    }
}
