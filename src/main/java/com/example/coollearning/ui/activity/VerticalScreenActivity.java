/*
 * Drives a timed screen recording shown over a vertically paged set of images. Images arrive
 * either from the gallery picker (request 188) or from an EventBus event carrying comma-separated
 * links; both paths fill urlList, rebuild the pager and start the countdown. A three-second
 * countdown then starts recording, or resumes it after a pause, and a main-looper handler ticks
 * elapsedSeconds toward a 180-second cap. Ending a recording opens a dialog that either keeps the
 * file locally or uploads it through AliyunUploadFile and registers the returned path with the
 * server. The bound TalScreenRecordService supplies the recorder that TalScreenUtils drives.
 */
package com.example.coollearning.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.adepter.VerticalViewPagerAdapter;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.MyfragmentBean;
import com.example.coollearning.tal.TalScreenParams;
import com.example.coollearning.tal.TalScreenRecordService;
import com.example.coollearning.tal.TalScreenUtils;
import com.example.coollearning.ui.dialog.RecordingSuccessDialog;
import com.example.coollearning.ui.fragment.ImgViewFragment;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.VerticalViewPager2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Handler.Callback so per-second countdown messages land in handleMessage, and
 * AliyunUploadFile.AliyunUploadView so upload results come back to UploadSuccess and
 * Uploaddefeated.
 */
public class VerticalScreenActivity extends BaseActivity implements Handler.Callback, AliyunUploadFile.AliyunUploadView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.vvp_back_play)
    VerticalViewPager2 vvpBackPlay;
    @BindView(R.id.srl_page)
    SmartRefreshLayout srlPage;
    @BindView(R.id.text_number)
    TextView textNumber;
    /**
     * timer runs the three-second pre-recording countdown in showGetCode; timer1 hides the
     * controls three seconds after inittime shows them. Each is cancelled and nulled before being
     * replaced, and again in onDestroy.
     */
    CountDownTimer timer, timer1;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)
    FrameLayout line5;
    /**
     * Created in doWork; used only when the user chooses to upload a finished recording.
     */
    AliyunUploadFile aliyunUploadFile;
    private Handler mHandler; // 处理消息的handler
    /**
     * The only message type handleMessage acts on; each delivery counts one elapsed second.
     */
    private static final int MSG_TYPE_COUNT_DOWN = 0x78; // 更新计时器的消息类型
    /**
     * Becomes true only when the pre-recording countdown finishes. It goes back to false when the
     * user ends a recording or a request returns without data, and it decides whether a line1 tap
     * starts or ends a recording.
     */
    private boolean recordingStarted = false;
    /**
     * Makes showGetCode a no-op while its countdown is already running; cleared in that
     * countdown's onFinish.
     */
    private boolean isClicked = false;
    /**
     * Request code passed to startScreenRecord; the capture consent result comes back under it in
     * onActivityResult.
     */
    private final int REQUEST_ALLOW = 100;
    private VerticalViewPagerAdapter pagerAdapter;
    private List<String> urlList;
    /**
     * Counts handler ticks, and the remaining time is 180 minus this value. It is reset only when
     * a new recording starts, so a recording resumed after a pause keeps counting from where the
     * pause stopped it.
     */
    private int elapsedSeconds = 0; // 已经度过的秒数

    /**
     * 1 means the next countdown starts a new recording; 2 means it resumes a paused one. Set to 2
     * on a pause and back to 1 when a recording is stopped or a request returns without data.
     */
    private int type_Lz = 1;


    /**
     * Opens this screen through ARouter using the path from ARouterPath, so callers need no
     * Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getVerticalScreenActivity()).navigation();
    }

    @Override
    public void pos(String type, String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_screen;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up everything recording needs before the user can start it. onDestroy undoes both the
     * EventBus registration and the service binding made here.
     */
    @Override
    public void doWork() {
        super.doWork();
        EventBus.getDefault().register(this);
        // Bound to the main looper so handleMessage can update text8 directly.
        mHandler = new Handler(Looper.getMainLooper(), this);
        aliyunUploadFile = new AliyunUploadFile(VerticalScreenActivity.this);
        TalScreenParams.init(this);
        // Binding is asynchronous: the recorder reaches TalScreenUtils only once
        // mConnection.onServiceConnected runs.
        startService();
    }

    /**
     * One handler for all bound clickable views; line5 is wired but its case does nothing.
     */
    @OnClick({R.id.back, R.id.text1, R.id.text2, R.id.line1, R.id.line5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text1:
                initShowHead();
                break;
            case R.id.text2:
                VerticalMyUploadActivity.start();
                break;
            case R.id.line5:

                break;
            case R.id.line1:

                // urlList stays null until images arrive from the picker or an event, so recording
                // is refused before then.
                if (urlList == null) {
                    ToastUtils.shortToast(VerticalScreenActivity.this, "请先选择图片素材");
                    return;
                }
                // Not recording yet: start the countdown and disable line1 until its onFinish
                // re-enables it, so repeated taps cannot stack countdowns.
                if (!recordingStarted) {
                    showGetCode();
                    textNumber.setVisibility(View.VISIBLE);
                    srlPage.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.GONE);
                    line1.setEnabled(false);
                } else {
                    /**
                     * 未到限定时长则暂停录制
                     */
                    if (elapsedSeconds < 180) {
                        // Below the 180-second cap the recorder is paused rather than stopped, and
                        // type_Lz = 2 makes the next countdown resume it. Removing pending ticks
                        // freezes elapsedSeconds at its current value.
                        type_Lz = 2;
                        mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                        TalScreenUtils.PauseScreenRecord(VerticalScreenActivity.this);
                    }
                    // 弹窗选择保存到相册或上传至我的录制
                    RecordingSuccessDialog.show(this, null).setListener(new RecordingSuccessDialog.OnDialogClickListener() {
                        @Override
                        public void onPositiveClick(String str) {
                            // "1" keeps the recording as a local file and leaves the screen; any
                            // other value uploads it. Both branches stop the recorder and cancel
                            // ticks before the file path is used.
                            if (str.equals("1")) {
                                TalScreenUtils.stopScreenRecord(VerticalScreenActivity.this);
                                mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                                Log.e("TAG", TalScreenUtils.getScreenRecordFilePath() + "  保存相册   ");
                                ToastUtils.shortToast(VerticalScreenActivity.this, "保存成功");
                                backToActivity();
                            } else {
                                TalScreenUtils.stopScreenRecord(VerticalScreenActivity.this);
                                type_Lz = 1;
                                mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                                Log.e("TAG", TalScreenUtils.getScreenRecordFilePath() + "   保存至我的录制");
                                // The current millisecond time, as a string, is the upload's name.
                                // The loading dialog stays up until initSetUpavatar's request
                                // finishes or Uploaddefeated runs.
                                long time = System.currentTimeMillis();
                                showLoadingDialog();
                                aliyunUploadFile.UploadFile(VerticalScreenActivity.this, "" + time, TalScreenUtils.getScreenRecordFilePath(), 2);
                            }


                        }
                    });
                    // These lines run right after the dialog is shown, not after the user's
                    // choice, so the idle labels return and the state flips to not recording at
                    // once.
                    recordingStarted = false;
                    text6.setVisibility(View.VISIBLE);
                    text7.setVisibility(View.GONE);
                    text8.setVisibility(View.VISIBLE);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                break;
        }
    }

    /**
     * Opens the gallery for up to nine compressed images; the selection returns to
     * onActivityResult under request code 188.
     */
    private void initShowHead() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(9)
                .withAspectRatio(7, 7)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", requestCode + "   123" + (data != null));
        // Capture consent granted: hand the result to TalScreenUtils, schedule the first tick one
        // second later and show the controls briefly. Any exception is only logged, and recording
        // state is left as it was.
        if (requestCode == REQUEST_ALLOW && data != null) {
            try {
                TalScreenUtils.setUpData(resultCode, data);
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_COUNT_DOWN, 1000);
                inittime();
            } catch (Exception e) {
                Log.e("TAG", e.getMessage() + "  异常");
                e.printStackTrace();
            }
        } else if (requestCode == 188 && data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia == null || localMedia.size() == 0) {
                return;
            } else {
                // A fresh list replaces any earlier selection. Appending "" makes every entry a
                // non-null string even when a compressed path is null.
                urlList = new ArrayList<>();
                for (int i = 0; i < localMedia.size(); i++) {
                    urlList.add(localMedia.get(i).getCompressPath() + "");
                }
                initView();
                addListener();
            }
        } else {
            // Any other result lands here, including a capture request returning no data or a
            // cancelled picker. It resets to the idle, not-recording state so the next countdown
            // requests a new recording.
            recordingStarted = false;
            type_Lz = 1;
            text6.setVisibility(View.VISIBLE);
            text7.setVisibility(View.GONE);
            text8.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Receives images as one comma-separated string in the event's id, e.g. "a.jpg,b.jpg" gives
     * two pages. It is delivered on the main thread, so the views can be rebuilt directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EvenBusString event) {
        if (event == null) {
            return;
        } else {
            urlList = new ArrayList<>();
            /**
             * 拿到链接地址
             */
            String Url = event.getId();
            String[] split = Url.split(",");
            for (int i = 0; i < split.length; i++) {
                urlList.add(split[i] + "");
            }
            initView();
            addListener();
        }
    }

    /**
     * Refresh and load-more are switched off here and again in onPageSelected. The attached
     * load-more handler would append the list to itself after two seconds, e.g. 3 pages becoming
     * 6.
     */
    private void addListener() {
        srlPage.setEnableAutoLoadMore(false);
        srlPage.setEnableLoadMore(false);
        srlPage.setEnableRefresh(false);
        srlPage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srlPage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        urlList.addAll(urlList);
                        pagerAdapter.setUrlList(urlList);
                        pagerAdapter.notifyDataSetChanged();
                        srlPage.finishLoadMore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Rebuilds the pager from urlList each time images arrive. It also calls showGetCode, so
     * choosing images leads straight into the recording countdown.
     */
    private void initView() {
        showGetCode();
        textNumber.setVisibility(View.VISIBLE);
        srlPage.setVisibility(View.VISIBLE);
        line4.setVisibility(View.GONE);
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        // Keeps up to ten pages on each side alive, so with at most nine picked images no page is
        // destroyed while swiping.
        vvpBackPlay.setOffscreenPageLimit(10);
        pagerAdapter.setUrlList(urlList);
        vvpBackPlay.setAdapter(pagerAdapter);
        // A delete in a page only re-shows the controls through inittime; urlList is not changed
        // here.
        pagerAdapter.setOnDeleteListener(new ImgViewFragment.OnDeleteListener() {
            @Override
            public void delete(String url) {
                inittime();
            }
        });

        vvpBackPlay.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both branches keep load-more off, whichever page is selected.
                if (position == urlList.size() - 1) {
                    srlPage.setEnableAutoLoadMore(false);
                    srlPage.setEnableLoadMore(false);
                } else {
                    srlPage.setEnableAutoLoadMore(false);
                    srlPage.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows back, the record button and the remaining-time label, then hides them three seconds
     * later. Calling it again cancels the pending hide and restarts the three seconds.
     */
    private void inittime() {
        back.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        text8.setVisibility(View.VISIBLE);
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timer1 = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                back.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                text8.setVisibility(View.GONE);
                if (timer1 != null) {
                    timer1.cancel();
                    timer1 = null;
                }
            }
        };
        timer1.start();
    }

    /**
     * Shows a three-second countdown on textNumber, then starts or resumes recording according to
     * type_Lz.
     */
    private void showGetCode() {
        if (!isClicked) {
            isClicked = true;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so adding 1 rounds up: 2990 ms remaining shows
                    // 3, 1990 shows 2, 990 shows 1.
                    textNumber.setText((millisUntilFinished / 1000 + 1) + "");
                }

                @Override
                public void onFinish() {
                    // From here on a line1 tap ends the recording instead of starting one.
                    recordingStarted = true;

                    text6.setVisibility(View.GONE);
                    text7.setVisibility(View.VISIBLE);
                    text8.setVisibility(View.GONE);


                    textNumber.setVisibility(View.GONE);
                    srlPage.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.GONE);
                    isClicked = false;
                    line1.setEnabled(true);
                    // Type 1 asks for capture consent, and recording plus ticks then begin in
                    // onActivityResult. Type 2 resumes the paused recorder here and restarts ticks
                    // itself, since no consent round trip happens.
                    if (type_Lz == 1) {
                        elapsedSeconds = 0;
                        TalScreenUtils.startScreenRecord(VerticalScreenActivity.this, REQUEST_ALLOW);
                    } else if (type_Lz == 2) {
                        TalScreenUtils.ResumeScreenRecord(VerticalScreenActivity.this);
                        mHandler.sendEmptyMessageDelayed(MSG_TYPE_COUNT_DOWN, 1000);
                    }

                }
            };
            timer.start();
        }
    }

    /**
     * Cancels both timers. If a recording file exists, it stops the recorder and deletes the file
     * when a recording was still running at exit. Last, it drops the EventBus registration and the
     * service binding made in doWork.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (TalScreenUtils.getScreenRecordFilePath() != null) {
            mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
            // Sampled before stopScreenRecord, so the delete decision reflects whether a recording
            // was running when the screen closed.
            boolean currentRecording = TalScreenUtils.isCurrentRecording();
            TalScreenUtils.stopScreenRecord(this);
            if (currentRecording) {
                FileUtils.delete(TalScreenUtils.getScreenRecordFilePath());
            }
        }
        EventBus.getDefault().unregister(this);
        unbindService(mConnection);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 请求被中断时数组可能为空
        if (permissions.length > 0 && grantResults.length > 0) {
            Log.e("TAG", permissions[0] + "  " + grantResults[0]);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs once per second while recording. Each tick adds one second and shows the remaining time
     * as 0m:ss: at 65 elapsed, 115 remain, giving 1 minute 55 seconds and "01:55"; at 175 elapsed,
     * 5 remain and seconds < 10 adds a zero, giving "00:05".
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TYPE_COUNT_DOWN:
                elapsedSeconds++;
                int remainingSeconds = 180 - elapsedSeconds;
                int seconds = remainingSeconds % 60;
                int minutes = remainingSeconds / 60 % 60;
                if (seconds < 10) {
                    text8.setText("0" + minutes + ":0" + seconds);
                } else {
                    text8.setText("0" + minutes + ":" + seconds);
                }
                // At exactly 180 the tick chain ends: the recorder stops and the same
                // save-or-upload dialog as a manual stop is shown.
                if (elapsedSeconds == 180) { // 达到3分钟（180秒）
                    // 停止录制
                    mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                    TalScreenUtils.stopScreenRecord(this);
                    type_Lz = 1;
                    TalScreenUtils.getScreenRecordFilePath();
                    Toast.makeText(this, "录制已到限定时长3分钟", Toast.LENGTH_SHORT).show();
                    RecordingSuccessDialog.show(this, null).setListener(new RecordingSuccessDialog.OnDialogClickListener() {
                        @Override
                        public void onPositiveClick(String str) {
                            if (str.equals("1")) {
                                TalScreenUtils.stopScreenRecord(VerticalScreenActivity.this);
                                mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                                ToastUtils.shortToast(VerticalScreenActivity.this, "保存成功");
                                Log.e("TAG", TalScreenUtils.getScreenRecordFilePath() + "   ");
                                backToActivity();
                            } else {
                                TalScreenUtils.stopScreenRecord(VerticalScreenActivity.this);
                                mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                                Log.e("TAG", TalScreenUtils.getScreenRecordFilePath() + "   ");
                                long time = System.currentTimeMillis();
                                showLoadingDialog();
                                aliyunUploadFile.UploadFile(VerticalScreenActivity.this, "" + time, TalScreenUtils.getScreenRecordFilePath(), 2);
                            }
                        }
                    });
                } else {
                    // Each tick schedules the next, so removeMessages anywhere halts the count.
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_COUNT_DOWN, 999);
                }
                break;
        }
        return true;
    }

    /**
     * Registers an uploaded recording with the server. It sends the stored token as the
     * X-Access-Token header and the file location under the given parameter name. Code 200 leaves
     * the screen; 401 clears the token and restarts at LoginActivity in a fresh task; any other
     * code shows the server message. The loading dialog is hidden on every outcome.
     */
    private void initSetUpavatar(String fileName, String filePath) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.post().url("https://interface.app.example/api/userRecording/add")
                .addHeader("X-Access-Token", token + "")
                .addParams(fileName, filePath)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "新增录制Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                Log.e("TAG", "新增录制onResponse~~~~~~~~    " + response);
                MyfragmentBean myfragmentBean = JsonUtils.parseObject(response, MyfragmentBean.class);
                if (myfragmentBean.getCode() == 200) {
                    ToastUtils.shortToast(VerticalScreenActivity.this, "录制成功");
                    backToActivity();
                } else if (myfragmentBean.getCode() == 401) {
                    SPUtils.put(VerticalScreenActivity.this, "Token", "");
                    Intent intent = new Intent(VerticalScreenActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(VerticalScreenActivity.this, myfragmentBean.getMsg());
                }
            }

        });
    }

    /**
     * Passes the service's TalScreenRecordService to TalScreenUtils, which needs it before
     * recording can start.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TalScreenRecordService.RecordBinder binder = (TalScreenRecordService.RecordBinder) service;
            TalScreenRecordService recordService = binder.getRecordService();
            TalScreenUtils.setScreenService(recordService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void startService() {
        Intent intent = new Intent(this, TalScreenRecordService.class);
        // BIND_AUTO_CREATE creates the service if needed; onDestroy unbinds with this same
        // connection.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Called once the recording is stored remotely. The local file is deleted and the returned
     * filePath is registered under the parameter name "url".
     */
    @Override
    public void UploadSuccess(String filePath, int type, String fileName) {
        FileUtils.delete(TalScreenUtils.getScreenRecordFilePath());
        initSetUpavatar("url", filePath);
    }

    /**
     * An upload failure hides the loading dialog and shows the message; the local recording file
     * is not deleted here.
     */
    @Override
    public void Uploaddefeated(String msg) {
        hideLoadingDialog();
        ToastUtils.shortToast(VerticalScreenActivity.this, "" + msg);
    }
}
