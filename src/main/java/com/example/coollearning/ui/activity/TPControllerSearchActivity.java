/*
 * Search screen that queries the server for videos, courseware, PPTs, textbooks or images and lets
 * the user pick one result. It switches between two panels: line1 holds the search history loaded
 * by initInfos, and line2 holds paged results that request loads through a ListManager, with
 * fillView binding each row. The int field type is shared state, set only by the tab listener.
 * request maps it to a fileType and drops replies that arrive after it changed, and fillView and
 * the collect click read it to choose visible parts and endpoints. Tapping a row posts the
 * record's id on EventBus and leaves the screen, and a 401 from any endpoint clears the stored
 * token and opens LoginActivity.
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
import com.example.coollearning.bean.EvenBusTpString;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class TPControllerSearchActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.text_ss)
    TextView textSs;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Read once in doWork and sent as the X-Access-Token header by initInfos, initdelete and
     * request; the two collect methods read the stored token again instead of using this field.
     */
    private String token;

    /**
     * Opens this screen through ARouter with no extras, so no query or tab is passed in.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTPControllerSearchActivity()).navigation();
    }

    /**
     * Tab titles in display order; a title's index is its tab position, which becomes type and the
     * index into FILE_TYPES.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    private List<String> mlist = new ArrayList<>();
    /**
     * type 0 视频搜索
     * type 1 课件搜索
     * type 2 ppt 搜索
     * type 3 课本搜索
     * type 4 图片搜索
     */
    private int type = 0;
    /** The server's fileType of each tab, as the other search screens send it. */
    private static final int[] FILE_TYPES = {1, -1, 2, 3, 0};
    /**
     * Created in showView with this activity as its IListAdapter, which supplies the layout
     * manager, the row layout and fillView; request and load-more hand it pages and release its
     * refresh state.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_t_p_controller_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled by ButterKnife.bind and stay null until it has run.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        token = SPUtils.get(this, "Token", "").toString();
        // The screen opens on the history panel; the results panel appears only after a search or
        // a tap on a history chip.
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        initInfos();
        // initTab adds all five tabs before attaching its listener; TabLayout selects the first
        // added tab by itself, so opening the screen sends no search and type stays 0.
        initTab();
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText from a history chip. Only when the
                // field becomes fully empty does it go back to the history panel and fetch the
                // history from the server again, so each clearing of the field sends one history
                // request.
                String delete_query = editQuery.getText().toString();
                if (delete_query.equals("")) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    initInfos();
                }
            }
        });
        showView();
    }

    private void showView() {
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // Left empty: row taps are handled by the itemView listener that fillView sets on each
        // row.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Load-more asks the manager for the next page number and sends it through request with
        // the field's current text and the current type; every other caller starts over with page
        // 1.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
    }

    private void initTab() {
        mTitles_pending.add("视频");
        mTitles_pending.add("课件");
        mTitles_pending.add("PPT");
        mTitles_pending.add("课本");
        mTitles_pending.add("图片");
        for (String content : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(content));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The position is copied into type before request is called, because request reads
                // type both for the fileType and for its stale-reply check. For example, tapping
                // PPT gives position 2, type 2 and fileType 2 from FILE_TYPES.
                int position = tab.getPosition();
                if (EmptyUtils.isNotEmpty(position)) {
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

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so it does not search again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches the user's search history and rebuilds the history grid from scratch. It is called
     * when the screen opens, when the field is cleared, and after a delete succeeds.
     */
    private void initInfos() {
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/index/userSearchHistory")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the grid keeps whatever it showed
                        // before.
                        Log.e("TAG", "搜索记录Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "搜索记录onResponse~~~~~~~~    " + response);
                        SearchhHistoryBean resultBeanBean = JsonUtils.parseObject(response, SearchhHistoryBean.class);
                        // Codes other than 200 and 401 are ignored, and the grid is left as it
                        // was.
                        if (resultBeanBean.getCode() == 200) {
                            // A null or empty result still produces an empty list and a new
                            // adapter, so after a clear the grid shows no chips.
                            List<String> list = new ArrayList<>();
                            if (resultBeanBean.getResult() != null && resultBeanBean.getResult().size() > 0) {
                                for (int i = 0; i < resultBeanBean.getResult().size(); i++) {
                                    list.add("" + ((SearchhHistoryBean.ResultBean) resultBeanBean.getResult().get(i)).getSearchStr());
                                }
                            }
                            // Four chips per row; a new layout manager and adapter are set on
                            // every load rather than updating the old ones.
                            recyclerView1.setLayoutManager(new GridLayoutManager(TPControllerSearchActivity.this, 4));
                            RBaseAdapter adapter = new RBaseAdapter<String>(TPControllerSearchActivity.this, R.layout.item_search_delete, list) {
                                @Override
                                protected void fillItem(RViewHolder holder, String item, int position) {
                                    TextView text_bane = holder.getView(R.id.text_bane);
                                    text_bane.setText("" + item);

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // setText fires the TextWatcher, which does nothing
                                            // here because the text is not empty. The cursor then
                                            // moves to the end, the results panel is shown, and
                                            // page 1 is requested with the type of the tab
                                            // currently selected.
                                            editQuery.setText("" + item);
                                            editQuery.setSelection(editQuery.length());
                                            line1.setVisibility(View.GONE);
                                            line2.setVisibility(View.VISIBLE);
                                            request(1);
                                        }
                                    });

                                }

                                @Override
                                protected int getViewType(String item, int position) {
                                    // The history grid has a single row type.
                                    return 0;
                                }

                            };
                            recyclerView1.setAdapter(adapter);


                        } else if (resultBeanBean.getCode() == 401) {
                            // The stored token is cleared and LoginActivity is started with
                            // NEW_TASK and CLEAR_TASK, which finishes the activities of the
                            // current task, so Back does not return to this screen.
                            SPUtils.put(TPControllerSearchActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });

    }

    @OnClick({R.id.back, R.id.text, R.id.text_ss, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text:
                TpInActivity.start();
                backToActivity();
                break;

            case R.id.text_ss:
                String query_str = editQuery.getText().toString();
                // Only an exactly empty field is rejected. A field holding only spaces passes this
                // check, and request then sends an empty search string after trim.
                if (query_str.equals("")) {
                    ToastUtils.shortToast(this, "搜索内容不能为空");
                } else {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    // If another tab was selected, selecting tab 0 sets type to 0 through the tab
                    // listener, which also sends its own request(1). If tab 0 is already selected,
                    // TabLayout calls onTabReselected, which does nothing, so the explicit
                    // request(1) below is what runs the search.
                    tabLayout.getTabAt(0).select();
                    request(1);
                }
                break;

            case R.id.delete:
                SearchDeleteDialog.show(TPControllerSearchActivity.this, null).setListener(new SearchDeleteDialog.OnDialogClickListener() {

                    @Override
                    public void onPositiveClick(String content) {
                        // History is cleared only when the dialog hands back non-empty content.
                        // The history list is refreshed when the delete request succeeds.
                        if (!content.equals("")) {
                            initdelete();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Asks the server to clear the history, sending type 2. On 200 it shows a toast and reloads
     * the history through initInfos so the grid empties; any code other than 200 or 401 shows the
     * server's msg.
     */
    private void initdelete() {
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/index/deleteOrClearSearchHistory")
                .addHeader("X-Access-Token", "" + token)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is only logged; the user sees no message and the history stays
                        // as shown.
                        Log.e("TAG", "删除搜索历史Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "删除搜索历史onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeans.getCode() == 200) {
                            ToastUtils.shortToastTwo(TPControllerSearchActivity.this, "历史记录已清除");
                            initInfos();
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(TPControllerSearchActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(TPControllerSearchActivity.this, beanBeans.getMsg());
                        }

                    }
                });
    }

    /**
     * Sends one page of results with pageSize 10, the trimmed text of the field at send time, and
     * the fileType for the current tab. Page 1 comes from a new search, a tab change or a history
     * chip; later pages come from load-more.
     */
    @Override
    public void request(int page) {
        // type is captured when the request is sent so that a late reply can be recognised. For
        // example, a search is sent with type 0, the user then taps PPT (type 2), and when the
        // video reply arrives 0 != 2, so it is dropped.
        final int requestType = type;
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/index/indexSearch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("search", editQuery.getText().toString().trim())
                .addParams("fileType", "" + FILE_TYPES[type])
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                        // The refresh state is released on failure as well as on success, so the
                        // manager is not left waiting on this page.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "搜索onResponse~~~~~~~~    " + response);
                        // Released before the stale check, so a reply that is dropped still ends
                        // the refresh state.
                        manager.releaseRefresh();
                        if (requestType != type) {
                            return;
                        }
                        HomeSearchBean beanBeans = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (beanBeans.getCode() == 200) {
                            // On page 1 the manager's paging is reset before the records are
                            // handed over; records from later pages go to setData without a reset.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            List<HomeSearchBean.DataBean.RecordsBean> records = beanBeans.getData().getRecords();
                            manager.setData(records);
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(TPControllerSearchActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Two-column staggered grid; the argument 1 is StaggeredGridLayoutManager.VERTICAL, so the
     * grid scrolls vertically.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, 1);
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
     * Returns false, together with the empty mute arrays above and the empty fillMuteView, which
     * leaves fillView as the only binder here that does any work.
     */
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    /**
     * Row layout used for every search result.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_searc_list;
    }

    /**
     * Binds one result row. It reads the current type, not a type stored in the record, to decide
     * which parts to show. request drops replies sent under another type, so the rows it delivers
     * belong to the tab that is selected.
     */
    @Override
    public void fillView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean record) {

        RoundImageView logo = holder.getView(R.id.logo);
        RoundImageView image = holder.getView(R.id.img);
        ImageView img_play = holder.getView(R.id.img_play);
        TextView text = holder.getView(R.id.text);
        TextView text_collection = holder.getView(R.id.text_collection);
        TextView totalContentPage = holder.getView(R.id.totalContentPage);
        // The page count is hidden for video and image rows (types 0 and 4) and shown for
        // courseware, PPT and textbook rows (1, 2 and 3).
        if (type == 0 || type == 6 || type == 5 || type == 4) {
            totalContentPage.setVisibility(View.GONE);
        } else {
            totalContentPage.setVisibility(View.VISIBLE);
        }
        // The uploader logo is hidden for PPT and textbook rows. For video, courseware and image
        // rows it is shown, and tapping it opens UserInformationActivity with the record's
        // libraryId.
        if (type == 2 || type == 3 || type == 5 || type == 6) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
        }
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.start(record.getLibraryId());
            }
        });

        // The play badge appears only on video rows.
        if (type == 0) {
            img_play.setVisibility(View.VISIBLE);
        } else {
            img_play.setVisibility(View.GONE);
        }
        text.setText("" + record.getTitle());
        // The concatenation with an empty string turns a null cover into the text "null" instead
        // of throwing, and the checks below compare against that text.
        String cover2 = "" + record.getCover();
        // Every type branch below applies the same rule. A cover that is null, or the text "null",
        // loads an empty path with the zanwei placeholder. A cover containing a comma has its last
        // character cut, so "a.jpg," becomes "a.jpg". Any other cover is loaded as it is.
        if (type == 3) {
            if (("" + record.getCover()).equals("null")) {
                Glide.with(this).load("").placeholder(R.mipmap.zanwei).into(image);
            } else {
                if (record.getCover().contains(",")) {
                    Glide.with(this).load(record.getCover().substring(0, record.getCover().length() - 1)).placeholder(R.mipmap.zanwei).into(image);
                } else {
                    Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(image);
                }
            }
        } else if (type == 4) {
            if (("" + record.getCover()).equals("null")) {
                Glide.with(this).load("").placeholder(R.mipmap.zanwei).into(image);
            } else {
                if (record.getCover().contains(",")) {
                    Glide.with(this).load(record.getCover().substring(0, record.getCover().length() - 1)).placeholder(R.mipmap.zanwei).into(image);
                } else {
                    Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(image);
                }
            }
        } else {
            if (type == 0) {
                if (cover2.equals("null")) {
                    Glide.with(this).load("").placeholder(R.mipmap.zanwei).into(image);
                } else {
                    if (record.getCover().contains(",")) {
                        Glide.with(this).load(record.getCover().substring(0, record.getCover().length() - 1)).placeholder(R.mipmap.zanwei).into(image);
                    } else {
                        Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(image);
                    }
                }
            } else {
                // For courseware and PPT rows the nested checks reduce to the same three cases as
                // the other branches.
                if (("" + record.getCover()).equals("null")) {
                    if (("" + record.getCover()).equals("null")) {
                        Glide.with(this).load("").placeholder(R.mipmap.zanwei).into(image);
                    } else {
                        if (record.getCover().contains(",")) {
                            Glide.with(this).load(record.getCover().substring(0, record.getCover().length() - 1)).placeholder(R.mipmap.zanwei).into(image);
                        } else {
                            Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(image);
                        }
                    }
                } else {
                    if (!cover2.equals("null")) {
                        if (record.getCover().contains(",")) {
                            Glide.with(this).load(record.getCover().substring(0, record.getCover().length() - 1)).placeholder(R.mipmap.zanwei).into(image);
                        } else {
                            Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(image);
                        }
                    } else {
                        Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(image);
                    }
                }
            }
        }
        // The collect callbacks later parse this text back into an int and add or subtract one
        // from it.
        text_collection.setText("" + record.getCollectNum());
        // Any value other than "N" shows the filled collected icon.
        if (record.getIsCollect().equals("N")) {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection_yes);
        }
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Courseware rows (type 1) are collected through the lesson endpoint by
                // KJCollection, and every other type through the library endpoint by ScCollection.
                // Both isCollect branches send the same request; the response handler decides
                // which way the state flips from record.getIsCollect().
                if (type == 1) {
                    if (record.getIsCollect().equals("N")) {
                        KJCollection("https://api.service.example/api/lesson/collectOrNot", record.getId(), text_collection, record);
                    } else {
                        KJCollection("https://api.service.example/api/lesson/collectOrNot", record.getId(), text_collection, record);
                    }

                } else {
                    if (record.getIsCollect().equals("N")) {
                        ScCollection("https://api.service.example/api/library/collectOrNot", record.getId(), text_collection, record);
                    } else {
                        ScCollection("https://api.service.example/api/library/collectOrNot", record.getId(), text_collection, record);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen record's id is posted on the default EventBus for whatever screen
                // opened this search. Video, image, PPT and textbook are sent as type 1 (material),
                // courseware as 0 (course).
                EvenBusTpString evenBusString = new EvenBusTpString();
                evenBusString.setId(record.getId());
                if (type == 0) {
                    evenBusString.setType(1);
                } else if (type == 4) {
                    evenBusString.setType(1);
                } else if (type == 1) {
                    evenBusString.setType(0);
                } else {
                    evenBusString.setType(1);
                }
                EventBus.getDefault().post(evenBusString);
                backToActivity();
            }
        });
    }

    /**
     * Sends a GET with the record id and type 1 to the given URL. On 200 it flips the row's
     * collected state in place: the icon, the count in the TextView, and record.isCollect, so that
     * the next tap and the next bind of the icon follow the new state.
     */
    private void ScCollection(String lessoncollectornot, String id, TextView text_collection, HomeSearchBean.DataBean.RecordsBean record) {
        String accessToken = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .get()
                .url(lessoncollectornot)
                .addHeader("X-Access-Token", "" + accessToken)
                .addParams("id", "" + id)
                .addParams("type", "1")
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
                        FragmentMyUploadBean beanBeans = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (beanBeans.getCode() == 200) {
                            if (record.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(TPControllerSearchActivity.this, "收藏成功");
                                ViewUtils.setLeft(TPControllerSearchActivity.this, text_collection, R.mipmap.home_collection_yes);
                                // The count comes from the TextView text, not from the record:
                                // "12" becomes "13" on collect and "11" on uncollect.
                                int trim = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (trim + 1));
                                record.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(TPControllerSearchActivity.this, "收藏取消");
                                ViewUtils.setLeft(TPControllerSearchActivity.this, text_collection, R.mipmap.home_collection);
                                int trim = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (trim - 1));
                                record.setIsCollect("N");
                            }
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(TPControllerSearchActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any code other than 200 or 401 shows the server's msg and leaves the
                            // row unchanged.
                            ToastUtils.shortToast(TPControllerSearchActivity.this, beanBeans.getMsg());

                        }


                    }
                });
    }

    /**
     * Follows the same flow as ScCollection, but sends a POST with only the id; it is used for
     * courseware rows.
     */
    private void KJCollection(String lessoncollectornot, String id, TextView text_collection, HomeSearchBean.DataBean.RecordsBean record) {
        String accessToken = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .post()
                .url(lessoncollectornot)
                .addHeader("X-Access-Token", "" + accessToken)
                .addParams("id", "" + id)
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
                        FragmentMyUploadBean beanBeans = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (beanBeans.getCode() == 200) {
                            if (record.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(TPControllerSearchActivity.this, "收藏成功");
                                int trim = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (trim + 1));
                                ViewUtils.setLeft(TPControllerSearchActivity.this, text_collection, R.mipmap.home_collection_yes);
                                record.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(TPControllerSearchActivity.this, "收藏取消");
                                int trim = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (trim - 1));
                                ViewUtils.setLeft(TPControllerSearchActivity.this, text_collection, R.mipmap.home_collection);
                                record.setIsCollect("N");
                            }
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(TPControllerSearchActivity.this, "Token", "");
                            Intent intent = new Intent(TPControllerSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(TPControllerSearchActivity.this, beanBeans.getMsg());

                        }


                    }
                });
    }


    /**
     * Left empty, so no mute row type gets any binding here.
     */
    @Override
    public void fillMuteView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean recordsBean) {
    }

    @Override
    public void attachActivity(AppCompatActivity context) {

    }

    @Override
    public void dettachActivity() {

    }
}
