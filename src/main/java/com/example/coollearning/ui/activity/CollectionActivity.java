/*
 * Shows the user's favourites under two tabs, materials and lessons, each loaded ten per page from
 * its own endpoint, and lets a row open its detail screen or drop the favourite. The tab field is
 * shared state: request reads it to choose the endpoint and to discard late answers, and fillView
 * reads it to decide what a row's clicks do. Removing a favourite goes through unCollect, which
 * reloads page 1 of the current tab on success.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.MyCollectionBean;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的收藏：素材（视频、PPT、课本、图片）与课件两个标签，分页；点开按类型进入详情，点收藏数取消收藏
 */
@Route(path = "/main/CollectionActivity")
public class CollectionActivity extends BaseActivity implements IListAdapter<MyCollectionBean.DataBean.RecordsBean> {
    ListManager<MyCollectionBean.DataBean.RecordsBean> manager;
    /**
     * 0 素材，1 课件
     */
    private int tab = 0;
    /**
     * Auth token read once in doWork from SPUtils and sent as X-Access-Token on every call.
     */
    private String token;

    /**
     * Opens this screen through ARouter with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCollectionActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void doWork() {
        super.doWork();
        token = SPUtils.get(this, "Token", "").toString();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("素材"));
        tabLayout.addTab(tabLayout.newTab().setText("课件"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // Each tab change reloads page 1 of the newly chosen list.
                tab = t.getPosition();
                request(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the page number the manager hands out when the list scrolls to its end,
                // for whichever tab is current.
                request(manager.nextPage());
            }
        }, (RecyclerView) findViewById(R.id.recyclerView));
        // First load is tab 0, materials, since tab starts at 0 and the listener was added after
        // the tabs, so it did not fire for them.
        request(1);
    }

    @Override
    public void request(final int page) {
        // Tab captured when the request is sent, compared in onResponse to spot a tab switch in
        // between.
        final int tabOfRequest = tab;
        // Tab 0 uses the material favourites endpoint and tab 1 the lesson favourites endpoint.
        String url = tab == 0 ? "https://interface.edu-app.example/api/library/myCollectLibraryToLesson"
                : "https://interface.edu-app.example/api/user/myCollectLessonList";
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的收藏Exception~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Released before the tab check, so the loading state ends even for a
                        // discarded answer.
                        manager.releaseRefresh();
                        // 切换标签后才到的旧标签结果不再显示
                        if (tabOfRequest != tab) {
                            return;
                        }
                        MyCollectionBean bean = JsonUtils.parseObject(response, MyCollectionBean.class);
                        if (bean.getCode() == 200) {
                            // Only a page 1 answer calls resetPage before setData; load-more pages
                            // are passed on directly.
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

    private void toLogin() {
        SPUtils.put(this, "Token", "");
        Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void fillView(BaseViewHolder helper, final MyCollectionBean.DataBean.RecordsBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.title);
        TextView collection = helper.getView(R.id.text_collection);
        Glide.with(this).load(item.getCover()).placeholder(R.mipmap.zanwei).into(img);
        title.setText("" + item.getTitle());
        collection.setText("" + item.getCollectNum());
        // Tab captured when the row is bound, so its clicks keep the behaviour of the list it was
        // shown in.
        final boolean lesson = tab == 1;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lesson rows open the lesson screen with type 0, the favourite's id as ids and
                // its lessonId.
                if (lesson) {
                    ARouter.getInstance().build(ARouterPath.getMyTitleTwoActivity())
                            .withInt("type", 0).withString("ids", item.getId())
                            .withString("lessonId", item.getLessonId()).navigation();
                    return;
                }
                // Material rows go by fileType: 1 video, 2 PPT, 3 textbook, 0 image, each passing
                // libraryId under that screen's key; any other value does nothing.
                switch (item.getFileType()) {
                    case 1:
                        ARouter.getInstance().build(ARouterPath.getVerticalvideoTwoActivity())
                                .withString("libraryId", item.getLibraryId()).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build(ARouterPath.getSckPPTActivity())
                                .withString("id", item.getLibraryId()).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build(ARouterPath.getTextBookDetailsActivity())
                                .withString("id", item.getLibraryId()).navigation();
                        break;
                    case 0:
                        ARouter.getInstance().build(ARouterPath.getImageActivity())
                                .withString("libraryId", item.getLibraryId()).navigation();
                        break;
                }
            }
        });
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lesson favourites are removed by lessonId and material ones by libraryId,
                // matching the endpoint unCollect picks from the same flag.
                unCollect(lesson, lesson ? item.getLessonId() : item.getLibraryId());
            }
        });
    }

    /**
     * 取消收藏（收藏接口再调一次即取消），成功后重新加载第一页
     */
    private void unCollect(boolean lesson, String id) {
        // Same lesson flag as the row chooses the lesson or the material endpoint; both are sent
        // the id with type 2.
        OkHttpUtils.get()
                .url(lesson ? "https://interface.edu-app.example/api/lesson/collectOrNot"
                        : "https://interface.edu-app.example/api/library/collectOrNot")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "2")
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "取消收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        if (bean.getCode() == 200) {
                            ToastUtils.shortToastTwo(CollectionActivity.this, "已取消收藏");
                            // Reloads page 1 of the current tab so the removed item leaves the
                            // list.
                            request(1);
                        } else if (bean.getCode() == 401) {
                            toLogin();
                        } else {
                            // Any code other than 200 or 401 shows the server's msg and leaves the
                            // list as is.
                            ToastUtils.shortToast(CollectionActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_collection;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Single-column vertical list.
        return new LinearLayoutManager(this);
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
    public void fillMuteView(BaseViewHolder holder, MyCollectionBean.DataBean.RecordsBean item) {
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }
}
