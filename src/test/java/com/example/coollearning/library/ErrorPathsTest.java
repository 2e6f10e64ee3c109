/*
 * Covers failure paths on material screens: a token the server rejects, a material id that does
 * not exist, and a material already in the basket. Each test seeds its state before opening the
 * screen, either through SPUtils or through a server call made with the signed-in token.
 */
package com.example.coollearning.library;

import android.content.Intent;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.ImageActivityTwo;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ErrorPathsTest extends AppTest {

    @Test
    public void aRejectedTokenIsClearedAndSignInOpens() {
        // There is no signIn in this test, so the only stored token is this one, which the server
        // should refuse.
        SPUtils.put(app(), "Token", "stale");
        Lib.open(SckPPTActivity.class, "id", "l3");
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Using x as the default lets the test tell an emptied token apart from the stale one.
        assertEquals("", SPUtils.get(app(), "Token", "x"));
    }

    @Test
    public void theServersMessageShowsWhenAMaterialIsMissing() {
        signIn("13800000001");
        Lib.open(ImageActivityTwo.class, "libraryId", "nope");
        waitForToast("素材不存在");
    }

    @Test
    public void anItemAlreadyInTheBasketIsNotAddedAgainAndUncollectingCountsDown() {
        signIn("13800000001");
        // l7 is put in the basket before the screen opens, so the screen should already show it as
        // added.
        Lib.get("/api/tempMaterial/addByMaterialList?id=l7&type=1");
        VerticalvideoTwoActivity a = Lib.open(VerticalvideoTwoActivity.class, "libraryId", "l7");
        TextView add = a.findViewById(R.id.text3);
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        Lib.click(add);
        TextView collect = a.findViewById(R.id.text4);
        // The test expects l7 to start with one collect by this user, so the click uncollects it
        // and the count falls to zero.
        assertEquals("1", collect.getText().toString());
        Lib.click(collect);
        waitForToast("收藏取消");
        assertEquals("0", collect.getText().toString());
        // The basket still holds a single entry, which proves the second add click did nothing.
        assertEquals(1, Lib.get("/api/tempMaterial/getList").getAsJsonArray("result").size());
    }
}
