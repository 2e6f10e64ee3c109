/*
 * Lets the user tick pictures from their own uploaded library and passes the ticked ones to
 * HorizontalChoiceActivity. request fetches the whole library over HTTP with the stored token and
 * rebuilds mlist with every item unticked. fillView shows each item in a four-column grid and
 * writes checkbox changes back into that item's type_check. On the text1 tap, onViewClicked reads
 * the ticks from mlist. A 401 answer clears the token and sends the user to login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.ContentBean;
import com.example.coollearning.bean.MyUpBean;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Picks pictures from my uploads for a landscape recording, which starts over them on confirm.
 */
@Route(path = "/main/HorizontalMyUploadActivity")
public class HorizontalMyUploadActivity extends BaseActivity implements IListAdapter<ContentBean> {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Manages the list screen found in the content view. It is created in doWork before the first
     * request, and request's callbacks call it.
     */
    ListManager<ContentBean> manager;
    /**
     * Shared by request, which refills it; fillView, which writes ticks into its items; and
     * onViewClicked, which reads them. type_check holds "" for unticked and "1" for ticked, and is
     * never null for items built in request.
     */
    private final List<ContentBean> mlist = new ArrayList<>();

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getHorizontalMyUploadActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_my_upload;
    }

    @Override
    public void doWork() {
        super.doWork();
        // The manager must be initialised on the content view before request runs, because both
        // response callbacks call manager.releaseRefresh.
        manager = new ListManager<ContentBean>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        request(1);
    }

    @OnClick({R.id.back, R.id.text1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text1:
                ArrayList<String> urls = new ArrayList<>();
                for (ContentBean bean : mlist) {
                    // URLs are collected in list order, not in the order they were ticked. For
                    // example, ticking items 3 then 1 sends item 1's URL first.
                    if (!bean.getType_check().equals("")) {
                        urls.add(bean.getCoverUrl());
                    }
                }
                // With nothing ticked, a prompt is shown and the screen stays open.
                if (urls.isEmpty()) {
                    ToastUtils.shortToast(this, "请先选择图片素材");
                    return;
                }
                // The picture sources both start the recorder with mode 2 and their paths; blank
                // pages use 1. This screen then closes, so back from the recorder skips the
                // picker.
                HorizontalChoiceActivity.start(2, urls);
                backToActivity();
                break;
        }
    }

    /** The whole list comes in one answer, without pages. */
    @Override
    public void request(int page) {
        // The token comes from preferences with "" as default. Tagging the call with this activity
        // ties the request to it.
        OkHttpUtils.get()
                .url("https://api.learning.example/api/userRecording/recordingMyLibraryList")
                .addHeader("X-Access-Token", SPUtils.get(this, "Token", "").toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The refresh indicator is released on both failure and success, so a
                        // failed load does not leave it spinning.
                        manager.releaseRefresh();
                        ToastUtils.shortToast(HorizontalMyUploadActivity.this, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        manager.releaseRefresh();
                        MyUpBean myUpBean = JsonUtils.parseObject(response, MyUpBean.class);
                        if (myUpBean.getCode() == 200) {
                            // Clearing before refilling makes a refresh replace the list, which
                            // also drops any ticks made before it.
                            mlist.clear();
                            if (myUpBean.getResult() != null) {
                                for (String url : myUpBean.getResult()) {
                                    ContentBean contentBean = new ContentBean();
                                    // Every fetched item starts unticked, which keeps the
                                    // equals("") checks in onViewClicked and fillView working on a
                                    // non-null value.
                                    contentBean.setType_check("");
                                    contentBean.setCoverUrl("" + url);
                                    mlist.add(contentBean);
                                }
                            }
                            // The same mlist instance is handed to the manager, so the ticks
                            // fillView writes are the ones onViewClicked reads.
                            manager.setData(mlist);
                        } else if (myUpBean.getCode() == 401) {
                            SPUtils.put(HorizontalMyUploadActivity.this, "Token", "");
                            startActivity(new Intent(HorizontalMyUploadActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder helper, final ContentBean item) {
        CheckBox check = helper.getView(R.id.check);
        ImageView img = helper.getView(R.id.img);
        Glide.with(this).load(item.getCoverUrl()).placeholder(R.mipmap.zanwei).into(img);
        // The recycled holder's old listener is removed first. Without this, setChecked would fire
        // it and write the new item's state into the previous item.
        check.setOnCheckedChangeListener(null);
        check.setChecked(!item.getType_check().equals(""));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A tick stores "1" and an untick restores "", the only two values the rest of the
                // class tests.
                item.setType_check(isChecked ? "1" : "");
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_upload;
    }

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
    public void fillMuteView(BaseViewHolder holder, ContentBean item) {
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 4);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }
}
