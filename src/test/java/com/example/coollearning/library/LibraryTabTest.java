/*
 * Tests FragmentSck, the material library tab, outside MainActivity by adding it to a small host
 * activity. With a volume id stored, it checks the one-time guide dialog, and the section header
 * and first material as the arrows step between sections. It also checks the type tabs and opening
 * a PPT, then the basket badge, list, single delete and clear-all. Lists are measured and laid out
 * by hand so that getChildAt returns a row to click.
 */
package com.example.coollearning.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.fragment.FragmentSck;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LibraryTabTest extends AppTest {

    /** Hosts the tab the way MainActivity does (it listens to the tab's callback). */
    public static class Host extends AppCompatActivity implements FragmentSck.CallBackValue {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the fragment's widgets inflate with the
            // app's theme and not the default.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        /**
         * Left empty: the host only needs to implement the callback interface so the fragment's
         * messages have a receiver.
         */
        @Override
        public void SendMessageValue(String strValue) {
        }
    }

    /**
     * Adds a new FragmentSck to the content frame with commitNow, so its views exist when this
     * returns, and gives back the content view as the root to search.
     */
    private View open() {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentSck()).commitNow();
        return host.findViewById(android.R.id.content);
    }

    private static String first(View root) {
        return Lib.first(root.findViewById(R.id.recyclerView));
    }

    /**
     * Returns -1 while no adapter is set, so polling before the first load is harmless.
     */
    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void listsTheSectionsMaterialsByTypeStepsSectionsAndShowsTheGuideOnce() {
        signIn("13800000001");
        SPUtils.put(app(), "sxcid", "v11111");
        View root = open();
        // The guide dialog shows on the first open. Confirming it stores guide as 1 so it does not
        // show again, and the second test presets that key for the same reason.
        Lib.click(ShadowDialog.getLatestDialog().findViewById(R.id.text_ok));
        assertEquals("1", SPUtils.get(app(), "guide", ""));
        TextView section = root.findViewById(R.id.text_number);
        waitUntil(() -> "第1课 秋天".equals(section.getText().toString()) && "秋天 朗读视频".equals(first(root)));

        // The right arrow moves to the next section and stores its id under xjid.
        Lib.click(root.findViewById(R.id.img_right));
        waitUntil(() -> "第2课 小草".equals(section.getText().toString()) && "小草 视频".equals(first(root)));
        assertEquals("x2", SPUtils.get(app(), "xjid", ""));
        Lib.click(root.findViewById(R.id.img_left));
        // From the second section, two left clicks go back to the first section and then try to go
        // past it. That shows the first-section toast and leaves the first section's material
        // loaded.
        Lib.click(root.findViewById(R.id.img_left));
        waitForToast("已是第一章，第一节");
        waitUntil(() -> "秋天 朗读视频".equals(first(root)));

        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab index 2 filters to a type whose only material in this section is the PPT.
        waitUntil(() -> "秋天 PPT".equals(first(root)) && rows(root) == 1);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Clicking the PPT row opens SckPPTActivity with the material id in the id extra.
        list.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(SckPPTActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("l3", next.getStringExtra("id"));
    }

    @Test
    public void addsToTheBasketListsItRemovesOneAndEmptiesIt() {
        signIn("13800000001");
        // guide is preset so that no guide dialog covers the fragment.
        SPUtils.put(app(), "guide", "1");
        SPUtils.put(app(), "sxcid", "v11111");
        View root = open();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(root) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // img_type on a row adds that material to the basket, and the badge then shows the
        // basket's size.
        Lib.click(list.getChildAt(0).findViewById(R.id.img_type));
        TextView badge = root.findViewById(R.id.number);
        waitUntil(() -> "1".equals(badge.getText().toString()));
        assertTrue(Lib.basket().contains("\"libraryId\":\"l1\""));

        // A second item is added directly on the server. Opening the basket panel should then list
        // both items.
        Lib.get("/api/tempMaterial/addByMaterialList?id=l2&type=0");
        Lib.click(root.findViewById(R.id.framelayout));
        RecyclerView basket = root.findViewById(R.id.recyclerView4);
        waitUntil(() -> basket.getAdapter().getItemCount() == 2);
        basket.measure(0, 0);
        basket.layout(0, 0, 1080, 1920);
        // Deleting the first basket row should drop both the badge and the server's list to one
        // item.
        Lib.click(basket.getChildAt(0).findViewById(R.id.delete));
        waitUntil(() -> "1".equals(badge.getText().toString()));
        assertEquals(1, Lib.get("/api/tempMaterial/getList").getAsJsonArray("result").size());
        // all_delete empties the basket, which the test confirms on the server.
        Lib.click(root.findViewById(R.id.all_delete));
        waitUntil(() -> Lib.get("/api/tempMaterial/getList").getAsJsonArray("result").size() == 0);
    }
}
