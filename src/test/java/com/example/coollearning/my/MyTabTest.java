/*
 * Tests the "my" tab fragment: the profile name, signature and unread dot, their refresh when the
 * fragment is shown again after changes made straight through the API, and the buttons that open
 * the settings, collection and message screens.
 */
package com.example.coollearning.my;

import com.example.coollearning.ui.activity.CollectionActivity;
import com.example.coollearning.ui.activity.SetUpActivity;
import com.example.coollearning.signin.Started;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.MessageActivity;
import com.example.coollearning.ui.fragment.FragmentMy;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

public class MyTabTest extends FreshClicksTest {

    @Test
    public void theTabShowsTheProfileAndTheUnreadDot() throws Exception {
        String token = signIn("13800000001");
        // A plain FragmentActivity hosts the fragment, and commitNow adds it synchronously so its
        // views can be found at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentMy my = new FragmentMy();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        TextView name = host.findViewById(R.id.name);
        waitUntil(() -> "王老师".equals(name.getText().toString()));
        assertEquals("教学相长", ((TextView) host.findViewById(R.id.label)).getText().toString());
        // The unread dot appears once the unread count has loaded.
        waitUntil(() -> host.findViewById(R.id.my_msgnum).getVisibility() == View.VISIBLE);

        // a field changed elsewhere and the messages read show when the tab comes back
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/user/updateInfo")
                .header("X-Access-Token", token).put(new FormBody.Builder().add("autograph", "新的签名").build()).build())
                .execute().close();
        // Marks all messages read on the server with the same token the app uses, so the tab sees
        // the change on its next load.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/msg/allRead")
                .header("X-Access-Token", token).build()).execute().close();
        // Calling onHiddenChanged(false) makes the fragment load again as it does when the tab is
        // shown.
        my.onHiddenChanged(false);
        waitUntil(() -> "新的签名".equals(((TextView) host.findViewById(R.id.label)).getText().toString()));
        waitUntil(() -> host.findViewById(R.id.my_msgnum).getVisibility() == View.GONE);

        host.findViewById(R.id.line_setup).performClick();
        // The settings screen gets the signed-in phone number as the oldPhone extra.
        assertEquals("13800000001", Started.screen(SetUpActivity.class, AppTest::waitUntil).getStringExtra("oldPhone"));
        waitUntil(() -> true);
        host.findViewById(R.id.line_collection).performClick();
        Started.screen(CollectionActivity.class, AppTest::waitUntil);
        waitUntil(() -> true);
        host.findViewById(R.id.saoma).performClick();
        // The saoma view opens the message screen.
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
