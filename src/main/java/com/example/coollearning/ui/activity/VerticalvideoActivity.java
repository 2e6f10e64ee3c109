/*
 * Fetches one basket item by libraryId as soon as doWork runs, then sets the title from the result
 * and passes its URL to play. play builds an ExoPlayer, attaches it to the player view and starts
 * playback once the source is ready. The player field is shared with the lifecycle methods:
 * onPause only pauses it, and onDestroy releases it.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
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
import com.example.coollearning.bean.ImageBean;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 竖屏视频 of a material-basket item: reads the item (tempLibraryDetail, by its library id) and
 * plays its video in portrait.
 */
@Route(path = "/main/VerticalvideoActivity")
public class VerticalvideoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_view)
    MyPlayerView videoView;
    /**
     * Read by inject from the "libraryId" extra and sent as the request's libraryId parameter.
     */
    @Autowired
    String libraryId;
    /**
     * Null until a successful response reaches play, and again after onDestroy; each use checks
     * for null first.
     */
    SimpleExoPlayer player;

    public static void start(String libraryId) {
        ARouter.getInstance().build(ARouterPath.getVerticalvideoActivity())
                .withString("libraryId", libraryId)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_verticalvideo_play;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injects before the request so that libraryId is set when the parameters are built.
        ARouter.getInstance().inject(this);
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.example/api/tempMaterial/tempLibraryDetail")
                .addHeader("X-Access-Token", "" + token)
                .addParams("libraryId", "" + libraryId)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request is only logged; no player is created and the title keeps its
                // layout value.
                Log.e("TAG", "素材包视频Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                // This bean carries result and message rather than the data and msg fields the
                // other screens read.
                ImageBean bean = JsonUtils.parseObject(response, ImageBean.class);
                if (bean.getCode() == 200) {
                    title.setText(bean.getResult().getTitle());
                    play(bean.getResult().getUrl());
                } else if (bean.getCode() == 401) {
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMessage());
                }
            }
        });
    }

    private void play(String url) {
        // Releasing any earlier player first means a second call does not leave two players
        // running.
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
        player.setPlayWhenReady(true);
        videoView.setPlayer(player);
        // "user" is the user-agent string the HTTP data source sends when fetching the video.
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("user"))
                .createMediaSource(Uri.parse(url + "")));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        backToActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing keeps the player and its position; nothing is released until onDestroy.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Setting the field to null after release makes later null checks skip the released
            // player.
            player.release();
            player = null;
        }
    }
}
