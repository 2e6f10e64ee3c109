/*
 * Shows the paged messages of one category. Each row has an avatar, text and a time, plus a card
 * with a cover and title when the message carries one. Tapping a row navigates according to the
 * row's direction fields. The activity is its own IListAdapter. doWork reads the token and calls
 * initView, which sets the title from the "title" extra, wires the ListManager and loads page 1.
 * Load-more asks for manager.nextPage(). request sends pageNo with a fixed pageSize of 10, resets
 * paging only for page 1, and on a 401 clears the token and restarts the task at login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.MessageBean;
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

public class MessageListActivity extends BaseActivity implements IListAdapter<MessageBean.ResultBean.RecordsBean> {

    /**
     * Created in initView, and used by request and by the load-more callback for paging and
     * refresh state.
     */
    ListManager<MessageBean.ResultBean.RecordsBean> manager;
    private List<MessageBean.ResultBean.RecordsBean> data;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Read once in doWork and sent as the X-Access-Token header on every page request.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doWork() {
        super.doWork();
        token = SPUtils.get(this, "Token", "").toString();
        initView();
    }

    private void initView() {
        Intent intent=getIntent();
        titleName.setText(intent.getStringExtra("title"));
        // The right title button has no action on this screen, so it is removed from the layout.
        titleRight.setVisibility(View.GONE);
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

        // The first page loads once here, not on every resume.
        request(1);
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void request(int i) {
        // Copied into a final local because the callbacks' own int parameter is also named i and
        // hides the requested page.
        final int page = i;
        // GET to msgList with the page number and a fixed size of 10. For example, load-more after
        // page 1 sends pageNo=2 and pageSize=10.
        OkHttpUtils.get()
                .url("https://api.coollearning.example//api/msg/msgList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + i)
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The refresh state is released whether or not the call succeeds.
                        manager.releaseRefresh();
                        Log.e("TAG", "消息列表Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        manager.releaseRefresh();
                        Log.e("TAG", "消息列表onResponse~~~~~~~~    " + response);
                        MessageBean messageBean = JsonUtils.parseObject(response, MessageBean.class);
                        int code = messageBean.getCode();
                        if (code == 200) {
                            // Only a page-1 reply resets paging. Later pages go to setData with
                            // the counter as nextPage left it.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            // getResult() is used without a null check, so a 200 reply has to
                            // carry a result object.
                            List<MessageBean.ResultBean.RecordsBean> recordsBeans = messageBean.getResult().getRecords();
                            manager.setData(recordsBeans);
                        } else if (code == 401) {
                            // A 401 blanks the stored token and clears the task into
                            // LoginActivity, so Back cannot return here.
                            SPUtils.put(MessageListActivity.this, "Token", "");
                            Intent intent2 = new Intent(MessageListActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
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
    public void fillView(BaseViewHolder baseViewHolder, MessageBean.ResultBean.RecordsBean recordsBean) {
        RoundImageView head = baseViewHolder.getView(R.id.message_head);
        TextView content = baseViewHolder.getView(R.id.message_content);
        TextView time = baseViewHolder.getView(R.id.message_time);
        LinearLayout card = baseViewHolder.getView(R.id.message_card);
        ImageView cardImg = baseViewHolder.getView(R.id.card_img);
        ImageView play = baseViewHolder.getView(R.id.card_play);
        TextView cardTitle = baseViewHolder.getView(R.id.card_title);

        Glide.with(MessageListActivity.this).load(recordsBean.getAvatar()).placeholder(R.mipmap.app_logo).into(head);
        // Concatenating with "" shows "null" for a missing text or time instead of throwing.
        content.setText("" + recordsBean.getMsgContent());
        time.setText("" + recordsBean.getCreateTime());

        // The card shows only when izCard is "Y", msgCardVo is present and its izExist is "Y".
        // Every other case sets GONE, which also clears state left over from a recycled row.
        // getIzCard must not be null, since equals is called on it.
        if (recordsBean.getIzCard().equals("Y")) {
            if (recordsBean.getMsgCardVo()!=null){
                if (recordsBean.getMsgCardVo().getIzExist().equals("Y")) {
                    card.setVisibility(View.VISIBLE);
                    // fileType 1 shows the play overlay on the card, and any other type hides it.
                    if (recordsBean.getFileType() == 1) {
                        play.setVisibility(View.VISIBLE);
                    } else {
                        play.setVisibility(View.GONE);
                    }
                    cardTitle.setText("" + recordsBean.getMsgCardVo().getTitle());
                    // The cover uses a different placeholder from the avatar, which uses app_logo.
                    Glide.with(mContext).load(recordsBean.getMsgCardVo().getCover()).placeholder(R.mipmap.zanwei).into(cardImg);
                } else
                    card.setVisibility(View.GONE);
            }else  card.setVisibility(View.GONE);

        } else {
            card.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing the one the recycled view had for its
        // previous message.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageDirection 1 opens getH5Page in WebActivity, and 4 routes by androidPage. Any
                // other value makes the tap do nothing.
                if (recordsBean.getPageDirection() == 1) {//1是H5
                    WebActivity.start(recordsBean.getH5Page());
                } else if (recordsBean.getPageDirection() == 4) {//4是页面路由
                    // androidPage 0 to 3 opens MainActivity with the value as "pos2". 101 starts
                    // ClassActivity with 0, 102 starts TextBookActivity, and 201 opens a screen
                    // chosen by fileType. Unlisted values do nothing.
                    switch (recordsBean.getAndroidPage()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            //主页对应的标签页
                            Intent intent = new Intent(MessageListActivity.this, MainActivity.class);
                            intent.putExtra("pos2", recordsBean.getAndroidPage());
                            Log.e("MAIN", "pos===>>>" + recordsBean.getAndroidPage());
                            startActivity(intent);
                            break;
                        case 101:
                            //学段
                            ClassActivity.start(0);
                            break;
                        case 102:
                            //课本
                            TextBookActivity.start();
                            break;
                        case 201:
                            //内容
                            switch (recordsBean.getFileType()){
                                case 3:
                                    TextBookDetailsActivity.start(""+recordsBean.getForeignId());
                                    break;
                                case 1:
                                    VerticalvideoTwoActivity.start(""+recordsBean.getForeignId());
                                    break;
                                case 2:
                                    SckPPTActivity.start(""+recordsBean.getForeignId());
                                    break;
                                case 0:
                                    ImageActivity.start(""+recordsBean.getForeignId());
                                    break;
                                case -1:
                                    MyTitleTwoActivity.start(0,""+recordsBean.getForeignId(),""+recordsBean.getForeignId());
                                    break;
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_list;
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
    public void fillMuteView(BaseViewHolder baseViewHolder, MessageBean.ResultBean.RecordsBean recordsBean) {

    }

    @Override
    public void attachActivity(AppCompatActivity appCompatActivity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);

    }

    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }
}
