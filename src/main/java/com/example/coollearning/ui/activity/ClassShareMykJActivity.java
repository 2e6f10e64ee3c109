/*
 * Lets the user tick lessons from one of two paged lists, their own lessons or their collected
 * ones, and push the ticked ids to the class whose id arrives as a route extra. doWork wires up
 * the tabs, the load-more listener and the send button. Every list load goes through request, and
 * fillView draws each row. The ticked ids live in mlistid, which fillView both reads and edits and
 * which is never cleared on a tab switch, so one selection can mix lessons from both lists.
 * Sending copies that list, pushes it in one call and, on success, reports each id separately
 * before closing.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.MyKJCollectionBean;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 分享课件到班级：从“我的课件 / 我的收藏”里勾选课件，一次推送给班级（type 1），
 * 成功后逐个回报分享并关闭；没选时提示
 */
@Route(path = "/main/ClassShareMykJActivity")
public class ClassShareMykJActivity extends BaseActivity implements IListAdapter<MyKJCollectionBean.DataBean.RecordsBean> {
    /**
     * Class id filled by ARouter.inject in doWork from the "id" extra that start puts in; it is
     * sent as classIds when pushing.
     */
    @Autowired
    String id;
    /**
     * Built in doWork with this activity as its IListAdapter, whose fillView, getItemLayoutId and
     * getLayoutManager are defined below.
     */
    ListManager<MyKJCollectionBean.DataBean.RecordsBean> manager;
    /**
     * Selected tab index, 0 for own lessons and 1 for collected lessons; request reads it to
     * choose the endpoint and to drop answers that arrive after a tab switch.
     */
    private int pos = 0;
    /**
     * Ids of the ticked lessons in click order, each held at most once because fillView removes an
     * id before re-adding it.
     */
    private List<String> mlistid = new ArrayList<>();
    /**
     * Auth token read once from SPUtils in doWork and sent as the X-Access-Token header on every
     * call; it is an empty string when none is stored.
     */
    private String token;

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getClassShareMykJActivity())
                .withString("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_share_my_sc;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before anything reads id, since only this call fills it from the Intent.
        ARouter.getInstance().inject(this);
        token = SPUtils.get(this, "Token", "").toString();
        ((TextView) findViewById(R.id.title)).setText("分享课件到班级");
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the page number the manager hands out, from whichever tab is current when
                // the list scrolls to its end.
                request(manager.nextPage());
            }
        }, recyclerView);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("我的课件"));
        tabLayout.addTab(tabLayout.newTab().setText("我的收藏"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch reloads page 1 of the other list, while the selection in mlistid is
                // kept.
                pos = tab.getPosition();
                request(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        findViewById(R.id.text_login1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs at least one ticked lesson; with none, only a toast is shown and
                // no call is made.
                if (mlistid.isEmpty()) {
                    ToastUtils.shortToast(ClassShareMykJActivity.this, "请先选择课件");
                } else {
                    initSend();
                }
            }
        });
        // First load for tab 0, own lessons, since pos starts at 0. The tab listener is attached
        // after the tabs are added, so nothing else loads this first page.
        request(1);
    }

    /**
     * 推送勾选的课件（逗号分隔）给班级
     */
    private void initSend() {
        // The copy makes the per-id callbacks after success cover exactly the ids that were sent,
        // even if boxes are toggled while the call is in flight.
        final List<String> ids = new ArrayList<>(mlistid);
        StringBuilder thingIds = new StringBuilder();
        for (String s : ids) {
            // Joins with commas and no trailing separator, e.g. ids a, b, c become "a,b,c"; a
            // single id is sent alone.
            thingIds.append(thingIds.length() == 0 ? "" : ",").append(s);
        }
        OkHttpUtils.get()
                .url("https://api.classroom.example/api/majorClass/thingPushToClass")
                .addHeader("X-Access-Token", "" + token)
                .addParams("classIds", "" + id)
                .addParams("thingIds", thingIds.toString())
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "分享课件到班级Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        // Only code 200 counts as success. 401 sends the user to login. Any other
                        // code shows the server's msg and keeps the screen open so the user can
                        // retry.
                        if (bean.getCode() == 200) {
                            // One shareCallBack per sent id, each fired without waiting for the
                            // others, before the toast and the close.
                            for (String s : ids) {
                                initShareCallBack(s);
                            }
                            ToastUtils.shortToast(ClassShareMykJActivity.this, "分享成功");
                            backToActivity();
                        } else if (bean.getCode() == 401) {
                            toLogin();
                        } else {
                            ToastUtils.shortToast(ClassShareMykJActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports one shared lesson with type 1. The result is only logged, so a failure here does not
     * undo or affect the push already made.
     */
    private void initShareCallBack(String s) {
        OkHttpUtils.get()
                .url("https://api.classroom.example/api/user/shareCallBack")
                .addHeader("X-Access-Token", "" + token)
                .addParams("thingId", "" + s)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "分享成功的回调Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "分享成功的回调onResponse~~~~~~~~    " + response);
                    }
                });
    }

    /**
     * Clears the stored token and starts login with NEW_TASK and CLEAR_TASK, which empties the
     * task so this screen is not left behind it.
     */
    private void toLogin() {
        SPUtils.put(this, "Token", "");
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void request(final int page) {
        // Tab captured when the request is sent, so onResponse can tell whether the user has
        // switched tabs since.
        final int tab = pos;
        OkHttpUtils.get()
                .url(tab == 0 ? "https://api.lessonhub.example/api/user/myLessonList"
                        : "https://api.lessonhub.example/api/user/myCollectLessonList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "我的课件Exception~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Refresh is released before the tab check, so the loading state ends even
                        // when the answer is then dropped.
                        manager.releaseRefresh();
                        MyKJCollectionBean bean = JsonUtils.parseObject(response, MyKJCollectionBean.class);
                        // A late answer from the previously selected tab is ignored, so it cannot
                        // fill the other tab's list.
                        if (tab != pos) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // page 1 comes from the first load or a tab switch, and only then does
                            // resetPage run before setData; load-more pages go straight to
                            // setData.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            manager.setData(bean.getData().getRecords());
                        } else if (bean.getCode() == 401) {
                            toLogin();
                        }
                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder holder, final MyKJCollectionBean.DataBean.RecordsBean item) {
        RoundImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        TextView text = holder.getView(R.id.text);
        final CheckBox check = holder.getView(R.id.check);
        title.setText("" + item.getTitle());
        Glide.with(this).load(item.getCover()).placeholder(R.mipmap.zanwei).into(img);
        ViewUtils.setLeft(this, text, "Y".equals(item.getIsCollect()) ? R.mipmap.home_collection_yes : R.mipmap.home_collection);
        text.setText(item.getCollectNum() + "");
        // Rows are recycled, so the old listener is removed before the box is set to this item's
        // state in mlistid.
        check.setOnClickListener(null);
        check.setChecked(mlistid.contains(item.getId()));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remove first and re-add only if now checked: ticking id x gives [x], unticking
                // it gives [], and repeated taps never add x twice.
                mlistid.remove(item.getId());
                if (check.isChecked()) {
                    mlistid.add(item.getId());
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two-column staggered grid that scrolls vertically.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_class_share_mykj_list1;
    }

    @Override
    public boolean isMuteAdapter() {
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

    @Override
    public void fillMuteView(BaseViewHolder holder, MyKJCollectionBean.DataBean.RecordsBean item) {
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }
}
