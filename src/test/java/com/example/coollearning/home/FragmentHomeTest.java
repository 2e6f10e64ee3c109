/*
 * Drives the home tab of MainActivity under Robolectric. After signing in and storing a subject
 * id, it waits for the banner, the entry grid and the material and lesson lists to fill from the
 * server. It then clicks collect buttons and cards, and checks the toasts, the counts shown, the
 * collect state the server keeps and the activities started. A second test clicks entry tiles and
 * the home radio button in turn and checks which bottom tab ends up checked. Both tests reuse
 * MainActivityTest.open and idle the main looper after clicks that post work.
 */
package com.example.coollearning.home;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.coollearning.R;
import com.example.coollearning.textbook.ScreenTest;
import com.example.coollearning.textbook.Calls;
import com.example.coollearning.ui.activity.MainActivity;
import com.example.coollearning.utils.SPUtils;
import com.youth.banner.Banner;

import android.content.Intent;
import com.example.coollearning.ui.activity.ExperimentDetailsActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragmentHomeTest extends ScreenTest {

    /**
     * Returns the adapter's item count, or -1 while no adapter is attached, so waitUntil
     * conditions can poll before the fragment sets one without a null dereference. The view must
     * be a RecyclerView or the cast throws.
     */
    private static int count(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    /**
     * Clicks the collect text of the list's first laid-out row, waits for the given toast and
     * checks the count the text now shows. The looper is idled afterwards so the next toggle
     * starts from a settled row. A success toggle followed by a cancel returns the count to its
     * start, for example 3 to 4 and back to 3.
     */
    private static void toggle(RecyclerView list, String toast, String count) {
        TextView collect = list.getChildAt(0).findViewById(R.id.text_collection);
        collect.performClick();
        waitForToast(toast);
        assertEquals(count, collect.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Banner, entries, the chosen subject's materials and lessons; collecting and un-collecting a card. */
    @Test
    public void showsTheSubjectsContentAndCollects() {
        signIn("13800000001");
        // The stored subject id decides which subject's materials and lessons the home lists load.
        SPUtils.put(app(), "xkid", "j111");
        MainActivity a = MainActivityTest.open(0);
        Banner banner = a.findViewById(R.id.banner);
        RecyclerView materials = a.findViewById(R.id.recyclerView1);
        RecyclerView lessons = a.findViewById(R.id.recyclerView2);
        // Waits for laid-out children as well as adapter counts, because getChildAt(0) below needs
        // a bound row and not just adapter items.
        waitUntil(() -> count(materials) == 7 && count(lessons) == 2 && materials.getChildCount() > 0
                && lessons.getChildCount() > 0);
        // The banner's first child is its ViewPager, and the test expects it to have two pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(8, count(a.findViewById(R.id.recyclerView)));

        assertEquals("秋天 朗读视频", ((TextView) materials.getChildAt(0).findViewById(R.id.title)).getText().toString());
        toggle(materials, "收藏成功", "4");
        // The expected server value joins the collect count and the collected flag, so 4Y means
        // four collects with this user among them.
        assertEquals("4Y", Calls.collected("l1"));
        toggle(materials, "收藏取消", "3");
        assertEquals("3N", Calls.collected("l1"));
        toggle(lessons, "收藏成功", "1");
        toggle(lessons, "收藏取消", "0");
        // Clicking the first material card should start the video screen, passing the material id
        // as the libraryId extra.
        materials.getChildAt(0).performClick();
        Intent video = nextStarted();
        assertEquals(VerticalvideoTwoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("l1", video.getStringExtra("libraryId"));

        // the experiment's card opens the experiment
        for (int i = 0; i < materials.getChildCount(); i++) {
            if ("树叶标本实验".equals(((TextView) materials.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                materials.getChildAt(i).performClick();
            }
        }
        // Only the card with the matching title is clicked, so the next started intent is the one
        // that card launched.
        assertEquals(ExperimentDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The entry grid's first tile and "more" switch to the material library tab, the last tile to courseware making. */
    @Test
    public void entriesSwitchTabs() {
        signIn("13800000001");
        MainActivity a = MainActivityTest.open(0);
        RecyclerView entries = a.findViewById(R.id.recyclerView);
        // Waits until all eight entry tiles are laid out, because tile index 7 is clicked next.
        waitUntil(() -> entries.getChildCount() == 8);
        entries.getChildAt(7).performClick();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_job)).isChecked());
        // The entry tiles live in the home fragment, so the test returns to the home tab between
        // clicks. Idling lets the fragment switch finish before the next tile is clicked.
        a.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        entries.getChildAt(0).performClick();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_add)).isChecked());
        a.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // text1 is the "more" link, which should lead to the same tab as the first tile.
        a.findViewById(R.id.text1).performClick();
        assertTrue(((RadioButton) a.findViewById(R.id.rb_add)).isChecked());
    }
}
