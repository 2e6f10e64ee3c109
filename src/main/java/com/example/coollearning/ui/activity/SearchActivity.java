/*
 * Search screen for the app's learning materials, which switches between a history pane (line1)
 * and a results pane (line2). On start it loads the user's search history from the server into a
 * four-column grid. Tapping an entry or pressing the search button hides history and fetches page
 * 1 of results for the query text and the selected file type. Five tabs map to file-type codes
 * held in the shared type field, which request, fillView and the row click handlers all read. A
 * ListManager drives the results list and calls back into this activity for the item layout,
 * paging requests and row binding. Every server call sends the stored token in a header, and a 401
 * reply clears it and restarts the app at the login screen.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.bean.SearchhHistoryBean;
import com.example.coollearning.ui.dialog.SearchDeleteDialog;
import com.example.coollearning.utils.EmptyUtils;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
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
 * Serves as its own list source: ListManager asks it for the row layout and the layout manager,
 * calls request for each page and calls fillView for each row.
 */
public class SearchActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.text_ss)
    TextView textSs;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Tab titles in display order. A title's position in this list is what onTabSelected maps to a
     * file-type code.
     */
    private List<String> mTitles_pending = new ArrayList<>();

    private List<String> mlist = new ArrayList<>();
    /**
     * Read once in doWork and sent as the X-Access-Token header by initInfos, initdelete and
     * request. The two collection methods read it again from preferences instead of using this
     * field.
     */
    private String token;
    /**
     * Created in showView. request and the load-more listener both dereference it, so it must
     * exist before any search runs.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;

    /**
     * File-type code that is sent as fileType and that picks the row decorations and the detail
     * screen. It starts at 1 (video) to match tab 0, which TabLayout selects by default because it
     * is the first tab added.
     */
    private int type = 1;

    /**
     * Opens this screen through ARouter, using the path registered for it.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSearchActivity()).navigation();
    }

    /**
     * Setup entry point. It shows the history pane, fetches history, builds the tabs and wires the
     * query watcher, then creates the results list manager last.
     */
    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        // The empty-string default means a missing token is sent as an empty header value rather
        // than being omitted.
        token = SPUtils.get(this, "Token", "").toString();
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);

        initInfos();
        initTab();


        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the field shows the history pane and hides the results pane, then
                // reloads history from the server. Non-empty edits do nothing; a search runs only
                // on the search button or a history tap.
                if (editQuery.getText().toString().equals("")) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    initInfos();

                }

            }
        });

        showView();
    }

    /**
     * Builds the ListManager over the activity's content root so it can find the results views,
     * then hooks up paging. Rows are made clickable one by one in fillView, so the adapter-level
     * item click listener here does nothing.
     */
    private void showView() {
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter lives in the manager: load more asks it for nextPage, and
                // request resets it when a page-1 reply arrives.
                request(manager.nextPage());
            }
        }, recyclerView);
    }


    /**
     * Adds the tabs before registering the listener, so adding them does not fire a search. Tab
     * positions are not equal to type codes: tab 0 sets 1 (video), tab 1 sets 0 (image), tabs 2
     * and 3 keep their own numbers, and tab 4 (courseware) sets -1.
     */
    private void initTab() {

        mTitles_pending.add("视频");
        mTitles_pending.add("图片");
        mTitles_pending.add("PPT");
        mTitles_pending.add("课本");
        mTitles_pending.add("课件");

        for (String title : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tapping the tab that is already active reaches this empty callback, so it does not
            // reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Each selection stores the tab's code in type before calling request, so the new
            // request and the rows bound afterwards both see the new type.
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

                    }
                }
            }
        });
    }

    /**
     * Fetches the search history and rebuilds the history grid from scratch, replacing both its
     * layout manager and its adapter on every call. It runs at start, when the query field is
     * cleared, and after history is deleted. Network errors are only logged, which leaves the
     * previous grid on screen.
     */
    private void initInfos() {
        OkHttpUtils.get()
                .url("https://api.backend.example/api/index/userSearchHistory")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "搜索记录Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "搜索记录onResponse~~~~~~~~    " + s);
                        // Reply codes other than 200 and 401 are ignored without a message, which
                        // leaves the grid unchanged.
                        SearchhHistoryBean bean = JsonUtils.parseObject(s, SearchhHistoryBean.class);
                        if (bean.getCode() == 200) {
                            List<String> list = new ArrayList<>();

                            // Each record's searchStr becomes one grid label. A null or empty
                            // result still installs an adapter over an empty list, which clears
                            // any old entries.
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                for (int j = 0; j < bean.getResult().size(); j++) {
                                    // The "" + prefix turns a null searchStr into the text "null"
                                    // instead of throwing.
                                    list.add("" + bean.getResult().get(j).getSearchStr());
                                }

                            }

                            recyclerView1.setLayoutManager(new GridLayoutManager(SearchActivity.this, 4));
                            // Uses a single view type (getViewType returns 0) and inflates one
                            // item_search_delete cell per history string.
                            RBaseAdapter adapter = new RBaseAdapter<String>(SearchActivity.this, R.layout.item_search_delete, list) {
                                @Override
                                protected void fillItem(RViewHolder holder, String item, final int position) {
                                    TextView text_bane = holder.getView(R.id.text_bane);
                                    text_bane.setText("" + item);

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            //搜索布局显示出来
                                            editQuery.setText("" + item);
                                            // Setting the text fires afterTextChanged, which
                                            // ignores non-empty text. The cursor then moves to the
                                            // end, the results pane is shown and page 1 is
                                            // requested with whichever tab is currently selected.
                                            // The search button, by contrast, first resets to tab
                                            // 0.
                                            editQuery.setSelection(editQuery.length());
                                            line1.setVisibility(View.GONE);
                                            line2.setVisibility(View.VISIBLE);
                                            request(1);

                                        }
                                    });

                                }

                                @Override
                                protected int getViewType(String item, int position) {
                                    return 0;
                                }
                            };
                            recyclerView1.setAdapter(adapter);


                        } else if (bean.getCode() == 401) {
                            // A 401 means the token is no longer accepted. It is cleared in
                            // preferences, and the login screen is started with NEW_TASK and
                            // CLEAR_TASK, which clears the task's existing activities, this one
                            // included.
                            SPUtils.put(SearchActivity.this, "Token", "");
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Layout resource handed to BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Handles clicks from the three header views: back, search and delete history.
     */
    @OnClick({R.id.back, R.id.text_ss, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_ss:
                // An empty query is refused with a toast. A query of only spaces passes this
                // check, but request trims it and sends an empty search string.
                if (editQuery.getText().toString().equals("")) {
                    ToastUtils.shortToast(this, "搜索内容不能为空");
                    return;
                }
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                // If another tab was active, selecting tab 0 fires onTabSelected, which sets type
                // to 1 and already requests page 1. If tab 0 was already active, the call reaches
                // onTabReselected, type stays at 1, and the explicit request below performs the
                // search.
                tabLayout.getTabAt(0).select();
                request(1);
                break;
            case R.id.delete:
                // Asks for confirmation in SearchDeleteDialog. Only a non-empty string from the
                // positive click starts the server-side deletion.
                SearchDeleteDialog.show(SearchActivity.this, null)
                        .setListener(new SearchDeleteDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String str) {
                                if (!str.equals("")) {
                                    initdelete();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Sends the delete request with type 2. On success it shows a confirmation toast and calls
     * initInfos so the grid reflects the emptied history; any other non-401 code shows the
     * server's message.
     */
    private void initdelete() {
        OkHttpUtils.get()
                .url("https://api.backend.example/api/index/deleteOrClearSearchHistory")
                .addHeader("X-Access-Token", "" + token)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "删除搜索历史Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "删除搜索历史onResponse~~~~~~~~    " + s);

                        BeanBeans beans = JsonUtils.parseObject(s, BeanBeans.class);
                        if (beans.getCode() == 200) {
                            ToastUtils.shortToastTwo(SearchActivity.this, "历史记录已清除");
                            initInfos();

                        } else if (beans.getCode() == 401) {
                            SPUtils.put(SearchActivity.this, "Token", "");
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(SearchActivity.this, beans.getMsg());
                        }

                    }
                });


    }


    /**
     * ListManager lifecycle hooks. This activity has nothing to attach or release in them.
     */
    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Loads one page of 10 results for the trimmed query text and the current type. The type at
     * send time is kept in requestType so that a reply arriving after a tab switch is dropped
     * instead of overwriting the new tab's list. Example: a request is sent with type 1, the user
     * switches to PPT (type 2) before the reply, 1 != 2, so the video results are discarded.
     */
    @Override
    public void request(final int page) {
        final int requestType = type;
        OkHttpUtils.get()
                .url("https://api.backend.example/api/index/indexSearch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "" + 10)
                .addParams("search", "" + editQuery.getText().toString().trim())
                .addParams("fileType", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                        // On failure only the refresh indicator is stopped; the list keeps its
                        // current items.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "搜索onResponse~~~~~~~~    " + s);
                        // The refresh indicator is released before the stale check, so even a
                        // discarded reply stops the spinner.
                        manager.releaseRefresh();
                        if (requestType != type) {
                            return;
                        }
                        // Codes other than 200 and 401 leave the list as it was, with no message
                        // to the user.
                        HomeSearchBean bean = JsonUtils.parseObject(s, HomeSearchBean.class);
                        if (bean.getCode() == 200) {
                            // A page-1 reply belongs to a fresh search, so the manager's page
                            // counter is reset before the records are handed over. Later pages
                            // arrive through load more.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            List<HomeSearchBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            manager.setData(records);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SearchActivity.this, "Token", "");
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });


    }

    /**
     * Row layout that fillView binds for each search result.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_searc_list;
    }

    /**
     * The empty arrays here, together with isMuteAdapter returning false, declare a single row
     * type; fillMuteView is left empty to match.
     */
    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, HomeSearchBean.DataBean.RecordsBean recordsBean) {

    }

    /**
     * Binds one result card. Its decorations follow the current type field: the page count ("N页")
     * shows for PPT, textbook and courseware (2, 3, -1); the uploader logo is hidden for 2, 3, 5
     * and 6; and the play icon shows only for video (1).
     */
    @Override
    public void fillView(BaseViewHolder helper, final HomeSearchBean.DataBean.RecordsBean record) {
        final RoundImageView logo = helper.getView(R.id.logo);
        final RoundImageView img = helper.getView(R.id.img);
        final ImageView img_play = helper.getView(R.id.img_play);
        final TextView text = helper.getView(R.id.text);
        final TextView text_collection = helper.getView(R.id.text_collection);
        final TextView totalContentPage = helper.getView(R.id.totalContentPage);

        if (type == 2 || type == 3 || type == -1) {
            totalContentPage.setVisibility(View.VISIBLE);
        } else {
            totalContentPage.setVisibility(View.GONE);
        }
        totalContentPage.setText("" + record.getTotalCount() + "页");

        if (type == 2 || type == 3 || type == 5 || type == 6) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
        }

        // Tapping the logo opens the uploader's profile by libraryId. The listener is attached
        // even when the logo is hidden.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInformationActivity.start("" + record.getLibraryId());

            }
        });

        if (type == 1) {
            img_play.setVisibility(View.VISIBLE);
        } else {
            img_play.setVisibility(View.GONE);
        }

        text.setText("" + record.getTitle());
        String imageUrl = "" + record.getCover();
        // A null cover becomes the string "null" because of the "" prefix. The zanwei placeholder
        // shows while Glide loads the image.
        Glide.with(this).load(imageUrl).placeholder(R.mipmap.zanwei).into(img);

        text_collection.setText("" + record.getCollectNum());
        // "N" draws the not-collected icon; any other value draws the collected icon.
        if (record.getIsCollect().equals("N")) {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection_yes);
        }

        // Courseware (type -1) goes through the lesson endpoint via KJCollection. Every other type
        // goes through the library endpoint via ScCollection. Both branches of each inner check
        // make the same call, because the server toggles the state and the callback reads
        // isCollect to decide which way the count moved.
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == -1) {
                    if (record.getIsCollect().equals("N")) {
                        KJCollection("https://api.backend.example/api/lesson/collectOrNot", record.getId(), text_collection, record, helper.getLayoutPosition());
                    } else {
                        KJCollection("https://api.backend.example/api/lesson/collectOrNot", record.getId(), text_collection, record, helper.getLayoutPosition());

                    }

                } else {
                    if (record.getIsCollect().equals("N")) {
                        ScCollection("https://api.backend.example/api/library/collectOrNot", record.getId(), text_collection, record, helper.getLayoutPosition());
                    } else {
                        ScCollection("https://api.backend.example/api/library/collectOrNot", record.getId(), text_collection, record, helper.getLayoutPosition());

                    }
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the detail screen that matches the current type. A type with no branch
                // does nothing.
                if (type == 1) {
                    //视频
                    VerticalvideoTwoActivity.start(record.getId());
                } else if (type == -1) {
                    //课件
                    MyTitleTwoActivity.start("" + record.getId(), "" + record.getTitle(), 0, "");
                } else if (type == 2) {
                    //PPT
                    SckPPTActivity.start(record.getId());
                } else if (type == 3) {
                    //课本
                    TextBookDetailsActivity.start(record.getId());
                } else if (type == 0) {
                    //图片
                    ImageActivity.start(record.getId());
                } else if (type == 5) {
                    // Passes the row position folded into the range 0..4; for example, position 7
                    // gives 2.
                    SubjectADetailsActivity.start(helper.getLayoutPosition() % 5);
                } else if (type == 6) {
                    //实验
                    ExperimentDetailsActivity.start(record.getTitle(), "" + record.getCover(), record.getId(), "" + record.getCollectNum(), record.getIsCollect().equals("Y"));
                }

            }
        });
    }

    /**
     * Two-column vertical staggered grid, so cards of different heights fill the columns
     * independently.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    //素材收藏
    private void ScCollection(String url, String id, final TextView text_collecion, final HomeSearchBean.DataBean.RecordsBean recordsBean, final int i) {
        // Toggles collection for a non-courseware item with a GET that carries type 2. The server
        // flips the state, and this callback flips the local state to match. The token is read
        // from preferences again here instead of using the field.
        String token = SPUtils.get(SearchActivity.this, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + s);
                        FragmentMyUploadBean bean = JsonUtils.parseObject(s, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {
                            // The isCollect value from before the call picks the direction. "N"
                            // means the tap collected the item, so the icon turns on, the shown
                            // count goes up by one ("12" becomes "13") and isCollect becomes "Y".
                            // Otherwise the icon turns off, the count drops by one and isCollect
                            // becomes "N".
                            if (recordsBean.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(SearchActivity.this, "收藏成功");
                                ViewUtils.setLeft(SearchActivity.this, text_collecion, R.mipmap.home_collection_yes);
                                int mm = Integer.valueOf(text_collecion.getText().toString().trim());
                                int x = mm + 1;
                                text_collecion.setText("" + x);
                                // Updating the record means the next tap takes the opposite
                                // direction, and a rebind through fillView draws the matching
                                // icon.
                                recordsBean.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(SearchActivity.this, "收藏取消");
                                ViewUtils.setLeft(SearchActivity.this, text_collecion, R.mipmap.home_collection);
                                int mm = Integer.valueOf(text_collecion.getText().toString().trim());
                                int x = mm - 1;
                                text_collecion.setText("" + x);
                                recordsBean.setIsCollect("N");
                            }

                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SearchActivity.this, "Token", "");
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any code other than 200 or 401 shows the server's message and leaves
                            // the icon, count and record untouched.
                            ToastUtils.shortToast(SearchActivity.this, bean.getMsg());
                        }

                    }
                });
    }

    //课件收藏
    private void KJCollection(String url, String id, final TextView text_collecion, final HomeSearchBean.DataBean.RecordsBean recordsBean, int i) {
        // Same toggle for courseware, but sent as a POST to the lesson endpoint with only the id.
        // The reply handling mirrors ScCollection, including taking the direction from isCollect
        // as it was before the call.
        String token = SPUtils.get(SearchActivity.this, "Token", "").toString();
        OkHttpUtils.post()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + s);
                        FragmentMyUploadBean bean = JsonUtils.parseObject(s, FragmentMyUploadBean.class);
                        // On 200 the count text is parsed and adjusted by one, with the icon set
                        // after the new number. For example, "5" becomes "4" when the item was
                        // already collected.
                        if (bean.getCode() == 200) {
                            if (recordsBean.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(SearchActivity.this, "收藏成功");
                                int mm = Integer.valueOf(text_collecion.getText().toString().trim());
                                int x = mm + 1;
                                text_collecion.setText("" + x);

                                ViewUtils.setLeft(SearchActivity.this, text_collecion, R.mipmap.home_collection_yes);

                                recordsBean.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(SearchActivity.this, "收藏取消");
                                int mm = Integer.valueOf(text_collecion.getText().toString().trim());
                                int x = mm - 1;
                                text_collecion.setText("" + x);

                                ViewUtils.setLeft(SearchActivity.this, text_collecion, R.mipmap.home_collection);

                                recordsBean.setIsCollect("N");

                            }

                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SearchActivity.this, "Token", "");
                            Intent intent = new Intent(SearchActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(SearchActivity.this, bean.getMsg());
                        }

                    }
                });
    }


}
