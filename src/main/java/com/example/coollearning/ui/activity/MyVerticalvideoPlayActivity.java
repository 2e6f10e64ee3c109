/*
 * Plays one video from a URL with ExoPlayer in a MyPlayerView, starting at a given offset under a
 * title. doWork injects the route extras, builds the player, attaches it to the view, prepares a
 * progressive HTTP source and seeks; onPause pauses playback and onDestroy releases the player.
 * player is the shared state, null before doWork and after onDestroy.
 */
package com.example.coollearning.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.custon.MyPlayerView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * Plays a video of the user's own (a recording or a material-basket video) in portrait, by URL,
 * from the given position.
 */
@Route(path = "/main/MyVerticalvideoPlayActivity")
public class MyVerticalvideoPlayActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_view)
    MyPlayerView videoView;
    @BindView(R.id.line2)
    LinearLayout line2;
    @Autowired
    String title_name;
    @Autowired
    String url;
    /**
     * Start offset in milliseconds for seekTo; 0 when the extra is missing.
     */
    @Autowired
    long position;
    SimpleExoPlayer player;

    public static void start(String titleName, String url, long position) {
        ARouter.getInstance().build("/main/MyVerticalvideoPlayActivity")
                .withString("title_name", titleName)
                .withString("url", url)
                .withLong("position", position)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_verticalvideo_play;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before title_name, url and position are read below.
        ARouter.getInstance().inject(this);
        title.setText(title_name);
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
        // Set before prepare so playback begins as soon as enough is buffered.
        player.setPlayWhenReady(true);
        videoView.setPlayer(player);
        // url + "" hands Uri.parse the text "null" rather than null when no url was passed; "user"
        // is the User-Agent sent with each HTTP request.
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("user"))
                .createMediaSource(Uri.parse(url + "")));
        player.seekTo(position);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        backToActivity();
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
        // Release frees the player's decoders and network resources, and setting the field to null
        // marks it as gone for the checks above.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
