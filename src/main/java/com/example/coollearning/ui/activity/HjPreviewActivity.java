/*
 * Shows a vertical list of material items fetched from the server and plays at most one video
 * inline at a time. doWork injects intent extras and requests the list; a successful response
 * refills scblist and only then builds the adapter in initRvInfo. Each row compares its position
 * with the shared index anInt to decide whether it owns the single shared ExoPlayer. Tapping a
 * video row, tapping its play icon, or scrolling a video row to the top changes anInt and rebinds
 * every row. The player is released before each replacement and in onPause and onDestroy.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.ScbBean2;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.custon.MyPlayerControlView;
import com.example.coollearning.custon.MyPlayerView;
import com.example.coollearning.utils.SPUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 环节全页面预览
 */
public class HjPreviewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the "ty" extra by the ARouter injection in doWork; stays 0 when the screen is
     * opened through start(), which adds no extras.
     */
    int ty;
    /**
     * Adapter position of the row allowed to play; starting at 0 means the first row plays on its
     * first bind if it is a video, and -1 matches no row.
     */
    private int anInt = 0;
    /**
     * The only player the screen holds; every path that replaces it releases it first and sets it
     * to null after release, so the null checks stay meaningful.
     */
    SimpleExoPlayer player;
    /**
     * Rows shown by the adapter; the scroll listener indexes it by adapter position, so its order
     * must match the rows on screen.
     */
    ArrayList<Subject> scblist = new ArrayList<>();

    /**
     * Opens this screen through its ARouter path without extras.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getHjPreviewActivity())
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Fills ty from the launching intent before the list request is sent.
        ARouter.getInstance().inject(this);//注入参数
        getList();
    }

    /**
     * Loads the material list and converts each result into a Subject row. Failures are logged
     * and shown in a toast; the list stays empty on error.
     */
    private void getList() {
        OkHttpUtils.get()
                .url("https://interface.demo-school.example/api/tempMaterial/getList")
                .addHeader("X-Access-Token", "" + SPUtils.get(this, "Token", ""))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // scblist is cleared only on success, so an error leaves whatever rows it
                        // already held.
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);

                        ScbBean2 mScbBean = JsonUtils.parseObject(response, ScbBean2.class);
                        // Any code other than 200 does nothing: no message, no change to scblist,
                        // and the adapter is not built.
                        if (mScbBean.getCode() == 200) {
                            // Clearing before refilling keeps a repeated load from duplicating
                            // rows.
                            scblist.clear();
                            for (int i = 0; i < mScbBean.getResult().size(); i++) {
                                ScbBean2.ResultBean resultBean = mScbBean.getResult().get(i);
                                Subject mSubject = new Subject();
                                mSubject.setVideoUrl(resultBean.getUrl());
                                mSubject.setId(resultBean.getId());
                                mSubject.setLibraryId(resultBean.getLibraryId());
                                mSubject.setCover(resultBean.getCover());
                                mSubject.setIfCollection(resultBean.getIsCollect());
                                // The count is stored as text, e.g. a collectNum of 12 becomes
                                // "12".
                                mSubject.setCollectionNum("" + resultBean.getCollectNum());
                                // Type drives rendering in fillItem: 1 is played in the inline
                                // player, any other value only shows a still image.
                                mSubject.setType(Integer.valueOf(resultBean.getFileType()));
                                scblist.add(mSubject);
                            }
                            // The adapter is built only after scblist holds the parsed rows.
                            initRvInfo();
                        }
                    }
                });
    }

    /**
     * Installs a new layout manager and an adapter over scblist, plus a scroll listener that hands
     * playback to the topmost video row.
     */
    private void initRvInfo() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RBaseAdapter rBaseAdapter = new RBaseAdapter<Subject>(this, R.layout.item_title_activity, scblist) {
            @Override
            protected int getViewType(Subject item, int position) {
                // A single view type, so every row uses item_title_activity.
                return 0;
            }

            // Binds one row in three passes: the thumbnail for its type, then player or still
            // image depending on whether position equals anInt, then the click and collection
            // handlers.
            @Override
            protected void fillItem(RViewHolder holder, Subject item, int position) {
                MyPlayerView videoView = holder.getView(R.id.video_view);
                TextView text_title = holder.getView(R.id.text_title);
                TextView text_sc = holder.getView(R.id.text_sc);
                ImageView img_play = holder.getView(R.id.img_play);
                ImageView img = holder.getView(R.id.img);
                TextView text1 = holder.getView(R.id.text1);
                // Shows a 1-based counter, e.g. position 2 of 10 rows reads "3/10".
                text1.setText((position + 1) + "/" + scblist.size());
                text_sc.setText("" + item.getCollectionNum());
                text_title.setText("" + item.getTitle());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                // The collection count view is hidden on every row, even though its text and icon
                // are still set below.
                text_sc.setVisibility(View.GONE);
                if (item.getType() == 1) {
                    img_play.setVisibility(View.VISIBLE);
                    // A cover counts as missing when it is null, the text "null" or empty; Glide
                    // then takes a frame from the video URL instead.
                    if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                        Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                    } else {
                        // frame() takes microseconds, so 1000000 picks the frame one second into
                        // the video, cropped to fill the image view.
                        Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                .placeholder(R.mipmap.zanwei))
                                .into(img);
                    }
                } else {
                    img_play.setVisibility(View.GONE);
                    if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                        Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                    } else {
                        Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                .placeholder(R.mipmap.zanwei))
                                .into(img);
                    }
                }
                LinearLayout main_controller_liner = holder.getView(R.id.main_controller_liner);
                // Active row: only here can a player be created.
                if (position == anInt) {
                    if (item.getType() == 1) {
                        img_play.setVisibility(View.GONE);
                        main_controller_liner.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        // Releasing the previous player first keeps at most one alive; because
                        // this runs on every bind of the active row, any rebind restarts its video
                        // from the beginning.
                        if (player != null) {
                            player.release();
                            player = null;
                        }
                        player = ExoPlayerFactory.newSimpleInstance(HjPreviewActivity.this, new DefaultTrackSelector(), new DefaultLoadControl());
                        // Playback starts by itself once prepare has buffered enough.
                        player.setPlayWhenReady(true);
                        videoView.setPlayer(player);
                        Uri uri = Uri.parse("" + item.getVideoUrl());
                        // "user" is sent as the HTTP user agent for the video requests.
                        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("user");
                        // ProgressiveMediaSource streams a single media file from the URL; prepare
                        // starts loading it into the player.
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                        player.prepare(mediaSource);
                        videoView.controller.setCustomEventListener(new MyPlayerControlView.CustomEventListener() {
                            @Override
                            public void onBackClick() {
                                Toast.makeText(HjPreviewActivity.this, "其他事件", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onBroadCastClick() {
                            }
                        });
                        ImageView exo_fullscreen_button = holder.getView(R.id.exo_fullscreen_button);
                        exo_fullscreen_button.setVisibility(View.GONE);
                        exo_fullscreen_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                switch (item.getType()) {

                                }

                                main_controller_liner.setVisibility(View.GONE);
                                videoView.setVisibility(View.GONE);
                                img.setVisibility(View.VISIBLE);
                                // -1 matches no adapter position, so later rebinds show every row
                                // as a still image until a tap or scroll selects a row again.
                                anInt = -1;
                            }
                        });
                        // Hiding the still image leaves the video view visible in its place.
                        img.setVisibility(View.GONE);
                    } else if (item.getType() == 0) {
                        main_controller_liner.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                            Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                        } else {
                            Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                    .placeholder(R.mipmap.zanwei))
                                    .into(img);
                        }
                    } else {
                        img.setVisibility(View.VISIBLE);
                        main_controller_liner.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                        if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                            Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                        } else {
                            Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                    .placeholder(R.mipmap.zanwei))
                                    .into(img);
                        }
                    }
                } else {
                    // Inactive rows never get a player; video rows keep the play icon so they can
                    // be started.
                    if (item.getType() == 1) {
                        img.setVisibility(View.VISIBLE);
                        main_controller_liner.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                        if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                            Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                        } else {
                            Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                    .placeholder(R.mipmap.zanwei))
                                    .into(img);
                        }
                        img_play.setVisibility(View.VISIBLE);
                        if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                            Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                        } else {
                            Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                    .placeholder(R.mipmap.zanwei))
                                    .into(img);
                        }
                    } else {
                        img.setVisibility(View.VISIBLE);
                        main_controller_liner.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                        if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                            Glide.with(HjPreviewActivity.this).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                        } else {
                            Glide.with(mContext).load(item.getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()
                                    .placeholder(R.mipmap.zanwei))
                                    .into(img);
                        }
                    }
                }
                // Compares anInt with the holder's current layout position; when they differ it
                // releases the player and moves anInt to this row, then rebinds every row so
                // fillItem builds the new player here. E.g. with row 1 playing, tapping row 4's
                // icon sets anInt to 4, row 1 turns back into an image and row 4 plays.
                img_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (anInt != holder.getLayoutPosition()) {
                            if (player != null) {
                                player.release();
                                player = null;
                            }
                            anInt = position;
                            notifyDataSetChanged();
                        }

                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType() == 1) {
                            if (anInt != holder.getLayoutPosition()) {
                                if (player != null) {
                                    player.release();
                                    player = null;
                                }
                                anInt = position;
                                notifyDataSetChanged();
                            }
                        }
                    }
                });

                // "Y" shows the collected icon; any other value shows the plain one.
                if (item.getIfCollection().equals("Y")) {
                    ViewUtils.setLeft(HjPreviewActivity.this, text_sc, R.mipmap.home_collection_yes);
                } else {
                    ViewUtils.setLeft(HjPreviewActivity.this, text_sc, R.mipmap.home_collection);
                }
                text_sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only "N" passes false as isshouc; any other value passes true.
                        if (item.getIfCollection().equals("N")) {
                            initShouCang("https://interface.demo-school.example/api/library/collectOrNot", item.getLibraryId(), text_sc, text_sc.getText().toString().trim(), false);
                        } else {
                            initShouCang("https://interface.demo-school.example/api/library/collectOrNot", item.getLibraryId(), text_sc, text_sc.getText().toString().trim(), true);
                        }
                    }
                });
                // Video rows take playback the same way as the play icon; other rows open
                // ImageActivityTwo with the row's libraryId.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType() == 1) {
                            if (anInt != holder.getLayoutPosition()) {
                                if (player != null) {
                                    player.release();
                                    player = null;
                                }
                                anInt = position;
                                notifyDataSetChanged();
                            }
                        } else {
                            ImageActivityTwo.start("" + item.getLibraryId());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(rBaseAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initRvInfo installs a LinearLayoutManager above.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // 列表为空时没有可见条目，position 为 -1
                if (position >= 0 && anInt != position) {
                    // Only video rows take playback when they become topmost. E.g. with rows
                    // [video, image, video], scrolling row 1 to the top changes nothing, while
                    // reaching row 2 sets anInt to 2 and rebinds all rows.
                    if (scblist.get(position).getType() == 1) {
                        anInt = position;
                        rBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /*
     * 收藏
     * */
    private void initShouCang(String url, String id, TextView text_sc, String num, boolean isshouc) {
        // Sends the request for id with the stored token; on code 200 it swaps text_sc's icon and
        // writes num plus or minus one according to isshouc, e.g. num "5" with isshouc true
        // becomes "6". Integer.valueOf throws NumberFormatException if num is not an integer.
        String Token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the icon and count stay unchanged.
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        FragmentMyUploadBean mFaZhanBean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (mFaZhanBean.getCode() == 200) {
                            if (isshouc) {
                                ViewUtils.setLeft(HjPreviewActivity.this, text_sc, R.mipmap.home_collection_yes);
                                int i = Integer.valueOf(num);
                                text_sc.setText("" + (i + 1));
                            } else {
                                ViewUtils.setLeft(HjPreviewActivity.this, text_sc, R.mipmap.home_collection);
                                int i = Integer.valueOf(num);
                                text_sc.setText("" + (i - 1));
                            }
                        } else if (mFaZhanBean.getCode() == 401) {
                            SPUtils.put(HjPreviewActivity.this, "Token", "");
                            Intent home = new Intent(HjPreviewActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(home);
                        } else {
                            // Any other code shows the server's message.
                            ToastUtils.shortToast(mContext, mFaZhanBean.getMsg());
                        }

                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills back, share and recyclerView and wires their clicks; binding throws if any of
        // these views is missing from the window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.share:
                // The share action uses the first row's id and is skipped while the list is empty.
                if (!scblist.isEmpty()) {
                    PreservationkJActivity.start("" + scblist.get(0).getId());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback and loading while the screen is not in front.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers destruction without a preceding pause; after onPause the player is already null,
        // so this does nothing.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen; it must contain back, share and recyclerView for the binding to
        // succeed.
        return R.layout.activity_hj_preview;
    }
}
