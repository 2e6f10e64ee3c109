package com.example.coollearning.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sharing to WeChat on the WeChat OpenSDK: pictures (a bitmap or a picture URL) and mini-program
 * cards for a class (type 0), a material (type 1) or a lesson (type 2). Results reach the listener
 * on the main thread: a failed send at once, and WeChat's answer through the response broadcast
 * that register() listens for.
 */
public class WXShare {
    // The app's WeChat ids are account settings that the source does not carry; these stand for them.
    public static final String APP_ID = "wx0000000000000000";
    public static final String MINI_PROGRAM_ID = "gh_000000000000";
    /** Broadcast with the int extra "errCode" (BaseResp.ErrCode) and the String "errStr". */
    public static final String ACTION_SHARE_RESPONSE = "com.example.coollearning.wxapi.SHARE_RESPONSE";

    private final Context context;
    private final IWXAPI api;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnResponseListener listener;
    private BroadcastReceiver receiver;

    public WXShare(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
    }

    public void register() {
        api.registerApp(APP_ID);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int code = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM);
                    if (code == BaseResp.ErrCode.ERR_OK) {
                        if (listener != null) listener.onSuccess();
                    } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        if (listener != null) listener.onCancel();
                    } else {
                        fail("" + intent.getStringExtra("errStr"));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ACTION_SHARE_RESPONSE);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        api.unregisterApp();
    }

    public WXShare setListener(OnResponseListener listener) {
        this.listener = listener;
        return this;
    }

    /** Downloads a picture; blocks, so it runs on a worker thread. Null when it cannot be read. */
    public Bitmap getBitmap(String url) {
        if (url == null || !url.startsWith("http")) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Shares a picture to a chat (scene 0) or the moments (scene 1). */
    public WXShare WxBitmapShare(Context context, Bitmap bitmap, int scene) {
        if (bitmap == null) {
            fail("图片获取失败");
            return this;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap, 32 * 1024);
        send("img", msg, scene);
        return this;
    }

    /** Shares the picture at url; the download runs on its own thread. */
    public WXShare WxBitmapShare(Context context, final String url, final String title, final int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmap(url);
                if (bitmap == null) {
                    fail("图片获取失败");
                    return;
                }
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                msg.title = title;
                msg.thumbData = thumb(bitmap, 32 * 1024);
                send("img", msg, scene);
            }
        }).start();
        return this;
    }

    /** Shares a mini-program card that opens the class, material or lesson with this id. */
    public WXShare WxWXMiniProgramObjectShare(Context context, Bitmap thumb, String title, String id, int type) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = "https://www.example.com";
        object.userName = MINI_PROGRAM_ID;
        object.path = "pages/index/index?type=" + type + "&id=" + id;
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        if (thumb != null) {
            msg.thumbData = thumb(thumb, 128 * 1024);
        }
        send("miniProgram", msg, 0);
        return this;
    }

    private void send(String kind, WXMediaMessage msg, int scene) {
        if (!api.isWXAppInstalled()) {
            fail("您还未安装微信客户端");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            fail("分享失败");
        }
    }

    private void fail(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (listener != null) listener.onFail(message);
            }
        });
    }

    /** JPEG bytes of the bitmap scaled down until they fit under limit. */
    private static byte[] thumb(Bitmap bitmap, int limit) {
        Bitmap b = bitmap;
        byte[] bytes;
        int quality = 90;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            if (bytes.length <= limit || b.getWidth() < 20) {
                return bytes;
            }
            b = Bitmap.createScaledBitmap(b, b.getWidth() / 2, b.getHeight() / 2, true);
            quality = 80;
        }
    }

    public interface OnResponseListener {
        void onSuccess();

        void onCancel();

        void onFail(String message);
    }
}
