/*
 * Checks that each of the six tiles of FragmentJob starts its own activity. The fragment is added
 * to a bare Host activity, and each row of its list is clicked in turn and compared with the
 * expected class. The camera permission is granted before any tile is tapped; the first tile
 * starts CaptureActivity.
 */
package com.example.coollearning.courseware;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.fragment.FragmentJob;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkshopTest extends AppTest {

    /** Hosts the tab as MainActivity does. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The app's theme is set before super.onCreate so the AppCompat activity starts with
            // it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theSixTilesOpenTheirScreens() {
        signIn("13800000001");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        // commitNow adds the fragment at once, so its list can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentJob()).commitNow();
        RecyclerView tiles = host.findViewById(R.id.recyclerView);
        // The names are relative to com.example.coollearning and listed in tile order.
        String[] screens = {"zxing.android.CaptureActivity", "ui.activity.CoursewareTwoActivity", "ui.activity.DraftsActivity",
                "ui.activity.MicroClassActivity", "ui.activity.MykJActivity", "ui.activity.MaterialActivity"};
        for (int i = 0; i < screens.length; i++) {
            View tile = Cw.row(tiles, i);
            tile.performClick();
            assertEquals("com.example.coollearning." + screens[i], nextStarted().getComponent().getClassName());
        }
    }
}
