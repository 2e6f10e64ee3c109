/*
 * Tests the remote control for a classroom screen. Before each test the user signs in, a screen is
 * linked and course k1 is launched through Screen calls to the test server; open() then waits
 * until the page counter shows 1/3. Tests click controls and read Screen.link() to see which
 * command the app sent. They play the screen's side with Screen.send, then let the control's poll
 * run with Screen.nextPoll. pick() drives TPControllerSearchActivity to choose material for the
 * screen.
 */
package com.example.coollearning.screen;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.activity.TPControllerSearchActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ControllerTest extends AppTest {

    @Before
    public void linkTheScreen() {
        signIn("13800000001");
        Screen.call("/api/user/scanQrCode?code=screen-7");
        Screen.call("/api/course/launch?id=k1&type=0");
    }

    /**
     * Opens the control on k1 with file type 4 and returns only once the counter reads 1/3, that
     * is, once the three pages have loaded.
     */
    private TPControllerActivity open() {
        TPControllerActivity a = Robolectric.buildActivity(TPControllerActivity.class,
                new Intent(app(), TPControllerActivity.class).putExtra("fileType", "4").putExtra("ids", "k1"))
                .setup().get();
        TextView number = a.findViewById(R.id.text_number);
        waitUntil(() -> "1/3".equals(number.getText().toString()));
        return a;
    }

    /** Searches 秋天 on the given tab and picks the first row, which must be the given title. */
    private static void pick(int tab, String title) {
        // A fresh search activity each time; the tab index chooses the file type of the results.
        TPControllerSearchActivity search = Robolectric.buildActivity(TPControllerSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.edit_query)).setText("秋天");
        // Gives the main looper a turn so the typed query is in place before the search click.
        waitUntil(() -> true);
        search.findViewById(R.id.text_ss).performClick();
        waitUntil(() -> true);
        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Checks the first row's title as well as the row count, since rows from the previous tab
        // can still be shown while the new tab loads.
        waitUntil(() -> found.getChildCount() > 0 && title.equals(
                ((TextView) found.getChildAt(0).findViewById(R.id.text)).getText().toString()));
        found.getChildAt(0).performClick();
    }

    @Test
    public void pagingFollowsWhatTheScreenAnswers() throws Exception {
        TPControllerActivity a = open();
        TextView number = a.findViewById(R.id.text_number);
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals("秋天 教学课件", ((TextView) a.findViewById(R.id.title)).getText().toString());

        // Next page moves the counter, the pager and the command together. Command 2 carries a
        // page index counted from 0, so the second page goes out as 1.
        a.findViewById(R.id.nest).performClick();
        waitUntil(() -> "2/3".equals(number.getText().toString()));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", Screen.link().get("actionType").getAsString());
        assertEquals("1", Screen.link().getAsJsonObject("detail").get("page").getAsString());
        a.findViewById(R.id.last).performClick();
        waitUntil(() -> "1/3".equals(number.getText().toString()));

        // the screen turns to the last page itself: the next poll follows it
        Screen.send("2", "k1", "0", "2");
        // The screen's page 2, counted from 0, shows as 3/3 once the poll has been handled.
        Screen.nextPoll();
        waitUntil(() -> "3/3".equals(number.getText().toString()));
        ViewPager shown = a.findViewById(R.id.viewpager);
        assertEquals(2, shown.getCurrentItem());

        // locked by the screen: paging is refused
        Screen.send("6", "k1", "0", "2");
        Screen.nextPoll();
        // The click is retried inside waitUntil because the lock only applies once the poll's
        // answer is handled. The wait ends when a click is refused with the lock toast.
        waitUntil(() -> {
            a.findViewById(R.id.last).performClick();
            return "当前exe不可操作".equals(ShadowToast.getTextOfLatestToast());
        });

        // the class ends on the screen: the control closes
        Screen.send("4", "k1", "0", "2");
        Screen.nextPoll();
        // Command 4 from the screen ends the class: a toast appears and the control finishes.
        waitForToast("当前已下课");
        assertTrue(a.isFinishing());
    }

    @Test
    public void endingTheClassClosesTheControl() {
        TPControllerActivity a = open();
        // The end button asks for confirmation. Confirming finishes the control at once, but
        // command 4 with loginStatus 0 reaches the server later, hence the wait.
        a.findViewById(R.id.edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        assertTrue(a.isFinishing());
        waitUntil(() -> "4".equals(Screen.link().get("actionType").getAsString()));
        assertEquals("0", Screen.link().get("loginStatus").getAsString());
    }

    @Test
    public void aSearchPickAndAPhotoGoToTheScreen() throws Exception {
        TPControllerActivity a = open();
        TPControllerSearchActivity search = Robolectric.buildActivity(TPControllerSearchActivity.class).setup().get();
        // An empty query is refused with a toast before any search runs.
        search.findViewById(R.id.text_ss).performClick();
        waitForToast("搜索内容不能为空");
        ((TextView) search.findViewById(R.id.edit_query)).setText("秋天");
        waitUntil(() -> true);
        search.findViewById(R.id.text_ss).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Waits for adapter items and for laid-out children, because the first child's title is
        // read next.
        waitUntil(() -> found.getAdapter().getItemCount() > 0 && found.getChildCount() > 0);
        String title = ((TextView) found.getChildAt(0).findViewById(R.id.text)).getText().toString();
        // Picking a row closes the search screen and sends the pick. After the next poll the
        // control's title shows the picked material.
        found.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // the pick went out as command 7; the next poll loads the picked material's pages
        waitUntil(() -> "7".equals(Screen.link().get("actionType").getAsString()));
        Screen.nextPoll();
        TextView page = a.findViewById(R.id.text_title);
        waitUntil(() -> title.equals(page.getText().toString()));

        // A three-byte temp file is the picked photo. It goes straight into onActivityResult with
        // request code 188, in the form PictureSelector.putIntentResult builds.
        File photo = File.createTempFile("IMG_01", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setFileName("IMG_01.jpg");
        media.setAndroidQToPath(photo.getPath());
        a.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The photo goes out as command 5, and the cover URL in its detail ends in .png although
        // the file was a .jpg.
        waitUntil(() -> "5".equals(Screen.link().get("actionType").getAsString()));
        JsonObject detail = Screen.link().getAsJsonObject("detail");
        assertTrue(detail.get("coverUrl").getAsString().endsWith(".png"));

        // a courseware pick goes to the screen as a course
        pick(1, "秋天 教学课件");
        waitUntil(() -> "7".equals(Screen.link().get("actionType").getAsString())
                && "0".equals(Screen.link().getAsJsonObject("detail").get("type").getAsString()));
        assertEquals("k1", Screen.link().getAsJsonObject("detail").get("id").getAsString());

        // a PPT pick goes as material, and the next poll shows the PPT's pages
        pick(2, "秋天 PPT");
        waitUntil(() -> "1".equals(Screen.link().getAsJsonObject("detail").get("type").getAsString()));
        Screen.nextPoll();
        waitUntil(() -> "秋天 PPT".equals(page.getText().toString()));
    }
}
