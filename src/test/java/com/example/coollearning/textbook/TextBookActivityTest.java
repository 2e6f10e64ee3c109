/*
 * Checks the textbook grid for the subject stored under "xkid". The test collects a book, opens
 * its details, then narrows the grid to one section through the drawer's chapter tree. "xjid" is
 * stored empty, so the grid starts from no section and holds a single book, l4.
 */
package com.example.coollearning.textbook;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.ui.activity.TextBookActivity;
import com.example.coollearning.utils.SPUtils;

import android.content.Intent;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TextBookActivityTest extends ScreenTest {

    /** The grid of the chosen subject, collecting a textbook, then a section picked in the drawer. */
    @Test
    public void listsCollectsAndFiltersBySection() {
        signIn("13800000001");
        SPUtils.put(app(), "xkid", "j111");
        SPUtils.put(app(), "xjid", "");
        TextBookActivity a = Robolectric.buildActivity(TextBookActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Waiting for the child count too makes sure the row is laid out before its collect label
        // is read.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        TextView collect = grid.getChildAt(0).findViewById(R.id.text_collection);
        assertEquals("0", collect.getText().toString());
        collect.performClick();
        waitForToast("收藏成功");
        assertEquals("1", collect.getText().toString());
        assertEquals("1Y", Calls.collected("l4"));
        // Tapping the cell opens the details screen with the book's id in the "id" extra.
        // nextStarted takes the first start in the queue.
        grid.getChildAt(0).performClick();
        Intent book = nextStarted();
        assertEquals(TextBookDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("l4", book.getStringExtra("id"));

        // line1 opens the drawer, where two chapters load. Confirming before a section is chosen
        // only gives a toast.
        a.findViewById(R.id.line1).performClick();
        ExpandableListView tree = a.findViewById(R.id.expandableListView);
        waitUntil(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2);
        a.findViewById(R.id.qd).performClick();
        waitForToast("请先选择小节");

        ExpandableListAdapter chapters = tree.getExpandableListAdapter();
        // Section 0 of chapter 1 is chosen by building its child view and clicking its title.
        // Confirming reloads the grid, which is empty for that section, and the header names the
        // grade, subject and section.
        View section = chapters.getChildView(1, 0, true, null, tree);
        section.findViewById(R.id.tvTitle).performClick();
        a.findViewById(R.id.qd).performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 0);
        assertTrue(((TextView) a.findViewById(R.id.nume)).getText().toString().startsWith("三年级 语文 第3课 金色的草地"));
    }
}
