/*
 * Tests the lesson maker CoursewareTwoActivity, where cards are dragged from a source list
 * (recyclerView1) into a basket (recyclerView) that the server also stores under tempMaterial.
 * openMaker signs in, marks the guide as seen, empties the server's basket and waits for the three
 * source cards, so basket sizes count up from zero. From a filled basket the tests reorder it,
 * preview it, save it as a lesson and find that lesson in MykJActivity. Other tests keep the
 * basket as a draft on leaving, or check the maker's toasts, undo and redo, and filters. Private
 * fields are read by reflection through Cw.field.
 */
package com.example.coollearning.courseware;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.dialog.GuideView2Dialog;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.HjPreviewActivity;
import com.example.coollearning.ui.activity.MykJActivity;
import com.example.coollearning.ui.activity.PreservationkJActivity;
import com.example.coollearning.ui.activity.VerticalvideoActivity;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MakerTest extends AppTest {

    private CoursewareTwoActivity openMaker(String phone) {
        signIn(phone);
        SPUtils.put(app(), "guide", "1");
        Cw.clearBasket();
        CoursewareTwoActivity a = Cw.open(CoursewareTwoActivity.class);
        RecyclerView source = a.findViewById(R.id.recyclerView1);
        waitUntil(() -> source.getAdapter() != null && source.getAdapter().getItemCount() == 3);
        return a;
    }

    /** Presses a source card, holds it past the long-press time and drops it 200 px to the left. */
    private static void drag(CoursewareTwoActivity a, int position) {
        // Cw.row lays the source list out first, so the card has a size before it receives the
        // touches.
        View card = Cw.row(a.findViewById(R.id.recyclerView1), position);
        long t = SystemClock.uptimeMillis();
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 100, 0));
        // Idling the looper past the long-press timeout lets the pending long press fire before
        // the move; the extra 50 ms clears the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        card.onTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, 400, 100, 0));
        card.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 400, 100, 0));
    }

    private static int basketSize(CoursewareTwoActivity a) {
        RecyclerView.Adapter<?> b = ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // Returns 0 while the basket has no adapter, so size waits can start before the first
        // drop.
        return b == null ? 0 : b.getItemCount();
    }

    private static JsonArray basket() {
        // This is the server's copy of the basket, in its stored order.
        return Cw.call("/api/tempMaterial/getList", null).getAsJsonArray("result");
    }

    @Test
    public void aBasketBuiltReorderedAndSavedAsALessonShowsInMyCourseware() {
        CoursewareTwoActivity a = openMaker("13800000001");
        drag(a, 0);
        waitUntil(() -> basketSize(a) == 1);
        drag(a, 1);
        waitUntil(() -> basketSize(a) == 2);
        // The ids are read from the server, so the reorder check compares stored order, not
        // adapter order.
        String first = basket().get(0).getAsJsonObject().get("libraryId").getAsString();
        String second = basket().get(1).getAsJsonObject().get("libraryId").getAsString();

        // Long-press drag of the basket's first card onto the second (the ItemTouchHelper's move and drop).
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Lays the basket out so that both view holders exist before they are passed to the
        // callback.
        Cw.row(rv, 1);
        // onMove goes from row 0 to row 1, then clearView is called on the holder now at row 1.
        // The wait shows that the new order reached the server.
        ItemTouchHelper.Callback move = (ItemTouchHelper.Callback) Cw.field(Cw.field(a, "mItemTouchHelper"), "mCallback");
        move.onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        move.clearView(rv, rv.findViewHolderForAdapterPosition(1));
        waitUntil(() -> basket().get(0).getAsJsonObject().get("libraryId").getAsString().equals(second));

        // The preview lists the basket and plays its first video.
        HjPreviewActivity preview = Cw.open(HjPreviewActivity.class);
        waitUntil(() -> Cw.field(preview, "player") != null);
        Cw.click(preview, R.id.share);
        // The share button starts the save screen, which the test then opens by hand with the same
        // id extra.
        Intent saving = nextStarted();
        assertEquals(PreservationkJActivity.class.getName(), saving.getComponent().getClassName());

        // Opened with the basket row's id, which the draft delete after the save passes over.
        PreservationkJActivity save = Cw.open(PreservationkJActivity.class, "id", saving.getStringExtra("id"));
        ((EditText) save.findViewById(R.id.edit_title)).setText("");
        Cw.click(save, R.id.text_login);
        waitForToast("标题不能为空");
        ((EditText) save.findViewById(R.id.edit_title)).setText("秋天新课件");
        Cw.click(save, R.id.text_login);
        // After the valid save the screen finishes and the latest toast is still the empty-title
        // one, so a successful save adds no toast of its own.
        waitUntil(save::isFinishing);
        waitUntil(() -> true);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // Saved in the reordered sequence.
        JsonObject lesson = Cw.call("/api/user/myLessonList", null).getAsJsonObject("result")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("秋天新课件", lesson.get("title").getAsString());
        JsonArray saved = Cw.call("/api/lesson/getCourseDetails?id=" + lesson.get("id").getAsString(), null)
                .getAsJsonObject("result").getAsJsonArray("materialList");
        // materialList ids match basket libraryIds, and the lesson holds second before first, the
        // reordered sequence.
        assertEquals(second, saved.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(first, saved.get(1).getAsJsonObject().get("id").getAsString());

        // With step 1 the list shows two lessons, and the new lesson is first.
        MykJActivity my = Cw.open(MykJActivity.class, "step", 1);
        RecyclerView list = my.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("秋天新课件", ((android.widget.TextView) Cw.row(list, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void backWithAFullBasketKeepsItAsADraft() {
        CoursewareTwoActivity a = openMaker("13800000002");
        drag(a, 2);
        waitUntil(() -> basketSize(a) == 1);
        Cw.click(a, R.id.back);
        // text1 of the leaving dialog keeps the basket; the server then has a draft named after
        // the dragged card, and its basket is empty.
        Cw.dialog().findViewById(R.id.text1).performClick();
        waitUntil(a::isFinishing);
        assertTrue(Cw.get("/api/drafts/list").contains("小熊购物 动画"));
        assertEquals(0, basket().size());
    }

    @Test
    public void theFirstTimeGuideLeadsToMyCourseware() {
        signIn("13800000002");
        // The guide flag is not set here, so GuideView2Dialog is shown; text_go stores the flag
        // and starts MykJActivity.
        Cw.open(CoursewareTwoActivity.class);
        Cw.dialog(GuideView2Dialog.class).findViewById(R.id.text_go).performClick();
        assertEquals("1", SPUtils.get(app(), "guide", ""));
        assertEquals(MykJActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static String firstTitle(RecyclerView source) {
        // Returns "" for an empty list, so a title wait keeps waiting instead of failing on row 0.
        return source.getAdapter().getItemCount() == 0 ? "" : ((TextView) Cw.row(source, 0).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void makerRules() {
        CoursewareTwoActivity a = openMaker("13800000001");
        // An empty basket cannot be saved.
        Cw.click(a, R.id.save);
        waitForToast("请先选择素材");
        // The drawer's confirm needs a stage.
        Cw.click(a, R.id.qd);
        waitForToast("请选择学段");
        // Undo brings back the basket before the delete; redo returns to the basket before the undo.
        drag(a, 0);
        waitUntil(() -> basketSize(a) == 1);
        drag(a, 1);
        waitUntil(() -> basketSize(a) == 2);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Ids are taken from the activity's stringstwo list, the data behind the basket.
        String deleted = basketId(a, 0);
        String kept = basketId(a, 1);
        Cw.row(rv, 0).findViewById(R.id.zhiz_delete).performClick();
        // Waits for both the adapter and the server, so the delete is stored before the undo.
        waitUntil(() -> basketSize(a) == 1 && basket().size() == 1);
        Cw.click(a, R.id.last_back);
        // The asserts follow the clicks with no wait, so undo and redo must update stringstwo
        // within the click itself.
        assertEquals(2, basketSize(a));
        assertEquals(deleted, basketId(a, 0));
        Cw.click(a, R.id.next_back);
        assertEquals(kept, basketId(a, 0));
        // A basket video plays in the video screen.
        Cw.row(rv, 0).performClick();
        assertEquals(VerticalvideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Filters (the drawer's section is now the first one): PPT, lessons, pictures.
        RecyclerView source = a.findViewById(R.id.recyclerView1);
        Cw.click(a, R.id.line2_text3);
        waitUntil(() -> "秋天 PPT".equals(firstTitle(source)));
        Cw.click(a, R.id.line2_text2);
        waitUntil(() -> "秋天 教学课件".equals(firstTitle(source)));
        // Tapping a lesson card opens its materials in the source list.
        View card = Cw.row(source, 0);
        // A down and an up 50 ms apart, under the long-press timeout, make a tap rather than the
        // drag that drag() performs.
        long t = SystemClock.uptimeMillis();
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 100, 0));
        card.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 600, 100, 0));
        // The lesson card is replaced in the source list by its three materials, with the video
        // first.
        waitUntil(() -> source.getAdapter().getItemCount() == 3 && "秋天 朗读视频".equals(firstTitle(source)));
        Cw.click(a, R.id.line2_text5);
        waitUntil(() -> "秋天的树叶".equals(firstTitle(source)));
        assertEquals(1, source.getAdapter().getItemCount());
    }

    private static String basketId(CoursewareTwoActivity a, int i) {
        // stringstwo holds Subject items in basket order; i is the basket position.
        return ((Subject) ((List<?>) Cw.field(a, "stringstwo")).get(i)).getLibraryId();
    }
}
