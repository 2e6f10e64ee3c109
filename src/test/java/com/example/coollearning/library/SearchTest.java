/*
 * Robolectric tests of the search screen against the test server. The first test drives one query
 * from the empty-input check through the result list on two tabs, collecting and uncollecting,
 * opening a result and clearing the search history. The second checks the basket counter and the
 * button that empties the basket. Each step waits for the list or toast that the previous tap
 * triggers, because results arrive asynchronously.
 */
package com.example.coollearning.library;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.SckSearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTest {

    /**
     * Returns -1 while no adapter is set yet, so wait conditions that compare with 1 or 0 stay
     * false until the adapter exists.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchesByTypeKeepsHistoryCollectsOpensAndClearsTheHistory() {
        signIn("13800000001");
        SckSearchActivity a = Lib.open(SckSearchActivity.class);
        Lib.click(a.findViewById(R.id.text_ss));
        waitForToast("搜索内容不能为空");
        ((EditText) a.findViewById(R.id.edit_query)).setText("秋天");
        Lib.click(a.findViewById(R.id.text_ss));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> "秋天 朗读视频".equals(Lib.first(list)) && rows(list) == 1);
        // a video is collected in the library; a second tap takes it back
        list.measure(0, 0);
        // Measuring and laying out the list over a phone-sized area makes RecyclerView create its
        // row views, so getChildAt(0) is not null below.
        list.layout(0, 0, 1080, 1920);
        TextView video = list.getChildAt(0).findViewById(R.id.text_collection);
        String before = video.getText().toString();
        Lib.click(video);
        waitForToast("收藏成功");
        Lib.click(video);
        waitForToast("收藏取消");
        // The two taps collect and then uncollect the same video, so its label must end up as it
        // started.
        assertEquals(before, video.getText().toString());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 reloads the same RecyclerView with the other result type, so the wait checks both
        // the new first title and the count.
        waitUntil(() -> "秋天的树叶".equals(Lib.first(list)) && rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView collect = list.getChildAt(0).findViewById(R.id.text_collection);
        assertEquals("1", collect.getText().toString());
        Lib.click(collect);
        // Collecting this item raises its shown counter from 1 to 2.
        waitUntil(() -> "2".equals(collect.getText().toString()));
        list.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the row starts the image screen with the item's id as the libraryId extra.
        assertEquals("l2", next.getStringExtra("libraryId"));

        RecyclerView history = a.findViewById(R.id.recyclerView1);
        ((EditText) a.findViewById(R.id.edit_query)).setText("");
        // Clearing the query shows the history list, which holds the one search made above.
        waitUntil(() -> rows(history) == 1);
        Lib.click(a.findViewById(R.id.delete));
        // The delete button only opens a confirmation dialog; its qd button must be tapped before
        // the history is removed.
        Lib.click(ShadowDialog.getLatestDialog().findViewById(R.id.qd));
        waitForToast("历史记录已清除");
        waitUntil(() -> rows(history) == 0);
    }

    @Test
    public void theBasketShowsItsCountAndEmpties() {
        signIn("13800000001");
        // Puts item l2 in the basket on the server before the screen opens, so the counter read at
        // launch should be 1.
        Lib.get("/api/tempMaterial/addByMaterialList?id=l2&type=0");
        SckSearchActivity a = Lib.open(SckSearchActivity.class);
        waitUntil(() -> "1".equals(((TextView) a.findViewById(R.id.number)).getText().toString()));
        Lib.click(a.findViewById(R.id.all_delete));
        // The server's own list is checked, so the test proves the basket was emptied remotely and
        // not just in the view.
        waitUntil(() -> Lib.get("/api/tempMaterial/getList").getAsJsonArray("result").size() == 0);
    }
}
