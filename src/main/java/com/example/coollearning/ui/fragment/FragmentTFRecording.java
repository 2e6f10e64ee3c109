/*
 * Shows the signed-in user's recordings as a paged list in which each row carries a date and a
 * nested two-column grid of thumbnails. showView builds a ListManager around this fragment, which
 * acts as its IListAdapter, so the manager calls back into getLayoutId, getItemLayoutId,
 * getLayoutManager and fillView. request fetches one page over HTTP and hands the parsed rows to
 * the manager. The manager field is shared by every callback and must be set by showView before
 * any request runs. Taps on thumbnails open dialogs whose results either reload the first page or
 * post an event through EventBus, and an HTTP 401 answer clears the stored token and sends the
 * user to the login screen.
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
import com.example.coollearning.bean.MyRecordimgBean;
import com.example.coollearning.ui.activity.HorizontalScreenActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.dialog.LaunchDialog;
import com.example.coollearning.ui.dialog.MyRecordimgDialog;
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

public class FragmentTFRecording extends BaseFragment implements IListAdapter<MyRecordimgBean.DataBean> {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Entry point the base fragment calls with the inflated view; all list setup is handed to
     * showView.
     */
    @Override
    protected void doWork(View view) {
        showView(view);
    }

    /**
     * Only calls HorizontalScreenActivity.start(); no list position is touched here.
     */
    public void scrollToTop() {
        HorizontalScreenActivity.start();
    }

    private void showView(View view) {
        // The manager is created and initialised before any request, because request, the
        // load-more listener and both HTTP callbacks all read this field.
        manager = new ListManager<MyRecordimgBean.DataBean>(this);
        manager.init(view);
            // The row tap listener is empty; taps on the inner thumbnails are handled by their own
            // listeners in fillView.
            manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        // Load-more asks the manager for the next page number and sends it through the same
        // request path as the first load, so paging and refreshing share one response handler.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        // The first load always uses page 1, which also resets the manager's page counter in
        // onResponse.
        request(1);
    }

     /**
      * Package-visible and shared by showView, request, the fillView callbacks and initLaunch; it
      * stays null until showView runs.
      */
     ListManager<MyRecordimgBean.DataBean> manager;

    /**
     * Fetches one page of up to ten groups with the stored token, e.g. request(3) sends pageNo=3
     * and pageSize=10. The answer arrives asynchronously, and the call is tagged with this
     * fragment.
     */
    @Override
    public void request(int page) {
        // A missing token becomes the empty string, so the header is still sent, only empty.
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning.example/api/userRecording/getListByTime")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的录制Exception~~~~~~~~    " + e.getMessage());
                        // The refresh or load-more indicator is released on failure too, so the
                        // list does not stay in a loading state.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的录制onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        // A first-page response resets the manager's paging before data is
                        // applied, so a pull-to-refresh after paging to page 4 starts counting
                        // again from 1.
                        if (page == 1) {
                            manager.resetPage();
                        }
                        MyRecordimgBean bean = JsonUtils.parseObject(response, MyRecordimgBean.class);
                        // Only code 200 feeds rows to the list; 401 and every other code leave the
                        // current rows as they are.
                        if (bean.getCode() == 200) {
                            manager.setData(bean.getData());
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            // NEW_TASK together with CLEAR_TASK drops the existing activity stack,
                            // so going back from the login screen cannot return here with the
                            // cleared token.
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
        return R.layout.item_play_history_activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_recording;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The outer list is vertical; each of its rows builds its own two-column grid in fillView.
        return new LinearLayoutManager(getContext());
    }


    @Override
    public void fillView(BaseViewHolder viewHolder, MyRecordimgBean.DataBean dataBean) {
        // Runs once per outer row; the group's createTime is shown as-is, and the "" prefix turns
        // a null into the text "null" instead of failing.
        viewHolder.setText(R.id.text_date, "" + dataBean.getCreateTime());
            RecyclerView recyclerViewc = viewHolder.getView(R.id.recyclerViewc);
            // A new GridLayoutManager and adapter are built on every bind, so a recycled row never
            // keeps the previous group's thumbnails.
            recyclerViewc.setLayoutManager(new GridLayoutManager(getContext(),2));
            recyclerViewc.setAdapter(new RBaseAdapter<MyRecordimgBean.DataBean.ContentBean>(getContext(), R.layout.item_item_play_history_fragment,dataBean.getContent()) {
                @Override
                protected void fillItem(RViewHolder holder, MyRecordimgBean.DataBean.ContentBean item, int position) {
                    RoundImageView imageView = holder.getView(R.id.img);
                    TextView textView = holder.getView(R.id.text_title);
                    ImageView textView2 = holder.getView(R.id.text_setup);
                    // The title and the lin container are hidden on this screen; only the
                    // thumbnail and the option icon stay visible.
                    textView.setVisibility(View.INVISIBLE);
                    LinearLayout lin = holder.getView(R.id.lin);
                    lin.setVisibility(View.GONE);
                    // A URL that already carries the video snapshot or image resize query is
                    // loaded unchanged; any other URL gets the resize query appended, e.g. a.jpg
                    // becomes a.jpg?x-oss-process=image/resize,m_lfit,h_350,w_350. The placeholder
                    // shows while Glide loads.
                    if(item.getUrl().contains("x-oss-process=video/snapshot,t_3000,m_fast")){
                        Glide.with(getContext())
                                .load( item.getUrl())
                                .placeholder(R.mipmap.zanwei)
                                .into(imageView);
                    }else if (item.getUrl().contains("?x-oss-process=image/resize,m_lfit,h_350,w_350")){

                        Glide.with(getContext())
                                .load( item.getUrl())
                                .placeholder(R.mipmap.zanwei)
                                .into(imageView);
                    }else {
                        Glide.with(getContext())
                                .load( item.getUrl()+"?x-oss-process=image/resize,m_lfit,h_350,w_350")
                                .placeholder(R.mipmap.zanwei)
                                .into(imageView);
                    }
                    // The option icon opens MyRecordimgDialog with this item's id, its URL and the
                    // delete endpoint; a non-empty result string reloads from page 1, replacing
                    // the list.
                    textView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyRecordimgDialog.show(getContext(), null ,item.getId(),item.getUrl(),0,"https://interface.learning.example/api/userRecording/delete","")
                                    .setListener(new MyRecordimgDialog.OnDialogClickListener() {
                                        @Override
                                        public void onPositiveClick(String content) {
                                            if(!content.equals("")){
                                                request(1);
                                            }
                                        }
                                    });
                        }
                    });
                    // Tapping a thumbnail opens LaunchDialog; on a non-empty result an
                    // EvenBusString with this item's id and type 1 is posted on the default
                    // EventBus, and its subscribers decide what happens next.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LaunchDialog.show(getContext(), null )
                                    .setListener(new LaunchDialog.OnDialogClickListener() {
                                        @Override
                                        public void onPositiveClick(String content) {
                                            if(!content.equals("")){
                                                EvenBusString evenBusString = new EvenBusString();
                                                evenBusString.setId(""+item.getId());
                                                evenBusString.setType(1);
                                                EventBus.getDefault().post(evenBusString);
                                            }
                                        }
                                    });
                        }
                    });
                }

                @Override
                protected int getViewType(MyRecordimgBean.DataBean.ContentBean contentBean, int position) {
                    // Every grid cell uses the same single view type.
                    return 0;
                }
            });
        }
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MyRecordimgBean.DataBean data) {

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
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the base class; hiding or showing the fragment does not reload data.
        super.onHiddenChanged(hidden);

    }
    /**
     * Posts a launch request for one material id with type 0, using the same token handling as
     * request.
     */
    private void initLaunch(String id){
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils
                .post()
                .url("https://interface.learning.example/back/materialLibrary/launch")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", ""+id)
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                        // Also releases the list's refresh state, since it shares the manager with
                        // the paging requests.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        // An empty body is handled exactly like code 200: TPControllerActivity is
                        // started and a short toast is shown.
                        if (response.equals("")) {
                            TPControllerActivity.start("1",""+id);
                            ToastUtils.shortToast(getContext(), "投放成功");
                        } else {
                            FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                            if (bean.getCode() == 200) {
                                TPControllerActivity.start("1",""+id);
                                ToastUtils.shortToast(getContext(), "投放成功");
                            } else if (bean.getCode() == 401) {
                                SPUtils.put(getContext(), "Token", "");
                                Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

}
