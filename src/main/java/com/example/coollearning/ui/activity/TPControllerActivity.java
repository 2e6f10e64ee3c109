/*
 * Drives a remote screen-casting session from the phone: it posts JSON action commands to a
 * sendAction endpoint and polls a receiveAction endpoint to learn what the other side is showing.
 * doWork injects the route extras, registers with EventBus and calls initOne; the reply to that
 * opening command starts InitReceives, which loads the course or material list through requestss
 * or initInfos and hands over to the InitReceive loop. That loop reschedules itself every two
 * seconds through initTimer until onPause. The fields ids, pos, type, contentType and time hold
 * the session state: incoming messages overwrite them, and outgoing commands (page turns, back,
 * class over, image push, item choice) echo them. mlist holds the pages shown by the non-swipeable
 * ViewPager and the seek bar, and only code moves either of them.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.adepter.ViewPagerAdapter;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.EvenBusTpString;
import com.example.coollearning.bean.MykjTitkeBean;
import com.example.coollearning.bean.TitleTwoBean;
import com.example.coollearning.bean.TpBean;
import com.example.coollearning.model.Jsonmodel;
import com.example.coollearning.ui.dialog.ClassOverDialog;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.NoSlidingViewPager;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.utils.ZoomOutPageTransformer;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投屏控制页面
 */
public class TPControllerActivity extends BaseActivity implements AliyunUploadFile.AliyunUploadView {


    /**
     * The views below are bound by ButterKnife.bind in onCreate, so they are null before it runs;
     * taps on back, sousuo, edit, last, nest and photograph are routed to onViewClicked.
     */
    @BindView(R.id.photograph)
    ImageView photograph;
    @BindView(R.id.sousuo)
    ImageView sousuo;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.last)
    ImageView last;
    @BindView(R.id.nest)
    ImageView nest;
    /**
     * Display-only bar: doWork consumes its touches, its max is the page count, and its progress
     * is the 1-based page, set in initviewpager and after a successful send.
     */
    @BindView(R.id.common_sb_playbar)
    SeekBar commonSbPlaybar;
    /**
     * Reassigned from findViewById each time initviewpager rebuilds the pager; doWork consumes its
     * touches, so pages change only through setCurrentItem.
     */
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewpager;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Pages of the current course or material: one entry per material, or per non-empty
     * comma-separated video URL. Every list load clears and refills it, it is handed to
     * ViewPagerAdapter, and pos indexes into it.
     */
    private List<EvenBusTpString> mlist = new ArrayList<>();
    @BindView(R.id.text_number)
    TextView textNumber;
    /**
     * Filled from the "fileType" extra by the ARouter injector.
     */
    @Autowired
    String fileType;
    /**
     * Id of the course or material being cast. It starts from the "ids" extra and is replaced when
     * a received message names a different id, which triggers a list reload; it must be non-null
     * before the first reply, since the receive callbacks call ids.equals.
     */
    @Autowired
    String ids;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Zero-based index of the current page in mlist. It is set from the received page field or
     * moved by last and nest, and it goes out as detail.page in every outgoing command.
     */
    int pos = 0;
    /**
     * Read once in doWork and sent as X-Access-Token by InitSend, InitSends, InitSendimg,
     * InitReceive and InitReceives; the list loaders read their own local copy instead.
     */
    private String token = "";
    /**
     * msgID of the last received message taken as new; a reply with the same msgID is treated as a
     * repeat. It starts empty, so any non-empty msgID counts as new.
     */
    private String time = "";
    /**
     * "2" when the current page's type is 1, otherwise "1"; recomputed in initviewpager and on
     * page turns, and sent with commands. It is still empty when initOne runs, so the opening
     * command carries an empty contentType.
     */
    private String contentType = "";
    /**
     * Uploads the picked image and reports back through UploadSuccess or Uploaddefeated, because
     * this activity is passed in as its AliyunUploadView.
     */
    AliyunUploadFile aliyunUploadFile ;

    /**
     * Created during field initialisation, so it runs on the looper of the thread that builds the
     * activity. UploadSuccess posts what == 2 to it with the encoded action string, and this
     * forwards that string to InitSendimg.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 2 is handled, and its payload has already been URL-encoded by
            // UploadSuccess.
            if (msg.what == 2) {
                try {
                    String aa = (String) msg.obj;
                    InitSendimg(aa);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Opens this screen through ARouter with the two extras that the injector later copies into
     * fileType and ids.
     */
    public static void start(String fileType, String id) {
        ARouter.getInstance()
                .build(ARouterPath.getTPControllerActivity())
                .withString("fileType", fileType)
                .withString("ids", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_t_p_controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout named by getLayoutId.
        ButterKnife.bind(this);
    }

    /**
     * The single pending poll delay; initTimer cancels the previous one before starting another,
     * so at most one is scheduled.
     */
    CountDownTimer timer;
    /**
     * Detail type of the last new received message, where "1" selects the material loader and
     * anything else the course loader; echoed as detail.type in outgoing commands.
     */
    private int type;

    @Override
    public void doWork() {
        super.doWork();
        // Fills fileType and ids from the intent; it must run before initOne, whose reply path
        // compares against ids.
        ARouter.getInstance().inject(this);

        // Enables handleEvent; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        // Returning true consumes every touch, so the user cannot drag the bar.
        commonSbPlaybar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        aliyunUploadFile = new AliyunUploadFile(this);

        // The cached value used by every send and receive call in this class.
        token = SPUtils.get(this, "Token", "").toString();
        // Starts the session. Whether the opening command succeeds or fails, its callback kicks
        // off InitReceives.
        initOne();
        // Consumes touches so the pager cannot be swiped; only setCurrentItem changes pages.
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Builds the opening command: actionType 3, loginStatus 1, no id, page 0, the current
     * contentType, and the current millisecond time as msgID.
     */
    private void initOne() {
        String currentTimeMillis = Calendar.getInstance().getTimeInMillis() + "";
        Jsonmodel jsonmodel = new Jsonmodel();
        jsonmodel.setActionType("3");
        jsonmodel.setLoginStatus("1");
        jsonmodel.setMsgID(currentTimeMillis + "");
        Jsonmodel.DetailBean detail = new Jsonmodel.DetailBean();
        detail.setId("");
        detail.setPage("0");
        detail.setType("");
        detail.setContentType(contentType);
        detail.setCoverUrl("");
        jsonmodel.setDetail(detail);
        String string = new Gson().toJson(jsonmodel);
        InitSends("action", string);
    }

    /**
     * Sends the same way as InitSend, but both outcomes continue into InitReceives instead of
     * turning the page, so the first poll starts whether or not the opening command got through.
     */
    private void InitSends(String tag, String jsonString2) {
        String encode2 = "";
        try {
            // Round-trips the string through UTF-8 bytes, which leaves the text unchanged.
            // URLEncoder.encode then escapes it for the query parameter using the platform default
            // charset; for example '{' becomes %7B.
            String a = new String(jsonString2.getBytes("UTF-8"), "UTF-8");
            encode2 = URLEncoder.encode(a);
        } catch (Exception ex) {
            ex.printStackTrace();
            // If encoding fails, the raw JSON is appended to the URL instead.
            encode2 = jsonString2;
        }
        // On success this dialog is left open, and the later receive chain hides it.
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://interface.learning-app.example/api/link/sendAction?action=" + encode2)
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "action发送指令Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        InitReceives();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "action发送指令onResponse~~~~~~~~    " + response);
                        InitReceives();
                    }
                });

    }

    /**
     * 热门，专题课中素材列表
     */
    public void requests() {
        // Loads the course's material list for ids and rebuilds the pager. InitReceive calls it
        // while the loop is already rescheduling itself, so unlike requestss it never calls
        // InitReceive.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-app.example/api/lesson/getCourseDetails")
                .addHeader("X-Access-Token", token + "")
                .addParams("id", ids + "")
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
                        // On code 200 with data, each material becomes one page carrying its id,
                        // cover, title and a numeric type parsed from contentType.
                        MykjTitkeBean bean = JsonUtils.parseObject(response, MykjTitkeBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                mlist.clear();
                                title.setText(bean.getData().getCourseTitle());
                                for (int i = 0; i < bean.getData().getMaterialList().size(); i++) {
                                    MykjTitkeBean.DataBean.MaterialListBean bb = bean.getData().getMaterialList().get(i);
                                    EvenBusTpString evenBusTpString = new EvenBusTpString();
                                    evenBusTpString.setId(bb.getId());
                                    String aa = bb.getContentType() + "";
                                    // Concatenation turns a null contentType into "null", so both
                                    // null and empty map to type 0; for example "1" gives type 1,
                                    // and initviewpager then shows it with contentType "2".
                                    if (aa.equals("null") || aa.equals("")) {
                                        evenBusTpString.setType(0);
                                    } else {
                                        evenBusTpString.setType(Integer.valueOf(bb.getContentType()));
                                    }
                                    evenBusTpString.setImg(bb.getCover());
                                    evenBusTpString.setTitle(bb.getTitle());
                                    mlist.add(evenBusTpString);
                                }
                                // Shows the list at pos, which the caller set from the received
                                // page before issuing this request.
                                initviewpager();
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TPControllerActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(TPControllerActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 素材
     */
    private void initInfo() {
        // Loads a single material by ids and turns it into pages; InitReceive calls it when the
        // received detail type is "1".
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-app.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", token + "")
                .addParams("id", ids + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材详情Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材详情onResponse~~~~~~~~    " + response);
                        TitleTwoBean bean = JsonUtils.parseObject(response, TitleTwoBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                mlist.clear();
                                TitleTwoBean.DataBean data = bean.getData();
                                if (data.getTitle() != null) {
                                    // Types 0 and 1 are swapped when they become page types. A
                                    // type 0 material gets page type 1 and is shown with
                                    // contentType "2", while a type 1 material gets page type 0
                                    // and contentType "1".
                                    if (data.getType() == 0) {
                                        EvenBusTpString evenBusTpString = new EvenBusTpString();
                                        evenBusTpString.setId(data.getId());
                                        int a = data.getType();
                                        evenBusTpString.setType(1);
                                        evenBusTpString.setImg(data.getCoverUrl());
                                        evenBusTpString.setTitle(data.getTitle());
                                        mlist.add(evenBusTpString);
                                    } else if (data.getType() == 1) {
                                        EvenBusTpString evenBusTpString = new EvenBusTpString();
                                        evenBusTpString.setId(data.getId());
                                        int b = data.getType();
                                        evenBusTpString.setType(0);
                                        evenBusTpString.setImg(data.getCoverUrl());
                                        evenBusTpString.setTitle(data.getTitle());
                                        mlist.add(evenBusTpString);
                                    } else if (data.getVideoUrl() != null) {
                                        String[] arr = data.getVideoUrl().split(",");
                                        for (int i = 0; i < arr.length; i++) {
                                            if (!arr[i].equals("")) {
                                                EvenBusTpString evenBusTpString = new EvenBusTpString();
                                                evenBusTpString.setId(data.getId());
                                                String aa = data.getType() + "";
                                                if (aa.equals("null") || aa.equals("")) {
                                                    evenBusTpString.setType(0);
                                                } else {
                                                    evenBusTpString.setType(Integer.valueOf(data.getType()));
                                                }

                                                evenBusTpString.setImg(arr[i]);
                                                evenBusTpString.setTitle(data.getTitle());
                                                mlist.add(evenBusTpString);
                                            }
                                        }
                                        // Only this branch updates the header title.
                                        title.setText(data.getTitle());
                                    } else {
                                        EvenBusTpString evenBusTpString = new EvenBusTpString();
                                        evenBusTpString.setId(data.getId());
                                        String aa = data.getType() + "";
                                        if (aa.equals("null") || aa.equals("")) {
                                            evenBusTpString.setType(0);
                                        } else {
                                            evenBusTpString.setType(Integer.valueOf(data.getType()));
                                        }

                                        evenBusTpString.setImg(data.getCoverUrl());
                                        evenBusTpString.setTitle(data.getTitle());
                                        mlist.add(evenBusTpString);
                                    }
                                }
                                // Runs even when the title is null; in that case mlist stays empty
                                // and the pager is rebuilt with no pages.
                                initviewpager();
                            }
                        } else if (bean.getCode() == 401) {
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
     * Posts a URL-encoded action command. On success it closes the dialog, moves the pager to pos
     * + 1 and writes pos + 1 into the counter and the bar; on failure it only closes the dialog.
     */
    private void InitSend(String tag, String jsonString) {
        String encode = "";
        try {
            String a = new String(jsonString.getBytes("UTF-8"), "UTF-8");
            encode = URLEncoder.encode(a);
        } catch (Exception e) {
            e.printStackTrace();
            encode = jsonString;
        }

        // Shown here and hidden by either callback.
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://interface.learning-app.example/api/link/sendAction?action=" + encode)
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "action发送指令Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "action发送指令onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        viewpager.setCurrentItem(pos);
                        // Counter text for pos 3 with 5 pages is "4/5".
                        textNumber.setText((pos + 1) + "/" + mlist.size());
                        commonSbPlaybar.setProgress(pos + 1);
                    }
                });

    }

    /**
     * Schedules a single InitReceive two seconds from now, and the one-second ticks do nothing.
     * Cancelling first keeps only one poll pending even when several callbacks reschedule.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                InitReceive();
            }
        }.start();
    }

    /**
     * Main poll: fetches the latest command from the other side, reacts to it, and schedules the
     * next poll through initTimer unless the activity is paused.
     */
    private void InitReceive() {
        OkHttpUtils
                .post()
                .url("https://interface.learning-app.example/api/link/receiveAction")
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "接收指令Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        // aBooleanPause stops the loop while the activity is in the background,
                        // and onRestart or onResume starts it again.
                        if (!aBooleanPause) {
                            initTimer();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "接收指令onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        // Rescheduled before the parsing below, so a failure while reading the
                        // detail does not end the polling.
                        if (!aBooleanPause) {
                            initTimer();
                        }
                        TpBean bean = JsonUtils.parseObject(response, TpBean.class);
                        if (bean.getCode() == 200) {
                            try {
                                String dd = bean.getData().getDetail().getType();
                                // Replies without a detail type are ignored, and the next poll is
                                // already scheduled.
                                if (dd == null) {
                                    return;
                                }
                                TpBean.DataBean dataBean = bean.getData();
                                // A new msgID marks an unseen command: its type and msgID are
                                // stored, so the next reply with the same msgID is treated as a
                                // repeat.
                                if (!time.equals(bean.getData().getMsgID() + "")) {
                                    type = Integer.valueOf(bean.getData().getDetail().getType());
                                    time = bean.getData().getMsgID();
                                    // A different id means the other side switched content. pos
                                    // takes the received page and the matching list is reloaded,
                                    // and the loader's own initviewpager call shows it.
                                    if (!ids.equals(dataBean.getDetail().getId() + "")) {
                                        ids = dataBean.getDetail().getId();
                                        // The page is zero-based; for example "3" shows the fourth
                                        // item, "4/n" on the counter.
                                        pos = Integer.valueOf(dataBean.getDetail().getPage());
                                        // 1 素材，其他为课程
                                        if (dataBean.getDetail().getType().equals("1")) {
                                            initInfo();
                                        } else {
                                            requests();
                                        }
                                    } else {
                                        pos = Integer.valueOf(dataBean.getDetail().getPage());
                                        // actionType 4 means the class ended on the other side, so
                                        // this screen closes. actionType 6 sets anIntTyp, which
                                        // makes last and nest refuse to page, and returns without
                                        // redrawing.
                                        if (dataBean.getActionType().equals("4")) {
                                            ToastUtils.shortToast(mContext, "当前已下课");
                                            backToActivity();
                                        } else if (dataBean.getActionType().equals("6")) {
                                            anIntTyp = 1;
                                            return;
                                        }
                                        initviewpager();
                                    }
                                } else {
                                    // A repeated message still redraws the current page, so the
                                    // pager is rebuilt on every poll that sees no new command.
                                    initviewpager();
                                }
                            } catch (Exception e) {
                                Log.e("TAG", e.getMessage() + "   异常");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TPControllerActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // initTimer already ran above, so calling it again only replaces that
                            // pending timer.
                            if (!aBooleanPause) {
                                initTimer();
                            }
                        }
                    }
                });
    }

    /**
     * Redraws from mlist at pos. It sets the bar, title, counter and contentType, then builds a
     * fresh adapter, page transformer and listener on each call.
     */
    private void initviewpager() {
        if (viewpager != null) {
            viewpager = null;
        }
        // With an empty list, the title, counter and bar keep their old values, while the pager is
        // still reset to an empty adapter.
        if (mlist.size() != 0) {
            commonSbPlaybar.setMax(mlist.size());
            // pos must lie within mlist here; it comes from the received page, and a page past the
            // end throws IndexOutOfBoundsException.
            String titles = mlist.get(pos).getTitle();
            // Page type 1 maps to contentType "2", and every other type maps to "1".
            if (mlist.get(pos).getType() == 1) {
                contentType = "2";
            } else {
                contentType = "1";
            }
            textTitle.setText(titles + "");
            // 1-based display; for example pos 0 of 4 pages shows "1/4", with progress 1 out of a
            // max of 4.
            textNumber.setText((pos + 1) + "/" + mlist.size());
            commonSbPlaybar.setProgress(pos + 1);
        }

        viewpager = (NoSlidingViewPager) findViewById(R.id.viewpager);
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewpager.setPageMargin(20);
        viewpager.setOffscreenPageLimit(0);
        // 创建ViewPagerAdapter对象，并设为ViewPager的Adapter
        viewPagerAdapter = new ViewPagerAdapter(this, mlist);

        // The adapter is set before setCurrentItem so that the target item exists.
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setCurrentItem(pos);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each button sends one command built from the session fields: actionType 1 for previous, 2
     * for next, 4 for class over, 6 for back. msgID is the current millisecond time, the same
     * field this screen uses to skip repeated messages.
     */
    @OnClick({R.id.back, R.id.sousuo, R.id.edit, R.id.last, R.id.nest, R.id.photograph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                String currentTimeMillis = Calendar.getInstance().getTimeInMillis() + "";
                Jsonmodel jsonmodel = new Jsonmodel();
                // Sends actionType 6 with the current id, page, type and contentType, then leaves
                // at once without waiting for the reply.
                jsonmodel.setActionType("6");
                jsonmodel.setLoginStatus("1");
                jsonmodel.setMsgID(currentTimeMillis + "");
                Jsonmodel.DetailBean detail = new Jsonmodel.DetailBean();
                detail.setId(ids);
                detail.setPage(pos + "");
                detail.setType(type + "");
                detail.setContentType(contentType + "");
                detail.setCoverUrl("");
                jsonmodel.setDetail(detail);
                String string = new Gson().toJson(jsonmodel);
                InitSend("action", string + "");
                backToActivity();
                break;
            case R.id.sousuo:
                // Opens the search screen.
                TPControllerSearchActivity.start();
                break;
            case R.id.edit: // 下课
                // Only a dialog result of "1" ends the class, by sending actionType 4 with
                // loginStatus "0" and then closing this screen.
                ClassOverDialog.show(this, null).setListener(new ClassOverDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        if (text.equals("1")) {
                            String currentTimeMillis = Calendar.getInstance().getTimeInMillis() + "";
                            Jsonmodel jsonmodel = new Jsonmodel();
                            jsonmodel.setActionType("4");
                            jsonmodel.setLoginStatus("0");
                            jsonmodel.setMsgID(currentTimeMillis + "");
                            Jsonmodel.DetailBean detail = new Jsonmodel.DetailBean();
                            detail.setId(ids);
                            detail.setPage(pos + "");
                            detail.setType(type + "");
                            detail.setContentType(contentType + "");
                            detail.setCoverUrl("");
                            jsonmodel.setDetail(detail);
                            String string = new Gson().toJson(jsonmodel);
                            InitSend("action", string + "");
                            backToActivity();
                        }
                    }
                });
                break;
            case R.id.last://上一页
                // anIntTyp is 1 after a received actionType 6, and paging stays refused until
                // InitReceives clears it.
                if (anIntTyp == 1) {
                    ToastUtils.shortToast(mContext, "当前exe不可操作");
                    return;
                }
                // Already on the first page, so nothing is sent.
                if (pos == 0) {
                    return;
                }
                String ms = Calendar.getInstance().getTimeInMillis() + "";
                // pos moves before the send so the command names the new page, and it stays moved
                // even if the send fails.
                pos--;
                // contentType is recomputed for the new page with the same rule as in
                // initviewpager.
                if (mlist.get(pos).getType() == 1) {
                    contentType = "2";
                } else {
                    contentType = "1";
                }

                Jsonmodel jsonmodel1 = new Jsonmodel();
                jsonmodel1.setActionType("1");
                jsonmodel1.setLoginStatus("1");
                jsonmodel1.setMsgID(ms + "");
                Jsonmodel.DetailBean detail1 = new Jsonmodel.DetailBean();
                detail1.setId(ids);
                detail1.setPage(pos + "");
                detail1.setType(type + "");
                detail1.setCoverUrl("");
                detail1.setContentType(contentType + "");
                jsonmodel1.setDetail(detail1);
                String string1 = new Gson().toJson(jsonmodel1);
                InitSend("action", string1 + "");
                break;
            case R.id.nest://下一页
                if (anIntTyp == 1) {
                    ToastUtils.shortToast(mContext, "当前exe不可操作");
                    return;
                }
                // Already on the last page, for example pos 4 with 5 pages, so nothing is sent.
                if (pos >= mlist.size() - 1) {
                    return;
                }
                // Same order as the previous case: pos and contentType move first, then the
                // command for the new page goes out.
                pos++;
                if (mlist.get(pos).getType() == 1) {
                    contentType = "2";
                } else {
                    contentType = "1";
                }
                String m = Calendar.getInstance().getTimeInMillis() + "";
                Jsonmodel jsonmodel2 = new Jsonmodel();
                jsonmodel2.setActionType("2");
                jsonmodel2.setLoginStatus("1");
                jsonmodel2.setMsgID(m + "");
                Jsonmodel.DetailBean detail2 = new Jsonmodel.DetailBean();
                detail2.setId(ids);
                detail2.setPage(pos + "");
                detail2.setType(type + "");
                detail2.setContentType(contentType + "");
                detail2.setCoverUrl("");
                jsonmodel2.setDetail(detail2);
                String string2 = new Gson().toJson(jsonmodel2);
                InitSend("action", string2 + "");
                break;
            case R.id.photograph: // 相册选图
                // Picking a picture leads to onActivityResult, then an upload, then UploadSuccess
                // sending actionType 5.
                initShowHead();
                break;
        }
    }

    /**
     * Opens the gallery for one image, with preview and compression for images of 100 KB or more;
     * the result comes back to onActivityResult under request code 188.
     */
    private void initShowHead() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .previewImage(true)
                .isZoomAnim(false) // 动画
                .isEnableCrop(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .compress(true)// 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    /**
     * True between onPause and onRestart or onResume; while it is set, InitReceive's callbacks do
     * not reschedule the poll.
     */
    private boolean aBooleanPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Set before the timer is cancelled, so a poll reply already in flight does not start a
        // new timer.
        aBooleanPause = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        aBooleanPause = false;
        // Restarts the poll loop immediately, and its reply schedules the next timer.
        InitReceive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (aBooleanPause) {
            aBooleanPause = false;
            InitReceive();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        // 例如 LocalMedia 里面返回五种path
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
        // 5.media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
        if (localMediaList != null && localMediaList.size() != 0) {
            // The upload name is the file name up to its first dot plus ".png"; for example
            // "IMG_01.jpg" becomes "IMG_01.png". A name with no dot makes substring throw.
            String names = localMediaList.get(0).getFileName().substring(0, localMediaList.get(0).getFileName().indexOf("."));
            showLoadingDialog();
            // The dialog stays open until UploadSuccess or Uploaddefeated hides it; the source is
            // the Android Q copy path of the first picked item, or its plain path when that is absent.
            String uploadPath = localMediaList.get(0).getAndroidQToPath() != null ? localMediaList.get(0).getAndroidQToPath() : localMediaList.get(0).getPath();
            aliyunUploadFile.UploadFile(this, names + ".png", uploadPath, 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EvenBusTpString result) {
        if (result != null) {
            String currentTimeMillis = Calendar.getInstance().getTimeInMillis() + "";
            Jsonmodel jsonmodel = new Jsonmodel();
            jsonmodel.setActionType("7");
            jsonmodel.setLoginStatus("1");
            jsonmodel.setMsgID(currentTimeMillis + "");
            Jsonmodel.DetailBean detail = new Jsonmodel.DetailBean();
            detail.setId(result.getId());
            detail.setPage("0");
            detail.setType(result.getType() + "");
            detail.setCoverUrl("");
            jsonmodel.setDetail(detail);
            detail.setContentType(contentType + "");
            String string = new Gson().toJson(jsonmodel);
            InitSend("action", string);
        }
    }

    /**
     * Stops the pending poll and the EventBus subscription that doWork started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void UploadSuccess(String url, int type, String filename) {
        hideLoadingDialog();
        String currentTimeMillis = Calendar.getInstance().getTimeInMillis() + "";
        Jsonmodel jsonmodel = new Jsonmodel();
        jsonmodel.setActionType("5");
        jsonmodel.setLoginStatus("1");
        jsonmodel.setMsgID(currentTimeMillis + "");
        Jsonmodel.DetailBean detail = new Jsonmodel.DetailBean();
        detail.setId(ids);
        detail.setPage(pos + "");
        detail.setType(TPControllerActivity.this.type + "");
        detail.setContentType("1");
        detail.setCoverUrl(url + "");
        jsonmodel.setDetail(detail);
        String strJson = new Gson().toJson(jsonmodel);
        // Encoded here because InitSendimg appends the string to the URL as it is; if encoding
        // fails, the raw JSON is used.
        try {
            strJson = new String(strJson.getBytes("UTF-8"), "UTF-8");
            strJson = URLEncoder.encode(strJson);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "123 异常  " + e.getMessage());
        }
        // Posting through handler makes the request and the dialog calls run on the handler's
        // looper, whichever thread delivered this callback.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = strJson;
        handler.sendMessage(message);
    }

    /**
     * Sends the already-encoded upload command; unlike InitSend, it leaves the pager and counters
     * untouched.
     */
    private void InitSendimg(String string) {
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://interface.learning-app.example/api/link/sendAction?action=" + string)
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "action发送指令Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "action发送指令onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void Uploaddefeated(String name) {
        hideLoadingDialog();
    }

    /**
     * 1 while the other side last reported actionType 6, which makes last and nest refuse to page.
     * Only InitReceives resets it to 0, on a code 200 reply.
     */
    int anIntTyp = 0;

    /**
     * First poll after initOne. It starts the InitReceive loop when it loads new content, sees
     * actionType 6, gets no detail type, fails to read the detail, or gets a code other than 200
     * or 401; its error callback hides the dialog and starts the loop.
     */
    private void InitReceives() {
        OkHttpUtils
                .post()
                .url("https://interface.learning-app.example/api/link/receiveAction")
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "接收指令Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        InitReceive();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "接收指令onResponse~~~~~~~~    " + response);
                        TpBean bean = JsonUtils.parseObject(response, TpBean.class);
                        if (bean.getCode() == 200) {
                            try {
                                // Cleared on every 200 reply before anything else, so an earlier
                                // block no longer stops paging.
                                anIntTyp = 0;
                                String dd = bean.getData().getDetail().getType();
                                if (dd == null) {
                                    InitReceive();
                                    hideLoadingDialog();
                                    return;
                                }
                                TpBean.DataBean dataBean = bean.getData();
                                if (!time.equals(bean.getData().getMsgID() + "")) {
                                    type = Integer.valueOf(bean.getData().getDetail().getType());
                                    time = bean.getData().getMsgID();
                                    // actionType 6 only sets the block and starts the loop, and
                                    // skips any content load.
                                    if (dataBean.getActionType().equals("6")) {
                                        anIntTyp = 1;
                                        InitReceive();
                                        hideLoadingDialog();
                                        return;
                                    }
                                    // Unlike InitReceive, a message for the same id does nothing
                                    // here; pos changes only when the id changes.
                                    if (!ids.equals(dataBean.getDetail().getId() + "") || mlist.size() == 0) {
                                        ids = dataBean.getDetail().getId();
                                        pos = Integer.valueOf(dataBean.getDetail().getPage());
                                        // 1 素材，其他为课程
                                        if (dataBean.getDetail().getType().equals("1")) {
                                            initInfos();
                                        } else {
                                            requestss();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("TAG", e.getMessage() + "   异常");
                                InitReceive();
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TPControllerActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            InitReceive();
                        }
                    }
                });
    }

    @Override
    public void pos(String a, String i) {

    }

    /**
     * 热门，专题课中素材列表
     */
    public void requestss() {
        // Startup variant of requests. It hides the dialog and calls InitReceive both on error and
        // right after parsing the reply, before checking its code, then builds the same pages.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-app.example/api/lesson/getCourseDetails")
                .addHeader("X-Access-Token", token + "")
                .addParams("id", ids + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        InitReceive();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "二级列表onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        MykjTitkeBean bean = JsonUtils.parseObject(response, MykjTitkeBean.class);
                        // Started before the code check, so a 401 or an error message still leaves
                        // the poll running.
                        InitReceive();
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                mlist.clear();
                                title.setText(bean.getData().getCourseTitle());
                                for (int i = 0; i < bean.getData().getMaterialList().size(); i++) {
                                    MykjTitkeBean.DataBean.MaterialListBean bb = bean.getData().getMaterialList().get(i);
                                    EvenBusTpString evenBusTpString = new EvenBusTpString();
                                    evenBusTpString.setId(bb.getId());
                                    String aa = bb.getContentType() + "";
                                    if (aa.equals("null") || aa.equals("")) {
                                        evenBusTpString.setType(0);
                                    } else {
                                        evenBusTpString.setType(Integer.valueOf(bb.getContentType()));
                                    }
                                    evenBusTpString.setImg(bb.getCover());
                                    evenBusTpString.setTitle(bb.getTitle());
                                    mlist.add(evenBusTpString);
                                }
                                initviewpager();
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TPControllerActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(TPControllerActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 素材
     */
    private void initInfos() {
        // Startup variant of initInfo. Like requestss, it calls InitReceive and hides the dialog
        // on error and right after parsing, then builds pages with the same rules.
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-app.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", token + "")
                .addParams("id", ids + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材详情Exception~~~~~~~~    " + e.getMessage());
                        InitReceive();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材详情onResponse~~~~~~~~    " + response);
                        TitleTwoBean bean = JsonUtils.parseObject(response, TitleTwoBean.class);
                        InitReceive();
                        hideLoadingDialog();
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                mlist.clear();
                                TitleTwoBean.DataBean data = bean.getData();
                                if (data.getTitle() != null) {
                                    // Same swap as initInfo: a type 0 material becomes page type 1
                                    // (contentType "2"), and a type 1 material becomes page type
                                    // 0.
                                    if (data.getType() == 0) {
                                        EvenBusTpString evenBusTpString = new EvenBusTpString();
                                        evenBusTpString.setId(data.getId());
                                        int a = data.getType();
                                        evenBusTpString.setType(1);
                                        evenBusTpString.setImg(data.getCoverUrl());
                                        evenBusTpString.setTitle(data.getTitle());
                                        mlist.add(evenBusTpString);
                                    } else if (data.getType() == 1) {
                                        EvenBusTpString evenBusTpString = new EvenBusTpString();
                                        evenBusTpString.setId(data.getId());
                                        int b = data.getType();
                                        evenBusTpString.setType(0);
                                        evenBusTpString.setImg(data.getCoverUrl());
                                        evenBusTpString.setTitle(data.getTitle());
                                        mlist.add(evenBusTpString);
                                    } else if (data.getVideoUrl() != null) {
                                        // Each non-empty comma-separated entry becomes its own
                                        // page, and only this branch sets the header title.
                                        String[] arr = data.getVideoUrl().split(",");
                                        for (int i = 0; i < arr.length; i++) {
                                            if (!arr[i].equals("")) {
                                                EvenBusTpString evenBusTpString = new EvenBusTpString();
                                                evenBusTpString.setId(data.getId());
                                                String aa = data.getType() + "";
                                                if (aa.equals("null") || aa.equals("")) {
                                                    evenBusTpString.setType(0);
                                                } else {
                                                    evenBusTpString.setType(Integer.valueOf(data.getType()));
                                                }

                                                evenBusTpString.setImg(arr[i]);
                                                evenBusTpString.setTitle(data.getTitle());
                                                mlist.add(evenBusTpString);
                                            }
                                        }
                                        title.setText(data.getTitle());
                                    } else {
                                        EvenBusTpString evenBusTpString = new EvenBusTpString();
                                        evenBusTpString.setId(data.getId());
                                        String aa = data.getType() + "";
                                        if (aa.equals("null") || aa.equals("")) {
                                            evenBusTpString.setType(0);
                                        } else {
                                            evenBusTpString.setType(Integer.valueOf(data.getType()));
                                        }

                                        evenBusTpString.setImg(data.getCoverUrl());
                                        evenBusTpString.setTitle(data.getTitle());
                                        mlist.add(evenBusTpString);
                                    }
                                }
                                // Runs even when the title is null, which leaves an empty pager.
                                initviewpager();
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                        }

                    }
                });
    }

}
