/*
 * Shows one library item chosen by id. request fetches its detail and fills the title, the like
 * and collection counts and their icons, then either plays the video in an ExoPlayer or shows a
 * cover image, depending on the item type. The id comes from ARouter injection in doWork, and
 * request sends it as a parameter. Like and collect taps send their own request and, on success,
 * call request again so the screen shows the server's new state. A 401 from any of the three
 * requests clears the stored token and opens LoginActivity in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.TitleTwoBean;
import com.example.coollearning.custon.MyPlayerControlView;
import com.example.coollearning.custon.MyPlayerView;
import com.example.coollearning.ui.dialog.ImageDialog;
import com.example.coollearning.ui.dialog.ShareDialog;
import com.example.coollearning.utils.SPUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TitleTwoActivity extends BaseActivity {

    /**
     * A new player is built on every video load, and the old one is released first. The field is
     * null when no video is loaded, and again after the fullscreen button or onDestroy has
     * released it.
     */
    SimpleExoPlayer player;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_view)
    MyPlayerView videoView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set to -1 when the fullscreen button hands playback to another screen.
     */
    private int lastPlayState = 0;
    @BindView(R.id.main_controller_liner)
    LinearLayout mainControllerLiner;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_sc)
    TextView text_sc;
    @BindView(R.id.text_zan)
    TextView text_zan;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.img_fx)
    ImageView imgFx;
    /**
     * Filled by TitleTwoActivity$$ARouter$$Autowired from the "id" extra. It is used as the share
     * target and as the detail request's id parameter.
     */
    @Autowired
    String id;

    /**
     * Video height and width as strings from MediaMetadataRetriever, set only for type 0 items.
     * The fullscreen button compares them as integers to choose landscape or portrait playback.
     */
    private String height;
    private String width;

    /**
     * Opens this screen through ARouter and puts the item id into the "id" extra, which the
     * generated injector copies back into the id field.
     */
    public static void start(String id) {
        ARouter //这是一个路由
                .getInstance() //获取路由单例
                .build(ARouterPath.getTitleTwoActivity()) // 这是TitleTwoActivity 的路由地址
                .withString("id", id)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by searching the window's view tree, as
        // TitleTwoActivity_ViewBinding shows, so the layout must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_two;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Copies the "id" extra into the id field; the share handler below and request both read
        // that field.
        ARouter.getInstance().inject(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });

        imgFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share dialog for this item. If the dialog returns "1",
                // SelectClassActivity is started with the same id and 0.
                ShareDialog.show(TitleTwoActivity.this, null, id, 1).setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String value) {
                        if (value.equals("1")) {
                            SelectClassActivity.start(id, 0);
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail every time the screen comes back to the foreground, which also
        // rebuilds the player for video items.
        request(1);
    }

    /**
     * Fetches the item detail with a GET request that sends the stored token as X-Access-Token and
     * id as a parameter. Tagging the request with this activity groups it under the activity in
     * OkHttpUtils. With no saved token, the header is still sent, with an empty value.
     */
    public void request(int page) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils //
                .get() //
                .url("https://interface.edu-platform.example/api/library/libraryDetail") //
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .tag(this) //
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
                        // A network failure only shows a toast; the views keep whatever the last
                        // good response put there.
                        ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "二级列表onResponse~~~~~~~~    " + response);
                        TitleTwoBean bean = JsonUtils.parseObject(response, TitleTwoBean.class);
                        // Code 200 with non-null data fills the screen, 401 logs the user out, and
                        // any other code shows the server's msg as a toast.
                        if (bean.getCode() == 200) {
                            //点赞   0 用户未点赞  1  点赞过该视频
                            if (bean.getData() != null) {
                                TitleTwoBean.DataBean data = bean.getData();

                                //收藏
                                text_sc.setText(data.getCollectionNum() + "");
                                //点赞  用户未点赞  1  点赞过该视频
                                text_zan.setText(data.getLikeNum() + "");
                                text_title.setText(data.getTitle() + "");
                                // The listener is set again on each response so that it reads this
                                // response's data. ifLike 0 calls likeIt and any other value calls
                                // notLikeIt; a successful reply then calls request, which
                                // refreshes the count and icon.
                                text_zan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.getIfLike() == 0) {
                                            initLikeit("https://interface.edu-platform.example/back/materialLibrary/likeIt", data.getId());
                                        } else {
                                            initLikeit("https://interface.edu-platform.example/back/materialLibrary/notLikeIt", data.getId());
                                        }
                                    }
                                });

                                // Only ifLike 1 gets the icon_zan_yes drawable; every other value
                                // gets icon_zan_no.
                                if (data.getIfLike() == 1) {
                                    ViewUtils.setLeft(TitleTwoActivity.this, text_zan, R.mipmap.icon_zan_yes);
                                } else {
                                    ViewUtils.setLeft(TitleTwoActivity.this, text_zan, R.mipmap.icon_zan_no);
                                }

                                // Only "Y" selects icon_sc_yes; "N" and any other value select
                                // icon_sc_no.
                                if (data.getIfCollection().equals("Y")) {
                                    ViewUtils.setLeft(TitleTwoActivity.this, text_sc, R.mipmap.icon_sc_yes);
                                } else {
                                    ViewUtils.setLeft(TitleTwoActivity.this, text_sc, R.mipmap.icon_sc_no);
                                }
                                // Both branches send the same collectOrNot request, so the current
                                // ifCollection value does not change what is sent.
                                text_sc.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.getIfCollection().equals("N")) {
                                            initShouCang("https://interface.edu-platform.example/api/library/collectOrNot", data.getId());
                                        } else {
                                            initShouCang("https://interface.edu-platform.example/api/library/collectOrNot", data.getId());
                                        }
                                    }
                                });

                                if (data.getVideoUrl() != null) {
                                    if (bean.getData().getType()==0) {
                                        // Reads the stream's dimensions from its metadata. For
                                        // example, a 1920x1080 video gives width "1920" and height
                                        // "1080", and the fullscreen button later compares these
                                        // values.
                                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                        mmr.setDataSource(data.getVideoUrl() + "");//VideoUrl()就是我需要获取的视频的路径之类(网络，本地)
                                        height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//视频高度
                                        width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//视频宽度
                                    }
                                }

                                // Hides the image and the controller first; the type branch below
                                // then shows the view that applies.
                                img.setVisibility(View.GONE);
                                mainControllerLiner.setVisibility(View.GONE);

                                //0 - 视频  1 - 图片 2 - 文字
                                if (bean.getData().getType() == 0) {
                                    videoView.setVisibility(View.VISIBLE);
                                    // Releases the player from an earlier load, because onResume
                                    // and the like and collect refreshes call request again and
                                    // each video response builds a new player.
                                    if (player != null) {
                                        player.release();
                                        player = null;
                                    }
                                    // With playWhenReady set to true, playback starts by itself
                                    // once prepare has buffered enough data.
                                    player = ExoPlayerFactory.newSimpleInstance(TitleTwoActivity.this, new DefaultTrackSelector(), new DefaultLoadControl());
                                    player.setPlayWhenReady(true);
                                    videoView.setPlayer(player);
                                    Uri uri = Uri.parse(data.getVideoUrl() + "");
                                    // "user" is the User-Agent header sent with the HTTP requests
                                    // that fetch the video.
                                    DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("user");
                                    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                                    //准备 prepare()
                                    player.prepare(mediaSource);

                                    // On the custom control view, the back event shows a toast and
                                    // the broadcast event does nothing.
                                    videoView.controller.setCustomEventListener(new MyPlayerControlView.CustomEventListener() {
                                        @Override
                                        public void onBackClick() {
                                            Toast.makeText(TitleTwoActivity.this, "其他事件", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onBroadCastClick() {
                                        }
                                    });

                                    // Chooses the fullscreen screen by shape. A 1920x1080 video
                                    // (width greater than height) goes to HorizontalvideoActivity
                                    // with its details, and a 720x1280 video goes to
                                    // VerticalvideoTwoActivity with only the id. The inline player
                                    // is then hidden and released.
                                    videoView.findViewById(R.id.exo_fullscreen_button).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //隐藏控制器布局
                                            if (Integer.valueOf(width)>Integer.valueOf(height)) {
                                                //横屏
                                                if (data.getVideoUrl() != null) {
                                                    // getCurrentPosition is read here, before the
                                                    // release below, so the landscape screen can
                                                    // continue from the same point; the trailing 1 is
                                                    // passed as it stands.
                                                    HorizontalvideoActivity.start(
                                                            data.getTitle() + "",
                                                            data.getVideoUrl() + "",
                                                            player.getCurrentPosition(),
                                                            data.getCollectionNum(),
                                                            data.getLikeNum(),
                                                            data.getId(),
                                                            data.getIfCollection()+"",
                                                            data.getIfLike()+"",
                                                            1
                                                            );
                                                }
                                            } else {
                                                if (data.getVideoUrl() != null) {
                                                    VerticalvideoTwoActivity.start(data.getId());
                                                }
                                            }
                                            // After handing off, the inline player is gone and the
                                            // image view takes its place.
                                            mainControllerLiner.setVisibility(View.GONE);
                                            videoView.setVisibility(View.GONE);
                                            img.setVisibility(View.VISIBLE);
                                            lastPlayState = -1;
                                            if (player != null) {
                                                player.release();
                                                player = null;
                                            }
                                        }
                                    });
                                } else if (bean.getData().getType() == 1) {
                                    // Type 1 shows the cover image through Glide.
                                    mainControllerLiner.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    img.setVisibility(View.VISIBLE);
                                    Glide.with(TitleTwoActivity.this) //
                                            .load(data.getCoverUrl()) //
                                            .into(img); //
                                } else {
                                    // Every type other than 0 and 1 also shows the cover image.
                                    mainControllerLiner.setVisibility(View.GONE);
                                    videoView.setVisibility(View.GONE);
                                    img.setVisibility(View.VISIBLE);
                                    Glide.with(TitleTwoActivity.this) //
                                            .load(data.getCoverUrl()) //
                                            .into(img); //
                                }

                                // FIT_XY stretches the cover to the view's bounds and ignores its
                                // aspect ratio.
                                img.setScaleType(ImageView.ScaleType.FIT_XY);
                                // Tapping the image opens ImageDialog with the cover URL and item
                                // id. For video items the image is hidden until the fullscreen
                                // button shows it.
                                img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //模式切换
                                        ImageDialog.show(TitleTwoActivity.this, null, data.getCoverUrl(), 1, data.getId());
                                    }
                                });
                            }

                        } else if (bean.getCode() == 401) {
                            // Clears the token, then starts LoginActivity with NEW_TASK and
                            // CLEAR_TASK so that every activity in the current task, this one
                            // included, is removed.
                            SPUtils.put(TitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(TitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(TitleTwoActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the like or unlike request as a POST to the given URL with the item id. On success it
     * calls request again to refresh the counts and icons. A network error is only logged.
     */
    private void initLikeit(String url, String id) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils //
                .post() //
                .url(url) //
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .tag(this) //
                .build()//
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
                            request(1);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(TitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the collect request as a GET with the item id and type "1", and handles replies the
     * same way initLikeit does.
     */
    private void initShouCang(String url, String id) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils //
                .get()//
                .url(url) //
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "1")
                .tag(this) //
                .build()//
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
                            request(1);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(TitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is away; onResume reloads and builds a new player.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the player frees its decoder and network resources; setting the field to null
        // makes any later null check skip it.
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
