/*
 * Shows the message-center list, one row per category with an avatar, a name, an unread badge and
 * the latest title, all taken from the msgCenter endpoint. The activity passes itself to a
 * ListManager as the IListAdapter, so fillView, getItemLayoutId and getLayoutManager decide how
 * rows look. request is the fetch hook. request uses both manager and token, which doWork sets
 * through initView, so doWork has to run before the onResume load. The right title-bar button
 * marks everything read on the server and then reloads page 1. A 401 from the list call clears the
 * stored token and restarts the task at LoginActivity.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.CenterBean;
import com.example.coollearning.utils.SPUtils;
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

import java.util.List;

import okhttp3.Call;

public class MessageActivity extends BaseActivity implements IListAdapter<CenterBean.ResultBean> {

    /**
     * Holds the adapter, the page counter and the refresh state. It is created in initView, so
     * request and the load-more callback fail until initView has run.
     */
    ListManager<CenterBean.ResultBean> manager;

    int page = 1;
    private List<CenterBean.ResultBean> data;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.recyclerView)
    RecyclerView messageRecycler;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Sent as the X-Access-Token header on both requests. A 401 blanks the stored "Token"
     * preference but leaves this field as it is.
     */
    private String token;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler stay null or unwired until this binding
        // runs, and initView writes to titleName and titleRight.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // A missing preference gives the "" default, so the header is sent with an empty value
        // rather than left out.
        token = SPUtils.get(this, "Token", "").toString();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so unread counts are fetched again after returning from
        // MessageListActivity.
        request(1);
    }

    private void initView() {
        titleName.setText("消息中心");
        titleRight.setText("全部已读");
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // Left empty because row taps are handled by the listener that fillView sets on each
        // itemView.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes the manager's next page number to request.
                request(manager.nextPage());
            }
        }, messageRecycler);
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onClick(View view) {
        // Both title buttons reach this method through @OnClick. Back closes the screen, and the
        // right button calls allRead.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                allRead();
                break;
        }
    }

    private void allRead() {
        // GET to allRead with the token header. The reply body is only logged, and any successful
        // reply, whatever code it holds, triggers a page-1 reload so the badges refresh. A network
        // failure is only logged.
        OkHttpUtils.get()
                .url("https://api.coollearning.example//api/msg/allRead")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "全部已读Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "全部已读onResponse~~~~~~~~    " + response);
                        request(1);
                    }
                });
    }


    @Override
    public void request(int i) {
        // One GET for the whole category list. No page parameters are sent, so the value of i does
        // not change the request.
        OkHttpUtils.get()
                .url("https://api.coollearning.example//api/msg/msgCenter")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // releaseRefresh is called on failure as well as on success, so the
                        // refresh state never stays pending after a call finishes.
                        manager.releaseRefresh();
                        Log.e("TAG", "消息通知Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "消息通知onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        CenterBean centerBean = JsonUtils.parseObject(response, CenterBean.class);
                        // Codes other than 200 and 401 leave the list untouched, and nothing is
                        // shown to the user.
                        int code = centerBean.getCode();
                        if (code == 200) {
                            // Every 200 reply is the full list, so paging goes back to the start
                            // before the rows are handed to setData.
                            manager.resetPage();
                            List<CenterBean.ResultBean> result = centerBean.getResult();
                            manager.setData(result);
                        } else if (code == 401) {
                            // NEW_TASK together with CLEAR_TASK clears every activity in the task,
                            // so Back cannot return to this screen without logging in again.
                            SPUtils.put(MessageActivity.this, "Token", "");
                            Intent intent2 = new Intent(MessageActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent2);
                        }

                    }
                });
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void fillView(BaseViewHolder baseViewHolder, CenterBean.ResultBean resultBean) {
        // Binds one category row. The views are looked up again on each bind, so every field is
        // set every time.
        RoundImageView head = baseViewHolder.getView(R.id.center_head);
        TextView title = baseViewHolder.getView(R.id.center_title);
        TextView count = baseViewHolder.getView(R.id.center_count);
        TextView msg = baseViewHolder.getView(R.id.center_msg);

        Glide.with(MessageActivity.this).load(resultBean.getAvatar()).placeholder(R.mipmap.app_logo).into(head);
        // Concatenating with "" shows the text "null" for a missing value instead of throwing.
        title.setText("" + resultBean.getName());
        count.setText("" + resultBean.getNum());
        msg.setText("" + resultBean.getMsgTitle());

        // The badge appears only for a positive count: num 3 shows "3", while num 0 hides it with
        // GONE so it takes no space.
        if (resultBean.getNum() > 0) {
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
        }
        // secondTime is read when the row is bound. firstTime is a one-element array so the
        // anonymous listener can update it. On the first tap, secondTime minus 0 is over 2000, so
        // the list opens and the tap time is stored.
        long secondTime = System.currentTimeMillis();
        final long[] firstTime = {0};
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondTime - firstTime[0] > 2000) {
                    firstTime[0] = System.currentTimeMillis();
                    // The category name goes in the "title" extra, which MessageListActivity shows
                    // as its title.
                    Intent intent = new Intent(MessageActivity.this, MessageListActivity.class);
                    intent.putExtra("title", resultBean.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_centermsg;
    }

    @Override
    public int[] getMuteTypes() {
        // No alternate row types are used, since isMuteAdapter returns false.
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, CenterBean.ResultBean resultBean) {

    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Each call builds a new vertical LinearLayoutManager for the list.
        return new LinearLayoutManager(this);
    }
}
