/*
 * Shows the materials of one course as a vertical list in which only the active video item plays
 * inline, and lets the user copy the course into a temporary material set or share it. doWork
 * reads the route extras and calls requests(), which fetches the course details and then builds
 * the adapter. Scroll and click handlers move currentPosition and redraw the list, and the adapter
 * creates a fresh ExoPlayer for that row after releasing the previous one. The single player field
 * is shared with onPause, onResume and onDestroy. requests() also fills name and coverUrl, which
 * the share button needs.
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

import androidx.annotation.NonNull;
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
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.MyKjTitkeBean2;
import com.example.coollearning.bean.MykjTitkeBean;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.custon.MyPlayerControlView;
import com.example.coollearning.custon.MyPlayerView;
import com.example.coollearning.ui.dialog.ShareDialog;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.wxapi.WXShare;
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

public class MyTitleTwoActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.text_login)
    TextView textLogin;
    /**
     * Adapter position of the row allowed to play. It starts at 0, so a video as the first item
     * starts playing as soon as the list is bound. Only the scroll listener and the row and
     * play-icon taps change it.
     */
    private int currentPosition = 0;
    SimpleExoPlayer player;
    /**
     * 1 shows the text_login button and any other value hides it. The injector fills it from the
     * "type" extra.
     */
    int type;
    /**
     * Course id sent to the detail, add and share calls. requests() replaces it with lessonId when
     * that is non-empty, and it keeps that value afterwards.
     */
    String ids;
    String iqd;
    String title_name;
    String lessonId;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Created inside the success branch of requests(), over the same mlist object. The scroll
     * listener calls notifyDataSetChanged on it.
     */
    RBaseAdapter<Subject> rBaseAdapter;
    private WXShare wxShare;

    /**
     * Rows shown by the adapter, appended in requests() from the course's titled materials, in
     * server order.
     */
    private ArrayList<Subject> mlist = new ArrayList<>();
    private boolean aBoolean = false;
    int pageIndex = 1;

    private ArrayList<Subject> mlist1 = new ArrayList<>();

    /**
     * Opens this screen for the course ids. title_name is shown in the header until the detail
     * reply replaces it with the server's title.
     */
    public static void start(String ids, String title_name, int type, String iqd) {
        ARouter.getInstance().build(ARouterPath.getMyTitleTwoActivity())
                .withString("ids", ids)
                .withString("title_name", title_name)
                .withInt("type", type)
                .withString("iqd", iqd)
                .navigation();
    }

    /**
     * Opens the screen without a title. A non-empty lessonId takes precedence over ids once
     * requests() runs.
     */
    public static void start(int type, String ids, String lessonId) {
        ARouter.getInstance().build(ARouterPath.getMyTitleTwoActivity())
                .withInt("type", type)
                .withString("ids", ids)
                .withString("lessonId", lessonId)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before the title, type and request steps below, because they read
        // title_name, type, ids and lessonId from the fields filled here.
        ARouter.getInstance().inject(this);
        wxShare = new WXShare(this);
        // Registered here and unregistered in onDestroy, so the share callbacks stay live for the
        // whole life of the screen.
        wxShare.register();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToActivity();
            }
        });
        // This is only a placeholder: a successful detail reply overwrites it with the course
        // title from the server.
        title.setText(title_name);
        // The request is asynchronous, so the visibility and scroll setup below runs before any
        // rows exist.
        requests();
        if (type == 1) {
            textLogin.setVisibility(View.VISIBLE);
        } else {
            textLogin.setVisibility(View.GONE);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // aBoolean is true only while the list is idle, and false while it is dragged or
                // settling.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        aBoolean = true;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        aBoolean = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        aBoolean = false;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This local shadows the field of the same name, which is why the comparison below
                // qualifies the field with MyTitleTwoActivity.this.
                int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Only a video item becomes the active (playing) item
                if (MyTitleTwoActivity.this.currentPosition != currentPosition) {
                    // A non-video row reaching the top leaves currentPosition, and so the running
                    // player, unchanged. Example: if row 2 is playing and image row 3 scrolls to
                    // the top, nothing is redrawn and row 2 keeps its player.
                    if (mlist.get(currentPosition).getType() == 1) {
                        MyTitleTwoActivity.this.currentPosition = currentPosition;
                        // Rebinds every row, so the old active row falls back to cover and play
                        // icon and the new one builds a player.
                        rBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    public void requests() {
        // The dialog is hidden in both the error and the response callback.
        showLoadingDialog();
        // Stored login token, or an empty string when none is saved. It is sent as the
        // X-Access-Token header on every request in this class.
        String token = SPUtils.get(this, "Token", "").toString();
        if (lessonId != null) {
            if (!lessonId.equals("")) {
                // Overwriting ids here means the share, add and collect flows later in this screen
                // all use the lesson id.
                ids = lessonId;
            }
        }
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/lesson/getCourseDetails")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + ids)
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "草稿箱预览Exception~~~~~~~~    " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "草稿箱预览onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        // A 200 code builds the list. 401 clears the stored token and restarts at
                        // LoginActivity in a new, cleared task. Any other code shows the server
                        // message.
                        MyKjTitkeBean2 bean = JsonUtils.parseObject(response, MyKjTitkeBean2.class);
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                title.setText(bean.getResult().getTitle());
                                // A null material list is skipped here and adds no items.
                                for (int i = 0; bean.getResult().getMaterialList() != null && i < bean.getResult().getMaterialList().size(); i++) {
                                    MyKjTitkeBean2.ResultBean.MaterialListBean bean1 = bean.getResult().getMaterialList().get(i);
                                    // Materials without a title are skipped, so a row index can be
                                    // lower than the material's index in the reply.
                                    if (bean.getResult().getMaterialList().get(i).getTitle() != null) {
                                        Subject subject = new Subject();
                                        subject.setTitle(bean1.getTitle());
                                        subject.setVideoUrl(bean1.getUrl());
                                        subject.setId(bean1.getId());
                                        // Concatenating with "" turns null values into the text
                                        // "null". The cover check in fillItem tests for that text
                                        // as well as for a real null.
                                        subject.setCollectionNum("" + bean1.getCollectNum());
                                        subject.setIfCollection("" + bean1.getIsCollect());
                                        subject.setCover("" + bean1.getCover());
                                        subject.setUrl("" + bean1.getUrl());
                                        // Integer.valueOf throws NumberFormatException unless
                                        // fileType is a numeric string. In fillItem, 1 means video
                                        // and 0 means image.
                                        subject.setType(Integer.valueOf(bean1.getFileType()));
                                        mlist.add(subject);
                                    }
                                }
                                // name and coverUrl are later read by the share thread. The cover
                                // comes from the first material even when that one was skipped for
                                // having no title.
                                name = bean.getResult().getTitle();
                                if (bean.getResult().getMaterialList() != null) {
                                    if (bean.getResult().getMaterialList().size() > 0) {
                                        coverUrl = bean.getResult().getMaterialList().get(0).getCover();
                                    }
                                }
                                // The scroll listener casts the layout manager to
                                // LinearLayoutManager, so this must stay a LinearLayoutManager.
                                recyclerView.setLayoutManager(new LinearLayoutManager(MyTitleTwoActivity.this));
                                rBaseAdapter = new RBaseAdapter<Subject>(MyTitleTwoActivity .this, R.layout.item_title_activity, mlist) {
                                    @Override
                                    protected int getViewType(Subject subject, int position) {
                                        // All rows use item_title_activity. The video, image and
                                        // play-icon variants are produced by changing view
                                        // visibility in fillItem.
                                        return 0;
                                    }

                                    @Override
                                    protected void fillItem(RViewHolder holder, Subject item, int position) {
                                        MyPlayerView video_view = holder.getView(R.id.video_view);
                                        TextView text_title = holder.getView(R.id.text_title);
                                        TextView text_sc = holder.getView(R.id.text_sc);
                                        ImageView img_play = holder.getView(R.id.img_play);
                                        ImageView img = holder.getView(R.id.img);
                                        TextView text1 = holder.getView(R.id.text1);
                                        // One-based counter over all rows. Example: the third of
                                        // seven rows shows "3/7".
                                        text1.setText("" + (position + 1) + "/" + mlist.size());
                                        text_sc.setText("" + item.getCollectionNum());
                                        text_title.setText("" + item.getTitle());
                                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                                        // The collect count is hidden on every row, even though
                                        // its text, icon and click handler are still set further
                                        // down.
                                        text_sc.setVisibility(View.GONE);
                                        if (item.getType() == 1) {
                                            img_play.setVisibility(View.VISIBLE);
                                        } else {
                                            img_play.setVisibility(View.GONE);
                                        }
                                        LinearLayout main_controller_liner = holder.getView(R.id.main_controller_liner);
                                        // Only the row at currentPosition can own the player. All
                                        // other rows show their cover image.
                                        if (position == currentPosition) {
                                            if (item.getType() == 1) {
                                                img_play.setVisibility(View.GONE);
                                                main_controller_liner.setVisibility(View.GONE);
                                                video_view.setVisibility(View.VISIBLE);
                                                // Releasing first keeps at most one player alive.
                                                // The row that owned it stops playing once it is
                                                // rebound as inactive.
                                                if (player != null) {
                                                    player.release();
                                                    player = null;
                                                }
                                                // Setting play-when-ready before prepare makes
                                                // playback start as soon as enough of the stream is
                                                // buffered.
                                                player = ExoPlayerFactory.newSimpleInstance(MyTitleTwoActivity.this, new DefaultTrackSelector(), new DefaultLoadControl());
                                                player.setPlayWhenReady(true);
                                                video_view.setPlayer(player);
                                                Uri uri = Uri.parse("" + item.getUrl());
                                                // Streams over plain HTTP with the user agent string
                                                // "user".
                                                DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory("user");
                                                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
                                                player.prepare(videoSource);
                                                video_view.controller.setCustomEventListener(new MyPlayerControlView.CustomEventListener() {
                                                    @Override
                                                    public void onBackClick() {
                                                        Toast.makeText(MyTitleTwoActivity.this, "其他事件", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onBroadCastClick() {

                                                    }
                                                });

                                                ImageView imageView = holder.getView(R.id.exo_fullscreen_button);
                                                imageView.setVisibility(View.VISIBLE);
                                                // The cover image is hidden so the video view takes
                                                // its place. The full-screen button is shown only on
                                                // the active video row.
                                                img.setVisibility(View.GONE);
                                            } else if (item.getType() == 0) {
                                                main_controller_liner.setVisibility(View.GONE);
                                                video_view.setVisibility(View.GONE);
                                                img.setVisibility(View.VISIBLE);
                                                img_play.setVisibility(View.GONE);
                                            } else {
                                                img.setVisibility(View.VISIBLE);
                                                main_controller_liner.setVisibility(View.GONE);
                                                video_view.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // A video row that is not current shows its cover and
                                            // a play icon, which the tap handler below uses to
                                            // make the row current.
                                            if (item.getType() == 1) {
                                                img.setVisibility(View.VISIBLE);
                                                main_controller_liner.setVisibility(View.GONE);
                                                video_view.setVisibility(View.GONE);
                                                Glide.with(MyTitleTwoActivity.this)
                                                        .load("" + item.getCover())
                                                        .into(img);
                                                img_play.setVisibility(View.VISIBLE);
                                            } else {
                                                img.setVisibility(View.VISIBLE);
                                                main_controller_liner.setVisibility(View.GONE);
                                                video_view.setVisibility(View.GONE);
                                            }
                                        }
                                        img_play.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Taps on the row that is already current are
                                                // ignored, so a playing video is not restarted.
                                                if (currentPosition != holder.getLayoutPosition()) {
                                                    if (player != null) {
                                                        player.release();
                                                        player = null;
                                                    }
                                                    // The player is released before the redraw, so
                                                    // fillItem for the new current row starts with no
                                                    // player.
                                                    currentPosition = position;
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Row taps switch playback only for video rows.
                                                // Tapping an image row does nothing.
                                                if (item.getType() == 1) {
                                                    if (currentPosition != holder.getLayoutPosition()) {

                                                        if (player != null) {
                                                            player.release();
                                                            player = null;
                                                        }
                                                        currentPosition = position;
                                                        notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        });
                                        text_sc.setText("" + item.getCollectionNum());
                                        // The flag holds the text form of isCollect. Only "Y" gets
                                        // the filled icon; any other value gets the empty one.
                                        if (item.getIfCollection().equals("Y")) {
                                            ViewUtils.setLeft(MyTitleTwoActivity.this, text_sc, R.mipmap.home_collection_yes);
                                        } else {
                                            ViewUtils.setLeft(MyTitleTwoActivity.this, text_sc, R.mipmap.home_collection);
                                        }
                                        // Both branches call the same collectOrNot endpoint with
                                        // the same arguments. initShouCang chooses the local
                                        // change from item's flag once the reply arrives.
                                        text_sc.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (item.getIfCollection().equals("N")) {
                                                    // The trimmed count text is passed along so the
                                                    // handler can add or subtract one without
                                                    // refetching.
                                                    initShouCang("https://api.service.example/api/library/collectOrNot", item.getId(), text_sc, text_sc.getText().toString().trim(), item);
                                                } else {
                                                    initShouCang("https://api.service.example/api/library/collectOrNot", item.getId(), text_sc, text_sc.getText().toString().trim(), item);
                                                }
                                            }
                                        });
                                        // A cover that is null, the text "null" or empty falls
                                        // back to a frame taken from the video 1,000,000
                                        // microseconds (one second) in.
                                        if (item.getCover() != null && !item.getCover().equals("null") && !item.getCover().equals("")) {
                                            Glide
                                                    .with(MyTitleTwoActivity.this)
                                                    .load("" + item.getCover())
                                                    .placeholder(R.mipmap.zanwei)
                                                    .into(img);
                                        } else {
                                            // No cover: show a frame taken from the video itself
                                            Glide.with(mContext)
                                                    .load(item.getVideoUrl()).apply(new RequestOptions()
                                                            .frame(1000000)
                                                            .centerCrop()
                                                            .placeholder(R.mipmap.zanwei))
                                                    .into(img);
                                        }
                                    }
                                };
                                // The adapter is attached only after a 200 reply. Before that, or
                                // after an error, the list stays empty.
                                recyclerView.setAdapter(rBaseAdapter);
                            }
                        } else if (bean.getCode() == 401) {
                            // Clearing the token ensures the next screen sees no login. The flags
                            // drop every activity in the task, including this one.
                            SPUtils.put(MyTitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(MyTitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any code other than 200 or 401 only shows the server's message. No
                            // rows are added.
                            ToastUtils.shortToast(MyTitleTwoActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_two_my;
    }

    @OnClick({R.id.text_login, R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_login:
                // The add is sent only after the delete has finished, so the server gets them in
                // that order.
                initAllDelete();
                break;
            case R.id.back:
                backToActivity();
                break;
            case R.id.share:
                // The dialog returns "1" to send the course to a class. Any other value starts a
                // mini-program share.
                ShareDialog.show(this, null, ids, 2).setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String data) {
                        if (data.equals("1")) {
                            // Class selection receives the course id, which is the lesson id if
                            // requests() replaced ids earlier.
                            SelectClassActivity.start("" + ids, 1);
                        } else {
                            // The whole share, including wxShare.getBitmap(coverUrl), runs on a
                            // new thread instead of the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // coverUrl stays null until requests() succeeds with at least
                                    // one material.
                                    Log.e("SHARE", "coverUrl==>>" + coverUrl);

                                    // Shares the course title, id and cover bitmap with kind 2.
                                    // All three callbacks only log the outcome.
                                    wxShare.WxWXMiniProgramObjectShare(mContext, wxShare.getBitmap(coverUrl), name, ids, 2)
                                            .setListener(new WXShare.OnResponseListener() {
                                                @Override
                                                public void onSuccess() {
                                                    Log.e("SHARE", "分享成功");
                                                }

                                                @Override
                                                public void onCancel() {
                                                    Log.e("SHARE", "分享取消");
                                                }

                                                @Override
                                                public void onFail(String error_msg) {
                                                    Log.e("SHARE", "分享失败");
                                                }
                                            });
                                }
                            }).start();

                        }
                    }
                });
                break;
        }
    }

    /**
     * Adds the course as a material package (type 2) to the temporary set. On 200 it opens
     * CoursewareTwoActivity and closes this screen. On 401 it clears the token and goes to login.
     */
    private void initaddkj(String ids) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + ids)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged. The user stays on this screen and gets
                        // no toast.
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beans.getCode() == 200) {
                            // The courseware screen is started before this one closes, so the user
                            // lands there directly.
                            CoursewareTwoActivity.start();
                            backToActivity();
                        } else if (beans.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, "" + beans.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears the whole temporary material set; the reply is only logged, then this package is
     * added.
     */
    private void initAllDelete() {
        // Sent as an HTTP DELETE with only the token header, so there are no parameters to build.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .delete()
                .url("https://api.service.example/api/tempMaterial/deleteAll")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
                        // The add runs from both callbacks, so the package is added whether or not
                        // the clear succeeded.
                        initaddkj(ids);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);
                        initaddkj(ids);

                    }
                });
    }

    /**
     * Fetches course details without a type parameter and turns them into mlist1 rows. On 200 with
     * data it opens CoursewareTwoActivity and closes this screen.
     */
    private void InfokJ(String id) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/lesson/getCourseDetails")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "二级列表onResponse~~~~~~~~    " + response);
                        MykjTitkeBean bean = JsonUtils.parseObject(response, MykjTitkeBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                // Clearing first keeps a repeated call from appending the same
                                // materials twice.
                                mlist1.clear();
                                for (int i = 0; i < bean.getData().getMaterialList().size(); i++) {
                                    MykjTitkeBean.DataBean.MaterialListBean bean1 = bean.getData().getMaterialList().get(i);
                                    if (bean.getData().getMaterialList().get(i).getTitle() != null) {
                                        Subject subject = new Subject();
                                        subject.setCoverUrl(bean1.getUrl());
                                        subject.setId(bean1.getId());
                                        subject.setMaterialid(bean1.getMaterialId());
                                        subject.setCollectionNum(bean1.getCollectionNum());
                                        // contentType must be numeric, or Integer.valueOf throws
                                        // NumberFormatException.
                                        subject.setType(Integer.valueOf(bean1.getContentType()));
                                        mlist1.add(subject);
                                    }
                                }
                                CoursewareTwoActivity.start();
                                backToActivity();
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(MyTitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(MyTitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(MyTitleTwoActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the same add request as initaddkj, but a 200 reply changes nothing on screen.
     */
    private void initadd(String ids) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + ids)
                .addParams("type", "2")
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
                        // Success leaves the screen as it is. Only 401 and error codes produce a
                        // visible reaction.
                        if (beans.getCode() == 200) {
                        } else if (beans.getCode() == 401) {
                            SPUtils.put(MyTitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(MyTitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(MyTitleTwoActivity.this, "" + beans.getMsg());
                        }
                    }
                });
    }

    /**
     * Toggles one material's collected state on the server, then updates that row's icon, count
     * and flag locally without reloading the list.
     */
    private void initShouCang(String url, String id, TextView text_sc, String number, Subject item) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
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
                            // The local flag picks the direction: "N" adds one to the shown count
                            // and sets "Y", anything else subtracts one and sets "N". Example:
                            // count "5" on an uncollected item becomes "6".
                            if (item.getIfCollection().equals("N")) {
                                ViewUtils.setLeft(MyTitleTwoActivity.this, text_sc, R.mipmap.home_collection_yes);
                                // number must be a plain integer string. Integer.valueOf throws
                                // NumberFormatException on text such as "null".
                                int count = Integer.valueOf(number);
                                text_sc.setText("" + (count + 1));
                                // Writing the flag back to the Subject keeps the next tap, and any
                                // rebind of this row, in step with the server.
                                item.setIfCollection("Y");
                            } else {
                                ViewUtils.setLeft(MyTitleTwoActivity.this, text_sc, R.mipmap.home_collection);
                                int count = Integer.valueOf(number);
                                text_sc.setText("" + (count - 1));
                                item.setIfCollection("N");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(MyTitleTwoActivity.this, "Token", "");
                            Intent intent = new Intent(MyTitleTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The same 401 path as the other requests: the token is cleared, then
                            // login starts in a new, cleared task.
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here frees the decoder and network stream held by the last active row.
        if (player != null) {
            player.release();
            player = null;
        }
        // Pairs with the register call in doWork.
        wxShare.unregister();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // Resumes the video that onPause paused. The same player is reused, so playback
            // continues from where it stopped.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses without releasing, so the player keeps its position until onResume or
            // onDestroy.
            player.setPlayWhenReady(false);
        }
    }


    /**
     * Both are set in requests() and read by the share thread. They stay null until a 200 reply
     * arrives, and coverUrl also stays null if the material list is empty.
     */
    private String coverUrl, name;
}
