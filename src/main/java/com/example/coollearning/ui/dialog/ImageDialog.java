/*
 * Shows a full-screen, zoomable image for one library item and fetches that item's details to fill
 * in its collect count and state. show() stores the image path, an int and the item id in static
 * fields. showDialog() then runs onCreate() → init(), which loads the image and calls request(). A
 * successful detail reply sets the count, icon, title and isCollect, and only then wires text4 to
 * initShouCang(), which flips the collect state and moves the count by one. Sharing goes through
 * ShareDialog, and a 401 reply from any of the three requests clears the token and reopens login
 * in a new task.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.TitleTwoBean2;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.wxapi.WXShare;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDialog extends Dialog {
    private Context mContext;
    /**
     * Static and shared by every instance; init() reads imgs and request() reads id during show(),
     * so show() must write them first.
     */
    private static String imgs, id;
    private static int type;
    /**
     * Filled from the detail reply and null until it arrives.
     */
    private String title;
    /**
     * Collect state as "Y" or "N", first taken from the detail reply and then flipped by each
     * successful initShouCang().
     */
    private String isCollect;
    /**
     * text4 shows the collect count and toggles it, text3 shows the like count that initLikeit()
     * adjusts, and text2 opens sharing.
     */
    private TextView text4, text2, text3;
    private WXShare wxShare;

    public ImageDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View layoutView = View.inflate(mContext, R.layout.dialog_img, null);
        // PhotoView supplies pinch zoom for the loaded image.
        PhotoView img = layoutView.findViewById(R.id.img);
        // A new WXShare is made each time the view is built; the share handler uses it.
        wxShare = new WXShare(mContext);
        text4 = layoutView.findViewById(R.id.text4);
        text3 = layoutView.findViewById(R.id.text3);
        text2 = layoutView.findViewById(R.id.text2);
        img.setVisibility(View.VISIBLE);
        // fitCenter scales the whole image into the view, and the placeholder shows while it
        // loads.
        Glide.with(getContext()).load(imgs).fitCenter().placeholder(R.mipmap.zanwei).into(img);
        ImageView close = layoutView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A tap on the photo closes the viewer, the same as the close icon.
        img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }

            public void onOutsidePhotoTap() {

            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ShareDialog is created with a null listener and given one right after. An
                // empty result does nothing, and "1" opens class selection for this item. Any
                // other non-empty result shares the image through WeChat with the fetched title,
                // which is still null if the detail reply has not arrived.
                ShareDialog.show(mContext, null, id, 1).setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String content) {
                        if (!content.equals("")) {
                            if (content.equals("1")) {
                                SelectClassActivity.start(id, 0);
                            } else {
                                wxShare.WxBitmapShare(mContext, imgs, title, 0);
                            }
                        }
                    }
                });
            }
        });
        // The detail request starts while the view is built, so the counters update after the
        // dialog is already showing.
        request();
        return layoutView;
    }

    public void request() {
        // An absent token becomes an empty header value, and a null id is sent as the text "null".
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://api.edu.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", token + "")
                .addParams("libraryId", id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
                        // On failure only a toast appears, and text4 never gets its click handler.
                        ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "二级列表onResponse~~~~~~~~    " + response);
                        TitleTwoBean2 bean = JsonUtils.parseObject(response, TitleTwoBean2.class);
                        // Codes other than 200 and 401 are ignored here with no message, unlike
                        // initShouCang().
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                final TitleTwoBean2.DataBean data = bean.getData();
                                // Concatenation turns the numeric count into text, which
                                // initShouCang() later parses back.
                                text4.setText("" + data.getCollectNum());
                                title = bean.getData().getTitle();
                                isCollect = data.getIsCollect();
                                // Only "Y" counts as collected; getIsCollect() must be non-null
                                // here because equals() is called on it.
                                if (data.getIsCollect().equals("Y")) {
                                    ViewUtils.setTop(mContext, text4, R.mipmap.video_yes);
                                } else {
                                    ViewUtils.setTop(mContext, text4, R.mipmap.video_no);
                                }
                                // The handler is attached only after a successful load, so
                                // collecting cannot happen before the details exist.
                                text4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Passes the current state, which is updated after each
                                        // successful toggle.
                                        initShouCang("https://api.edu.example/api/library/collectOrNot", data.getId(), isCollect);
                                    }
                                });
                            }
                        } else if (bean.getCode() == 401) {
                            // On 401 the token is cleared, the dialog is closed and login opens in
                            // a fresh task.
                            SPUtils.put(mContext, "Token", "");
                            dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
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

    public interface OnDialogClickListener {
        void sure();
    }

    /**
     * POSTs a like or unlike for likeId to the given URL. On 200 the direction comes from the URL
     * itself: the likeIt URL sets the like icon and adds one to text3, and any other URL clears it
     * and subtracts one. Failures are only logged.
     */
    private void initLikeit(final String url, final String likeId) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("X-Access-Token", token + "")
                .addParams("id", likeId + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材点赞Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材点赞onResponse~~~~~~~~    " + response);
                        FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                            if (url.equals("https://api.edu.example/back/materialLibrary/likeIt")) {
                                ViewUtils.setTop(mContext, text3, R.mipmap.video_zan_yes);
                                // text3 must hold a plain integer or Integer.valueOf throws
                                // NumberFormatException; "12" becomes 13.
                                int a = Integer.valueOf(text3.getText().toString().trim()) + 1;
                                text3.setText(a + "");
                            } else {
                                ViewUtils.setTop(mContext, text3, R.mipmap.video_zan_no);
                                // The unlike branch decrements, so "12" becomes 11.
                                int a = Integer.valueOf(text3.getText().toString().trim()) - 1;
                                text3.setText(a + "");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });

    }

    /**
     * GETs the collect toggle for collectId with type 2. The new state is decided by the iscollect
     * value passed at click time, not by the reply.
     */
    private void initShouCang(final String url, String collectId, final String iscollect) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("X-Access-Token", token + "")
                .addParams("id", collectId + "")
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                            // From "N" the item becomes collected: icon on, isCollect "Y", count
                            // "5" → "6". Any other value is treated as collected and goes the
                            // other way, "5" → "4".
                            if (iscollect.equals("N")) {
                                ViewUtils.setTop(mContext, text4, R.mipmap.video_yes);
                                isCollect = "Y";
                                int a = Integer.valueOf(text4.getText().toString().trim()) + 1;
                                text4.setText(a + "");
                            } else {
                                ViewUtils.setTop(mContext, text4, R.mipmap.video_no);
                                isCollect = "N";
                                int a = Integer.valueOf(text4.getText().toString().trim()) - 1;
                                text4.setText(a + "");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            // Dismissed before login starts, as in request().
                            dismiss();
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            // Other codes show the server's message and leave the icon, state and
                            // count unchanged.
                            ToastUtils.shortToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps close the viewer.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!this.isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // The window fills the screen in both directions and sits at the bottom, using the
            // bottom dialog style chosen in show().
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static ImageDialog show(Context context, OnDialogClickListener listener, String path, int i, String ids) {
        ImageDialog dialog = new ImageDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        // Written before showDialog(), because showing runs init() and request(), which read imgs
        // and id.
        imgs = path;
        type = i;
        id = ids;
        dialog.showDialog();
        return dialog;
    }
}
