/*
 * Lists the signed-in teacher's classes ten at a time through a ListManager, which uses this
 * activity as its IListAdapter. doWork reads the token and sets up paging, and onResume loads page
 * 1. Load-more then asks for manager.nextPage(). Each response feeds the manager, and page 1 also
 * decides between the list and the empty view. A tap on a row opens the class details by id; both
 * create buttons open AddClassActivity in create mode.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.ClassBean;
import com.example.coollearning.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的班级：分页列出老师的班级，点开进班级详情；没有班级时显示空白页；两个按钮都去创建班级
 */
@Route(path = "/main/ClassActivity")
public class ClassActivity extends BaseActivity implements IListAdapter<ClassBean.DataBean.RecordsBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text_login)
    TextView textLogin;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text_login1)
    TextView textLogin1;
    @BindView(R.id.framelayout)
    LinearLayout framelayout;
    @Autowired
    int getType;
    /**
     * Owns paging and the adapter, and calls back into fillView and getItemLayoutId for each row.
     */
    ListManager<ClassBean.DataBean.RecordsBean> manager;
    private String token;

    public static void start(int getType) {
        ARouter.getInstance().build(ARouterPath.getClassActivity())
                .withInt("getType", getType)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        // The token is read once; a token stored after this point is not picked up until doWork
        // runs again.
        token = SPUtils.get(this, "Token", "").toString();
        manager = new ListManager<>(this);
        // The manager is given the content root, in which it looks for its list views.
        manager.init(getWindow().findViewById(android.R.id.content));
        // Load-more requests the page after the last one loaded, using the manager's page counter.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
    }

    @Override
    protected void onResume() {
        // onResume also runs after the first creation, so it produces the initial load as well as
        // the refresh.
        super.onResume();
        // 从创建、编辑班级回来时刷新
        request(1);
    }

    @OnClick({R.id.back, R.id.text1, R.id.text_login, R.id.text_login1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_login:
            // Create mode is type "0" with empty id, name and avatar, so AddClassActivity opens
            // blank with the title for creating a class.
            case R.id.text_login1:
                //创建班级
                ARouter.getInstance().build(ARouterPath.getAddClassActivity())
                        .withString("type", "0").withString("id", "")
                        .withString("name", "").withString("avatar", "")
                        .navigation();
                break;
            // Reloads the first page.
            case R.id.text1:
                request(1);
                break;
        }
    }

    @Override
    public void request(final int page) {
        // The page size is fixed at 10, and page numbers start at 1.
        OkHttpUtils.get().url("https://api.classroom.example/api/majorClass/myClassList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "班级列表Exception~~~~~~~~    " + e.getMessage());
                        // A failed request only ends the refresh spinner; the list keeps what it
                        // had.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The spinner is released before the reply is parsed, so a 401 or a
                        // non-200 code still ends it.
                        manager.releaseRefresh();
                        ClassBean bean = JsonUtils.parseObject(response, ClassBean.class);
                        if (bean.getCode() == 200) {
                            // For page 1, the manager's page state is reset before the records are
                            // handed over.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            List<ClassBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            manager.setData(records);
                            if (page == 1) {
                                // Only page 1 decides emptiness: no records shows framelayout and
                                // hides the list and line1, and an empty later page changes
                                // nothing here.
                                boolean empty = records == null || records.isEmpty();
                                framelayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                                smartRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
                                line1.setVisibility(empty ? View.GONE : View.VISIBLE);
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(ClassActivity.this, "Token", "");
                            Intent intent = new Intent(ClassActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder helper, final ClassBean.DataBean.RecordsBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView name = helper.getView(R.id.name);
        TextView number = helper.getView(R.id.number);
        Glide.with(this).load(item.getAvatar()).placeholder(R.mipmap.zanwei).into(img);
        name.setText("" + item.getName());
        // The member count is shown with the suffix 人, e.g. 12 gives "12人".
        number.setText(item.getNumber() + "人");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the class id under the "id" key.
                ARouter.getInstance().build(ARouterPath.getClassActivityDetails())
                        .withString("id", item.getClassId()).navigation();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_class;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Rows use a single type, so the multi-type methods below return empty arrays and fillMuteView
     * does nothing.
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
    public void fillMuteView(BaseViewHolder holder, ClassBean.DataBean.RecordsBean item) {
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }
}
