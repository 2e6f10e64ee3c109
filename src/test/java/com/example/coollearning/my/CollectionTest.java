/*
 * Tests the collection screen's two tabs, opening and uncollecting items, and the teacher's class
 * list. Each list is laid out before a row is read, and each wait checks the adapter count because
 * the data loads asynchronously after setup.
 */
package com.example.coollearning.my;

import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.signin.Started;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.ClassActivity;
import com.example.coollearning.ui.activity.CollectionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CollectionTest extends FreshClicksTest {

    /**
     * Lays out the list and reads the given text view of its first row; the list must already hold
     * a row, or getChildAt(0) returns null.
     */
    private static String firstTitle(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void collectedMaterialsAndLessonsAreListedAndCanBeUncollected() {
        signIn("13800000001");
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小草 视频", firstTitle(list, R.id.title));
        list.getChildAt(0).performClick();
        // Started.screen waits until the given activity is started and returns its intent, whose
        // libraryId must be the tapped item's.
        assertEquals("l7", Started.screen(VerticalvideoTwoActivity.class, AppTest::waitUntil).getStringExtra("libraryId"));

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 reloads the same list with collected lessons, so the title is checked along with
        // the count.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && "小草 课件".equals(firstTitle(list, R.id.title)));
        // The row's collect button uncollects, and the row leaves the list.
        list.getChildAt(0).findViewById(R.id.text_collection).performClick();
        waitForToast("已取消收藏");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Going back to tab 0 reloads the materials, still holding one item until it is
        // uncollected too.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.text_collection).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theTeachersClassesAreListed() {
        signIn("13800000001");
        ClassActivity a = Robolectric.buildActivity(ClassActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("三年级一班", firstTitle(list, R.id.name));
        // The framelayout stays hidden when the class list is not empty.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.framelayout).getVisibility());
    }
}
