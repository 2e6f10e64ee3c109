package com.example.coollearning.library;

import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.DouYinActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DouYinTest extends AppTest {

    @Test
    public void swipeFeedPlaysTheChosenVideoCollectsAndAddsIt() {
        signIn("13800000001");
        DouYinActivity a = Lib.open(DouYinActivity.class, "page", 1, "pos", 0);
        waitUntil(() -> Lib.field(a, "player") != null);
        assertEquals(Lib.base() + "/files/autumn.mp4", Lib.playing(a));
        TextView collect = a.findViewById(R.id.text4);
        int count = Integer.parseInt(collect.getText().toString());
        Lib.click(collect);
        waitForToast("收藏成功");
        assertEquals("" + (count + 1), collect.getText().toString());
        TextView add = a.findViewById(R.id.text3);
        Lib.click(add);
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        assertTrue(Lib.basket().contains("\"libraryId\":\"l1\""));
    }
}
