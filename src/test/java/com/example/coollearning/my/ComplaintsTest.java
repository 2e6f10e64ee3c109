/*
 * Checks that a complaint with no text is refused with a toast and that, once text is entered, the
 * submission is stored by the server with that content.
 */
package com.example.coollearning.my;

import android.widget.EditText;

import com.example.coollearning.R;
import com.example.coollearning.signin.FreshClicksTest;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.MakeComplaintsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ComplaintsTest extends FreshClicksTest {

    @Test
    public void aComplaintNeedsTextAndReachesTheServer() {
        signIn("13800000001");
        MakeComplaintsActivity a = Robolectric.buildActivity(MakeComplaintsActivity.class).setup().get();
        a.findViewById(R.id.text_login).performClick();
        waitForToast("投诉内容不能为空");
        ((EditText) a.findViewById(R.id.edit1)).setText("视频无法播放");
        waitUntil(() -> true);
        a.findViewById(R.id.text_login).performClick();
        waitForToast("提交成功");
        // The server's complaints store holds the submitted text as its first entry.
        assertEquals("视频无法播放", server.snapshot("complaints").get(0).getAsJsonObject().get("content").getAsString());
    }
}
