/*
 * Robolectric tests of a class's detail screen, signed in as the class owner or as another user.
 * They cover the member grid, removing a member, paging at the end of a full grid, and the
 * owner-only editor. They also check the server's error message, signing out on a stale token, a
 * member's pushed lessons and edit dialog, and the WeChat QR and invite shares. Each test signs in
 * first and then waits for asynchronous answers before asserting.
 */
package com.example.coollearning.classes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.AddClassActivity;
import com.example.coollearning.ui.activity.ClassActivityDetails;
import com.example.coollearning.ui.activity.ClassShareMykJActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MyTitleTwoActivity;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassDetailsTest extends AppTest {

    /**
     * Opens class c1 and waits until its name label shows the loaded name. The one-slot array
     * hands the caller that label as well as the activity.
     */
    private static ClassActivityDetails details(TextView[] name) {
        ClassActivityDetails a = Cls.open(ClassActivityDetails.class, "id", "c1");
        name[0] = a.findViewById(R.id.text_name);
        waitUntil(() -> "三年级一班".equals(name[0].getText().toString()));
        return a;
    }

    @Test
    public void managesAndRemovesAMember() {
        signIn("13800000001");
        TextView[] name = new TextView[1];
        ClassActivityDetails a = details(name);
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        TextView number = a.findViewById(R.id.text_number);
        // Two members but three rows: row 0 is the add cell, so the members sit at rows 1 and 2.
        assertEquals("共2人", number.getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("添加", ((TextView) Cls.row(grid, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("李老师", ((TextView) Cls.row(grid, 2).findViewById(R.id.name)).getText().toString());

        TextView manage = a.findViewById(R.id.detele);
        // Manage mode changes the label's text and shows check marks on member rows only, not on
        // the add cell.
        manage.performClick();
        assertEquals("确定", manage.getText().toString());
        assertEquals(View.GONE, Cls.row(grid, 0).findViewById(R.id.check).getVisibility());
        View check = Cls.row(grid, 2).findViewById(R.id.check);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        // Confirming removes the member. The count label is awaited because the removal answers
        // later; then the grid is down to two rows and the detail no longer names that member.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        waitUntil(() -> "共1人".equals(number.getText().toString()));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(!Cls.get("/api/majorClass/classDetail?classId=c1").contains("李老师"));

        // As the owner, clicking the name opens the editor with type "1", the class id and its
        // name.
        name[0].performClick();
        Intent edit = nextStarted();
        assertEquals(AddClassActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1 c1 三年级一班", edit.getStringExtra("type") + " " + edit.getStringExtra("id") + " " + edit.getStringExtra("name"));
    }

    /** The detail is one page: reaching the end of a full grid ends load-more instead of adding it again. */
    @Test
    public void aFullGridIsNotAddedAgainAtItsEnd() {
        signIn("13800000001");
        // The new class's id is read from the "result" object of the create answer.
        String id = JsonParser.parseString(Cls.get("/api/majorClass/add?name=大班"))
                .getAsJsonObject().getAsJsonObject("result").get("classId").getAsString();
        // Nine more users join, signing in with numbers ending 0 to 9. With the owner that is ten
        // members, a full page at a page size of 10.
        for (int k = 0; k < 9; k++) {
            signIn("1390000031" + k);
            Cls.get("/api/majorClass/join?classId=" + id);
        }
        signIn("13800000001");
        RecyclerView grid = Cls.open(ClassActivityDetails.class, "id", id).findViewById(R.id.recyclerView);
        // 11 rows are the add cell plus ten members.
        waitUntil(() -> grid.getAdapter().getItemCount() == 11);
        // Laying out row 10, the last row, is what sets off the load-more that the waits below let
        // run.
        Cls.row(grid, 10);
        // the first wait lets the posted load-more send its request, the second waits for its answer
        waitUntil(() -> true);
        waitUntil(() -> true);
        // Still 11 rows: the same members must not be appended a second time.
        assertEquals(11, grid.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheClassOwnerOpensTheEditor() {
        // This user does not own c1, so neither the name nor the avatar image opens anything.
        signIn("13800000002");
        TextView[] name = new TextView[1];
        ClassActivityDetails a = details(name);
        name[0].performClick();
        a.findViewById(R.id.img_src).performClick();
        // Idling the main looper lets any posted start run before the check that nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aMissingClassShowsTheServersMessageAndAStaleTokenSignsOut() {
        signIn("13800000001");
        Cls.open(ClassActivityDetails.class, "id", "c9");
        // Class c9 is unknown, and the server's message is shown as a toast.
        waitForToast("记录不存在");
        SPUtils.put(app(), "Token", "stale");
        Cls.open(ClassActivityDetails.class, "id", "c1");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Reading back "" rather than the default "x" shows the token was overwritten with an
        // empty value.
        assertEquals("", SPUtils.get(app(), "Token", "x"));
    }

    @Test
    public void showsWhatWasPushedToAMemberAndEditsTheMember() {
        signIn("13800000001");
        // First pushes a lesson to c1, so the member has a newer push than the class's earlier
        // one.
        ClassShareMykJActivity push = Cls.open(ClassShareMykJActivity.class, "id", "c1");
        RecyclerView lessons = push.findViewById(R.id.recyclerView);
        waitUntil(() -> lessons.getAdapter().getItemCount() == 1);
        Cls.row(lessons, 0).findViewById(R.id.check).performClick();
        push.findViewById(R.id.text_login1).performClick();
        waitForToast("分享成功");

        TextView[] name = new TextView[1];
        ClassActivityDetails a = details(name);
        // Row 2 is the member, and clicking it opens that member's dialog.
        Cls.row(a.findViewById(R.id.recyclerView), 2).performClick();
        Dialog student = ShadowDialog.getLatestDialog();
        assertEquals("李老师", ((TextView) student.findViewById(R.id.text_name)).getText().toString());
        assertEquals("所属班级：三年级一班", ((TextView) student.findViewById(R.id.text_nj)).getText().toString());
        RecyclerView pushed = student.findViewById(R.id.recyclerView);
        // the new push first, then the class's earlier one
        waitUntil(() -> pushed.getAdapter().getItemCount() == 2);
        assertEquals("秋天 教学课件", ((TextView) Cls.row(pushed, 0).findViewById(R.id.title)).getText().toString());
        Cls.row(pushed, 0).performClick();
        Intent lesson = nextStarted();
        assertEquals(MyTitleTwoActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("k1", lesson.getStringExtra("lessonId"));

        student.findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText editName = edit.findViewById(R.id.edit_name);
        assertEquals("李老师", editName.getText().toString());
        // The clear icon empties the name field, and confirming then closes both dialogs.
        edit.findViewById(R.id.img_name).performClick();
        assertEquals("", editName.getText().toString());
        edit.findViewById(R.id.text_login).performClick();
        assertTrue(!edit.isShowing() && !student.isShowing());
    }

    @Test
    public void sharesTheClassQrCodeAndInviteToWeChat() {
        signIn("13800000001");
        TextView[] name = new TextView[1];
        ClassActivityDetails a = details(name);
        a.findViewById(R.id.img_setup).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("“三年级一班”入班邀请码\n扫码立即加入班级", ((TextView) qr.findViewById(R.id.text_name)).getText().toString());
        qr.findViewById(R.id.line_vx).performClick();
        // Advancing the clock 200 ms lets the delayed share step run, closing the QR dialog.
        // Without WeChat installed, a toast is shown instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(() -> !qr.isShowing());
        waitForToast("您还未安装微信客户端");

        // The toast count is taken first because the invite shows the same text as the QR share
        // did, so only the count tells the new toast apart.
        int toasts = ShadowToast.shownToastCount();
        Cls.row(a.findViewById(R.id.recyclerView), 0).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((View) invite.findViewById(R.id.text_vx).getParent()).performClick();
        assertTrue(!invite.isShowing());
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
