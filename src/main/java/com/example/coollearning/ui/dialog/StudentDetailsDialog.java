/*
 * Bottom-sheet dialog that shows one student's avatar, name and class above a paged list of pushed
 * records, each of which opens a viewer screen when tapped. The static show factory writes its
 * arguments into static fields before calling showDialog, because show() runs onCreate. onCreate
 * calls init, which reads those fields to fill the header, and initView, which starts the first
 * request. request loads pages over HTTP with the stored Token and hands the records to a
 * ListManager, which takes this dialog as its IListAdapter for row layout and binding. The edit
 * icon replaces this dialog with EditStudentNewsDialog.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.PushListInfoBean;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MyTitleTwoActivity;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.ImageViewPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class StudentDetailsDialog extends Dialog implements IListAdapter<PushListInfoBean.ResultBean.RecordsBean> {
    private Context mContext;
    private OnDialogClickListener listener;
    private ImageView edit;
    /**
     * These fields are static, so every instance shares them and the latest show call wins. They
     * supply the header text and the majorClassId and userId query parameters sent by request.
     */
    private static String img;
    private static String name;
    private static String nj;
    private static String id;
    private static String userId;
    private SmartRefreshLayout smartRefresh;
    private MultipleStatusView multipleStatusView;
    private RecyclerView recyclerView;
    /**
     * Created in initView. The request callbacks call it, so it has to exist before any response
     * arrives.
     */
    ListManager<PushListInfoBean.ResultBean.RecordsBean> manager;

    public StudentDetailsDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_student_details, null);
        ImageViewPlus imgSrc = view.findViewById(R.id.img_src);
        // The zanwei placeholder is shown while the avatar loads.
        Glide.with(mContext).load(img).placeholder(R.mipmap.zanwei).into(imgSrc);
        TextView textName = view.findViewById(R.id.text_name);
        TextView textNj = view.findViewById(R.id.text_nj);
        textName.setText(name);
        textNj.setText("所属班级：" + nj);
        edit = (ImageView) view.findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored name, nj and id with no listener, then dismisses this dialog
                // so only the edit dialog remains open.
                EditStudentNewsDialog.show(mContext, null, name, nj, id);
                dismiss();
            }
        });
        initView(view);
        return view;
    }

    private void initView(View view) {
        smartRefresh = view.findViewById(R.id.smartRefresh);
        multipleStatusView = view.findViewById(R.id.multipleStatusView);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The manager takes this dialog as its IListAdapter, and its adapter is only fetched after
        // init(view).
        manager = new ListManager<>(this);
        manager.init(view);
        // Left empty; row taps are handled by the listener that each row sets in fillView.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks the manager for the following page number and loads it through the same
                // request path as the first page.
                request(manager.nextPage());
            }
        }, recyclerView);
        // The first page is requested while the content view is built, so loading starts as soon
        // as onCreate runs.
        request(1);
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The static fields have to be assigned before showDialog, because show() runs onCreate, which
     * reads them. They keep their values after the dialog closes until the next call overwrites
     * them.
     */
    public static StudentDetailsDialog show(Context context, OnDialogClickListener listener,
                                            String imgName, String names, String njs, String ids, String userIds) {
        StudentDetailsDialog dialog = new StudentDetailsDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        img = imgName;
        name = names;
        nj = njs;
        id = ids;
        userId = userIds;
        dialog.showDialog();
        return dialog;
    }

    @Override
    public void request(final int page) {
        // The token is read on every call, so a token cleared after a 401 also applies to later
        // page requests.
        String Token = SPUtils.get(mContext, "Token", "").toString();
        // Uses a fixed page size of 10, and page numbers start at 1; for example, the third load
        // sends pageNo=3. The request is tagged with this dialog.
        OkHttpUtils.get().url("https://api.service.example/api/majorClass/getPushListInfo")
                .addHeader("X-Access-Token", Token + "")
                .addParams("majorClassId", id)
                .addParams("userId", userId)
                .addParams("pageNo", page + "")
                .addParams("pageSize", 10 + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "学生详情Exception~~~~~~~~    " + e.getMessage());
                        // releaseRefresh runs on both failure and success, so the refresh or load
                        // state ends whatever the outcome.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        manager.releaseRefresh();
                        Log.e("TAG", "学生详情onResponse~~~~~~~~    " + response);
                        PushListInfoBean bean = JsonUtils.parseObject(response, PushListInfoBean.class);
                        if (bean.getCode() == 200) {
                            // A page-1 response resets the manager's paging before setting its
                            // records, so a reload restarts counting from the first page.
                            if (page == 1) { manager.resetPage(); }
                            manager.setData(bean.getResult().getRecords());
                        } else if (bean.getCode() == 401) {
                            // Code 401 clears the stored Token and opens LoginActivity. NEW_TASK
                            // allows starting from a non-Activity context, and CLEAR_TASK removes
                            // the activities already in that task.
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            // Any other code shows the server's message as a toast and leaves the
                            // list as it was.
                            ToastUtils.shortToast(mContext, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public int[] getMuteTypes() {
        // Empty type and layout arrays here, together with isMuteAdapter returning false, mean
        // rows are built only from getItemLayoutId and fillView; fillMuteView stays empty.
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dialog_student_details;
    }

    @Override
    public void fillView(BaseViewHolder holder, final PushListInfoBean.ResultBean.RecordsBean data) {
        RoundImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        TextView createTime = holder.getView(R.id.createTime);
        Glide.with(mContext).load("" + data.getCover()).placeholder(R.mipmap.zanwei).into(img);
        title.setText("" + data.getTitle());
        createTime.setText("" + data.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" routes through initInfo by fileType, and type "1" opens
                // MyTitleTwoActivity with the record id passed twice. Any other type does nothing
                // when tapped.
                if (data.getType().equals("0")) {
                    initInfo(data.getFileType(), data.getId());
                } else if (data.getType().equals("1")) {
                    MyTitleTwoActivity.start(0, data.getId(), data.getId());
                }
            }
        });
    }

    /**
     * Dispatches fileType 0 to 3 to the matching screen's start method with the record id; any
     * other value is ignored.
     */
    private void initInfo(int fileType, String id) {
        switch (fileType) {
            case 0://图片
                ImageActivity.start(id);
                break;
            case 1://视频
                VerticalvideoTwoActivity.start(id);
                break;
            case 2://ppt
                SckPPTActivity.start(id);
                break;
            case 3://电子课本
                TextBookDetailsActivity.start(id);
                break;
            default:
                break;
        }
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, PushListInfoBean.ResultBean.RecordsBean xlItemData) {

    }

    @Override
    public void attachActivity(AppCompatActivity context) {
    }

    @Override
    public void dettachActivity() {
    }

    /**
     * Each call builds a new LinearLayoutManager, which gives a vertical list.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String id);
    }
}
