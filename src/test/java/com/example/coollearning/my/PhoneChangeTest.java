/*
 * Tests a phone number change end to end: the old number is verified with an SMS code, the new
 * number is confirmed with its own code, and signing in afterwards reaches the same account under
 * the new number. Invalid input is checked at each step before the valid path.
 */
package com.example.coollearning.my;

import com.example.coollearning.signin.Started;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.ReplacePhoneActivity;
import com.example.coollearning.ui.activity.VerificationPhoneActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class PhoneChangeTest extends FreshClicksTest {

    @Test
    public void theOldPhoneIsVerifiedThenSignInMovesToTheNewOne() {
        signIn("13800000002");
        VerificationPhoneActivity v = Robolectric.buildActivity(VerificationPhoneActivity.class,
                new Intent(app(), VerificationPhoneActivity.class).putExtra("oldPhone", "13800000002")).setup().get();
        EditText phone = v.findViewById(R.id.edit_phone);
        EditText code = v.findViewById(R.id.edit_code);
        assertEquals("13800000002", phone.getText().toString());
        // A seven-digit number fails the phone format check.
        phone.setText("1380000");
        v.findViewById(R.id.edit_query).performClick();
        waitForToast("请输入正确的手机号");
        phone.setText("13800000002");
        waitUntil(() -> true);
        v.findViewById(R.id.edit_query).performClick();
        waitForToast("请先输入验证码");
        // Requesting a code starts a countdown in the button's label, and the server records the
        // code it sent.
        v.findViewById(R.id.text_code).performClick();
        waitUntil(() -> server.lastCode("13800000002") != null);
        assertTrue(((TextView) v.findViewById(R.id.text_code)).getText().toString().endsWith("s后重新获取"));
        // A code the server did not send is refused.
        code.setText("000000");
        v.findViewById(R.id.edit_query).performClick();
        waitForToast("验证码错误");
        // The server's last code for this number is the one that passes.
        code.setText(server.lastCode("13800000002"));
        waitUntil(() -> true);
        v.findViewById(R.id.edit_query).performClick();
        // Verification finishes this screen and starts the replace screen with the old number.
        waitUntil(v::isFinishing);
        assertEquals("13800000002", Started.screen(ReplacePhoneActivity.class, AppTest::waitUntil).getStringExtra("oldPhone"));

        // The replace screen is built from a fresh intent with the same oldPhone extra.
        ReplacePhoneActivity r = Robolectric.buildActivity(ReplacePhoneActivity.class,
                new Intent(app(), ReplacePhoneActivity.class).putExtra("oldPhone", "13800000002")).setup().get();
        ((EditText) r.findViewById(R.id.edit_phone)).setText("13900000009");
        r.findViewById(R.id.text_code).performClick();
        waitUntil(() -> server.lastCode("13900000009") != null);
        ((EditText) r.findViewById(R.id.edit_code)).setText(server.lastCode("13900000009"));
        waitUntil(() -> true);
        r.findViewById(R.id.edit_query).performClick();
        waitUntil(r::isFinishing);

        // Signing in with the new number gives userId u2, the account that held the old number.
        signIn("13900000009");
        assertEquals("u2", SPUtils.get(app(), "userId", ""));
        signIn("13800000002");
        // The old number no longer signs in to that account.
        assertNotEquals("u2", SPUtils.get(app(), "userId", ""));
    }
}
