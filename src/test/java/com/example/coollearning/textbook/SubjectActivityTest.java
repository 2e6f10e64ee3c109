/*
 * Tests the subject screen, which reads grade, subject, chapter and section ids from SPUtils and
 * lists the matching items from the server. open signs in and stores those ids, so each test
 * starts from a known selection of records on the test server. The tests cover collecting an item,
 * choosing a new subject and section in the drawer, and stepping through sections with the arrows
 * up to the first and last ones.
 */
package com.example.coollearning.textbook;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.ui.activity.SubjectActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SubjectActivityTest extends ScreenTest {

    /**
     * The xjid argument sets the starting section: with "" the list shows one item, and with "x1"
     * it shows none.
     */
    private SubjectActivity open(String xjid) {
        signIn("13800000001");
        SPUtils.put(app(), "gradeId", "g11");
        SPUtils.put(app(), "subjectId", "j111");
        SPUtils.put(app(), "zjid", "c1");
        SPUtils.put(app(), "xjid", xjid);
        return Robolectric.buildActivity(SubjectActivity.class).setup().get();
    }

    private static int rows(SubjectActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The items of the chosen grade and subject, collecting one, then a new subject picked in the drawer. */
    @Test
    public void listsCollectsAndPicksInTheDrawer() {
        SubjectActivity a = open("");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waiting for the child count as well as the adapter count makes sure the row is laid out
        // before its view is looked up.
        waitUntil(() -> rows(a) == 1 && list.getChildCount() == 1);
        TextView collect = list.getChildAt(0).findViewById(R.id.text_sc);
        collect.performClick();
        waitForToast("收藏成功");
        assertEquals("1", collect.getText().toString());
        assertEquals("1Y", Calls.collected("l5"));

        // Tapping the title opens the drawer, whose subject list loads three entries.
        a.findViewById(R.id.title).performClick();
        RecyclerView subjects = a.findViewById(R.id.h5_subject_drawer).findViewById(R.id.recyclerView1);
        waitUntil(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 3);
        // The loop clicks the cell by its label because the order of cells comes from the server.
        a.findViewById(R.id.xueke).performClick();
        waitUntil(() -> subjects.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View cell = subjects.getChildAt(i);
            if ("数学".equals(((TextView) cell.findViewById(R.id.text)).getText().toString())) {
                cell.performClick();
            }
        }
        ExpandableListView tree = a.findViewById(R.id.expandableListView);
        waitUntil(() -> "三年级".equals(((TextView) a.findViewById(R.id.nianji)).getText().toString())
                && tree.getExpandableListAdapter().getGroupCount() == 1);
        // getChildView builds the view of section 1 in chapter 0 so its title can be clicked
        // without expanding the group. Confirming then saves subject j112 and section x6.
        tree.getExpandableListAdapter().getChildView(0, 1, true, null, tree).findViewById(R.id.tvTitle).performClick();
        a.findViewById(R.id.qd).performClick();
        assertEquals("j112", SPUtils.get(app(), "subjectId", ""));
        assertEquals("x6", SPUtils.get(app(), "xjid", ""));
        waitUntil(() -> ((TextView) a.findViewById(R.id.text_number)).getText().toString().startsWith("买文具"));
    }

    /** Without a saved grade no catalogue loads, and the arrow has nothing to step through. */
    @Test
    public void theArrowWithoutACatalogueDoesNothing() {
        // No grade is stored in this test, so no catalogue loads and the right arrow leaves the
        // section label empty.
        signIn("13800000001");
        SubjectActivity a = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        a.findViewById(R.id.right_next).performClick();
        assertEquals("", ((TextView) a.findViewById(R.id.text_number)).getText().toString());
    }

    /** The arrows step through the sections of every chapter and stop at the first and the last. */
    @Test
    public void arrowsStepThroughSections() {
        SubjectActivity a = open("x1");
        TextView section = a.findViewById(R.id.text_number);
        // The first section shows no items, and the left arrow there only gives the first-section
        // toast.
        waitUntil(() -> section.getText().toString().startsWith("第1课 秋天") && rows(a) == 0);
        a.findViewById(R.id.left_last).performClick();
        waitForToast("已是第一章，第一节");
        // The third step crosses into the next chapter: its first section follows the last section
        // of the first chapter.
        String[] next = {"第2课 小草", "第3课 金色的草地", "第1课 古诗三首"};
        for (String s : next) {
            a.findViewById(R.id.right_next).performClick();
            waitUntil(() -> section.getText().toString().startsWith(s));
        }
        // Each section reloads the list. Waiting for it keeps a late answer from landing after the
        // next tap.
        waitUntil(() -> rows(a) == 0);
        a.findViewById(R.id.right_next).performClick();
        waitForToast("已是最后一章,最后一节");
        a.findViewById(R.id.left_last).performClick();
        waitUntil(() -> section.getText().toString().startsWith("第3课 金色的草地"));
        // Stepping back also stores the section id shown.
        assertEquals("x3", SPUtils.get(app(), "xjid", ""));
    }
}
