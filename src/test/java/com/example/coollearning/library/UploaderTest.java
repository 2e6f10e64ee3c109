/*
 * Opens an uploader's page from a material id and from a lesson id, checks that each lists nine
 * public materials, and follows the first one to its video screen.
 */
package com.example.coollearning.library;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.UserInformationActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UploaderTest extends AppTest {

    @Test
    public void uploadersPageListsTheirPublicMaterialsAndOpensOne() {
        signIn("13800000001");
        UserInformationActivity a = Lib.open(UserInformationActivity.class, "id", "l2");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The page lists nine public materials for the owner of item l2.
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("李老师", ((TextView) a.findViewById(R.id.name)).getText().toString());
        list.measure(0, 0);
        // The taller 4000-pixel area lets more of the nine rows be laid out, not only the first
        // screenful.
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(VerticalvideoTwoActivity.class.getName(), next.getComponent().getClassName());
        // The first row is item l1, which opens the vertical video detail screen.
        assertEquals("l1", next.getStringExtra("libraryId"));

        // a lesson's card opens its owner's page too
        UserInformationActivity b = Lib.open(UserInformationActivity.class, "id", "k2");
        // Opened with lesson id k2, the page also resolves to an owner with nine materials.
        RecyclerView mine = b.findViewById(R.id.recyclerView);
        waitUntil(() -> mine.getAdapter().getItemCount() == 9);
    }
}
