/*
 * Stores a draft through the app's own Retrofit API, then checks that DraftsActivity lists it
 * above the draft the server already holds, deletes it after a confirmation dialog, and, when the
 * remaining draft is tapped, loads that draft's materials into the basket in place of what was
 * there and starts PreservationkJActivity. A second test checks the empty view for a user with no
 * drafts. Each test begins with signIn, and the Cw helpers read the server's state with the same
 * token.
 */
package com.example.coollearning.courseware;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.model.SetData;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.DraftsActivity;
import com.example.coollearning.ui.activity.PreservationkJActivity;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DraftsTest extends AppTest {

    @Test
    public void aDraftKeptThroughTheApiIsListedDeletedOrTakenUpAgain() {
        String token = signIn("13800000001");
        // Kept through the app's Retrofit API, as the maker does on leaving with a full basket.
        List<Subject> materials = new ArrayList<>();
        for (String id : new String[]{"l1", "l2"}) {
            Subject s = new Subject();
            s.setLibraryId(id);
            materials.add(s);
        }
        SetData data = new SetData();
        data.setTitle("秋天的草稿");
        data.setIsOpen("N");
        data.setMaterialLibraryIds(materials);
        // The one-element array lets the anonymous callback hand back the result code. 0 means no
        // answer yet and -1 a failure, so the wait below ends on either outcome.
        final int[] code = {0};
        Api2.getInstance().create(ApiService.class).addLessonDrafts(RequestBody.create(
                MediaType.parse("text/html;charset=utf-8"), new Gson().toJson(data)), token).enqueue(new Callback<BeanBeans>() {
            @Override
            public void onResponse(Call<BeanBeans> call, Response<BeanBeans> response) {
                code[0] = response.body().getCode();
            }

            @Override
            public void onFailure(Call<BeanBeans> call, Throwable t) {
                code[0] = -1;
            }
        });
        waitUntil(() -> code[0] != 0);
        assertEquals(200, code[0]);

        DraftsActivity a = Cw.open(DraftsActivity.class, "pos", 0);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Two rows are expected: the newly stored draft first, then the draft this user already
        // has on the server.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("秋天的草稿", ((TextView) Cw.row(rv, 0).findViewById(R.id.text_title)).getText().toString());
        assertEquals("秋天 草稿", ((TextView) Cw.row(rv, 1).findViewById(R.id.text_title)).getText().toString());

        // Delete the new one after the confirmation.
        Cw.row(rv, 0).findViewById(R.id.text_delete).performClick();
        Cw.dialog().findViewById(R.id.text_sure).performClick();
        waitForToast("删除成功");
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertFalse(Cw.get("/api/drafts/list").contains("秋天的草稿"));

        // Take the seeded draft up again: its materials go back into the basket.
        Cw.call("/api/tempMaterial/addByMaterialList?id=l9&type=0", null);
        Cw.row(rv, 0).performClick();
        waitUntil(() -> Cw.get("/api/tempMaterial/getList").contains("\"libraryId\":\"l2\""));
        assertFalse(Cw.get("/api/tempMaterial/getList").contains("\"libraryId\":\"l9\""));
        Intent next = nextStarted();
        assertEquals(PreservationkJActivity.class.getName(), next.getComponent().getClassName());
        // The save screen gets the taken-up draft's id, k3 on this server, as its id extra.
        assertEquals("k3", next.getStringExtra("id"));
        waitUntil(a::isFinishing);
    }

    @Test
    public void theEmptyListSaysSo() {
        signIn("13800000002");
        DraftsActivity a = Cw.open(DraftsActivity.class, "pos", 0);
        waitUntil(() -> a.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
    }
}
