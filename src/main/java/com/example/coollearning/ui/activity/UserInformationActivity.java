/*
 * Lists the materials returned for the id passed in, ten per page, in a two-column staggered grid.
 * doWork injects id, sets up a ListManager over the content view with this activity as its list
 * source, attaches the item-click and load-more listeners and requests page 1. Each successful
 * response hands its records to the manager, and page 1 also fills the header avatar and name from
 * the first record. fillView draws each card, and a tap opens a screen chosen by the record's
 * fileType string.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 个人信息 of an uploader: opened from a material card's logo with the material's id, it shows the
 * uploader (avatar and name, from the records) and the uploader's public materials, paged; a
 * card opens the material by its file type.
 */
@Route(path = "/main/UserInformationActivity")
public class UserInformationActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the "id" extra by inject in doWork and sent as the libraryId parameter of every
     * page request.
     */
    @Autowired
    String id;
    /**
     * Holds the adapter and the paging state; it is created in doWork, so request must not run
     * before that.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getUserInformationActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_information;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is taken from the adapter's current data by position. fileType "1"
                // opens VerticalvideoTwoActivity, "0" ImageActivity, "2" SckPPTActivity and "3"
                // TextBookDetailsActivity, each with the record's id; any other value, or null,
                // does nothing.
                HomeSearchBean.DataBean.RecordsBean item = manager.getAdapter().getData().get(position);
                if ("1".equals(item.getFileType())) {
                    VerticalvideoTwoActivity.start(item.getId());
                } else if ("0".equals(item.getFileType())) {
                    ImageActivity.start(item.getId());
                } else if ("2".equals(item.getFileType())) {
                    SckPPTActivity.start(item.getId());
                } else if ("3".equals(item.getFileType())) {
                    TextBookDetailsActivity.start(item.getId());
                }
            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The manager supplies the page number to fetch when the list scrolls to its end.
                request(manager.nextPage());
            }
        }, recyclerView);
        // Page 1 fills both the list and, through the check in request, the header.
        request(1);
    }

    @Override
    public void request(final int page) {
        // Page 1 resets the manager's paging before the fetch, so later load-more pages count on
        // from it.
        if (page == 1) {
            manager.resetPage();
        }
        String token = SPUtils.get(mContext, "Token", "").toString();
        // pageSize is fixed at 10, and the same id is sent for every page.
        OkHttpUtils.get().url("https://api.learning-app.example/api/library/userLibraryList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("libraryId", "" + id)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("TAG", "上传者素材Exception~~~~~~~~    " + e.getMessage());
                // releaseRefresh is called on both the error and response paths, so the manager's
                // refresh ends either way.
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String response, int i) {
                manager.releaseRefresh();
                HomeSearchBean bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                if (bean.getCode() == 200) {
                    List<HomeSearchBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                    // The header comes only from the first record of page 1: records [A, B] take
                    // name and avatar from A, and an empty first page leaves the header unchanged.
                    if (page == 1 && records.size() != 0) {
                        name.setText(records.get(0).getName());
                        Glide.with(mContext).load(records.get(0).getAvatar()).placeholder(R.mipmap.app_logo).into(img);
                    }
                    // Records from every successful page, empty or not, are handed to the manager.
                    manager.setData(records);
                } else if (bean.getCode() == 401) {
                    // A 401 clears the stored token and opens login in a fresh task, dropping this
                    // screen.
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Binds one card: cover with a placeholder, title and collect count. The play badge shows only
     * for fileType "1", and the add and logo views are always hidden here.
     */
    @Override
    public void fillView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean item) {
        ImageView cover = holder.getView(R.id.img);
        TextView text = holder.getView(R.id.text);
        TextView collection = holder.getView(R.id.text_collection);
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.zanwei).into(cover);
        text.setText(item.getTitle());
        collection.setText("" + item.getCollectNum());
        holder.getView(R.id.img_play).setVisibility("1".equals(item.getFileType()) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.img_add).setVisibility(View.GONE);
        holder.getView(R.id.logo).setVisibility(View.GONE);
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean item) {
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns in a vertical staggered grid, so cards of different heights pack without
        // aligned rows.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_sck_searc_list;
    }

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
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        backToActivity();
    }
}
