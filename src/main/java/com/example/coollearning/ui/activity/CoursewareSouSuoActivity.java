/*
 * Runs a paged search over school resources and shows the hits in a two-column staggered grid.
 * Each request sends the text in the query box and the fileType held in type, which the tab
 * listener sets. Page 1 resets the ListManager, and later pages come from its load-more callback
 * through nextPage. fillView reads the same type to choose which badges a card shows and which
 * detail screen a tap opens, so type has to describe the rows on screen. Collect taps go to
 * ScCollection or KJCollection, which patch the shown count and the item's isCollect flag in place
 * on success. Any 401 reply clears the stored token and restarts at LoginActivity.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own list adapter: ListManager calls back into getItemLayoutId, getLayoutManager and
 * fillView for each row, and into request for every page it needs.
 */
public class CoursewareSouSuoActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {

    /**
     * These views are filled by ButterKnife.bind in onCreate and set back to null by the binding's
     * unbind, so they are only usable between the two.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_ss)
    TextView textSs;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Navigates here by ARouter path with no extras, so the screen always opens with an empty
     * query and the default type.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCoursewareSouSuoActivity()).navigation();
    }

    /**
     * Read once in doWork and used by request and initadd; the collect methods read the stored
     * token again at each call instead of using this copy.
     */
    private String token;
    /**
     * Tab captions in the order the tabs are added; the tab position, not the caption, is what the
     * listener maps to a fileType.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * Holds paging state and the adapter. It is created in showView, and every request callback
     * touches it, so no request may complete before showView has run.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;
    private List<String> mlist = new ArrayList<>();
    /**
     * Starts at 1, the value the first tab maps to. The listener is attached after the tabs are
     * added, so the first tab's automatic selection never fires it and the opening request uses
     * this default.
     */
    private int type = 1;
    /**
     * The type that the rows on screen were loaded with; set when a page-1 reply replaces them.
     */
    private int shownType = 1;


    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        // A missing token falls back to an empty string, which the requests then send as an empty
        // header value.
        token = SPUtils.get(this, "Token", "").toString();

        // initTab runs before showView, but its listener only fires on user taps, which come after
        // doWork has created manager.
        initTab();

        // All three callbacks are empty, so typing never searches; a query is only sent by the
        // search button, a tab change or load-more.
        editQuery.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // showView must come before request(1), because the response handler calls
        // manager.releaseRefresh and manager.setData.
        showView();
        request(1);
    }

    private void showView() {
        // The activity's content view is the root that ListManager is initialised with; this
        // activity supplies the row layout and binding through IListAdapter.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // The adapter-level item click is left empty; taps are handled by the listener that
        // fillView sets on each row's itemView.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number comes from manager.nextPage, so paging lives only in
                // ListManager; request resets it only when asked for page 1.
                request(manager.nextPage());
            }
        }, recyclerView);

    }

    /**
     * Adds five tabs and maps tab position to fileType: 0 gives 1, 1 gives 0, 2 gives 2, 3 gives 3
     * and 4 gives -1. For example, tapping the fourth caption (position 3) sets type to 3 and
     * reloads page 1 with the current query.
     */
    private void initTab() {
        mTitles_pending.add("视频");
        mTitles_pending.add("图片");
        mTitles_pending.add("PPT");
        mTitles_pending.add("课本");
        mTitles_pending.add("课件");
        for (String tabTitle : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (EmptyUtils.isNotEmpty(position)) {
                    switch (position) {
                        case 0:
                            type = 1;
                            request(1);
                            break;
                        case 1:
                            type = 0;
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
                            type = -1;
                            request(1);
                            break;
                        case 5:
                            type = 5;
                            request(1);
                            break;
                        case 6:
                            type = 6;
                            request(1);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Both callbacks are empty, so tapping the tab that is already selected does not
            // reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind runs after super.onCreate, and it is the only step here that fills the @BindView
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sousuo;
    }


    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Handles the back icon and the search button. Both reach here through the binding's debounced
     * click listener.
     */
    @OnClick({R.id.back, R.id.text_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_ss:
                // The check uses the untrimmed text, so a query of only spaces passes here and
                // request sends it as an empty string after trimming.
                if (editQuery.getText().toString().equals("")) {
                    ToastUtils.shortToast(this, "搜索内容不能为空");
                } else {
                    // the tab that the listener maps to the current type
                    TabLayout.Tab selectedTab = tabLayout.getTabAt(type == 1 ? 0 : type == 0 ? 1 : type == -1 ? 4 : type);
                    if (selectedTab != null) {
                        selectedTab.select();
                    }
                    // A new search always restarts at page 1 with the current type.
                    request(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET with the token header, the page number, a fixed page size of 10, the trimmed
     * query and type as fileType. The query and type are read when the call is built, so a
     * load-more page uses whatever is in the box at that moment. For example, " math " on the
     * second tab at page 1 sends search=math, fileType=0, pageNo=1.
     */
    @Override
    public void request(int pageNo) {
        final int requestType = type;
        OkHttpUtils.get()
                .url("https://interface.school-api.example/api/index/indexSearch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "" + 10)
                .addParams("search", "" + editQuery.getText().toString().trim())
                .addParams("fileType", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                        // The refresh indicator is released on failure as well, so it never stays
                        // spinning after a network error.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "搜索onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        if (requestType != type) {
                            return;
                        }
                        HomeSearchBean Bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (Bean.getCode() == 200) {
                            // pageNo is the value this call captured, so the reset follows the
                            // request that asked for page 1, whenever its reply arrives.
                            if (pageNo == 1) {
                                shownType = requestType;
                                manager.resetPage();
                            }
                            List<HomeSearchBean.DataBean.RecordsBean> lists = Bean.getData().getRecords();
                            manager.setData(lists);
                        } else if (Bean.getCode() == 401) {
                            SPUtils.put(CoursewareSouSuoActivity.this, "Token", "");
                            Intent intent1 = new Intent(CoursewareSouSuoActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        }
                    }
                });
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
     * With no mute types or layouts and this false, every row uses item_searc_list and fillView,
     * never fillMuteView.
     */
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_searc_list;
    }

    /**
     * Binds one result card. Visibility of the page count, the logo and the play icon is decided
     * from the current type, not from a field of the item.
     */
    @Override
    public void fillView(BaseViewHolder helper, HomeSearchBean.DataBean.RecordsBean item) {
        // The rows on screen were loaded with shownType, which may differ from type while a new
        // tab's first page is on its way.
        int type = shownType;
        RoundImageView logo = helper.getView(R.id.logo);
        RoundImageView img = helper.getView(R.id.img);
        ImageView imgPlay = helper.getView(R.id.img_play);
        TextView text = helper.getView(R.id.text);
        TextView text_collection = helper.getView(R.id.text_collection);
        TextView totalContentPage = helper.getView(R.id.totalContentPage);
        // The page count shows for types 2, 3 and -1, the PPT, textbook and courseware tabs.
        if (type == 2 || type == 3 || type == -1) {
            totalContentPage.setVisibility(View.VISIBLE);
        } else {
            totalContentPage.setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden, so it is already current when the type
        // later makes it visible.
        totalContentPage.setText(item.getTotalCount() + "页");
        // The logo shows only for types 1, 0 and -1. Its tap opens UserInformationActivity with
        // the item's libraryId.
        if (type == 2 || type == 3 || type == 5 || type == 6) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
        }
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.start("" + item.getLibraryId());
            }
        });
        // The play badge marks video results, type 1 only.
        if (type == 1) {
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }
        text.setText("" + item.getTitle());

        // Concatenating with "" turns a null cover into the text "null" instead of passing Glide a
        // null model. The placeholder shows while the image loads.
        String images = "" + item.getCover();
        Glide.with(this)
                .load(images)
                .placeholder(R.mipmap.zanwei)
                .into(img);

        text_collection.setText("" + item.getCollectNum());
        // Only "N" shows the empty icon; any other value shows the collected icon.
        if (item.getIsCollect().equals("N")) {
            ViewUtils.setLeft(CoursewareSouSuoActivity.this, text_collection, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(CoursewareSouSuoActivity.this, text_collection, R.mipmap.home_collection_yes);
        }

        // Courseware results (type -1) go to KJCollection on the lesson endpoint; every other type
        // goes to ScCollection on the library endpoint. Both branches send the same request, and
        // only type decides the endpoint.
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == -1) {
                    if (item.getIsCollect().equals("N")) {
                        KJCollection("https://interface.school-api.example/api/lesson/collectOrNot", item.getId(), text_collection, item, helper.getLayoutPosition());
                    } else {
                        KJCollection("https://interface.school-api.example/api/lesson/collectOrNot", item.getId(), text_collection, item, helper.getLayoutPosition());
                    }
                } else {
                    if (item.getIsCollect().equals("N")) {
                        ScCollection("https://interface.school-api.example/api/library/collectOrNot", item.getId(), text_collection, item, helper.getLayoutPosition());
                    } else {
                        ScCollection("https://interface.school-api.example/api/library/collectOrNot", item.getId(), text_collection, item, helper.getLayoutPosition());
                    }
                }
            }
        });

        // Chooses the detail screen from type: 0 opens ImageActivity, 1 opens
        // VerticalvideoTwoActivity, 2 opens SckPPTActivity, 3 opens TextBookDetailsActivity and -1
        // opens MyTitleTwoActivity. The type used is the one the shown rows were loaded with.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    VerticalvideoTwoActivity.start(item.getId());
                } else if (type == -1) {
                    MyTitleTwoActivity.start("" + item.getId(), "" + item.getTitle(), 0, "");
                } else if (type == 2) {
                    SckPPTActivity.start(item.getId());
                } else if (type == 3) {
                    TextBookDetailsActivity.start(item.getId());
                } else if (type == 0) {
                    ImageActivity.start(item.getId());
                } else if (type == 5) {
                    SubjectADetailsActivity.start(helper.getLayoutPosition() % 5);
                } else if (type == 6) {
                    ExperimentDetailsActivity.start(item.getTitle(), "" + item.getCover(), item.getId(), "" + item.getCollectNum(), item.getIsCollect().equals("Y") ? true : false);
                }
            }
        });
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, HomeSearchBean.DataBean.RecordsBean item) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns laid out vertically; items of different height stagger instead of aligning
        // in rows.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * 收藏素材库
     *
     * @param url
     * @param id
     */
    private void ScCollection(String url, String id, TextView text_collection, HomeSearchBean.DataBean.RecordsBean item, int position) {
        // Reads the token from storage again here, which hides the field, so a token saved since
        // doWork is the one sent.
        String token = SPUtils.get(CoursewareSouSuoActivity.this, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "1")//1收藏资源库 2课件或课本
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        FragmentMyUploadBean Bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        // On success the view and the item are updated in place with no reload, so
                        // a later rebind in fillView shows the same state.
                        if (Bean.getCode() == 200) {
                            if (item.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(CoursewareSouSuoActivity.this, "收藏成功");
                                ViewUtils.setLeft(CoursewareSouSuoActivity.this, text_collection, R.mipmap.home_collection_yes);
                                // The count is parsed back from the TextView itself; for example a
                                // shown "12" becomes "13".
                                int aaa = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (aaa + 1));
                                item.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(CoursewareSouSuoActivity.this, "收藏取消");
                                ViewUtils.setLeft(CoursewareSouSuoActivity.this, text_collection, R.mipmap.home_collection);
                                int aaa = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (aaa - 1));
                                item.setIsCollect("N");
                            }
                        } else if (Bean.getCode() == 401) {
                            SPUtils.put(CoursewareSouSuoActivity.this, "Token", "");
                            Intent intent1 = new Intent(CoursewareSouSuoActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            ToastUtils.shortToast(CoursewareSouSuoActivity.this, Bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 收藏课件
     *
     * @param url
     * @param id
     * @param text_collection
     */
    private void KJCollection(String url, String id, TextView text_collection, HomeSearchBean.DataBean.RecordsBean item, int position) {
        // Like ScCollection, this reads the stored token fresh and sends type "2" for the lesson
        // endpoint.
        String token = SPUtils.get(CoursewareSouSuoActivity.this, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "2")//1收藏资源库 2课件或课本
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        FragmentMyUploadBean Bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (Bean.getCode() == 200) {
                            if (item.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(CoursewareSouSuoActivity.this, "收藏成功");
                                // The count is parsed from the shown text and raised by one; the
                                // icon is set on the left, as fillView sets it.
                                int aaa = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (aaa + 1));
                                ViewUtils.setLeft(CoursewareSouSuoActivity.this, text_collection, R.mipmap.home_collection_yes);
                                item.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(CoursewareSouSuoActivity.this, "收藏取消");
                                int aaa = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (aaa - 1));
                                ViewUtils.setLeft(CoursewareSouSuoActivity.this, text_collection, R.mipmap.home_collection);
                                item.setIsCollect("N");
                            }
                        } else if (Bean.getCode() == 401) {
                            SPUtils.put(CoursewareSouSuoActivity.this, "Token", "");
                            Intent intent1 = new Intent(CoursewareSouSuoActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            ToastUtils.shortToast(CoursewareSouSuoActivity.this, Bean.getMsg());
                        }
                    }
                });
    }

    //添加素材包
    private void initadd(String url, String id, ImageView img_type) {
        // POSTs only the id, using the token field read in doWork rather than a fresh read.
        OkHttpUtils.post()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        // A reply that arrives after the screen is gone is dropped, as Glide refuses a
                        // destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        BeanBeans Bean = JsonUtils.parseObject(response, BeanBeans.class);
                        // On success the passed ImageView is switched to the added icon through
                        // Glide, which also cancels any earlier load into that view.
                        if (Bean.getCode() == 200) {
                            ToastUtils.shortToast(CoursewareSouSuoActivity.this, "添加成功");
                            Glide.with(CoursewareSouSuoActivity.this)
                                    .load(R.mipmap.icoc_add_yes)
                                    .into(img_type);
                        } else if (Bean.getCode() == 401) {
                            SPUtils.put(CoursewareSouSuoActivity.this, "Token", "");
                            Intent intent1 = new Intent(CoursewareSouSuoActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            ToastUtils.shortToast(CoursewareSouSuoActivity.this, "" + Bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every destroy posts an EvenBusString of type 1 on the default EventBus, whether the user
        // left by the back icon, the back key or the system closed the screen.
        EvenBusString evenBusString1 = new EvenBusString();
        evenBusString1.setType(1);
        EventBus.getDefault().post(evenBusString1);
    }

    /**
     * The back key is consumed (true is returned) and routed to backToActivity, the same path as
     * the back icon; all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // 判断按下的按键是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTimeMillis = System.currentTimeMillis();
            backToActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyevent);
        }
    }

}
