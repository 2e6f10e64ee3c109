/*
 * Loads one library item by its id and shows its pages as a vertical list of images. start routes
 * here with the id, and doWork injects that id from the intent before initInfo sends the detail
 * request. The response sets the title and refills the shared pages list behind a new adapter.
 * Tapping a page opens the picture pager on the same list at that index, and a 401 reply blanks
 * the stored token and restarts at login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.PPTBean;
import com.example.coollearning.ui.dialog.ImageViewpagerDialog;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * PPT预览: the pages of a PPT material one under another; tapping a page opens the pages in the
 * full-screen picture pager at that page.
 */
@Route(path = "/main/SckPPTActivity")
public class SckPPTActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the "id" extra by ARouter.inject. If no extra was sent it stays null, and
     * initInfo then sends the text null.
     */
    @Autowired
    String id;
    /**
     * Holds one URL per page and is shared by the adapter and the picture pager, so both use the
     * same indexes.
     */
    final List<String> pages = new ArrayList<>();

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getSckPPTActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sck_ppt;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must come before initInfo, which reads id.
        ARouter.getInstance().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initInfo();
    }

    private void initInfo() {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", "" + token)
                .addParams("libraryId", "" + id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the screen keeps what it showed before, and only the toast reports
                // the problem.
                Log.e("TAG", "PPT详情Exception~~~~~~~~    " + e.getMessage());
                ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                PPTBean bean = JsonUtils.parseObject(response, PPTBean.class);
                if (bean.getCode() == 200) {
                    // A 200 reply with no result leaves title and pages unchanged.
                    if (bean.getResult() == null) {
                        return;
                    }
                    title.setText(bean.getResult().getTitle());
                    // Clearing first stops a repeated load from duplicating pages. A null childVos
                    // gives an empty list, and a null page URL is stored as the text null because
                    // of the + "".
                    pages.clear();
                    if (bean.getResult().getChildVos() != null) {
                        for (PPTBean.ResultBean.ChildVosBean page : bean.getResult().getChildVos()) {
                            pages.add(page.getUrl() + "");
                        }
                    }
                    // A new adapter is set for each successful response, always over the same
                    // pages list.
                    recyclerView.setAdapter(new RBaseAdapter<String>(mContext, R.layout.item_sck_ppt, pages) {
                        @Override
                        protected void fillItem(RViewHolder holder, String url, final int position) {
                            ImageView img = holder.getView(R.id.img);
                            Glide.with(mContext).load(url).placeholder(R.mipmap.zanwei).into(img);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // position is the tapped row, so with three pages a tap on the
                                    // third opens the pager at index 2 of the full list.
                                    ImageViewpagerDialog.show(mContext, null, pages, position);
                                }
                            });
                        }

                        @Override
                        protected int getViewType(String item, int position) {
                            // All rows use the single item_sck_ppt layout.
                            return 0;
                        }
                    });
                } else if (bean.getCode() == 401) {
                    SPUtils.put(mContext, "Token", "");
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // once the token is blanked the login screen is alone and back cannot return
                    // here.
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        backToActivity();
    }
}
