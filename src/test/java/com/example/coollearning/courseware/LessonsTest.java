/*
 * Drives MykJActivity's own and collected tabs, the lesson details screen, courseware search and
 * the rename and publish dialogs against the server, signing in as one of two test users. A lesson
 * is stored through the app's Retrofit API, and after that it is changed only through the UI. Each
 * step is checked either through the visible rows or by reading the server's lesson and collection
 * lists with Cw. Dialogs are found with Cw.dialog, which takes the newest shown dialog or, given a
 * class, the newest dialog of that class.
 */
package com.example.coollearning.courseware;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.model.SetData;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.CoursewareSouSuoActivity;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.MyTitleTwoActivity;
import com.example.coollearning.ui.activity.MykJActivity;
import com.example.coollearning.ui.dialog.MyKjSetUpDialog;
import com.example.coollearning.ui.dialog.MyKjSetUpSwitchDialog;
import com.example.coollearning.ui.dialog.MyUploadDialog;
import com.example.coollearning.ui.dialog.SubjectSingeTwoDialog;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LessonsTest extends AppTest {

    /**
     * Always reads row 0, laid out through Cw.row; id chooses which TextView of that row is read.
     */
    private static String title(RecyclerView list, int id) {
        return ((TextView) Cw.row(list, 0).findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 until an adapter is set, so a wait on a count cannot throw while the screen is
     * still loading.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void myCoursewareTabsCollectAndSettings() {
        signIn("13800000001");
        // Marks the first-time guide as seen so the list is used; the guide test below leaves it
        // unset.
        SPUtils.put(app(), "guide", "1");
        MykJActivity a = Cw.open(MykJActivity.class, "step", 0);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 1);
        assertEquals("秋天 教学课件", title(list, R.id.title));
        // a card of the two-column grid on a phone 360 dp wide still has room for its title
        View card = Cw.row(list, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 1920);
        assertTrue(card.findViewById(R.id.title).getWidth() > 100);
        // A published lesson cannot be edited.
        Cw.row(list, 0).findViewById(R.id.text_setup).performClick();
        // The setup dialog's text3 item gives the refusal toast for this published lesson.
        Cw.dialog().findViewById(R.id.text3).performClick();
        waitForToast("素材开放后，暂不支持编辑。");
        // The collected tab, and taking a lesson out of it.
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The wait also checks the title because both tabs hold a single row, so the count alone
        // would pass before the collected data arrives.
        tabs.getTabAt(1).select();
        waitUntil(() -> count(list) == 1 && "小草 课件".equals(title(list, R.id.title)));
        // R.id.text on a collected card removes it from the collection; the result is checked on
        // the server, not in the UI.
        Cw.row(list, 0).findViewById(R.id.text).performClick();
        waitUntil(() -> !Cw.get("/api/user/myCollectLessonList").contains("小草 课件"));
        // Deleting an own lesson after the confirmation.
        tabs.getTabAt(0).select();
        waitUntil(() -> count(list) == 1 && "秋天 教学课件".equals(title(list, R.id.title)));
        Cw.row(list, 0).findViewById(R.id.text_setup).performClick();
        // text7 opens a confirmation dialog, and Cw.dialog() then returns that newer dialog, whose
        // text_sure confirms the delete.
        Cw.dialog().findViewById(R.id.text7).performClick();
        Cw.dialog().findViewById(R.id.text_sure).performClick();
        waitForToast("删除成功");
        waitUntil(() -> count(list) == 0);
    }

    @Test
    public void theFirstTimeGuideShowsInsteadOfTheList() {
        signIn("13800000002");
        MykJActivity a = Cw.open(MykJActivity.class, "step", 0);
        // Without the guide flag, mykj_normal is visible straight after setup and a dialog is up;
        // its text_go stores the flag as "1" and closes the screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mykj_normal).getVisibility());
        Cw.dialog().findViewById(R.id.text_go).performClick();
        assertEquals("1", SPUtils.get(app(), "guide", ""));
        waitUntil(a::isFinishing);
    }

    @Test
    public void lessonDetailsPlayTheFirstVideoAndGoToTheMaker() {
        signIn("13800000001");
        // type is passed as an Integer, so Cw.open puts it as an int extra; ids and lessonId both
        // name lesson k1, whose details have three rows.
        MyTitleTwoActivity a = Cw.open(MyTitleTwoActivity.class, "type", 1, "ids", "k1", "lessonId", "k1");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 3);
        // The private player field is read by reflection; a non-null value shows that playback has
        // started.
        waitUntil(() -> Cw.field(a, "player") != null);
        Cw.click(a, R.id.text_login);
        assertEquals(CoursewareTwoActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitUntil(a::isFinishing);
    }

    @Test
    public void coursewareSearch() {
        signIn("13800000002");
        CoursewareSouSuoActivity a = Cw.open(CoursewareSouSuoActivity.class);
        // An empty query is refused with a toast before any search runs.
        Cw.click(a, R.id.text_ss);
        waitForToast("搜索内容不能为空");
        ((EditText) a.findViewById(R.id.edit_query)).setText("秋天");
        Cw.click(a, R.id.text_ss);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The search keeps the tab of the current fileType (1), the videos.
        waitUntil(() -> count(list) == 1 && "秋天 朗读视频".equals(title(list, R.id.text)));
        assertEquals(0, ((TabLayout) a.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        // A video is collected in the library; a second tap takes it back.
        TextView collect = Cw.row(list, 0).findViewById(R.id.text_collection);
        // The label is kept so that two taps can be shown to leave it as it was.
        String before = collect.getText().toString();
        collect.performClick();
        waitForToast("收藏成功");
        collect.performClick();
        waitForToast("收藏取消");
        assertEquals(before, collect.getText().toString());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(4).select();
        waitUntil(() -> count(list) == 1 && "秋天 教学课件".equals(title(list, R.id.text)));
        Cw.row(list, 0).findViewById(R.id.text_collection).performClick();
        waitUntil(() -> Cw.get("/api/user/myCollectLessonList").contains("秋天 教学课件"));
        Cw.row(list, 0).performClick();
        assertEquals(MyTitleTwoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens a picker of the publish form, waits for its list and confirms its first row. */
    private static void pick(Dialog form, int id) {
        form.findViewById(id).performClick();
        // Cw.dialog(Class) returns the newest SubjectSingeTwoDialog, so the second pick works on
        // the section picker rather than the chapter picker.
        Dialog picker = Cw.dialog(SubjectSingeTwoDialog.class);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        waitUntil(() -> count(rows) > 0);
        Cw.row(rows, 0).performClick();
        picker.findViewById(R.id.qd).performClick();
    }

    @Test
    public void renameAndPublishAnUnpublishedLesson() {
        String token = signIn("13800000002");
        SPUtils.put(app(), "guide", "1");
        Subject m = new Subject();
        m.setLibraryId("l1");
        SetData d = new SetData();
        d.setTitle("新课件");
        d.setCourseId("x1");
        d.setMaterialLibraryIds(Collections.singletonList(m));
        final int[] code = {0};
        Api2.getInstance().create(ApiService.class).addLesson(RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(d)), token).enqueue(new Callback<BeanBeans>() {
            @Override
            public void onResponse(Call<BeanBeans> call, Response<BeanBeans> response) {
                code[0] = response.body().getCode();
            }

            @Override
            public void onFailure(Call<BeanBeans> call, Throwable t) {
                code[0] = -1;
            }
        });
        // Only code 200 satisfies this wait, so a failed store (-1) never does.
        waitUntil(() -> code[0] == 200);
        MykJActivity a = Cw.open(MykJActivity.class, "step", 0);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Two rows are expected, with the newly stored, unpublished lesson first.
        waitUntil(() -> count(list) == 2 && "新课件".equals(title(list, R.id.title)));
        // Rename.
        Cw.row(list, 0).findViewById(R.id.text_setup).performClick();
        // The setup dialog is found by type, because the rename and publish dialogs are shown on
        // top of it later.
        Cw.dialog(MyKjSetUpDialog.class).findViewById(R.id.text4).performClick();
        Dialog rename = Cw.dialog(MyUploadDialog.class);
        ((EditText) rename.findViewById(R.id.edit1)).setText("改名课件");
        rename.findViewById(R.id.qd).performClick();
        waitUntil(() -> Cw.get("/api/user/myLessonList").contains("改名课件"));
        // Publish through the switch: the form's checks, then the catalogue picks.
        Cw.row(list, 0).findViewById(R.id.text_setup).performClick();
        Cw.dialog(MyKjSetUpDialog.class).findViewById(R.id.tool_switch).performClick();
        Dialog form = Cw.dialog(MyKjSetUpSwitchDialog.class);
        // The first press fails on the unchecked agreement and the second on the missing chapter,
        // so the form checks the agreement before the chapter.
        form.findViewById(R.id.text6).performClick();
        waitForToast("请在阅读协议后，勾选确定按钮");
        ((CheckBox) form.findViewById(R.id.check)).setChecked(true);
        form.findViewById(R.id.text6).performClick();
        waitForToast("请先选择章节");
        pick(form, R.id.zhangjie_text);
        pick(form, R.id.xiaojie_text);
        ((EditText) form.findViewById(R.id.edit)).setText("复习");
        ((EditText) form.findViewById(R.id.edit_title)).setText("复习公开课");
        form.findViewById(R.id.text6).performClick();
        waitForToast("感谢您的参与\n我们会在1~3个工作日内审核完毕");
        // records[0] is taken to be the lesson just published; keywords, title and isOpen show
        // that the form's values reached the server.
        JsonObject saved = Cw.call("/api/user/myLessonList", null).getAsJsonObject("result")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("复习", saved.get("keywords").getAsString());
        assertEquals("复习公开课", saved.get("title").getAsString());
        assertEquals("Y", saved.get("isOpen").getAsString());
    }
}
