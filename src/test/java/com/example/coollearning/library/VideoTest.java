/*
 * Tests the video screens: the detail screen's player, speed menu, orientation toggle, collect,
 * basket and share-to-class actions, and then the basket, recording and landscape players. Each
 * test opens a screen with intent extras, waits for the data or player state that arrives
 * asynchronously, then checks both the views and, where an action writes, the server's state.
 */
package com.example.coollearning.library;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.HorizontalvideoActivity;
import com.example.coollearning.ui.activity.MyVerticalvideoPlayActivity;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.ui.activity.VerticalvideoActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoTest extends AppTest {

    @Test
    public void videoDetailPlaysChangesSpeedCollectsAddsToTheBasketAndSharesToAClass() {
        signIn("13800000001");
        VerticalvideoTwoActivity a = Lib.open(VerticalvideoTwoActivity.class, "libraryId", "l1");
        TextView title = a.findViewById(R.id.title);
        waitUntil(() -> "秋天 朗读视频".equals(title.getText().toString()));
        // The player is loaded with the server base URL followed by the file path given for item
        // l1.
        assertEquals(Lib.base() + "/files/autumn.mp4", Lib.playing(a));
        // Duration is only known once the media is prepared, so it is polled instead of read once.
        waitUntil(() -> ((SimpleExoPlayer) Lib.field(a, "player")).getDuration() == 2000); // the stand-in's MP4 lasts 2 s

        // The speed label opens a menu; the choice "one" sets 2x, which must show in the label and
        // in the player's playback speed.
        Lib.click(a.findViewById(R.id.text1));
        Lib.click(a.findViewById(R.id.one));
        assertEquals("2倍", ((TextView) a.findViewById(R.id.text1)).getText().toString());
        assertEquals(2f, ((SimpleExoPlayer) Lib.field(a, "player")).getPlaybackParameters().speed, 0f);
        Lib.click(a.findViewById(R.id.video_type));
        // The video_type toggle asks the activity for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());

        TextView collect = a.findViewById(R.id.text4);
        Lib.click(collect);
        waitForToast("收藏成功");
        // Collecting updates the shown count to 4 right after the success toast.
        assertEquals("4", collect.getText().toString());

        TextView add = a.findViewById(R.id.text3);
        Lib.click(add);
        // The add button changes its label once the server accepts the item.
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        // The basket on the server now holds an entry for l1.
        assertTrue(Lib.basket().contains("\"libraryId\":\"l1\""));

        Lib.click(a.findViewById(R.id.text2));
        // The share dialog's line_bj option starts class selection, passing the item id as the
        // "id" extra.
        Lib.click(ShadowDialog.getLatestDialog().findViewById(R.id.line_bj));
        Intent next = nextStarted();
        assertEquals(SelectClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("l1", next.getStringExtra("id"));
    }

    @Test
    public void basketVideoRecordingAndLandscapeVideoPlayTheirUrls() {
        signIn("13800000001");
        // The basket player loads item l7 by id and plays its own file URL.
        VerticalvideoActivity basket = Lib.open(VerticalvideoActivity.class, "libraryId", "l7");
        waitUntil(() -> "小草 视频".equals(((TextView) basket.findViewById(R.id.title)).getText().toString()));
        assertEquals(Lib.base() + "/files/grass.mp4", Lib.playing(basket));

        String url = Lib.base() + "/files/bear.mp4";
        // The recording player takes its URL straight from the extras and needs no server lookup.
        MyVerticalvideoPlayActivity mine = Lib.open(MyVerticalvideoPlayActivity.class, "title_name", "录制", "url", url, "position", 0L);
        assertEquals(url, Lib.playing(mine));

        // The landscape player gets all of its state from extras: URL, start position, item id and
        // type, and the counts and states for text3 and text4.
        HorizontalvideoActivity h = Lib.open(HorizontalvideoActivity.class, "title_name", "秋天", "url", url,
                "position", 0L, "id", "l8", "type", 1, "text3_number", "0", "text3_type", "N", "text4_number", "0", "text4_type", "0");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, h.getRequestedOrientation());
        assertEquals(url, Lib.playing(h));
        TextView like = h.findViewById(R.id.text4);
        Lib.click(like);
        // Liking raises the count from 0 to 1 and the server's detail for l8 then reports ifLike
        // as 1.
        waitUntil(() -> "1".equals(like.getText().toString()));
        assertEquals(1, Lib.get("/api/library/libraryDetail?libraryId=l8").getAsJsonObject("result").get("ifLike").getAsInt());
        Lib.click(h.findViewById(R.id.text3));
        // text3 on this screen is the collect action.
        waitForToast("收藏成功");
    }
}
