package com.example.coollearning.support;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.coollearning.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server stand-in for each test class, the app pointed at it
 * (the `coollearning.server` setting), a signed-in user on demand, and waiting for server answers
 * on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("coollearning.server", server.baseUrl());
    }

    /**
     * PictureSelector opens no gallery within 800 ms (real time) of the last one it opened, and keeps
     * that time in a static that outlives the test (class) that opened it.
     */
    @Before
    public void forgetLastGallery() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Lets what a test's last tap posted run (ButterKnife takes no click until it has). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("coollearning.server");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the phone in on the stand-in with the code it sent, and stores the token as the app does. */
    protected static String signIn(String phone) {
        try {
            OkHttpClient client = new OkHttpClient();
            client.newCall(new Request.Builder().url(server.baseUrl() + "/api/sign/send")
                    .post(new FormBody.Builder().add("type", "1").add("phone", phone).build()).build())
                    .execute().close();
            String body = client.newCall(new Request.Builder().url(server.baseUrl() + "/api/sign/in?phone="
                    + phone + "&code=" + server.lastCode(phone)).build()).execute().body().string();
            JsonObject result = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result");
            SPUtils.put(app(), "Token", result.get("token").getAsString());
            SPUtils.put(app(), "userId", result.get("userId").getAsString());
            return result.get("token").getAsString();
        } catch (Exception e) {
            throw new AssertionError("sign-in on the stand-in failed", e);
        }
    }

    /**
     * Runs the main looper until the condition holds (server answers arrive on it) and no request of
     * the app is still on its way, for at most 10 s: a screen may send two requests for one tap, and
     * an answer that lands after the test went on would overwrite what the next step shows.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        while (true) {
            // read before idling: a finished call has already posted its answer to the main looper
            boolean quiet = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that the app starts (ARouter starts them on the Application). */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
