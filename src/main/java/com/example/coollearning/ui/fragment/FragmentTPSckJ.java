/*
 * Shows the user's collected lessons from myCollectLessonList as a vertical list of dated groups,
 * each group with its own two-column grid of lesson cards. doWork reads the saved token, then
 * showView builds a ListManager around this fragment, hooks load-more to request(nextPage) and
 * fetches page 1 of ten. A 200 response resets paging on page 1 and hands the groups to the
 * manager. A 401 clears the token and opens LoginActivity in a new task. fillView builds a nested
 * RBaseAdapter for each group, and tapping a card opens LaunchDialog, whose positive button posts
 * the card's id when the dialog returns non-empty text.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.dialog.LaunchDialog;
import com.example.coollearning.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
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
 * Screen and row binder in one: as the IListAdapter over FragmentMyUploadBean.DataBean it binds
 * one dated group per outer row, and the group's cards are bound by an inner adapter.
 */
public class FragmentTPSckJ extends BaseFragment implements IListAdapter<FragmentMyUploadBean.DataBean> {

    /**
     * Filled in by a ButterKnife binding from the shared fragment_tp_upload layout; recyclerView
     * is the outer list that receives load-more events.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in showView before the first request; the request callbacks use it for refresh
     * release and data delivery.
     */
    ListManager<FragmentMyUploadBean.DataBean> manager;
    /**
     * Read once in doWork with an empty default and sent as X-Access-Token on every list request.
     */
    private String token;

    @Override
    protected void doWork(View rootView) {
        // Must come before showView, since showView's request(1) needs the token in place.
        token = SPUtils.get(getContext(), "Token", "").toString();
        showView(rootView);
    }

    private void showView(View view) {
        // The manager takes this fragment as its IListAdapter, and getAdapter is only called after
        // init has run on the root view.
        manager = new ListManager<FragmentMyUploadBean.DataBean>(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Load-more requests whatever page manager.nextPage returns; page counting is kept in the
        // manager.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        // Starting at page 1 triggers the resetPage branch on success.
        request(1);
    }

    @Override
    public void request(int page) {
        // Uses the same paging parameters as the lessons list but calls myCollectLessonList; each
        // element in the parsed data is a group carrying a createTime and a content list of cards.
        OkHttpUtils.get().url("https://interface.lessons.example/api/user/myCollectLessonList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10").tag(this).build()
                .execute(new StringCallback() {
                    @Override public void onError(Call call, Exception e,
                                                  int id) {
                        Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                        // Failure releases the refresh state and leaves the current groups on
                        // screen.
                        manager.releaseRefresh();
                    }

                    @Override public void onResponse(String response, int id) {
                        Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                        // Released before parsing, so the refresh ends for every response code.
                        manager.releaseRefresh();
                        FragmentMyUploadBean bean = JsonUtils.parseObject(response,FragmentMyUploadBean.class);
                        // Codes other than 200 and 401 leave the list unchanged.
                        if(bean.getCode() == 200){
                            // Page 1 resets the manager's page state before the groups are set;
                            // later pages are passed straight to setData.
                            if(page == 1){
                                manager.resetPage();
                            }
                            manager.setData(bean.getData());
                        }else if(bean.getCode() == 401){
                            // Emptying Token and starting LoginActivity with NEW_TASK and
                            // CLEAR_TASK finishes the current task, so this screen cannot be
                            // reached with Back.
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

    @Override
    public int getItemLayoutId() {
        // Each outer row is a group layout holding a date label and its own recyclerViewc.
        return R.layout.item_play_history_activity;
    }

    /**
     * Binds one group: its date goes into text_date and its cards into the inner grid.
     */
    @Override
    public void fillView(BaseViewHolder holder, FragmentMyUploadBean.DataBean bean) {
        TextView date = holder.getView(R.id.text_date);
        // Made visible on every bind, so the date shows whatever visibility the layout starts
        // with.
        date.setVisibility(View.VISIBLE);
        // A null createTime displays as the word null because of the empty-string prefix.
        date.setText(""+bean.getCreateTime());
        RecyclerView recyclerViewc = holder.getView(R.id.recyclerViewc);
        // A new two-column GridLayoutManager and a new adapter are created on every bind, so a
        // recycled row never keeps the cards of the group it showed before.
        recyclerViewc.setLayoutManager(new GridLayoutManager(getContext(),2));
        // The group's content list is handed to the inner adapter as its data, and each card uses
        // the same material card layout as the lessons grid.
        recyclerViewc.setAdapter(new RBaseAdapter<FragmentMyUploadBean.DataBean.ContentBean>(getContext(), R.layout.item_item_material_activity,bean.getContent()) {
            @Override
            protected int getViewType(FragmentMyUploadBean.DataBean.ContentBean bean, int position) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, FragmentMyUploadBean.DataBean.ContentBean item, int position) {
                LinearLayout lin = holder.getView(R.id.lin);
                RoundImageView image = holder.getView(R.id.img);
                ImageView textSetup = holder.getView(R.id.text_setup);
                TextView type = holder.getView(R.id.text_type);
                TextView title = holder.getView(R.id.title);
                // Cover URLs that already carry an OSS processing parameter are loaded as-is; others get the resize suffix
                if(item.getType() == 1){
                    if(item.getCoverUrl().contains("x-oss-process=video/snapshot,t_3000,m_fast")){
                        Glide.with(getContext()).load(item.getCoverUrl())
                                .placeholder(R.mipmap.zanwei).into(image);
                    }else if (item.getCoverUrl().contains("?x-oss-process=image/resize,m_lfit,h_350,w_350")){
                        Glide.with(getContext()).load(item.getCoverUrl())
                                .placeholder(R.mipmap.zanwei).into(image);
                    }else {
                        // Example: a cover URL ending in b.png with no processing parameter is
                        // loaded with ?x-oss-process=image/resize,m_lfit,h_350,w_350 appended
                        // directly after b.png.
                        Glide.with(getContext()).load(item.getCoverUrl()+"?x-oss-process=image/resize,m_lfit,h_350,w_350")
                                .placeholder(R.mipmap.zanwei).into(image);
                    }
                }else if (item.getType() == 0){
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
                // A null card title displays as the word null.
                title.setText(""+item.getTitle());
                type.setVisibility(View.GONE);
                lin.setVisibility(View.GONE);
                // The type label, the lin row and the setup icon are hidden on every card, so a
                // recycled view never shows them.
                textSetup.setVisibility(View.GONE);

                // Set on every bind and replaces the previous listener, so a tap refers to the
                // card currently shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        LaunchDialog.show(getContext(), null)
                                .setListener(new LaunchDialog.OnDialogClickListener() {
                                    @Override
                                    public void onPositiveClick(String text) {
                                        // Empty dialog text posts nothing; any other text posts
                                        // this card's id with type 2 on the default EventBus, and
                                        // the text itself is not sent.
                                        if(!text.equals("")){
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
     * False marks a single outer row type, and the mute members below accordingly return empty
     * arrays and an empty binder.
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
    public void fillMuteView(BaseViewHolder holder, FragmentMyUploadBean.DataBean bean) {

    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The outer list is vertical with one group per row; the two columns come from each row's
        // inner grid.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
