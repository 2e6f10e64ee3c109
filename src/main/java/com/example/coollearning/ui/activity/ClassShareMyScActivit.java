/*
 * Lets the user pick items from one of three personal material lists and push the picked items to
 * a class. doWork injects the routed class id, reads the saved token, builds the paged list
 * through ListManager and adds three tabs. Each tab switch sets pos, clears mlist and reloads page
 * 1 from the endpoint that request picks for pos. fillView draws each card and keeps mlistid in
 * step with its checkbox. The confirm view sends one push request per collected id, and a 401 code
 * from any server call clears the token and restarts the login screen in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean2;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.utils.EmptyUtils;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own list adapter: ListManager calls back into request, getLayoutManager,
 * getItemLayoutId and fillView, so paging, list shape and cell drawing all live in this class.
 */
public class ClassShareMyScActivit extends BaseActivity implements IListAdapter<StringBean> {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.text_login1)
    TextView textLogin1;
    /**
     * Owns the list view, its adapter and the page counter; it is created in initView, so request
     * and the load-more listener depend on initView having run.
     */
    ListManager<StringBean> manager;
    /**
     * Target class id, filled from the "id" intent extra by ARouter injection in doWork and sent
     * as classIds with every push.
     */
    @Autowired
    String id;
    /**
     * Selected tab index, 0 to 2; request reads it to choose the endpoint, so the tab handler sets
     * it before starting the reload.
     */
    private int pos = 0;
    private int tabGen = 0;

    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * Every row loaded for the current tab across all pages; each response appends to it and hands
     * the whole list to the manager again, and only a tab switch empties it.
     */
    private List<StringBean> mlist = new ArrayList<>();
    /**
     * Ids of the checked rows in the order they were checked; a tab switch does not clear it, so
     * picks from several tabs can be pushed together.
     */
    private List<String> mlistid = new ArrayList<>();
    private String token;

    /**
     * Opens this screen through the router, passing the class id as the "id" extra that the
     * injector later copies into id.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getClassShareMyScActivit())
                .withString("id",id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_share_my_sc;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void doWork() {
        super.doWork();
        // Sets id from the intent; this has to happen before any push, since initSend sends id as
        // classIds.
        ARouter.getInstance().inject(this);
        // Read once and reused by every list request; the push calls read it again from
        // preferences.
        token = SPUtils.get(ClassShareMyScActivit.this, "Token", "").toString();
        initView();
        initTab();

    }

    private void initTab() {
        mTitles_pending.add("我的上传");
        mTitles_pending.add("我的录制");
        mTitles_pending.add("我的收藏");
        for (String mTitle : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitle));
        }
        // Tabs are added before this listener is attached, so adding them fires no reload; the
        // first page for tab 0 comes from initView instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                tabGen++;
                if (EmptyUtils.isNotEmpty(pos)) {
                    switch (pos) {
                        case 0:
                            ClassShareMyScActivit.this.pos = 0;
                            // Emptying mlist before the page-1 request makes the new tab's rows
                            // replace the old ones instead of being appended after them.
                            mlist.clear();
                            request(1);
                            break;
                        case 1:
                            ClassShareMyScActivit.this.pos = 1;
                            mlist.clear();
                            request(1);
                            break;
                        case 2:
                            ClassShareMyScActivit.this.pos = 2;
                            mlist.clear();
                            request(1);
                            break;
                    }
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

    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dettachActivity() {

    }

    private void initView() {
        // The manager takes this activity as its adapter source and looks up the list views inside
        // the window's content view.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // Load more asks for manager.nextPage(); request then appends that page's rows to mlist
        // and resets the whole list.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                       @Override
                                                       public void onLoadMoreRequested() {
                                                           request(manager.nextPage());
                                                       }
                                                   }
                , recyclerView);
        // Initial load while pos is still 0, so the first tab's list shows on entry.
        request(1);

    }


    @OnClick({R.id.back, R.id.text_login1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_login1:
                // The checked ids are joined with a trailing comma and split back; for ids a and b
                // this gives "a,b,", which splits to [a, b] because String.split drops trailing
                // empty strings, so split.length equals the number of picks.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mlistid.size(); i++) {
                    stringBuilder.append(mlistid.get(i) + ",");
                }
                // Nothing checked yields an empty string, so only the toast shows and no request
                // is sent.
                if (stringBuilder.toString().equals("")) {
                    ToastUtils.shortToast(this, "请先选择素材");
                } else {
                    split = stringBuilder.toString().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (!split[i].equals("")) {
                            // One push request per id, each carrying its index so the response
                            // handler can recognise the last one.
                            initSend(split[i],i);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shared with the push callbacks, which compare their index against split.length - 1.
     */
    String[] split;

    /**
     * Sends one item to the class in id with type 0. Responses arrive asynchronously and in any
     * order; only the callback for the last index reports the share and closes the page, while a
     * non-200 code from any request shows its message or forces a re-login.
     */
    private void initSend(final String s, final int i) {
        String token = SPUtils.get(ClassShareMyScActivit.this, "Token", "").toString();
        OkHttpUtils.get()
                .url("https://api.classroom.example/api/majorClass/thingPushToClass")
                .addHeader("X-Access-Token", "" + token)
                .addParams("classIds", id)
                .addParams("thingIds", s)
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "分享班级Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "分享班级onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeanss = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeanss.getCode() == 200) {
                            // The request for the last selected item reports the share and closes the page
                            if (i == split.length-1) {
                                initShareCallBack(s);
                                backToActivity();
                            }
                        } else if (beanBeanss.getCode() == 401) {
                            // A 401 code drops the saved token and starts LoginActivity as a new
                            // task, which clears this screen's task.
                            SPUtils.put(ClassShareMyScActivit.this, "Token", "");
                            Intent intent1 = new Intent(ClassShareMyScActivit.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            ToastUtils.shortToast(ClassShareMyScActivit.this, beanBeanss.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports a completed share for one item id with type 0; a 200 code shows the success toast,
     * and any other code leaves nothing but the log line.
     */
    private void initShareCallBack(String s) {
        String token = SPUtils.get(ClassShareMyScActivit.this, "Token", "").toString();
        OkHttpUtils.get()
                .url("https://api.classroom.example/api/user/shareCallBack")
                .addHeader("X-Access-Token", "" + token)
                .addParams("thingId", "" + s)
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "分享成功的回调Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "分享成功的回调onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeanss = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeanss.getCode() == 200) {
                            ToastUtils.shortToast(ClassShareMyScActivit.this, "分享成功");
                        } else if (beanBeanss.getCode() == 401) {

                        }
                    }
                });
    }

    FragmentMyUploadBean2 fragmentMyUploadBean;

    @Override
    public void request(int page) {
        // Stays empty only if pos is outside 0 to 2, which the tab handler never sets.
        String url = "";
        switch (pos) {
            case 0:
                url = "https://api.classroom.example/api/library/myLibraryToLesson";
                break;
            case 1:
                url = "https://api.classroom.example/api/library/myRecordingToLesson";
                break;
            case 2:
                url = "https://api.classroom.example/api/library/myCollectLibraryToLesson";
                break;
        }
        final int gen = tabGen;
        // Pages hold ten rows; pageNo is the 1-based page passed in by initView, the tab handler
        // or load more.
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "" + 10)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的素材posException~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的素材posonResponse~~~~~~~~    " + response);
                        // The refresh indicator is released before parsing, on success as on
                        // error, so it never stays spinning after a reply.
                        manager.releaseRefresh();
                        if (gen != tabGen) {
                            return;
                        }
                        fragmentMyUploadBean = JsonUtils.parseObject(response, FragmentMyUploadBean2.class);
                        if (fragmentMyUploadBean.getCode() == 200) {
                            // Page 1 resets the manager's counter, so the next load more asks for
                            // page 2 again.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            // Each record becomes a StringBean: collectNum is turned into text,
                            // and the image source is url when it is non-empty, else cover; a
                            // record with url "" and a cover set shows the cover.
                            List<FragmentMyUploadBean2.ResultBean.RecordsBean> records = fragmentMyUploadBean.getResult().getRecords();
                            for (int j = 0; j < records.size(); j++) {
                                FragmentMyUploadBean2.ResultBean.RecordsBean recordsBean = records.get(j);
                                StringBean stringBean = new StringBean();
                                stringBean.setId(recordsBean.getId());
                                stringBean.setIfCollection(recordsBean.getIsCollect());
                                stringBean.setCollectionNum(recordsBean.getCollectNum() + "");
                                stringBean.setName(recordsBean.getTitle());
                                if (recordsBean.getUrl() != null && !recordsBean.getUrl().equals("")) {
                                    stringBean.setVideoUrl(recordsBean.getUrl());
                                } else {
                                    stringBean.setVideoUrl(recordsBean.getCover());
                                }
                                mlist.add(stringBean);
                            }
                            // The full accumulated list is passed each time, so after pages 1 and
                            // 2 the manager holds up to 20 rows.
                            manager.setData(mlist);
                        } else if (fragmentMyUploadBean.getCode() == 401) {
                            SPUtils.put(ClassShareMyScActivit.this, "Token", "");
                            Intent intent = new Intent(ClassShareMyScActivit.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two-column vertical staggered grid, so cards of different heights pack into each column.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_class_share_mykj_list1;
    }

    @Override
    public boolean isMuteAdapter() {
        // A single item layout is used, so the mute type and mute layout arrays stay empty.
        return false;
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    /**
     * Draws one card from a StringBean; because rows are recycled, a fresh click listener is set
     * on every bind.
     */
    @Override
    public void fillView(BaseViewHolder holder, final StringBean item) {
        RoundImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        final TextView text = holder.getView(R.id.text);
        final CheckBox check = holder.getView(R.id.check);
        title.setText(item.getName());
        Glide.with(this).load(item.getVideoUrl())
                .placeholder(R.mipmap.zanwei).into(img);
        // An ifCollection of "N" shows the not-collected icon and any other value the collected
        // one; the value must be non-null.
        if (item.getIfCollection().equals("N")) {
            ViewUtils.setLeft(ClassShareMyScActivit.this, text, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(ClassShareMyScActivit.this, text, R.mipmap.home_collection_yes);
        }
        text.setText(item.getCollectionNum() + "");
        check.setChecked(mlistid.contains(item.getId()));
        // The checkbox drives mlistid: checking appends the row id, and unchecking removes the
        // entries equal to it.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check.isChecked()) {
                    mlistid.add(item.getId());
                } else {
                    for (int i = 0; i < mlistid.size(); i++) {
                        if (mlistid.get(i).equals("" + item.getId())) {
                            mlistid.remove(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, StringBean item) {

    }
}
