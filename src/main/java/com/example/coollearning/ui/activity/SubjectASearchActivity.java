/*
 * Runs a subject search screen that switches between a search-history panel (line1) and a results
 * area (smartRefresh). doWork reads the stored token, shows the history panel, and fetches the
 * history into a four-column grid whose terms can be tapped. It also builds a ListManager that
 * uses this activity as its IListAdapter. request(1) loads five fixed Data rows, one per card
 * type, and fillMuteView fills each card with fixed sample rows that open SubjectADetailsActivity.
 * The delete icon opens a confirmation dialog and then clears the history, and a 401 from either
 * endpoint clears the token and restarts at LoginActivity.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.SearchhHistoryBean;
import com.example.coollearning.ui.dialog.SearchDeleteDialog;
import com.example.coollearning.utils.SPUtils;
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
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SubjectASearchActivity extends BaseActivity implements IListAdapter<SubjectASearchActivity.Data> {

    /**
     * A results row whose only state is uid; getItemType turns that string into one of the five
     * TYPE constants, which pick the card layout.
     */
    public static class Data implements MultiItemEntity {
        public static final int TYPE1 = 0;
        public static final int TYPE2 = 1;
        public static final int TYPE3 = 2;
        public static final int TYPE4 = 3;
        public static final int TYPE5 = 4;

        private String uid;

        public String getUid() {
            return uid;
        }
        public void setUid(String uid) {
            this.uid = uid;
        }


        /**
         * "0" to "3" map to TYPE1 to TYPE4, and any other value, including null, falls to TYPE5;
         * e.g. request gives the fifth row uid "4", which yields TYPE5 (4). The constant-first
         * equals keeps a null uid from throwing.
         */
        @Override
        public int getItemType() {
            if ("0".equals(uid)) {
                return TYPE1;
            }else if ("1".equals(uid)) {
                return TYPE2;
            }else if ("2".equals(uid)) {
                return TYPE3;
            }else if ("3".equals(uid)) {
                return TYPE4;
            }else{
                return TYPE5;
            }
        }
    }

    /**
     * Filled by SubjectASearchActivity_ViewBinding when ButterKnife.bind runs; line1 and
     * smartRefresh are always switched in pairs here, so exactly one of history or results shows.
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line1)
    LinearLayout line1;

    private List<String> mlist = new ArrayList<>();
    /**
     * Read from the "Token" preference in doWork and sent as the X-Access-Token header by both
     * requests; an empty string when nothing is stored, and reset to empty on a 401.
     */
    private String token;

    /**
     * Opens this screen through its ARouter path; no extras are passed.
     */
    public static void start(){
        ARouter.getInstance()
                .build(ARouterPath.getSubjectASearchActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_a_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires taps on back, text_ss and delete to onViewClicked,
        // so the fields are null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must come before initInfos, because the history request builds its header from token.
        token = SPUtils.get(this, "Token", "").toString();
        line1.setVisibility(View.VISIBLE);
        smartRefresh.setVisibility(View.GONE);
        //搜索记录
        initInfos();

        // Only the empty case matters: clearing the box returns to the history panel and fetches
        // the history again, while typing text changes nothing on screen.
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A history tap also fires this watcher through setText, but its text is
                // non-empty, so it does not trigger a reload.
                if(editQuery.getText().toString().equals("")){
                    line1.setVisibility(View.VISIBLE);
                    smartRefresh.setVisibility(View.GONE);
                    initInfos();
                }
            }
        });

        //初始化数据
        showView();
    }

    /**
     * Created in showView; request dereferences it, so request must not run before showView.
     */
    ListManager<Data> manager;

    /**
     * Builds the ListManager over the window's content view with this activity supplying types,
     * layouts and binding, hooks load-more on recyclerView, then loads page 1 straight away even
     * though the results area starts hidden.
     */
    private void showView() {
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));

        // Taps on a whole results row do nothing here; cards set their own click listeners in
        // fillMuteView.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // request only adds rows for page 1, so a load-more call adds no rows.
                request(manager.nextPage());
            }
        }, recyclerView);

        request(1);
    }

    /**
     * Fetches the user's search history with the token header; the tag ties the call to this
     * activity in OkHttpUtils. An error is only logged and leaves the current grid as it was, and
     * response codes other than 200 and 401 are ignored.
     */
    private void initInfos() {
        OkHttpUtils.get()
                .url("https://api.study.example/api/index/userSearchHistory")
                .addHeader("X-Access-Token", ""+token)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "搜索记录Exception~~~~~~~~    "+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "搜索记录onResponse~~~~~~~~    "+response);

                SearchhHistoryBean searchhHistoryBean = JsonUtils.parseObject(response, SearchhHistoryBean.class);
                if (searchhHistoryBean.getCode() == 200) {

                    List<String> list = new ArrayList<>();
                    // A null or empty result gives an empty list, so the grid is replaced by an
                    // empty one rather than kept.
                    if (searchhHistoryBean.getResult() != null && searchhHistoryBean.getResult().size() > 0) {
                        for (int i = 0; i < searchhHistoryBean.getResult().size(); i++) {
                            // The "" + prefix means a null search string shows as the text "null".
                            list.add("" + searchhHistoryBean.getResult().get(i).getSearchStr());
                        }
                    }

                    //搜索记录
                    recyclerView1.setLayoutManager(new GridLayoutManager(SubjectASearchActivity.this, 4));
                    // A new adapter and layout manager are made on each load, so a reload replaces
                    // the previous grid completely instead of merging.
                    RBaseAdapter<String> sBaseAdapter = new RBaseAdapter<String>(SubjectASearchActivity.this,
                            R.layout.item_search_delete, list) {

                        @Override
                        protected int getViewType(String s, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, String item, int position) {
                            final TextView textBane = holder.getView(R.id.text_bane);
                            textBane.setText(""+item);

                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Copies the tapped term into the box and moves the cursor to
                                    // its end, then shows the results area; no request is sent
                                    // with the term here.
                                    editQuery.setText(""+item);
                                    editQuery.setSelection(editQuery.length());

                                    line1.setVisibility(View.GONE);
                                    smartRefresh.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                    };
                    recyclerView1.setAdapter(sBaseAdapter);


                }else if(searchhHistoryBean.getCode() == 401){
                    // Clearing the token and starting LoginActivity with NEW_TASK | CLEAR_TASK
                    // removes this activity and the rest of its task, so back does not return
                    // here.
                    SPUtils.put(SubjectASearchActivity.this, "Token","");
                    Intent intent=new Intent(SubjectASearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }



    /**
     * Receives the debounced taps wired by the binding class and branches on the view id.
     */
    @OnClick({R.id.back, R.id.text_ss, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_ss:
                // An empty box shows a short toast and stays on history; any text only swaps the
                // panels, since the list data comes from request, not from the query.
                if(editQuery.getText().toString().equals("")){
                    ToastUtils.shortToast(this,"搜索内容不能为空");
                }else {
                    line1.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete:
                // The dialog is shown with null as its second argument; the listener is attached
                // after show returns.
                SearchDeleteDialog searchDeleteDialog = SearchDeleteDialog.show(SubjectASearchActivity.this,
                        null);
                searchDeleteDialog.setListener(new SearchDeleteDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String str) {
                        // Only a non-empty string from the dialog leads to the delete request; an
                        // empty one closes with no effect.
                        if (!str.equals("")) {
                            // The history is reloaded, and the cleared message shown, once the
                            // delete request succeeds.
                            initdelete();
                        }
                    }
                });
                break;
        }
    }

    //清除历史记录
    private void initdelete() {
        // Asks the server to clear the history with type "2". On 200 it toasts and reloads the
        // grid through initInfos, on 401 it signs out as initInfos does, on any other code it
        // toasts the server message, and a network error is only logged.
        OkHttpUtils.get()
                .url("https://api.study.example/api/index/deleteOrClearSearchHistory")
                .addHeader("X-Access-Token", ""+token)
                .addParams("type","2")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "删除搜索历史Exception~~~~~~~~    "+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "删除搜索历史onResponse~~~~~~~~    "+response);

                BeanBeans danxuanBean = JsonUtils.parseObject(response, BeanBeans.class);
                if (danxuanBean.getCode() == 200) {
                    ToastUtils.shortToastTwo(SubjectASearchActivity.this,"历史记录已清除");
                    initInfos();
                }
                else if(danxuanBean.getCode() == 401){
                    SPUtils.put(SubjectASearchActivity.this, "Token","");
                    Intent intent=new Intent(SubjectASearchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    ToastUtils.shortToast(SubjectASearchActivity.this,danxuanBean.getMsg());
                }
            }
        });
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public boolean isMuteAdapter() {
        return true;
    }

    @Override
    public int[] getMuteTypes() {
        return new int[]{Data.TYPE1, Data.TYPE2, Data.TYPE3, Data.TYPE4, Data.TYPE5};
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[]{R.layout.subject_item1,
                R.layout.subject_item2,
                R.layout.subject_item3,
                    R.layout.subject_item4,
                R.layout.subject_item5};
    }

    @Override
    public void request(int page) {
        manager.releaseRefresh();
        // Page 1 clears and rebuilds the five rows with uid "0" to "4", one row per card type,
        // then hands the list to the manager; any later page leaves the data unchanged.
        if (page == 1) {
            data_mlist.clear();
            for (int i = 0; i < 5; i++) {
                Data data = new Data();
                data.setUid(i + "");
                data_mlist.add(data);
            }
            manager.setData(data_mlist);
        }
    }

    /**
     * Declared below its first use, but field initializers run when the activity is constructed,
     * so the list is non-null whenever request runs.
     */
    private List<Data> data_mlist = new ArrayList<>();

    @Override
    public void fillView(BaseViewHolder holder, Data data) {

    }

    @Override
    public int getItemLayoutId() {
        return 0;
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, Data data) {
        switch (data.getItemType()) {
            case Data.TYPE1:
                // This local shadows the history-grid field of the same name; it is the nested
                // list inside the TYPE1 card.
                final RecyclerView recyclerView1 = holder.getView(R.id.recyclerView1);
                recyclerView1.setLayoutManager(new LinearLayoutManager(this));
                // mlist is replaced with a new list on each bind of the TYPE1, TYPE2 and TYPE3
                // cards, so every inner adapter keeps its own rows.
                mlist = new ArrayList<>();
                mlist.add("蕨类植物");
                mlist.add("苔藓植物");
                mlist.add("xxx植物");
                mlist.add("半生植物");
                RBaseAdapter<String> itemAdapter = new RBaseAdapter<String>(this,R.layout.item_subject_item1, mlist) {
                    @Override
                    protected int getViewType(String s, int position) {
                        return 0;
                    }

                    @Override
                    protected void fillItem(RViewHolder holder, String s, int position) {
                        final ImageView img = holder.getView(R.id.img);
                        final TextView text1 = holder.getView(R.id.text1);

                        // The image is chosen by row position: 0 to 3 load aa to dd, and any later
                        // row would keep whatever image the recycled view already showed; with
                        // four rows that case is not reached.
                        if(holder.getLayoutPosition()==0){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.aa).into(img);
                        }else if(holder.getLayoutPosition()==1){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.bb).into(img);
                        }else if(holder.getLayoutPosition()==2){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.cc).into(img);
                        }else if(holder.getLayoutPosition()==3){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.dd).into(img);
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SubjectADetailsActivity.start(0);
                            }
                        });
                    }
                };
                recyclerView1.setAdapter(itemAdapter);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubjectADetailsActivity.start(0);
                    }
                });
                break;
            case Data.TYPE2:
                final RecyclerView recyclerView2 = holder.getView(R.id.recyclerView2);
                recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                mlist = new ArrayList<>();
                mlist.add("蕨类植物");
                mlist.add("苔藓植物");
                mlist.add("xxx植物");
                mlist.add("半生植物");
                RBaseAdapter<String> baseAdapter = new RBaseAdapter<String>(this, R.layout.item_subject_item1, mlist) {
                    @Override
                    protected int getViewType(String s, int position) {
                        return 0;
                    }

                    @Override
                    protected void fillItem(RViewHolder holder, String s, int position) {
                        final ImageView img = holder.getView(R.id.img);
                        final TextView text1 = holder.getView(R.id.text1);

                        if(holder.getLayoutPosition()==0){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.aa).into(img);
                        }else if(holder.getLayoutPosition()==1){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.bb).into(img);
                        }else if(holder.getLayoutPosition()==2){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.cc).into(img);
                        }else if(holder.getLayoutPosition()==3){
                            Glide.with(SubjectASearchActivity.this).load(R.mipmap.dd).into(img);
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SubjectADetailsActivity.start(1);
                            }
                        });
                    }
                };
                recyclerView2.setAdapter(baseAdapter);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubjectADetailsActivity.start(1);
                    }
                });
                break;
            case Data.TYPE3:
                // The TYPE3 card holds two rows whose string values are empty; their labels come
                // from position, not from the list.
                final RecyclerView recyclerView3 = holder.getView(R.id.recyclerView3);
                recyclerView3.setLayoutManager(new LinearLayoutManager(this));
                mlist = new ArrayList<>();
                mlist.add("");
                mlist.add("");
                RBaseAdapter<String> baseAdapter3 = new RBaseAdapter<String>(this,R.layout.item_subject_item3, mlist) {
                    @Override
                    protected int getViewType(String s, int position) {
                        return 0;
                    }

                    @Override
                    protected void fillItem(RViewHolder holder, String s, int position) {
                        final CheckBox check = holder.getView(R.id.check);
                        final TextView text1 = holder.getView(R.id.text1);

                        // Disabling the checkbox stops a tap from toggling it, so the card only
                        // displays choices; the click listener below does nothing.
                        check.setEnabled(false);
                        // Row 0 and row 1 get the two fixed answer labels; a row at any other
                        // position would keep its old text.
                        if (holder.getLayoutPosition() == 0) {
                            text1.setText("对");
                        }else if(holder.getLayoutPosition() == 1){
                            text1.setText("错");
                        }

                        check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SubjectADetailsActivity.start(2);
                            }
                        });
                    }
                };
                recyclerView3.setAdapter(baseAdapter3);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SubjectADetailsActivity.start(2);
                    }
                });
                break;
                // TYPE4 and TYPE5 cards have no nested list; only a tap on the whole card opens
                // the details screen, with index 3 or 4.
                case Data.TYPE4:
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SubjectADetailsActivity.start(3);
                        }
                    });
                    break;
                    case Data.TYPE5:
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SubjectADetailsActivity.start(4);
                            }
                        });
                        break;
        }
    }

}
