/*
 * Shows a paged list of question items for a saved subject, grade, chapter and section, with a
 * left drawer for picking those and two arrow buttons that step through sections. doWork reads the
 * saved names and ids from SPUtils and builds the question-type tabs. It then starts ListManager,
 * which calls request for page 1 and again on each load-more. When both grade and subject ids are
 * set, it also loads the chapter tree into mlist3 through initrecyclerview4 so the arrows have
 * something to walk. The drawer chains subject list, grade list and chapter tree
 * (initrecyclerview1, 2, 3), each writing the shared name and id fields, and qd saves them and
 * reloads. Every network reply with code 401 clears the saved token and restarts at LoginActivity
 * in a cleared task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.adepter.MainExtendableListViewAdapter;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.CatalogueTwoBean;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.bean.SubjectBean;
import com.example.coollearning.utils.EmptyUtils;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.MyDrawerLayout;
import com.example.coollearning.view.SuperExpandableListView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.adapter.entity.MultiItemEntity;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements IListAdapter so the ListManager built in initView can ask this activity for the row
 * layout, the layout manager, row binding and page requests; Data is the row type.
 */
public class SubjectActivity extends BaseActivity implements IListAdapter<SubjectActivity.Data> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.xueke)
    TextView xueke;
    @BindView(R.id.nianji)
    TextView nianji;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.right_next)
    ImageView rightNext;
    @BindView(R.id.qd)
    TextView qd;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.left_last)
    ImageView leftLast;
    @BindView(R.id.expandableListView)
    SuperExpandableListView expandableListView;


    /**
     * Opens this screen through its ARouter path with no extras, so everything the screen shows
     * comes from values saved in SPUtils.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSubjectActivity())
                .navigation();
    }
    /**
     * Read once in doWork and used by request; the other network methods read the token from
     * SPUtils again on every call.
     */
    private String token;
    /**
     * Tab titles in display order; a tab's position becomes the value of type, so the order must
     * match the Data.TYPE constants 0 to 4.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * Current question-type index, 0 to 4, set from the selected tab; request does not send it to
     * the server, it only copies it into each row's uid.
     */
    private int type = 0;//题型
    /**
     * Rows behind the list: cleared when page 1 arrives, appended to for later pages, and handed
     * whole to manager.setData.
     */
    private List<Data> mlist = new ArrayList<>();
    private boolean aBoolean_xueke = false;
    private boolean aBoolean_nianji = false;
    /**
     * mlist1 holds the subjects and mlist2 the grades of the chosen subject, both for the drawer
     * grids; mlist3 holds the chapters, each with its section list, built by initrecyclerview4 and
     * walked by the arrow buttons.
     */
    private List<StringBean> mlist1 = new ArrayList<>();
    private List<StringBean> mlist2 = new ArrayList<>();
    private List<StringBean> mlist3 = new ArrayList<>();
    /**
     * Name and id pairs for the current selection, read in doWork from the keys
     * subjectname/subjectId, gradename/gradeId, zj/zjid and xj/xjid. Drawer clicks change them
     * only in memory; qd and the arrow buttons write them back.
     */
    String xk = "";
    String xkid = "";
    String nj = "";
    String njid = "";
    String zj = "";
    String zjid = "";
    String xj = "";
    String xjid = "";

    /**
     * No-op hook required by IListAdapter.
     */
    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    /**
     * No-op hook required by IListAdapter.
     */
    @Override
    public void dettachActivity() {

    }

    /**
     * Left empty: isMuteAdapter returns false and every row is bound in fillView.
     */
    @Override
    public void fillMuteView(BaseViewHolder holder, Data data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject;
    }


    @Override
    public void doWork() {
        super.doWork();
        // Locked closed, the drawer cannot be opened by a swipe; the title click opens it in code
        // with openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Must be read before initView, whose immediate request(1) puts this field in its header.
        token = SPUtils.get(this, "Token", "").toString();
        // Tabs are built first so type holds its default 0 when the first page is requested.
        initTab();
        // The names and ids are read before initView sends the first request(1), so that first
        // page is built from the saved ids.
        nj = SPUtils.get(this, "gradename", "").toString();
        xk = SPUtils.get(this, "subjectname", "").toString();
        zj = SPUtils.get(this, "zj", "").toString();
        njid = SPUtils.get(this, "gradeId", "").toString();
        xkid = SPUtils.get(this, "subjectId", "").toString();
        zjid = SPUtils.get(this, "zjid", "").toString();
        xj = SPUtils.get(this, "xj", "").toString();
        xjid = SPUtils.get(this, "xjid", "").toString();
        initView();
        // Labels in the drawer and the title show the saved names, for example subject "A", grade
        // "B" and chapter "C" give the title "A B C".
        xueke.setText("" + xk);
        nianji.setText("" + nj);
        title.setText(xk + " " + nj + " " + zj);
        textNumber.setText("" + xj);
        // The chapter tree is only fetched when both ids are saved; otherwise mlist3 stays empty
        // and right_next returns at once.
        if (!njid.equals("") && !xkid.equals(""))
            initrecyclerview4(njid, xkid, zjid, xjid);
    }

    /**
     * Created in initView; owns the row adapter, the current page number and the refresh state
     * that request releases.
     */
    ListManager<Data> manager;

    private void initView() {
        // Passes this activity as the IListAdapter and then the activity's content view for the
        // manager to attach to.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // Does nothing on purpose; each row's click is set on holder.itemView in fillView instead.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // nextPage gives the page after the last one loaded, and request appends its rows
                // to mlist.
                request(manager.nextPage());
            }
        }, recyclerView);
        // Loads the first page as soon as the list is set up.
        request(1);
    }

    /**
     * Adds five tabs (single choice, multiple choice, true or false, fill in the blank,
     * subjective) and reloads page 1 whenever another tab is picked.
     */
    private void initTab() {
        mTitles_pending.add("单选题");
        mTitles_pending.add("多选题");
        mTitles_pending.add("判断题");
        mTitles_pending.add("填空题");
        mTitles_pending.add("主观题");
        for (String tab : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // The listener is added after the tabs, so the first tab being selected while tabs are
        // added does not trigger a reload.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (EmptyUtils.isNotEmpty(position))
                    switch (position) {
                        case 0:
                            type = 0;
                            request(1);
                            break;
                        case 1:
                            type = 1;
                            request(1);
                            break;
                        case 2:
                            type = 2;
                            request(1);
                            break;
                        case 3:
                            type = 3;
                            request(1);
                            break;
                        case 4:
                            type = 4;
                            request(1);
                            break;
                    }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    /**
     * Fetches one page of ten search results, filtered by the current section id (courseId),
     * subject id and grade id. Search text is empty and fileType is fixed at 5. The tag lets
     * pending calls be looked up by this activity.
     */
    @Override
    public void request(int page) {
        OkHttpUtils.get().url("https://interface.edu-portal.example/api/index/indexSearch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("search", "")
                .addParams("fileType", "" + 5)
                .addParams("courseId", "" + xjid)
                .addParams("subjectId", "" + xkid)
                .addParams("gradeId", "" + njid)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the loading dialog and the refresh spinner are stopped and the rows
                // already shown stay as they are.
                Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "搜索二onResponse~~~~~~~~    " + response);
                hideLoadingDialog();
                manager.releaseRefresh();
                // Page 1 replaces the list: tab changes, qd and the arrow buttons all call
                // request(1). The clear happens in the reply, so the old rows stay visible until
                // then.
                if (page == 1) {
                    mlist.clear();
                    manager.resetPage();
                }
                HomeSearchBean bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                // 200 is success here; any code other than 200 or 401 is ignored without a
                // message.
                if (bean.getCode() == 200) {
                    // Each record becomes one Data row holding its id, title, cover, collection
                    // count and collected flag.
                    List<HomeSearchBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                    if (records.size() != 0) {
                        for (int i = 0; i < records.size(); i++) {
                            HomeSearchBean.DataBean.RecordsBean recordsBean = records.get(i);
                            Data data = new Data();
                            data.setCollectionNum("" + recordsBean.getCollectNum());
                            if (("" + recordsBean.getCover()).equals("null")) {
                                data.setCoverUrl(recordsBean.getCover());
                            } else {
                                data.setCoverUrl(recordsBean.getCover());
                            }
                            data.setId(recordsBean.getId());
                            data.setIfCollection(recordsBean.getIsCollect());
                            data.setTitle(recordsBean.getTitle());
                            data.setType(Data.TYPE5);
                            // Tags the row with the tab it was loaded for, for example tab 2 gives
                            // uid "2", which getItemType maps back to TYPE3 (2).
                            data.setUid(type + "");
                            mlist.add(data);
                        }
                    } else {
                        mlist = new ArrayList<>();
                    }
                    // Passes the whole accumulated list, not only this page's rows.
                    manager.setData(mlist);
                } else if (bean.getCode() == 401) {
                    SPUtils.put(SubjectActivity.this, "Token", "");
                    Intent intent = new Intent(SubjectActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Binds one row: Glide loads the cover and shows the placeholder until it arrives, and the
     * count text gets the collected or not-collected icon by the row's flag.
     */
    @Override
    public void fillView(BaseViewHolder holder, Data s) {
        ImageView img = holder.getView(R.id.img);
        TextView text_sc = holder.getView(R.id.text_sc);
        Glide.with(this)
                .load(s.getCoverUrl())
                .placeholder(R.mipmap.zanwei)
                .into(img);
        text_sc.setText("" + s.getCollectionNum());
        // Only "N" counts as not collected; any other value shows the filled icon.
        if (s.getIfCollection().equals("N")) {
            ViewUtils.setLeft(this, text_sc
                    , R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(this, text_sc
                    , R.mipmap.home_collection_yes);
        }
        // Both branches call the same endpoint with the row's id; initShouCang checks the row's
        // flag again when the reply comes to decide which way to update the count.
        text_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (s.getIfCollection().equals("N")) {
                    initShouCang("https://interface.edu-portal.example/api/library/collectOrNot"
                            , s.getId()
                            , text_sc, s);
                } else {
                    initShouCang("https://interface.edu-portal.example/api/library/collectOrNot"
                            , s.getId()
                            , text_sc, s);

                }
            }
        });
        // Tapping the row body requests the item's details.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInfo(s.getId());
            }
        });
    }

    /**
     * Fetches item details by id with a fresh token from SPUtils; the reply and any error are only
     * logged and nothing on screen changes.
     */
    private void initInfo(String id) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-portal.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", id + "")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "详情Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "详情onResponse~~~~~~~~    " + response);
            }
        });

    }


    /**
     * Row model for the question list; this screen fills only cover, count, collected flag, id,
     * title, type and uid, and the other fields stay at their defaults.
     */
    public static class Data implements MultiItemEntity {
        private String coverUrl;//封面图
        private String collectionNum;//收藏数
        private String ifCollection;//是否收藏Y、N
        private int ifLike;
        private String id;
        private String title;
        private int type;
        private String status;
        private String likeNum;
        private String videoUrl;//视频地址
        private String screenType;
        private String number;
        private String kjid;//课件ID
        private int ifTempMaterial;
        private int totalContentPage;//互动课件num
        /**
         * Holds the question-type index as text ("0" to "4"); getItemType reads it instead of the
         * type field.
         */
        private String uid;

        /**
         * Values equal the tab positions 0 to 4 set up in initTab.
         */
        public static final int TYPE1 = 0;        //单选
        public static final int TYPE2 = 1;        //多选
        public static final int TYPE3 = 2;        //判断
        public static final int TYPE4 = 3;        //填空
        public static final int TYPE5 = 4;        //主观

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public String getIfCollection() {
            return ifCollection;
        }

        public void setIfCollection(String ifCollection) {
            this.ifCollection = ifCollection;
        }

        public int getIfLike() {
            return ifLike;
        }

        public void setIfLike(int ifLike) {
            this.ifLike = ifLike;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getScreenType() {
            return screenType;
        }

        public void setScreenType(String screenType) {
            this.screenType = screenType;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getKjid() {
            return kjid;
        }

        public void setKjid(String kjid) {
            this.kjid = kjid;
        }

        public int getIfTempMaterial() {
            return ifTempMaterial;
        }

        public void setIfTempMaterial(int ifTempMaterial) {
            this.ifTempMaterial = ifTempMaterial;
        }

        public int getTotalContentPage() {
            return totalContentPage;
        }

        public void setTotalContentPage(int totalContentPage) {
            this.totalContentPage = totalContentPage;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public int getItemType() {
            // Maps uid "0" to "3" to TYPE1 to TYPE4; "4", null and any other text give TYPE5. For
            // example uid "3" gives 3, and uid "7" gives 4.
            if ("0".equals(uid))
                return Data.TYPE1;
            else if ("1".equals(uid))
                return Data.TYPE2;
            else if ("2".equals(uid))
                return Data.TYPE3;
            else if ("3".equals(uid))
                return Data.TYPE4;
            else
                return Data.TYPE5;
        }
    }

    @Override
    public int getItemLayoutId() {
        // Every row uses this one layout, whatever its item type.
        return R.layout.subject_item1;
    }

    @Override
    public int[] getMuteLayouts() {
        // Empty because isMuteAdapter returns false, so no per-type layouts are used.
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        // Empty for the same reason as getMuteLayouts.
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Rows are laid out in a single vertical list.
        return new LinearLayoutManager(this);
    }

    /**
     * One handler for all bound buttons; views are told apart by their ids.
     */
    @OnClick({R.id.back, R.id.title, R.id.save, R.id.xueke, R.id.nianji, R.id.qd, R.id.right_next, R.id.left_last})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            // Opening the drawer collapses both pickers and resets their arrow icons before
            // reloading the drawer data.
            case R.id.title:
                recyclerView2.setVisibility(View.GONE);
                ViewUtils.setLeft(this, nianji
                        , R.mipmap.drawer_last);
                recyclerView1.setVisibility(View.GONE);
                ViewUtils.setLeft(this, xueke
                        , R.mipmap.drawer_last);
                // Grade and subject ids are reread from SPUtils, so picks made in an earlier
                // drawer session but never confirmed with qd are dropped.
                njid = SPUtils.get(this, "gradeId", "").toString();
                xkid = SPUtils.get(this, "subjectId", "").toString();
                // The three loads run at the same time and their replies can arrive in any order;
                // initrecyclerview3 uses the njid and xkid values just read.
                initrecyclerview1();
                initrecyclerview2(xkid);
                initrecyclerview3();
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.save:
                SubjectASearchActivity.start();
                break;
            // Shows the subject grid; it is hidden again when a subject is picked in
            // initrecyclerview1 or when the title is tapped.
            case R.id.xueke:
                ViewUtils.setLeft(this, xueke
                        , R.mipmap.drawer_next);
                recyclerView1.setVisibility(View.VISIBLE);
                break;
            // Shows the grade grid; picking a grade or tapping the title hides it.
            case R.id.nianji:
                ViewUtils.setLeft(this, nianji
                        , R.mipmap.drawer_next);
                recyclerView2.setVisibility(View.VISIBLE);
                break;
            // Confirms the drawer choice: the title is refreshed, the fields are saved, mlist3 and
            // the arrow positions are rebuilt for the new ids, page 1 is reloaded and the drawer
            // closes. The tree load and the list load run at the same time.
            case R.id.qd:
                title.setText(xk + " " + nj + " " + zj);
                SPUtils.put(this, "gradeId", "" + njid);
                SPUtils.put(this, "subjectId", "" + xkid);
                SPUtils.put(this, "zjid", "" + zjid);
                SPUtils.put(this, "zj", "" + zj);
                SPUtils.put(this, "gradename", "" + nj);
                SPUtils.put(this, "subjectname", "" + xk);
                SPUtils.put(this, "xjname", "" + xj);
                SPUtils.put(this, "xjid", "" + xjid);
                initrecyclerview4(njid, xkid, zjid, xjid);
                request(1);
                drawerLayout.closeDrawer(Gravity.START);
                break;
            // Moves to the next section in the current chapter, or to the first section of the
            // next chapter once the last section of the current one is reached.
            case R.id.right_next:
                // Nothing to step through before initrecyclerview4 has filled mlist3.
                if (mlist3.size() == 0) {
                    return;
                }
                // Stops at the last chapter when pos is at or past its last section index. For
                // example, with 3 chapters, poszj 2 and a chapter of 4 sections, pos 3 gives 3 <=
                // 3 and shows the toast.
                if (mlist3.size() - 1 == poszj && (mlist3.get(poszj).getData().size() - 1) <= pos) {
                    ToastUtils.shortToast(this, "已是最后一章,最后一节");
                    return;
                } else {
                    //判断是否需要跳章节
                    if (poszj < mlist3.size() - 1 || mlist3.get(poszj).getData().size()!=0){
                        // Still inside the chapter when pos is below the last index. For example,
                        // with 4 sections and pos 1, pos becomes 2 and xjid becomes that section's
                        // id.
                        if (mlist3.get(poszj).getData().size() - 1 > pos) {
                            //不用跳章节   没到章节尾部
                            pos++;
                            zjid = mlist3.get(poszj).getId();
                            SPUtils.put(this, "zj", "" + mlist3.get(poszj).getName());
                            SPUtils.put(this, "zjid", "" + zjid);
                            // A chapter with no sections clears the saved section, and the list is
                            // then requested with an empty courseId.
                            if (mlist3.get(poszj).getData().size()!=0){
                                xjid = mlist3.get(poszj).getData().get(pos).getId();
                                textNumber.setText(mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                                SPUtils.put(this, "xj", "" + mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                                SPUtils.put(this, "xjid", mlist3.get(poszj).getData().get(pos).getId());
                            }else {
                                xjid="";
                                textNumber.setText("");
                                SPUtils.put(this, "xj", "");
                                SPUtils.put(this, "xjid", "");
                            }
                            // The title shows the chapter name from mlist3, not the zj field.
                            title.setText(xk + " " + nj + " " + mlist3.get(poszj).getName());
                        } else {
                            //跳章节
                            poszj++;
                            pos = 0;
                            zjid = mlist3.get(poszj).getId();
                            SPUtils.put(this, "zj", "" + mlist3.get(poszj).getName());
                            SPUtils.put(this, "zjid", "" + zjid);
                            if (mlist3.get(poszj).getData().size()!=0){
                                xjid = mlist3.get(poszj).getData().get(pos).getId();
                                textNumber.setText(mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                                SPUtils.put(this, "xj", "" + mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                                SPUtils.put(this, "xjid", mlist3.get(poszj).getData().get(pos).getId());
                            }else {
                                xjid="";
                                textNumber.setText("");
                                SPUtils.put(this, "xj", "");
                                SPUtils.put(this, "xjid", "");
                            }
                            title.setText(xk + " " + nj + " " + mlist3.get(poszj).getName());
                        }
                    }
                }

                // Reloads page 1 for the new xjid; this also runs when neither branch above moved
                // the position.
                request(1);
                break;
            case R.id.left_last:

                // Chapter 0, section 0 is the start, so nothing moves and no request is sent.
                if (poszj == 0 && pos == 0) {
                    ToastUtils.shortToast(this, "已是第一章，第一节");
                    return;
                } else {
                    //判断是否需要跳章节
                    if (pos == 0) {
                        //跳章节
                        poszj--;
                        title.setText(xk + " " + nj + " " + mlist3.get(poszj).getName());
                        zjid = mlist3.get(poszj).getId();
                        SPUtils.put(this, "zj", "" + mlist3.get(poszj).getName());
                        SPUtils.put(this, "zjid", "" + zjid);
                        if (mlist3.get(poszj).getData().size()!=0){
                            pos = mlist3.get(poszj).getData().size() -1;
                            xjid = mlist3.get(poszj).getData().get(pos).getId();
                            textNumber.setText(mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                            SPUtils.put(this, "xj", "" + mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                            SPUtils.put(this, "xjid", mlist3.get(poszj).getData().get(pos).getId());
                        }else {
                            xjid="";
                            textNumber.setText("");
                            pos = 0;
                            SPUtils.put(this, "xj", "");
                            SPUtils.put(this, "xjid", "");
                        }
                    } else {
                        //不用跳章节  没到章节头部
                        pos--;
                        title.setText(xk + " " + nj + " " + mlist3.get(poszj).getName());
                        zjid = mlist3.get(poszj).getId();
                        SPUtils.put(this, "zj", "" + mlist3.get(poszj).getName());
                        SPUtils.put(this, "zjid", "" + zjid);
                        if (mlist3.get(poszj).getData().size()!=0){
                            xjid = mlist3.get(poszj).getData().get(pos).getId();
                            textNumber.setText(mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                            SPUtils.put(this, "xj", "" + mlist3.get(poszj).getData().get(pos).getName() + " " + mlist3.get(poszj).getData().get(pos).getTitle());
                            SPUtils.put(this, "xjid", mlist3.get(poszj).getData().get(pos).getId());
                        }else {
                            xjid="";
                            textNumber.setText("");
                            SPUtils.put(this, "xj", "");
                            SPUtils.put(this, "xjid", "");
                        }
                    }

                }
                // Reloads page 1 for the section just chosen.
                request(1);

                break;
        }
    }

    /**
     * anInt1 is the highlighted position in the subject grid and anInt2 the highlighted position
     * in the grade grid; each grid item compares its position with them when drawn.
     */
    private int anInt1 = 0;
    private int anInt2 = 0;

    /**
     * Fetches all subjects with no filter and rebuilds mlist1 and a new two-column adapter on
     * every successful reply.
     */
    private void initrecyclerview1() {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-portal.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "科目信息Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "科目信息onResponse~~~~~~~~    " + response);
                SubjectBean bean = JsonUtils.parseObject(response, SubjectBean.class);
                if (bean.getCode() == 200) {
                    mlist1.clear();
                    for (int l = 0; l < bean.getData().size(); l++) {
                        SubjectBean.DataBean dataBean = bean.getData().get(l);
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort(dataBean.getSort());
                        stringBean.setCheck("");
                        mlist1.add(stringBean);
                    }
                    recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 2));
                    //RecycleView的appter
                    RBaseAdapter<StringBean> bRBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, mlist1) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            final TextView textView = holder.getView(R.id.text);
                            textView.setText(item.getName());
                            // The item at anInt1 gets the highlighted background and every other
                            // item the plain one.
                            if (anInt1 == position) {
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                            } else {
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            //绑定点击事件
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Picking a subject records its position, hides the grid and
                                    // shows the name. It clears the grade, chapter and section ids
                                    // in memory, resets the grade highlight to 0 and loads that
                                    // subject's grades. notifyDataSetChanged redraws the
                                    // highlight.
                                    anInt1 = position;
                                    ViewUtils.setLeft(SubjectActivity.this, xueke
                                            , R.mipmap.drawer_last);
                                    recyclerView1.setVisibility(View.GONE);
                                    xueke.setText("" + item.getName());
                                    anInt2 = 0;
                                    nianji.setText("");
                                    // njid must be empty before initrecyclerview2 runs, because
                                    // its reply then picks the first grade on its own and loads
                                    // that grade's chapter tree.
                                    njid = "";
                                    zjid = "";
                                    zj = "";
                                    xjid = "";
                                    xk = "" + item.getName();
                                    //加载该科目的年级
                                    xkid = "" + item.getId();
                                    initrecyclerview2(xkid);
                                    notifyDataSetChanged();
                                }
                            });


                        }

                        @Override
                        protected int getViewType(StringBean item, int position) {
                            return 0;
                        }
                    };
                    recyclerView1.setAdapter(bRBaseAdapter);
                } else if (bean.getCode() == 401) {
                    SPUtils.put(SubjectActivity.this, "Token", "");
                    Intent intent = new Intent(SubjectActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the grades for one subject id, rebuilds mlist2 and a new two-column grid, and
     * highlights the grade whose id equals njid.
     */
    private void initrecyclerview2(String id) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-portal.example/api/majorGrade/getListByGradeId")
                .addHeader("X-Access-Token", "" + token)
                .addParams("subjectId", id)//科目ID
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "年级信息Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "年级信息onResponse~~~~~~~~    " + response);
                SubjectBean bean = JsonUtils.parseObject(response, SubjectBean.class);
                if (bean.getCode() == 200) {
                    mlist2.clear();
                    for (int l = 0; l < bean.getData().size(); l++) {
                        SubjectBean.DataBean dataBean = bean.getData().get(l);
                        // If several grades share the saved id, the last one found is highlighted;
                        // with no match anInt2 keeps its earlier value.
                        if (njid.equals(dataBean.getId() + ""))
                            anInt2 = l;
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort(dataBean.getSort());
                        stringBean.setCheck("");
                        mlist2.add(stringBean);
                    }
                    // Only when no grade is chosen: the first grade is taken as the choice and its
                    // chapter tree is loaded. With no grades the tree is still requested, with an
                    // empty grade id. When a grade is already set, this reply does not reload the
                    // tree.
                    if (njid.equals("")) {
                        if (mlist2.size() != 0) {
                            nianji.setText("" + bean.getData().get(0).getName());
                            njid = "" + bean.getData().get(0).getId();
                            nj = "" + bean.getData().get(0).getName();
                            initrecyclerview3();
                        } else {
                            initrecyclerview3();
                        }
                    }

                    recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 2));
                    //RecycleView的appter
                    RBaseAdapter<StringBean> bRBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, mlist2) {
                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            final TextView textView = holder.getView(R.id.text);
                            textView.setText(item.getName());
                            if (anInt2 == position) {
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                            } else {
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                            }
                            //绑定点击事件
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Picking a grade stores its position, id and name, hides the
                                    // grid and reloads the chapter tree for the new grade.
                                    anInt2 = position;
                                    njid = "" + item.getId();
                                    nj = "" + item.getName();
                                    ViewUtils.setLeft(SubjectActivity.this, nianji
                                            , R.mipmap.drawer_last);
                                    recyclerView2.setVisibility(View.GONE);
                                    nianji.setText("" + item.getName());
                                    //选年级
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
                    recyclerView2.setAdapter(bRBaseAdapter);
                } else if (bean.getCode() == 401) {
                    SPUtils.put(SubjectActivity.this, "Token", "");
                    Intent intent = new Intent(SubjectActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the chapter tree for the current grade and subject ids and shows it in the
     * expandable list. This feeds the drawer only; the arrow buttons use mlist3 from
     * initrecyclerview4.
     */
    private void initrecyclerview3() {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-portal.example/api/courseCatalogue/getTreeList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("gradeId", "" + njid)//年级ID
                .addParams("subjectId", "" + xkid)//科目ID
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "章节信息Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "章节信息onResponse~~~~~~~~    " + response);
                CatalogueTwoBean catalogueTwoBean = JsonUtils.parseObject(response, CatalogueTwoBean.class);
                if (catalogueTwoBean.getCode() == 200) {
                    expandableListView.setDividerHeight(0);
                    expandableListView.setChildDivider(null);
                    MainExtendableListViewAdapter adapter = new MainExtendableListViewAdapter(SubjectActivity.this, catalogueTwoBean.getData());
                    expandableListView.setAdapter(adapter);
                    // Returning false leaves the list's own expand and collapse handling in place.
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            //返回true相当于拦截事件
                            return false;
                        }
                    });
                    // Returning false leaves the list's own child click handling in place.
                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            return false;
                        }
                    });
                    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                        @Override
                        public void onGroupExpand(int groupPosition) {

                            //收缩除groupPosition之外的所有列表
                            int groupCount = adapter.getGroupCount();
                            // Sets the adapter's pos to 0 on each expand, then collapses every
                            // other group so only one chapter is open at a time.
                            adapter.setPos(0);
                            for (int i = 0; i < groupCount; i++) {
                                if (i != groupPosition) {
                                    expandableListView.collapseGroup(i);
                                }
                            }


                        }

                    });
                    // A pick in the tree copies cid into zjid, pid into zj and id into xjid; pid2
                    // is not used. Nothing is saved until qd is pressed.
                    adapter.setOnDeleteListener(new MainExtendableListViewAdapter.OnDeleteListener() {
                        @Override
                        public void delete(String cid, String pid, String id, String pid2) {
                            zjid = cid;
                            zj = pid;
                            xjid = id;
                        }
                    });

                } else if (catalogueTwoBean.getCode() == 401) {
                    SPUtils.put(SubjectActivity.this, "Token", "");
                    Intent intent = new Intent(SubjectActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, catalogueTwoBean.getMsg());
                }
            }
        });
    }

    /**
     * Both start at 0, so before a saved chapter and section are matched the arrows start from the
     * first ones.
     */
    private int poszj = 0;//当前章  小  的   数组位置
    private int pos = 0;//当前节  小  的   数组位置

    //默认科目下章信息、节信息
    private void initrecyclerview4(String njid_, String xkid_, String zjid_, String cid_) {
        // Same tree endpoint as initrecyclerview3, but the ids come in as arguments and the reply
        // rebuilds mlist3 and the arrow positions instead of the drawer list.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-portal.example/api/courseCatalogue/getTreeList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("gradeId", "" + njid_)//年级ID
                .addParams("subjectId", "" + xkid_)//科目ID
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "目录Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "目录onResponse~~~~~~~~    " + response);
                CatalogueTwoBean bean = JsonUtils.parseObject(response, CatalogueTwoBean.class);
                if (bean.getCode() == 200) {
                    // Only chapters with a non-null child list are kept, so poszj counts kept
                    // chapters only.
                    mlist3.clear();
                    for (int l = 0; l < bean.getData().size(); l++) {
                        CatalogueTwoBean.DataBean dataBean = bean.getData().get(l);
                        if (dataBean.getChildList() != null) {
                            // poszj is the chapter's index in mlist3. It is left
                            // unchanged when no chapter matches the saved id.
                            if (dataBean.getId().equals("" + zjid_)) {
                                poszj = mlist3.size();
                            }
                            // pos is set to the index of the section whose id equals cid_ in
                            // whichever kept chapter holds it; if no section matches, pos keeps
                            // its previous value.
                            for (int p = 0; p < dataBean.getChildList().size(); p++) {
                                for (int m = 0; m < dataBean.getChildList().size(); m++) {
                                    if (dataBean.getChildList().get(m).getId().equals("" + cid_)) {
                                        pos = m;
                                    }
                                }
                            }

                            // Shows the matching section's name and title in the section label.
                            for (int p = 0; p < dataBean.getChildList().size(); p++) {
                                for (int m = 0; m < dataBean.getChildList().size(); m++) {

                                    CatalogueTwoBean.DataBean.ChildListBean childListBean = dataBean.getChildList().get(m);
                                    if (childListBean.getId().equals("" + cid_)) {

                                        textNumber.setText(childListBean.getName() + " " + childListBean.getTitle());
                                    }
                                }
                            }
                            // Copies the chapter and its sections (name, id, title and parent id)
                            // into a StringBean, which the arrow buttons read by poszj and pos.
                            StringBean stringBean = new StringBean();
                            stringBean.setName(dataBean.getName());
                            stringBean.setId(dataBean.getId());

                            List<StringBean.DataBean> datalist = new ArrayList<>();
                            for (int m = 0; m < dataBean.getChildList().size(); m++) {
                                CatalogueTwoBean.DataBean.ChildListBean childListBean = dataBean.getChildList().get(m);
                                StringBean.DataBean dataBean1 = new StringBean.DataBean();
                                dataBean1.setName(childListBean.getName());
                                dataBean1.setId(childListBean.getId());
                                dataBean1.setTitle(childListBean.getTitle());
                                dataBean1.setParentId("" + childListBean.getParentId());
                                datalist.add(dataBean1);
                            }
                            stringBean.setData(datalist);
                            mlist3.add(stringBean);

                        }
                    }
                } else if (bean.getCode() == 401) {
                    SPUtils.put(SubjectActivity.this, "Token", "");
                    Intent intent = new Intent(SubjectActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Sends a collect request for one item id with type "2". On success it flips the row's icon,
     * count and flag from the flag the row had before the call. Errors are only logged and the row
     * stays as it was.
     */
    private void initShouCang(String url, String id, TextView text_collection, Data contentBean) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)//素材ID或者文件ID
                .addParams("type", "2")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                FragmentMyUploadBean fragmentMyUploadBean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                if (fragmentMyUploadBean.getCode() == 200) {
                    // A row marked "N" becomes collected and its count goes up by one, for example
                    // "7" becomes "8".
                    if (contentBean.getIfCollection().equals("N")) {
                        ToastUtils.shortToastTwo(SubjectActivity.this, "收藏成功");
                        ViewUtils.setLeft(SubjectActivity.this, text_collection
                                , R.mipmap.home_collection_yes);
                        // The count is parsed from the text fillView set from collectionNum, so it
                        // has to be plain digits.
                        int i_ = Integer.valueOf(text_collection.getText().toString().trim());
                        text_collection.setText("" + (i_ + 1));
                        contentBean.setIfCollection("Y");
                    } else {
                        ToastUtils.shortToastTwo(SubjectActivity.this, "收藏取消");
                        ViewUtils.setLeft(SubjectActivity.this, text_collection
                                , R.mipmap.home_collection);
                        int i_ = Integer.valueOf(text_collection.getText().toString().trim());
                        text_collection.setText("" + (i_ - 1));
                        // Changing the row's flag makes the next tap and the next rebind of this
                        // row use the new state.
                        contentBean.setIfCollection("N");
                    }
                } else if (fragmentMyUploadBean.getCode() == 401) {
                    // 401 clears the saved token and restarts at LoginActivity in a cleared task,
                    // as in the other network methods.
                    SPUtils.put(SubjectActivity.this, "Token", "");
                    Intent intent = new Intent(SubjectActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(SubjectActivity.this, fragmentMyUploadBean.getMsg());
                }
            }
        });

    }
}
