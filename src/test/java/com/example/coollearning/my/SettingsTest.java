/*
 * Drives the settings screen under Robolectric. open() starts SetUpActivity with an old phone
 * number extra, and the tests click its rows to check the cache size label, the version label, the
 * account and phone screens it leads to, the version check's toast or update screen, and sign-out.
 * Extending FreshClicksTest means debounced clicks start enabled in each test. The AppTest helpers
 * signIn, waitUntil, waitForToast, nextStarted and the server object connect the app to the test
 * server.
 */
package com.example.coollearning.my;

import com.example.coollearning.ui.activity.VerificationPhoneActivity;
import com.example.coollearning.ui.activity.AccountSetUpActivity;
import com.example.coollearning.signin.Started;
import android.content.Intent;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.LoginActivity2;
import com.example.coollearning.ui.activity.SetUpActivity;
import com.example.coollearning.ui.dialog.UpdateActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends FreshClicksTest {

    /**
     * Builds and fully sets up the settings activity. The phone extra is what the account screen
     * later shows and passes on, so the assertions on it depend on this value.
     */
    private SetUpActivity open() {
        return Robolectric.buildActivity(SetUpActivity.class,
                new Intent(app(), SetUpActivity.class).putExtra("oldPhone", "13800000001")).setup().get();
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // Writes a 4096-byte file into the app cache before the activity opens, so the label has a
        // known size when first computed: 4096 / 1024 gives the 4.00KB asserted below.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "pic.tmp"))) {
            out.write(new byte[4096]);
        }
        SetUpActivity a = open();
        TextView cache = a.findViewById(R.id.text_cache);
        assertEquals("4.00KB", cache.getText().toString());
        assertEquals("1.1.1", ((TextView) a.findViewById(R.id.appversioncode)).getText().toString());
        a.findViewById(R.id.line_account).performClick();
        // Started.screen waits, with AppTest::waitUntil, for the account screen's start intent.
        // That intent then builds the account activity, so the activity gets exactly the extras
        // the settings screen sent.
        Intent account = Started.screen(AccountSetUpActivity.class, AppTest::waitUntil);
        AccountSetUpActivity s = Robolectric.buildActivity(AccountSetUpActivity.class, account).setup().get();
        assertEquals("13800000001", ((TextView) s.findViewById(R.id.text_phone)).getText().toString());
        s.findViewById(R.id.line_phone).performClick();
        // The phone row must pass the same old number on to the verification screen.
        assertEquals("13800000001", Started.screen(VerificationPhoneActivity.class, AppTest::waitUntil).getStringExtra("oldPhone"));
        // The cancel row opens a confirm dialog. Its confirm button has to close the dialog before
        // the cache label is clicked.
        a.findViewById(R.id.line_cancle).performClick();
        android.app.Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.qd).performClick();
        assertTrue(!cancel.isShowing());
        // The condition is already true, so this call only gives queued main-looper work a turn
        // before the next click.
        waitUntil(() -> true);
        cache.performClick();
        waitForToast("清理缓存成功");
        // After clearing, the label is recomputed and reads 0B.
        assertEquals("0B", cache.getText().toString());
    }

    @Test
    public void theVersionCheckTellsEqualFromNewer() {
        // Signs in because the version check asks the server. While the server's latest version
        // equals the app's 1.1.1, a click only gives the up-to-date toast.
        signIn("13800000001");
        SetUpActivity a = open();
        a.findViewById(R.id.line_edition).performClick();
        waitForToast("当前已是最新版本！");
        // Raises the server's latest version without forcing it. The next click must start
        // UpdateActivity with force 0, and the finally block puts the equal version back for later
        // tests.
        server.setLatestVersion("V1.3.0", false);
        try {
            a.findViewById(R.id.line_edition).performClick();
            Intent update = nextStarted();
            assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
            // The default -1 tells a missing extra apart from the non-forced value 0.
            assertEquals(0, update.getIntExtra("force", -1));
        } finally {
            server.setLatestVersion("1.1.1", false);
        }
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerToo() throws Exception {
        // Keeps the session token to show later that the server no longer accepts it.
        String token = signIn("13800000001");
        // Seeds a push alias in shared preferences, which sign-out must remove.
        app().getSharedPreferences("jpush_stand_in", 0).edit().putString("alias", "u1").commit();
        SetUpActivity a = open();
        a.findViewById(R.id.edit_query).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.get(app(), "Token", "x"));
        assertNull(app().getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
        // Calls the user-info endpoint directly with the old token. A 401 code in the body shows
        // the session ended on the server as well as on the device, and the body doubles as the
        // failure message.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/user/info")
                .header("X-Access-Token", token).build()).execute().body().string();
        assertTrue(body, body.contains("\"code\":401"));
    }
}
