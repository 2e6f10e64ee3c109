/*
 * Shows the user's collected lessons as a two-column grid, loading ten records per page from the
 * collection endpoint. ListManager owns the adapter and paging, and calls back into this class as
 * its IListAdapter for the cell layout, the layout manager and fillView for each record. Each
 * response from request either resets and refills mlsit or appends to it, forces a new login on
 * code 401, or shows the server message. Tapping a cell opens LaunchDialog, and its positive
 * button posts the record's id on EventBus.
 */
package com.example.coollearning.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.MyCollectionBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.activity.UserInformationActivity;
import com.example.coollearning.ui.dialog.LaunchDialog;
import com.example.coollearning.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏课库列表
 */
public class ScTFKjFragment extends BaseFragment implements IListAdapter<MyCollectionBean.DataBean.RecordsBean> {
    /**
     * These three views are assigned by ScTFKjFragment_ViewBinding from the layout named in
     * getLayoutId.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * request queries this address with pageNo and pageSize parameters and sends the token in the
     * X-Access-Token header.
     */
    private String url_type = "https://api.service.example/api/user/myCollectLessonList";

    /**
     * Created in showView; the request callbacks call releaseRefresh and setData on it, so request
     * must not run before showView.
     */
    ListManager<MyCollectionBean.DataBean.RecordsBean> manager;
    /**
     * Holds every record loaded since the last first page; setData receives this whole list, not
     * just the newest page.
     */
    List<MyCollectionBean.DataBean.RecordsBean> mlsit = new ArrayList<>();

    @Override
    protected void doWork(View view) {
        showView(view);
    }

    /**
     * The manager is created and initialised with the fragment's view before its adapter is
     * configured. The load-more listener is attached to recyclerView, and the first page is
     * requested only after both listeners are in place.
     */
    private void showView(View view) {
        manager = new ListManager<>(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number comes from the manager, which resetPage rewinds whenever a first
                // page arrives.
                request(manager.nextPage());
            }
        }, recyclerView);
        request(1);
    }

    /**
     * Checks for null because the view fields hold values only while the binding is active, and
     * unbind sets them to null.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Fetches one page of ten records using the token saved under "Token", or an empty string if
     * none is saved. For page 3 the query carries pageNo=3 and pageSize=10, and tag(this) labels
     * the call with this fragment.
     */
    @Override
    public void request(final int page) {
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils
                .get()
                .url(url_type)
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "收藏课件Exception~~~~~~~~    " + e.getMessage());
                // releaseRefresh runs on both the failure and success paths, so a failed request
                // ends the refresh state just as a successful one does.
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "收藏课件onResponse~~~~~~~~    " + response);
                manager.releaseRefresh();
                MyCollectionBean bean = JsonUtils.parseObject(response, MyCollectionBean.class);
                // The code field picks the branch: 200 updates the list, 401 forces a new login,
                // and any other code shows msg.
                if (bean.getCode() == 200) {
                    // A first page means a fresh load: paging restarts and earlier records are
                    // dropped, so a refresh after three pages (30 records) leaves only the new
                    // first page's records.
                    if (page == 1) {
                        manager.resetPage();
                        mlsit.clear();
                    }
                    // An empty page still passes the accumulated list to setData, so an empty first
                    // page clears the shown data; the else branch below is never reached.
                    if (bean.getData().getRecords().size() == 0) {
                        manager.setData(mlsit);
                        return;
                    }
                    // Later pages are appended: a first page of 10 records and a second of 4 leave
                    // 14 in mlsit, and all 14 go to setData.
                    if (bean.getData().getRecords().size() != 0) {
                        List<MyCollectionBean.DataBean.RecordsBean> xx = bean.getData().getRecords();
                        mlsit.addAll(xx);
                        manager.setData(mlsit);
                    } else {
                        List<MyCollectionBean.DataBean.RecordsBean> xx_Strings = new ArrayList<>();
                        manager.setData(xx_Strings);
                    }
                } else if (bean.getCode() == 401) {
                    // The stored token is cleared before LoginActivity opens. NEW_TASK together
                    // with CLEAR_TASK removes the current task's activities, so Back cannot return
                    // to this screen.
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
    public int getItemLayoutId() {
        return R.layout.item_collection_kj_list;
    }

    @Override
    public void fillView(BaseViewHolder holder, final MyCollectionBean.DataBean.RecordsBean s) {
        RoundImageView img = holder.getView(R.id.img);
        TextView text = holder.getView(R.id.text);
        ImageView logo = holder.getView(R.id.logo);
        TextView text_sc = holder.getView(R.id.text_sc);

        Glide.with(getContext()).load("" + s.getCover()).into(img);
        text.setText("" + s.getTitle());

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.start(s.getLibraryId());
            }
        });
        // Every record in this list is already collected, so the count always shows the collected
        // icon on its left.
        ViewUtils.setLeft(getContext(), text_sc, R.mipmap.home_collection_yes);
        text_sc.setText("" + s.getCollectNum());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchDialog.show(getContext(), null)
                        .setListener(new LaunchDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String button) {
                                if (!s.equals("")) {
                                    EvenBusString evenBusString = new EvenBusString();
                                    evenBusString.setId("" + s.getId());
                                    // The event carries the record id as text and type 2. Whatever
                                    // acts on it is an EventBus subscriber for EvenBusString, not
                                    // this fragment.
                                    evenBusString.setType(2);
                                    EventBus.getDefault().post(evenBusString);
                                }
                            }
                        });
            }
        });
    }

    private void initLaunch(String courseId) {
        String token = SPUtils.get(getContext(), "Token", "").toString();

        OkHttpUtils
                .post()
                .url("https://api.service.example/api/course/launch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + courseId)
                .addParams("type", "0")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                manager.releaseRefresh();

                if (response.equals("")) {
                    TPControllerActivity.start("4", "" + id);
                    ToastUtils.shortToast(getContext(), "投放成功");
                    return;
                }
                FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                if (bean.getCode() == 200) {
                    TPControllerActivity.start("4", "" + id);
                    ToastUtils.shortToast(getContext(), "投放成功");
                } else if (bean.getCode() == 401) {
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns; in a staggered grid, cells of different heights do not have to
        // line up row by row.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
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
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MyCollectionBean.DataBean.RecordsBean item) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
