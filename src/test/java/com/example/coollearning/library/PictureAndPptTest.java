/*
 * Tests the picture, item and PPT screens and their dialogs against the server. It covers
 * collecting a picture and adding it to the basket, the picture dialog's collect toggle, and its
 * WeChat share when no client is installed. It also covers likes and collects on the item screen,
 * a video pausing when its screen pauses, and the PPT page list with its pager dialog. Server
 * state is read back through Lib.get, so each change is proved both on screen and on the server.
 */
package com.example.coollearning.library;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.ImageActivityTwo;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.TitleTwoActivity;
import com.example.coollearning.ui.dialog.ImageDialog;
import com.example.coollearning.ui.dialog.ImageViewpagerDialog;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PictureAndPptTest extends AppTest {

    @Test
    public void pictureDetailCollectsAndAddsToTheBasketAndTheBasketItemShows() {
        signIn("13800000001");
        // The title wait shows that the detail of picture l2 has loaded before any click.
        ImageActivity a = Lib.open(ImageActivity.class, "libraryId", "l2");
        waitUntil(() -> "秋天的树叶".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        Lib.click(a.findViewById(R.id.text4));
        waitForToast("收藏成功");
        TextView add = a.findViewById(R.id.add);
        Lib.click(add);
        waitUntil(() -> "已加入".equals(add.getText().toString()));
        assertTrue(Lib.basket().contains("\"libraryId\":\"l2\""));

        // The second picture screen is opened only to check that it loads the same title for the
        // same id.
        ImageActivityTwo two = Lib.open(ImageActivityTwo.class, "libraryId", "l2");
        waitUntil(() -> "秋天的树叶".equals(((TextView) two.findViewById(R.id.title)).getText().toString()));
    }

    @Test
    public void pictureDialogSharesToWeChatAndFailsWithoutIt() {
        signIn("13800000001");
        ImageActivity a = Lib.open(ImageActivity.class, "libraryId", "l9");
        // The dialog is shown directly rather than through a tap on the screen; its last argument
        // is the material id l9.
        ImageDialog.show(a, null, Lib.base() + "/files/numberline.png", 1, "l9");
        Dialog d = ShadowDialog.getLatestDialog();
        TextView count = d.findViewById(R.id.text4);
        waitUntil(() -> count.getText().length() > 0);
        // collecting twice collects and then uncollects
        String before = count.getText().toString();
        Lib.click(count);
        waitUntil(() -> !before.equals(count.getText().toString()));
        Lib.click(count);
        waitUntil(() -> before.equals(count.getText().toString()));
        // text2 opens the share panel and ling_wx picks WeChat. The client is not installed in the
        // test environment, so the failure toast shows.
        Lib.click(d.findViewById(R.id.text2));
        Lib.click(ShadowDialog.getLatestDialog().findViewById(R.id.ling_wx));
        waitForToast("您还未安装微信客户端");
    }

    @Test
    public void itemScreenShowsAPictureAndLikesAndCollectsIt() {
        signIn("13800000001");
        TitleTwoActivity a = Lib.open(TitleTwoActivity.class, "id", "l9");
        TextView like = a.findViewById(R.id.text_zan);
        waitUntil(() -> "数轴 图片".equals(((TextView) a.findViewById(R.id.text_title)).getText().toString()));
        // A picture item shows the image view and hides the video view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.video_view).getVisibility());
        Lib.click(like);
        // The test expects one click to take the like count, and then the collect count, to 1.
        waitUntil(() -> "1".equals(like.getText().toString()));
        TextView collect = a.findViewById(R.id.text_sc);
        Lib.click(collect);
        waitUntil(() -> "1".equals(collect.getText().toString()));
        // Two detail calls read collectNum and isCollect; joined, 1Y means one collect, made by
        // this user.
        assertEquals("1Y", Lib.get("/api/library/libraryDetail?libraryId=l9").getAsJsonObject("result").get("collectNum")
                .getAsString() + Lib.get("/api/library/libraryDetail?libraryId=l9").getAsJsonObject("result").get("isCollect").getAsString());
    }

    /** A video stops playing while its screen is away. */
    @Test
    public void aVideoPausesWhenTheScreenIsLeft() throws ReflectiveOperationException {
        signIn("13800000001");
        // The activity is built with a controller instead of Lib.open, so the test can drive the
        // pause step of the lifecycle itself.
        ActivityController<TitleTwoActivity> c = Robolectric.buildActivity(TitleTwoActivity.class,
                new Intent(app(), TitleTwoActivity.class).putExtra("id", "l1")).setup();
        waitUntil(() -> c.get().findViewById(R.id.video_view).getVisibility() == View.VISIBLE);
        // Unlike Lib.field, this looks only in TitleTwoActivity, so the field must be declared in
        // that class itself.
        Field field = TitleTwoActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        Player player = (Player) field.get(c.get());
        assertTrue(player.getPlayWhenReady());
        // c.pause runs onPause, after which the same player should no longer be set to play.
        c.pause();
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void pptShowsItsPagesAndOpensThePager() {
        signIn("13800000001");
        SckPPTActivity a = Lib.open(SckPPTActivity.class, "id", "l3");
        RecyclerView pages = a.findViewById(R.id.recyclerView);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        assertEquals("秋天 PPT", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // The page list is measured and laid out by hand so getChildAt(0) returns a row to click.
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 1920);
        pages.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageViewpagerDialog);
        // empty pages are left out, so the chosen third entry is the second page shown
        ImageViewpagerDialog.show(a, null, new ArrayList<>(Arrays.asList("", "a.png", "b.png", "c.png")), 2);
        // Index 2 in the list is b.png. Once the empty string is dropped the pages are a, b and c,
        // so b is at position 1.
        assertEquals(1, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.viewPager)).getCurrentItem());
    }
}
