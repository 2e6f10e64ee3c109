/*
 * Drives a screen for assembling a lesson from materials. A left drawer picks a position in a
 * six-step hierarchy, a library list shows materials for that position, and a package list holds
 * the server-side set of chosen materials. Each step is fetched with the previous step's id as
 * parentId, and each reply starts the next step, so one pick refreshes every deeper step; the
 * chosen ids and names live in fields and in SPUtils, where `qd` saves them and doWork and the
 * `nume` click read them back. Long-pressing a library item lifts a floating copy into
 * `frameLayout`, and dropping it more than 100 px to the left adds the item to the package on the
 * server. The package is then reloaded into `stringstwo` and redrawn by initRV, where items can be
 * deleted, reordered by drag, swapped with local undo and redo snapshots, saved, previewed or
 * stored as a draft. In the loaders that check for it, a 401 code clears the saved token and
 * restarts at LoginActivity.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.adepter.MainAdapterTwo;
import com.example.coollearning.adepter.MainExtendableListViewAdapter;
import com.example.coollearning.adepter.MainLinearManager;
import com.example.coollearning.adepter.MyAdapterTwo;
import com.example.coollearning.adepter.OnRecyclerItemClickListener;
import com.example.coollearning.adepter.OnTouchItemListener;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.CatalogueTwoBean;
import com.example.coollearning.bean.CoursewareContentBean;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean2;
import com.example.coollearning.bean.MajorBean;
import com.example.coollearning.bean.MykjTitkeBean;
import com.example.coollearning.bean.SCKListBean;
import com.example.coollearning.bean.ScbBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.dialog.GuideView2Dialog;
import com.example.coollearning.ui.dialog.SaveDialog;
import com.example.coollearning.ui.dialog.SourceChoiceDialog;
import com.example.coollearning.ui.dialog.UploadDialog;
import com.example.coollearning.ui.dialog.kJDialog;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.MyDrawerLayout;
import com.example.coollearning.view.RecyclerViewOnScrollListener;
import com.example.coollearning.view.SuperExpandableListView;
import com.example.coollearning.view.SwipeRecyclerView;
import com.google.gson.Gson;
import com.inks.fileselect.ChooseFile;
import com.inks.fileselect.ChooseFileMultiple;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/*
课件制作
 */
public class CoursewareTwoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.jiaocai)
    TextView jiaocai;
    @BindView(R.id.left)
    LinearLayout left;
    /**
     * Locked closed against swipe gestures in doWork, so in code it is opened only by the `nume`
     * click and closed only by the `qd` click.
     */
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.next_back)
    ImageView nextBack;
    @BindView(R.id.last_back)
    ImageView lastBack;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.qd)
    TextView qd;
    @BindView(R.id.recycler_nianji)
    RecyclerView recyclerNianji;
    @BindView(R.id.recycler_sxc)
    RecyclerView recyclerSxc;
    @BindView(R.id.recycler_xueke)
    RecyclerView recyclerXueke;
    @BindView(R.id.recycler_xueduan)
    RecyclerView recyclerXueduan;
    /**
     * Shows the package, `stringstwo`, through the adapter that initRV rebuilds after every
     * reload, undo or redo; its rows are reordered by drag and removed through the adapter's
     * delete callback.
     */
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.xueduan)
    TextView xueduan;
    @BindView(R.id.nianji)
    TextView nianji;
    @BindView(R.id.xueke)
    TextView xueke;
    @BindView(R.id.shangxiace)
    TextView shangxiace;
    @BindView(R.id.nume)
    TextView nume;
    @BindView(R.id.recycler_jiaocai)
    RecyclerView recyclerJiaocai;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.nume1)
    TextView nume1;
    @BindView(R.id.view1)
    View view1;
    /**
     * Shown only while the library source is chosen; initNume1 and event type 2 hide it when
     * switching to any of the personal sources.
     */
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.line3)
    LinearLayout line3;
    /**
     * Shows `list`, the library or personal-source page, rebuilt by initrv1 on every load; its
     * items can be long-pressed and dragged out as a floating copy.
     */
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line2_text1)
    RadioButton line2Text1;
    @BindView(R.id.line2_text2)
    RadioButton line2Text2;
    @BindView(R.id.line2_text3)
    RadioButton line2Text3;
    @BindView(R.id.line2_text4)
    RadioButton line2Text4;
    @BindView(R.id.line2_text5)
    RadioButton line2Text5;
    @BindView(R.id.line2_text6)
    RadioButton line2Text6;
    @BindView(R.id.line2_text7)
    RadioButton line2Text7;
    /**
     * The type filter row; `text1` shows and hides it, and each of its seven buttons hides it
     * again after choosing a type.
     */
    @BindView(R.id.line2)
    LinearLayout line2;
    /**
     * True while the filter row `line2` is hidden. Tapping `text1` flips it and shows or hides the
     * row, and every type button sets it back to true as it hides the row.
     */
    private boolean line2Shown = true;
    /**
     * The fileType value sent by initRvInif, set by the seven type buttons to 1, -1, 2, 3, 0, 5 or
     * 6. A value of 2 also makes a drop call initAddKj instead of initadd.
     */
    private int line2_type = 1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Hosts the floating copy `touchView` while a library item is dragged; the copy's top and left
     * margins inside this frame place it under the finger.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.img_gn)
    ImageView imgGn;
    @BindView(R.id.gn_uploua)
    ImageView gnUploua;
    @BindView(R.id.soosuo)
    ImageView soosuo;
    /**
     * Shows the step 6 chapters with their sections, built by initrecyclerview6 from the chosen
     * step 5 id.
     */
    @BindView(R.id.expandableListView)
    SuperExpandableListView expandableListView;
    /**
     * The tools row toggled by `img_gn`; its visibility follows `gnShown`.
     */
    @BindView(R.id.line_gn)
    LinearLayout lineGn;
    /**
     * 标志变量，是否需要执行测量移动坐标
     */
    private boolean isMove;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; ACTION_MOVE measures the drag offset
     * from them.
     */
    private float lastX, lastY;
    private int pas;
    private boolean goScroll = false;
    /**
     * True while the library list scrolls, a page is loading, or a press is under way. ACTION_DOWN
     * ignores a new press while it is set, and ACTION_UP tests the drop only when it is set;
     * onScrollIdle, initRv1 and ACTION_UP clear it.
     */
    private boolean isScroll = false;
    /**
     * Layout manager of the library list, replaced on every initrv1 call. Its scroll-enabled flag
     * doubles as the drag state: it is false from the handler's message 1054 until the press ends.
     */
    private MainLinearManager manager;
    /**
     * The floating copy of the pressed item. It is built on ACTION_DOWN, attached to `frameLayout`
     * only by the handler after the long-press delay, and released on ACTION_UP or ACTION_CANCEL.
     */
    private View touchView;
    /**
     * Page number of the library list. Refresh and a collect toggle set it to 1, load more adds 1,
     * and initRvInif sends this field as pageNo.
     */
    private int page = 1;
    /**
     * Runs on the main thread. Message 1054 is posted only by `runnable` once a press has lasted
     * the long-press timeout. It locks list scrolling and attaches the floating copy built in
     * ACTION_DOWN to `frameLayout`, so the copy can be dragged over the list. Scrolling stays
     * locked until ACTION_UP or ACTION_CANCEL calls setScrollEnabled(true) again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1054:
                    Log.i(MainActivity.class.getName(), "setScrollEnabled");
                    manager.setScrollEnabled(false);
                    frameLayout.addView(touchView);//将移动坐标的View添加到界面
                    break;
            }
        }
    };
    /**
     * Endpoint for the library list, read by initRvInif and initRv1. initNume1 and event type 2
     * swap it when the source changes.
     */
    private String url = "https://api.lessons.example/api/library/libraryToLesson";
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Items of the library list. The loaders clear it for a first page and append later pages, and
     * requests() replaces it with one course's materials.
     */
    private List<CoursewareContentBean> list = new ArrayList<>();
    /**
     * Horizontal offset of the latest drag move in pixels, negative to the left. ACTION_UP adds
     * the item when it is below -100 and then sets it back to 0; ACTION_CANCEL zeroes it first.
     */
    private int EndX;
    private int EndY;
    private MyAdapterTwo myAdapter;
    /**
     * The current package of chosen materials as last loaded from the server. Its order is the
     * order sent in a draft and the order that drag reordering edits in place.
     */
    ArrayList<Subject> stringstwo = new ArrayList<>();
    /**
     * Ids of the package items read once by initSck when the screen starts. Leaving through the
     * back key clears the server package when this list is empty.
     */
    private List<String> dataid = new ArrayList<>();
    /**
     * True while the tools row `lineGn` is hidden; `img_gn` flips it and shows or hides the row.
     */
    private boolean gnShown = true;
    /**
     * Undo snapshot: the whole package as it was before the last delete. last_back swaps it in and
     * moves the current package to `nextlsit`.
     */
    ArrayList<Subject> lastlsit = new ArrayList<>();
    /**
     * Redo snapshot. next_back swaps it in; initRv4 and last_back fill it with the package as it
     * was just before they replace it.
     */
    ArrayList<Subject> nextlsit = new ArrayList<>();
    /**
     * Items of each hierarchy step, one list per step. The grids show the first five, `zjList`
     * caches the step 6 chapters with their sections, and clearList empties all seven.
     */
    private List<StringBean> xdList = new ArrayList<>();
    private List<StringBean> njList = new ArrayList<>();
    private List<StringBean> xkList = new ArrayList<>();
    private List<StringBean> jcList = new ArrayList<>();
    private List<StringBean> sxcList = new ArrayList<>();
    private List<StringBean> zjList = new ArrayList<>();
    private List<StringBean> xjList = new ArrayList<>();
    /**
     * Selected position in each step grid. A reply moves it to the item whose id equals the saved
     * id, a click sets it directly, and choosing an item resets the next step's index to 0.
     */
    int xdIndex = 0;
    int njIndex = 0;
    int xkIndex = 0;
    int jcIndex = 0;
    int sxcIndex = 0;
    int jcIndex2 = 0;
    int sxcIndex2 = 0;
    /**
     * Names of the chosen item at each step, shown on the step headers and in `titlename`, and
     * saved by `qd`.
     */
    String xdname = "";
    String njname = "";
    String xkname = "";
    String jcname = "";
    String sxcname = "";
    String xjname = "";
    String zjname = "";
    /**
     * Ids of the chosen item at each step. Each step request sends the previous step's id as
     * parentId, and an empty id marks a step with nothing chosen, which `qd` rejects for the first
     * three.
     */
    String xdid = "";
    String njid = "";
    String xkid = "";
    String jcid = "";
    String sxcid = "";
    String zjid = "";
    String xjid = "";
    /**
     * Access token read once in doWork and sent by the requests that use this field; several
     * request methods read their own copy from SPUtils instead.
     */
    private String token;
    /**
     * When true, onResume reloads the package with initRv4. An EventBus event of type 1 sets it
     * false after reloading the package itself, and opening search sets it true again.
     */
    private boolean refreshOnResume = true;
    /**
     * Chosen source as set in code: 0 for the library and for my uploads, 3 for recordings, 4 for
     * collections. It is sent as `type` when adding, decides the loader for paging and picks the
     * video player for an item.
     */
    private int nume1_type = 0;
    /**
     * Request counters for steps 2 to 5. Each request takes the next value, and its reply is
     * dropped unless that value is still the latest. Example: two step 2 requests take 1 and 2, so
     * the reply carrying 1 returns early and only the newer parent's children show.
     */
    private int njSeq, xkSeq, jcSeq, sxcSeq;
    /**
     * Adapter position where the current package drag began, or -1 when none is under way;
     * `dragTo` holds the latest target. clearView sends one updateTempSort for the pair and resets
     * this to -1.
     */
    private int dragFrom = -1;
    private int dragTo;
    /**
     * Long-press listener on the package list, kept so initRV can remove the previous one before
     * adding a new one.
     */
    private OnRecyclerItemClickListener itemClickListener;

    /**
     * Opens this screen through its ARouter route.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCoursewareTwoActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courseware_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the screen. The token is read before initSck, so the package request carries it, and
     * the saved step ids and names are read before the loaders that send them. initRV draws the
     * package list while `stringstwo` is still empty; initRv4 fills it later.
     */
    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // The guide dialog appears unless the value stored under "guide" is "1"; its positive
        // button opens MykJActivity.
        Object obj = SPUtils.get(this, "guide", "");
        if (!obj.toString().equals("1")) {
            GuideView2Dialog.show(this, new GuideView2Dialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(String str) {
                    MykJActivity.start(0);
                }
            });
        }
        // Consumes every touch on `left`, so touches there do not pass through to the views
        // beneath it.
        left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Checks the first type button, which matches the starting `line2_type` of 1.
        chenck(true, false, false, false, false, false, false);
        token = SPUtils.get(this, "Token", "").toString();

        // Restores the step ids and names last saved by `qd` or by a section choice, so the picker
        // and the first library load resume from that confirmation.
        xdname = SPUtils.get(this, "xdname", "").toString();
        njname = SPUtils.get(this, "njname", "").toString();
        xkname = SPUtils.get(this, "xkname", "").toString();
        jcname = SPUtils.get(this, "jcname", "").toString();
        sxcname = SPUtils.get(this, "sxcname", "").toString();
        zjname = SPUtils.get(this, "zjname", "").toString();
        xjname = SPUtils.get(this, "xjname", "").toString();
        xdid = SPUtils.get(this, "xdid", "").toString();
        njid = SPUtils.get(this, "njid", "").toString();
        xkid = SPUtils.get(this, "xkid", "").toString();
        jcid = SPUtils.get(this, "jcid", "").toString();
        sxcid = SPUtils.get(this, "sxcid", "").toString();
        zjid = SPUtils.get(this, "zjid", "").toString();
        xjid = SPUtils.get(this, "xjid", "").toString();
        //侧拉布局锁定为关闭状态，禁止手势滑动打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // initSck records the package ids as they are when the screen starts; the back key
        // consults them when leaving without a draft.
        initSck();
        initRV();
        // Starts the step cascade: step 1 loads, and each reply triggers the next step down to the
        // step 6 chapter list.
        initrecyclerview1();
        initFine();
        // The headers show the saved section name and the saved steps joined by dots; onResume may
        // later replace `nume` with the section's name and title.
        nume.setText("" + xjname);
        titlename.setText(xdname + "·" + njname + "·" + xkname + "·" + jcname + "·" + sxcname);
        // First library load, filtered by the saved subject id `xkid` and section id `xjid`.
        initRvInif(1);
    }

    /**
     * Empties the cached item lists of all seven steps; the step requests refill them from their
     * replies.
     */
    private void clearList() {
        xdList.clear();
        njList.clear();
        xkList.clear();
        jcList.clear();
        sxcList.clear();
        zjList.clear();
        xjList.clear();
    }

    /**
     * Loads step 1, which has no parent. On success it restores the saved choice by id, resets the
     * step 2 index and starts step 2, then rebuilds the two-column grid. Unlike steps 2 to 5 it
     * has no request counter.
     */
    private void initrecyclerview1() {
        xdList.clear();
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("step", "1").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "学段信息Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "学段信息onResponse~~~~~~~~    " + str);
                MajorBean majorBean = JsonUtils.parseObject(str, MajorBean.class);
                // Only code 200 builds the list; 401 sends the user to log in, and any other code
                // shows the server message.
                if (majorBean.getCode() == 200) {
                    for (int j = 0; j < majorBean.getResult().size(); j++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(j);
                        // Only a matching saved id moves the index; without a match `xdIndex`
                        // keeps whatever value it had.
                        if (xdid.equals("" + dataBean.getId())) {
                            xdIndex = j;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        xdList.add(stringBean);
                    }
                    // Step 2 starts at its first item unless its reply finds the saved `njid`.
                    njIndex = 0;
                    initrecyclerview2();
                    recyclerXueduan.setLayoutManager(new GridLayoutManager(mContext, 2));
                    RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, xdList) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView text = holder.getView(R.id.text);
                            text.setText(item.getName());
                            // Binding the selected cell writes its name and id back and starts
                            // step 2 again, so each redraw of that cell can issue a request; the
                            // step 2 counter keeps only the newest reply.
                            if (xdIndex == position) {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                xdname = item.getName() + "";
                                xueduan.setText("" + item.getName());
                                xdid = item.getId() + "";
                                initrecyclerview2();
                            } else {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            // A click makes this cell the choice, resets step 2 to its first item,
                            // empties the cached lists and reloads step 2 before redrawing this
                            // grid.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    xdIndex = position;
                                    xdname = item.getName() + "";
                                    xueduan.setText("" + item.getName());
                                    xdid = item.getId() + "";
                                    njIndex = 0;
                                    clearList();
                                    initrecyclerview2();
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        protected int getViewType(StringBean item, int position) {
                            return 0;
                        }
                    };
                    recyclerXueduan.setAdapter(rBaseAdapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intents);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * Loads step 2 for the chosen step 1 id. A reply is used only if no newer step 2 request was
     * started; it restores the saved choice by id or keeps the current `njIndex`, clears the name
     * and id when the list is empty, then starts step 3.
     */
    private void initrecyclerview2() {
        njList.clear();
        final int seq = ++njSeq;
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("parentId", xdid).addParams("step", "2").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "年级信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "年级信息onResponse~~~~~~~~    " + str);
                // The counter check runs before parsing, so a superseded reply changes neither the
                // list nor the chosen id.
                if (seq != njSeq) return;
                MajorBean majorBean = JsonUtils.parseObject(str, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    for (int j = 0; j < majorBean.getResult().size(); j++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(j);
                        if (njid.equals("" + dataBean.getId())) {
                            njIndex = j;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        njList.add(stringBean);
                    }
                    // With an empty result the step 2 id becomes empty, and step 3 is then
                    // requested with that empty parentId.
                    if (njList.size() > 0) {
                        njname = njList.get(njIndex).getName() + "";
                        nianji.setText("" + njList.get(njIndex).getName());
                        njid = njList.get(njIndex).getId() + "";
                    } else {
                        njid = "";
                        njname = "";
                        nianji.setText("");
                    }
                    // The next step restarts at its first item before it loads; its own reply may
                    // move the index to the saved id.
                    xkIndex = 0;
                    initrecyclerview3();
                    recyclerNianji.setLayoutManager(new GridLayoutManager(mContext, 2));
                    RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, njList) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView text = holder.getView(R.id.text);
                            text.setText(item.getName());
                            if (njIndex == position) {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                njname = item.getName() + "";
                                nianji.setText("" + item.getName());
                                njid = item.getId() + "";
                                initrecyclerview3();
                            } else {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            // A click also hides the step 1 grid and resets the step 1 header
                            // icon, then reloads step 3 with the new step 2 id.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    njIndex = position;
                                    njname = item.getName() + "";
                                    nianji.setText("" + item.getName());
                                    njid = item.getId() + "";
                                    xkIndex = 0;
                                    clearList();
                                    ViewUtils.setLeft(CoursewareTwoActivity.this, xueduan, R.mipmap.drawer_last);
                                    recyclerXueduan.setVisibility(View.GONE);
                                    initrecyclerview3();
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        protected int getViewType(StringBean item, int position) {
                            return 0;
                        }
                    };
                    recyclerNianji.setAdapter(rBaseAdapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intents);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * Loads step 3 with the chosen step 2 id as parentId. It follows the step 2 pattern: a stale
     * reply is dropped, the saved id is restored, step 4 is started, and a click hides the step 2
     * grid.
     */
    private void initrecyclerview3() {
        xkList.clear();
        final int seq = ++xkSeq;
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("parentId", njid).addParams("step", "3").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "学科信息Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "学科信息onResponse~~~~~~~~    " + str);
                if (seq != xkSeq) return;
                MajorBean majorBean = JsonUtils.parseObject(str, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    for (int j = 0; j < majorBean.getResult().size(); j++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(j);
                        if (xkid.equals("" + dataBean.getId())) {
                            xkIndex = j;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        xkList.add(stringBean);
                    }
                    // An empty result clears the step 3 name and id, so the following step 4
                    // request goes out with an empty parentId.
                    if (xkList.size() > 0) {
                        xkname = xkList.get(xkIndex).getName() + "";
                        xueke.setText("" + xkList.get(xkIndex).getName());
                        xkid = xkList.get(xkIndex).getId() + "";
                    } else {
                        xkid = "";
                        xkname = "";
                        xueke.setText("");
                    }
                    jcIndex = 0;
                    initrecyclerview4();
                    recyclerXueke.setLayoutManager(new GridLayoutManager(mContext, 2));
                    RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, xkList) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView text = holder.getView(R.id.text);
                            text.setText(item.getName());
                            if (xkIndex == position) {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                xkname = item.getName() + "";
                                xueke.setText("" + item.getName());
                                xkid = item.getId() + "";
                                initrecyclerview4();
                            } else {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    xkIndex = position;
                                    xkname = item.getName() + "";
                                    xueke.setText("" + item.getName());
                                    xkid = item.getId() + "";
                                    jcIndex = 0;
                                    clearList();
                                    ViewUtils.setLeft(CoursewareTwoActivity.this, nianji, R.mipmap.drawer_last);
                                    recyclerNianji.setVisibility(View.GONE);
                                    initrecyclerview4();
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        protected int getViewType(StringBean item, int position) {
                            return 0;
                        }
                    };
                    recyclerXueke.setAdapter(rBaseAdapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intents);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * Loads step 4 for the chosen step 3 id in the same pattern, then starts step 5; a click hides
     * the step 3 grid and resets its header icon.
     */
    private void initrecyclerview4() {
        jcList.clear();
        final int seq = ++jcSeq;
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("parentId", xkid).addParams("step", "4").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "教材信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "教材信息onResponse~~~~~~~~    " + str);
                if (seq != jcSeq) return;
                MajorBean majorBean = JsonUtils.parseObject(str, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    for (int j = 0; j < majorBean.getResult().size(); j++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(j);
                        if (jcid.equals("" + dataBean.getId())) {
                            jcIndex = j;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        jcList.add(stringBean);
                    }
                    // With at least one item, the entry at `jcIndex` becomes the choice and its
                    // name fills the step 4 header.
                    if (jcList.size() > 0) {
                        jcname = jcList.get(jcIndex).getName() + "";
                        jiaocai.setText("" + jcList.get(jcIndex).getName());
                        jcid = jcList.get(jcIndex).getId() + "";
                    } else {
                        jcid = "";
                        jcname = "";
                        jiaocai.setText("");
                    }
                    sxcIndex = 0;
                    initrecyclerview5();
                    recyclerJiaocai.setLayoutManager(new GridLayoutManager(mContext, 2));
                    RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, jcList) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView text = holder.getView(R.id.text);
                            text.setText(item.getName());
                            if (jcIndex == position) {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                jcname = item.getName() + "";
                                jiaocai.setText("" + item.getName());
                                jcid = item.getId() + "";
                                initrecyclerview5();
                            } else {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jcIndex = position;
                                    jcname = item.getName() + "";
                                    jiaocai.setText("" + item.getName());
                                    jcid = item.getId() + "";
                                    sxcIndex = 0;
                                    clearList();
                                    ViewUtils.setLeft(CoursewareTwoActivity.this, xueke, R.mipmap.drawer_last);
                                    recyclerXueke.setVisibility(View.GONE);
                                    initrecyclerview5();
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        protected int getViewType(StringBean item, int position) {
                            return 0;
                        }
                    };
                    recyclerJiaocai.setAdapter(rBaseAdapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intents);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * Loads step 5 for the chosen step 4 id. It is the last grid step: its reply starts the step 6
     * chapter list, and a click reloads that list without hiding any grid.
     */
    private void initrecyclerview5() {
        sxcList.clear();
        final int seq = ++sxcSeq;
        String token = SPUtils.get(this, "Token", "").toString();

        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("parentId", jcid).addParams("step", "5").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "上下册信息Exception~~~~~~~~    " + e.getMessage());


            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "上下册信息onResponse~~~~~~~~    " + str);
                if (seq != sxcSeq) return;
                MajorBean majorBean = JsonUtils.parseObject(str, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    for (int j = 0; j < majorBean.getResult().size(); j++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(j);
                        if (sxcid.equals("" + dataBean.getId())) {
                            sxcIndex = j;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        sxcList.add(stringBean);
                    }
                    if (sxcList.size() > 0) {
                        sxcname = sxcList.get(sxcIndex).getName() + "";
                        shangxiace.setText("" + sxcList.get(sxcIndex).getName());
                        sxcid = sxcList.get(sxcIndex).getId() + "";
                    } else {
                        sxcname = "";
                        sxcid = "";
                        shangxiace.setText("");
                    }
                    // Step 6 is requested before this grid is built, using the `sxcid` just chosen
                    // or cleared above.
                    initrecyclerview6();
                    recyclerSxc.setLayoutManager(new GridLayoutManager(mContext, 2));
                    RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, sxcList) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView text = holder.getView(R.id.text);
                            text.setText(item.getName());
                            if (sxcIndex == position) {
                                sxcname = item.getName() + "";
                                shangxiace.setText("" + item.getName());
                                sxcid = item.getId() + "";
                                initrecyclerview6();
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                            } else {
                                text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sxcIndex = position;
                                    sxcname = item.getName() + "";
                                    shangxiace.setText("" + item.getName());
                                    sxcid = item.getId() + "";
                                    clearList();
                                    initrecyclerview6();
                                    notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        protected int getViewType(StringBean item, int position) {
                            return 0;
                        }
                    };
                    recyclerSxc.setAdapter(rBaseAdapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intents);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });

    }

    /**
     * Loads the step 6 chapters and their sections for the chosen step 5 id into
     * `expandableListView`. It preselects the saved chapter and section, keeps one chapter
     * expanded at a time, and stores a new section choice at once. With no request counter, the
     * reply that arrives last sets the final adapter.
     */
    private void initrecyclerview6() {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("parentId", "" + sxcid).addParams("step", "6").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "章节Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "章节onResponse~~~~~~~~    " + str);
                CatalogueTwoBean majorBean = JsonUtils.parseObject(str, CatalogueTwoBean.class);
                if (majorBean.getCode() == 200) {
                    // Removes the group and child dividers so the rows draw without separators.
                    expandableListView.setDividerHeight(0);
                    expandableListView.setChildDivider(null);
                    // A new adapter is built for every reply, so the expand and selection
                    // listeners below are attached to the adapter that is showing.
                    MainExtendableListViewAdapter adapter = new MainExtendableListViewAdapter(CoursewareTwoActivity.this, majorBean.getData());
                    expandableListView.setAdapter(adapter);
                    if (majorBean.getData() != null && majorBean.getData().size() != 0) {
                        // Stored ids can be the literal text "null" as well as empty. Either way,
                        // the first chapter and that chapter's first section are chosen. That
                        // section is chosen only when the first chapter has at least one.
                        if (zjid.equals("null") || zjid.equals("")) {
                            zjid = majorBean.getData().get(0).getId() + "";
                        }
                        if ((xjid.equals("null") || xjid.equals("")) && majorBean.getData().get(0).getChildList() != null && majorBean.getData().get(0).getChildList().size() > 0) {
                            xjid = majorBean.getData().get(0).getChildList().get(0).getId() + "";
                        }
                        // Example: saved ids empty and a first chapter with id 7 whose sections
                        // are 21 and 22 give `zjid` "7" and `xjid` "21"; group 0 is expanded and
                        // the adapter position becomes 0.
                        for (int j = 0; j < majorBean.getData().size(); j++) {
                            CatalogueTwoBean.DataBean dataBean = majorBean.getData().get(j);
                            if (zjid.equals("" + dataBean.getId())) {
                                expandableListView.expandGroup(j);
                                // In the expanded chapter, the section whose id equals `xjid`
                                // becomes the adapter position. setPos runs after expandGroup, so
                                // this choice stands even if an expand listener reset the position
                                // to 0.
                                for (int z = 0; z < majorBean.getData().get(j).getChildList().size(); z++) {
                                    CatalogueTwoBean.DataBean.ChildListBean childListBean = majorBean.getData().get(j).getChildList().get(z);
                                    if (xjid.equals("" + childListBean.getId())) {
                                        adapter.setPos(z);
                                    }
                                }
                            }
                        }
                    }
                    // Both click listeners return false, so the list keeps its own expand,
                    // collapse and child handling.
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                            return false;
                        }
                    });
                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                            return false;
                        }
                    });

                    // Expanding a chapter collapses every other one and resets the section
                    // position to 0, so only one chapter is open after any expand.
                    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        @Override
                        public void onGroupExpand(int groupPosition1) {
                            int count = adapter.getGroupCount();
                            adapter.setPos(0);
                            for (int i = 0; i < count; i++) {
                                if (i != groupPosition1) {
                                    expandableListView.collapseGroup(i);
                                }
                            }
                        }
                    });
                    // The adapter's delete callback passes chapter and section ids and names; they
                    // are stored in the fields and in SPUtils at once, while steps 1 to 5 are
                    // saved only by `qd`.
                    adapter.setOnDeleteListener(new MainExtendableListViewAdapter.OnDeleteListener() {
                        @Override
                        public void delete(String zjids, String zjnames, String xjids, String xjnames) {
                            zjid = zjids;
                            zjname = zjnames;
                            xjid = xjids;
                            xjname = xjnames;
                            SPUtils.put(CoursewareTwoActivity.this, "zjid", zjid);
                            SPUtils.put(CoursewareTwoActivity.this, "zjname", zjname);
                            SPUtils.put(CoursewareTwoActivity.this, "xjid", xjid);
                            SPUtils.put(CoursewareTwoActivity.this, "xjname", xjname);
                        }
                    });
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(mContext, "Token", "");
                    Intent intents = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intents);
                }

            }
        });
    }

    /**
     * Loads a library page from `url`, filtered by subject `xkid`, section `xjid` and type
     * `line2_type`. The request sends the `page` field as pageNo; the argument only decides
     * whether `list` is cleared first, 1 starting over. Both callbacks hide the loading dialog and
     * clear `goScroll`, which reopens paging.
     */
    private void initRvInif(int mode) {
        showLoadingDialog();
        OkHttpUtils.get().url(url).addHeader("X-Access-Token", "" + token).addParams("pageNo", "" + page).addParams("pageSize", "10").addParams("search", "").addParams("fileType", "" + line2_type).addParams("subjectId", "" + xkid).addParams("courseId", "" + xjid).tag(this).build().execute((new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
                goScroll = false;

            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "搜索二onResponse~~~~~~~~    " + str);
                hideLoadingDialog();
                goScroll = false;
                HomeSearchBean2 bean2 = JsonUtils.parseObject(str, HomeSearchBean2.class);
                if (bean2.getCode() == 200) {
                    List<HomeSearchBean2.ResultBean.RecordsBean> records = bean2.getResult().getRecords();
                    // Clearing only for a first page lets later pages append to what is already
                    // shown.
                    if (mode == 1) {
                        list.clear();
                    }
                    // An empty page leaves `list` as it is and redraws it scrolled to its end; a
                    // non-empty page is appended and redrawn near the end of the earlier items.
                    if (records.size() == 0) {
                        initrv1(1);
                    } else if (records.size() != 0) {
                        pas = mode;
                        for (int j = 0; j < records.size(); j++) {
                            HomeSearchBean2.ResultBean.RecordsBean bean3 = records.get(j);
                            CoursewareContentBean contentBean = new CoursewareContentBean();
                            contentBean.setCollectionNum("" + bean3.getCollectNum());
                            contentBean.setCoverUrl(bean3.getCover());
                            contentBean.setCover(bean3.getCover());
                            // Only the first child's url becomes the video url; an item without
                            // children keeps no video url.
                            if (bean3.getChildList() != null && bean3.getChildList().size() > 0) {
                                contentBean.setVideoUrl(bean3.getChildList().get(0).getUrl());
                            }
                            contentBean.setId(bean3.getId());
                            contentBean.setIfCollection(bean3.getIsCollect());
                            contentBean.setTitle(bean3.getTitle());
                            contentBean.setType(bean3.getFileType());
                            contentBean.setIfTempMaterial(bean3.getIsTempMaterials());
                            // Each item records the current source type, which travels with the
                            // item into the adapter.
                            contentBean.setUpType(nume1_type + "");
                            list.add(contentBean);
                        }
                        initrv1(0);
                    }
                } else if (bean2.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            }
        }));
    }

    /**
     * Creates the single and multiple file choosers and wires their result callbacks; the upload
     * dialog later opens the multiple one.
     */
    private void initFine() {
        chooseFile = new ChooseFile();
        chooseFile.setOnChooseFileBack(chooseFileBack);

        chooseFileMultiple = new ChooseFileMultiple();
        chooseFileMultiple.setOnChooseFileBack(chooseFileMultipleBack);
    }

    /**
     * Reads the package once at start and keeps only the ids, in `dataid`, which the back key
     * consults when leaving without a draft.
     */
    private void initSck() {
        dataid.clear();
        OkHttpUtils.get().url("https://api.lessons.example/api/tempMaterial/getList").addHeader("X-Access-Token", "" + token).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + str);
                ScbBean scbBean = JsonUtils.parseObject(str, ScbBean.class);
                if (scbBean.getCode() == 200) {
                    List<ScbBean.DataBean> list = scbBean.getData();
                    for (int p = 0; p < list.size(); p++) {
                        dataid.add(list.get(p).getId() + "");
                    }
                } else if (scbBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter over `list` every time the library list changes, so
     * the drag handlers below always act on the current manager. An argument of 1 marks a load
     * that brought no new items.
     */
    private void initrv1(int i) {
        manager = new MainLinearManager(CoursewareTwoActivity.this);
        MainAdapterTwo mainAdapter = new MainAdapterTwo(R.layout.item_recycler_view2, list, CoursewareTwoActivity.this);
        recyclerView1.setLayoutManager(manager);
        recyclerView1.setAdapter(mainAdapter);
        // 加载后滚动到上一页末尾附近；无新数据时滚动到列表末尾
        if (i != 1) {
            // Example: after page 2, with 20 items, position 9, the last item of page 1, is
            // scrolled into view.
            if (list.size() >= 10) {
                recyclerView1.scrollToPosition(list.size() - 11);
            }
        } else {
            recyclerView1.scrollToPosition(list.size() - 1);
        }
        // Adapter callbacks: collect toggles, media and detail screens, and a course view that
        // replaces `list` through requests().
        mainAdapter.setOnDeleteListener(new MainAdapterTwo.OnDeleteListener() {
            @Override
            public void delete(String collect, String id) {
                // The adapter supplies the collect endpoint as its first string, which
                // initShouCang uses as the request url.
                initShouCang(id, collect);
            }

            @Override
            public void video(String url, String id, int i) {
                // Recordings, source 3, play the given url in MyVerticalvideoPlayActivity; every
                // other source opens VerticalvideoTwoActivity by item id.
                if (nume1_type == 3) {
                    MyVerticalvideoPlayActivity.start("", url + "", 0L);
                } else {
                    VerticalvideoTwoActivity.start(id);
                }
            }

            @Override
            public void img(String url, String id, int i) {
                ImageActivity.start(id);
            }

            @Override
            public void add(int position) {
                // The add callback reloads the package with initRv4 to show items added elsewhere.
                initRv4();
            }

            @Override
            public void collection(int position) {
                CoursewareContentBean contentBean = list.get(position);
            }

            @Override
            public void Details(String id, int position) {
                requests(id);
            }

            @Override
            public void DetailsPpt(String id, int position) {
                SckPPTActivity.start(id);
            }

            @Override
            public void DetailsTextBook(String id, int position) {
                TextBookDetailsActivity.start(id);
            }

            @Override
            public void DetailsJH(String id, int position) {
                // Opens the detail screen with the item's title, cover, id and collection count,
                // and whether its collect flag equals "Y".
                ExperimentDetailsActivity.start(list.get(position).getTitle(), list.get(position).getCover() + "", list.get(position).getId(), list.get(position).getCollectionNum(), list.get(position).getIfCollection().equals("Y"));
            }
        });
        //加载更多与刷新
        RecyclerViewOnScrollListener.UpPullOnScrollListener listener = new RecyclerViewOnScrollListener.UpPullOnScrollListener() {
            @Override
            public void onLoadMore() {
                // `goScroll` blocks a second load while one is running. The response and error
                // handlers of each loader clear it.
                if (!goScroll) {
                    // Setting `isMove` false and `isScroll` true blocks drags and new presses
                    // until the next page has loaded.
                    goScroll = true;
                    isMove = false;
                    isScroll = true;
                    //释放移动可能延迟Hander
                    mHandler.removeCallbacks(runnable);
                    page = page + 1;
                    // Source 0 pages through initRvInif, with its subject, section and type
                    // filters; any other source pages through initRv1.
                    if (nume1_type == 0) {
                        initRvInif(page);
                    } else {
                        initRv1(page);
                    }
                }


            }

            // Same guard and handler release as load more, but restarts at page 1, which makes
            // either loader clear `list` before adding the reply.
            @Override
            public void onRefresh() {
                if (!goScroll) {
                    goScroll = true;
                    isMove = false;
                    isScroll = true;
                    //释放移动可能延迟Hander
                    mHandler.removeCallbacks(runnable);
                    page = 1;
                    if (nume1_type == 0) {
                        initRvInif(page);
                    } else {
                        initRv1(page);
                    }
                }
            }

            // An idle list accepts presses again: `isScroll` is cleared, so the next ACTION_DOWN
            // can start a drag.
            @Override
            public void onScrollIdle() {
                isMove = true;
                isScroll = false;
            }

            @Override
            public void onScrollSettling() {
                //正在滚动时候释放handler不执行移动功能
                isMove = false;
                isScroll = true;
                mHandler.removeCallbacks(runnable);
            }
        };
        // Removes the scroll listeners of earlier initrv1 calls, so only the listener built here
        // acts on the list.
        recyclerView1.clearOnScrollListeners();
        recyclerView1.addOnScrollListener(new RecyclerViewOnScrollListener(listener));
        //触摸事件监听
        mainAdapter.setOnTouchItemListener(new OnTouchItemListener() {
            @Override
            public boolean onTouchItem(int position, RecyclerView.Adapter adapter, View v, MotionEvent event) {
                // Raw coordinates are used because the floating copy lives in `frameLayout`, not
                // in the row; `xy` is filled with the row's position in the window.
                float x = event.getRawX();
                float y = event.getRawY();
                int[] xy = new int[2];
                v.getLocationInWindow(xy);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press during scrolling, during a load, or before the previous press
                        // ended is consumed without starting a drag.
                        if (isScroll) {
                            return true;
                        }
                        isMove = false;
                        lastX = x;
                        lastY = y;
                        final CoursewareContentBean cours = list.get(position);
                        // The copy is 100 px wider and 50 px taller than the row and starts at the
                        // row's window position; the top margin is that y less `frameLayout`'s
                        // top.
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                v.getWidth() + 100, v.getHeight() + 50);
                        lp.topMargin = xy[1] - frameLayout.getTop();
                        lp.leftMargin = xy[0];
                        // 将view先从父布局中移除，再加入到父布局中，调整view的层级，保证触摸view的层级最高
                        if (touchView != null) frameLayout.removeView(touchView);
                        touchView = LinearLayout.inflate(CoursewareTwoActivity.this, R.layout.add_view_two, null);
                        touchView.setLayoutParams(lp);

                        RoundImageView img = touchView.findViewById(R.id.img);
                        TextView text = touchView.findViewById(R.id.text);
                        RoundImageView logo = touchView.findViewById(R.id.logo);
                        TextView soucang = touchView.findViewById(R.id.sc);
                        ImageView simgPlay = touchView.findViewById(R.id.img_play);
                        text.setText(cours.getTitle() + "");
                        Glide.with(CoursewareTwoActivity.this).load(cours.getCover()).placeholder(R.mipmap.zanwei).into(img);

                        // The copy mirrors the row: title, cover with a placeholder while it
                        // loads, and the collect icon and count.
                        if (list.get(position).getIfCollection().equals("Y")) {
                            ViewUtils.setLeft(CoursewareTwoActivity.this, soucang, R.mipmap.home_collection_yes);
                        } else {
                            ViewUtils.setLeft(CoursewareTwoActivity.this, soucang, R.mipmap.home_collection);
                        }
                        soucang.setText("" + cours.getCollectionNum());
                        // The drag starts only if the finger stays down for the long-press
                        // timeout: `runnable` then posts message 1054, which attaches the copy and
                        // locks scrolling. Lifting earlier removes the runnable, so the copy is
                        // never shown.
                        mHandler.postDelayed(runnable, ViewConfiguration.getLongPressTimeout());
                        // Marks the press as under way, so ACTION_UP tests the drop and another
                        // ACTION_DOWN before then is ignored.
                        isScroll = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The copy follows the finger only after the handler has locked scrolling.
                        // isScrollEnabled() is false only between message 1054 and the end of the press, and
                        // `isMove` is set true only by idle scroll or a page load.
                        if (!isMove && !manager.isScrollEnabled()) {
                            // Example: pressed at x 500 and now at x 350, dx is -150, so the copy
                            // sits 150 px left of the row's start and `EndX` is -150.
                            int dx = (int) (x - lastX);
                            int dy = (int) (y - lastY);
                            EndX = (int) (x - lastX);
                            EndY = (int) (y - lastY);
                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) touchView.getLayoutParams();
                            lp1.topMargin = xy[1] - frameLayout.getTop() + dy;
                            lp1.leftMargin = xy[0] + dx;
                            touchView.setLayoutParams(lp1);


                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled press drops nothing, then releases like a lift.
                        EndX = 0;
                    case MotionEvent.ACTION_UP:
                        if (isScroll) {
                            // Example: an `EndX` of -150 adds the item, while -80 leaves it. The
                            // item is marked as in the package and redrawn before the server
                            // replies, whatever the reply turns out to be.
                            if (EndX < -100) {
                                CoursewareContentBean cours1 = list.get(position);
                                // Type 2 items go through initAddKj, which sends the item's
                                // `kjid`, set only by requests(); every other type sends the item
                                // id through initadd.
                                if (line2_type == 2) {
                                    initAddKj(cours1.getId(), cours1.getKjid(), position, cours1);
                                } else {
                                    initadd("https://api.lessons.example/api/tempMaterial/addByMaterialList", cours1);
                                }
                                list.get(position).setIfTempMaterial("Y");
                                mainAdapter.notifyDataSetChanged();
                                EndX = 0;
                            }
                            isScroll = false;
                        }
                        // The copy is attached only once scrolling was locked, so it is removed
                        // from the frame only in that case; either way the reference is released.
                        if (touchView != null) {
                            if (!manager.isScrollEnabled()) {
                                //将可能正在移动的View移除防止崩溃
                                frameLayout.removeView(touchView);
                            }
                            touchView = null;
                        }
                        //释放handler
                        mHandler.removeCallbacks(runnable);
                        // Both ACTION_UP and ACTION_CANCEL end here by re-enabling scrolling,
                        // which also ends the drag state that ACTION_MOVE tests.
                        manager.setScrollEnabled(true);
                        break;

                }
                //返回true停止事件分发
                return true;
            }
        });
    }

    //添加视频--课件宝
    private void initAddKj(String id, String kjids, int i, CoursewareContentBean kj) {
        // Sends `kjids` as the id with `nume1_type` as type to the same add endpoint initadd uses.
        // A 200 reply reloads the package; 401 sends the user to log in; any other code shows the
        // server message.
        Log.e("TYPE", "TYPE===>>>" + nume1_type);
        Log.e("TYPE", "ID===>>>" + kj.getId());
        OkHttpUtils.get().url("https://api.lessons.example/api/tempMaterial/addByMaterialList").addHeader("X-Access-Token", "" + token).addParams("id", "" + kjids).addParams("type", nume1_type + "").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + str);
                BeanBeans beans = JsonUtils.parseObject(str, BeanBeans.class);
                if (beans.getCode() == 200) {
                    initRv4();
                } else if (beans.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                } else {
                    ToastUtils.shortToast(CoursewareTwoActivity.this, beans.getMsg() + "");
                }
            }
        });
    }

    /**
     * 添加视频
     */
    private void initadd(String urls, CoursewareContentBean ids) {
        // Adds one library item to the package by its id and the current source type, sent to
        // `urls`. Success reloads the package with initRv4, which also lets next_back return to
        // the package as it was before the add.
        Log.e("TAG", "id===>>>" + ids.getId());
        Log.e("TAG", "nume1_type===>>>" + nume1_type);
        OkHttpUtils.get().url(urls).addHeader("X-Access-Token", "" + token).addParams("id", "" + ids.getId()).addParams("type", "" + nume1_type).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + str);
                BeanBeans beans = JsonUtils.parseObject(str, BeanBeans.class);
                if (beans.getCode() == 200) {
                    initRv4();
                } else if (beans.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                } else {
                    ToastUtils.shortToast(CoursewareTwoActivity.this, beans.getMsg() + "");
                }
            }
        });
    }

    /**
     * Reloads the package from the server into `stringstwo` and redraws it with initRV; errors are
     * only logged and leave the current package shown.
     */
    private void initRv4() {
        OkHttpUtils.get().url("https://api.lessons.example/api/tempMaterial/getList").addHeader("X-Access-Token", "" + token).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + str);
                ScbBean scbBean = JsonUtils.parseObject(str, ScbBean.class);
                if (scbBean.getCode() == 200) {
                    // The package before this reload goes into `nextlsit`, so next_back can switch
                    // back to it.
                    nextlsit.clear();
                    nextlsit.addAll(stringstwo);
                    stringstwo.clear();
                    for (int j = 0; j < scbBean.getData().size(); j++) {
                        ScbBean.DataBean dataBean = scbBean.getData().get(j);
                        Subject subject = new Subject();
                        subject.setVideoUrl(dataBean.getUrl());
                        subject.setTitle(dataBean.getTitle());
                        subject.setId(dataBean.getId());
                        subject.setLibraryId(dataBean.getLibraryId());
                        subject.setCover(dataBean.getCover());
                        subject.setIfCollection(dataBean.getIsCollect());
                        // Integer.valueOf throws NumberFormatException for a file type that is not
                        // a whole number, which ends this callback before initRV runs.
                        subject.setType(Integer.valueOf(dataBean.getFileType()));
                        stringstwo.add(subject);
                    }
                    // The package list is rebuilt only after every item has been converted, so it
                    // never shows a half-filled package.
                    initRV();
                } else if (scbBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            }
        });
    }

    /**
     * Refreshes the section label when step 2 and step 3 ids are known, and reloads the package
     * unless an event has just reloaded it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Calls the five-argument overload, which reads step 6 for the saved step 5 id and touches
        // none of the step grids.
        if (!njid.equals("") && !xkid.equals("")) {
            initrecyclerview3(njid, xkid, sxcid, zjid, xjid);
        }
        if (refreshOnResume) {
            initRv4();
        }
    }

    /**
     * Runs on resume. It requests step 6 for the saved volume and shows the saved section's name,
     * plus its title when there is one, in `nume`. A title that is null prints as "null", so those
     * cases are caught. Chapter data replaces `zjList`, the cached chapter list.
     */
    private void initrecyclerview3(String njid, String xkid, String sxc, String zjid, String xjid) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example//api/major/majorStep").addHeader("X-Access-Token", "" + token).addParams("parentId", "" + sxc).addParams("step", "6").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "目录Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "目录onResponse~~~~~~~~    " + str);
                CatalogueTwoBean bean = JsonUtils.parseObject(str, CatalogueTwoBean.class);
                if (bean.getCode() == 200) {
                    // Chapters whose section list is null are skipped and do not enter `zjList`.
                    zjList.clear();
                    for (int z = 0; z < bean.getData().size(); z++) {
                        CatalogueTwoBean.DataBean dataBean = bean.getData().get(z);
                        if (dataBean.getChildList() != null) {
                            for (int j = 0; j < dataBean.getChildList().size(); j++) {
                                for (int m = 0; m < dataBean.getChildList().size(); m++) {
                                    CatalogueTwoBean.DataBean.ChildListBean childListBean = dataBean.getChildList().get(m);
                                    if (childListBean.getId().equals("" + xjid)) {
                                        if (!("" + childListBean.getTitle()).equals("null")) {
                                            nume.setText(childListBean.getName() + " " + childListBean.getTitle());
                                        } else {
                                            nume.setText(childListBean.getName() + " ");
                                        }
                                    }
                                }

                            }
                            // Each kept chapter becomes a StringBean whose data holds its sections
                            // with name, id, title and parent id.
                            StringBean stringBean = new StringBean();
                            stringBean.setName(dataBean.getName());
                            stringBean.setId(dataBean.getId());
                            List<StringBean.DataBean> xjlist = new ArrayList<>();
                            for (int s = 0; s < dataBean.getChildList().size(); s++) {
                                CatalogueTwoBean.DataBean.ChildListBean childListBean = dataBean.getChildList().get(s);
                                StringBean.DataBean dataBean1 = new StringBean.DataBean();
                                dataBean1.setName(childListBean.getName());
                                dataBean1.setId(childListBean.getId());
                                dataBean1.setTitle(childListBean.getTitle());
                                dataBean1.setParentId(childListBean.getParentId() + "");
                                xjlist.add(dataBean1);
                            }
                            stringBean.setData(xjlist);
                            zjList.add(stringBean);
                        }
                    }

                } else if (bean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            }
        });
    }

    //长按超时后通知Handler开始拖动
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1054;
            mHandler.sendMessage(msg);
        }

    };

    /**
     * Single-file chooser; its callback only logs and toasts the chosen path.
     */
    private ChooseFile chooseFile;
    ChooseFile.onChooseFileBack chooseFileBack = new ChooseFile.onChooseFileBack() {
        @Override
        public void onChooseBack(String path, String fileName) {
            Log.e("TAG", "选择文件：" + path);
            ToastUtils.shortToast(CoursewareTwoActivity.this, "选择文件：" + path);
        }
    };
    /**
     * Multiple-file chooser opened by the upload dialog; its callback keeps only ppt and pdf files
     * and passes them to PreservationScActivity.
     */
    private ChooseFileMultiple chooseFileMultiple;
    ChooseFileMultiple.onChooseFileBack chooseFileMultipleBack = new ChooseFileMultiple.onChooseFileBack() {
        @Override
        public void onChooseBack(ArrayList<String> paths) {
            ArrayList<String> videos = new ArrayList<>();
            for (String path : paths
            ) {
                Log.e("TAG", "选择文件：" + path);
                Log.e("TAG", "选择文件：" + FileUtils.getFileType(path));
                String name = new File(path).getName();
                // The .pptx test comes first because a .pptx name also contains ".ppt". Example:
                // "a.pptx" is skipped, "b.ppt" and "c.pdf" are kept, and "d.doc" is dropped. Names
                // are matched with `contains`, not by their ending.
                if (name.contains(".pptx")) {
                    continue;
                } else if (name.contains(".ppt")) {
                    videos.add(path);
                }
                if (name.contains(".pdf")) {
                    videos.add(path);
                }
            }
            // With no kept file the user is asked to pick a proper type and nothing opens.
            if (videos.size() != 0) {
                PreservationScActivity.start(1, new ArrayList<LocalMedia>(), videos, 1);
            } else {
                ToastUtils.shortToast(CoursewareTwoActivity.this, "请选择正确的文件类型");
            }
        }
    };

    /**
     * Dispatches every view bound by ButterKnife: step headers, drawer confirm, undo and redo,
     * save, back, source, type filter, search, tools and upload.
     */
    @OnClick({R.id.jiaocai, R.id.next_back, R.id.last_back, R.id.back, R.id.save, R.id.qd, R.id.xueduan, R.id.nianji, R.id.xueke, R.id.shangxiace, R.id.nume, R.id.nume1, R.id.text1, R.id.line2_text1, R.id.line2_text2, R.id.line2_text3, R.id.line2_text4, R.id.line2_text5, R.id.line2_text6, R.id.line2_text7, R.id.soosuo, R.id.img_gn, R.id.gn_uploua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gn_uploua:
                // Dialog choice "0" opens the image picker; any other choice opens the
                // multiple-file chooser over the window's content view.
                UploadDialog.show(this, null).setListener(new UploadDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String str) {
                        if (str.equals("0")) {
                            initShowHead();
                        } else {
                            chooseFileMultiple.popupChoose(CoursewareTwoActivity.this, getWindow().findViewById(android.R.id.content), getWindow(), getLayoutInflater(), true);
                        }
                    }
                });
                break;
            case R.id.img_gn:
                // The flag is true while the row is hidden, so the first tap shows it.
                if (gnShown) {
                    gnShown = false;
                    lineGn.setVisibility(View.VISIBLE);
                } else {
                    gnShown = true;
                    lineGn.setVisibility(View.GONE);
                }

                break;
            case R.id.back:
                // An empty package leaves at once; initAllDelete then clears the server package
                // and calls backToActivity again when its reply arrives.
                if (stringstwo.size() == 0) {
                    backToActivity();
                    initAllDelete();
                    return;
                }
                // Dialog choice "0" saves the package as a draft; any other choice leaves the
                // screen without clearing the server package.
                kJDialog.show(this, null).setListener(new kJDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String str) {
                        if (str.equals("0")) {
                            // Example: package ids 3 and 5 build "3,5," and the trailing comma is
                            // cut, giving "3,5". initToDrafts builds its request body from
                            // `stringstwo` itself.
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < stringstwo.size(); j++) {
                                builder.append(stringstwo.get(j).getId() + ",");
                            }
                            if (builder.toString().equals("")) {
                                ToastUtils.shortToast(CoursewareTwoActivity.this, "请先选择素材");
                                return;
                            }
                            initToDrafts(builder.substring(0, builder.length() - 1));
                        } else {
                            backToActivity();
                        }
                    }
                });
                break;
            // Each step header shows only its own grid, hides the other four and reloads its step;
            // the reply then cascades down through the deeper steps.
            case R.id.jiaocai:
                ViewUtils.setLeft(this, xueduan, R.mipmap.drawer_next);
                recyclerJiaocai.setVisibility(View.VISIBLE);
                recyclerNianji.setVisibility(View.GONE);
                recyclerXueke.setVisibility(View.GONE);
                recyclerXueduan.setVisibility(View.GONE);
                recyclerSxc.setVisibility(View.GONE);

                initrecyclerview4();
                break;
            case R.id.soosuo:
                // Setting `refreshOnResume` makes onResume reload the package when search returns
                // to this screen.
                refreshOnResume = true;
                CoursewareSouSuoActivity.start();
                break;
            case R.id.nume1:
                // Opens the source choice dialog; the choice swaps `url` and reloads the library
                // list.
                initNume1();
                break;
            case R.id.xueke:
                ViewUtils.setLeft(this, xueke, R.mipmap.drawer_next);
                recyclerXueke.setVisibility(View.VISIBLE);
                recyclerXueduan.setVisibility(View.GONE);
                recyclerNianji.setVisibility(View.GONE);
                recyclerJiaocai.setVisibility(View.GONE);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview3();
                break;
            case R.id.shangxiace:
                ViewUtils.setLeft(this, shangxiace, R.mipmap.drawer_next);

                recyclerSxc.setVisibility(View.VISIBLE);
                recyclerNianji.setVisibility(View.GONE);
                recyclerXueke.setVisibility(View.GONE);
                recyclerXueduan.setVisibility(View.GONE);
                recyclerJiaocai.setVisibility(View.GONE);
                initrecyclerview5();
                break;
            case R.id.nume:
                // Opening the drawer rereads the saved steps 1 to 5, dropping any choice not yet
                // confirmed with `qd`, and reloads from step 1. The chapter and section fields
                // keep their current values.
                xdname = SPUtils.get(this, "xdname", "").toString();
                njname = SPUtils.get(this, "njname", "").toString();
                xkname = SPUtils.get(this, "xkname", "").toString();
                jcname = SPUtils.get(this, "jcname", "").toString();
                sxcname = SPUtils.get(this, "sxcname", "").toString();
                xueduan.setText("" + xdname);
                nianji.setText("" + njname);
                xueke.setText("" + xkname);
                jiaocai.setText("" + jcname);
                shangxiace.setText("" + sxcname);
                xdid = SPUtils.get(this, "xdid", "").toString();
                njid = SPUtils.get(this, "njid", "").toString();
                xkid = SPUtils.get(this, "xkid", "").toString();
                jcid = SPUtils.get(this, "jcid", "").toString();
                sxcid = SPUtils.get(this, "sxcid", "").toString();
                // The lists are cleared before step 1 reloads, so no grid keeps items from an
                // earlier parent while the cascade runs.
                clearList();
                initrecyclerview1();
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(this, xueduan, R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(this, nianji, R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(this, xueke, R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                ViewUtils.setLeft(this, jiaocai, R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                ViewUtils.setLeft(this, shangxiace, R.mipmap.drawer_last);
                // The chapter area and list are made visible so the step 6 list can be seen as
                // soon as it arrives.
                line3.setVisibility(View.VISIBLE);
                expandableListView.setVisibility(View.VISIBLE);
                // The lock mode blocks only swipe gestures, so this call still opens the drawer.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.xueduan:
                ViewUtils.setLeft(this, xueduan, R.mipmap.drawer_next);
                recyclerXueduan.setVisibility(View.VISIBLE);
                recyclerNianji.setVisibility(View.GONE);
                recyclerXueke.setVisibility(View.GONE);
                recyclerJiaocai.setVisibility(View.GONE);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview1();
                break;
            case R.id.nianji:
                ViewUtils.setLeft(this, nianji, R.mipmap.drawer_next);
                recyclerNianji.setVisibility(View.VISIBLE);
                recyclerXueduan.setVisibility(View.GONE);
                recyclerXueke.setVisibility(View.GONE);
                recyclerJiaocai.setVisibility(View.GONE);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview2();
                break;
            case R.id.last_back:
                // Undo: the package from before the last delete becomes current and the current
                // one becomes the redo snapshot. Only the local list changes; no request is sent.
                // Example: current [A, B] with undo [A, B, C] gives current [A, B, C], redo [A, B]
                // and an empty undo.
                if (lastlsit.size() == 0) return;
                nextlsit.clear();
                nextlsit.addAll(stringstwo);
                stringstwo.clear();
                stringstwo.addAll(lastlsit);
                lastlsit.clear();
                initRV();
                break;
            case R.id.next_back:
                // Redo mirrors undo: the redo snapshot becomes current, the current package
                // becomes the undo snapshot, and the redo list is emptied.
                if (nextlsit.size() == 0) return;
                lastlsit.clear();
                lastlsit.addAll(stringstwo);
                stringstwo.clear();
                stringstwo.addAll(nextlsit);
                nextlsit.clear();
                initRV();
                break;
            case R.id.save:
                // Saving needs at least one package item; the dialog then chooses between saving
                // and preview.
                if (stringstwo.size() == 0) {
                    ToastUtils.shortToast(mContext, "请先选择素材");
                    return;
                }
                showSelectDialog();
                break;
            case R.id.qd:
                // Confirm requires ids for steps 1 to 3; the step 4, step 5, chapter and section
                // values are saved even when empty.
                if (xdid.equals("")) {
                    ToastUtils.shortToast(mContext, "请选择学段");
                    return;
                }
                if (njid.equals("")) {
                    ToastUtils.shortToast(mContext, "请选择年级");
                    return;
                }
                if (xkid.equals("")) {
                    ToastUtils.shortToast(mContext, "请选择科目");
                    return;
                }
                // Every step id and name, plus the chapter and section, is saved so doWork and the
                // `nume` click can restore them later.
                SPUtils.put(this, "xdid", "" + xdid);
                SPUtils.put(this, "njid", "" + njid);
                SPUtils.put(this, "xkid", "" + xkid);
                SPUtils.put(this, "jcid", "" + jcid);
                SPUtils.put(this, "sxcid", "" + sxcid);
                SPUtils.put(this, "xdname", "" + xdname);
                SPUtils.put(this, "njname", "" + njname);
                SPUtils.put(this, "xkname", "" + xkname);
                SPUtils.put(this, "jcname", "" + jcname);
                SPUtils.put(this, "sxcname", "" + sxcname);
                SPUtils.put(this, "zjid", "" + zjid);
                SPUtils.put(this, "zjname", "" + zjname);
                SPUtils.put(this, "xjid", "" + xjid);
                SPUtils.put(this, "xjname", "" + xjname);
                nume.setText("" + xjname);
                titlename.setText(xdname + "·" + njname + "·" + xkname + "·" + jcname + "·" + sxcname);
                drawerLayout.closeDrawer(Gravity.START);
                // The library list reloads for the newly confirmed subject and section.
                initRvInif(1);
                break;
            case R.id.text1:
                // Same show and hide toggle as `img_gn`, here for the type filter row.
                if (line2Shown) {
                    line2Shown = false;
                    line2.setVisibility(View.VISIBLE);
                } else {
                    line2Shown = true;
                    line2.setVisibility(View.GONE);
                }
                break;
            case R.id.line2_text1:
                // Each type button sets the fileType, checks only its own button, clears the
                // library list, reloads it with initRvInif(1) and hides the row.
                showLoadingDialog();
                line2_type = 1;
                chenck(true, false, false, false, false, false, false);

                list.clear();
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
            case R.id.line2_text2:
                showLoadingDialog();
                line2_type = -1;
                chenck(false, true, false, false, false, false, false);

                list.clear();
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
            case R.id.line2_text3:
                showLoadingDialog();
                line2_type = 2;
                chenck(false, false, true, false, false, false, false);

                list.clear();
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
            case R.id.line2_text4:
                showLoadingDialog();
                line2_type = 3;
                chenck(false, false, false, true, false, false, false);

                list.clear();
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
            case R.id.line2_text5:
                line2_type = 0;
                chenck(false, false, false, false, true, false, false);

                list.clear();
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
            case R.id.line2_text6:
                showLoadingDialog();
                line2_type = 5;
                chenck(false, false, false, false, false, true, false);

                list.clear();
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
            case R.id.line2_text7:
                showLoadingDialog();
                line2_type = 6;

                list.clear();
                chenck(false, false, false, false, false, false, true);
                initRvInif(1);
                line2Shown = true;
                line2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Dialog choice "0" opens PreservationkJActivity with the first package item's id; any other
     * choice opens HjPreviewActivity. The id strings are built only to test that the package is
     * not empty.
     */
    private void showSelectDialog() {
        SaveDialog.show(this, null).setListener(new SaveDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(String str) {
                if (str.equals("0")) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < stringstwo.size(); j++) {
                        builder.append(stringstwo.get(j).getId() + ",");
                    }
                    if (builder.toString().equals("")) {
                        ToastUtils.shortToast(CoursewareTwoActivity.this, "请先选择素材");
                        return;
                    }
                    ArrayList<Subject> list = new ArrayList<>();
                    list.addAll(stringstwo);
                    // The copy exists only to read the first item's id, which the caller's size
                    // check guarantees is present.
                    PreservationkJActivity.start("" + list.get(0).getId());
                } else {
                    StringBuilder sb0 = new StringBuilder();
                    for (int p = 0; p < stringstwo.size(); p++) {
                        sb0.append(stringstwo.get(p).getId() + ",");
                    }
                    if (sb0.toString().equals("")) {
                        ToastUtils.shortToast(CoursewareTwoActivity.this, "请先选择素材");
                        return;
                    }
                    ArrayList<Subject> sk = new ArrayList<>();
                    sk.addAll(stringstwo);

                    HjPreviewActivity.start();
                }
            }
        });
    }

    /**
     * Saves the package as a draft through Retrofit. The body is the Gson JSON of a SetData with
     * the first item's title, IsOpen "N" and the package items, sent with a text/html media type.
     * Both callers reach it only with a non-empty package, which the title lookup needs.
     */
    private void initToDrafts(String ids) {
        String toekn = SPUtils.get(this, "Token", "").toString();
        SPUtils.get(this, "xjid", "").toString();
        SetData setData = new SetData();
        Gson gson = new Gson();
        setData.setTitle("" + stringstwo.get(0).getTitle());
        setData.setIsOpen("N");
        setData.setMaterialLibraryIds(stringstwo);
        String json = gson.toJson(setData);
        // The token read just above is passed as the request's token argument.
        Api2.getInstance().create(ApiService.class).addLessonDrafts(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), toekn).enqueue(new retrofit2.Callback<BeanBeans>() {
            @Override
            public void onResponse(retrofit2.Call<BeanBeans> call, Response<BeanBeans> response) {
                if (response.body() == null) return;
                BeanBeans bean = response.body();
                // Only a successful save clears the server package and opens drafts. A null body
                // or a failed code does nothing; a network failure shows a toast.
                if (bean.getCode() == 200) {
                    initAllDelete();
                    DraftsActivity.start(0);
                    backToActivity();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BeanBeans> call, Throwable t) {
                ToastUtils.shortToast(CoursewareTwoActivity.this, "保存失败");
            }
        });
    }

    /**
     * Sets the checked state of the seven type buttons; every caller passes true for exactly one
     * of them.
     */
    private void chenck(boolean s0, boolean s1, boolean s2, boolean s3, boolean s4, boolean s5, boolean s6) {
        line2Text1.setChecked(s0);
        line2Text2.setChecked(s1);
        line2Text3.setChecked(s2);
        line2Text4.setChecked(s3);
        line2Text5.setChecked(s4);
        line2Text6.setChecked(s5);
        line2Text7.setChecked(s6);
    }

    /**
     * Lets the user pick the list source by label. Each known label sets `nume1_type` and `url`,
     * shows the filter card only for the library, and reloads the list: the library through
     * initRvInif, the other three through initRv1 with the first type button checked. An unknown
     * label changes nothing.
     */
    private void initNume1() {
        SourceChoiceDialog.show(this, null).setListener(new SourceChoiceDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(String str) {
                if (str.equals("素材库")) {
                    nume1_type = 0;
                    url = "https://api.lessons.example/api/library/libraryToLesson";
                    nume1.setText("素材库");
                    cardView.setVisibility(View.VISIBLE);
                    nume.setVisibility(View.VISIBLE);
                    soosuo.setVisibility(View.VISIBLE);
                    initRvInif(1);
                } else if (str.equals("我的上传")) {
                    nume1_type = 0;
                    url = "https://api.lessons.example/api/library/myLibraryToLesson";
                    nume1.setText("我的上传");
                    cardView.setVisibility(View.GONE);
                    nume.setVisibility(View.VISIBLE);
                    soosuo.setVisibility(View.VISIBLE);
                    chenck(true, false, false, false, false, false, false);
                    initRv1(1);
                } else if (str.equals("我的录制")) {
                    nume1_type = 3;
                    url = "https://api.lessons.example/api/library/myRecordingToLesson";
                    nume1.setText("我的录制");
                    cardView.setVisibility(View.GONE);
                    nume.setVisibility(View.VISIBLE);
                    soosuo.setVisibility(View.VISIBLE);
                    chenck(true, false, false, false, false, false, false);
                    initRv1(1);
                } else if (str.equals("我的收藏")) {
                    nume1_type = 4;
                    url = "https://api.lessons.example/api/library/myCollectLibraryToLesson";
                    nume1.setText("我的收藏");
                    cardView.setVisibility(View.GONE);
                    nume.setVisibility(View.VISIBLE);
                    soosuo.setVisibility(View.VISIBLE);
                    chenck(true, false, false, false, false, false, false);
                    initRv1(1);
                }
            }
        });
    }

    /**
     * Loads a page of a personal source from `url` with only paging parameters. The reply reopens
     * presses on the list and clears `goScroll` before parsing, and a page of 1 clears `list`
     * whatever the code turns out to be.
     */
    private void initRv1(int pages) {
        OkHttpUtils.get().url(url).addHeader("X-Access-Token", "" + token).addParams("pageNo", "" + pages).addParams("pageSize", "10").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                goScroll = false;
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "onResponse~~~~~~~~    " + str);
                // Any reply ends the blocked state set when paging began, so presses and paging
                // work again even after a failure code.
                isMove = true;
                isScroll = false;
                goScroll = false;
                if (pages == 1) {
                    list.clear();
                }
                // The reply is parsed twice: BeanBeans gives the code and SCKListBean the records.
                BeanBeans beans = JsonUtils.parseObject(str, BeanBeans.class);
                if (beans.getCode() == 200) {
                    SCKListBean sckListBean = JsonUtils.parseObject(str, SCKListBean.class);
                    // An empty page redraws the list scrolled to its end; otherwise the records
                    // are appended and the list is redrawn near the earlier end.
                    if (sckListBean.getResult().getRecords().size() == 0) {
                        initrv1(1);

                    } else {
                        if (sckListBean.getCode() == 200 && sckListBean.getResult().getRecords().size() > 0) {
                            for (int j = 0; j < sckListBean.getResult().getRecords().size(); j++) {
                                SCKListBean.ResultBean.RecordsBean recordsBean = sckListBean.getResult().getRecords().get(j);
                                CoursewareContentBean contentBean = new CoursewareContentBean();
                                contentBean.setCollectionNum(recordsBean.getCollectNum() + "");
                                contentBean.setId(recordsBean.getId());
                                contentBean.setIfCollection(recordsBean.getIsCollect() + "");
                                contentBean.setTitle(recordsBean.getTitle());
                                contentBean.setCoverUrl(recordsBean.getCover());
                                contentBean.setCover(recordsBean.getCover());
                                contentBean.setType(recordsBean.getFileType());
                                if (recordsBean.getChildList() != null && recordsBean.getChildList().size() > 0) {
                                    contentBean.setVideoUrl(recordsBean.getChildList().get(0).getUrl());
                                }
                                // Unlike library items, personal-source items also carry the
                                // screen type from the record.
                                contentBean.setScreenType(recordsBean.getScreenType());
                                contentBean.setIfTempMaterial(recordsBean.getIsTempMaterials());
                                contentBean.setUpType(nume1_type + "");
                                list.add(contentBean);
                            }
                        }
                        initrv1(0);
                    }
                } else if (beans.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);

                }
            }
        });
    }

    /**
     * Rebuilds the package list from `stringstwo`: a new adapter with delete and play callbacks,
     * and drag reordering that starts on long press and reports to the server when the item is
     * dropped. It runs after every package reload and each undo or redo.
     */
    private void initRV() {
        recyclerView.setLayoutManager(new LinearLayoutManager(CoursewareTwoActivity.this));
        myAdapter = new MyAdapterTwo(stringstwo, mContext);

        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnDeleteListener(new MyAdapterTwo.OnDeleteListener() {
            @Override
            public void delete(int position) {
                // Before deleting, the whole package is kept as the undo snapshot, so undo brings
                // back the full earlier package.
                lastlsit.clear();
                Subject subject = stringstwo.get(position);
                lastlsit.addAll(stringstwo);
                initDeleteSC(subject.getId(), position);

            }

            @Override
            public void play(int position) {
                // Type 1 items open the video player, others the image view, both by library id
                // rather than package id.
                if (stringstwo.get(position).getType() == 1) {
                    VerticalvideoActivity.start(stringstwo.get(position).getLibraryId());
                } else {
                    ImageActivityTwo.start(stringstwo.get(position).getLibraryId());
                }
            }
        });
        // The previous helper and listener are detached first, so repeated calls leave one of each
        // on the list.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
            recyclerView.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // The drag starts here by hand, because isLongPressDragEnabled returns false.
                mItemTouchHelper.startDrag(vh);
            }
        };
        recyclerView.addOnItemTouchListener(itemClickListener);
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

                // initRV sets a LinearLayoutManager, so only up and down dragging applies; swiping
                // stays off in both branches.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //为GridLayoutManager时拖拽
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    //为LinearLayoutManager时拖拽
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Example: moving from 1 to 3 in [A, B, C, D] swaps 1 with 2 and then 2 with 3,
                // giving [A, C, D, B].
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // 更新数据源
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(stringstwo, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(stringstwo, i, i - 1);
                    }
                }
                // The drag's start and latest target are kept, and the server is told once when
                // the item is dropped. The result is only logged.
                if (dragFrom == -1) {
                    dragFrom = fromPosition;
                }
                // Example: a drag that moves 0 to 1 and then 1 to 2 keeps `dragFrom` 0 and
                // `dragTo` 2, so one updateTempSort(0, 2) is sent on the drop.
                dragTo = toPosition;
                Log.e("TAG", "从" + fromPosition + "移动到了" + toPosition);
                // Only the two rows involved are told to move here; clearView redraws the whole
                // list when the drag ends.
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // The view holder is null once the state returns to idle, so it is touched only
                // while a drag is active.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // A drag that ends where it began sends nothing, and `dragFrom` is reset either
                // way so the next drag records a fresh start.
                if (dragFrom != -1 && dragFrom != dragTo) {
                    updateTempSort(dragFrom, dragTo);
                }
                dragFrom = -1;
                viewHolder.itemView.setBackgroundColor(0);
                // The full refresh redraws every row after the drop, clearing any grey background
                // left on a recycled view.
                myAdapter.notifyDataSetChanged();
            }
        });

        // The helper is attached only after its callback is complete, and `mItemTouchHelper` is
        // set before any long press can call startDrag.
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // Scrolls to the last package item, where newly added materials appear after a reload.
        recyclerView.scrollToPosition(stringstwo.size() - 1);
    }

    /**
     * 修改素材包排序
     */
    private synchronized void updateTempSort(int currentIndex, int targetIndex) {
        // Reports one reorder as the start and final positions of the dragged item; the reply is
        // only logged, so the local order stays as dragged either way.
        OkHttpUtils.get().url("https://api.lessons.example/api/tempMaterial/updateTempSort").addHeader("X-Access-Token", "" + token).addParams("currentIndex", "" + currentIndex).addParams("targetIndex", "" + targetIndex).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "移动位置Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "移动位置onResponse~~~~~~~~    " + str);
            }
        });
    }

    //素材包刪除
    private void initDeleteSC(String id, final int position) {
        // Deletes one package item on the server with a form body holding its id. The reply
        // removes the item by matching its id, which finds it even if the list changed while the
        // request ran.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        OkHttpUtils.delete().url("https://api.lessons.example/api/tempMaterial/deleteOne").requestBody(builder.build()).addHeader("X-Access-Token", "" + token).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + str);
                // Removes the item with the deleted id, and only after a success code.
                BeanBeans beans = JsonUtils.parseObject(str, BeanBeans.class);
                if (beans.getCode() == 200) {
                    for (int p = 0; p < stringstwo.size(); p++) {
                        if (id.equals(stringstwo.get(p).getId())) {
                            stringstwo.remove(p);
                            break;
                        }
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Toggles the collect state of a library item through the given endpoint with a token read
     * from SPUtils. On success it shows a message, resets `page` to 1 and reloads the first page
     * with initRv1.
     */
    private void initShouCang(String id, String url) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url(url).addHeader("X-Access-Token", "" + token).addParams("id", "" + id).tag(this).build().execute((new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + str);
                FragmentMyUploadBean bean = JsonUtils.parseObject(str, FragmentMyUploadBean.class);
                if (bean.getCode() == 200) {

                    if (url == "https://api.lessons.example/api/library/collectOrNot") {
                        ToastUtils.shortToastTwo(CoursewareTwoActivity.this, "收藏成功");
                    } else if (url == "https://api.lessons.example/api/library/collectOrNot") {
                        ToastUtils.shortToastTwo(CoursewareTwoActivity.this, "收藏取消");
                    } else {
                        ToastUtils.shortToast(CoursewareTwoActivity.this, bean.getMsg());
                    }
                    // The reload goes through initRv1, which clears `list` for page 1 and rebuilds
                    // it with the new collect state.
                    page = 1;
                    initRv1(page);
                } else if (bean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                } else {
                    ToastUtils.shortToast(CoursewareTwoActivity.this, bean.getMsg());
                }
            }
        }));
    }

    //素材包全部刪除
    private void initAllDelete() {
        // Clears the whole package on the server. Any reply leaves the screen through
        // backToActivity; an error is only logged.
        OkHttpUtils.delete().url("https://api.lessons.example/api/tempMaterial/deleteAll").addHeader("X-Access-Token", "" + token).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + str);
                backToActivity();
            }
        });
    }


    /**
     * Handles the back key like the back button: an empty package leaves at once, otherwise the
     * same dialog offers saving a draft or leaving. The key is consumed in both cases, so the
     * default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime =
                System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stringstwo.size() == 0) {
                backToActivity();
                return true;
            }
            // Dialog choice "0" saves a draft exactly as the back button does.
            kJDialog.show(this, null).setListener(new kJDialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(String str) {
                    if (str.equals("0")) {
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < stringstwo.size(); j++) {
                            builder.append(stringstwo.get(j).getId() + ",");
                        }
                        if (builder.toString().equals("")) {
                            ToastUtils.shortToast(CoursewareTwoActivity.this, "请先选择素材");
                            return;
                        }
                        initToDrafts(builder.substring(0, builder.length() - 1));
                    } else {
                        if (dataid != null && dataid.size() != 0) {
                            for (int k = 0; k < dataid.size(); k++) {
                                for (int m = 0; m < stringstwo.size(); m++) {
                                    dataid.contains("" + stringstwo.get(m).getId());
                                }
                            }
                        } else {
                            // With no package ids read at start, leaving also clears the server
                            // package before the screen finishes.
                            initAllDelete();
                        }
                        finish();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives EventBus events on the main thread while registered, from doWork until onDestroy.
     * Type 1 reloads the package and stops the next onResume from reloading it again; type 2
     * switches the source to my uploads as initNume1 does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EvenBusString event) {
        if (event.getType() == 1) {
            refreshOnResume = false;
            initScks();
        } else if (event.getType() == 2) {
            // Same settings as the my uploads choice in initNume1: source 0, the uploads url,
            // filter card hidden and the first type button checked.
            nume1_type = 0;
            url = "https://api.lessons.example/api/library/myLibraryToLesson";
            nume1.setText("我的上传");
            cardView.setVisibility(View.GONE);
            nume.setVisibility(View.VISIBLE);
            soosuo.setVisibility(View.VISIBLE);
            chenck(true, false, false, false, false, false, false);
            initRv1(1);
        }
    }

    /**
     * Unregisters the EventBus subscription made in doWork, so no event reaches this screen after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Reloads the package like initRv4, but leaves the redo snapshot untouched.
     */
    private void initScks() {
        OkHttpUtils.get().url("https://api.lessons.example/api/tempMaterial/getList").addHeader("X-Access-Token", "" + token).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + str);
                ScbBean scbBean = JsonUtils.parseObject(str, ScbBean.class);
                if (scbBean.getCode() == 200) {
                    // The package is cleared only after a 200 code, so a failed reply keeps the
                    // current items.
                    stringstwo.clear();
                    List<ScbBean.DataBean> list = scbBean.getData();
                    for (int j = 0; j < list.size(); j++) {
                        ScbBean.DataBean dataBean = list.get(j);
                        Subject subject = new Subject();
                        subject.setId(dataBean.getId());
                        subject.setTitle(dataBean.getTitle());
                        subject.setIfCollection(dataBean.getIsCollect());
                        subject.setLibraryId(dataBean.getLibraryId());
                        subject.setVideoUrl(dataBean.getUrl());
                        subject.setCover(dataBean.getCover());
                        subject.setType(Integer.valueOf(dataBean.getFileType()));
                        stringstwo.add(subject);
                    }
                    initRV();
                } else if (scbBean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            }
        });
    }

    /**
     * Opens the gallery for a single item with request code 188 and compression on; the selection
     * comes back in onActivityResult.
     */
    private void initShowHead() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .previewImage(true)
                .circleDimmedLayer(true) // 是否开启圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .isZoomAnim(false)
                .showCropGrid(false)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .withAspectRatio(7, 7)
                .compress(true)  //是否压缩 true or false
                .minimumCompressSize(100)  //小于100kb的图片不压缩
                .forResult(188);

    }

    /**
     * Any activity result is read as a picker result, and an empty or missing selection returns at
     * once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() == 0) return;
        ArrayList<String> ps = new ArrayList<>();
        ArrayList<LocalMedia> lo = new ArrayList<>();
        lo.addAll(selectList);
        // The selection goes to PreservationScActivity with media and no file paths, while the
        // file chooser passes paths and no media.
        PreservationScActivity.start(0, lo, ps, 1);
    }

    //课程目录详情
    public void requests(String id) {
        // Loads one course's details and replaces `list` with its materials that have a title,
        // tagging each with the course id as `kjid`, so a drop while `line2_type` is 2 adds
        // through initAddKj.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://api.lessons.example/api/lesson/getCourseDetails").addHeader("X-Access-Token", "" + token).addParams("id", "" + id).tag(this).build().execute((new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String str, int i) {
                Log.e("TAG", "二级列表onResponse~~~~~~~~    " + str);
                MykjTitkeBean bean = JsonUtils.parseObject(str, MykjTitkeBean.class);
                if (bean.getCode() == 200) {
                    // A 200 reply with no data leaves `list` and the shown list unchanged.
                    if (bean.getData() != null) {
                        list.clear();
                        for (int j = 0; j < bean.getData().getMaterialList().size(); j++) {
                            MykjTitkeBean.DataBean.MaterialListBean dataBean = bean.getData().getMaterialList().get(j);
                            MykjTitkeBean.DataBean.MaterialListBean materialListBean = bean.getData().getMaterialList().get(j);
                            if (materialListBean.getTitle() != null) {
                                CoursewareContentBean contentBean = new CoursewareContentBean();
                                contentBean.setCollectionNum(dataBean.getCollectionNum());
                                contentBean.setVideoUrl(dataBean.getUrl());
                                contentBean.setCover(dataBean.getCover());
                                contentBean.setId(dataBean.getId());
                                // Course materials start with collect flag "0"; the detail screen
                                // compares the flag with "Y".
                                contentBean.setIfCollection("0");
                                contentBean.setTitle(materialListBean.getTitle());
                                // The number is the position in the full material list, counting
                                // untitled entries. Example: materials titled, untitled, titled
                                // get numbers "1" and "3".
                                contentBean.setNumber(j + 1 + "");
                                contentBean.setKjid(id);
                                contentBean.setIfTempMaterial(dataBean.getIfTempMaterial());
                                contentBean.setUpType(nume1_type + "");
                                list.add(contentBean);
                            }
                        }
                        // The list is redrawn as a load with items, scrolled near 11 from the end
                        // when it holds at least 10.
                        initrv1(0);
                    }
                } else if (bean.getCode() == 401) {
                    SPUtils.put(CoursewareTwoActivity.this, "Token", "");
                    Intent intents = new Intent(CoursewareTwoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intents);
                }
            }
        }));
    }

}
