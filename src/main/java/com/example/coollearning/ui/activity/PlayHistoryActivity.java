/*
 * Shows the signed-in user's play history as a paged list that is filtered by a file-type tab.
 * doWork reads the token, sets today's date range, builds the tabs and then the ListManager, and
 * finally requests page 1. Selecting a tab changes type and reloads from page 1, and scrolling to
 * the end asks for the manager's next page. Replies that arrive after the type has changed are
 * dropped, and a 401 reply clears the token and starts the login screen. Tapping a row opens a
 * detail screen chosen by the current type or, on the first tab, by the record's own file type.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.HistoryListBean;
import com.example.coollearning.utils.DatePhotoUtils;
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
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlayHistoryActivity extends BaseActivity implements IListAdapter<HistoryListBean.DataBean.RecordsBean> {
    /**
     * Navigates here by ARouter path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPlayHistoryActivity()).navigation();
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Read from the "Token" preference in doWork and sent as the X-Access-Token header on every
     * request.
     */
    private String token;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Tab titles in display order. A tab's index is what onTabSelected maps to a type value.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * "-2" is the value that the first tab sets. fillView uses it to choose a screen from each
     * record's own file type.
     */
    private String type = "-2";
    /**
     * Created in showView. It owns the adapter, the page counter and the refresh state that
     * request and fillView rely on.
     */
    ListManager<HistoryListBean.DataBean.RecordsBean> manager;
    @BindView(R.id.data)
    TextView data;
    /**
     * Code of the date option last submitted in the picker: "1", "2", "3", "4" or "0".
     */
    private String timeType = "1";
    private String beginTime = "";
    private String endTime = "";
    OptionsPickerView pvOptions;
    /**
     * Index of the picker's current first-column row. The change listener updates it, and the
     * submit button reads it.
     */
    int Options = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The date-range label starts hidden here, and doWork hides it again.
        data.setVisibility(View.GONE);
    }

    /**
     * The list is declared single-type, so the multi-type hooks below return empty arrays or do
     * nothing.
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

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void fillMuteView(BaseViewHolder holder, HistoryListBean.DataBean.RecordsBean bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    public void doWork() {
        // Order matters here. The token must be set before showView fires request(1), and the tabs
        // are built before the manager exists.
        super.doWork();
        // SPUtils.get returns an Object, and the "" default keeps toString from being called on
        // null.
        token = SPUtils.get(this, "Token", "").toString();
        // Both ends of the range start as getOldDate(0), the same value that the picker's first
        // option sets.
        beginTime = DatePhotoUtils.getOldDate(0);
        endTime = DatePhotoUtils.getOldDate(0);
        data.setVisibility(View.GONE);
        initTab();
        showView();
    }

    @Override
    public void dettachActivity() {

    }

    private void showView() {
        manager = new ListManager<>(this);
        // The manager finds its views under the activity's content root.
        manager.init(getWindow().findViewById(android.R.id.content));
        // This adapter-level callback does nothing. Row taps are handled by the listener that
        // fillView sets on each itemView.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes the manager's next page number, so the request appends rather
                // than resets.
                request(manager.nextPage());
            }
        }, recyclerView);
        // Initial load of the first page for the default type "-2".
        request(1);
    }

    private void initTab() {
        mTitles_pending.add("全部");
        mTitles_pending.add("视频");
        mTitles_pending.add("课件");
        mTitles_pending.add("PPT");
        mTitles_pending.add("课本");
        mTitles_pending.add("图片");

        // Tabs are added in list order, so tab index i shows mTitles_pending[i].
        for (String mTitles : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles));
        }
        // The listener is attached after the tabs are added. TabLayout selects the first tab it
        // receives, and if the listener were already attached that selection would call request
        // before manager exists.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (EmptyUtils.isNotEmpty(position)) {
                    // Each case sets type and reloads from page 1. For example, tab 2 (课件) sets
                    // "-1", tab 3 (PPT) sets "2" and tab 5 (图片) sets "0".
                    switch (position) {
                        case 0:
                            type = "-2";
                            request(1);
                            break;
                        case 1:
                            type = "1";
                            request(1);
                            break;
                        case 2:
                            type = "-1";
                            request(1);
                            break;
                        case 3:
                            type = "2";
                            request(1);
                            break;
                        case 4:
                            type = "3";
                            request(1);
                            break;
                        case 5:
                            type = "0";
                            request(1);
                            break;
                        case 6:
                            type = "5";
                            request(1);
                            break;
                        case 7:
                            type = "6";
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
     * ButterKnife wires both ids to this method. The binding class applies its click debouncing
     * before calling it.
     */
    @OnClick({R.id.back, R.id.data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.data:
                showPickerView();
                break;
        }
    }

    /**
     * A new picker is built on each call, and its rows come from getData.
     */
    private void showPickerView() {
        final List<String> listData = getData();
        // This select callback does nothing. The choice is applied by the custom submit button
        // below.
        pvOptions = new OptionsPickerBuilder(PlayHistoryActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.include_picker_data_bg, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.include_picker_tv_submit);
                        TextView tvCancle = v.findViewById(R.id.include_picker_tv_cancle);
                        TextView tvSkip = v.findViewById(R.id.text);
                        tvSkip.setText("请选择");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Options indexes into listData. For example, with Options at 2
                                // the row is 近一周, which gives beginTime getOldDate(-7), endTime
                                // getOldDate(0) and timeType "3".
                                if (listData.get(Options).equals("今天")) {
                                    beginTime = DatePhotoUtils.getOldDate(0);
                                    endTime = DatePhotoUtils.getOldDate(0);
                                    timeType = "1";
                                } else if (listData.get(Options).equals("昨天")) {
                                    beginTime = DatePhotoUtils.getOldDate(-1);
                                    endTime = DatePhotoUtils.getOldDate(0);
                                    timeType = "2";
                                } else if (listData.get(Options).equals("近一周")) {
                                    beginTime = DatePhotoUtils.getOldDate(-7);
                                    endTime = DatePhotoUtils.getOldDate(0);
                                    timeType = "3";
                                } else if (listData.get(Options).equals("近一月")) {
                                    beginTime = DatePhotoUtils.getOldDate(-30);
                                    endTime = DatePhotoUtils.getOldDate(0);
                                    timeType = "4";

                                } else if (listData.get(Options).equals("全部")) {
                                    // For 全部, the start date is getOldDate1(0) followed by
                                    // "-01-01". Each option ends the range at getOldDate(0).
                                    beginTime = DatePhotoUtils.getOldDate1(0) + "-01-01";
                                    endTime = DatePhotoUtils.getOldDate(0);
                                    timeType = "0";
                                }
                                // The label shows the chosen row, and the list reloads from page 1
                                // before the picker closes.
                                data.setText("" + listData.get(Options));
                                request(1);

                                pvOptions.dismiss();
                            }
                        });

                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without touching the range, the label
                                // or the list.
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Only the first column is used, so options2 and options3 are ignored.
                        Options = options1;
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_E6E6E6))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.0f)
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_FECD04))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .build();
        pvOptions.setPicker(listData);
        pvOptions.show();
    }

    /**
     * The row order here must match the string checks in the submit handler. Options is a position
     * in this list.
     */
    private List<String> getData() {
        List<String> smsaidNames = new ArrayList<>();
        smsaidNames.add("今天");
        smsaidNames.add("昨天");
        smsaidNames.add("近一周");
        smsaidNames.add("近一月");
        smsaidNames.add("全部");
        return smsaidNames;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_play_history;
    }

    @Override
    public void request(final int page) {
        // Page size is fixed at 10; page and type come from the current state, and replies for
        // another type are ignored.
        final String requestType = type;
        // type is copied into requestType when the request is sent, so the callbacks can tell
        // whether the tab changed while the request was in flight. The tag ties the request to
        // this activity.
        OkHttpUtils.get().url("https://interface.learnapp.example/api/user/userVisitorHistory")
                .addHeader("X-Access-Token", token + "")
                .addParams("time", "0")
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("fileType", "" + type)
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The log shows the current type, which can differ from the type the
                        // request was sent with.
                        Log.e("TAG", type + "播放历史Exception~~~~~~~~    " + e.getMessage());
                        if (!requestType.equals(type)) {
                            return;
                        }
                        // Ends the refresh or loading state for a failed request, but only when it
                        // still matches the current tab.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", type + "播放历史onResponse~~~~~~~~    " + response);
                        if (!requestType.equals(type)) {
                            return;
                        }
                        manager.releaseRefresh();
                        // code 200 fills the list and 401 forces a new login. Any other code only
                        // stops the refresh and leaves the list unchanged.
                        HistoryListBean bean = JsonUtils.parseObject(response, HistoryListBean.class);
                        if (bean.getCode() == 200) {
                            // The manager's page state is reset only for page 1 (a new tab, a new
                            // date or the first load), and that happens before the records are
                            // set.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            manager.setData(bean.getData().getRecords());
                        } else if (bean.getCode() == 401) {
                            // The stored token is blanked and login starts in a fresh task.
                            // FLAG_ACTIVITY_CLEAR_TASK removes this screen from the back stack.
                            SPUtils.put(PlayHistoryActivity.this, "Token", "");
                            Intent intent = new Intent(PlayHistoryActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder helper, HistoryListBean.DataBean.RecordsBean record) {
        RoundImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.title);
        TextView createTime = helper.getView(R.id.createTime);


        // The placeholder image shows while the cover loads.
        Glide.with(this).load(record.getCover()).placeholder(R.mipmap.zanwei).into(img);
        // Missing record values show as empty text.
        if (record.getTitle() != null) {
            title.setText("" + record.getTitle());
        } else {
            title.setText("");
        }
        if (record.getCreateTime() != null) {
            createTime.setText("" + record.getCreateTime());
        } else {
            createTime.setText("");
        }
        // The target screen is chosen when the row is tapped, from the type in effect at that
        // moment. On a typed tab, the record's own fileType is not checked.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tab the record decides the screen. For example, fileType "2" opens
                // SckPPTActivity with thingId and "-1" opens MyTitleTwoActivity with id and
                // thingId.
                if (type.equals("-2")) {
                    if (record.getFileType().equals("1")) {
                        VerticalvideoTwoActivity.start("" + record.getThingId());
                    } else if (record.getFileType().equals("2")) {
                        SckPPTActivity.start("" + record.getThingId());
                    } else if (record.getFileType().equals("3")) {
                        TextBookDetailsActivity.start("" + record.getThingId());
                    } else if (record.getFileType().equals("0")) {
                        ImageActivity.start(record.getThingId());
                    } else if (record.getFileType().equals("5")) {
                        // The record is not used here, and the screen is always started with 0.
                        SubjectADetailsActivity.start(0);
                    } else if (record.getFileType().equals("4")) {
                        // file type 4 opens nothing
                    } else if (record.getFileType().equals("-1")) {
                        MyTitleTwoActivity.start(0, record.getId(), record.getThingId());
                    }
                } else if (type.equals("1")) {
                    VerticalvideoTwoActivity.start(record.getThingId());
                } else if (type.equals("-1")) {
                    MyTitleTwoActivity.start(0, record.getId(), record.getThingId());
                } else if (type.equals("2")) {
                    SckPPTActivity.start("" + record.getThingId());
                } else if (type.equals("3")) {
                    TextBookDetailsActivity.start("" + record.getThingId());
                } else if (type.equals("0")) {
                    ImageActivity.start(record.getThingId());
                } else if (type.equals("5")) {
                    SubjectADetailsActivity.start(0);
                } else if (type.equals("6")) {
                    // type 6 opens nothing
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Rows are laid out in a vertical linear list.
        return new LinearLayoutManager(this);
    }
}
