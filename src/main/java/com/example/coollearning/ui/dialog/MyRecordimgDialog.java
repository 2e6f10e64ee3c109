/*
 * Shows a bottom sheet of actions for one recorded video: download it, delete it on the server
 * after a confirmation dialog, or share it to a class or as a WeChat mini-program card that uses a
 * frame of the video as its thumbnail. The static show method stores the video's id, url, type,
 * delete endpoint and title in class-level fields and then shows the dialog. onCreate builds the
 * view from those fields, and the click handlers read them again when tapped. A successful delete
 * reports "delete" to the caller's listener, and the WXShare object made in init is unregistered
 * in onStop.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.coollearning.R;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.utils.DownloadUtil;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.wxapi.WXShare;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Hashtable;

import okhttp3.Call;
import okhttp3.FormBody;

public class MyRecordimgDialog extends Dialog {
    private Context mContext;
    /**
     * Class-level, so these values are shared by all instances and each show call overwrites them.
     */
    private static String id;
    private static String deleurl;
    private static String title;
    private static String url;
    private static int type;
    private WXShare wxShare;

    /**
     * Returns a frame near time zero, or null when the source can't be opened or no frame comes
     * back; the calling thread blocks while a remote url is read.
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network urls go through the overload that takes a header map (empty here); any other
            // string is treated as a local path.
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // OPTION_CLOSEST_SYNC takes the sync frame closest to time 0 instead of decoding an
            // exact frame.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // The release runs on success and failure alike, so the retriever's native resources
            // are freed either way.
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        if (bitmap == null) return null;
        // MINI_KIND caps the longer side at 512 and keeps the aspect ratio. A 1920x1080 frame gets
        // a scale of 512/1920 ≈ 0.267, giving 512x288; frames already 512 or smaller pass through
        // unchanged.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }

    public MyRecordimgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the WXShare created in init: one is made per onCreate and released here when
        // the dialog stops.
        wxShare.unregister();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_recording_setup, null);
        wxShare=new WXShare(mContext);
        LinearLayout text6 = view.findViewById(R.id.text6);
        LinearLayout text7 = view.findViewById(R.id.text7);
        LinearLayout text8 = view.findViewById(R.id.text8);
        // Type 1 hides the download row; every other type shows it.
        if (type == 1) {
            text6.setVisibility(View.GONE);
        } else {
            text6.setVisibility(View.VISIBLE);
        }
        ImageView delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success and failure are each posted to the main looper, so dismiss and the toast
                // run on the UI thread whatever thread the download listener is called on.
                DownloadUtil.get().download(url, "com.example.coollearning", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        Log.e("注意", "下载成功");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                ToastUtils.shortToast(mContext,"下载成功");
                            }
                        });

                    }

                    @Override
                    public void onDownloading(int progress) {
                        // Progress is only logged; the dialog stays open until the download ends.
                        Log.e("注意", progress + "%");
                    }

                    @Override
                    public void onDownloadFailed() {
                        Log.e("注意", "下载失败");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.shortToast(mContext,"下载失败");
                            }
                        });
                    }
                });

            }
        });
        text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeteleDialog.show(mContext, null).setListener(new DeteleDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        // An empty string from the confirm dialog means no deletion; any other
                        // text sends the delete request to the stored delete url.
                        if (!text.equals("")) {
                            initDelete(deleurl);
                        }
                    }
                });
            }
        });
        text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.show(mContext, null, id, 2).setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        if (!text.equals("")) {
                            // "1" opens class selection with this video id; any other non-empty
                            // result shares to WeChat.
                            if(text.equals("1")){
                                SelectClassActivity.start(id,0);
                            }else{
                                // Extracting the thumbnail may fetch the remote video, so it runs
                                // on a new thread instead of the UI thread, and the share call is
                                // made from that thread too.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The MINI_KIND thumbnail may be null if extraction fails;
                                        // the share outcomes are only logged.
                                        wxShare.WxWXMiniProgramObjectShare(mContext, createVideoThumbnail(url, MediaStore.Video.Thumbnails.MINI_KIND),title, id,1).setListener(new WXShare.OnResponseListener() {
                                            @Override
                                            public void onSuccess() {
                                                Log.e("SHARE","分享成功");
                                            }

                                            @Override
                                            public void onCancel() {
                                                Log.e("SHARE","分享取消");
                                            }

                                            @Override
                                            public void onFail(String message) {
                                                Log.e("SHARE","分享失败");
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                    }
                });
            }
        });
        return view;
    }


    /**
     * Sends an HTTP DELETE whose form field ids holds the stored video id, with the saved token as
     * a header; the token falls back to empty when none is stored.
     */
    private void initDelete(String deleteUrl) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("ids", id);
        OkHttpUtils
                .delete()
                .url(deleteUrl)
                .addHeader("X-Access-Token", "" + token)
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的录制Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的录制onResponse~~~~~~~~    " + response);
                        // An empty body counts as success, the same as code 200: the listener gets
                        // "delete" and the dialog closes. A listener must therefore be set before
                        // a delete can finish.
                        if (!response.equals("")) {
                            FragmentMyUploadBean publicBean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                            if (publicBean.getCode() == 200) {
                                listener.onPositiveClick("delete");
                                dismiss();
                            } else if (publicBean.getCode() == 401) {
                                SPUtils.put(getContext(), "Token", "");
                                Intent intent = new Intent(getContext(), LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mContext.startActivity(intent);
                            } else {
                                // Any other code shows the server's message as a toast.
                                ToastUtils.shortToast(mContext, publicBean.getMsg());
                            }
                        } else {
                            listener.onPositiveClick("delete");
                            dismiss();
                        }
                    }
                });
    }

    private OnDialogClickListener listener;

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // The guard keeps a second call from showing the dialog again. Window attributes are set
        // after show, once the window exists.
        if (!isShowing()) {
            this.show();
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full display width (the *10/10 leaves the value unchanged), height fitted to
            // content, anchored at the bottom.
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            this.getWindow().setAttributes(layoutParams);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The static fields are written before showDialog. init reads type while building the view,
     * and the click handlers read the other fields when tapped, so a later show call changes what
     * those handlers act on.
     */
    public static MyRecordimgDialog show(Context context, OnDialogClickListener listener, String id, String url, int type, String deleurl, String title) {
        MyRecordimgDialog dialog = new MyRecordimgDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        MyRecordimgDialog.id = id;
        MyRecordimgDialog.url = url;
        MyRecordimgDialog.type = type;
        MyRecordimgDialog.deleurl = deleurl;
        MyRecordimgDialog.title = title;
        dialog.showDialog();
        return dialog;
    }

    /**
     * Queues the url with the system DownloadManager and names the file after the url's last path
     * segment, so ".../video/a1.mp4" is saved as "a1.mp4". A url without a slash keeps the whole
     * string, since lastIndexOf returns -1 and substring then starts at 0.
     */
    public void downloadFile1() {
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));
        req.setDestinationInExternalPublicDir("", url.substring(url.lastIndexOf("/") + 1));
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(req);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String text);
    }
}
