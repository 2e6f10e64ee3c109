/*
 * Drives the app's launch flow on Robolectric against the test server. On a first run the guide
 * screen asks for privacy consent; after the countdown it checks the version and the invitation
 * switch, then starts the update, invitation-code or sign-in screen. SPUtils keys such as "isfer"
 * and "Token" are set beforehand to choose the branch the guide takes. Tests that change a server
 * switch set it back in a finally block, so later tests in the class see the defaults.
 * Started.screen drains the started-activity queue until a screen of the wanted class turns up, so
 * unrelated starts in between do not break a check.
 */
package com.example.coollearning.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.AgreementActivity;
import com.example.coollearning.ui.activity.GuidePageActivity;
import com.example.coollearning.ui.activity.InvitationCodeActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.LoginActivity2;
import com.example.coollearning.ui.activity.PrivacyDialogActivity;
import com.example.coollearning.ui.activity.WelcomeActivity;
import com.example.coollearning.ui.dialog.UpdateActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends FreshClicksTest {

    @Test
    public void firstRunAgreesThenCountsDownAndGoesOnToSignIn() {
        // With nothing stored, the guide starts the privacy screen for a result right after setup.
        // getNextStartedActivityForResult keeps that request, so the later answer to the guide can
        // be matched to it.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        Intent privacy = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(PrivacyDialogActivity.class.getName(), privacy.getComponent().getClassName());

        PrivacyDialogActivity p = Robolectric.buildActivity(PrivacyDialogActivity.class, privacy).setup().get();
        // The links are ClickableSpans inside the notice text rather than separate views, so the
        // text is cast to Spanned and its spans are fetched over its whole length.
        android.text.Spanned notice = (android.text.Spanned) ((TextView) p.findViewById(R.id.text)).getText();
        android.text.style.ClickableSpan[] links = notice.getSpans(0, notice.length(), android.text.style.ClickableSpan.class);
        // Clicking the spans directly with a null view opens the agreement screen: type 1 for the
        // first link and type 0 for the second, as the asserts check.
        links[0].onClick(null);
        assertEquals(1, Started.screen(AgreementActivity.class, AppTest::waitUntil).getIntExtra("type", -1));
        links[1].onClick(null);
        assertEquals(0, Started.screen(AgreementActivity.class, AppTest::waitUntil).getIntExtra("type", -1));
        // Agreeing stores false under "isfer" and finishes the dialog. The default of true passed
        // to get would make the assert fail if nothing had been stored.
        p.findViewById(R.id.privacy_yes).performClick();
        assertFalse((Boolean) SPUtils.get(app(), "isfer", true));
        assertTrue(p.isFinishing());

        // Gives RESULT_OK back to the guide as if the dialog had returned, which starts its
        // countdown. Idling 100 ms of looper time lets the first tick write the label.
        shadowOf(guide).receiveResult(privacy, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((TextView) guide.findViewById(R.id.text)).getText().toString().startsWith("跳过("));
        // The indicator holds three child views once the countdown has started.
        assertEquals(3, ((android.widget.LinearLayout) guide.findViewById(R.id.indicator)).getChildCount());
        // the countdown's end checks the version (equal: no update) and, with no token, the
        // invitation switch (off): on to LoginActivity2, leaving the guide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The guide finishes only after the server answers for version and switch, so waitUntil
        // idles until it is finishing and no request is pending.
        waitUntil(guide::isFinishing);
        Started.screen(LoginActivity2.class, AppTest::waitUntil);
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreen() {
        // With consent already stored, no privacy screen is started, and a tap on the label goes
        // straight to the version check.
        SPUtils.put(app(), "isfer", false);
        // The server now reports a newer, forced version. The finally block restores the version
        // the app matches, so the other tests see no update.
        server.setLatestVersion("V1.2.0", true);
        try {
            GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
            guide.findViewById(R.id.text).performClick();
            // nextStarted returns the first queued start, so the update screen must be the first
            // thing started after the tap.
            Intent update = nextStarted();
            assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
            assertEquals("V1.2.0", update.getStringExtra("versionname"));
            // A forced version reaches the update screen as the int extra 1, and with it the
            // cancel button is hidden.
            assertEquals(1, update.getIntExtra("force", -1));

            UpdateActivity u = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
            assertEquals("最新版本：V1.2.0", ((TextView) u.findViewById(R.id.up_version)).getText().toString());
            assertEquals(android.view.View.GONE, u.findViewById(R.id.up_cancle).getVisibility());
        } finally {
            server.setLatestVersion("1.1.1", false);
        }
    }

    @Test
    public void updatingDownloadsTheOfferedFileAndHandsItToTheInstaller() {
        // Mounted external storage and both storage permissions are set up before the activity
        // starts its download.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // With force 0 the cancel button stays visible. The URL points at a file that the test
        // server serves.
        Intent intent = new Intent(app(), UpdateActivity.class).putExtra("force", 0)
                .putExtra("versionname", "V1.2.0").putExtra("versioncontent", "修复了一些问题")
                .putExtra("versionurl", server.baseUrl() + "/files/app-latest.apk");
        UpdateActivity u = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals(android.view.View.VISIBLE, u.findViewById(R.id.up_cancle).getVisibility());
        // Tapping update shows the progress bar. When the download ends, the app starts a VIEW
        // intent with the package-archive MIME type, which is how Android hands a file to the
        // installer.
        u.findViewById(R.id.up_update).performClick();
        assertEquals(android.view.View.VISIBLE, u.findViewById(R.id.up_ProgressBar).getVisibility());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theInvitationSwitchDecidesTheNextScreen() {
        // Consent is stored so that the tap reaches the invitation check directly.
        SPUtils.put(app(), "isfer", false);
        // With the switch on and no token stored, the guide opens the invitation-code screen. The
        // switch is turned off again in finally before the second half runs.
        server.setInvitationCheck(true);
        try {
            GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
            guide.findViewById(R.id.text).performClick();
            Started.screen(InvitationCodeActivity.class, AppTest::waitUntil);
        } finally {
            server.setInvitationCheck(false);
        }
        // With a token stored and the switch off, the same tap leads to LoginActivity2 instead.
        SPUtils.put(app(), "Token", server.signIn("13800000001"));
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        guide.findViewById(R.id.text).performClick();
        Started.screen(LoginActivity2.class, AppTest::waitUntil);
    }

    @Test
    public void theInvitationCodeIsCheckedByTheServer() {
        // The three taps cover an empty field, a code the server rejects and a code it accepts.
        // After the last, the screen finishes and LoginActivity2 follows.
        InvitationCodeActivity a = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        EditText code = a.findViewById(R.id.edit_code);
        a.findViewById(R.id.text_login).performClick();
        waitForToast("请输入邀请码");
        code.setText("NOPE");
        a.findViewById(R.id.text_login).performClick();
        waitForToast("邀请码无效");
        code.setText("COOL2024");
        a.findViewById(R.id.text_login).performClick();
        waitUntil(a::isFinishing);
        Started.screen(LoginActivity2.class, AppTest::waitUntil);
    }

    @Test
    public void theAgreementsShowTheServersTexts() {
        // The array index is the type extra. The title comes from the server's answer, which is
        // why the test waits instead of asserting.
        String[] titles = {"用户协议", "隐私政策"};
        for (int type = 0; type < 2; type++) {
            AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class,
                    new Intent(app(), AgreementActivity.class).putExtra("type", type)).setup().get();
            TextView title = a.findViewById(R.id.title);
            String expected = titles[type];
            waitUntil(() -> expected.equals(title.getText().toString()));
        }
    }

    @Test
    public void theWelcomeAndSignInEntriesGoOnByTheStoredToken() {
        // The welcome screen finishes after its delay, passed here as 1.5 s of looper time. With
        // no token stored, it goes on to LoginActivity2.
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(w.isFinishing());
        Started.screen(LoginActivity2.class, AppTest::waitUntil);
        // Without a token, LoginActivity2 stays open.
        assertFalse(Robolectric.buildActivity(LoginActivity2.class).setup().get().isFinishing());
        // On LoginActivity the login button leads to phone sign-in.
        LoginActivity expired = Robolectric.buildActivity(LoginActivity.class).setup().get();
        expired.findViewById(R.id.text_login).performClick();
        Started.screen(com.example.coollearning.ui.activity.LoginPhoneActivity.class, AppTest::waitUntil);
        // Once a token and the "islogin" flag "Y" are stored, LoginActivity2 finishes during setup
        // and opens MainActivity with pos 1.
        SPUtils.put(app(), "Token", server.signIn("13800000001"));
        SPUtils.put(app(), "islogin", "Y");
        assertTrue(Robolectric.buildActivity(LoginActivity2.class).setup().get().isFinishing());
        assertEquals(1, Started.screen(com.example.coollearning.ui.activity.MainActivity.class, AppTest::waitUntil).getIntExtra("pos", 0));
    }
}
