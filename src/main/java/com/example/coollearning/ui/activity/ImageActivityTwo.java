/*
 * Shows one temporary-material image in a zoomable view, loaded by libraryId from the temp library
 * detail endpoint. start passes libraryId through ARouter, and doWork injects it, requests the
 * detail and hides text4. The reply sets the title, image and stored id, and for file types other
 * than 2 and 3 also the collect icon and count. A click on text4 reaches ScCollection, which
 * toggles collection for the stored id and moves the shown count. A 401 reply wipes the token and
 * restarts at login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.ImageBean;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;

public class ImageActivityTwo extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    PhotoView img;
    /**
     * Filled from the "libraryId" route extra when doWork calls inject. Only the detail request
     * uses it.
     */
    @Autowired
    String libraryId;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.text4)
    TextView text4;
    int type;
    String url;
    boolean isCollected;
    /**
     * Set from collectNum in the detail reply. ScCollection reads and changes the count shown in
     * text4, not this field.
     */
    int number;
    /**
     * Stays empty until a successful detail reply stores the item's id. ScCollection sends this
     * value, so a toggle made before then sends an empty id.
     */
    private String id = "";


    /**
     * Opens this screen via ARouter, with libraryId as the extra that inject later reads.
     */
    public static void start(String libraryId) {
        ARouter.getInstance().build(ARouterPath.getImageActivityTwo())
                .withString("libraryId", libraryId)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initInfo so the request carries the routed libraryId instead of "null".
        ARouter.getInstance().inject(this);
        initInfo();
        // Runs after the request is sent but before its reply is handled, so text4 starts hidden.
        // The reply keeps it hidden in both file-type branches, while still filling its icon and
        // count for types other than 2 and 3.
        text4.setVisibility(View.GONE);

    }

    /**
     * Requests the temp library detail and paints the screen. Errors are logged only, with no
     * toast.
     */
    private void initInfo() {
        final String Token = SPUtils.get(mContext, "Token", "").toString();

        OkHttpUtils.get().url("https://interface.example/api/tempMaterial/tempLibraryDetail")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("libraryId", "" + libraryId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "详情Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "详情onResponse~~~~~~~~    " + response);
                        // A reply that arrives after the screen is gone is dropped, as Glide refuses a
                        // destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        ImageBean beanBean = JsonUtils.parseObject(response, ImageBean.class);
                        if (beanBean.getCode() == 200) {
                            ImageBean.ResultBean bean = beanBean.getResult();
                            title.setText(bean.getTitle());
                            url = bean.getUrl();
                            // The item's id saved here, not libraryId, is what ScCollection later
                            // sends.
                            ImageActivityTwo.this.id = bean.getId();
                            Glide.with(ImageActivityTwo.this)
                                    .load(url)
                                    .placeholder(R.mipmap.zanwei)
                                    .into(img);
                            // File types 2 and 3 skip the collect state entirely, leaving
                            // isCollected false and the count text unset.
                            if (bean.getFileType() != 2 && bean.getFileType() != 3) {
                                text4.setVisibility(View.GONE);
                                // Only the exact string "Y" marks the item as collected, which
                                // decides the direction of the next count change.
                                if (bean.getIsCollect().equals("Y")) {
                                    isCollected = true;
                                    ViewUtils.setTop(ImageActivityTwo.this, text4, R.mipmap.video_yes);
                                } else {
                                    isCollected = false;
                                    ViewUtils.setTop(ImageActivityTwo.this, text4, R.mipmap.video_no);
                                }
                                number = bean.getCollectNum();
                                text4.setText(bean.getCollectNum() + "");
                            } else {
                                text4.setVisibility(View.GONE);
                            }
                        } else if (beanBean.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            // NEW_TASK with CLEAR_TASK removes the existing task, so Back from
                            // login cannot reach this screen with the cleared token.
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, beanBean.getMessage());
                        }

                    }
                });

    }

    @OnClick({R.id.text4, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text4:
                // Both branches send the same request. The reply handler uses isCollected to
                // choose between adding one and removing one.
                if (!isCollected) {
                    ScCollection("https://interface.example/api/library/collectOrNot");
                } else {
                    ScCollection("https://interface.example/api/library/collectOrNot");
                }
                break;
            case R.id.back:
                backToActivity();
                break;
        }
    }

    /**
     * Toggles collection for the stored id with type "2". On a 200 reply it flips isCollected and
     * parses text4's text to move the count: "5" becomes "6" on collect, or "4" on cancel. Other
     * codes show the reply's msg.
     */
    private void ScCollection(String s) {
        String Token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url(s)
                .addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + id)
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
                        FragmentMyUploadBean beanBeans = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (beanBeans.getCode() == 200) {
                            if (!isCollected) {
                                ToastUtils.shortToastTwo(ImageActivityTwo.this, "收藏成功");
                                ViewUtils.setTop(ImageActivityTwo.this, text4, R.mipmap.video_yes);
                                // Integer.valueOf throws NumberFormatException on text that is not
                                // digits, so this relies on text4 holding the count set from the
                                // detail reply.
                                int a = Integer.valueOf(text4.getText().toString());
                                text4.setText((a + 1) + "");
                                isCollected = true;
                            } else {
                                ToastUtils.shortToastTwo(ImageActivityTwo.this, "收藏取消");
                                ViewUtils.setTop(ImageActivityTwo.this, text4, R.mipmap.video_no);
                                int a = Integer.valueOf(text4.getText().toString());
                                text4.setText((a - 1) + "");
                                isCollected = false;
                            }
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(ImageActivityTwo.this, "Token", "");
                            Intent intent = new Intent(ImageActivityTwo.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(ImageActivityTwo.this, beanBeans.getMsg());
                        }
                    }
                });

    }
}
