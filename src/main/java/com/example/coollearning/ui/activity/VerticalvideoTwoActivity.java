/*
 * Loads one library item by libraryId, plays the first video attached to it with ExoPlayer, and
 * lets the user change playback speed and orientation, collect or uncollect the item, add it to a
 * material pack, or share it. The flow starts in doWork: it injects the ARouter extra, reads the
 * stored token, registers WXShare, and calls initInfo. When the detail response arrives, initInfo
 * fills the shared fields (id, addid, url, coverUrl, isCollect, isTempMaterials) and then calls
 * initVideo. The click handlers read those fields, so isCollect and isTempMaterials stay null
 * until the response arrives and are checked before use. onPause only pauses playback, while
 * onDestroy releases the player and unregisters WXShare.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.TitleTwoBean2;
import com.example.coollearning.custon.MyPlayerView;
import com.example.coollearning.ui.dialog.AddSuccessDialog;
import com.example.coollearning.ui.dialog.ShareDialog;
import com.example.coollearning.ui.fragment.ArrayFragment;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.wxapi.WXShare;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VerticalvideoTwoActivity extends BaseActivity {
    public static void start(String id){
        ARouter.getInstance().build(ARouterPath.getVerticalvideoTwoActivity())
                .withString("libraryId",id)
                .navigation();
    }
    @BindView(R.id.img_src)
    ImageView imgSrc;
    @BindView(R.id.video_view)
    MyPlayerView videoView;
    @BindView(R.id.video_type)
    TextView videoType;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.vp)
    ViewPager viewpager;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * True while the screen is in portrait with the video_type button showing, and false after
     * video_type switches to landscape. The back button reads it to choose between returning to
     * portrait and leaving the screen.
     */
    private Boolean isFullScreen = true;
    /**
     * A Boolean wrapper that stays null until the detail response sets it, so text4 taps made
     * before loading are ignored.
     */
    private Boolean isCollect;
    private int collectNum, fileType;
    @Autowired(name = "libraryId")
    String libraryId;
    /**
     * id is the library item id, used for collecting and sharing. addid is the id of the item's
     * first child, sent when adding to the material pack. Both stay empty until initInfo succeeds.
     */
    String id = "", addid = "";
    String[] split;
    private int type;
    private String token,isTempMaterials;
    private MyAdapter mAdapter;
    private List<String> StringList = new ArrayList<>();
    private int ifTempMaterial;
    private String name;
    private WXShare wxShare;
    SimpleExoPlayer player;
    /**
     * Nothing in this class changes it from 0, so every initVideo call seeks to the start.
     */
    private long contentPosition = 0;
    private String url = "",coverUrl = "";
    /**
     * Found inside initVideo, so it is null until the first video is set up; onViewClicked checks
     * it for that reason.
     */
    ImageView imageButtonFullScreen;
    private boolean playWhenReady = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_verticalvideo_two;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Keeps the screen from timing out while this window shows, so a long video is not cut off
        // by the display sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This must run before initInfo, which sends libraryId as a request parameter. Without the
        // injection, "" + null would send the literal text "null".
        ARouter.getInstance().inject(this);
        // Cached for initadd and initAddKj. initInfo and ScCollection read the token again from
        // SPUtils on each request.
        token = SPUtils.get(this, "Token", "").toString();
        wxShare = new WXShare(this);
        // Paired with the unregister call in onDestroy.
        wxShare.register();
        imgSrc.setVisibility(View.GONE);
        initInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the item detail with the stored token. On code 200 with data, it copies the values
     * the rest of the screen needs into fields, sets the collect and material-pack buttons, and
     * starts playback. Code 401 sends the user to log in, and any other code shows the server
     * message.
     */
    private void initInfo() {
        String Token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://api.learning-app.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("libraryId", "" + libraryId)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "视屏详情Exception~~~~~~~~    " + e.getMessage());
                // A network failure leaves every field at its initial value, so the text3 and
                // text4 taps stay inert because of their null checks.
                ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("TAG", "视屏详情onResponse~~~~~~~~    " + response);
                TitleTwoBean2 bean = JsonUtils.parseObject(response, TitleTwoBean2.class);
                int code = bean.getCode();
                if (code == 200) {
                    if (bean.getData() != null) {
                        TitleTwoBean2.DataBean data = bean.getData();
                        id = data.getId();
                        name = data.getTitle();
                        // Any value other than "Y" counts as not collected.
                        isCollect = data.getIsCollect().equals("Y");
                        collectNum = data.getCollectNum();
                        fileType = data.getFileType();
                        isTempMaterials = data.getIsTempMaterials();
                        // Only the first child entry is used: its id becomes addid and its url is
                        // what gets played.
                        addid = data.getChildVos().get(0).getId();
                        url = data.getChildVos().get(0).getUrl();
                        coverUrl = data.getCover();
                        title.setText("" + data.getTitle());
                        if (data.getIsCollect().equals("Y")) {
                            ViewUtils.setTop(VerticalvideoTwoActivity.this, text4, R.mipmap.video_yes);
                        } else {
                            ViewUtils.setTop(VerticalvideoTwoActivity.this, text4, R.mipmap.video_no);
                        }

                        // text3 reflects whether the item is already in the material pack;
                        // onViewClicked later blocks adding again when the value is "Y".
                        if (data.getIsTempMaterials().equals("Y")) {
                            ViewUtils.setTop(VerticalvideoTwoActivity.this, text3, R.mipmap.icon_subject_add);
                            text3.setText("已加入");
                        } else {
                            ViewUtils.setTop(VerticalvideoTwoActivity.this, text3, R.mipmap.icon_verticalvideo);
                            text3.setText("加入素材包");
                        }
                        // text4 holds the collect count as plain digits. ScCollection parses this
                        // text back and adds or subtracts one, so it must stay numeric.
                        text4.setText("" + data.getCollectNum());
                        // Playback can only start here because the video url comes from this
                        // response.
                        initVideo(url);
                    }
                } else if (code == 401) {
                    // A 401 clears the saved token and starts LoginActivity with NEW_TASK and
                    // CLEAR_TASK, which drops this screen and the rest of the back stack.
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }
    /**
     * Releases any earlier player before building a new one, so two instances never hold media
     * resources at once. It then attaches the new player to the view and prepares a progressive
     * HTTP source for the url with the user agent "user". It also wires the play and fullscreen
     * buttons from the player's controller layout.
     */
    private void initVideo(String url) {
        if (player != null) player.release();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(),
                new DefaultLoadControl());

        player.setPlayWhenReady(true);//资源准备好后即开始播放
        videoView.setPlayer(player);
        Uri uri = Uri.parse(url);
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("user");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory)
                        .createMediaSource(uri);
        player.prepare(mediaSource);
        // Tapping exo_play rebuilds the whole player from url instead of resuming, so playback
        // restarts at contentPosition. Each rebuild registers these listeners again.
        ImageView imageButton = findViewById(R.id.exo_play);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVideo(url);
            }
        });
        imageButtonFullScreen = findViewById(R.id.exo_fullscreen_button);
        // The fullscreen button is the way back from landscape: it reverses the video_type branch
        // of onViewClicked by forcing portrait, restoring video_type, and hiding itself.
        imageButtonFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isFullScreen = true;
                videoType.setVisibility(View.VISIBLE);
                imageButtonFullScreen.setVisibility(View.GONE);

            }
        });
        // The seek happens after prepare, and the position is in milliseconds.
        player.seekTo(contentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This only logs the orientation. The layout changes happen in the click handlers through
        // setRequestedOrientation and visibility toggles.
        int ori = newConfig.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("TAG","屏幕设置为：横屏");
        } else {
            Log.e("TAG","屏幕设置为：竖屏");
        }
    }

    /**
     * One handler serves every ButterKnife-bound click. Each id listed here must exist in the
     * layout, or binding fails.
     */
    @OnClick({R.id.back, R.id.text1, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.text3, R.id.text4, R.id.text2, R.id.video_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // In landscape, the first back press only returns to portrait, and a second press
                // leaves through backToActivity.
                if(!isFullScreen){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isFullScreen = true;
                    videoType.setVisibility(View.VISIBLE);
                    if (imageButtonFullScreen != null) imageButtonFullScreen.setVisibility(View.GONE);
                }else {
                    backToActivity();
                }

                break;
            case R.id.video_type:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isFullScreen = false;
                videoType.setVisibility(View.GONE);
                if (imageButtonFullScreen != null) imageButtonFullScreen.setVisibility(View.VISIBLE);
                break;
            case R.id.text1:
                // text1 opens the speed menu by showing line1 and hiding itself. Each option hides
                // line1 again and shows text1 with the chosen label.
                line1.setVisibility(View.VISIBLE);
                text1.setVisibility(View.GONE);
                break;
            case R.id.one:
                // The speed factor scales playback rate; for example, 2f plays a 60 s clip in 30
                // s. The player is null until details load, hence the check.
                PlaybackParameters parameters0 = new PlaybackParameters(2f);
                if (player != null) player.setPlaybackParameters(parameters0);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("2倍");
                break;
            case R.id.two:
                PlaybackParameters parameters05 = new PlaybackParameters(1.5f);
                if (player != null) player.setPlaybackParameters(parameters05);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("1.5倍");
                break;
            case R.id.three:
                PlaybackParameters parameters1 = new PlaybackParameters(1f);
                if (player != null) player.setPlaybackParameters(parameters1);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                // 1f restores normal speed and puts back the default label.
                text1.setText("倍速");
                break;
            case R.id.four:
                PlaybackParameters parameters2 = new PlaybackParameters(.75f);
                if (player != null) player.setPlaybackParameters(parameters2);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("0.75倍");
                break;
            case R.id.five:
                // five closes the menu without touching the speed.
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                break;
            case R.id.text3://添加素材包
                    // A null value means the details have not loaded, and "Y" means the item was
                    // already added; in either case the tap does nothing. After a successful add,
                    // initadd sets "Y", so later taps send no new request.
                    if(isTempMaterials == null || isTempMaterials.equals("Y")){
                        return;
                    }else {
                        initadd("https://api.learning-app.example/api/tempMaterial/addByMaterialList");
                    }

                break;
            case R.id.text4:
                // The same endpoint is called in both branches. ScCollection reads isCollect again
                // when the response arrives to decide which way to update the icon and count.
                if (isCollect == null) break;
                if (!isCollect) {
                    ScCollection("https://api.learning-app.example/api/library/collectOrNot");
                } else {
                    ScCollection("https://api.learning-app.example/api/library/collectOrNot");
                }
                break;
            case R.id.text2:
                // The dialog returns a type string. "1" opens SelectClassActivity for this item,
                // any other non-empty value shares it to WeChat as a mini program with the cover
                // image, and an empty string does nothing.
                ShareDialog.show(this, null, id, 1).setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String type) {
                        if (!type.equals("")) {
                            if (type.equals("1")) {
                               SelectClassActivity.start(""+id,0);
                            } else {
                                // getBitmap and the share call run on a new thread, not on the
                                // main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wxShare.WxWXMiniProgramObjectShare(mContext, wxShare.getBitmap(coverUrl),
                                                name + "", id, 1);
                                    }
                                }).start();

                            }

                        }
                    }
                });
                break;
        }

    }

    /**
     * Sends addid with type "1" to the add endpoint. On 200 it shows the success dialog and
     * switches text3 and isTempMaterials to the added state, which blocks further adds from the
     * text3 button.
     */
    private void initadd(String url) {
        Log.e("TAG", "addid===" + addid);
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + addid)
                .addParams("type", "1")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so text3 keeps its previous label and the user can tap
                // again.
                Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                if (beans.getCode() == 200) {
                    AddSuccessDialog.show(VerticalvideoTwoActivity.this, null);
                    ViewUtils.setTop(VerticalvideoTwoActivity.this, text3, R.mipmap.icon_subject_add);
                    text3.setText("已加入");
                    isTempMaterials = "Y";
                } else if (beans.getCode() == 401) {
                    SPUtils.put(VerticalvideoTwoActivity.this, "Token", "");
                    Intent intent = new Intent(VerticalvideoTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToastfour(VerticalvideoTwoActivity.this, "添加失败，请重新添加");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses without releasing, so the player keeps its position. onResume does not restart
        // playback; the user resumes through exo_play, which rebuilds the player.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            if (player != null) {
                // Setting the field to null after release stops any later null-checked call from
                // reaching a released player.
                player.release();
                player = null;
            }
        // Balances the register call in doWork.
        wxShare.unregister();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers that doWork, the callbacks, and
        // initVideo rely on.
        ButterKnife.bind(this);
    }

    /**
     * Sends the item id with type "2" to the collect endpoint. On 200 it flips the icon, the
     * count, and isCollect according to the value isCollect holds when the response arrives.
     */
    private void ScCollection(String url) {
        String Token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + id)
                .addParams("type", "2")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                int code = bean.getCode();
                if (code == 200) {
                    if (!isCollect) {
                        ToastUtils.shortToastTwo(VerticalvideoTwoActivity.this, "收藏成功");
                        ViewUtils.setTop(VerticalvideoTwoActivity.this, text4, R.mipmap.video_yes);
                        // The count is read back from text4; for example, "12" becomes "13" on
                        // collect and "11" on cancel. Integer.valueOf throws NumberFormatException
                        // if the text is not pure digits.
                        int count = Integer.valueOf(text4.getText().toString());
                        text4.setText("" + (count + 1));
                        isCollect = true;
                    } else {
                        ToastUtils.shortToastTwo(VerticalvideoTwoActivity.this, "收藏取消");
                        ViewUtils.setTop(VerticalvideoTwoActivity.this, text4, R.mipmap.video_no);
                        int count = Integer.valueOf(text4.getText().toString());
                        text4.setText("" + (count - 1));
                        isCollect = false;
                    }
                } else if (code == 401) {
                    // Same 401 handling as initInfo: clear the token and restart at LoginActivity
                    // in a fresh task.
                    SPUtils.put(VerticalvideoTwoActivity.this, "Token", "");
                    Intent intent = new Intent(VerticalvideoTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(VerticalvideoTwoActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * POSTs the given id together with index set to position to the add endpoint. On 200 it only
     * shows the dialog, leaving text3 and isTempMaterials unchanged, unlike initadd.
     */
    private void initAddKj(String id, int position) {
        OkHttpUtils.post().url("https://api.learning-app.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("index", "" + position)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                if (beans.getCode() == 200) {
                    AddSuccessDialog.show(VerticalvideoTwoActivity.this, null);
                } else if (beans.getCode() == 401) {
                    SPUtils.put(VerticalvideoTwoActivity.this, "Token", "");
                    Intent intent = new Intent(VerticalvideoTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToastfour(VerticalvideoTwoActivity.this, "添加失败，请重新添加");
                }
            }
        });
    }

    /**
     * A pager adapter with one ArrayFragment per string in the list. FragmentStatePagerAdapter
     * saves the state of off-screen pages and destroys those fragments.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        List<String> array;

        public MyAdapter(FragmentManager fm, List<String> array) {
            super(fm);
            this.array = array;
        }

        @Override
        public int getCount() {
            // The list is held by reference, so a change to it needs notifyDataSetChanged before
            // the pager shows the new count.
            return array.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // super.instantiateItem returns either a restored fragment or a new one from getItem.
            // setThings runs in both cases, so a restored page also receives its current string
            // and index.
            ArrayFragment arrayFragment = (ArrayFragment) super.instantiateItem(container, position);
            arrayFragment.setThings(array.get(position), position);
            return arrayFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Logs the position, then lets the superclass save the fragment's state and remove it.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns an empty fragment; its content arrives afterwards through setThings in
            // instantiateItem.
            return new ArrayFragment();
        }

    }
}
