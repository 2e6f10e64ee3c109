/*
 * Runs a drawer-based cascading picker and a paged two-column result grid on one screen. Six
 * levels are each fetched from the same majorStep endpoint: the step number says which level, and
 * parentId is the id chosen in the level above. Levels 1 to 5 fill simple RecyclerViews, and level
 * 6 fills an ExpandableListView of groups and children. Every level response picks a row, writes
 * its name and id into the shared fields, and then requests the next level, so a change anywhere
 * cascades downward. Confirming with qd reloads page 1 of the result grid, filtered by xkid and
 * xjid. ListManager drives the grid's paging and calls back into this class to draw each record.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.adepter.MainExtendableListViewAdapter;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.CatalogueTwoBean;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.bean.MajorBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.MyDrawerLayout;
import com.example.coollearning.view.SuperExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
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

/**
 * The activity is also the IListAdapter handed to ListManager. ListManager calls request(page) for
 * every page it needs, and calls getItemLayoutId, getLayoutManager and fillView to build each
 * result cell. The picker state in the fields below is therefore read directly by request.
 */
public class TextBookActivity extends BaseActivity implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {
    /**
     * ButterKnife fills these in onCreate. Each picker level has a header TextView that shows the
     * current choice and a RecyclerView of options below it. Only the RecyclerView of the header
     * last tapped is visible; clearList and onViewClicked hide the rest.
     */
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.nume)
    TextView nume;
    @BindView(R.id.sousuo)
    ImageView sousuo;
    @BindView(R.id.xueduan)
    TextView xueduan;
    @BindView(R.id.recycler_xueduan)
    RecyclerView recyclerXueduan;
    @BindView(R.id.nianji)
    TextView nianji;
    @BindView(R.id.recycler_nianji)
    RecyclerView recyclerNianji;
    @BindView(R.id.xueke)
    TextView xueke;
    @BindView(R.id.recycler_xueke)
    RecyclerView recyclerXueke;
    @BindView(R.id.jiaocai)
    TextView jiaocai;
    @BindView(R.id.recycler_jiaocai)
    RecyclerView recyclerJiaocai;
    @BindView(R.id.shangxiace)
    TextView shangxiace;
    @BindView(R.id.recycler_sxc)
    RecyclerView recyclerSxc;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left)
    LinearLayout left;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line3)
    LinearLayout line3;
    /**
     * Locked closed in doWork, so a swipe cannot open it. The only way in is the line1 click,
     * which calls openDrawer directly, and qd closes it again.
     */
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.qd)
    TextView qd;
    /**
     * Level 6 list. Its groups and children come from the step 6 response, and a choice reaches
     * this activity only through the adapter's OnDeleteListener.
     */
    @BindView(R.id.expandableListView)
    SuperExpandableListView expandableListView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Result grid. It is also passed to setOnLoadMoreListener, so scrolling it to the end asks
     * ListManager for the next page.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.jiaocai_linear)
    LinearLayout jiaocaiLinear;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Created in showView and used by every request callback to hand over records and stop the
     * refresh indicator. It is null until showView runs.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;
    /**
     * Each pair holds the current name and id of one level. All start from SPUtils values in
     * doWork, and the network responses and row clicks overwrite them. Every id is sent as
     * parentId of the level below: xdid feeds step 2, njid step 3, xkid step 4, jcid step 5 and
     * sxcid step 6. zjid and xjid are written only by the level 6 adapter callback.
     */
    String xdname = "", xdid = "";
    String njname = "", njid = "";
    String xkname = "", xkid = "";
    String jcname = "", jcid = "";
    String sxcname = "", sxcid = "";
    String zjname = "", zjid = "";
    String xjname = "", xjid = "";
    /**
     * Subject and lesson ids of the last confirmed choice, sent by request for every page.
     */
    String appliedXkid = "", appliedXjid = "";
    /**
     * Set in request to the last page number that returned at least one record.
     */
    int pas;
    String token = "";
    /**
     * Position of the highlighted row in each of levels 1 to 5. A response moves it to the row
     * whose id equals the current id; if no row matches, it keeps its value. A new choice in the
     * parent level first resets it to 0, so the first row becomes the default.
     */
    int xueduanIndex = 0;
    int nianjiIndex = 0;
    int xuekeIndex = 0;
    int jiaocaiIndex = 0;
    int shangxiaceIndex = 0;
    int chapterIndex = 0;
    int lessonIndex = 0;
    /**
     * mlist1 to mlist5 back the RecyclerViews of levels 1 to 5 and are passed straight to their
     * RBaseAdapters. Each list is cleared when its level's request starts and refilled in the
     * response.
     */
    private List<StringBean> mlist1 = new ArrayList();
    private List<StringBean> mlist2 = new ArrayList();
    private List<StringBean> mlist3 = new ArrayList();
    private List<StringBean> mlist4 = new ArrayList();
    private List<StringBean> mlist5 = new ArrayList();
    private List<StringBean> mlist6 = new ArrayList();
    private List<StringBean> mlist7 = new ArrayList();

    /**
     * Opens this screen through ARouter, using the path registered in ARouterPath. No extras are
     * passed; all starting state comes from SPUtils.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getTextBookActivity())
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the @BindView ids in the activity's view hierarchy, so every bound
        // field stays null until this call. Any code that touches a view must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that must contain every id bound above, including the drawer, both list
        // types and the MultipleStatusView.
        return R.layout.activity_text_book;
    }

    /**
     * Main setup. It reads the saved selection, loads page 1 of results, collapses the picker, and
     * starts the level 1 request. showView runs before initrecyclerview1, so the first result
     * request uses the saved xkid and xjid, not values from the picker's responses.
     */
    @Override
    public void doWork() {
        super.doWork();
        // Returning true consumes every touch on the left drawer panel, so taps on its empty areas
        // do not fall through to the views behind it.
        left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The token is read once here for request. The picker and collection calls read Token from
        // SPUtils again on each call, so they see a value cleared by a 401 handler.
        token = SPUtils.get(this, "Token", "").toString();
        // Saved names restore the labels. A key that was never stored yields the "" default, so
        // the label shows blank segments.
        xdname = SPUtils.get(this, "xdname", "").toString();
        njname = SPUtils.get(this, "njname", "").toString();
        xkname = SPUtils.get(this, "xkname", "").toString();
        jcname = SPUtils.get(this, "jcname", "").toString();
        sxcname = SPUtils.get(this, "sxcname", "").toString();
        zjname = SPUtils.get(this, "zjname", "").toString();
        xjname = SPUtils.get(this, "xjname", "").toString();

        // Saved ids serve two purposes. They are sent as parentId values, and each level response
        // uses them to find which row to highlight.
        xdid = SPUtils.get(this, "xdid", "").toString();
        njid = SPUtils.get(this, "njid", "").toString();
        xkid = SPUtils.get(this, "xkid", "").toString();
        jcid = SPUtils.get(this, "jcid", "").toString();
        sxcid = SPUtils.get(this, "sxcid", "").toString();
        zjid = SPUtils.get(this, "zjid", "").toString();
        xjid = SPUtils.get(this, "xjid", "").toString();
        appliedXkid = xkid;
        appliedXjid = xjid;

        // Summary label joining three saved names with spaces. After a confirm, qd rewrites it in
        // a different order: njname, xkname, xjname.
        nume.setText(xkname + " " + njname + " " + xjname);
        // Header line joining the saved names of levels 1 to 5 with a middle dot. It is set only
        // here and is not refreshed when the picker changes.
        title2.setText(xdname + "·" + njname + "·" + xkname + "·" + jcname + "·" + sxcname);
        // Creates the ListManager and fires request(1). This must run before any callback uses
        // manager.
        showView();

        // Starts the picker with empty option lists and all five level lists hidden behind their
        // drawer_last icons.
        clearList();
        initrecyclerview1();
        // Gestures cannot open the drawer in this mode. The openDrawer and closeDrawer calls in
        // onViewClicked still work.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }
    /**
     * Resets the picker's visible state. It empties all seven option lists and hides the
     * RecyclerViews of levels 1 to 5, setting each header's left icon back to drawer_last. Row
     * clicks call it before requesting the level below, so the open list closes once a choice is
     * made.
     */
    private void clearList() {
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        mlist4.clear();
        mlist5.clear();
        mlist6.clear();
        mlist7.clear();
        recyclerXueduan.setVisibility(View.GONE);
        ViewUtils.setLeft(this,xueduan,R.mipmap.drawer_last);
        recyclerNianji.setVisibility(View.GONE);
        ViewUtils.setLeft(this,nianji,R.mipmap.drawer_last);
        recyclerXueke.setVisibility(View.GONE);
        ViewUtils.setLeft(this,xueke,R.mipmap.drawer_last);
        recyclerJiaocai.setVisibility(View.GONE);
        ViewUtils.setLeft(this,jiaocai,R.mipmap.drawer_last);
        recyclerSxc.setVisibility(View.GONE);
        ViewUtils.setLeft(this,shangxiace,R.mipmap.drawer_last);
    }

    /**
     * 学段信息
     */
    private void initrecyclerview1() {
        // The list is emptied before the request goes out. The adapter is rebuilt only when a 200
        // response arrives, so the old adapter is told it refers to an empty list until then.
        mlist1.clear();
        if (recyclerXueduan.getAdapter() != null) {
            recyclerXueduan.getAdapter().notifyDataSetChanged();
        }
        String token = SPUtils.get(this, "Token", "").toString();
        // Level 1 is the root of the cascade. It sends only step 1 and no parentId, and the token
        // goes in the X-Access-Token header. The tag(this) marks the call with this activity so it
        // can be cancelled by tag.
        OkHttpUtils.get().url("https://interface.school-app.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .addParams("step", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Failures are only logged. The level keeps its empty list, and no lower level
                    // is requested from this path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "学段信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "学段信息onResponse~~~~~~~~    " + response);
                        // The reply is read as MajorBean. The code decides the branch: 200 fills
                        // the list, 401 forces a new login, and any other code shows the server
                        // message.
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            // One pass converts each result into a StringBean with name, id and
                            // sort, and also looks for the saved id. For example, with xdid "5"
                            // and result ids [3, 5, 8], xueduanIndex becomes 1.
                            for (int i = 0; i < majorBean.getResult().size(); i++) {
                                MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                                if ((xdid).equals("" + dataBean.getId())) {
                                    xueduanIndex = i;
                                }
                                StringBean stringBean = new StringBean();
                                stringBean.setName(dataBean.getName());
                                stringBean.setId(dataBean.getId());
                                stringBean.setSort(dataBean.getSort() + "");
                                stringBean.setCheck("");
                                mlist1.add(stringBean);
                            }
                            // The level below starts at row 0 unless its own response finds a
                            // match for njid. The level 2 request is sent at once, before this
                            // level's adapter is attached.
                            nianjiIndex = 0;
                            if (xueduanIndex < mlist1.size()) {
                                xdid = mlist1.get(xueduanIndex).getId() + "";
                            }
                            initrecyclerview2();
                            recyclerXueduan.setLayoutManager(new GridLayoutManager(mContext, 1));
                            // Every row uses item_ex, and the row's text colour marks the choice.
                            // color_FECD04 is used for the row at xueduanIndex and color_333333
                            // for all others.
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist1) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView label_group = holder.getView(R.id.label_group_normal);
                                    label_group.setText(item.getName());
                                    // Binding the highlighted row also copies its name and id into
                                    // xdname, the header and xdid, and requests level 2 again when
                                    // the id differs from xdid. As a result, the cascade always
                                    // follows whatever row is highlighted, not just rows the user
                                    // tapped.
                                    if (xueduanIndex == position) {
                                        xdname = item.getName() + "";
                                        xueduan.setText(item.getName() + "");
                                        if (!xdid.equals(item.getId() + "")) {
                                            xdid = item.getId() + "";
                                            initrecyclerview2();
                                        }
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                                    } else {
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                    }
                                    // A tap makes this row the choice, resets nianjiIndex to 0,
                                    // and collapses every level list through clearList. It then
                                    // requests level 2 with the new xdid and redraws this list so
                                    // the highlight moves.
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            xueduanIndex = position;
                                            xdname = item.getName() + "";
                                            xueduan.setText(item.getName() + "");
                                            xdid = item.getId() + "";
                                            nianjiIndex = 0;
                                            clearList();
                                            initrecyclerview2();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean data, int position) {
                                    return 0;
                                }
                            };
                            recyclerXueduan.setAdapter(adapter);
                        } else if (majorBean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, majorBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 年级信息
     */
    private void initrecyclerview2() {
        // Level 2 sends step 2 with parentId set to xdid. If xdid is still "", that empty value is
        // sent as parentId.
        mlist2.clear();
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.school-app.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .addParams("parentId", xdid)
                .addParams("step", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "年级信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "年级信息onResponse~~~~~~~~    " + response);
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            // Cleared again here: a rebind of the chosen row can ask again
                            // before this answer, and both answers would add their rows.
                            mlist2.clear();
                            for (int i = 0; i < majorBean.getResult().size(); i++) {
                                MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                                // For example, with njid "12" and result ids [10, 12, 15],
                                // nianjiIndex becomes 1. If nothing matches, the index keeps the 0
                                // that the caller set.
                                if ((njid).equals("" + dataBean.getId())) {
                                    nianjiIndex = i;
                                }
                                StringBean stringBean = new StringBean();
                                stringBean.setName(dataBean.getName());
                                stringBean.setId(dataBean.getId());
                                stringBean.setSort(dataBean.getSort() + "");
                                stringBean.setCheck("");
                                mlist2.add(stringBean);
                            }
                            // With at least one row, the row at nianjiIndex becomes the current
                            // name and id even before the adapter is bound. An empty result blanks
                            // njid, njname and the header, so level 3 is then requested with
                            // parentId "".
                            if (mlist2.size() > 0) {
                                njname = mlist2.get(nianjiIndex).getName() + "";
                                nianji.setText(mlist2.get(nianjiIndex).getName() + "");
                                njid = mlist2.get(nianjiIndex).getId() + "";
                            } else {
                                njid = "";
                                njname = "";
                                nianji.setText("");
                            }
                            // Level 3 defaults to its first row for each new level 2 result,
                            // unless the saved xkid is found in its response.
                            xuekeIndex = 0;
                            initrecyclerview3();
                            recyclerNianji.setLayoutManager(new GridLayoutManager(mContext, 1));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist2) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView label_group = holder.getView(R.id.label_group_normal);
                                    label_group.setText(item.getName());
                                    // Binding the highlighted row rewrites njname, njid and the
                                    // header, then requests level 3 again.
                                    if (nianjiIndex == position) {
                                        njname = item.getName() + "";
                                        nianji.setText(item.getName() + "");
                                        njid = item.getId() + "";
                                        initrecyclerview3();
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                                    } else {
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap picks this row, sets xuekeIndex back to 0,
                                            // collapses the drawer lists, requests level 3 and
                                            // redraws to move the highlight.
                                            nianjiIndex = position;
                                            njname = item.getName() + "";
                                            nianji.setText(item.getName() + "");
                                            njid = item.getId() + "";
                                            xuekeIndex = 0;
                                            clearList();
                                            initrecyclerview3();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean data, int position) {
                                    return 0;
                                }
                            };
                            recyclerNianji.setAdapter(adapter);
                        } else if (majorBean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, majorBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 学科信息
     */
    private void initrecyclerview3() {
        // Level 3 uses parentId njid. Its reply sets xkid, the subjectId filter that request
        // sends.
        mlist3.clear();
        String token = SPUtils.get(this, "Token", "").toString();
        // Same endpoint as the other levels, with step "3".
        OkHttpUtils.get().url("https://interface.school-app.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .addParams("parentId", njid)
                .addParams("step", "3")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "学科信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "学科信息onResponse~~~~~~~~    " + response);
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            // Cleared again here: a rebind of the chosen row can ask again
                            // before this answer, and both answers would add their rows.
                            mlist3.clear();
                            for (int i = 0; i < majorBean.getResult().size(); i++) {
                                MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                                if ((xkid).equals("" + dataBean.getId())) {
                                    xuekeIndex = i;
                                }
                                StringBean stringBean = new StringBean();
                                stringBean.setName(dataBean.getName());
                                stringBean.setId(dataBean.getId());
                                stringBean.setSort(dataBean.getSort() + "");
                                stringBean.setCheck("");
                                mlist3.add(stringBean);
                            }
                            // The row at xuekeIndex supplies xkname and xkid. With no rows, both
                            // become "", so the next result request carries an empty subjectId.
                            if (mlist3.size() > 0) {
                                xkname = mlist3.get(xuekeIndex).getName() + "";
                                xueke.setText(mlist3.get(xuekeIndex).getName() + "");
                                xkid = mlist3.get(xuekeIndex).getId() + "";
                            } else {
                                xkid = "";
                                xkname = "";
                                xueke.setText("");
                            }
                            // Level 4 starts at row 0 unless jcid is found in its response.
                            jiaocaiIndex = 0;
                            initrecyclerview4();
                            recyclerXueke.setLayoutManager(new GridLayoutManager(mContext, 1));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist3) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView label_group = holder.getView(R.id.label_group_normal);
                                    label_group.setText(item.getName());
                                    // The highlighted row drives level 4. Each bind writes its
                                    // name and id and requests level 4 again.
                                    if (xuekeIndex == position) {
                                        xkname = item.getName() + "";
                                        xueke.setText(item.getName() + "");
                                        xkid = item.getId() + "";
                                        initrecyclerview4();
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                                    } else {
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap stores this row's position, name and id,
                                            // resets jiaocaiIndex to 0, collapses the lists,
                                            // requests level 4 and redraws.
                                            xuekeIndex = position;
                                            xkname = item.getName() + "";
                                            xueke.setText(item.getName() + "");
                                            xkid = item.getId() + "";
                                            jiaocaiIndex = 0;
                                            clearList();
                                            initrecyclerview4();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean data, int position) {
                                    return 0;
                                }
                            };
                            recyclerXueke.setAdapter(adapter);
                        } else if (majorBean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, majorBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 教材信息
     */
    private void initrecyclerview4() {
        // Level 4 uses parentId xkid, and its reply decides jcid for level 5.
        mlist4.clear();
        String token = SPUtils.get(this, "Token", "").toString();
        // Same endpoint, with step "4".
        OkHttpUtils.get().url("https://interface.school-app.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .addParams("parentId", xkid)
                .addParams("step", "4")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "教材信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "教材信息onResponse~~~~~~~~    " + response);
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            // Cleared again here: a rebind of the chosen row can ask again
                            // before this answer, and both answers would add their rows.
                            mlist4.clear();
                            for (int i = 0; i < majorBean.getResult().size(); i++) {
                                MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                                if ((jcid).equals("" + dataBean.getId())) {
                                    jiaocaiIndex = i;
                                }
                                StringBean stringBean = new StringBean();
                                stringBean.setName(dataBean.getName());
                                stringBean.setId(dataBean.getId());
                                stringBean.setSort(dataBean.getSort() + "");
                                stringBean.setCheck("");
                                mlist4.add(stringBean);
                            }
                            // An empty level 4 result blanks jcid, jcname and the header, and
                            // level 5 is then requested with parentId "".
                            if (mlist4.size() > 0) {
                                jcname = mlist4.get(jiaocaiIndex).getName() + "";
                                jiaocai.setText(mlist4.get(jiaocaiIndex).getName() + "");
                                jcid = mlist4.get(jiaocaiIndex).getId() + "";
                            } else {
                                jcid = "";
                                jcname = "";
                                jiaocai.setText("");
                            }
                            // Level 5 starts at row 0 unless sxcid is found in its response.
                            shangxiaceIndex = 0;
                            initrecyclerview5();
                            recyclerJiaocai.setLayoutManager(new GridLayoutManager(mContext, 1));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist4) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView label_group = holder.getView(R.id.label_group_normal);
                                    label_group.setText(item.getName());
                                    // Binding the highlighted row rewrites jcname, jcid and the
                                    // header, and requests level 5 again.
                                    if (jiaocaiIndex == position) {
                                        jcname = item.getName() + "";
                                        jiaocai.setText(item.getName() + "");
                                        jcid = item.getId() + "";
                                        initrecyclerview5();
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                                    } else {
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap picks this row, resets shangxiaceIndex,
                                            // collapses the lists, requests level 5 with the new
                                            // jcid and redraws.
                                            jiaocaiIndex = position;
                                            jcname = item.getName() + "";
                                            jiaocai.setText(item.getName() + "");
                                            jcid = item.getId() + "";
                                            shangxiaceIndex = 0;
                                            clearList();
                                            initrecyclerview5();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean data, int position) {
                                    return 0;
                                }
                            };
                            recyclerJiaocai.setAdapter(adapter);
                        } else if (majorBean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, majorBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 上下册信息
     */
    private void initrecyclerview5() {
        // Level 5 uses parentId jcid. Its reply decides sxcid, which is the parent of the level 6
        // groups.
        mlist5.clear();
        String token = SPUtils.get(this, "Token", "").toString();
        // Same endpoint, with step "5".
        OkHttpUtils.get().url("https://interface.school-app.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .addParams("parentId", jcid)
                .addParams("step", "5")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "上下册信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "上下册信息onResponse~~~~~~~~    " + response);
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            // Cleared again here: a rebind of the chosen row can ask again
                            // before this answer, and both answers would add their rows.
                            mlist5.clear();
                            for (int i = 0; i < majorBean.getResult().size(); i++) {
                                MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                                if ((sxcid).equals("" + dataBean.getId())) {
                                    shangxiaceIndex = i;
                                }
                                StringBean stringBean = new StringBean();
                                stringBean.setName(dataBean.getName());
                                stringBean.setId(dataBean.getId());
                                stringBean.setSort(dataBean.getSort() + "");
                                stringBean.setCheck("");
                                mlist5.add(stringBean);
                            }
                            // With no rows, sxcid and sxcname become "", so level 6 is requested
                            // with parentId "".
                            if (mlist5.size() > 0) {
                                sxcname = mlist5.get(shangxiaceIndex).getName() + "";
                                shangxiace.setText(mlist5.get(shangxiaceIndex).getName() + "");
                                sxcid = mlist5.get(shangxiaceIndex).getId() + "";
                            } else {
                                sxcname = "";
                                sxcid = "";
                                shangxiace.setText("");
                            }
                            // No index is reset before level 6 is requested. The level 6 response
                            // finds its open group and child from the saved zjid and xjid instead.
                            initrecyclerview6();
                            recyclerSxc.setLayoutManager(new GridLayoutManager(mContext, 1));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist5) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView label_group = holder.getView(R.id.label_group_normal);
                                    label_group.setText(item.getName());
                                    // Binding the highlighted row rewrites sxcname, sxcid and the
                                    // header, and requests level 6 again, which rebuilds the
                                    // expandable list.
                                    if (shangxiaceIndex == position) {
                                        sxcname = item.getName() + "";
                                        shangxiace.setText(item.getName() + "");
                                        sxcid = item.getId() + "";
                                        initrecyclerview6();
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                                    } else {
                                        label_group.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap picks this row, collapses the level lists and
                                            // requests level 6. Unlike the upper levels, no index
                                            // below is reset here.
                                            shangxiaceIndex = position;
                                            sxcname = item.getName() + "";
                                            shangxiace.setText(item.getName() + "");
                                            sxcid = item.getId() + "";
                                            clearList();
                                            initrecyclerview6();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean data, int position) {
                                    return 0;
                                }
                            };
                            recyclerSxc.setAdapter(adapter);
                        } else if (majorBean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, majorBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 回显
     */
    private void initrecyclerview6() {
        // Level 6 is the last step. It does not clear any list first, because a 200 response
        // replaces the whole ExpandableListView adapter.
        String token = SPUtils.get(this, "Token", "").toString();
        // Sends step "6" with parentId sxcid. The reply is a list of groups, each with a
        // childList, read as CatalogueTwoBean.
        OkHttpUtils.get().url("https://interface.school-app.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + token)
                .addParams("parentId", sxcid + "")
                .addParams("step", "6")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "章节Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "章节onResponse~~~~~~~~    " + response);
                        CatalogueTwoBean catalogueTwoBean = JsonUtils.parseObject(response, CatalogueTwoBean.class);
                        // Only 200 and 401 are handled. Any other code leaves the previous adapter
                        // and listeners in place, with no toast.
                        if (catalogueTwoBean.getCode() == 200) {
                            expandableListView.setDividerHeight(0);// 去掉分割线
                            // No child divider is set.
                            expandableListView.setChildDivider(null);
                            // A fresh adapter is built over the response data every time, so the
                            // expansion state from before is lost.
                            MainExtendableListViewAdapter adapter = new MainExtendableListViewAdapter(TextBookActivity.this, catalogueTwoBean.getData());
                            expandableListView.setAdapter(adapter);
                            // The saved selection is restored only when the response has groups.
                            // An empty or null list skips the whole search.
                            if (catalogueTwoBean.getData() != null && catalogueTwoBean.getData().size() != 0) {
                                String zjidi = SPUtils.get(TextBookActivity.this, "zjid", "").toString();
                                // zjid is read from SPUtils, not from the field. Both "" and the
                                // literal text "null" count as no saved choice, so no group is
                                // expanded.
                                if (!zjidi.equals("null") && !zjidi.equals("")) {
                                    for (int i = 0; i < catalogueTwoBean.getData().size(); i++) {
                                        if (zjidi.equals("" + catalogueTwoBean.getData().get(i).getId())) {
                                            // The group whose id equals the saved zjid is
                                            // expanded. Only that group's children are searched
                                            // for the saved xjid.
                                            expandableListView.expandGroup(i);
                                            for (int j = 0; j < catalogueTwoBean.getData().get(i).getChildList().size(); j++) {
                                                CatalogueTwoBean.DataBean.ChildListBean childBean = catalogueTwoBean.getData().get(i).getChildList().get(j);
                                                // xjid is also read from SPUtils, with the same ""
                                                // and "null" guard, for each child.
                                                String xjidi = SPUtils.get(TextBookActivity.this, "xjid", "").toString();
                                                if (!xjidi.equals("null") && !xjidi.equals("")) {
                                                    if (xjidi.equals("" + childBean.getId())) {
                                                        // The matching child's index j within its group is
                                                        // passed to the adapter's setPos.
                                                        adapter.setPos(j);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            // Returning false leaves the click unconsumed, so the
                            // ExpandableListView's default expand and collapse still happens.
                            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                @Override
                                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                    return false;
                                }
                            });
                            // Returning false here too lets the default child handling proceed.
                            // The adapter reports the actual choice through its OnDeleteListener.
                            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    return false;
                                }
                            });
                            // Keeps at most one group open. Expanding a group collapses every
                            // other index and passes 0 to the adapter's setPos.
                            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                                @Override
                                public void onGroupExpand(int groupPosition) {
                                    int groupCount = adapter.getGroupCount();
                                    adapter.setPos(0);
                                    for (int i = 0; i < groupCount; i++) {
                                        if (i != groupPosition) {
                                            expandableListView.collapseGroup(i);
                                        }
                                    }
                                }
                            });
                            // The adapter's callback is the only place that sets the chapter and
                            // lesson fields. xjid must be non-empty before qd accepts a confirm.
                            adapter.setOnDeleteListener(new MainExtendableListViewAdapter.OnDeleteListener() {
                                @Override
                                public void delete(String zjids, String zjnames, String xjids, String xjnames) {
                                    // These values overwrite the fields only. SPUtils keeps the
                                    // old zjid and xjid, which the next level 6 response uses to
                                    // restore its expansion.
                                    zjid = zjids;
                                    zjname = zjnames;
                                    xjid = xjids;
                                    xjname = xjnames;
                                }
                            });
                        } else if (catalogueTwoBean.getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Wires ListManager into the activity's content view and loads the first page. ListManager
     * finds the results list and refresh views itself, and calls back the IListAdapter methods
     * below.
     */
    private void showView() {
        manager = new ListManager<>(this);
        // ListManager is given the root content view, android.R.id.content, so it looks for its
        // views in the whole layout.
        manager.init(getWindow().findViewById(android.R.id.content));
        // The item click listener is left empty. Each cell's own click handlers, set in fillView,
        // open details instead.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks ListManager for the next page number and reuses request, so the
                // same filters apply to every page.
                request(manager.nextPage());
            }
        }, recyclerView);
        // The first page is requested as soon as the manager exists, using the saved xkid and
        // xjid.
        request(1);
    }

    /**
     * Loads one page of results. It sends pageNo, a pageSize of 10, an empty search, fileType "3",
     * subjectId and courseId from the confirmed xkid and xjid. Page 1 resets the pager, and later pages add to
     * it through setData.
     */
    @Override
    public void request(int page) {
        // The token is the one read in doWork. A Token cleared later in SPUtils is not seen here.
        OkHttpUtils.get().url("https://interface.school-app.example/api/index/libraryStoreList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + page)
                .addParams("pageSize", "10")
                .addParams("search", "")
                .addParams("fileType", "3")
                .addParams("subjectId", "" + appliedXkid)
                .addParams("courseId", "" + appliedXjid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "3搜索Exception~~~~~~~~    " + e.getMessage());
                        // The refresh or load-more indicator is released on failure too. Otherwise
                        // it would keep spinning.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "3搜索onResponse~~~~~~~~    " + response);
                        // The indicator is released before the code is checked, so it stops for
                        // every server reply.
                        manager.releaseRefresh();
                        HomeSearchBean searchBean = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (searchBean.getCode() == 200) {
                            // A response for page 1 resets ListManager's page counter before the
                            // data is set. This runs when the screen opens, when qd confirms, and
                            // on any pull to refresh.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            // records is read without a null check and goes to setData unchanged,
                            // even when it is empty.
                            List<HomeSearchBean.DataBean.RecordsBean> records = searchBean.getData().getRecords();
                            // For example, page 3 returning four records sets pas to 3, while an
                            // empty page 4 leaves pas at 3.
                            if (records.size() != 0) {
                                pas = page;
                            }
                            manager.setData(records);
                        } else if (searchBean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }


    @Override
    public int getItemLayoutId() {
        // Each result cell uses item_textbook_list, whose ids fillView looks up.
        return R.layout.item_textbook_list;
    }

    /**
     * Returns empty arrays, and isMuteAdapter is false, so ListManager uses the single layout
     * above and fillMuteView is never needed.
     */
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
    public void fillMuteView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean recordsBean) {

    }

    /**
     * The attach and detach hooks are left empty, so this class keeps no extra state tied to them.
     */
    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * Fills one result cell. It sets the page count, cover, title and collection count, picks the
     * collection icon from isCollect, and wires three clicks: collect toggle, logo and the cell
     * itself. Holders are reused, so every listener is set again on each bind.
     */
    @Override
    public void fillView(BaseViewHolder holder, HomeSearchBean.DataBean.RecordsBean s) {
        RoundImageView logo = holder.getView(R.id.logo);
        RoundImageView img = holder.getView(R.id.img);
        TextView totalContentPage = holder.getView(R.id.totalContentPage);
        TextView text = holder.getView(R.id.text);
        TextView text_collection = holder.getView(R.id.text_collection);
        // Shows getTotalCount with a 页 suffix.
        totalContentPage.setText(s.getTotalCount() + "页");
        // Glide loads the cover into img and shows zanwei until it arrives. Adding "" turns a null
        // cover into the text "null".
        Glide.with(TextBookActivity.this).load(s.getCover() + "").placeholder(R.mipmap.zanwei).into(img);
        text_collection.setText("" + s.getCollectNum());
        // Only the exact value "N" shows the empty icon. Any other value, including "Y", shows
        // home_collection_yes.
        if (s.getIsCollect().equals("N")) {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(this, text_collection, R.mipmap.home_collection_yes);
        }
        // The collect toggle passes the TextView and the record, so ScCollection can update both
        // in place without reloading the page.
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScCollection("https://interface.school-app.example/api/library/collectOrNot", text_collection, s);
            }
        });
        // Tapping the logo opens UserInformationActivity for the record's libraryId.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.start(s.getLibraryId());
            }
        });
        text.setText(s.getTitle() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else in the cell opens TextBookDetailsActivity with the record
                // id.
                TextBookDetailsActivity.start(s.getId());
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; 1 is StaggeredGridLayoutManager.VERTICAL, so items stack in two vertical
        // columns.
        return new StaggeredGridLayoutManager(2, 1);
    }

    /**
     * One handler serves all the ButterKnife-bound clicks. Each header opens its own level and
     * re-requests it, qd confirms the choice, and line1 opens the drawer.
     */
    @OnClick({R.id.sousuo, R.id.xueduan, R.id.qd, R.id.nianji, R.id.xueke, R.id.jiaocai, R.id.shangxiace, R.id.back, R.id.line1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sousuo:
                TextBookSearchActivity.start();
                break;
            // Opening a header shows only its RecyclerView with the drawer_next icon and hides the
            // other four with drawer_last. It then re-requests that level with the current parent
            // id, which cascades again through every level below.
            case R.id.xueduan:
                ViewUtils.setLeft(this,xueduan,R.mipmap.drawer_next);
                recyclerXueduan.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(this,nianji,R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(this,xueke,R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(this,jiaocai,R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                ViewUtils.setLeft(this,shangxiace,R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                // The level 1 request rebuilds its list and, on success, cascades through levels 2
                // to 6.
                initrecyclerview1();
                break;
            case R.id.nianji:
                ViewUtils.setLeft(this,nianji,R.mipmap.drawer_next);
                recyclerNianji.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(this,xueduan,R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(this,xueke,R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(this,jiaocai,R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                ViewUtils.setLeft(this,shangxiace,R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview2();
                break;
            case R.id.xueke:
                ViewUtils.setLeft(this,xueke,R.mipmap.drawer_next);
                recyclerXueke.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(this,xueduan,R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(this,nianji,R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(this,jiaocai,R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                ViewUtils.setLeft(this,shangxiace,R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview3();
                break;
            case R.id.jiaocai:
                ViewUtils.setLeft(this,jiaocai,R.mipmap.drawer_next);
                recyclerJiaocai.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(this,xueduan,R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(this,nianji,R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(this,xueke,R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(this,shangxiace,R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview4();
                break;
            case R.id.shangxiace:
                ViewUtils.setLeft(this,shangxiace,R.mipmap.drawer_next);
                recyclerSxc.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(this,xueduan,R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(this,nianji,R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(this,xueke,R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(this,jiaocai,R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                initrecyclerview5();
                break;
            case R.id.back:
                backToActivity();
                break;
            // Confirm is allowed only after a lesson choice has set xjid through the level 6
            // adapter. On success, the results reload from page 1 with the new xkid and xjid.
            case R.id.qd:
                // With no lesson chosen, it shows a toast and returns early, so the drawer stays
                // open.
                if (xjid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择小节");
                    return;
                } else {
                    // The summary label is refreshed from the current fields before the reload.
                    nume.setText(njname + " " + xkname + " " + xjname);
                    appliedXkid = xkid;
                    appliedXjid = xjid;
                    request(1);
                }
                // Gravity.START closes the same drawer that line1 opens with Gravity.LEFT in
                // left-to-right layouts.
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.line1:
                // Opening by code works even though the drawer is locked against swipes.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }
    }

    /**
     * Toggles the collection state of one record through the given endpoint, sending the record id
     * and type "1". On a 200 reply, it flips the record's isCollect between "N" and "Y", swaps the
     * icon, and moves the displayed count by one. The list is not reloaded.
     */
    private void ScCollection(String str, TextView text_collection, HomeSearchBean.DataBean.RecordsBean s) {
        // Reads Token fresh from SPUtils, so a login since this screen opened is used.
        String ssToken = SPUtils.get(TextBookActivity.this, "Token", "").toString();
        OkHttpUtils.get().url(str)
                .addHeader("X-Access-Token", "" + ssToken)
                .addParams("id", "" + s.getId())
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        if (bean.getCode() == 200) {
                            // The direction comes from the record's local isCollect, not from the
                            // reply. "N" means it was just collected, and any other value means it
                            // was just removed.
                            if (s.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(TextBookActivity.this, "收藏成功");
                                ViewUtils.setLeft(TextBookActivity.this, text_collection, R.mipmap.home_collection_yes);
                                // The new count comes from the TextView's own text. For example,
                                // "7" becomes "8" and isCollect becomes "Y", so the next tap takes
                                // the other branch.
                                int num = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (num + 1));
                                s.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(TextBookActivity.this, "收藏取消");
                                ViewUtils.setLeft(TextBookActivity.this, text_collection, R.mipmap.home_collection);
                                // The removal branch subtracts one in the same way. For example,
                                // "8" becomes "7" and isCollect goes back to "N".
                                int num = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (num - 1));
                                s.setIsCollect("N");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(TextBookActivity.this, "Token", "");
                            Intent intent = new Intent(TextBookActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(TextBookActivity.this, bean.getMsg());
                        }
                    }
                });
    }

}
