/*
 * Plays one video in a fixed orientation and lets the user toggle collect and like on it. start
 * packs the arguments as ARouter extras. doWork requests the orientation, injects the extras,
 * turns the state strings into isCollect and isLike, shows both counts, then builds an ExoPlayer
 * that streams url from position. A tap on text3 or text4 sends one request, and only a 200 reply
 * flips the flag and moves the count shown. The player pauses in onPause and is released in
 * onDestroy.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.custon.MyPlayerView;
import com.example.coollearning.utils.SPUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

/**
 * 横屏视频: plays a library video in landscape from the position the caller reached, with its
 * collect (text3) and like (text4) counters, which toggle on the server.
 */
@Route(path = "/main/HorizontalvideoActivity")
public class HorizontalvideoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_view)
    MyPlayerView videoView;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    /**
     * The Autowired fields stay null or 0 until ARouter.inject in doWork copies the extras with
     * matching names.
     */
    @Autowired
    String title_name;
    @Autowired
    String url;
    /**
     * Passed to player.seekTo, so it is in milliseconds.
     */
    @Autowired
    long position;
    @Autowired
    String id;
    @Autowired
    int type;
    /** Collect count and state ("Y"/"N"). */
    @Autowired
    String text3_number;
    @Autowired
    String text3_type;
    /** Like count and state (1/0). */
    @Autowired
    String text4_number;
    @Autowired
    String text4_type;
    SimpleExoPlayer player;
    /**
     * The current collect and like state. They pick the icons and, for likes, the endpoint. They
     * change only after the server answers 200.
     */
    boolean isCollect, isLike;

    /**
     * The argument order differs from the extra names: collectionNum goes to text3_number, likeNum
     * to text4_number, ifCollection to text3_type and ifLike to text4_type.
     */
    public static void start(String title, String url, long position, String collectionNum, String likeNum,
                             String id, String ifCollection, String ifLike, int type) {
        ARouter.getInstance().build(ARouterPath.getHorizontalvideoActivity())
                .withString("title_name", title)
                .withString("url", url)
                .withLong("position", position)
                .withString("text3_number", collectionNum)
                .withString("text4_number", likeNum)
                .withString("id", id)
                .withString("text3_type", ifCollection)
                .withString("text4_type", ifLike)
                .withInt("type", type)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontalvideo;
    }

    /** The orientation this screen plays in. */
    protected int orientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /** Hook run after the extras are injected. */
    protected void readExtras() {
    }

    @Override
    public void doWork() {
        super.doWork();
        setRequestedOrientation(orientation());
        ARouter.getInstance().inject(this);
        readExtras();
        title.setText(title_name);
        // Calling equals on the constant handles a null extra, which counts as not collected. In
        // the same way, anything but "1" counts as not liked.
        isCollect = "Y".equals(text3_type);
        isLike = "1".equals(text4_type);
        showCounts(number(text3_number), number(text4_number));
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
        player.setPlayWhenReady(true);
        videoView.setPlayer(player);
        // Appending "" turns a null url into the text "null", so Uri.parse never receives null.
        // "user" is the HTTP user agent.
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("user"))
                .createMediaSource(Uri.parse(url + "")));
        player.seekTo(position);
    }

    /**
     * Parses a whole number and returns 0 for null, blank or non-numeric input. For example, "12"
     * gives 12 and "1.2k" gives 0.
     */
    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Negative counts show as 0; for example, un-collecting at 0 gives -1 and still shows "0".
     * Each counter's icon follows its flag.
     */
    private void showCounts(int collects, int likes) {
        text3.setText("" + Math.max(0, collects));
        text4.setText("" + Math.max(0, likes));
        ViewUtils.setTop(this, text3, isCollect ? R.mipmap.video_yes : R.mipmap.video_no);
        ViewUtils.setTop(this, text4, isLike ? R.mipmap.video_zan_yes : R.mipmap.video_zan_no);
    }

    @OnClick({R.id.back, R.id.text3, R.id.text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text3:
                toggle(true);
                break;
            case R.id.text4:
                toggle(false);
                break;
        }
    }

    /** Sends a collect or like toggle; on 200 the state flips and the count moves by one. */
    private void toggle(final boolean collect) {
        // Read on every tap, so a token saved after the screen opened is used. A missing token is
        // sent as an empty header.
        String token = SPUtils.get(mContext, "Token", "").toString();
        // Collect always uses the same GET toggle endpoint with type "1". Like chooses by current
        // state: notLikeIt when isLike is true, likeIt otherwise.
        RequestCall call = collect
                ? OkHttpUtils.get().url("https://api.learning-app.example/api/library/collectOrNot")
                .addHeader("X-Access-Token", "" + token).addParams("id", "" + id).addParams("type", "1").tag(this).build()
                : OkHttpUtils.post().url(isLike ? "https://api.learning-app.example/back/materialLibrary/notLikeIt"
                : "https://api.learning-app.example/back/materialLibrary/likeIt")
                .addHeader("X-Access-Token", "" + token).addParams("id", "" + id).tag(this).build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "收藏点赞Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                if (bean.getCode() == 200) {
                    // The base counts come from the displayed text, so repeated toggles build on
                    // what is shown. For example, "5" plus a new collect shows "6".
                    int collects = number(text3.getText().toString());
                    int likes = number(text4.getText().toString());
                    if (collect) {
                        isCollect = !isCollect;
                        collects += isCollect ? 1 : -1;
                        ToastUtils.shortToastTwo(mContext, isCollect ? "收藏成功" : "收藏取消");
                    } else {
                        isLike = !isLike;
                        likes += isLike ? 1 : -1;
                    }
                    showCounts(collects, likes);
                } else if (bean.getCode() == 401) {
                    // The stored token is cleared. LoginActivity then starts with NEW_TASK and
                    // CLEAR_TASK, which removes every activity of the task, this one included.
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing frees the player's resources. Nulling the field makes the null checks skip
            // the released player.
            player.release();
            player = null;
        }
    }
}
