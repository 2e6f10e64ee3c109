/*
 * Tests the profile screen and its edit screens against the server's user records. Changes to sex,
 * name, school and signature are each checked in the server snapshot or by reopening the profile;
 * an avatar result is fed straight into onActivityResult; the birthday picker is driven through
 * its view tree; and a rejected token must lead to sign-in. The helpers at the end search a
 * dialog's views, because the pickers and buttons there have no ids the test uses.
 */
package com.example.coollearning.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.AutographActivity;
import com.example.coollearning.ui.activity.LocationActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.ModifyNameActivity;
import com.example.coollearning.ui.activity.UserMessageActivity;
import com.example.coollearning.utils.DatePhotoUtils;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends FreshClicksTest {

    /**
     * Scans the server's users snapshot for the given phone and returns that user's value for key
     * as a string, or null when no user matches.
     */
    private static String field(String phone, String key) {
        for (JsonElement u : server.snapshot("users")) {
            JsonObject o = u.getAsJsonObject();
            if (o.get("phone").getAsString().equals(phone)) {
                return o.get(key).getAsString();
            }
        }
        return null;
    }

    /**
     * Sets the target class on the given intent so any extras already on it reach the activity,
     * then runs it through setup.
     */
    private static <T extends android.app.Activity> T open(Class<T> c, Intent extras) {
        return Robolectric.buildActivity(c, extras.setClass(app(), c)).setup().get();
    }

    @Test
    public void theProfileShowsTheServersValuesAndEditsReachIt() {
        signIn("13800000001");
        UserMessageActivity a = open(UserMessageActivity.class, new Intent());
        TextView name = a.findViewById(R.id.text1);
        waitUntil(() -> "王老师".equals(name.getText().toString()));
        // The location row joins address and school with slashes.
        assertEquals("浙江省/杭州市/西湖区/实验小学", ((TextView) a.findViewById(R.id.province)).getText().toString());
        assertEquals("教学相长", ((TextView) a.findViewById(R.id.autograph)).getText().toString());

        assertEquals("女", ((TextView) a.findViewById(R.id.text_sex)).getText().toString());

        // sex: the dialog's first choice is 男 (sent as "1")
        a.findViewById(R.id.line_sex).performClick();
        // The dialog's first text view is the first choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.text).performClick();
        waitUntil(() -> "男".equals(((TextView) a.findViewById(R.id.text_sex)).getText().toString()));
        assertEquals("1", field("13800000001", "sex"));

        // name, location and signature screens
        ModifyNameActivity m = open(ModifyNameActivity.class, new Intent().putExtra("title", "王老师"));
        ((EditText) m.findViewById(R.id.edit1)).setText("");
        // An emptied name is refused with a toast before any request.
        m.findViewById(R.id.text_login).performClick();
        waitForToast("姓名不能为空");
        ((EditText) m.findViewById(R.id.edit1)).setText("王红");
        waitUntil(() -> true);
        m.findViewById(R.id.text_login).performClick();
        waitUntil(m::isFinishing);
        // After the save finishes the screen, the server holds the new name.
        assertEquals("王红", field("13800000001", "name"));

        LocationActivity l = open(LocationActivity.class, new Intent()
                .putExtra("address", "浙江省/杭州市/西湖区").putExtra("school", "实验小学"));
        ((EditText) l.findViewById(R.id.edit_school)).setText("");
        // The screen is prefilled from its extras; an emptied school is refused.
        l.findViewById(R.id.text_login).performClick();
        waitForToast("学校不能为空");
        ((EditText) l.findViewById(R.id.edit_school)).setText("第二小学");
        waitUntil(() -> true);
        l.findViewById(R.id.text_login).performClick();
        waitUntil(l::isFinishing);
        // The saved school reaches the server record.
        assertEquals("第二小学", field("13800000001", "school"));

        AutographActivity s = open(AutographActivity.class, new Intent());
        // An empty signature is refused.
        s.findViewById(R.id.text_login).performClick();
        waitForToast("个性签名不能为空");
        ((EditText) s.findViewById(R.id.edit1)).setText("读书使人充实");
        waitUntil(() -> true);
        s.findViewById(R.id.text_login).performClick();
        waitUntil(s::isFinishing);

        // back on the profile, onResume reads it all again
        UserMessageActivity again = open(UserMessageActivity.class, new Intent());
        // A freshly opened profile reloads everything, so it shows the new signature and name.
        waitUntil(() -> "读书使人充实".equals(((TextView) again.findViewById(R.id.autograph)).getText().toString()));
        assertEquals("王红", ((TextView) again.findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        signIn("13800000002");
        // A few bytes in the cache directory give the upload a real file to read.
        java.io.File picked = new java.io.File(app().getCacheDir(), "face.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setCompressPath(picked.getAbsolutePath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new ArrayList<>();
        result.add(media);
        UserMessageActivity a = open(UserMessageActivity.class, new Intent());
        // Delivers a one-item picker result with the compressed path set, the way a finished pick
        // returns it.
        a.onActivityResult(188, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
        String before = field("13800000002", "avatar");
        // The avatar is uploaded asynchronously, so the test waits for the server record to
        // change.
        waitUntil(() -> !before.equals(field("13800000002", "avatar")));
        // The new avatar URL begins with the server's base URL.
        assertEquals(server.baseUrl(), field("13800000002", "avatar").substring(0, server.baseUrl().length()));
    }

    @Test
    public void aBirthdayAfterTodayIsRefused() {
        signIn("13800000002");
        UserMessageActivity a = open(UserMessageActivity.class, new Intent());
        waitUntil(() -> "李老师".equals(((TextView) a.findViewById(R.id.text1)).getText().toString()));
        // no location set: the row stays empty
        assertEquals("", ((TextView) a.findViewById(R.id.province)).getText().toString());
        // Opens the birthday picker, whose number wheels are found by walking the dialog's views.
        a.findViewById(R.id.line_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // a year on: the picker keeps it within its range, which ends today
        NumberPicker year = wheels.get(0);
        // Calls the year wheel's change listener with the year after the shown value, as a scroll
        // would.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        clickText(picker.getWindow().getDecorView(), "确定");
        String today = DatePhotoUtils.getOldDate(0);
        // The confirmed date is clamped to today, so a year ahead is never stored.
        waitUntil(() -> today.equals(((TextView) a.findViewById(R.id.text_date)).getText().toString()));

        a.findViewById(R.id.line_date).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> today.equals(((TextView) a.findViewById(R.id.text_date)).getText().toString()));
        // Confirming again without changes keeps today, and the server's birth field holds it.
        assertEquals(today, field("13800000002", "birth"));
    }

    @Test
    public void aRejectedTokenLeadsToSignIn() {
        // Stores a token the server rejects.
        SPUtils.put(app(), "Token", "expired");
        AutographActivity s = open(AutographActivity.class, new Intent());
        ((EditText) s.findViewById(R.id.edit1)).setText("x");
        s.findViewById(R.id.text_login).performClick();
        // The rejected save starts the sign-in screen.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default "x" tells a cleared token ("") apart from a missing key.
        assertEquals("", SPUtils.get(app(), "Token", "x"));
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The back button on the sign-in screen finishes it.
        l.findViewById(R.id.back).performClick();
        assertTrue(l.isFinishing());
    }

    /**
     * Depth-first walk that adds every NumberPicker in view-tree order, so index 0 is the first
     * wheel in the layout.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth-first walk that clicks every TextView whose text equals the given text, including
     * buttons; it does not stop at the first match.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }
}
