/*
 * Exercises MainActivity as a tab host. It checks which fragment a pos extra shows, the back-key
 * prompt, how a new intent carrying pos2 switches the running instance, and the advert dialog. It
 * also covers the side drawer, which lists a textbook's chapters or confirms a stage, grade and
 * subject choice. Tests seed SharedPreferences through SPUtils before the drawer loads, because it
 * reads keys such as xdid, xdname and njid. SendMessageValue is called directly to make the
 * activity react as it would to a fragment's callback.
 */
package com.example.coollearning.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.coollearning.R;
import com.example.coollearning.textbook.ScreenTest;
import com.example.coollearning.textbook.Calls;
import com.example.coollearning.ui.activity.MainActivity;
import com.example.coollearning.ui.fragment.FragmentHome;
import com.example.coollearning.ui.fragment.FragmentSck;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ScreenTest {

    /**
     * Builds MainActivity and runs it through create, start and resume, with an int pos extra that
     * picks the first tab. It is package-private so FragmentHomeTest can build the activity the
     * same way.
     */
    static MainActivity open(int pos) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("pos", pos)).setup().get();
    }

    /**
     * Returns the first added fragment that is not hidden, or null when none is added or every one
     * is hidden. The tests rely on tab switches hiding the other fragments rather than removing
     * them.
     */
    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The pos extra picks the first tab, the tabs switch fragments, back once asks for a second press. */
    @Test
    public void tabsSwitchAndBackAsksAgain() {
        signIn("13800000001");
        MainActivity a = open(1);
        assertTrue(shown(a) instanceof FragmentSck);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_add)).isChecked());
        a.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof FragmentHome);
        // Exactly one fragment must be visible, so a tab switch hides the previous fragment
        // instead of leaving two on screen.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
        // onKeyDown is called directly, so only the activity's own back handling is tested; a
        // single press should only show the prompt toast.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次返回键退出");
    }

    /** A link to a main tab brings the running main screen back on that tab. */
    @Test
    public void aLinkToATabSwitchesTheRunningMainScreen() throws Exception {
        signIn("13800000001");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("pos", 0)).setup();
        // singleTask launch mode is what routes a later intent to this same instance, which the
        // next call simulates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app().getPackageManager().getActivityInfo(c.get().getComponentName(), 0).launchMode);
        // This path reads the pos2 extra, not pos; the value 2 should check the rb_job tab.
        c.newIntent(new Intent(app(), MainActivity.class).putExtra("pos2", 2));
        assertTrue(((RadioButton) c.get().findViewById(R.id.rb_job)).isChecked());
        // The drawer's confirm after the link still reaches the Home that is shown.
        MainActivity a = c.get();
        SPUtils.put(app(), "xdid", "s1");
        SPUtils.put(app(), "xdname", "小学");
        SPUtils.put(app(), "njid", "g11");
        // Sending 1 makes the drawer load its subject choices. The wait below lasts until the term
        // label is filled, which shows that the data arrived.
        a.SendMessageValue("1");
        waitUntil(() -> "上册".equals(((TextView) a.findViewById(R.id.left).findViewById(R.id.shangxiace)).getText().toString()));
        a.findViewById(R.id.left).findViewById(R.id.qd).performClick();
        assertEquals("语文三年级", ((TextView) a.findViewById(R.id.text_cela)).getText().toString());
    }

    /** The advert shows once; "don't show again" tells the server, which then offers none. */
    @Test
    public void advertCanBeRefused() {
        signIn("13800000001");
        open(0);
        // The advert dialog appears only after a server call, so the test polls for it instead of
        // reading it right after open.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.guide_nomore).performClick();
        assertFalse(ad.isShowing());
        // The refusal is checked on the server: the user's advert list must become empty, which
        // proves the click was sent and not just that the dialog closed.
        waitUntil(() -> Calls.get("/api/user/getUserAd").getAsJsonArray("result").size() == 0);
    }

    /** The library tab's drawer lists every chapter, and the sections of the expanded one. */
    @Test
    public void theLibrarysDrawerShowsTheChapterTree() {
        signIn("13800000002");
        SPUtils.put(app(), "xdid", "s1");
        SPUtils.put(app(), "njid", "g11");
        MainActivity a = open(1);
        // Sending 2 makes the activity load the library drawer's chapter tree for the stored stage
        // and grade.
        a.SendMessageValue("2");
        ExpandableListView tree = a.findViewById(R.id.expandableListView);
        // The wait ends once four rows are laid out, covering the chapters and the expanded
        // chapter's sections.
        waitUntil(() -> tree.getChildCount() == 4);
        assertEquals("第一单元", ((TextView) tree.getChildAt(0).findViewById(R.id.label_group_normal)).getText().toString().trim());
    }

    /** The drawer's confirm needs stage, grade and subject; with them it stores the choice and hands it to Home. */
    @Test
    public void drawerConfirmNeedsASubject() {
        signIn("13800000002");
        SPUtils.put(app(), "xdid", "s1");
        SPUtils.put(app(), "xdname", "小学");
        SPUtils.put(app(), "njid", "g11");
        MainActivity a = open(0);
        TextView side = a.findViewById(R.id.text_cela);
        a.SendMessageValue("1");
        // This first confirm happens before the subjects have loaded, so no subject is selected
        // yet and the toast asks for one.
        a.findViewById(R.id.left).findViewById(R.id.qd).performClick();
        waitForToast("请选择科目");
        waitUntil(() -> "上册".equals(((TextView) a.findViewById(R.id.left).findViewById(R.id.shangxiace)).getText().toString()));
        // Once the term label shows, a default subject and volume are selected. The second confirm
        // therefore stores subject j111 and volume v11111 and updates the home side label.
        a.findViewById(R.id.left).findViewById(R.id.qd).performClick();
        assertEquals("j111", SPUtils.get(app(), "xkid", ""));
        assertEquals("v11111", SPUtils.get(app(), "sxcid", ""));
        assertEquals("语文三年级", side.getText().toString());
        // The drawer title joins stage, grade, subject, edition and term with middle dots.
        assertEquals("小学·三年级·语文·人教版·上册", ((TextView) a.findViewById(R.id.left).findViewById(R.id.title)).getText().toString());
    }
}
