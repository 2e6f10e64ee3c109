/*
 * Tests sending content to the classroom screen from LaunchActivity's tabs and from TpInActivity's
 * in-class menu. list() reaches the RecyclerView of the fragment at a tab index. row() finds the
 * row with a given title, or else the first item of the first row's inner list. Each test confirms
 * its choice in a dialog, then checks toasts, the screen started and what Screen.link() says the
 * app sent.
 */
package com.example.coollearning.screen;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.LaunchActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.activity.TpInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    private static RecyclerView list(LaunchActivity a, int tab) {
        // Assumes the fragment manager lists the tab fragments in tab order; indexes 0 and 2 are
        // used below.
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** The row (or the row's first inner item) whose text views hold this title. */
    private static View row(RecyclerView list, String title) {
        // Waits for rows to exist before scanning them for a title TextView with matching text.
        waitUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            TextView t = v.findViewById(R.id.title);
            if (t != null && title.equals(t.getText().toString())) {
                return v;
            }
        }
        // Fallback for rows that hold their items in a nested list; returns null when the first
        // row has none.
        RecyclerView inner = list.getChildAt(0).findViewById(R.id.recyclerViewc);
        return inner == null ? null : inner.getChildAt(0);
    }

    @Test
    public void aChosenLessonAndARecordingGoToTheScreen() {
        signIn("13800000001");
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity a = first.get();
        // This first attempt comes before any screen is linked, so the server refuses it and its
        // message appears as a toast.
        row(list(a, 0), "秋天 教学课件").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        // not signed in on the screen yet: the server's answer is shown
        waitForToast("请先扫码登录大屏");

        // Links screen-5. The same choice now succeeds: the launcher finishes and the control
        // starts with the chosen id.
        Screen.call("/api/user/scanQrCode?code=screen-5");
        row(list(a, 0), "秋天 教学课件").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        waitForToast("投放成功");
        assertTrue(a.isFinishing());
        Intent control = nextStarted();
        assertEquals(TPControllerActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("k1", control.getStringExtra("ids"));
        assertEquals("k1", Screen.link().getAsJsonObject("detail").get("id").getAsString());
        assertEquals("0", Screen.link().getAsJsonObject("detail").get("type").getAsString());
        // Tears down the first launcher before a second one opens on the recordings tab.
        first.pause().stop().destroy();

        LaunchActivity b = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        RecyclerView recordings = list(b, 2);
        // Called here only to wait for the recordings list to fill before the first row's date is
        // read.
        row(recordings, "");
        TextView date = recordings.getChildAt(0).findViewById(R.id.text_date);
        assertEquals("2024-03-07", date.getText().toString());
        row(recordings, "").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        // A recording goes to the screen as type 1, while the lesson above went as type 0.
        waitUntil(() -> "r1".equals(Screen.link().getAsJsonObject("detail").get("id").getAsString()));
        assertEquals("1", Screen.link().getAsJsonObject("detail").get("type").getAsString());
    }

    @Test
    public void theInClassMenuEndsTheClass() {
        signIn("13800000001");
        // Links screen-6. The first menu item then opens the launcher, and the second opens the
        // control with an empty id list.
        Screen.call("/api/user/scanQrCode?code=screen-6");
        TpInActivity menu = Robolectric.buildActivity(TpInActivity.class).setup().get();
        menu.findViewById(R.id.text1).performClick();
        assertEquals(LaunchActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu.findViewById(R.id.text2).performClick();
        Intent control = nextStarted();
        assertEquals(TPControllerActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("", control.getStringExtra("ids"));

        TpInActivity a = Robolectric.buildActivity(TpInActivity.class).setup().get();
        a.findViewById(R.id.text3).performClick();
        // Cancelling the end dialog leaves loginStatus at 1. Only confirming sets it to 0 and
        // finishes the menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.qx).performClick();
        assertEquals("1", Screen.link().get("loginStatus").getAsString());
        // Gives the main looper a turn before the button is clicked again.
        waitUntil(() -> true);
        a.findViewById(R.id.text3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        waitUntil(() -> "0".equals(Screen.link().get("loginStatus").getAsString()));
        waitUntil(a::isFinishing);
    }
}
