/*
 * Searches textbook records on the server and shows them in a two-column staggered list, next to a
 * four-column grid of the user's past search terms. doWork reads the stored token, loads the
 * history, builds the ListManager and requests page 1. The ListManager then calls back into this
 * activity for the item layout, the layout manager, each page request and each card. line1 is
 * shown while the query is empty and line2 while results for a term are shown; clearing the box,
 * tapping a history entry or pressing search swaps them and reruns request(1).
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
import com.example.coollearning.utils.SPUtils;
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
 * Serves as its own list adapter: the ListManager built in showView takes the item layout, the
 * layout manager and the page loading from here, and calls fillView for each record.
 */
public class TextBookSearchActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {
    /**
     * These view fields stay null until ButterKnife.bind in onCreate runs
     * TextBookSearchActivity_ViewBinding against this activity.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_ss)
    TextView textSs;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line2)
    LinearLayout line2;
    /**
     * Login token, read once in doWork and sent as the X-Access-Token header on the search,
     * history and delete requests. ScCollection reads its own copy from SPUtils instead.
     */
    private String token;

    /**
     * Opens this screen through ARouter's route path, so callers need no Context or Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTextBookSearchActivity()).navigation();
    }
    /**
     * Owns paging and the results adapter. It is created in showView before the first request, and
     * request resets its page counter whenever page 1 comes back.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_book_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void doWork() {
        super.doWork();
        token = SPUtils.get(TextBookSearchActivity.this,"Token","").toString();
        initInfos();
        showView();
        // Only clearing the box has an effect: empty text switches back to line1 and reloads page
        // 1 with an empty search term. Non-empty edits wait for the search button or a history
        // tap.
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")){
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    request(1);
                }
            }
        });
    }

    /**
     * Builds the ListManager over the activity's content view and wires load-more to fetch
     * manager.nextPage() into recyclerView. It then loads page 1 with whatever is in the box,
     * which is empty at launch.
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
                request(manager.nextPage());
            }
        }, recyclerView);
        request(1);
    }

    @OnClick({R.id.back, R.id.text_ss,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            // An empty query only shows a toast. Otherwise page 1 is requested for the typed text
            // and line2 replaces line1.
            case R.id.text_ss:
                //搜索
                if (editQuery.getText().toString().equals("")){
                    ToastUtils.shortToast(TextBookSearchActivity.this,"搜索内容不能为空");
                }else {
                    request(1);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete:
                //删除历史记录
                SearchDeleteDialog.show(TextBookSearchActivity.this,null).setListener(new SearchDeleteDialog. OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String message) {
                        if (!message.equals("")){
                            initdelete();
                        }
                    }
                });
                break;
        }
    }
    //删除搜索历史
    private void initdelete() {
        OkHttpUtils.get().url("https://interface.app.example/api/index/deleteOrClearSearchHistory").addHeader("X-Access-Token",""+token)
                .addParams("type","2")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "删除搜索历史Exception~~~~~~~~    " + e.getMessage());
                ToastUtils.shortToast(TextBookSearchActivity.this,"历史记录清除失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "删除搜索历史onResponse~~~~~~~~    " + response);
                BeanBeans beanBeans = JsonUtils.parseObject(response,BeanBeans.class);
                if (beanBeans.getCode()==200) {
                    ToastUtils.shortToastTwo(TextBookSearchActivity.this,"历史记录已清除");
                    initInfos();
                }else if (beanBeans.getCode()==401){
                    // Code 401 clears the stored token and starts LoginActivity with NEW_TASK and
                    // CLEAR_TASK. Those flags drop this activity and the rest of the back stack,
                    // so Back cannot return here.
                    SPUtils.put(TextBookSearchActivity.this,"Token","");
                    Intent intent = new Intent(TextBookSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(TextBookSearchActivity.this,beanBeans.getMsg());
                }
            }
        });
    }
    //搜索记录
    private void initInfos() {
        OkHttpUtils.get().url("https://interface.app.example/api/index/userSearchHistory").addHeader("X-Access-Token",""+token)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "搜索记录Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "搜索记录onResponse~~~~~~~~    " + response);
                SearchhHistoryBean searchhHistoryBean = JsonUtils.parseObject(response,SearchhHistoryBean.class);
                if (searchhHistoryBean.getCode()==200) {
                    List<String> list = new ArrayList<>();
                    // A null or empty result still installs an adapter over an empty list, which
                    // clears entries left over from before a delete.
                    if (searchhHistoryBean.getResult()!=null&&searchhHistoryBean.getResult().size()>0){
                        for (int i = 0; i < searchhHistoryBean.getResult().size(); i++) {
                            // Concatenating with "" turns a null search string into the text
                            // "null" rather than throwing.
                            list.add(""+searchhHistoryBean.getResult().get(i).getSearchStr());
                        }
                    }
                    recyclerView1.setLayoutManager(new GridLayoutManager(TextBookSearchActivity.this,4));
                    RBaseAdapter<String> adapter = new RBaseAdapter<String>(TextBookSearchActivity.this,R.layout.item_search_delete,list) {
                        @Override
                        protected void fillItem(RViewHolder holder, final String item, int position) {
                            TextView text_bane = holder.getView(R.id.text_bane);
                            text_bane.setText(""+item);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Fills the box, moves the cursor to the end, shows line2 and
                                    // loads page 1 for that term. setText fires afterTextChanged,
                                    // but the text is non-empty, so the watcher does nothing.
                                    editQuery.setText(""+item);
                                    editQuery.setSelection(editQuery.length());
                                    line1.setVisibility(View.GONE);
                                    line2.setVisibility(View.VISIBLE);
                                    request(1);
                                }
                            });
                        }

                        @Override
                        protected int getViewType(String item, int position) {
                            // All history entries share the single item_search_delete layout.
                            return 0;
                        }
                    };
                    recyclerView1.setAdapter(adapter);
                }else if (searchhHistoryBean.getCode()==401){
                    SPUtils.put(TextBookSearchActivity.this,"Token","");
                    Intent intent = new Intent(TextBookSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Together with isMuteAdapter returning false, these empty arrays leave the list with only the
     * item_textbook_list layout.
     */
    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    /**
     * Binds one result card: the cover through Glide with a placeholder, the page count, the title
     * and the collect count. The icon shows the plain image for isCollect "N" and the filled image
     * for any other value. Tapping the count calls ScCollection, tapping the card opens
     * TextBookDetailsActivity with the record id, and tapping the logo opens
     * UserInformationActivity with libraryId.
     */
    @Override
    public void fillView(BaseViewHolder holder, final HomeSearchBean.DataBean.RecordsBean record) {
        RoundImageView logo = holder.getView(R.id.logo);
        RoundImageView img = holder.getView(R.id.img);
        TextView text = holder.getView(R.id.text);
        final TextView text_collection = holder.getView(R.id.text_collection);
        TextView totalContentPage = holder.getView(R.id.totalContentPage);
        Glide.with(this).load(""+record.getCover()).placeholder(R.mipmap.zanwei).into(img);
        totalContentPage.setText(""+record.getTotalCount()+"页");
        text.setText(""+record.getTitle());
        text_collection.setText(""+record.getCollectNum());
        if (record.getIsCollect().equals("N")){
            ViewUtils.setLeft(TextBookSearchActivity.this,text_collection, R.mipmap.home_collection);
        }else {
            ViewUtils.setLeft(TextBookSearchActivity.this,text_collection, R.mipmap.home_collection_yes);
        }
        //收藏
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScCollection("https://interface.app.example/api/library/collectOrNot",text_collection,record);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextBookDetailsActivity.start(record.getId());
            }
        });

        // The logo is shown on every card.
        logo.setVisibility(View.VISIBLE);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.start(record.getLibraryId());
            }
        });


    }

    @Override
    public void fillMuteView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean bean) {

    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_textbook_list;
    }

    /**
     * Fetches one page of 10 records for the trimmed query, with fileType 3. Both callbacks
     * release the refresh or loading state first, so the indicator is cleared on success and on
     * failure.
     */
    @Override
    public void request(int page) {
        OkHttpUtils.get().url("https://interface.app.example/api/index/indexSearch").addHeader("X-Access-Token",""+token)
                .addParams("pageNo",""+page).addParams("pageSize","10").addParams("search",editQuery.getText().toString().trim()).addParams("fileType","3")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "搜索Exception~~~~~~~~    " + e.getMessage());
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "搜索二onResponse~~~~~~~~    " + response);
                manager.releaseRefresh();
                HomeSearchBean homeSearchBean = JsonUtils.parseObject(response, HomeSearchBean.class);
                if (homeSearchBean.getCode() == 200) {
                    // On page 1 the manager's page counter is reset before the records go to
                    // setData, so a new search starts over. For example, after loading pages 1 and
                    // 2, a new search sends page 1 again and the next load-more asks for page 2.
                    if (page==1){
                        manager.resetPage();
                    }
                    List<HomeSearchBean.DataBean.RecordsBean> list = homeSearchBean.getData().getRecords();
                    manager.setData(list);
                }else if (homeSearchBean.getCode()==401){
                    SPUtils.put(TextBookSearchActivity.this,"Token","");
                    Intent intent = new Intent(TextBookSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Two vertical staggered columns, so cards of different heights pack without row gaps.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }
    /**
     * Toggles collection of one record with type 1. On code 200 it updates the card in place
     * instead of reloading the list.
     */
    private void ScCollection(String url, final TextView text_collection, final HomeSearchBean.DataBean.RecordsBean record) {
        String token = SPUtils.get(TextBookSearchActivity.this,"Token","").toString();
        OkHttpUtils.get().url(url).addHeader("X-Access-Token",""+token)
                .addParams("id",""+record.getId()).addParams("type","1").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG","素材收藏Exception~~~~~~~~    "+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG","素材收藏onResponse~~~~~~~~    "+response);
                FragmentMyUploadBean fragmentMyUploadBean = JsonUtils.parseObject(response,FragmentMyUploadBean.class);
                if (fragmentMyUploadBean.getCode() == 200) {
                    // The branch follows the record's state from before the tap. The shown count
                    // is parsed and moved by one; for example "12" becomes 13 when collecting and
                    // 11 when uncollecting. isCollect is then flipped, so the next tap and any
                    // rebind of this card use the new state.
                    if (record.getIsCollect().equals("N")){
                        ToastUtils.shortToastTwo(TextBookSearchActivity.this,"收藏成功");
                        ViewUtils.setLeft(TextBookSearchActivity.this,text_collection, R.mipmap.home_collection_yes);
                        int count = Integer.valueOf(text_collection.getText().toString().trim());
                        count++;
                        text_collection.setText(""+count);
                        record.setIsCollect("Y");
                    }else {
                        ToastUtils.shortToastTwo(TextBookSearchActivity.this,"收藏取消");
                        ViewUtils.setLeft(TextBookSearchActivity.this,text_collection, R.mipmap.home_collection);
                        int count = Integer.valueOf(text_collection.getText().toString().trim());
                        count--;
                        text_collection.setText(""+count);
                        record.setIsCollect("N");
                    }
                }else if (fragmentMyUploadBean.getCode()==401){
                    SPUtils.put(TextBookSearchActivity.this,"Token","");
                    Intent intent = new Intent(TextBookSearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    ToastUtils.shortToast(TextBookSearchActivity.this,fragmentMyUploadBean.getMsg());
                }
            }
        });
    }
}
