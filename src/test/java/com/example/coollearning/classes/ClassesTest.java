/*
 * Robolectric tests of the class screens. They cover the teacher's class list and its empty page,
 * pushing checked lessons or picked uploads, recordings and collections to a class, creating a
 * class and renaming it, and the share dialog's reported choice. A test that pushes or saves
 * confirms it by querying the same API paths again and searching the returned text.
 */
package com.example.coollearning.classes;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.AddClassActivity;
import com.example.coollearning.ui.activity.ClassActivity;
import com.example.coollearning.ui.activity.ClassActivityDetails;
import com.example.coollearning.ui.activity.ClassShareMyScActivit;
import com.example.coollearning.ui.activity.ClassShareMykJActivity;
import com.example.coollearning.ui.dialog.ShareClassDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClassesTest extends AppTest {

    /**
     * Builds the list activity with getType 0 and carries it up to visible, so its views lay out
     * and rows can be found.
     */
    private static ClassActivity classes() {
        return Robolectric.buildActivity(ClassActivity.class, new Intent(app(), ClassActivity.class)
                .putExtra("getType", 0)).setup().visible().get();
    }

    @Test
    public void listsTheTeachersClassesOrTheEmptyPage() {
        signIn("13800000001");
        ClassActivity a = classes();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = Cls.row(list, 0);
        assertEquals("三年级一班", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("2人", ((TextView) row.findViewById(R.id.number)).getText().toString());
        // While the list has rows, framelayout stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.framelayout).getVisibility());
        row.performClick();
        Intent open = nextStarted();
        assertEquals(ClassActivityDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("c1", open.getStringExtra("id"));
        a.findViewById(R.id.text_login).performClick();
        assertEquals(AddClassActivity.class.getName(), nextStarted().getComponent().getClassName());

        // This user has no classes, so framelayout shows and both line1 and the refresh layout are
        // hidden.
        signIn("13800000009");
        ClassActivity empty = classes();
        waitUntil(() -> empty.findViewById(R.id.framelayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.smartRefresh).getVisibility());
    }

    @Test
    public void pushesCheckedLessonsToTheClass() {
        signIn("13800000001");
        ClassShareMykJActivity a = Cls.open(ClassShareMykJActivity.class, "id", "c1");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Pushing with nothing checked only shows a hint. After one row is checked, the push
        // succeeds, the screen finishes, and the push list for member u2 in c1 holds the lesson.
        a.findViewById(R.id.text_login1).performClick();
        waitForToast("请先选择课件");
        Cls.row(list, 0).findViewById(R.id.check).performClick();
        a.findViewById(R.id.text_login1).performClick();
        waitForToast("分享成功");
        assertTrue(a.isFinishing());
        String pushed = Cls.get("/api/majorClass/getPushListInfo?majorClassId=c1&userId=u2&pageNo=1&pageSize=10");
        assertTrue(pushed, pushed.contains("秋天 教学课件"));
    }

    @Test
    public void createsAClassAndEditsItsName() {
        signIn("13800000001");
        // Type "0" creates a class, and an empty name is refused with a hint.
        AddClassActivity add = Cls.open(AddClassActivity.class, "type", "0", "id", "", "name", "", "avatar", "");
        add.findViewById(R.id.text_login).performClick();
        waitForToast("请输入班级名称");
        ((EditText) add.findViewById(R.id.edit_name)).setText("四年级二班");
        add.findViewById(R.id.text_login).performClick();
        waitForToast("创建成功");
        assertTrue(add.isFinishing());
        assertTrue(Cls.get("/api/majorClass/myClassList?pageNo=1&pageSize=10").contains("四年级二班"));

        // Type "1" edits c1 and fills in its current name. After saving, the list has the new name
        // and no longer the old one.
        AddClassActivity edit = Cls.open(AddClassActivity.class, "type", "1", "id", "c1", "name", "三年级一班", "avatar", "");
        EditText name = edit.findViewById(R.id.edit_name);
        assertTrue(name.getText().toString().equals("三年级一班"));
        name.setText("三年级三班");
        edit.findViewById(R.id.text_login).performClick();
        waitForToast("修改成功");
        String classes = Cls.get("/api/majorClass/myClassList?pageNo=1&pageSize=10");
        assertTrue(classes, classes.contains("三年级三班") && !classes.contains("三年级一班"));
    }

    @Test
    public void shareClassDialogReportsTheChosenKind() {
        ClassActivity a = classes();
        List<Integer> chosen = new ArrayList<>();
        // chosen::add records each reported kind. The list ends with one value per dialog: 0 for
        // the first, and 1 for the second, where text_share2 was clicked before text1.
        ShareClassDialog.show(a, chosen::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.text1).performClick();
        ShareClassDialog.show(a, chosen::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_share2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text1).performClick();
        assertEquals("[0, 1]", chosen.toString());
    }

    /** Selects the tab, waits for its one row with the given title and checks that row. */
    private static void checkOnTab(ClassShareMyScActivit a, int tab, String title) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The title is waited for as well, because the previous tab's single row would satisfy the
        // count alone.
        waitUntil(() -> list.getAdapter().getItemCount() == 1
                && title.equals(((TextView) Cls.row(list, 0).findViewById(R.id.title)).getText().toString()));
        Cls.row(list, 0).findViewById(R.id.check).performClick();
    }

    @Test
    public void pushesPickedUploadsAndCollectionsToTheClass() {
        signIn("13800000001");
        ClassShareMyScActivit a = Cls.open(ClassShareMyScActivit.class, "id", "c1");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("我的秋天照片", ((TextView) Cls.row(list, 0).findViewById(R.id.title)).getText().toString());
        a.findViewById(R.id.text_login1).performClick();
        waitForToast("请先选择素材");
        Cls.row(list, 0).findViewById(R.id.check).performClick();
        // A collection on tab 2 is checked on top of the upload, and both titles must reach the
        // push list.
        checkOnTab(a, 2, "小草 视频");
        a.findViewById(R.id.text_login1).performClick();
        waitForToast("分享成功");
        assertTrue(a.isFinishing());
        String pushed = Cls.get("/api/majorClass/getPushListInfo?majorClassId=c1&userId=u2&pageNo=1&pageSize=10");
        assertTrue(pushed, pushed.contains("我的秋天照片") && pushed.contains("小草 视频"));

        // a recording alone
        ShadowToast.reset();
        ClassShareMyScActivit b = Cls.open(ClassShareMyScActivit.class, "id", "c1");
        RecyclerView recordings = b.findViewById(R.id.recyclerView);
        waitUntil(() -> recordings.getAdapter().getItemCount() == 1);
        // Only the tab 1 recording is checked, so this push carries that row alone.
        checkOnTab(b, 1, "秋天 讲解录制");
        b.findViewById(R.id.text_login1).performClick();
        waitForToast("分享成功");
    }
}
