/*
 * Runs a search screen that talks to a remote API and sends the stored token in an X-Access-Token
 * header with every call. The search history is loaded into a four-column grid and can be cleared.
 * Tapping a history entry or the search button hides the history panel and asks for page 1 of
 * results. Results arrive ten per page through a ListManager into a two-column staggered grid. The
 * selected tab sets the shared type field, which the request, every bound row and every row click
 * all read. A separate material list is fetched, counted on two badges, and can be trimmed one
 * item at a time or cleared. Any reply with code 401 clears the stored token and restarts the app
 * at LoginActivity in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBean;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.bean.ScbBean;
import com.example.coollearning.bean.SearchhHistoryBean;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.ui.dialog.SearchDeleteDialog;
import com.example.coollearning.utils.EmptyUtils;
import com.example.coollearning.utils.FileUtils;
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
import okhttp3.FormBody;

/**
 * 搜索页面
 */
public class SckSearchActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.text_ss)
    TextView textSs;
    /**
     * line1 is the history panel and line2 the results panel. Each search, history tap or emptied
     * box leaves only one of them visible. line3 and line4 are only ever hidden in this class.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line3)
    LinearLayout line3;
    /**
     * number and number1 both show the material count set by initRv4, and both are hidden when the
     * count is zero.
     */
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.go)
    TextView go;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.all_delete)
    TextView allDelete;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.go1)
    TextView go1;
    /**
     * Holds the material list. initRv4 gives it a new adapter on each successful load.
     */
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.framelayout1)
    FrameLayout framelayout1;
    /**
     * The results adapter's load-more listener is attached to this view in showView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text)
    TextView text;
    /**
     * Holds the results adapter and its paging state. showView creates it. request fills it and
     * releases its refresh state on every reply, success or error.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;

    /**
     * Read once in doWork and used by the history, search and material calls. ScCollection and
     * KJCollection read the token from SPUtils again on every call instead.
     */
    private String token;
    /**
     * Tab titles in display order: video, picture, PPT, textbook, courseware. initTab maps the
     * index of each title to a type code.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * Sent as fileType with every search, and read by fillView to decide which widgets a row shows
     * and where a tap leads. Tab 0 sets 1, tab 1 sets 0, tabs 2 and 3 keep their index, and tab 4
     * sets -1.
     */
    private int type = 1;//默认视频
    /**
     * Rebuilt from data each time a go button is tapped.
     */
    private ArrayList<Subject> mlist = new ArrayList<>();
    /**
     * The latest material list from initRv4. It is replaced, not appended to, on each successful
     * load, and the go buttons convert it into mlist.
     */
    List<ScbBean.DataBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sck_search;
    }

    /**
     * Opens this screen through ARouter using the path from ARouterPath, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSckSearchActivity())
                .navigation();
    }

    /**
     * Sets up the screen in order: history panel shown and results hidden, history loaded, tabs
     * built, box watched, result paging started, material list loaded. The token must be read
     * before the first request, because every request reads the field.
     */
    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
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
            public void afterTextChanged(Editable s) {
                // Emptying the box shows the history panel, hides the result and list panels and
                // reloads the history.
                if (editQuery.getText().toString().equals("")) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                    initInfos();
                }
            }
        });
        // showView sends its first results request with the box's current text and the current
        // type.
        showView();
        initRv4();
    }

    /**
     * Creates the ListManager on the activity's content view and hooks load-more to request the
     * manager's next page. It then asks for page 1, so the list fills before any tab is touched.
     */
    private void showView() {
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position) {

            }
        });
        manager.getAdapter().setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The manager supplies the next page number, and each request reply then
                        // appends to or resets the list.
                        request(manager.nextPage());
                    }
                }, recyclerView);
        request(1);
    }

    /**
     * Builds one tab per title and maps each tab position to a type code, so tapping a tab
     * restarts the search at page 1 for that type.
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
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab sends no request. The request(1) in showView covers that first load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (EmptyUtils.isNotEmpty(position)) {
                    // Each case stores the code before calling request(1), because request reads
                    // type both when it sends and when the reply arrives. For example, tapping PPT
                    // at position 2 sets type 2 and asks for page 1 of PPT results.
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

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    /**
     * Fetches the search history and builds a new grid adapter from it on each code-200 reply. It
     * runs at start, whenever the box is emptied, and after the history is cleared.
     */
    private void initInfos() {
        OkHttpUtils.get()
                .url("https://api.service.example/api/index/userSearchHistory")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "搜索记录Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "搜索记录onResponse~~~~~~~~    " + response);
                        final SearchhHistoryBean bean = JsonUtils.parseObject(response, SearchhHistoryBean.class);
                        if (bean.getCode() == 200) {
                            // Each entry's search string becomes one grid cell. An empty or
                            // missing result yields an empty grid rather than leaving the old one
                            // in place.
                            List<String> list = new ArrayList<>();
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                for (int i = 0; i < bean.getResult().size(); i++) {
                                    list.add("" + bean.getResult().get(i).getSearchStr());
                                }
                            }
                            // Lays the entries out four per row, so ten entries fill two full rows
                            // and half of a third.
                            GridLayoutManager layoutManager4 = new GridLayoutManager(SckSearchActivity.this, 4);
                            recyclerView1.setLayoutManager(layoutManager4);
                            RBaseAdapter baseAdapter4 = new RBaseAdapter<String>(SckSearchActivity.this, R.layout.item_search_delete, list) {
                                @Override
                                protected void fillItem(RViewHolder holder, final String item, int position) {
                                    TextView text_bane = holder.getView(R.id.text_bane);
                                    text_bane.setText("" + item);
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Putting the term in the box fires the text watcher,
                                            // but because the text is not empty the watcher leaves
                                            // the panels alone. The selection call then places the
                                            // cursor after the text.
                                            editQuery.setText("" + item);
                                            editQuery.setSelection(editQuery.length());
                                            line1.setVisibility(View.GONE);
                                            line2.setVisibility(View.VISIBLE);
                                            line3.setVisibility(View.GONE);
                                            // Switches to the results panel and asks for page 1
                                            // with the tapped term and the current tab's type.
                                            request(1);
                                        }
                                    });

                                }

                                @Override
                                protected int getViewType(String s, int i) {
                                    return 0;
                                }
                            };
                            recyclerView1.setAdapter(baseAdapter4);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                });

    }


    /**
     * Handles every clickable control on the screen through one ButterKnife-bound method,
     * dispatching on the view id.
     */
    @OnClick({R.id.back, R.id.delete, R.id.text_ss, R.id.all_delete, R.id.go, R.id.go1, R.id.framelayout, R.id.framelayout1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.delete:
                // Opens the delete dialog with no argument and waits for its positive-click
                // callback.
                SearchDeleteDialog.show(this, null).setListener(new SearchDeleteDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String str) {
                        // The history is cleared only when the dialog returns a non-empty string.
                        if (!str.equals("")) {
                            initdelete();
                        }
                    }
                });
                break;
            case R.id.text_ss:
                // The empty check uses the untrimmed text, so a box holding only spaces passes
                // here. request then sends the trimmed, empty term.
                if (editQuery.getText().toString().equals("")) {
                    ToastUtils.shortToast(SckSearchActivity.this, "搜索内容不能为空");
                } else {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.GONE);
                    request(1);
                }
                break;
            case R.id.all_delete:
                initAllDelete();
                break;
            case R.id.go:
            case R.id.go1:
                // mlist is cleared first, so repeated taps rebuild it from data instead of adding
                // the same items again.
                mlist.clear();
                for (int i = 0; i < data.size(); i++) {
                    ScbBean.DataBean dataBean = data.get(i);
                    Subject mSubject = new Subject();
                    mSubject.setCoverUrl(dataBean.getUrl());
                    mSubject.setId(dataBean.getId());
                    // fileType 1 and 0 swap places and every other value passes through unchanged.
                    // For example, 1 becomes 0, 0 becomes 1 and 2 stays 2. This matches the tab
                    // index for video and picture.
                    if (dataBean.getFileType() == 1) {
                        mSubject.setType(0);
                    } else if (dataBean.getFileType() == 0) {
                        mSubject.setType(1);
                    } else {
                        mSubject.setType(dataBean.getFileType());
                    }
                    mlist.add(mSubject);
                }
                CoursewareTwoActivity.start();
                break;
            // Hides both extra panels and reloads the material list, so the badges show the
            // current count. The framelayout1 case below only hides them.
            case R.id.framelayout:
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                initRv4();
                break;
            case R.id.framelayout1:
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Asks the history endpoint with type 2. On code 200 it shows a toast and reloads the history
     * so the grid empties. Other codes show the server's message.
     */
    private void initdelete() {
        OkHttpUtils.get()
                .url("https://api.service.example/api/index/deleteOrClearSearchHistory")
                .addHeader("X-Access-Token", "" + token)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "删除搜索历史Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "删除搜索历史onResponse~~~~~~~~    " + response);
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        if (bean.getCode() == 200) {
                            ToastUtils.shortToastTwo(SckSearchActivity.this, "历史记录已清除");
                            initInfos();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(SckSearchActivity.this, bean.getMsg());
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
     * Returns false together with empty type and layout arrays, so every result row uses the one
     * layout from getItemLayoutId and is filled by fillView.
     */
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

    /**
     * The row layout that fillView fills for each result.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_sck_searc_list;
    }

    /**
     * Sends one page of search results for the trimmed box text and the current type, ten per
     * page. page 1 starts a fresh list and higher pages come from load-more.
     */
    @Override
    public void request(int page) {
        Log.e("TAG", editQuery.getText().toString().trim() + "  ");
        // Records the type at send time. The reply is dropped if the tab changed before it
        // arrived, so a slow reply cannot overwrite newer results. For example, the picture tab
        // sends type 0, then the user taps PPT (type 2); the picture reply finds 0 ≠ 2 and is
        // ignored.
        final int requestType = type;
        OkHttpUtils.get()
                .url("https://api.service.example/api/index/indexSearch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("search", editQuery.getText().toString().trim())
                .addParams("fileType", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                        // Refresh is released on error too, so a failed page does not leave the
                        // list loading.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "搜索onResponse~~~~~~~~    " + response);
                        // Released before the type check, so a dropped reply still ends the
                        // refresh.
                        manager.releaseRefresh();
                        if (requestType != type) {
                            return;
                        }
                        HomeSearchBean bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (bean.getCode() == 200) {
                            // Page 1 resets the manager's paging before the data goes in, so a new
                            // term or a new tab starts from the top instead of adding to the old
                            // results.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            List<HomeSearchBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            manager.setData(records);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void attachActivity(AppCompatActivity context) {

    }

    /**
     * Binds one result row. It reads the type field at bind time, so rows take the layout rules
     * and tap targets of the currently selected tab.
     */
    @Override
    public void fillView(final BaseViewHolder holder, final HomeSearchBean.DataBean.RecordsBean record) {
        RoundImageView logo = holder.getView(R.id.logo);
        RoundImageView img = holder.getView(R.id.img);
        ImageView img_play = holder.getView(R.id.img_play);
        TextView text = holder.getView(R.id.text);
        TextView text_collection = holder.getView(R.id.text_collection);
        ImageView img_add = holder.getView(R.id.img_add);
        TextView totalContentPage = holder.getView(R.id.totalContentPage);

        // The page count shows only for PPT (2), textbook (3) and courseware (-1).
        if (type == 2 || type == 3 || type == -1) {
            totalContentPage.setVisibility(View.VISIBLE);
        } else {
            totalContentPage.setVisibility(View.GONE);
        }

        // The text is set even when hidden, with 页 after the count. For example, a count of 12
        // shows as 12页.
        totalContentPage.setText(record.getTotalCount()+"页");

        // The uploader logo is hidden for types 2, 3, 5 and 6 and shown for video (1), picture (0)
        // and courseware (-1).
        if (type == 2 || type == 3 || type == 5 || type == 6) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
        }

        // Tapping the logo opens the uploader's page using the record's library id.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.start(record.getLibraryId());
            }
        });

        // The play overlay appears only on video rows.
        if (type == 1) {
            img_play.setVisibility(View.VISIBLE);
        } else {
            img_play.setVisibility(View.GONE);
        }
        // The add button is always hidden on this screen.
        img_add.setVisibility(View.GONE);
        text.setText("" + record.getTitle());
        Glide.with(this)
                .load(record.getCover())
                .placeholder(R.mipmap.zanwei)
                .into(img);
        text_collection.setText("" + record.getCollectNum());
        // Any flag other than N gets the filled icon, so the icon matches the value that the
        // collection methods later flip.
        if (record.getIsCollect().equals("N")) {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection_yes);
        }
        // Passes the record itself so the callback can flip its flag, which keeps later taps on
        // the same row in step with the icon.
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Courseware results (type -1) use the lesson collect endpoint. Every other type
                // uses the library one.
                if (type == -1) {
                    if (record.getIsCollect().equals("N")) {
                        KJCollection("https://api.service.example/api/lesson/collectOrNot", record.getId(), text_collection, record, holder.getLayoutPosition());
                    } else {
                        KJCollection("https://api.service.example/api/lesson/collectOrNot", record.getId(), text_collection, record, holder.getLayoutPosition());
                    }
                } else {
                    if (record.getIsCollect().equals("N")) {
                        ScCollection("https://api.service.example/api/library/collectOrNot", record.getId(), text_collection, record, holder.getLayoutPosition());
                    } else {
                        ScCollection("https://api.service.example/api/library/collectOrNot", record.getId(), text_collection, record, holder.getLayoutPosition());
                    }
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FileUtils.isFastClick(v)) {
                    return;
                }
            }
        });
        // Each type opens its own detail screen. A type with no branch does nothing on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type == 1) {
                    VerticalvideoTwoActivity.start(record.getId());
                } else if (type == -1) {
                    MyTitleTwoActivity.start("" + record.getId(), "" + record.getTitle(), 0, "");
                } else if (type == 2) {
                    SckPPTActivity.start(record.getId());
                } else if (type == 3) {
                    TextBookDetailsActivity.start(record.getId());
                } else if (type == 0) {
                    ImageActivity.start(record.getId());
                } else if (type == 5) {
                    // Type 5 passes the row position modulo 5. For example, position 7 gives 2 and
                    // position 4 gives 4.
                    SubjectADetailsActivity.start(holder.getLayoutPosition() % 5);
                } else if (type == 6) {
                    // Type 6 passes the collected state as a boolean that is true only when the
                    // flag is Y.
                    ExperimentDetailsActivity.start(record.getTitle(), "" + record.getCover(), record.getId(), "" + record.getCollectNum(), record.getIsCollect().equals("Y"));
                }

            }
        });
    }

    /**
     * Posts an id to the given URL. On code 200 it switches the button image and reloads the
     * material list so the badges pick up the new count.
     */
    private void initadd(String url, String id, final ImageView img_add) {
        OkHttpUtils.post()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        BeanBean bean = JsonUtils.parseObject(response, BeanBean.class);
                        if (bean.getCode() == 200) {
                            Glide.with(SckSearchActivity.this).load(R.mipmap.icoc_add_yes).into(img_add);
                            ToastUtils.shortToast(SckSearchActivity.this, "添加成功");
                            initRv4();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(SckSearchActivity.this, "" + bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, HomeSearchBean.DataBean.RecordsBean item) {

    }

    /**
     * Two columns stacked vertically, so rows of different heights pack without gaps.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return staggeredGridLayoutManager;
    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Fetches the material list. On code 200 it sets both badges, replaces data and builds a new
     * adapter for recyclerView4. It runs at start, after an add, after any delete, and from
     * framelayout.
     */
    private void initRv4() {
        OkHttpUtils.get()
                .url("https://api.service.example/api/tempMaterial/getList")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);
                        final ScbBean bean = JsonUtils.parseObject(response, ScbBean.class);
                        if (bean.getCode() == 200) {
                            // Both badges are shown for a non-empty list and hidden for an empty
                            // one, but their text is set either way. For example, three items show
                            // 3 on each badge.
                            if (bean.getData().size() != 0) {
                                number.setVisibility(View.VISIBLE);
                                number1.setVisibility(View.VISIBLE);
                            } else {
                                number.setVisibility(View.GONE);
                                number1.setVisibility(View.GONE);
                            }
                            number.setText("" + bean.getData().size());
                            number1.setText("" + bean.getData().size());
                            // The go buttons read this list later, so it must be replaced before
                            // the adapter is built from it.
                            data = bean.getData();
                            recyclerView4.setLayoutManager(new LinearLayoutManager(SckSearchActivity.this));
                            RBaseAdapter baseAdapter4 = new RBaseAdapter<ScbBean.DataBean>(SckSearchActivity.this, R.layout.item_item_skc_rv4, data) {
                                @Override
                                protected void fillItem(RViewHolder holder, final ScbBean.DataBean item, int position) {
                                    RoundImageView img = holder.getView(R.id.img);
                                    TextView title = holder.getView(R.id.title);
                                    ImageView delete = holder.getView(R.id.delete);
                                    Glide.with(SckSearchActivity.this)
                                            .load(item.getUrl())
                                            .placeholder(R.mipmap.zanwei)
                                            .into(img);
                                    title.setText("" + item.getTitle());
                                    delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each row's delete removes that one item by id.
                                            // initDelete then reloads the whole list.
                                            initDelete(item.getId());
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(ScbBean.DataBean dataBean, int i) {
                                    return 0;
                                }


                            };
                            recyclerView4.setAdapter(baseAdapter4);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            SckSearchActivity activity = SckSearchActivity.this;
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * 素材收藏
     *
     * @param url
     * @param id
     * @param text_collection
     * @param record
     */
    private void ScCollection(String url, String id, final TextView text_collection, final HomeSearchBean.DataBean.RecordsBean record, int position) {
        // Reads the token from SPUtils again at click time rather than using the field read in
        // doWork.
        String ToKen = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + ToKen)
                .addParams("id", "" + id)
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        final FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {
                            // The branch follows the record's flag from before the call, not
                            // anything in the reply: N means the item has just been collected. For
                            // example, 12 with N becomes 13 with the filled icon and the flag set
                            // to Y.
                            if (record.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(SckSearchActivity.this, "收藏成功");
                                ViewUtils.setLeft(SckSearchActivity.this, text_collection, R.mipmap.home_collection_yes);
                                // The count is parsed from the view's own text, so it builds on
                                // earlier local changes rather than on the record's original
                                // count.
                                int anInt = Integer.valueOf(text_collection.getText().toString().trim());
                                int k = anInt + 1;
                                text_collection.setText("" + k);
                                record.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(SckSearchActivity.this, "收藏取消");
                                ViewUtils.setLeft(SckSearchActivity.this, text_collection, R.mipmap.home_collection);
                                int anInt = Integer.valueOf(text_collection.getText().toString().trim());
                                int k = anInt - 1;
                                // The count goes down by one and the flag returns to N, so the
                                // next tap takes the collect branch again.
                                text_collection.setText("" + k);
                                record.setIsCollect("N");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(SckSearchActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Toggles a lesson's collection for courseware results. The badge icon is placed on the left
     * here, matching fillView.
     */
    private void KJCollection(String url, String id, final TextView text_collection, final HomeSearchBean.DataBean.RecordsBean record, int position) {
        // Reads the token from SPUtils again at click time. Unlike ScCollection, no type parameter
        // is added to the request.
        String ToKen = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", "" + ToKen)
                .addParams("id", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        final FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {
                            // Works like ScCollection: the flag from before the call picks the
                            // branch. For example, 5 with N becomes 6 with the filled icon and the
                            // flag set to Y.
                            if (record.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(SckSearchActivity.this, "收藏成功");
                                int anInt = Integer.valueOf(text_collection.getText().toString().trim());
                                int k = anInt + 1;
                                text_collection.setText("" + k);
                                ViewUtils.setLeft(SckSearchActivity.this, text_collection, R.mipmap.home_collection_yes);
                                record.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(SckSearchActivity.this, "收藏取消");
                                // The count is parsed from the displayed text and lowered by one.
                                // The flag then returns to N for the next tap.
                                int anInt = Integer.valueOf(text_collection.getText().toString().trim());
                                int k = anInt - 1;
                                text_collection.setText("" + k);
                                ViewUtils.setLeft(SckSearchActivity.this, text_collection, R.mipmap.home_collection);
                                record.setIsCollect("N");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(SckSearchActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a DELETE with the id in a form body. On code 200 it reloads the material list, which
     * recounts and redraws the badges.
     */
    private void initDelete(String id) {
        FormBody.Builder formbuilder = new FormBody.Builder();
        formbuilder.add("id", id);
        OkHttpUtils.delete()
                .url("https://api.service.example/api/tempMaterial/deleteOne")
                .requestBody(formbuilder.build())
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);
                        final ScbBean bean = JsonUtils.parseObject(response, ScbBean.class);
                        if (bean.getCode() == 200) {
                            initRv4();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * Sends a DELETE that clears the whole material list.
     */
    private void initAllDelete() {
        OkHttpUtils.delete()
                .url("https://api.service.example/api/tempMaterial/deleteAll")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);
                        final ScbBean bean = JsonUtils.parseObject(response, ScbBean.class);
                        if (bean.getCode() == 200) {
                            // Reloads the now-empty list so both badges hide, then hides the
                            // results panel and line3.
                            initRv4();
                            line2.setVisibility(View.GONE);
                            line3.setVisibility(View.GONE);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(SckSearchActivity.this, "Token", "");
                            Intent intent = new Intent(SckSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                });
    }
}
