/*
 * Tests sharing: pushing a library item to a class through the class picker, and the WeChat share
 * helper. The second test registers the helper, sets a listener, runs two shares and then sends
 * three response broadcasts, expecting every outcome to reach the listener in order. It
 * unregisters at the end so the receiver does not outlive the test.
 */
package com.example.coollearning.library;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.wxapi.WXShare;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShareTest extends AppTest {

    @Test
    public void pushesAMaterialToTheCheckedClass() {
        signIn("13800000001");
        SelectClassActivity a = Lib.open(SelectClassActivity.class, "id", "l2", "type", 0);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits until the class list holds exactly one class.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Lib.click(a.findViewById(R.id.text_login));
        // Pushing before any class is checked only shows a prompt toast and keeps the screen open.
        waitForToast("请选择班级");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Checks the only class row, after layout so the row view exists.
        list.getChildAt(0).performClick();
        Lib.click(a.findViewById(R.id.text_login));
        waitForToast("推送成功");
        // A successful push finishes the screen.
        assertTrue(a.isFinishing());
        // Reads back the push list of class c1 from the server to confirm the item really arrived.
        String pushed = Lib.get("/api/majorClass/getPushListInfo?majorClassId=c1&userId=u1&pageNo=1&pageSize=10").toString();
        assertTrue(pushed, pushed.contains("秋天的树叶"));
    }

    @Test
    public void weChatSharesReachTheSdkAndTheListenerHearsEachAnswer() throws Exception {
        List<String> heard = new ArrayList<>();
        WXShare share = new WXShare(app());
        share.register();
        share.setListener(new WXShare.OnResponseListener() {
            public void onSuccess() { heard.add("ok"); }
            public void onCancel() { heard.add("cancel"); }
            public void onFail(String message) { heard.add(message); }
        });
        // Runs the mini-program share on its own thread and joins it, so the call has finished
        // before the toast is awaited.
        Thread t = new Thread(() -> share.WxWXMiniProgramObjectShare(app(), null, "秋天", "l1", 1));
        t.start();
        t.join();
        // With no WeChat client installed, each share gives this message as a toast and also to
        // onFail, which is why it appears twice in the expected list.
        waitForToast("您还未安装微信客户端");
        share.WxBitmapShare(app(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 0);
        // Each errCode is delivered to one callback: 0 to onSuccess, -2 to onCancel and -3 to
        // onFail with the errStr text.
        for (int code : new int[]{0, -2, -3}) {
            app().sendBroadcast(new Intent(WXShare.ACTION_SHARE_RESPONSE).setPackage(app().getPackageName())
                    .putExtra("errCode", code).putExtra("errStr", "发送失败"));
        }
        // Five answers in all: two failed shares plus three broadcasts.
        waitUntil(() -> heard.size() == 5);
        assertEquals("[您还未安装微信客户端, 您还未安装微信客户端, ok, cancel, 发送失败]", heard.toString());
        share.unregister();
    }
}
