/*
 * Shows the signed-in user's lessons from the myLessonList endpoint in a two-column grid, ten per
 * page, and turns a tap on a lesson into an EventBus event. doWork reads the saved token, then
 * showView builds a ListManager around this fragment, hooks load-more to request(nextPage) and
 * fetches page 1. On code 200 a response resets paging if it is page 1 and hands the data to the
 * manager. On code 401 it clears the stored token and opens LoginActivity in a new task. fillView
 * binds one lesson to a card whose click opens LaunchDialog, and the dialog's positive button
 * posts the lesson id.
 */
package com.example.coollearning.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentLaunchUploadBean;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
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
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the screen and the row binder: it implements IListAdapter over
 * FragmentLaunchUploadBean.DataBean and hands itself to the ListManager in showView, which is
 * where the item layout, layout manager and per-item binding come from.
 */
public class FragmentTPKj extends BaseFragment implements IListAdapter<FragmentLaunchUploadBean.DataBean> {

    /**
     * Filled in by FragmentTPKj_ViewBinding from the fragment_tp_upload layout; recyclerView is
     * also the view passed to the load-more listener in showView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in showView before the first request is sent; the request callbacks use it to
     * release the refresh state and to deliver data.
     */
    ListManager<FragmentLaunchUploadBean.DataBean> manager;
    /**
     * Read once in doWork with an empty default, so a token saved later is only picked up when
     * doWork runs again.
     */
    private String token;

    @Override
    protected void doWork(View rootView) {
        // Must come before showView, because showView ends by calling request(1), which sends this
        // token as the X-Access-Token header.
        token = SPUtils.get(getContext(), "Token", "").toString();
        showView(rootView);

    }

    private void showView(View view) {
        // The manager receives this fragment as its IListAdapter, and getAdapter is only used
        // after init has run on the root view.
        manager = new ListManager<FragmentLaunchUploadBean.DataBean>(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Each load-more event requests the page number that manager.nextPage returns, so page
        // counting is kept in the manager and not in this fragment.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        // The first load asks for page 1, which is the value that makes the success branch reset
        // the manager's paging.
        request(1);
    }

    @Override
    public void request(int page) {
        // Fetches one page of the user's lessons with pageSize fixed at 10, sends the token as
        // X-Access-Token and tags the call with this fragment.
        OkHttpUtils.get().url("https://interface.lessons.example/api/user/myLessonList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10").tag(this).build()
                .execute(new StringCallback() {
                    @Override public void onError(Call call, Exception e,
                                                  int id) {
                        Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                        // The refresh state is released on failure as well as on success; a failed
                        // call changes no list data.
                        manager.releaseRefresh();
                    }

                    @Override public void onResponse(String response, int id) {
                        Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                        // Released before parsing, so the refresh ends whatever code the server
                        // sends back.
                        manager.releaseRefresh();
                        FragmentLaunchUploadBean bean = JsonUtils.parseObject(response,FragmentLaunchUploadBean.class);
                        // Only codes 200 and 401 are acted on; for any other code the list is left
                        // as it was.
                        if(bean.getCode() == 200){
                            // For page 1 the manager's page state is reset before the data is
                            // handed over; later pages go straight to setData.
                            if(page == 1){
                                manager.resetPage();
                            }
                            manager.setData(bean.getData());
                        }else if(bean.getCode() == 401){
                            // Clearing Token means the next doWork reads an empty value; NEW_TASK
                            // with CLEAR_TASK finishes the current task, so Back cannot return to
                            // this screen.
                            SPUtils.put(getContext(),"Token","");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tp_upload;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Each grid cell uses the material card layout, and fillView hides its lin, text_setup and
     * text_type views.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_item_material_activity;
    }

    /**
     * Binds one lesson: the cover is loaded with the zanwei placeholder, the title is set, three
     * card views are hidden and a click listener is attached.
     */
    @Override
    public void fillView(BaseViewHolder holder, FragmentLaunchUploadBean.DataBean item) {
        LinearLayout lin = holder.getView(R.id.lin);
        RoundImageView image = holder.getView(R.id.img);
        ImageView textSetup = holder.getView(R.id.text_setup);
        TextView type = holder.getView(R.id.text_type);
        TextView title = holder.getView(R.id.title);
        // Cover URLs that already carry an OSS processing parameter are loaded as-is; others get the resize suffix
        if(item.getStatus().equals("1")){
            if(item.getCoverUrl().contains("x-oss-process=video/snapshot,t_3000,m_fast")){
                Glide.with(getContext()).load(item.getCoverUrl())
                        .placeholder(R.mipmap.zanwei).into(image);
            }else if (item.getCoverUrl().contains("?x-oss-process=image/resize,m_lfit,h_350,w_350")){
                Glide.with(getContext()).load(item.getCoverUrl())
                        .placeholder(R.mipmap.zanwei).into(image);
            }else {
                // Example: a cover URL ending in a.jpg with neither parameter is loaded with
                // ?x-oss-process=image/resize,m_lfit,h_350,w_350 appended right after a.jpg.
                Glide.with(getContext()).load(item.getCoverUrl()+"?x-oss-process=image/resize,m_lfit,h_350,w_350")
                        .placeholder(R.mipmap.zanwei).into(image);
            }
        }else {
            if(item.getCoverUrl().contains("x-oss-process=video/snapshot,t_3000,m_fast")){
                Glide.with(getContext()).load(item.getCoverUrl())
                        .placeholder(R.mipmap.zanwei).into(image);
            }else if (item.getCoverUrl().contains("?x-oss-process=image/resize,m_lfit,h_350,w_350")){
                Glide.with(getContext()).load(item.getCoverUrl())
                        .placeholder(R.mipmap.zanwei).into(image);
            }else {
                Glide.with(getContext()).load(item.getCoverUrl()+"?x-oss-process=image/resize,m_lfit,h_350,w_350")
                        .placeholder(R.mipmap.zanwei).into(image);
            }
        }
        // Prefixing an empty string makes a null title display as the word null.
        title.setText(""+item.getTitle());
        type.setVisibility(View.GONE);
        lin.setVisibility(View.GONE);
        textSetup.setVisibility(View.GONE);

        // The listener is set again on every bind and replaces the one left by the item that used
        // this recycled view before, so a tap refers to the item shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The positive button posts an EvenBusString with this lesson's id and type 2 on
                // the default EventBus; what follows is up to its subscribers.
                LaunchDialog.show(getContext(), null)
                        .setListener(new LaunchDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String text) {
                                if(!item.equals("")){
                                    EvenBusString even = new EvenBusString();
                                    even.setId(""+item.getId());
                                    even.setType(2);
                                    EventBus.getDefault().post(even);
                                }
                            }
                        });
            }
        });
    }

    private void initLaunch(String ids){
        OkHttpUtils.post().url("https://interface.lessons.example/api/course/launch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + ids)
                .addParams("type", "0").tag(this).build()
                .execute(new StringCallback() {
                    @Override public void onError(Call call, Exception e,
                                                  int id) {
                        Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();
                    }

                    @Override public void onResponse(String response, int id) {
                        Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        if(response.equals("")){
                            TPControllerActivity.start("4",""+ids);
                            ToastUtils.shortToast(getContext(),"投放成功");
                        }else {
                            FragmentMyUploadBean bean = JsonUtils.parseObject(response,FragmentMyUploadBean.class);
                            if(bean.getCode() == 200){
                                TPControllerActivity.start("4",""+ids);
                                ToastUtils.shortToast(getContext(),"投放成功");
                            }else if(bean.getCode() == 401){
                                SPUtils.put(getContext(),"Token","");
                                Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }

                    }
                });
    }

    /**
     * False marks a single item type, and the mute members below accordingly return empty arrays
     * and bind nothing.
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
    public void fillMuteView(BaseViewHolder holder, FragmentLaunchUploadBean.DataBean bean) {

    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, so lesson cards fill the grid in pairs, left then right.
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
