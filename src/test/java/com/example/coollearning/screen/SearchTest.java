/*
 * Tests the control's search screen. Searching a word shows results for each file-type tab, and a
 * row's collect button raises its count by one, then back again. Clearing the query shows the
 * search history, which is deleted after confirming. first() waits for a list to fill and reads a
 * text view in its first row.
 */
package com.example.coollearning.screen;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.TPControllerSearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    private static String first(RecyclerView list, int id) {
        waitUntil(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void historyTabsCollectAndClear() {
        signIn("13800000002");
        TPControllerSearchActivity a = Robolectric.buildActivity(TPControllerSearchActivity.class).setup().get();
        TextView query = a.findViewById(R.id.edit_query);
        RecyclerView found = a.findViewById(R.id.recyclerView);
        RecyclerView history = a.findViewById(R.id.recyclerView1);
        query.setText("秋天");
        a.findViewById(R.id.text_ss).performClick();
        // A search switches to the results panel, where the default tab's first hit is the reading
        // video.
        assertEquals(View.VISIBLE, a.findViewById(R.id.line2).getVisibility());
        assertEquals("秋天 朗读视频", first(found, R.id.text));

        // the tab picks the file type: pictures, then PPT
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(4).select();
        waitUntil(() -> "秋天的树叶".equals(first(found, R.id.text)));
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitUntil(() -> "秋天 PPT".equals(first(found, R.id.text)));
        TextView collect = found.getChildAt(0).findViewById(R.id.text_collection);
        String before = collect.getText().toString();
        // Collecting adds one to the count shown. Collecting again after a looper turn, so the
        // second click is accepted, brings the count back.
        collect.performClick();
        waitForToast("收藏成功");
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(collect.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        collect.performClick();
        waitForToast("收藏取消");
        assertEquals(before, collect.getText().toString());

        // an empty query shows the history again; clearing empties it
        query.setText("");
        // Clearing the query brings back the history panel, whose first entry is the word just
        // searched.
        assertEquals(View.VISIBLE, a.findViewById(R.id.line1).getVisibility());
        assertEquals("秋天", first(history, R.id.text_bane));
        a.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        waitForToast("历史记录已清除");
        // Waits on the adapter count, since an empty list has no child to read.
        waitUntil(() -> history.getAdapter().getItemCount() == 0);
    }
}
