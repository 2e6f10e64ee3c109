/*
 * Shows one textbook. After ARouter fills id, doWork binds the views, wires the back, collect and
 * add clicks, and starts the detail request. The detail response fills the title, the collect
 * count, both icons and the page list that the adapter reads. The collect and add clicks each send
 * their own GET with the stored token, and on success each updates only its own button.
 * isCollected is set by the detail response and flipped by each successful collect call, which
 * keeps the icon and count in step. A 401 from any request clears the token and restarts at login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.TitleTwoBean2;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 课本详情：按素材 id 读出课本（libraryDetail），逐页显示课本的页面图片，可收藏、加入素材包
 */
@Route(path = "/main/TextBookDetailsActivity")
public class TextBookDetailsActivity extends BaseActivity {
    /**
     * Filled by inject in doWork. Every request sends it as text through "" +, so a null id goes
     * out as "null".
     */
    @Autowired
    String id;
    TextView title;
    TextView text4;
    TextView add;
    RecyclerView recyclerView;
    /**
     * Set from the detail response's isCollect flag and inverted after each successful collect
     * call.
     */
    boolean isCollected;
    /**
     * The same list instance is shared with the adapter; initInfo clears and refills it in place
     * before notifying.
     */
    private List<TitleTwoBean2.DataBean.ChildVosBean> pages = new ArrayList<>();

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getTextBookDetailsActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_book_details;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initInfo, which sends id as a request parameter.
        ARouter.getInstance().inject(this);
        title = findViewById(R.id.title);
        text4 = findViewById(R.id.text4);
        add = findViewById(R.id.add);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each page is one row holding its image, with a placeholder until Glide loads it; every
        // row reports view type 0.
        recyclerView.setAdapter(new RBaseAdapter<TitleTwoBean2.DataBean.ChildVosBean>(this, R.layout.item_text_book_page, pages) {
            @Override
            protected void fillItem(RViewHolder holder, TitleTwoBean2.DataBean.ChildVosBean item, int position) {
                ImageView img = holder.getView(R.id.img);
                Glide.with(TextBookDetailsActivity.this).load(item.getUrl()).placeholder(R.mipmap.zanwei).into(img);
            }

            @Override
            protected int getViewType(TitleTwoBean2.DataBean.ChildVosBean item, int position) {
                return 0;
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scCollection();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAdd();
            }
        });
        // Started last, once every view its callback writes to has been assigned.
        initInfo();
    }

    private void initInfo() {
        // The token is read from preferences on each request, so a token saved after a new login
        // is used by the next call.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", "" + token)
                .addParams("libraryId", "" + id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "课本详情Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("TAG", "课本详情onResponse~~~~~~~~    " + response);
                        TitleTwoBean2 bean = JsonUtils.parseObject(response, TitleTwoBean2.class);
                        if (bean.getCode() == 200) {
                            // A 200 with no data leaves the screen unchanged, old pages included.
                            if (bean.getData() == null) return;
                            TitleTwoBean2.DataBean data = bean.getData();
                            title.setText(data.getTitle());
                            // The count is kept only as view text; scCollection parses it back to
                            // an int to adjust it.
                            text4.setText(data.getCollectNum() + "");
                            // Only "Y" counts as collected; any other value, null included, means
                            // not collected.
                            isCollected = "Y".equals(data.getIsCollect());
                            ViewUtils.setTop(mContext, text4, isCollected ? R.mipmap.video_yes : R.mipmap.video_no);
                            // The add button's icon and label show whether the book is already in
                            // the material basket, again only on "Y".
                            boolean added = "Y".equals(data.getIsTempMaterials());
                            ViewUtils.setTop(mContext, add, added ? R.mipmap.icon_subject_add : R.mipmap.icon_verticalvideo);
                            add.setText(added ? "已加入" : "加入素材包");
                            // A null page list leaves the list empty rather than keeping the
                            // previous pages.
                            pages.clear();
                            if (data.getChildVos() != null) {
                                pages.addAll(data.getChildVos());
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else if (bean.getCode() == 401) {
                            toLogin();
                        } else {
                            ToastUtils.shortToast(mContext, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 收藏 / 取消收藏，成功后图标和数量随之改变
     */
    private void scCollection() {
        String token = SPUtils.get(this, "Token", "").toString();
        // Sends the id and a fixed type "2" but no wanted state, so on success the client inverts
        // its own flag.
        OkHttpUtils.get().url("https://interface.example/api/library/collectOrNot")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Failures are only logged; the icon and count stay as they were.
                        Log.e("TAG", "课本收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeans.getCode() == 200) {
                            // Reads the count before the flip: shown "5" with isCollected false
                            // becomes true and shows 6, while true becomes false and shows 4.
                            int a = Integer.valueOf(text4.getText().toString());
                            isCollected = !isCollected;
                            ToastUtils.shortToastTwo(mContext, isCollected ? "收藏成功" : "收藏取消");
                            ViewUtils.setTop(mContext, text4, isCollected ? R.mipmap.video_yes : R.mipmap.video_no);
                            text4.setText((isCollected ? a + 1 : a - 1) + "");
                        } else if (beanBeans.getCode() == 401) {
                            toLogin();
                        } else {
                            ToastUtils.shortToast(mContext, beanBeans.getMsg());
                        }
                    }
                });
    }

    /**
     * 加入素材包
     */
    private void initAdd() {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeans.getCode() == 200) {
                            ToastUtils.shortToast(mContext, "添加成功");
                            // Only the add button changes here; isCollected and the pages are
                            // untouched.
                            ViewUtils.setTop(mContext, add, R.mipmap.icon_subject_add);
                            add.setText("已加入");
                            // Posts the book id on the default EventBus so subscribers can react
                            // to the addition.
                            EvenBusString str = new EvenBusString();
                            str.setId(id + "");
                            EventBus.getDefault().post(str);
                        } else if (beanBeans.getCode() == 401) {
                            toLogin();
                        } else {
                            // Any other code shows a fixed failure message instead of the server's
                            // msg, unlike the other two requests.
                            ToastUtils.shortToastfour(mContext, "添加失败，请重新添加");
                        }
                    }
                });
    }

    /**
     * The token is cleared before login opens; the new-task and clear-task flags drop this task,
     * so back does not return here.
     */
    private void toLogin() {
        SPUtils.put(mContext, "Token", "");
        Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
