/*
 * Walks the app in two ways: from the manifest's launcher intent through the privacy dialog, phone
 * sign-in, label choice and the four main tabs, and, once signed in, through each area's static
 * start method. Both tests build each next screen with open from the intent the app itself
 * started, so every step checks which class was asked for and that the manifest declares it.
 */
package com.example.coollearning.whole;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.ClassActivity;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.DouYinActivity;
import com.example.coollearning.ui.activity.GuidePageActivity;
import com.example.coollearning.ui.activity.LoginActivity2;
import com.example.coollearning.ui.activity.LoginPhoneActivity;
import com.example.coollearning.ui.activity.MainActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.PrivacyDialogActivity;
import com.example.coollearning.ui.activity.SelectLabelActivity;
import com.example.coollearning.ui.activity.SetUpActivity;
import com.example.coollearning.ui.activity.TextBookActivity;
import com.example.coollearning.ui.activity.TpInActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The whole app from its launcher, and each area through its real route. */
public class WalkTest extends AppTest {

    /**
     * Fails if the next started intent names another class or does not resolve through the package
     * manager, then builds the activity from that same intent so its extras reach onCreate;
     * setup() takes it to resumed.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNotNull("declared in the manifest", app().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void fromTheLauncherThroughSignInAndLabelsToTheMainScreen() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Pins GuidePageActivity as the class the manifest's launcher filter opens.
        assertEquals(GuidePageActivity.class.getName(), launch.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(GuidePageActivity.class, launch).setup().get();
        // The guide asks for the privacy answer with a result, and that same intent must also be
        // the next started one overall, which the check below asserts.
        Intent privacy = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(privacy, nextStarted());
        Activity agree = Robolectric.buildActivity(PrivacyDialogActivity.class, privacy).setup().get();
        agree.findViewById(R.id.privacy_yes).performClick();
        // Robolectric does not carry results between activities, so the dialog's result code and
        // intent are handed to the guide by hand, as the system would.
        shadowOf(guide).receiveResult(privacy, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        // Moves the main looper's clock 4 s on, so tasks the guide posted with a delay run and it
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Activity entry = open(LoginActivity2.class);
        entry.findViewById(R.id.text_login).performClick();
        Activity login = open(LoginPhoneActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13900000009");
        login.findViewById(R.id.text_code).performClick();
        // Waits for this toast, so the code request has been answered before the code is read from
        // the server.
        waitForToast("验证码已发送");
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.lastCode("13900000009"));
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.text_login).performClick();

        Activity labels = open(SelectLabelActivity.class);
        // Waits until the app has stored a non-empty xkname setting, so the qd click acts on
        // loaded data.
        waitUntil(() -> !"".equals(SPUtils.get(app(), "xkname", "")));
        labels.findViewById(R.id.qd).performClick();
        Activity main = open(MainActivity.class);
        // The looper is idled after each tab so its fragment transaction commits; four fragments
        // at the end means each tab added one and none replaced another.
        for (int tab : new int[]{R.id.rb_add, R.id.rb_job, R.id.rb_my, R.id.rb_home}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void eachAreaOpensThroughItsRoute() {
        signIn("13800000001");
        // Insertion order is kept, so the screens open in the order listed; each start must
        // produce exactly the next started intent, or open fails.
        Map<Class<? extends Activity>, Runnable> routes = new LinkedHashMap<>();
        routes.put(MainActivity.class, () -> MainActivity.start(1));
        routes.put(TextBookActivity.class, TextBookActivity::start);
        routes.put(DouYinActivity.class, () -> DouYinActivity.start(1, 0));
        routes.put(CoursewareTwoActivity.class, CoursewareTwoActivity::start);
        routes.put(MaterialActivity.class, () -> MaterialActivity.start(0));
        routes.put(SetUpActivity.class, () -> SetUpActivity.start("13800000001"));
        routes.put(ClassActivity.class, () -> ClassActivity.start(0));
        routes.put(TpInActivity.class, TpInActivity::start);
        for (Map.Entry<Class<? extends Activity>, Runnable> route : routes.entrySet()) {
            route.getValue().run();
            open(route.getKey());
        }
    }
}
