/*
 * Exercises phone sign-in, label selection by a new user and phone binding against the test
 * server. Each bad input is checked by the toast it raises, and each success by what SPUtils holds
 * afterwards and by the alias kept in a separate preferences file. The helpers read stored values
 * as strings and idle the looper before every tap, so consecutive clicks in one test are not
 * dropped.
 */
package com.example.coollearning.signin;

import com.example.coollearning.ui.activity.MainActivity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.BinDingPhoneActivity;
import com.example.coollearning.ui.activity.LoginPhoneActivity;
import com.example.coollearning.ui.activity.SelectLabelActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SignInTest extends FreshClicksTest {

    /**
     * Returns "" when the key is absent, so an assertNotEquals against "" shows that a token was
     * stored.
     */
    private static String sp(String key) {
        return SPUtils.get(app(), key, "").toString();
    }

    /**
     * The alias the app writes after sign-in, or null if none was written.
     */
    private static String alias() {
        return app().getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }

    /**
     * waitUntil with a condition that already holds still waits for pending requests and runs
     * posted tasks. That re-enables clicks after the previous tap before this one is made.
     */
    private static void click(android.app.Activity a, int id) {
        waitUntil(() -> true);
        a.findViewById(id).performClick();
    }

    @Test
    public void phoneSignInChecksItsInputAndSignsIn() {
        LoginPhoneActivity a = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.edit_phone);
        EditText code = a.findViewById(R.id.edit_code);
        // A five-digit number fails the code request. The login checks then report, in order:
        // empty code, wrong code length, unticked agreement, and only then the bad number.
        phone.setText("12345");
        click(a, R.id.text_code);
        waitForToast("请输入正确的手机号");
        click(a, R.id.text_login);
        waitForToast("验证码不能为空");
        code.setText("123");
        click(a, R.id.text_login);
        waitForToast("验证码长度有误");
        code.setText("123456");
        click(a, R.id.text_login);
        waitForToast("请在阅读协议后勾选同意按钮");
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        click(a, R.id.text_login);
        waitForToast("请输入正确的手机号");

        phone.setText("13800000001");
        // A valid number makes the server issue a code. A wrong code is refused, and the code the
        // server last sent for this number signs in.
        click(a, R.id.text_code);
        waitForToast("验证码已发送");
        code.setText("000000");
        click(a, R.id.text_login);
        waitForToast("验证码错误");
        code.setText(server.lastCode("13800000001"));
        click(a, R.id.text_login);
        waitUntil(a::isFinishing);
        // Sign-in stores the token, user id, login flag and the stage and volume names from the
        // user's defaults, and sets the alias to the user id.
        assertNotEquals("", sp("Token"));
        assertEquals("u1", sp("userId"));
        assertEquals("u1", alias());
        assertEquals("Y", sp("islogin"));
        assertEquals("小学", sp("xdname"));
        assertEquals("上册", sp("sxcname"));
        assertEquals(1, Started.screen(MainActivity.class, AppTest::waitUntil).getIntExtra("pos", 0));
    }

    @Test
    public void aNewUserPicksLabelsWhichAreBoundOnTheServer() {
        String token = server.signIn("13700000001");
        SPUtils.put(app(), "Token", token);
        // The user id is taken from the third entry of the server's user list. The same entry is
        // checked for the bound subject at the end.
        SPUtils.put(app(), "userId", server.snapshot("users").get(2).getAsJsonObject().get("userId").getAsString());
        // with the server out of reach no stage arrives, and confirming asks for one
        String base = System.getProperty("coollearning.server");
        System.setProperty("coollearning.server", "http://127.0.0.1:9");
        try {
            SelectLabelActivity offline = Robolectric.buildActivity(SelectLabelActivity.class).setup().get();
            offline.findViewById(R.id.qd).performClick();
            waitForToast("请选择学段");
        } finally {
            // The address is restored so that the second screen in this test, and later tests,
            // reach the server again.
            System.setProperty("coollearning.server", base);
        }
        SelectLabelActivity a = Robolectric.buildActivity(SelectLabelActivity.class).setup().get();
        RecyclerView stages = a.findViewById(R.id.recyclerView1);
        // Two stages arrive, and the default subject name is stored along with them.
        waitUntil(() -> stages.getAdapter() != null && stages.getAdapter().getItemCount() == 2);
        assertEquals("语文", sp("xkname"));
        // Confirming binds the labels on the server, sets the login flag and opens MainActivity.
        // The user's subjectId then shows in the server's snapshot.
        click(a, R.id.qd);
        waitUntil(a::isFinishing);
        assertEquals("Y", sp("islogin"));
        Started.screen(MainActivity.class, AppTest::waitUntil);
        assertEquals("j111", server.snapshot("users").get(2).getAsJsonObject().get("subjectId").getAsString());
    }

    @Test
    public void bindingAPhoneSignsInWithIt() {
        // Binding uses a user id stored beforehand and a token passed in the intent. The alias
        // ends up as that stored id.
        SPUtils.put(app(), "userId", "u2");
        BinDingPhoneActivity a = Robolectric.buildActivity(BinDingPhoneActivity.class,
                new Intent(app(), BinDingPhoneActivity.class).putExtra("token", "t")).setup().get();
        ((EditText) a.findViewById(R.id.text_phone)).setText("13800000002");
        click(a, R.id.text_code);
        // Waits until the server has issued a code, so reading it below does not return null.
        waitUntil(() -> server.lastCode("13800000002") != null);
        ((EditText) a.findViewById(R.id.edit_code)).setText("12");
        click(a, R.id.text_login);
        waitForToast("验证码长度有误");
        ((EditText) a.findViewById(R.id.edit_code)).setText(server.lastCode("13800000002"));
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        click(a, R.id.text_login);
        waitUntil(a::isFinishing);
        assertNotEquals("", sp("Token"));
        assertEquals("u2", alias());
        // The grade name comes from the defaults of the signed-in user.
        assertEquals("三年级", sp("njname"));
    }
}
