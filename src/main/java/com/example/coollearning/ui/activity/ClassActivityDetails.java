/*
 * Shows one class's details: a header with the class name, avatar, member count and QR code, and a
 * six-column grid whose first cell is an invite entry and whose other cells are the students.
 * start routes here with the class id, which ARouter injection writes into id before initView
 * builds the ListManager and calls request. request fills both the header fields and the shared
 * list, and fillView renders each list entry. The manage button flips type, which fillView reads
 * to show per-student remove buttons, and a confirmed removal calls initRemove, which reloads page
 * 1 on any response.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.ClassDetailsBean;
import com.example.coollearning.bean.ClassRvBean;
import com.example.coollearning.ui.dialog.DeteleDialog;
import com.example.coollearning.ui.dialog.ShareQRCodeDialog;
import com.example.coollearning.ui.dialog.SharewechatDialog;
import com.example.coollearning.ui.dialog.StudentDetailsDialog;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.ImageViewPlus;
import com.example.coollearning.wxapi.WXShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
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

/**
 * Acts as its own list source: ListManager calls back into getItemLayoutId, getLayoutManager and
 * fillView, and the mute methods report a single item layout.
 */
public class ClassActivityDetails extends BaseActivity implements IListAdapter<ClassRvBean> {
    /**
     * Passes the class id as the "id" extra, the same key the injector reads into the id field.
     */
    public static void start(String id) {
        ARouter.getInstance()
                .build(ARouterPath.getClassActivityDetails())
                .withString("id", id)
                .navigation();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.img_src)
    ImageViewPlus imgSrc;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.img_setup)
    ImageView imgSetup;
    @BindView(R.id.detele)
    TextView detele;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line1)
    LinearLayout line1;
    String token;
    private WXShare wxShare;
    /**
     * Created once in initView; request, initRemove and the manage toggle all go through it.
     */
    ListManager<ClassRvBean> manager;
    /**
     * 0 hides every cell's check button and 1 shows it on all cells except position 0;
     * onViewClicked flips it and fillView reads it.
     */
    private int type = 0;//类型  0管理，1确定

    @OnClick({R.id.back, R.id.detele, R.id.img_src, R.id.text_name, R.id.img_setup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.detele:
                // The label text itself holds the mode: "管理" means view mode, so a tap switches to
                // selection mode, and notifyDataSetChanged re-runs fillView so every cell picks up
                // the new type.
                if (detele.getText().toString().equals("管理")) {
                    detele.setText("确定");
                    type = 1;
                    manager.getAdapter().notifyDataSetChanged();
                } else {
                    detele.setText("管理");
                    type = 0;
                    manager.getAdapter().notifyDataSetChanged();
                }

                break;
            case R.id.img_src://班级头像
            case R.id.text_name://班级名
                // isMine starts as an empty string and is set only by a successful response, so
                // before the first load these taps do nothing.
                if (isMine.equals("Y")) {//班级管理员才能修改班级信息
                    AddClassActivity.start("1", classid, name, avatar);//修改班级信息
                }
                break;
            case R.id.img_setup://二维码
                // qrCode is "" until the first successful load, and the positive callback below
                // does nothing here.
                ShareQRCodeDialog
                        .show(this, null, "" + qrCode,textName.getText().toString().trim())
                        .setListener(new ShareQRCodeDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String value) {

                            }
                        });
                break;
        }
    }

    /**
     * 移除学生
     *
     * @param fileid 学生id
     */
    private void initRemove(String fileid) {
        // Reads the token fresh from storage and removes by the class id from the intent plus the
        // chosen student's id.
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils//
                .get()//
                .url("https://interface.learning-app.example/api/majorClass/removeStudent")//
                .addHeader("X-Access-Token", token + "")
                .addParams("classId", id)
                .addParams("studentId", fileid)
                .tag(this)
                .build()//
                .execute(new StringCallback() {

                    // On failure the grid is left as it is; only the refresh state is released.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "移除学生Exception~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        manager.releaseRefresh();

                        // Reloads whatever code the response carries, so the grid shows the
                        // server's current member list.
                        request(1);
                    }
                });
    }

    /**
     * Filled from the "id" intent extra by the ARouter injection in doWork; null until then.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection comes first because it sets id, which every request sends as classId.
        ARouter.getInstance().inject(this);
        wxShare = new WXShare(this);
        // Registered here and unregistered in onDestroy; the invite cell's share callback uses
        // this instance.
        wxShare.register();
        token = SPUtils.get(this, "Token", "").toString();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxShare.unregister();
    }

    private void initView() {
        // The manager gets the window's content view and this activity as its IListAdapter source.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // Left empty: taps on cells are handled by the itemView listener that fillView installs.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Load-more feeds the manager's next page number to request, which uses it only to decide
        // whether to reset the list or end load-more.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ClassActivityDetails.this.request(manager.nextPage());

            }
        }, recyclerView);
        request(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header after returning from another screen such
        // as AddClassActivity.
        request(1);
    }

    /**
     * Fetches the whole class detail by classId; page is not sent to the server and only decides
     * whether the manager's page and the list are reset first or load-more ends.
     */
    @Override
    public void request(int page) {
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-app.example/api/majorClass/classDetail")
                .addHeader("X-Access-Token", token + "")
                .addParams("classId", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "班级列表详情Exception~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // A reply that arrives after the screen is gone is dropped, as Glide
                        // refuses a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        // Released before parsing, so the refresh indicator stops whichever branch
                        // the code takes.
                        manager.releaseRefresh();
                        Log.e("TAG", "班级列表详情onResponse~~~~~~~~    " + response);
                        ClassDetailsBean bean = JsonUtils.parseObject(response, ClassDetailsBean.class);
                        if (bean.getCode() == 200) {
                            // The detail is not paged: page 1 replaces the list, and a later
                            // page (load-more at the end of the grid) has nothing new and ends
                            // load-more.
                            if (page == 1) {
                                manager.resetPage();
                                list.clear();
                            } else {
                                manager.getAdapter().loadMoreEnd();
                                return;
                            }
                            ClassDetailsBean.DataBean.InfoBean info = bean.getData().getInfo();
                            //班级信息
                            textName.setText("" + info.getName());
                            // These fields feed onViewClicked: the edit screen gets name, classid
                            // and avatar, the edit gate checks isMine, and the QR dialog shows
                            // qrCode.
                            name = info.getName();
                            classid = info.getClassId();
                            avatar = info.getAvatar();
                            isMine = info.getIsMine();//判断当前用户是否是班级管理员
                            qrCode = info.getQrCode() + "";
                            //显示二维码
                            Glide.with(ClassActivityDetails.this).load("" + qrCode).placeholder(R.mipmap.icon_erweima).into(imgSetup);
                            textNumber.setText("共" + info.getNumber() + "人");

                            // A blank entry always goes first so that grid position 0 is the
                            // invite cell, whose image and text fillView replaces by position.
                            // Example: three users give a list of four, with students at positions
                            // 1 to 3.
                            ClassRvBean totalBean = new ClassRvBean();
                            totalBean.setaBoolean(false);
                            totalBean.setAvatar("");
                            totalBean.setId("");
                            totalBean.setName("");
                            totalBean.setSuccessNumber("");
                            totalBean.setUserId("");
                            list.add(totalBean);
                            Glide.with(ClassActivityDetails.this).load(info.getAvatar()).into(imgSrc);

                            for (int i1 = 0; i1 < bean.getData().getUsers().size(); i1++) {
                                ClassDetailsBean.DataBean.UsersBean usersBean = bean.getData().getUsers().get(i1);
                                ClassRvBean totalB = new ClassRvBean();
                                totalB.setaBoolean(false);
                                totalB.setAvatar(usersBean.getAvatar());
                                // id and userId both hold the user id, so removal and the detail
                                // dialog use the same value.
                                totalB.setId(usersBean.getUserId());
                                totalB.setName(usersBean.getName());
                                totalB.setUserId(usersBean.getUserId());
                                list.add(totalB);
                            }
                            manager.setData(list);

                        } else if (bean.getCode() == 401) {
                            // On 401 the stored token is emptied and login starts with NEW_TASK
                            // and CLEAR_TASK, which drops this activity and the rest of the task.
                            SPUtils.put(ClassActivityDetails.this, "Token", "");

                            Intent intent = new Intent(ClassActivityDetails.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's message as a toast and leaves the
                            // list untouched.
                            ToastUtils.shortToast(ClassActivityDetails.this, bean.getMsg());

                        }
                    }
                });
    }

    /**
     * No alternate layouts: the mute arrays are empty and isMuteAdapter returns false, so every
     * entry uses getItemLayoutId and fillView.
     */
    @Override
    public void fillMuteView(BaseViewHolder holder, ClassRvBean bean) {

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
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_class_details_activity;
    }

    /**
     * Set from each successful response; only "Y" lets a tap on the avatar or name open the edit
     * screen.
     */
    private String isMine = "";//是否为班级管理员
    private String classid;//班级ID
    private String name;
    private String avatar;

    /**
     * Sets the check visibility from type and the generic avatar and name first, then overrides
     * position 0 into the invite cell, so the position check must stay after the generic steps.
     */
    @Override
    public void fillView(BaseViewHolder helper, ClassRvBean item) {
        ImageViewPlus img_src = helper.getView(R.id.img_src);
        TextView name = helper.getView(R.id.name);
        ImageView check = helper.getView(R.id.check);
        if (type == 0) {
            check.setVisibility(View.GONE);
        } else {
            check.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load("" + item.getAvatar()).placeholder(R.mipmap.zanwei).into(img_src);
        name.setText(item.getName());
        // Position 0 is the blank entry from request; it never shows a check button, even in
        // selection mode.
        if (helper.getLayoutPosition() == 0) {
            check.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.icon_class_delails).into(img_src);
            name.setText("添加");
        }

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the answer "1" counts as a confirmation; any other value leaves the student
                // in place.
                DeteleDialog
                        .show(ClassActivityDetails.this,null)
                        .setListener(new DeteleDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String value) {
                                if (value.equals("1")) {
                                    // Removes by item id, which request set to the user's id.
                                    initRemove(item.getId() + "");
                                }
                            }
                        });
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so the check follows the
                // cell's current position.
                if (helper.getLayoutPosition() == 0) {
                    SharewechatDialog
                            .show(ClassActivityDetails.this, null)
                            .setListener(new SharewechatDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String value) {
                                    if (!value.equals("")) {
                                        // Any non-empty answer shares the class by its displayed
                                        // name and id; the answer itself is not passed on.
                                        wxShare.WxWXMiniProgramObjectShare(ClassActivityDetails.this, null, textName.getText().toString(), id, 0);

                                    }
                                }
                            });
                } else {
                    // Opens the chosen student's details with the class name, class id and user
                    // id.
                    StudentDetailsDialog
                            .show(ClassActivityDetails.this, null, item.getAvatar(), item.getName(),  textName.getText().toString().trim(),id, item.getUserId());
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Six cells per row.
        return new GridLayoutManager(ClassActivityDetails.this, 6);
    }

    int j = 0;
    /**
     * Empty until the first successful load, so the QR dialog and image get "" before then.
     */
    String qrCode = "";//二维码
    /**
     * Shared by request, which rebuilds it, and the manager, which displays it.
     */
    private List<ClassRvBean> list = new ArrayList<>();
}
