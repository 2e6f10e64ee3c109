/*
 * Tests screen recording in landscape and portrait. Each recording runs through a countdown and a
 * screen-capture request answered by hand, then a clock that counts down to a time limit. The
 * tests cover drawing, pausing, stopping into a file, the ten- and three-minute limits, saving or
 * discarding, picking pictures and the my-recordings list. Time moves by idling the main looper
 * for whole seconds, so timers and limits run without real waiting. Binding the recorder yields a
 * real TalScreenRecordService built by Robolectric.
 */
package com.example.coollearning.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.coollearning.R;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.GetListBean;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.tal.TalScreenRecordService;
import com.example.coollearning.tal.TalScreenUtils;
import com.example.coollearning.ui.activity.ChoiceVideoActivity;
import com.example.coollearning.ui.activity.HorizontalChoiceActivity;
import com.example.coollearning.ui.activity.HorizontalMyUploadActivity;
import com.example.coollearning.ui.activity.HorizontalScreenActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.MicroClassActivity;
import com.example.coollearning.ui.activity.MyVerticalvideoPlayActivity;
import com.example.coollearning.ui.activity.PreservationChoiceActivity;
import com.example.coollearning.ui.activity.VerticalMyUploadActivity;
import com.example.coollearning.ui.activity.VerticalScreenActivity;
import com.example.coollearning.ui.dialog.RecordingSuccessDialog;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.ui.fragment.FragmentMyRecording;
import com.example.coollearning.view.TaletteViews;
import com.google.gson.JsonArray;
import com.ysxsoft.common_base.base.frame.list.ListManager;

import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordingTest extends AppTest {

    @Before
    public void recorderServiceAndRoutes() {
        // These are the screens the tests reach by ARouter path; each needs a route before it can
        // be started.
        Up.routes(ChoiceVideoActivity.class, PreservationChoiceActivity.class, MaterialActivity.class, MyVerticalvideoPlayActivity.class,
                HorizontalChoiceActivity.class, HorizontalScreenActivity.class, HorizontalMyUploadActivity.class, VerticalScreenActivity.class);
        // what binding TalScreenRecordService gives on a device
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), TalScreenRecordService.class),
                Robolectric.buildService(TalScreenRecordService.class).create().get().onBind(null));
    }

    /**
     * Moves the main looper's clock on by whole seconds and runs every task that falls due, which
     * drives the countdown, the recording clock and the limits.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers the screen-capture request that the countdown's end made. */
    private static void allowCapture(Activity a) {
        // The capture request is popped from both the activity's and the application's queues,
        // then answered with RESULT_OK and an empty data intent so recording can start.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(app()).getNextStartedActivity();
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent());
    }

    /** A tap, then the main looper runs (ButterKnife drops a second tap before that). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void landscapeRecordingCountsDownDrawsPausesResumesAndStopsIntoAFile() {
        signIn("13900000091");
        HorizontalChoiceActivity a = Up.open(HorizontalChoiceActivity.class, "type", 1, "arrayList", new ArrayList<String>());
        // With type 1 and no pictures, the page counter starts at one of one.
        assertEquals("1\n/\n1", text(a, R.id.text_number));
        click(a, R.id.text1);
        // Finishing before anything is recorded gives a toast instead of a file.
        waitForToast("请录制视频");

        click(a, R.id.img_play);
        // One second into the countdown its number is visible; three more seconds end it and raise
        // the capture request.
        idle(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_number1).getVisibility());
        idle(3);
        allowCapture(a);
        assertTrue(TalScreenUtils.isCurrentRecording());
        idle(2);
        // After two seconds of recording the clock shows "09:58", so it counts down from the
        // ten-minute limit.
        assertEquals("09:58", text(a, R.id.title));

        TaletteViews board = a.findViewById(R.id.palette);
        click(a, R.id.img_bj);
        click(a, R.id.size3);
        click(a, R.id.color4);
        long t = SystemClock.uptimeMillis();
        // A DOWN at (10,10) and an UP at (50,50) make one entry in the board's private "strokes"
        // list, and redo then leaves it empty.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(1, Up.<List<?>>field(board, "strokes").size());
        click(a, R.id.redo);
        assertEquals(0, Up.<List<?>>field(board, "strokes").size());
        // img_next adds a page, so the counter becomes two of two.
        click(a, R.id.img_next);
        assertEquals("2\n/\n2", text(a, R.id.text_number));

        click(a, R.id.stop);
        // While paused the button shows a paused label, and five idle seconds leave the clock at
        // "09:58".
        assertEquals("已暂停", text(a, R.id.stop));
        idle(5);
        assertEquals("09:58", text(a, R.id.title));
        click(a, R.id.img_play);
        idle(4);
        // After resuming, four more seconds move the clock below "09:59"; comparing strings works
        // because both are fixed-width "mm:ss" text.
        assertEquals("09:59".compareTo(text(a, R.id.title)) > 0, true);

        click(a, R.id.text1);
        // Finishing stops recording, and the path TalScreenUtils reports must be an existing file
        // that is passed on as the "path" extra.
        String path = TalScreenUtils.getScreenRecordFilePath();
        assertFalse(TalScreenUtils.isCurrentRecording());
        assertTrue(new File(path).isFile());
        assertEquals(path, nextStarted().getStringExtra("path"));
    }

    @Test
    public void aRecordingIsSavedAsMyRecordingAndTheTenMinuteLimitStopsIt() {
        signIn("13900000092");
        HorizontalChoiceActivity a = Up.open(HorizontalChoiceActivity.class, "type", 1, "arrayList", new ArrayList<String>());
        a.findViewById(R.id.img_play).performClick();
        idle(4);
        allowCapture(a);
        // Four seconds cover the countdown; 601 seconds run past the 600-second limit, which stops
        // recording by itself with a toast.
        idle(601);
        waitForToast("录制已到限定时长10分钟");
        assertFalse(TalScreenUtils.isCurrentRecording());
        String path = TalScreenUtils.getScreenRecordFilePath();
        assertTrue(new File(path).isFile());
        assertEquals(path, nextStarted().getStringExtra("path"));

        ChoiceVideoActivity c = Up.open(ChoiceVideoActivity.class, "path", path);
        // text2 on the choice screen finishes it and opens the save screen for the recording.
        c.findViewById(R.id.text2).performClick();
        assertTrue(c.isFinishing());
        assertEquals(PreservationChoiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        PreservationChoiceActivity p = Up.open(PreservationChoiceActivity.class, "path", path);
        p.findViewById(R.id.text_login).performClick();
        waitForToast("标题不能为空");
        ((TextView) p.findViewById(R.id.edit_title)).setText("秋天 微课");
        p.findViewById(R.id.text_login).performClick();
        Up.await(p::isFinishing);
        // After a titled save the local file is deleted and MaterialActivity opens at position 1,
        // which is the tab holding FragmentMyRecording.
        assertFalse(new File(path).exists());
        assertEquals(1, nextStarted().getIntExtra("pos", 0));

        MaterialActivity m = Up.open(MaterialActivity.class, "pos", 1);
        waitUntil(() -> recordings(m).size() == 1);
        assertEquals("秋天 微课", recordings(m).get(0).getTitle());
        assertTrue(recordings(m).get(0).getUrl().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void portraitRecordingOverPicturesFromMyUploadsIsUploadedAsMyRecording() {
        signIn("13800000001");
        VerticalScreenActivity v = Up.open(VerticalScreenActivity.class);
        // line1 is read from the activity's private field; with no pictures chosen it only shows a
        // toast.
        Up.<View>field(v, "line1").performClick();
        waitForToast("请先选择图片素材");

        // The pick screen shows one picture for this account; ticking it and confirming fills the
        // portrait screen's pager with one page.
        VerticalMyUploadActivity pick = Up.open(VerticalMyUploadActivity.class);
        RecyclerView grid = pick.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getChildCount() == 1);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        pick.findViewById(R.id.text1).performClick();
        assertEquals(1, Up.<ViewPager>field(v, "vvpBackPlay").getAdapter().getCount());
        // Confirming the pictures starts the countdown without a play tap, so four seconds later
        // the capture request is waiting.
        idle(4);
        allowCapture(v);
        idle(2);
        // The portrait clock counts down from three minutes, so two seconds show "02:58".
        assertEquals("02:58", text(v, R.id.text8));

        // Tapping line1 while recording opens a RecordingSuccessDialog; its text2 uploads the
        // file, finishes the screen and deletes the local copy.
        Up.<View>field(v, "line1").performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof RecordingSuccessDialog);
        choice.findViewById(R.id.text2).performClick();
        waitForToast("录制成功");
        assertTrue(v.isFinishing());
        assertFalse(new File(TalScreenUtils.getScreenRecordFilePath()).exists());
        JsonArray mine = Up.get("/api/user/myRecordList?pageNo=1&pageSize=10").getAsJsonObject("result").getAsJsonArray("records");
        // Two records come back, this upload and one the account already held; the first one's URL
        // must be under the server's /files/.
        assertEquals(2, mine.size());
        assertTrue(mine.get(0).getAsJsonObject().get("url").getAsString().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void timeLimitsKeepingAndLeavingARecordingAndPicturesFromMyUploads() {
        signIn("13800000001");
        VerticalScreenActivity v = Up.open(VerticalScreenActivity.class);
        EvenBusString pictures = new EvenBusString();
        // Pictures can also arrive as an EvenBusString posted on the default EventBus, its id
        // holding comma-separated URLs, so two URLs give two pages.
        pictures.setId(server.baseUrl() + "/files/a.png," + server.baseUrl() + "/files/b.png");
        EventBus.getDefault().post(pictures);
        assertEquals(2, Up.<ViewPager>field(v, "vvpBackPlay").getAdapter().getCount());
        idle(4);
        allowCapture(v);
        // 181 seconds pass the three-minute portrait limit; text1 in the dialog that follows keeps
        // the file on the device and finishes the screen.
        idle(181);
        waitForToast("录制已到限定时长3分钟");
        ShadowDialog.getLatestDialog().findViewById(R.id.text1).performClick();
        waitForToast("保存成功");
        assertTrue(v.isFinishing());
        assertTrue(new File(TalScreenUtils.getScreenRecordFilePath()).isFile());

        // The controller is kept so the activity can be destroyed after leaving, which is when the
        // unfinished file must be gone.
        ActivityController<HorizontalChoiceActivity> h = Robolectric.buildActivity(HorizontalChoiceActivity.class,
                new Intent(app(), HorizontalChoiceActivity.class).putExtra("type", 2)
                        .putExtra("arrayList", new ArrayList<>(Arrays.asList(server.baseUrl() + "/files/a.png")))).setup();
        HorizontalChoiceActivity a = h.get();
        assertEquals("1\n/\n1", text(a, R.id.text_number));
        click(a, R.id.img_play);
        idle(4);
        allowCapture(a);
        String unfinished = TalScreenUtils.getScreenRecordFilePath();
        // Leaving while recording asks for confirmation; qd confirms, the screen finishes, and
        // after destroy the half-written file no longer exists.
        click(a, R.id.back);
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        assertTrue(a.isFinishing());
        h.destroy();
        assertFalse(new File(unfinished).exists());

        HorizontalMyUploadActivity pick = Up.open(HorizontalMyUploadActivity.class);
        // Confirming with nothing ticked gives a toast and keeps the pick screen open.
        click(pick, R.id.text1);
        waitForToast("请先选择图片素材");
        RecyclerView grid = pick.findViewById(R.id.recyclerView);
        Up.await(() -> grid.getChildCount() == 1);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        click(pick, R.id.text1);
        // With one picture ticked, confirming finishes the pick screen and starts landscape
        // recording with type 2 and that picture's URL as the only list entry.
        assertTrue(pick.isFinishing());
        Intent over = nextStarted();
        assertEquals(2, over.getIntExtra("type", 0));
        assertEquals(Arrays.asList(server.baseUrl() + "/files/my-autumn.png"), over.getSerializableExtra("arrayList"));
    }

    @Test
    public void microLessonsStartLandscapeOrPortraitRecordings() {
        signIn("13900000094");
        MicroClassActivity micro = Up.open(MicroClassActivity.class);
        // line_vertical opens the portrait recording screen and line_horizontal opens the
        // landscape one.
        click(micro, R.id.line_vertical);
        assertEquals(VerticalScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(micro, R.id.line_horizontal);
        assertEquals(HorizontalScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        HorizontalScreenActivity h = Up.open(HorizontalScreenActivity.class);
        // text1 starts landscape recording with type 1, and text3 opens the my-uploads picker.
        // text2 starts a picker for a result, checked only by "picture" in its class name.
        click(h, R.id.text1);
        Intent blank = nextStarted();
        assertEquals(HorizontalChoiceActivity.class.getName(), blank.getComponent().getClassName());
        assertEquals(1, blank.getIntExtra("type", 0));
        click(h, R.id.text3);
        assertEquals(HorizontalMyUploadActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(h, R.id.text2);
        assertTrue(shadowOf(h).getNextStartedActivityForResult().intent.getComponent().getClassName().contains("picture"));
    }

    @Test
    public void myRecordingsPlayDownloadAndDelete() {
        signIn("13900000093");
        String url = server.baseUrl() + "/files/lesson.mp4";
        // One recording is added straight through the API, so the list starts with exactly that
        // row.
        Up.post("/api/userRecording/add", "url", url);
        MaterialActivity m = Up.open(MaterialActivity.class, "pos", 1);
        waitUntil(() -> recordings(m).size() == 1);
        FragmentMyRecording f = recordingFragment(m);
        RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
        Up.await(() -> rows.getChildCount() == 1);
        // Tapping the row opens playback with the recording's URL as the "url" extra.
        rows.getChildAt(0).performClick();
        assertEquals(url, nextStarted().getStringExtra("url"));

        rows.getChildAt(0).findViewById(R.id.text_setup).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // text6 downloads the file into external storage under a "com.example.coollearning" folder
        // and keeps the file name.
        sheet.findViewById(R.id.text6).performClick();
        waitForToast("下载成功");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "com.example.coollearning/lesson.mp4").isFile());
        rows.getChildAt(0).findViewById(R.id.text_setup).performClick();
        // text8 and then line_bj lead to SelectClassActivity with type 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.text8).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_bj).performClick();
        Intent push = nextStarted();
        assertEquals(SelectClassActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(0, push.getIntExtra("type", -1));
        rows.getChildAt(0).findViewById(R.id.text_setup).performClick();
        // text7 and then text_sure delete the recording, which empties the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.text7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        waitUntil(() -> recordings(m).isEmpty());
    }

    /**
     * Searches MaterialActivity's fragments for the recordings tab and fails the test if it is
     * absent.
     */
    private static FragmentMyRecording recordingFragment(MaterialActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMyRecording) {
                return (FragmentMyRecording) f;
            }
        }
        throw new AssertionError("no FragmentMyRecording");
    }

    private static List<GetListBean.DataBean.RecordsBean> recordings(MaterialActivity a) {
        // Reads the rows from the adapter behind the fragment's private "manager" field; callers
        // repeat it inside waitUntil so each check sees the current data.
        return Up.<ListManager<GetListBean.DataBean.RecordsBean>>field(recordingFragment(a), "manager").getAdapter().getData();
    }
}
