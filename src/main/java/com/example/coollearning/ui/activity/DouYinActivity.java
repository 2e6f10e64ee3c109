/*
 * Shows a vertically paged feed of lesson videos in which one item plays at a time, opened at a
 * given page and position. doWork reads the stored token and the grade, subject and course ids.
 * initInfo then fetches pages 1 through page one after another into dataS, and only after that
 * builds the pager with initDouYin. The pager's listener drives playVideo and releaseVideo, which
 * share one SimpleExoPlayer and record the current item's index, id, title and cover for the
 * share, add and collect buttons. Scrolling near the end calls initInfos to append the next page,
 * and a 401 reply from any request clears the token and opens LoginActivity in a new task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.custon.MyPlayerView;
import com.example.coollearning.ui.dialog.AddSuccessDialog;
import com.example.coollearning.ui.dialog.ShareDialog;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.douyinview.DouYinLayoutManager;
import com.example.coollearning.view.douyinview.OnViewPagerListener;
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

import org.greenrobot.eventbus.EventBus;

@Route(path = ARouterPath.DouYinActivity)
public class DouYinActivity extends BaseActivity {
    /**
     * Target page number, injected from the "page" extra. After the first load it is the number of
     * the last page appended: scroll paging raises it, and a failed paging request lowers it
     * again.
     */
    @Autowired(name = "page")
    int page;
    /**
     * Adapter position to scroll to once the pager is built, injected from the "pos" extra. It
     * indexes the list of all loaded pages joined in order.
     */
    @Autowired(name = "pos")
    int pos;
    @BindView(R.id.video_type)
    TextView videoType;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.recyclerView_dy)
    RecyclerView recyclerViewDy;
    private WXShare wxShare;
    /**
     * The one player shared by every page of the feed. initVideo replaces it, while releaseVideo
     * and onDestroy set it to null, so it can be null between pages.
     */
    SimpleExoPlayer player;
    DouYinLayoutManager douYinLayoutManager;
    /**
     * Index in dataS of the item now playing. playVideo sets it, and the add and collect callbacks
     * use it to update that item.
     */
    int currentIndex;
    private boolean isIdle = false;
    /**
     * Whether the current item is collected. playVideo sets it from the item, and each successful
     * collect request flips it; that request uses it to choose between increment and decrement.
     */
    private boolean isCollect = false;
    String gradeId = "";
    String subjectId = "";
    String zjid = "";
    String xjid = "";
    /**
     * Last page number asked for by the chain in initInfo; it starts at 1 to match the first call.
     */
    private int requestedPage = 1;
    /**
     * Lets only one initInfos request run at a time; both the success and error callbacks clear
     * it.
     */
    private boolean isLoadingMore = false;
    /**
     * Records of all loaded pages in server order. The adapter's count and the index read back
     * from each page's pos view both refer to this list.
     */
    List<HomeSearchBean.DataBean.RecordsBean> dataS = new ArrayList<>();
    /**
     * True while in portrait. video_type sets it to false when switching to landscape, and delete
     * reads it to choose between rotating back and leaving.
     */
    private Boolean isFullScreen = true;
    /**
     * Position each new player seeks to after it is prepared.
     */
    private long contentPosition = 0L;
    private String token;
    /**
     * Id, cover URL and title of the current item, copied in playVideo and sent by the share, add
     * and collect actions.
     */
    private String id;
    private String url;
    private String number;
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
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    ImageView imageButtonFullScreen;
    @BindView(R.id.line2)
    LinearLayout line2;

    public static void start(int page, int pos) {
        ARouter.getInstance().build(ARouterPath.getDouYinActivity())
                .withInt("page", page)
                .withInt("pos", pos)
                .navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dou_yin;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Keeps the screen from turning off while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fills page and pos from the extras; this must run before initInfo, whose chain compares
        // against page.
        ARouter.getInstance().inject(this);
        wxShare = new WXShare(mContext);
        // Registered here and unregistered in onDestroy.
        wxShare.register();
        token = SPUtils.get(mContext, "Token", "").toString();
        gradeId = SPUtils.get(mContext, "njid", "").toString();
        subjectId = SPUtils.get(mContext, "xkid", "").toString();
        zjid = SPUtils.get(mContext, "zjid", "").toString();
        xjid = SPUtils.get(mContext, "xjid", "").toString();

        // Always starts from page 1, so every page before the target is loaded too and pos can
        // index the whole list.
        initInfo(1);
    }

    /**
     * Fetches one page of 10 video records and appends copies of them to dataS. Each call is made
     * from the previous reply, so pages arrive in order. The parameter page shadows the field,
     * which the callback reads as DouYinActivity.this.page.
     */
    private void initInfo(int page) {
        // A dialog is shown for every page in the chain, but it is hidden only when the target
        // page arrives or a request fails.
        showLoadingDialog();
        OkHttpUtils.get().url("https://api.videolessons.example/api/index/libraryStoreList").addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("search", "")
                .addParams("fileType", "1")
                .addParams("courseId", "" + xjid)
                .addParams("subjectId", "" + subjectId)
                .addParams("gradeId", "" + gradeId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page hides the dialog and ends the chain, and the pager is not
                        // built.
                        Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "搜索onResponse~~~~~~~~    " + response);
                        HomeSearchBean bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (bean.getCode() == 200) {
                            List<HomeSearchBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            if (records.size() != 0) {

                                // Copies only the fields this screen uses into new record objects
                                // and appends them at the end of the list.
                                for (int i = 0; i < records.size(); i++) {
                                    HomeSearchBean.DataBean.RecordsBean recordsBean = records.get(i);
                                    HomeSearchBean.DataBean.RecordsBean bean4 = new HomeSearchBean.DataBean.RecordsBean();
                                    bean4.setIsCollect(recordsBean.getIsCollect());
                                    bean4.setCollectNum(recordsBean.getCollectNum());
                                    bean4.setCover(recordsBean.getCover());
                                    bean4.setUrl(recordsBean.getUrl());
                                    bean4.setId(recordsBean.getId());
                                    bean4.setTitle(recordsBean.getTitle());
                                    bean4.setIsTempMaterials(recordsBean.getIsTempMaterials());
                                    dataS.add(dataS.size(), bean4);

                                }
                            }

                            // Chains to the next page until the target is reached. With target 3,
                            // page 1 sets requestedPage to 2 and calls initInfo(2), and page 2
                            // sets it to 3 and calls initInfo(3). On page 3 requestedPage equals
                            // the target, so the chain stops. With target 1 the first reply stops
                            // the chain at once.
                            if (requestedPage != DouYinActivity.this.page) {
                                requestedPage = page + 1;
                                initInfo(requestedPage);
                            }
                            // Only the reply for the target page builds the pager, so pos is
                            // applied after every earlier page is in dataS.
                            if (page == DouYinActivity.this.page) {
                                hideLoadingDialog();
                                initDouYin();
                            }
                        } else if (bean.getCode() == 401) {
                            // Clears the stored token; the flags clear the task, so this activity
                            // does not stay on the back stack under the login screen.
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and wires the @OnClick handler to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.video_type, R.id.delete, R.id.one, R.id.two, R.id.three, R.id.four, R.id.text1, R.id.text2, R.id.five, R.id.text3, R.id.text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The buttons one, two, three and four set 2x, 1.5x, 1x and 0.75x. Each then folds the
            // speed menu line1 back into the text1 label, which shows the chosen speed. They call
            // player directly, so they rely on a page having been selected.
            case R.id.one:
                PlaybackParameters playbackParameters = new PlaybackParameters(2f);
                player.setPlaybackParameters(playbackParameters);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("2倍");
                break;
            case R.id.two:
                PlaybackParameters playbackParameters1 = new PlaybackParameters(1.5f);
                player.setPlaybackParameters(playbackParameters1);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("1.5倍");
                break;
            case R.id.three:
                PlaybackParameters playbackParameters2 = new PlaybackParameters(1f);
                player.setPlaybackParameters(playbackParameters2);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("倍速");
                break;
            case R.id.four:
                PlaybackParameters playbackParameters3 = new PlaybackParameters(0.75f);
                player.setPlaybackParameters(playbackParameters3);
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                text1.setText("0.75倍");
                break;
            // text1 opens the speed menu; five closes it without changing the speed.
            case R.id.text1:
                line1.setVisibility(View.VISIBLE);
                text1.setVisibility(View.GONE);
                break;
            case R.id.five:
                line1.setVisibility(View.GONE);
                text1.setVisibility(View.VISIBLE);
                break;
            case R.id.video_type:
                // Switches to landscape and hides this button; isFullScreen set to false marks the
                // landscape state.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                videoType.setVisibility(View.GONE);
                isFullScreen = false;
                break;
            case R.id.delete:
                // In landscape, delete returns to portrait and shows video_type again; in portrait
                // it leaves the screen through backToActivity.
                if (!isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isFullScreen = true;
                    videoType.setVisibility(View.VISIBLE);
                } else {
                    backToActivity();
                }
                break;
            case R.id.text2:
                // The share dialog returns a string. An empty string does nothing, and "1" opens
                // SelectClassActivity with the current id. Any other value sends the current item
                // as a mini program share built from its cover and title.
                ShareDialog.show(DouYinActivity.this, null, id, 1).setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String s) {
                        if (!s.equals("")) {
                            if (s.equals("1")) {
                                SelectClassActivity.start("" + id, 0);
                            } else {
                                // The share, including getBitmap on the cover URL, runs on a new
                                // thread rather than the main thread; its listener only logs
                                // success.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wxShare.WxWXMiniProgramObjectShare(mContext, wxShare.getBitmap(url), "" + number, id, 1)
                                                .setListener(new WXShare.OnResponseListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Log.e("SHARE", "分享成功==DouYinActivity");
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }

                                                    @Override
                                                    public void onFail(String message) {

                                                    }
                                                });
                                    }
                                }).start();
                            }
                        }
                    }
                });
                break;
            case R.id.text3:
                initadd("https://api.videolessons.example/api/tempMaterial/addByMaterialList");
                break;
            case R.id.text4:
                ScCollection("https://api.videolessons.example/api/library/collectOrNot");
                break;
        }
    }

    /**
     * Adds the current item (id, type 0) to the material package. On 200 it shows a confirmation,
     * switches text3 to its added state and marks the item "Y" in dataS, so playVideo shows the
     * same state when the page comes back. It also posts an EvenBusString carrying the id on the
     * default EventBus.
     */
    private void initadd(String url) {
        OkHttpUtils.get().url(url).addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "0")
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
                            AddSuccessDialog.show(DouYinActivity.this, null);
                            ViewUtils.setTop(DouYinActivity.this, text3, R.mipmap.icon_subject_add);
                            text3.setText("已加入");
                            dataS.get(currentIndex).setIsTempMaterials("Y");
                            EvenBusString busString = new EvenBusString();
                            busString.setId("" + DouYinActivity.this.id);
                            EventBus.getDefault().post(busString);
                        } else if (beans.getCode() == 401) {
                            SPUtils.put(DouYinActivity.this, "Token", "");
                            Intent intent = new Intent(DouYinActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToastfour(DouYinActivity.this, "添加失败，请重新添加");
                        }
                    }
                });

    }

    /**
     * Sends a collect request for the current item (type 2) with the token read again from
     * storage, not the cached field. On success the local state is toggled: isCollect picks the
     * direction, and the count is parsed from text4's text rather than from dataS. For example,
     * text4 showing "5" with isCollect false becomes "6", the item's collectNum becomes 6 and
     * isCollect becomes true; the next success goes back to 5.
     */
    private void ScCollection(String url) {
        String token = SPUtils.get(DouYinActivity.this, "Token", "").toString();
        OkHttpUtils.get().url(url).addHeader("X-Access-Token", "" + token)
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
                            if (!isCollect) {
                                ToastUtils.shortToastTwo(DouYinActivity.this, "收藏成功");
                                ViewUtils.setTop(DouYinActivity.this, text4, R.mipmap.video_yes);
                                // Integer.valueOf relies on text4 holding only the digits that
                                // playVideo or this callback wrote.
                                int i = Integer.valueOf(text4.getText().toString());
                                text4.setText("" + (i + 1));
                                dataS.get(currentIndex).setIsCollect("Y");
                                dataS.get(currentIndex).setCollectNum((i + 1));
                                isCollect = true;
                            } else {

                                ToastUtils.shortToastTwo(DouYinActivity.this, "收藏取消");
                                ViewUtils.setTop(DouYinActivity.this, text4, R.mipmap.video_no);
                                int i = Integer.valueOf(text4.getText().toString());
                                text4.setText("" + (i - 1));
                                dataS.get(currentIndex).setIsCollect("N");
                                dataS.get(currentIndex).setCollectNum((i - 1));
                                isCollect = false;
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(DouYinActivity.this, "Token", "");
                            Intent intent = new Intent(DouYinActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(DouYinActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds a fresh layout manager and adapter over dataS and jumps to pos. The page listener
     * releases the player when a page leaves and calls playVideo for the page that settles, so
     * playback follows the visible page. A scroll listener tracks the scroll state and starts
     * paging.
     */
    private void initDouYin() {
        if (douYinLayoutManager != null) {
            douYinLayoutManager = null;
        }
        douYinLayoutManager = new DouYinLayoutManager(this, DouYinLayoutManager.VERTICAL, false);
        recyclerViewDy.setLayoutManager(douYinLayoutManager);
        MyAdapter myAdapter = new MyAdapter();
        recyclerViewDy.setAdapter(myAdapter);
        recyclerViewDy.scrollToPosition(pos);
        douYinLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, View itemView) {
                releaseVideo(itemView);
            }

            @Override
            public void onPageSelected(boolean bottom, View itemView) {
                playVideo(itemView);
            }
        });
        recyclerViewDy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isIdle = true;
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isIdle = false;
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isIdle = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast requires the DouYinLayoutManager set in initDouYin to be a
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItem = manager.findLastCompletelyVisibleItemPosition();//得到最后一个完整显示的视图的索引
                // Loads the next page when the second-to-last item becomes fully visible. With 30
                // items loaded that is index 28: page goes up by one and initInfos asks for it,
                // and isLoadingMore blocks repeats until the reply arrives.
                if (dataS.size() - 2 == lastItem && !isLoadingMore) {//当索引值为集合倒数第二条时加载
                    isLoadingMore = true;
                    page++;
                    initInfos(page);
                }
            }
        });

    }

    /**
     * Appends a further page to dataS during scrolling. Unlike initInfo, it shows no dialog and
     * does not rebuild the pager; it tells the adapter of the appended rows.
     */
    private void initInfos(int page) {
        OkHttpUtils.get().url("https://api.videolessons.example/api/index/libraryStoreList").addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("search", "")
                .addParams("fileType", "1")
                .addParams("courseId", "" + xjid)
                .addParams("subjectId", "" + subjectId)
                .addParams("gradeId", "" + gradeId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                        // Rolls the page number back so the next scroll trigger asks for the same
                        // page again.
                        DouYinActivity.this.page--;
                        isLoadingMore = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared first, whatever the reply, so later scrolls can page again.
                        isLoadingMore = false;
                        Log.e("TAG", "搜索onResponse~~~~~~~~    " + response);
                        HomeSearchBean bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (bean.getCode() == 200) {
                            List<HomeSearchBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            if (records.size() != 0) {

                                for (int i = 0; i < records.size(); i++) {
                                    HomeSearchBean.DataBean.RecordsBean recordsBean = records.get(i);
                                    HomeSearchBean.DataBean.RecordsBean bean4 = new HomeSearchBean.DataBean.RecordsBean();
                                    bean4.setIsCollect(recordsBean.getIsCollect());
                                    bean4.setIsTempMaterials(recordsBean.getIsTempMaterials());
                                    bean4.setCollectNum(recordsBean.getCollectNum());
                                    bean4.setCover(recordsBean.getCover());
                                    bean4.setId(recordsBean.getId());
                                    bean4.setTitle(recordsBean.getTitle());
                                    bean4.setUrl(recordsBean.getUrl());
                                    dataS.add(dataS.size(), bean4);

                                }
                                // Announces only the appended range. With 30 items before and 10
                                // new, dataS holds 40 and the insert starts at 30 with a count of
                                // 10.
                                recyclerViewDy.getAdapter().notifyItemRangeInserted(dataS.size() - records.size(), records.size());
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });

    }


    /**
     * Adapter whose item count follows dataS. Binding writes only the position into each page's
     * pos view; playVideo fills the title and video when the page is selected, reading that
     * position back.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public MyAdapter() {
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douyin_view_pager, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // playVideo finds the page's record through this text, so it must stay the plain
            // adapter position.
            holder.pos.setText("" + position);
        }

        @Override
        public int getItemCount() {
            return dataS.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            MyPlayerView videoView;
            TextView title;
            TextView pos;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                videoView = itemView.findViewById(R.id.video_view);
                title = itemView.findViewById(R.id.title);
                pos = itemView.findViewById(R.id.pos);
            }
        }
    }

    private void releaseVideo(View itemView) {
        // itemView is not used here: with a single shared player, releasing it stops whichever
        // video was playing.
        if (player != null) {
            player.release();
            player = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and unregisters WXShare when the activity is destroyed.
        if (player != null) {
            player.release();
            player = null;
        }
        wxShare.unregister();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused, not released.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    //自动播放
    private void playVideo(View itemView) {
        // Reads the adapter position from the page's pos view and uses it as the index into dataS.
        // It then copies that record's id, title and cover into the fields used by share, add and
        // collect. It sets the collect and add buttons from the record's flags and count, then
        // starts the video.
        MyPlayerView videoView = itemView.findViewById(R.id.video_view);
        TextView pos = itemView.findViewById(R.id.pos);
        TextView title = itemView.findViewById(R.id.title);
        title.setText("" + dataS.get(Integer.valueOf(pos.getText().toString())).getTitle());
        String urlS = "" + dataS.get(Integer.valueOf(pos.getText().toString())).getUrl();
        currentIndex = Integer.valueOf(pos.getText().toString());
        id = dataS.get(currentIndex).getId();
        number = dataS.get(currentIndex).getTitle();
        url = dataS.get(currentIndex).getCover();
        // "N" means not collected; any other value shows the collected icon and sets isCollect to
        // true.
        if (dataS.get(currentIndex).getIsCollect().equals("N")) {
            isIdle = false;
            isCollect = false;
            ViewUtils.setTop(mContext, text4, R.mipmap.video_no);
        } else {
            isIdle = true;
            isCollect = true;
            ViewUtils.setTop(mContext, text4, R.mipmap.video_yes);
        }
        // "N" means not yet added; any other value shows the added state.
        if (dataS.get(currentIndex).getIsTempMaterials().equals("N")) {
            ViewUtils.setTop(this, text3, R.mipmap.icon_verticalvideo);
            text3.setText("加入素材包");
        } else {
            ViewUtils.setTop(this, text3, R.mipmap.icon_subject_add);
            text3.setText("已加入");
        }
        int collectNum = dataS.get(currentIndex).getCollectNum();
        // A negative count is shown as 0; the record in dataS keeps its value.
        if (collectNum < 0) {
            collectNum = 0;
        }
        text4.setText("" + collectNum);
        initVideo(urlS, videoView);
    }

    private void initVideo(String urlS, MyPlayerView videoView) {
        // Tears down any previous player and builds a new one for urlS, attached to this page's
        // view. The speed resets to 1x and the speed menu closes, since a speed set earlier
        // belonged to the old player.
        if (player != null) {
            player.release();
            player = null;
        }
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
        PlaybackParameters playbackParameters = new PlaybackParameters(1f);
        player.setPlaybackParameters(playbackParameters);
        line1.setVisibility(View.GONE);
        text1.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(true);
        videoView.setPlayer(player);
        Uri uri = Uri.parse(urlS);
        // Streams urlS as a progressive HTTP source with user agent "user", and playback starts
        // once it is ready.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("user");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(mediaSource);
        // contentPosition stays at its initial 0 in this class, so each video starts from the
        // beginning.
        player.seekTo(contentPosition);
    }
}
