/*
 * Shows the user's uploaded images in a three-column grid and returns the ones the user ticks.
 * ListManager drives the list and calls back into this class for the item layout, the layout
 * manager, row filling and page loading. request fetches the list with the stored token and
 * rebuilds mlist, where each row's type_check holds "1" when selected and "" when not. The confirm
 * view joins the cover URLs of selected rows, posts them on EventBus and closes the screen. A 401
 * reply clears the token and restarts the login screen.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.ContentBean;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.MyUpBean;
import com.example.coollearning.ui.dialog.ImageDialog;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class VerticalMyUploadActivity extends BaseActivity implements IListAdapter<ContentBean> {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Created in showView; it owns the adapter and the refresh state that request releases.
     */
    ListManager<ContentBean> manager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String token;

    /**
     * The same list is handed to the manager and read by imginfo, so the checkbox listeners'
     * writes to type_check decide what is returned.
     */
    private List<ContentBean> mlist = new ArrayList<>();

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getVerticalMyUploadActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_my_upload;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Read before showView, because showView's first request puts this token in its header.
        token = SPUtils.get(this, "Token", "").toString();
        showView();
    }

    private void showView() {

        manager = new ListManager<ContentBean>(this);
        // Initialised on the activity's content root, so it works against the views in this
        // layout.
        manager.init(getWindow().findViewById(android.R.id.content));
        //点击事件自己处理，在fillView方法处理
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The whole list arrives in one reply, so reaching the end marks loading as finished.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                manager.getAdapter().loadMoreEnd();
            }
        }, recyclerView);

        // Loads page 1 as soon as the screen is set up.
        request(1);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_upload;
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
    public boolean isMuteAdapter() {
        // With no mixed item types, every row uses item_my_upload and fillView; fillMuteView is
        // not used.
        return false;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @OnClick({R.id.back, R.id.text1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text1:
                // The selection is posted before closing, so a subscriber gets it even if nothing
                // was ticked, in which case the id is an empty string.
                EvenBusString evenBusString = new EvenBusString();
                evenBusString.setId(imginfo());
                EventBus.getDefault().post(evenBusString);
                backToActivity();
                break;

        }
    }


    /***
     * 获取选择图片信息
     */
    private String imginfo() {
        // Builds a string of selected cover URLs, each followed by a comma; for example, rows
        // "a" and "b" ticked give "a,b,".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mlist.size(); i++) {
            if (!mlist.get(i).getType_check().equals("")) {
                buffer.append(mlist.get(i).getCoverUrl() + ",");
            }
        }
        // Drops the last comma, so "a,b," becomes "a,b"; with nothing ticked the buffer is
        // empty and an empty string is returned.
        if (!buffer.toString().equals("")) {
            return buffer.substring(0, buffer.length() - 1);
        }
        return "";
    }

    @Override
    public void request(int page) {

        // Sends only the token header; each reply replaces the whole list instead of adding to it.
        OkHttpUtils.get()
                .url("https://api.learning.example/api/userRecording/recordingMyLibraryList")
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(VerticalMyUploadActivity.this, "加载失败，请稍后重试");
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                        // Released on both error and success so the refresh indicator never stays
                        // on.
                        manager.releaseRefresh();

                        MyUpBean myUpBean = JsonUtils.parseObject(response, MyUpBean.class);

                        if (myUpBean.getCode() == 200) {
                            // Clearing first makes the reply the full content of the list and
                            // resets every selection to unticked.
                            mlist.clear();
                            // Rows are added only when the reply holds at least one item; setData
                            // always runs, so an empty or missing result empties the list shown.
                            if (myUpBean.getResult() != null && myUpBean.getResult().size() > 0) {
                                for (int i = 0; i < myUpBean.getResult().size(); i++) {
                                    ContentBean contentBean = new ContentBean();
                                    contentBean.setType_check("");
                                    // Each result entry becomes a cover URL; joining with an empty
                                    // string turns a null entry into the text "null".
                                    contentBean.setCoverUrl("" + myUpBean.getResult().get(i));
                                    mlist.add(contentBean);
                                }
                            }
                            manager.setData(mlist);

                        } else if (myUpBean.getCode() == 401) {
                            // On 401 the stored token is blanked and the login screen starts in a
                            // new task that clears the old back stack.
                            SPUtils.put(VerticalMyUploadActivity.this, "Token", "");

                            Intent intent = new Intent(VerticalMyUploadActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder help, ContentBean item) {
        // The position is read once when the row is bound, and the checkbox listener below writes
        // the flag into mlist at that index.
        int position = help.getLayoutPosition();
        CheckBox check = help.getView(R.id.check);
        RoundImageView img = help.getView(R.id.img);
        Glide.with(this).load(item.getCoverUrl()).placeholder(R.mipmap.zanwei).into(img);
        // Ticking sets type_check to "1" and unticking sets it back to "", the values imginfo
        // tests.
        check.setOnCheckedChangeListener(null);
        check.setChecked(!item.getType_check().equals(""));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mlist.get(position).setType_check("1");
                } else {
                    mlist.get(position).setType_check("");
                }
            }
        });
        help.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty cover URL opens the dialog with type 1 for the image; otherwise the
                // video URL is shown with type 2.
                if (!item.getCoverUrl().equals("")) {
                    ImageDialog.show(VerticalMyUploadActivity.this, null, item.getCoverUrl(), 1, item.getId());
                } else {
                    ImageDialog.show(VerticalMyUploadActivity.this, null, item.getVideoUrl(), 2, item.getId());
                }
            }
        });

    }

    @Override
    public void fillMuteView(BaseViewHolder help, ContentBean item) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, so rows 0 to 2 fill the first line and row 3 starts the second.
        return new GridLayoutManager(this, 3);

    }
}
