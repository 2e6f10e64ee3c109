package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: `mvn -q -Pstart test`), the host's part and no more: starts the server
 * stand-in on this machine, points the app at it (the `coollearning.server` setting), starts the
 * app under Robolectric from its manifest's launcher intent, lets what runs by itself run (timers,
 * server answers, started activities), and prints each screen it reaches (activity and the texts it
 * shows) with a screenshot of each under target/screens/. -Dstart.seconds=N bounds the run (30).
 * What a user would do is given, not guessed: -Dstart.tap=同意,... taps each visible view with that
 * text (or description, for an icon) once it shows, in order; -Dstart.phone=N starts with that user
 * signed in on the stand-in (its token and sign-in mark in the app's settings, as a past sign-in
 * leaves them), and the privacy question already answered. A singleTask screen that runs already
 * comes back with a new intent, as its launch mode asks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("coollearning.server", server.baseUrl());
        System.out.println("[host] server stand-in at " + server.baseUrl());
        File screens = new File("target/screens");
        screens.mkdirs();
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit()
                    .putString("Token", server.signIn(phone)).putString("islogin", "Y")
                    .putBoolean("isfer", false).commit();
        }
        List<String> taps = new ArrayList<>();
        for (String tap : System.getProperty("start.tap", "").split(",")) {
            if (!tap.isEmpty()) {
                taps.add(tap);
            }
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> shown = new ArrayList<>();
        List<Integer> requests = new ArrayList<>();
        Activity current = start(launch, shown, requests, -1);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 30);
        int n = 0;
        String last = "";
        while (System.currentTimeMillis() < end) {
            if (current != null) {
                String screen = describe(current);
                if (!screen.equals(last)) {
                    last = screen;
                    n++;
                    System.out.println("[screen " + n + "] " + screen);
                    shoot(current, new File(screens, n + "-" + current.getClass().getSimpleName() + ".png"));
                }
                if (!taps.isEmpty() && tap(current.getWindow().getDecorView(), taps.get(0))) {
                    System.out.println("[host] tap " + taps.remove(0));
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                int request = -1;
                for (Activity a : shown) {
                    ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
                    if (forResult != null) {
                        request = forResult.requestCode;
                    }
                }
                current = start(next, shown, requests, request);
                last = "";
            }
            // a finished screen hands its result back and the one below shows again
            while (current != null && current.isFinishing() && shown.size() > 1) {
                int i = shown.indexOf(current);
                Activity below = shown.get(i - 1);
                if (requests.get(i) >= 0) {
                    shadowOf(below).receiveResult(current.getIntent(), shadowOf(current).getResultCode(),
                            shadowOf(current).getResultIntent());
                }
                shown.remove(i);
                requests.remove(i);
                current = shown.get(shown.size() - 1);
                last = "";
            }
        }
        server.stop();
    }

    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            // a touch on the text lands on the nearest clickable view around it
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity start(Intent intent, List<Activity> shown, List<Integer> requests, int request) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // a singleTask screen that runs already comes back with the new intent, and the
            // screens above it close, as the manifest's launch mode asks of the system
            int mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = 0; mode == ActivityInfo.LAUNCH_SINGLE_TASK && i < shown.size(); i++) {
                if (shown.get(i).getClass() == type && !shown.get(i).isFinishing()) {
                    while (shown.size() > i + 1) {
                        requests.remove(shown.size() - 1);
                        shown.remove(shown.size() - 1).finish();
                    }
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shown.get(i), intent);
                    return shown.get(i);
                }
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shown.add(activity);
            requests.add(request);
            return activity;
        } catch (Throwable e) {
            System.out.println("[host] cannot start " + intent.getComponent().getClassName() + ": " + e);
            return null;
        }
    }

    private static String describe(Activity activity) {
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + " " + texts;
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void shoot(Activity activity, File file) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("[host] no screenshot: " + e);
        }
    }
}
