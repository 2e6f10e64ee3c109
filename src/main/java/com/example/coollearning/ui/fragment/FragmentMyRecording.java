/*
 * Lists the user's recordings in a two-column grid, loading them ten at a time from myRecordList
 * through a ListManager that this fragment serves as its IListAdapter. doWork builds the manager
 * and loads page 1. Scrolling to the end requests manager.nextPage(), and each successful response
 * goes to manager.setData, with resetPage called first when it is page 1. fillView binds each
 * record: a thumbnail taken from the video URL, the title, a settings button that opens
 * MyRecordimgDialog with the delete endpoint and reloads page 1 when the dialog reports a
 * non-empty value, and a tap that plays the URL. A 401 clears the stored token and returns to
 * LoginActivity.
 */
package com.example.coollearning.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.bean.GetListBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MicroClassActivity;
import com.example.coollearning.ui.activity.MyVerticalvideoPlayActivity;
import com.example.coollearning.ui.dialog.MyRecordimgDialog;
import com.example.coollearning.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FragmentMyRecording extends BaseFragment implements IListAdapter<GetListBean.DataBean.RecordsBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in showView. The load-more listener and every response callback use it, so they
     * assume doWork has already run.
     */
    ListManager<GetListBean.DataBean.RecordsBean> manager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_recording;
    }

    @Override
    protected void doWork(View view) {
        showView(view);
    }

    /**
     * Starts MicroClassActivity and leaves the grid's scroll position untouched.
     */
    public void scrollToTop() {
        MicroClassActivity.start();
    }

    private void showView(View view) {
        manager = new ListManager<>(this);
        manager.init(view);
        // Uses two columns, matching the grid that getLayoutManager returns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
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
        // The first load asks for page 1, and its response also resets the manager's paging.
        request(1);
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, GetListBean.DataBean.RecordsBean o) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_myup_fragment;
    }

    @Override
    public void request(int page) {
        // Reread from SPUtils on every page request, so a token saved by a new login is used by
        // the next request.
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils.get()
                .url("https://interface.learning.example//api/user/myRecordList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的录制Exception~~~~~~~~    " + e.getMessage());
                        // Runs on both the error path and the response path, and runs before
                        // parsing, so the refresh indicator stops even when the code is not 200.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的录制onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        GetListBean bean = JsonUtils.parseObject(response, GetListBean.class);
                        if (bean.getCode() == 200) {
                            // Page 1 calls resetPage first, so the reload after the settings
                            // dialog restarts paging from 1 instead of continuing from the last
                            // page.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            manager.setData(bean.getData().getRecords());
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(getContext(), bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder holder, final GetListBean.DataBean.RecordsBean item) {
        RoundImageView img = holder.getView(R.id.img);
        ImageView imgPlay = holder.getView(R.id.img_play);
        ImageView textSetup = holder.getView(R.id.text_setup);
        TextView textType = holder.getView(R.id.text_type);
        TextView title = holder.getView(R.id.title);

        title.setText(item.getTitle());

        //大图
        RequestOptions options1 = new RequestOptions()
                .frame(1000000).centerCrop().placeholder(R.mipmap.zanwei);
        Glide.with(getContext()).load(item.getUrl()).apply(options1).into(img);

        //设置
        textSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record id, URL, 0, the delete endpoint and the title to the dialog. A
                // non-empty value from onPositiveClick reloads page 1; an empty one leaves the
                // list as it is.
                MyRecordimgDialog.show(getContext(), null,
                        item.getId(), item.getUrl(), 0,
                        "https://interface.learning.example/api/userRecording/delete",item.getTitle())
                        .setListener(new MyRecordimgDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String faceRules) {
                                if (!faceRules.equals("")) {
                                    request(1);
                                }
                            }
                        });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the tile except the settings button, which has its own
                // listener, plays the record's URL.
                MyVerticalvideoPlayActivity.start("", "" + item.getUrl(), 0);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
