/*
 * Runs a landscape whiteboard where the user draws over pages and records the screen, then hands
 * the finished video to ChoiceVideoActivity. doWork builds the pages, either blank ones that grow
 * on demand (type 1) or one per image URL in arrayList, and keeps every page's palette in step
 * with the shared color, size and aBoolean_img_bj settings. Pressing play runs a three-second
 * countdown (showGetCode), then starts recording through TalScreenUtils, or resumes a paused one.
 * Once capture is granted in onActivityResult, handler ticks count elapsed seconds toward a
 * ten-minute cap. The stop button and onPause pause recording, text1 finishes it, and onDestroy
 * stops it and deletes an unfinished file.
 */
package com.example.coollearning.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.adepter.MyPagerAdapter;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.tal.TalScreenParams;
import com.example.coollearning.tal.TalScreenRecordService;
import com.example.coollearning.tal.TalScreenUtils;
import com.example.coollearning.ui.dialog.StopChoiceDialog;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.NoSlidingViewPager;
import com.example.coollearning.view.TaletteViews;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Also serves as the Handler.Callback for mHandler, so the one-second MSG_TYPE_COUNT_DOWN ticks
 * arrive in handleMessage on the main thread.
 */
public class HorizontalChoiceActivity extends BaseActivity implements Handler.Callback {
    private static final long CLICK_INTERVAL_TIME = 300L;
    private static final int GET_RECODE_AUDIO = 1;
    private static long lastClickTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_pager)
    NoSlidingViewPager viewPager;
    @BindView(R.id.img_last)
    ImageView imgLast;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.text_number1)
    TextView textNumber1;
    @BindView(R.id.ling_luzhi)
    FrameLayout lingLuzhi;
    @BindView(R.id.line_number)
    LinearLayout lineNumber;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.stop)
    TextView stop;
    @BindView(R.id.color1)
    TextView color1;
    @BindView(R.id.color2)
    TextView color2;
    @BindView(R.id.color3)
    TextView color3;
    @BindView(R.id.color4)
    TextView color4;
    @BindView(R.id.color5)
    TextView color5;
    @BindView(R.id.line_redo)
    LinearLayout lineRedo;
    @BindView(R.id.line_color)
    LinearLayout lineColor;
    @BindView(R.id.redo)
    ImageView redo;
    @BindView(R.id.text_color)
    TextView textColor;
    @BindView(R.id.size1)
    TextView size1;
    @BindView(R.id.size2)
    TextView size2;
    @BindView(R.id.size3)
    TextView size3;
    @BindView(R.id.size4)
    TextView size4;
    @BindView(R.id.size5)
    TextView size5;
    @BindView(R.id.text_size)
    TextView textSize;
    @BindView(R.id.line_size)
    LinearLayout lineSize;
    @BindView(R.id.img_bj)
    ImageView imgBj;
    /**
     * Toggle state for the color panel: true means the next text_color press opens it. Picking a
     * color or opening the size panel sets it back to true.
     */
    private boolean isFlag = true;
    /**
     * Toggle state for the size panel, mirroring isFlag: true means the next text_size press opens
     * it.
     */
    private boolean isFlag_size = true;
    /**
     * Index of the page shown, moved only by the last and next buttons. Both buttons and the page
     * label read it.
     */
    private int pos = 0;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Inflated page views backing myPagerAdapter. Every palette update loops over this list and
     * finds each page's palette by R.id.palette.
     */
    private List<View> viewList = new ArrayList<View>();
    /**
     * Request code passed to startScreenRecord and matched in onActivityResult to tell the
     * screen-capture answer apart from other results.
     */
    private final int REQUEST_ALLOW = 100;
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * The three-second countdown shown before recording starts or resumes; it is cancelled and
     * replaced on each showGetCode run.
     */
    CountDownTimer timer;
    private int text1_type = 1;
    /**
     * Counts the one-second ticks recorded so far. It is kept across pause and resume, so the
     * ten-minute limit applies to total recorded time, not to one stretch, and reset when a new
     * recording starts.
     */
    private int i = 0;
    /**
     * Set true when the countdown ends and recording begins or resumes, and false on pause or a
     * refused capture.
     */
    private boolean aBoolean = false;
    /**
     * Decides what the next countdown does: 1 starts a fresh recording and resets the tick count,
     * 2 resumes a paused one and keeps the count.
     */
    private int type_Lz = 1;
    /**
     * Blocks showGetCode from starting a second countdown while one is running; cleared in the
     * countdown's onFinish.
     */
    private boolean isClicked = false;
    private Handler mHandler;
    /**
     * Page mode, matching the "type" extra set by start: 1 gives blank pages that are added on
     * demand; any other value builds one page per entry of arrayList.
     */
    int type;
    ArrayList<String> arrayList;
    /**
     * Updated from onPageSelected and used by the redo button to find the page whose palette to
     * undo.
     */
    private int currentPageIndex = 0;
    /**
     * What value of the message that handleMessage treats as a one-second tick; every pause or
     * stop removes pending messages with this value.
     */
    private static final int MSG_TYPE_COUNT_DOWN = 0x78;
    /**
     * Three-second timer restarted by inittime; pause and onDestroy cancel it.
     */
    CountDownTimer timer1;
    /**
     * When the recording service binds, its instance is handed to TalScreenUtils, which the pause,
     * resume and stop calls in this class go through.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取对应的服务的Binder对象
            TalScreenUtils.setScreenService(((TalScreenRecordService.RecordBinder) service).getRecordService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Scratch reference reused by every loop and by addPage, so after any call it points to the
     * last palette touched, not to the current page's.
     */
    TaletteViews palette;
    /**
     * Key for the pen color. The five color buttons set it, and each if-else chain maps it to a
     * color resource. A key matching none of the five leaves the pen color unchanged.
     */
    private String color = "FD0423";
    /**
     * Raw pen size from the size buttons: 4, 6, 8, 10 or 12. It is reapplied to every palette on
     * each size, color or img_bj change and given to new pages.
     */
    private int size = 4;
    /**
     * Flag toggled by img_bj and passed to every palette's settr. addPage also reads it, so new
     * pages take the current value and only get the image click listener when it is false.
     */
    private boolean aBoolean_img_bj = false;

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binding is released by unbindService in
     * onDestroy.
     */
    private void startService() {
        Intent mIntent = new Intent(this, TalScreenRecordService.class);
        bindService(mIntent, mConnection, BIND_AUTO_CREATE);
    }

    /**
     * Opens this activity through the ARouter path with the page mode and image URLs as extras
     * "type" and "arrayList".
     */
    public static void start(int type, ArrayList<String> arrayList) {
        ARouter.getInstance().build(ARouterPath.getHorizontalChoiceActivity())
                .withInt("type", type)
                .withStringArrayList("arrayList", arrayList)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // 隐藏通知栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_choice;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        verifyAudioPermissions(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Bound to the main looper with this activity as callback, so tick messages update the
        // title view on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(),this);
        myPagerAdapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setNoScroll(true);
        // Mode 1 starts with one blank page. Otherwise pages are added in the order of arrayList,
        // passing 1 so addPage loads the URL at index i.
        if (type == 1) {
            Glide.with(this).load(R.mipmap.ye_play).into(imgPlay);
            addPage(0, 0);
        } else {
            Glide.with(this).load(R.mipmap.ye_play).into(imgPlay);
            for (int i = 0; i < arrayList.size(); i++) {
                //添加到适配器的数据中
                addPage(1, i);
            }
        }
        // In mode 1 the next button shows the add icon on the last page, because pressing it there
        // appends a new page first.
        if (type == 1) {
            if (pos + 1 == viewList.size()) {
                Glide.with(this).load(R.mipmap.choice_add).into(imgNext);
            } else {
                Glide.with(this).load(R.mipmap.choice_next).into(imgNext);
            }
        }
        viewPager.setCurrentItem(pos);
        // The int sum pos + 1 is done before string joining, so pos 0 with 3 pages shows "1", "/",
        // "3" on three lines.
        textNumber.setText(pos + 1 + "\n/\n" + viewList.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the page index is stored here. The label and the next icon below are
                // rebuilt from pos, which the buttons set before calling setCurrentItem.
                currentPageIndex = position;
                textNumber.setText(pos + 1 + "\n/\n" + viewList.size());
                if (type == 1) {
                    if (pos + 1 == viewList.size()) {
                        Glide.with(HorizontalChoiceActivity.this).load(R.mipmap.choice_add).into(imgNext);
                    } else {
                        Glide.with(HorizontalChoiceActivity.this).load(R.mipmap.choice_next).into(imgNext);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets up the recording parameters, then binds the service whose binder fills
        // TalScreenUtils in mConnection.
        TalScreenParams.init(this);
        startService();
    }

    //判断硬件权限
    public static void verifyAudioPermissions(Activity activity) {
        // 检测是否有录音的权限
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有录音的权限，去申请录音的权限
            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO, 1);
        }
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StopChoiceDialog.show(this, null).setListener(new StopChoiceDialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(String data) {
                    // An empty string from the dialog leaves the user on this screen; any other
                    // value closes it through backToActivity.
                    if (!data.equals("")) {
                        backToActivity();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back,R.id.img_next, R.id.text1, R.id.img_last, R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.size1, R.id.size2, R.id.size3, R.id.size4, R.id.size5, R.id.text_color, R.id.text_size, R.id.redo,R.id.img_bj,R.id.img_play,R.id.stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bj:
                // Both branches hide the toolbar and show the page counter. Only the flag and the
                // icon differ, and the loop then applies the new flag, size and color to all
                // pages.
                if (aBoolean_img_bj) {
                    aBoolean_img_bj = false;
                    toolbar.setVisibility(View.GONE);
                    lineNumber.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.choice_bj).into(imgBj);
                } else {
                    aBoolean_img_bj = true;
                    toolbar.setVisibility(View.GONE);
                    lineNumber.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.write).into(imgBj);
                }
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.settr(aBoolean_img_bj);
                    palette.setPenRawSize(size);
                    // Same key-to-resource mapping as in addPage and the size cases, so each page
                    // keeps the chosen color when other settings are reapplied.
                    if (color.equals("FD0423")) {
                        palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                    }else if(color.equals("ffffff")){
                        palette.setPenColor(getResources().getColor(R.color.colorWhite));
                    }else if(color.equals("70B603")){
                        palette.setPenColor(getResources().getColor(R.color.color_70B603));
                    }else if(color.equals("02A7F0")){
                        palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                    }else if(color.equals("000000")){
                        palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                    }
                }
                break;
            case R.id.back:
                StopChoiceDialog.show(this, null).setListener(new StopChoiceDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String data) {
                        if (!data.equals("")) {
                            backToActivity();
                        }
                    }
                });
                break;
            case R.id.img_play:
                // Swaps the play icon for the countdown digit. showGetCode then decides whether
                // the recording starts fresh or resumes, based on type_Lz.
                text1_type = 1;
                imgPlay.setVisibility(View.GONE);
                textNumber1.setVisibility(View.VISIBLE);
                showGetCode();
                break;
            case R.id.img_last:
                // Stops at the first page; pos never goes below 0.
                if (pos != 0) {
                    pos = pos - 1;
                    viewPager.setCurrentItem(pos);
                    textNumber.setText(pos + 1 + "\n/\n" + viewList.size());
                }
                break;
            case R.id.img_next:
                // In mode 1, next on the last page appends a blank page first, so the check below
                // passes. Example: 3 pages at pos 2 becomes 4 pages at pos 3. In other modes next
                // stops at the last page.
                if (type == 1) {
                    //在最后一页时新建一页
                    if (pos == viewList.size() - 1) {
                        addPage(0, 0);
                    }
                }
                if (pos < viewList.size() - 1) {
                    pos = pos + 1;
                    viewPager.setCurrentItem(pos);
                    textNumber.setText(pos + 1 + "\n/\n" + viewList.size());
                }
                break;
            case R.id.stop:
                // The label reads "已暂停" only while paused, so a second press does nothing. The
                // countdown's onFinish sets it back to "暂停".
                if(!stop.getText().toString().trim().equals("已暂停")){
                    if(timer1!=null){
                        timer1.cancel();
                        timer1=null;
                    }
                    stop.setVisibility(View.VISIBLE);
                    text1_type = 2;
                    type_Lz = 2;
                    // Removing pending ticks freezes the elapsed count i, so a later resume
                    // continues the ten-minute limit from where it stopped.
                    mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                    // type_Lz 2 above makes the next play press resume this recording rather than
                    // start a new one.
                    TalScreenUtils.PauseScreenRecord(HorizontalChoiceActivity.this);
                    aBoolean = false;
                    imgPlay.setVisibility(View.VISIBLE);
                    stop.setText("已暂停");
                    lineRedo.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.choice_bj).into(imgBj);
                    // Passes false to every palette's settr while paused. aBoolean_img_bj itself
                    // is left unchanged here.
                    for (int i = 0; i < viewList.size(); i++) {
                        palette = viewList.get(i).findViewById(R.id.palette);
                        palette.settr(false);
                    }
                }

                break;
            case R.id.redo:
                // Undoes on the palette of the selected page, found through currentPageIndex from
                // onPageSelected, not through pos.
                palette = viewList.get(currentPageIndex).findViewById(R.id.palette);
                palette.undo();
                break;
            case R.id.text_size:
                // The size panel hides the color panel, so resetting isFlag makes the next
                // text_color press open it instead of toggling it shut.
                isFlag = true;
                if (isFlag_size) {
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.VISIBLE);
                    isFlag_size = false;
                } else {
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.GONE);
                    isFlag_size = true;
                }
                break;
            case R.id.text_color:
                // Counterpart of the text_size case: opening or closing the color panel hides the
                // size panel and resets its toggle.
                isFlag_size = true;
                if (isFlag) {
                    lineColor.setVisibility(View.VISIBLE);
                    lineSize.setVisibility(View.GONE);
                    isFlag = false;
                } else {
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.GONE);
                    isFlag = true;
                }
                break;
            // Each size button sets one of 4, 6, 8, 10 or 12, closes the panel and reapplies size
            // and the current color to every page.
            case R.id.size1:
                isFlag_size = true;
                size = 4;
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    if (color.equals("FD0423")) {
                        palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                    }else if(color.equals("ffffff")){
                        palette.setPenColor(getResources().getColor(R.color.colorWhite));
                    }else if(color.equals("70B603")){
                        palette.setPenColor(getResources().getColor(R.color.color_70B603));
                    }else if(color.equals("02A7F0")){
                        palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                    }else if(color.equals("000000")){
                        palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                    }
                }
                lineSize.setVisibility(View.GONE);
                break;
            case R.id.size2:
                isFlag_size = true;
                size = 6;
                lineSize.setVisibility(View.GONE);
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    if (color.equals("FD0423")) {
                        palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                    }else if(color.equals("ffffff")){
                        palette.setPenColor(getResources().getColor(R.color.colorWhite));
                    }else if(color.equals("70B603")){
                        palette.setPenColor(getResources().getColor(R.color.color_70B603));
                    }else if(color.equals("02A7F0")){
                        palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                    }else if(color.equals("000000")){
                        palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                    }
                }
                break;
            case R.id.size3:
                isFlag_size = true;
                size = 8;
                lineSize.setVisibility(View.GONE);
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    if (color.equals("FD0423")) {
                        palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                    }else if(color.equals("ffffff")){
                        palette.setPenColor(getResources().getColor(R.color.colorWhite));
                    }else if(color.equals("70B603")){
                        palette.setPenColor(getResources().getColor(R.color.color_70B603));
                    }else if(color.equals("02A7F0")){
                        palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                    }else if(color.equals("000000")){
                        palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                    }
                }
                break;
            case R.id.size4:
                isFlag_size = true;
                size = 10;
                lineSize.setVisibility(View.GONE);
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    if (color.equals("FD0423")) {
                        palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                    }else if(color.equals("ffffff")){
                        palette.setPenColor(getResources().getColor(R.color.colorWhite));
                    }else if(color.equals("70B603")){
                        palette.setPenColor(getResources().getColor(R.color.color_70B603));
                    }else if(color.equals("02A7F0")){
                        palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                    }else if(color.equals("000000")){
                        palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                    }
                }
                break;
            case R.id.size5:
                isFlag_size = true;
                size = 12;
                lineSize.setVisibility(View.GONE);
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    if (color.equals("FD0423")) {
                        palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                    }else if(color.equals("ffffff")){
                        palette.setPenColor(getResources().getColor(R.color.colorWhite));
                    }else if(color.equals("70B603")){
                        palette.setPenColor(getResources().getColor(R.color.color_70B603));
                    }else if(color.equals("02A7F0")){
                        palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                    }else if(color.equals("000000")){
                        palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                    }
                }
                break;
            case R.id.color1:
                isFlag = true;
                // Each color button stores its key, applies that color and the current size to
                // every page, closes the panel and shows the matching swatch on text_color.
                color = "FD0423";
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                }
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.white_choice));
                break;
            case R.id.color2:
                isFlag = true;
                color = "ffffff";
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    palette.setPenColor(getResources().getColor(R.color.colorWhite));
                }
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.ffffff_choice));
                break;
            case R.id.color3:
                isFlag = true;
                color = "70B603";
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    palette.setPenColor(getResources().getColor(R.color.color_70B603));
                }
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.f70b603_choice));
                break;
            case R.id.color4:
                isFlag = true;
                color = "02A7F0";
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                }
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.f02a7f0_choice));
                break;
            case R.id.color5:
                isFlag = true;
                color = "000000";
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.setPenRawSize(size);
                    palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                }
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.basecoloeblack_choice));
                break;
            case R.id.text1:
                // Finishing stops the recording and the ticks first. The file path is only handed
                // on when it is non-null and non-empty; otherwise a toast asks the user to record.
                TalScreenUtils.stopScreenRecord(this);
                mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                Log.e("TAG", TalScreenUtils.getScreenRecordFilePath() + "   ");
                if (TalScreenUtils.getScreenRecordFilePath() != null && !TalScreenUtils.getScreenRecordFilePath().equals("")) {
                    ChoiceVideoActivity.start(TalScreenUtils.getScreenRecordFilePath());
                    backToActivity();
                } else {
                    ToastUtils.shortToast(this, "请录制视频");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加页的布局并添加到适配器中刷新数据
     */
    public void addPage(int aBoolean, int i) {
        // Inflates one page, optionally loads an image into it, and sets up its palette with the
        // current settings. Then it adds the page to viewList and refreshes the adapter, so the
        // pager can show the new last index right away.
        View view = LayoutInflater.from(this).inflate(R.layout.viewpager_view, null);
        PhotoView imageView = view.findViewById(R.id.img);
        palette = view.findViewById(R.id.palette);
        // Only 1 loads arrayList.get(i); 0 gives a blank page and i is ignored.
        if(aBoolean==1){
            Glide.with(this).load(arrayList.get(i)).into(imageView);
        }
        // Decided once when the page is built: a page created while aBoolean_img_bj is true never
        // gets this click listener, even after the flag is turned off.
        if (!aBoolean_img_bj) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inittime();
                }
            });
        }
        palette.settr(aBoolean_img_bj);
        palette.setPenRawSize(size);
        if (color.equals("FD0423")) {
            palette.setPenColor(getResources().getColor(R.color.color_FD0423));
        }else if(color.equals("ffffff")){
            palette.setPenColor(getResources().getColor(R.color.colorWhite));
        }else if(color.equals("70B603")){
            palette.setPenColor(getResources().getColor(R.color.color_70B603));
        }else if(color.equals("02A7F0")){
            palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
        }else if(color.equals("000000")){
            palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
        }
        // The palette reports through this listener. "1" restarts the inittime timer, but only
        // while aBoolean_img_bj is false at the moment of the callback.
        palette.setOnDeleteListener(new TaletteViews.OnDeleteListener() {
            @Override
            public void delete(String data) {
                if (!aBoolean_img_bj) {
                    if (data.equals("1")) {
                        inittime();
                    }
                }
            }

        });
        viewList.add(view);
        myPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_TYPE_COUNT_DOWN) {
            Log.e("TAG"," 123 ");
            i++;
            int miao = (600 - i) % 60;
            int shi = ((600 - i) / 60) % 60;
            if (miao < 10) {
                title.setText("0" + shi + ":0" + miao);
            } else {
                title.setText("0" + shi + ":" + miao);
            }
            // At 600 ticks the recording stops, type_Lz goes back to 1 for a fresh start, and the
            // file is opened in ChoiceVideoActivity. Otherwise the next tick is scheduled 999 ms
            // later.
            if (i == 600) {
                mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
                TalScreenUtils.stopScreenRecord(HorizontalChoiceActivity.this);
                type_Lz = 1;
                String videoFilePath = TalScreenUtils.getScreenRecordFilePath();
                Toast.makeText(this, "录制已到限定时长10分钟", Toast.LENGTH_SHORT).show();
                ChoiceVideoActivity.start(TalScreenUtils.getScreenRecordFilePath());
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_COUNT_DOWN, 999);
            }
        }
        return true;
    }

    /**
     * Runs a three-second countdown shown in textNumber1, then starts or resumes recording. The
     * isClicked guard ignores presses while a countdown is running.
     */
    private void showGetCode() {
        if (isClicked) {
            return;
        }
        isClicked = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick comes right away with a little under 3000 ms left (say 2998), so
                // adding one shows 3, then 2, then 1.
                textNumber1.setText("" + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                toolbar.setVisibility(View.GONE);
                lineNumber.setVisibility(View.VISIBLE);
                aBoolean = true;
                isClicked = false;
                textNumber1.setVisibility(View.GONE);
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.settr(true);
                }
                lingLuzhi.setEnabled(false);
                imgPlay.setVisibility(View.GONE);
                stop.setVisibility(View.VISIBLE);
                stop.setText("暂停");
                lineRedo.setVisibility(View.VISIBLE);
                // A fresh start resets the tick count and asks for screen capture with
                // REQUEST_ALLOW; ticks begin only after onActivityResult. A resume restarts ticks
                // after one second and keeps the count.
                if (type_Lz == 1) {
                    i = 0;
                    toolbar.setVisibility(View.GONE);
                    TalScreenUtils.startScreenRecord(HorizontalChoiceActivity.this, REQUEST_ALLOW);
                } else if (type_Lz == 2) {
                    toolbar.setVisibility(View.GONE);
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_COUNT_DOWN, 1000);
                    TalScreenUtils.ResumeScreenRecord(HorizontalChoiceActivity.this);
                }
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //正常的回调语句只有录制视频时回调
        if (requestCode == REQUEST_ALLOW && data != null) {
            try {
                aBoolean_img_bj = false;
                for (int i = 0; i < viewList.size(); i++) {
                    palette = viewList.get(i).findViewById(R.id.palette);
                    palette.settr(aBoolean_img_bj);
                }
                lingLuzhi.setEnabled(false);
                TalScreenUtils.setUpData(resultCode, data);
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_COUNT_DOWN, 1000);
                lineRedo.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                // A failure here is only logged; the screen keeps the state set before the
                // exception.
                Log.e("TAG", e.getMessage() + "  异常");
                e.printStackTrace();
            }
        } else {
            // Puts the screen back to idle so the next play press starts a brand-new recording
            // (type_Lz 1) with the toolbar and play icon visible.
            aBoolean_img_bj = false;
            for (int i = 0; i < viewList.size(); i++) {
                palette = viewList.get(i).findViewById(R.id.palette);
                palette.settr(aBoolean_img_bj);
            }
            aBoolean = false;
            type_Lz = 1;
            lingLuzhi.setEnabled(true);
            text1_type = 1;
            imgPlay.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            lineNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            if(timer!=null){
                timer.cancel();
                timer=null;
            }
            if(timer1!=null){
                timer1.cancel();
                timer1=null;
            }
        // Whether recording is in progress is read before stopScreenRecord, because that call ends
        // it. An unfinished recording's file is then deleted.
        if (TalScreenUtils.getScreenRecordFilePath() != null) {
            mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
            //判断是否正在录制
            boolean isRecording = TalScreenUtils.isCurrentRecording();
            //停止录屏
            TalScreenUtils.stopScreenRecord(this);
            if (isRecording) {
                //删除未完成的录制文件
                FileUtils.delete(TalScreenUtils.getScreenRecordFilePath());
            }
        }
        unbindService(mConnection);
    }

    /**
     * Restarts a three-second timer, cancelling any earlier one, so repeated taps push the end
     * back. When it ends, the toolbar is hidden and the page counter shown.
     */
    private void inittime() {
        lineNumber.setVisibility(View.VISIBLE);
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
                toolbar.setVisibility(View.GONE);
                lineNumber.setVisibility(View.VISIBLE);
                if (timer1 != null) {
                    timer1.cancel();
                    timer1 = null;
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //当视频开始录制进入onPause时
        if (TalScreenUtils.isCurrentRecording()) {
            type_Lz = 2;
            mHandler.removeMessages(MSG_TYPE_COUNT_DOWN);
            TalScreenUtils.PauseScreenRecord(this);
            aBoolean = false;
            imgPlay.setVisibility(View.VISIBLE);
        }
    }
}
