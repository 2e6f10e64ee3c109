/*
 * Exercises the textbook search screen end to end as a signed-in user. It starts from one stored
 * history entry and shows that an empty query is refused with a toast. A search for "课本" then
 * yields one row, which is collected and whose logo opens UserInformationActivity. Last, the
 * history is cleared through a confirm dialog. The server's search history, read through Calls,
 * confirms that the search was stored and then removed.
 */
package com.example.coollearning.textbook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.ui.activity.TextBookSearchActivity;

import com.example.coollearning.ui.activity.UserInformationActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class TextBookSearchActivityTest extends ScreenTest {

    /** History, the empty query's toast, a search that finds the textbook, collecting it, clearing the history. */
    @Test
    public void searchesCollectsAndClearsHistory() {
        signIn("13800000001");
        TextBookSearchActivity a = Robolectric.buildActivity(TextBookSearchActivity.class).setup().get();
        RecyclerView history = a.findViewById(R.id.recyclerView1);
        RecyclerView results = a.findViewById(R.id.recyclerView);
        // The history adapter can still be null before its first load, so it is tested for null
        // before its count is read.
        waitUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.text_ss).performClick();
        waitForToast("搜索内容不能为空");

        ((EditText) a.findViewById(R.id.edit_query)).setText("课本");
        a.findViewById(R.id.text_ss).performClick();
        // Both the adapter count and the laid-out child count must reach one, because the
        // following lines read views from the first child.
        waitUntil(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line2).getVisibility());
        assertEquals("语文三年级上册 课本", ((TextView) results.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // One history entry existed before, so recording this search brings the stored history to
        // two.
        assertEquals(2, Calls.get("/api/index/userSearchHistory").getAsJsonArray("result").size());
        results.getChildAt(0).findViewById(R.id.text_collection).performClick();
        waitForToast("收藏成功");
        assertEquals("1Y", Calls.collected("l4"));
        results.getChildAt(0).findViewById(R.id.logo).performClick();
        assertEquals(UserInformationActivity.class.getName(), nextStarted().getComponent().getClassName());

        a.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        waitForToast("历史记录已清除");
        waitUntil(() -> Calls.get("/api/index/userSearchHistory").getAsJsonArray("result").size() == 0);
    }
}
