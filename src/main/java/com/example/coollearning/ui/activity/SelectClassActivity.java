/*
 * Lists the classes returned for the stored token, each with a check box, and pushes the item
 * named by id and type to the checked ones. start routes here with both extras, and doWork injects
 * them before initClasses fetches the list. The response replaces classes and sets an adapter over
 * it. Each record's own flag holds its checked state: row taps flip it, and the push button reads
 * it to build the class id list. A successful push closes the screen, and a 401 from either
 * request blanks the token and restarts at login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.ClassBean;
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
 * 选择班级: the teacher's classes with a check box each; "推送" pushes the material (type 0) or
 * lesson (type 1) with this id to every checked class.
 */
@Route(path = "/main/SelectClassActivity")
public class SelectClassActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_login)
    TextView textLogin;
    /**
     * Filled from the "id" extra by ARouter.inject, and sent by push as thingIds.
     */
    @Autowired
    String id;
    /**
     * Sent as the push type. The injector keeps its current value, 0, when no "type" extra is
     * present.
     */
    @Autowired
    int type;
    /**
     * Starts empty, so a push before the list loads finds nothing checked. Each successful load
     * replaces it rather than clearing it, and the adapter and the push loop both read the new
     * list.
     */
    private List<ClassBean.DataBean.RecordsBean> classes = new ArrayList<>();

    public static void start(String id, int type) {
        ARouter.getInstance().build(ARouterPath.getSelectClassActivity())
                .withString("id", id)
                .withInt("type", type)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_class;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must come before initClasses and any push, which read id and type.
        ARouter.getInstance().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initClasses();
    }

    private void initClasses() {
        String token = SPUtils.get(mContext, "Token", "").toString();
        // Only page 1 with pageSize 100 is requested, and no further pages are fetched.
        OkHttpUtils.get().url("https://api.classroom.example/api/majorClass/myClassList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed list request is only logged. classes keeps its previous contents, which
                // is empty if nothing loaded yet.
                Log.e("TAG", "班级列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                ClassBean bean = JsonUtils.parseObject(response, ClassBean.class);
                if (bean.getCode() == 200) {
                    // A missing data or records gives an empty list, so the adapter and the push
                    // loop never get null.
                    classes = bean.getData() == null || bean.getData().getRecords() == null
                            ? new ArrayList<ClassBean.DataBean.RecordsBean>() : bean.getData().getRecords();
                    recyclerView.setAdapter(new RBaseAdapter<ClassBean.DataBean.RecordsBean>(mContext, R.layout.item_select_class, classes) {
                        @Override
                        protected void fillItem(RViewHolder holder, final ClassBean.DataBean.RecordsBean item, int position) {
                            ImageView img = holder.getView(R.id.img);
                            TextView name = holder.getView(R.id.name);
                            final CheckBox check = holder.getView(R.id.check);
                            Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.zanwei).into(img);
                            // Shows the name with the member count: name 一班 and number 30 become
                            // 一班(30人).
                            name.setText(item.getName() + "(" + item.getNumber() + "人)");
                            // The check box is set from the record on every bind, because rows are
                            // reused and the record, not the view, keeps the state.
                            check.setChecked(item.isaBoolean());
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flips the record first, then mirrors it on the check box, so
                                    // the push loop sees the same state as the screen.
                                    item.setaBoolean(!item.isaBoolean());
                                    check.setChecked(item.isaBoolean());
                                }
                            });
                        }

                        @Override
                        protected int getViewType(ClassBean.DataBean.RecordsBean item, int position) {
                            return 0;
                        }
                    });
                } else if (bean.getCode() == 401) {
                    SPUtils.put(mContext, "Token", "");
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task,
                    // leaving login alone after the stored token is blanked.
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.text_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_login:
                // Joins the class ids of checked records with commas, in list order. The separator
                // is added only when ids already has text: checked ids 11 and 13, with 12
                // unchecked, give 11,13.
                StringBuilder ids = new StringBuilder();
                for (ClassBean.DataBean.RecordsBean c : classes) {
                    if (c.isaBoolean()) {
                        ids.append(ids.length() == 0 ? "" : ",").append(c.getClassId());
                    }
                }
                // With nothing checked no request is sent, and a toast asks the user to choose a
                // class.
                if (ids.length() == 0) {
                    ToastUtils.shortToast(mContext, "请选择班级");
                } else {
                    push(ids.toString());
                }
                break;
        }
    }

    private void push(String classIds) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://api.classroom.example/api/majorClass/thingPushToClass")
                .addHeader("X-Access-Token", "" + token)
                .addParams("classIds", classIds)
                .addParams("thingIds", "" + id)
                .addParams("type", "" + type)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "推送Exception~~~~~~~~    " + e.getMessage());
                ToastUtils.shortToast(mContext, "推送失败");
            }

            @Override
            public void onResponse(String response, int i) {
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                if (bean.getCode() == 200) {
                    // Only a successful push closes the screen. Other replies leave the selection
                    // in place for another try.
                    ToastUtils.shortToastTwo(mContext, "推送成功");
                    backToActivity();
                } else if (bean.getCode() == 401) {
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }
}
