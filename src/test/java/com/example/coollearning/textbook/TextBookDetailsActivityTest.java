/*
 * Drives the textbook details screen for library item "l4" as a signed-in user. It waits for the
 * title to load, then checks the two pages and a collect count of zero. Two taps on the count
 * toggle collecting, so the count goes 0, 1, 0 with a toast each time. Finally it adds the book
 * and checks the recorded request for its libraryId.
 */
package com.example.coollearning.textbook;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TextBookDetailsActivityTest extends ScreenTest {

    @Test
    public void showsTheTextbookAndCollectsIt() {
        signIn("13800000001");
        TextBookDetailsActivity a = Robolectric.buildActivity(TextBookDetailsActivity.class,
                new Intent(app(), TextBookDetailsActivity.class).putExtra("id", "l4")).setup().get();
        TextView title = a.findViewById(R.id.title);
        TextView count = a.findViewById(R.id.text4);
        RecyclerView pages = a.findViewById(R.id.recyclerView);
        // The title arrives asynchronously, so the page-count and collect-count checks run only
        // after it has appeared.
        waitUntil(() -> "语文三年级上册 课本".equals(title.getText().toString()));
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("0", count.getText().toString());

        count.performClick();
        waitForToast("收藏成功");
        assertEquals("1", count.getText().toString());
        count.performClick();
        waitForToast("收藏取消");
        assertEquals("0", count.getText().toString());

        TextView add = a.findViewById(R.id.add);
        add.performClick();
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        assertTrue(Calls.get("/api/tempMaterial/getList").toString().contains("\"libraryId\":\"l4\""));
    }
}
