/*
 * Covers the search screen and the question details screen. The search screen loads the user's
 * history and five cards, refuses an empty query, and clears the history after a confirm dialog.
 * The details screen shows the options for the question type given in its intent and adds the
 * question with one tap.
 */
package com.example.coollearning.textbook;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.ui.activity.SubjectADetailsActivity;
import com.example.coollearning.ui.activity.SubjectASearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class SubjectSearchActivityTest extends ScreenTest {

    @Test
    public void historyEmptyQueryCardsAndClearing() {
        signIn("13800000001");
        SubjectASearchActivity a = Robolectric.buildActivity(SubjectASearchActivity.class).setup().get();
        RecyclerView history = a.findViewById(R.id.recyclerView1);
        // One history entry comes from the server for this user, and the cards are counted once it
        // has arrived.
        waitUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        RecyclerView cards = a.findViewById(R.id.recyclerView);
        assertEquals(5, cards.getAdapter().getItemCount());

        a.findViewById(R.id.text_ss).performClick();
        waitForToast("搜索内容不能为空");

        // Clearing asks for confirmation in a dialog. Confirming empties the list and the server's
        // history, which Calls reads back.
        a.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.qd).performClick();
        waitForToast("历史记录已清除");
        waitUntil(() -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, Calls.get("/api/index/userSearchHistory").getAsJsonArray("result").size());
    }

    @Test
    public void detailsShowTheQuestionOfItsType() {
        // The type extra selects the kind of question; type 2 shows two options.
        SubjectADetailsActivity a = Robolectric.buildActivity(SubjectADetailsActivity.class,
                new android.content.Intent(app(), SubjectADetailsActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView options = a.findViewById(R.id.recyclerView1);
        assertEquals(2, options.getAdapter().getItemCount());
        TextView add = a.findViewById(R.id.text_add);
        // After adding, the button reads as added and stays visible.
        add.performClick();
        waitForToast("添加成功");
        assertEquals("已加入", add.getText().toString());
        assertEquals(View.VISIBLE, add.getVisibility());
    }
}
