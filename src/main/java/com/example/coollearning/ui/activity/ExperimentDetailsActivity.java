/*
 * Shows one video item passed in by route extras, plays it on demand, and lets the user add it to
 * a list or toggle a favourite through two GET requests. ARouter fills name, url, id, number and
 * aBoolean from the intent in doWork, and ButterKnife binds the views in onCreate. The click
 * handler then sends each tap to playback, the add request or the favourite request. aBoolean and
 * the count shown in text4 are shared state: initPlay draws them, and a successful favourite
 * response flips aBoolean and moves the count by one. A 401 from either request clears the stored
 * token and restarts at LoginActivity in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ExperimentDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.text4)
    TextView text4;
    /**
     * Filled by ARouter inject from the intent extra of the same key; the keys passed in start
     * must match these field names exactly.
     */
    @Autowired
    String name;
    @Autowired
    String url;
    @Autowired
    String id;
    @Autowired
    String number;
    @Autowired
    boolean aBoolean;
    /**
     * Read once in doWork. initadd sends this cached copy, while ScCollection reads the stored
     * value again on each call.
     */
    private String token;

    /**
     * Opens this screen with all five extras, so a play tap has a url to load and text4 has a
     * count to show.
     */
    public static void start(String name, String url, String id, String number, boolean aBoolean) {
        ARouter.getInstance().build(ARouterPath.getExperimentDetailsActivity())
                .withString("name", name)
                .withString("url", url)
                .withString("id", id)
                .withString("number", number)
                .withBoolean("aBoolean", aBoolean)
                .navigation();
    }
    /**
     * Passes only id, so name, url and number stay null and aBoolean keeps its default of false.
     */
    public static void start(String  id) {
        ARouter.getInstance().build(ARouterPath.getExperimentDetailsActivity())
                .withString("id", id)
                .navigation();
    }
    /**
     * Injection here is what gives id, url, number and aBoolean their values; the handlers below
     * read them without checks. A missing token is read as an empty string through the default.
     */
    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        token = SPUtils.get(this, "Token", "").toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experiment_details;
    }

    /**
     * Hides the play button, starts the video from url, and shows the button again when playback
     * completes so a later tap replays it. Each call also redraws the favourite icon from aBoolean
     * and sets text4 to number, which holds the route-supplied count as moved by favourite taps.
     */
    private void initPlay() {
        play.setVisibility(View.GONE);
        // String concatenation turns a null url into the text "null" rather than throwing.
        video.setVideoURI(Uri.parse("" + url));
        video.start();
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setVisibility(View.VISIBLE);
            }
        });
        //判断收藏
        if (aBoolean) {
            ViewUtils.setTop(this, text4, R.mipmap.video_yes);
        } else {
            ViewUtils.setTop(this, text4, R.mipmap.video_no);
        }
        text4.setText("" + number);
    }

    /**
     * All four clickable views reach here through the bindings. Both text4 branches call the same
     * endpoint; the response handler in ScCollection uses aBoolean to decide which way the
     * favourite flips.
     */
    @OnClick({R.id.back, R.id.add, R.id.play, R.id.text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.add:
                initadd("https://interface.app.example/api/tempMaterial/addByMaterialList");
                break;
            case R.id.play:
                initPlay();
                break;
            case R.id.text4:
                if (!aBoolean) {
                    ScCollection("https://interface.app.example/api/library/collectOrNot");
                } else {
                    ScCollection("https://interface.app.example/api/library/collectOrNot");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this bind runs, the @BindView fields are null and the click listeners are not
        // attached.
        ButterKnife.bind(this);
    }

    /**
     * Sends id with type 1 and the cached token. On code 200 it swaps the add button's icon and
     * label; on 401 it wipes the token and restarts at login; any other code shows a failure
     * toast. Network errors are only logged and leave the button unchanged. The parameter hides
     * the url field, so the video URL is not used here.
     */
    private void initadd(String url) {
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beans.getCode() == 200) {
                            ToastUtils.shortToast(ExperimentDetailsActivity.this, "添加成功");
                            ViewUtils.setTop(mContext, add, R.mipmap.icon_subject_add);
                            add.setText("已加入");

                        } else if (beans.getCode() == 401) {
                            SPUtils.put(ExperimentDetailsActivity.this, "Token", "");
                            // NEW_TASK with CLEAR_TASK removes this screen and everything below
                            // it, so pressing back from login does not return here.
                            Intent intent = new Intent(ExperimentDetailsActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToastfour(ExperimentDetailsActivity.this, "添加失败，请重新添加");
                        }

                    }
                });
    }



    private Integer parseCount(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 收藏
     */
    private void ScCollection(String url) {
        // The stored token is read again here instead of using the field, then sent with id and
        // type 2.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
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
                        FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {

                            // aBoolean gives the direction. False means this call added the
                            // favourite, so the icon turns on and the count goes up; true means it
                            // was removed. Example: text4 showing 12 with aBoolean false becomes
                            // 13 with aBoolean true, and a second success brings it back to 12.
                            if (!aBoolean) {
                                ToastUtils.shortToastTwo(ExperimentDetailsActivity.this, "收藏成功");
                                ViewUtils.setTop(ExperimentDetailsActivity.this, text4, R.mipmap.video_yes);
                                // The count is kept in number, so initPlay shows the same value;
                                // it is only moved when number holds a plain integer.
                                Integer count = parseCount(number);
                                if (count != null) {
                                    number = "" + (count + 1);
                                    text4.setText(number);
                                }
                                aBoolean = true;
                            } else {
                                ToastUtils.shortToastTwo(ExperimentDetailsActivity.this, "收藏取消");
                                ViewUtils.setTop(ExperimentDetailsActivity.this, text4, R.mipmap.video_no);
                                Integer count = parseCount(number);
                                if (count != null) {
                                    number = "" + (count - 1);
                                    text4.setText(number);
                                }
                                aBoolean = false;
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(ExperimentDetailsActivity.this, "Token", "");
                            Intent intent = new Intent(ExperimentDetailsActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Other codes show the server's msg as the toast, and aBoolean and the
                            // count stay as they were.
                            ToastUtils.shortToast(ExperimentDetailsActivity.this, bean.getMsg());
                        }

                    }
                });
    }
}
