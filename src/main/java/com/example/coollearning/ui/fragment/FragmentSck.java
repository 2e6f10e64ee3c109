/*
 * Shows a paged, two-column grid of library items and, beside it, the list of items the user has
 * placed in a temporary pack. The grid is filtered by the media type picked in the tabs, the
 * stored xkid and the current catalogue child. The selection name and id pairs (xd, nj, xk, jc,
 * sxc, zj, xj) are kept in SPUtils and copied into fields in doWork, onResume and onHiddenChanged.
 * initrecyclerview3 loads the catalogue for sxcid into mlist3 and resolves poszj and pos; img_left
 * and img_right then step through those indexes and call request(1), which fills the grid through
 * ListManager and fillView. Every network callback that gets code 401 clears the stored token and
 * restarts at LoginActivity.
 */
package com.example.coollearning.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.CatalogueTwoBean;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.HomeSearchBean;
import com.example.coollearning.bean.ScbBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.DouYinActivity;
import com.example.coollearning.ui.activity.ExperimentDetailsActivity;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.MyTitleTwoActivity;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.SckSearchActivity;
import com.example.coollearning.ui.activity.SubjectADetailsActivity;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;
import com.example.coollearning.ui.activity.UserInformationActivity;
import com.example.coollearning.ui.dialog.GuideViewDialog;
import com.example.coollearning.utils.EmptyUtils;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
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
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 素材列表
 */

public class FragmentSck extends BaseFragment implements IListAdapter<HomeSearchBean.DataBean.RecordsBean> {

    /**
     * ButterKnife injects these views from R.layout.fragment_sck. nume shows the selection path
     * and also forwards taps to the host activity through CallBackValue.
     */
    @BindView(R.id.nume)
    TextView nume;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.go)
    TextView go;
    /**
     * Holds the name of the current catalogue child, or the literal 小节 when no xjname is stored.
     */
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.soosuo)
    ImageView soosuo;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * line2 and line3 are shown one at a time. line2 goes with the pack list, and line3 goes with
     * cardView for the library grid.
     */
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.all_delete)
    TextView allDelete;
    @BindView(R.id.go1)
    TextView go1;
    /**
     * Pack list, given a fresh LinearLayoutManager and adapter on every successful initRv4.
     */
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.framelayout1)
    FrameLayout framelayout1;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.line_up)
    LinearLayout lineUp;
    /**
     * number and number1 both show the pack size. They are hidden when the pack is empty and
     * cleared in onResume until initRv4 answers.
     */
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.number1)
    TextView number1;
    /**
     * Last page number whose response held at least one record. A tap on a video row passes it to
     * DouYinActivity.
     */
    int pas;
    /**
     * Created in showView. request and handleEvent dereference it, so they must not run before
     * showView.
     */
    ListManager<HomeSearchBean.DataBean.RecordsBean> manager;
    private int type = 1;// =1视频  =0图片 =2PPT =3课本
    /**
     * Index of the current child inside mlist3.get(poszj).getData(). It is set by
     * initrecyclerview3 and moved by img_left and img_right.
     */
    private int pos;
    /**
     * Index of the current parent inside mlist3, counting only the parents that initrecyclerview3
     * kept.
     */
    private int poszj;
    /**
     * Tab titles. initTab appends the four entries, and tab position i maps to a type value in the
     * tab listener.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * Each name and id field mirrors the SPUtils key of the same name. An empty string means
     * nothing is stored, and several checks below compare against "".
     */
    String xdname = "";
    String xdid = "";
    String njname = "";
    String njid = "";
    String xkname = "";
    String xkid = "";
    String jcname = "";
    String jcid = "";
    String sxcname = "";
    String sxcid = "";
    String zjname = "";
    String zjid = "";
    String xjname = "";
    String xjid = "";
    /**
     * Read once in doWork. initrecyclerview3, ScCollection and KJCollection read the token again
     * from SPUtils into a local variable instead.
     */
    private String token;
    /**
     * Latest pack list from initRv4. The go and go1 clicks read it, and the adapter built in
     * initRv4 renders this same list.
     */
    List<ScbBean.DataBean> data = new ArrayList<>();
    /**
     * Filled with one Subject per pack entry when go or go1 is tapped, and cleared first so
     * entries are not appended twice.
     */
    private ArrayList<Subject> mlist = new ArrayList<>();
    /**
     * Catalogue parents whose child list is not null, in server order. Each parent carries its id,
     * its name and its children as StringBean.DataBean.
     */
    private List<StringBean> mlist3 = new ArrayList<StringBean>();

    /**
     * Registers for events, shows the guide dialog unless SPUtils "guide" is "1", loads the stored
     * selection into fields and the header, then starts the catalogue and pack requests. It wires
     * the tabs and creates the list manager last. The catalogue response that calls request(1) is
     * delivered asynchronously, so manager already exists by then.
     */
    @Override
    protected void doWork(View view) {
        // Lets handleEvent receive EvenBusString posts on the main thread. Registration is undone
        // in onDestroy or when the fragment is hidden.
        EventBus.getDefault().register(this);
        token = SPUtils.get(getContext(), "Token", "").toString();


        // The dialog appears whenever the stored "guide" value is anything other than "1". Its
        // positive button opens CoursewareTwoActivity.
        if (!SPUtils.get(getContext(), "guide", "").toString().equals("1")) {
            GuideViewDialog.show(getContext(), new GuideViewDialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(String textContent) {
                    CoursewareTwoActivity.start();
                }
            });
        }


        // All fourteen name and id fields come from SPUtils and default to "" when a key is
        // missing.
        xdname = SPUtils.get(getContext(), "xdname", "").toString();
        njname = SPUtils.get(getContext(), "njname", "").toString();
        xkname = SPUtils.get(getContext(), "xkname", "").toString();
        jcname = SPUtils.get(getContext(), "jcname", "").toString();
        sxcname = SPUtils.get(getContext(), "sxcname", "").toString();
        zjname = SPUtils.get(getContext(), "zjname", "").toString();
        xjname = SPUtils.get(getContext(), "xjname", "").toString();
        xdid = SPUtils.get(getContext(), "xdid", "").toString();
        njid = SPUtils.get(getContext(), "njid", "").toString();
        xkid = SPUtils.get(getContext(), "xkid", "").toString();
        jcid = SPUtils.get(getContext(), "jcid", "").toString();
        sxcid = SPUtils.get(getContext(), "sxcid", "").toString();
        zjid = SPUtils.get(getContext(), "zjid", "").toString();
        xjid = SPUtils.get(getContext(), "xjid", "").toString();
        // Four names joined by single spaces. With xkname "A", njname "B", sxcname "C" and an
        // empty zjname, the header reads "A B C " with a trailing space.
        nume.setText(xkname + " " + njname + " " + sxcname + " " + zjname);


        if (!xjname.equals("")) {
            textNumber.setText("" + xjname);
        } else {
            textNumber.setText("小节");
        }


        // Without a stored sxcid no catalogue is fetched, so the grid is not requested from here.
        if (!sxcid.equals("")) {
            initrecyclerview3(sxcid, zjid, xjid);
        }

        // The pack list loads independently of the catalogue and fills number, number1 and
        // recyclerView4.
        initRv4();

        initTab();
        showView(view);
    }


    /**
     * Re-reads every selection field from SPUtils, because other screens may have changed the
     * stored values while this one was paused. It then reloads the pack list, but does not reload
     * the catalogue, so poszj and pos keep their previous values.
     */
    @Override
    public void onResume() {
        super.onResume();
        xdname = SPUtils.get(getContext(), "xdname", "").toString();
        njname = SPUtils.get(getContext(), "njname", "").toString();
        xkname = SPUtils.get(getContext(), "xkname", "").toString();
        jcname = SPUtils.get(getContext(), "jcname", "").toString();
        sxcname = SPUtils.get(getContext(), "sxcname", "").toString();
        zjname = SPUtils.get(getContext(), "zjname", "").toString();
        xjname = SPUtils.get(getContext(), "xjname", "").toString();
        xdid = SPUtils.get(getContext(), "xdid", "").toString();
        njid = SPUtils.get(getContext(), "njid", "").toString();
        xkid = SPUtils.get(getContext(), "xkid", "").toString();
        jcid = SPUtils.get(getContext(), "jcid", "").toString();
        sxcid = SPUtils.get(getContext(), "sxcid", "").toString();
        zjid = SPUtils.get(getContext(), "zjid", "").toString();
        xjid = SPUtils.get(getContext(), "xjid", "").toString();
        nume.setText(xkname + " " + njname + " " + sxcname + " " + zjname);
        // The badges are blanked so a stale count is not shown while the new pack request is in
        // flight.
        number.setText("");
        number1.setText("");
        initRv4();
    }

    /**
     * The isRegistered check is needed because onHiddenChanged(true) may already have unregistered
     * this subscriber.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Fetches the current pack with the token header and, on code 200, rebuilds recyclerView4
     * around the returned list. Each row's delete icon calls initDelete with that row's id. A 401
     * sends the user to login, and errors are only logged.
     */
    private void initRv4() {

        OkHttpUtils.get()
                .url("https://api.learning-platform.example/api/tempMaterial/getList")
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);

                        // The parsed bean is read without a null check, so the response must parse
                        // into an ScbBean.
                        ScbBean bean = JsonUtils.parseObject(response, ScbBean.class);
                        // A response without data, other than a 401, leaves the counters, list and
                        // data field as they were.
                        if (bean.getCode() != 401 && bean.getData() == null) {

                            return;
                        }
                        // Code 200 with a list, empty or not, replaces the data field and the
                        // adapter. Any other non-401 code with a list changes nothing.
                        if (bean.getCode() == 200) {


                            // The badges show only when the pack holds at least one item. For
                            // example, three items show "3" on both badges.
                            if (bean.getData().size() != 0) {
                                number.setVisibility(View.VISIBLE);
                                number1.setVisibility(View.VISIBLE);
                            } else {
                                number.setVisibility(View.GONE);
                                number1.setVisibility(View.GONE);

                            }
                            number.setText("" + bean.getData().size());
                            number1.setText("" + bean.getData().size());

                            // data now points at the server list, so go and go1 see exactly what
                            // the adapter shows.
                            data = bean.getData();
                            recyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
                            // Every row uses item_item_skc_rv4: cover through Glide with
                            // R.mipmap.zanwei as placeholder, then title, then delete icon.
                            RBaseAdapter baseAdapter = new RBaseAdapter<ScbBean.DataBean>(getContext(), R.layout.item_item_skc_rv4, data) {
                                @Override
                                protected void fillItem(RViewHolder holder, ScbBean.DataBean item, int position) {
                                    RoundImageView img = holder.getView(R.id.img);
                                    TextView title = holder.getView(R.id.title);
                                    ImageView delete = holder.getView(R.id.delete);
                                    Glide.with(FragmentSck.this.getContext()).load(item.getCover()).placeholder(R.mipmap.zanwei).into(img);
                                    title.setText("" + item.getTitle());
                                    delete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // Deleting one entry triggers a fresh initRv4 from
                                            // initDelete's success path, which rebuilds this
                                            // adapter.
                                            initDelete(item.getId());
                                        }
                                    });
                                }

                                // A single view type, so every row uses the same layout.
                                @Override
                                protected int getViewType(ScbBean.DataBean dataBean, int i) {
                                    return 0;
                                }
                            };
                            recyclerView4.setAdapter(baseAdapter);

                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sends a DELETE with a form body holding the entry id. On code 200 it reloads the pack list
     * so the rows and badges drop the entry. The grid rows' add icons are not touched.
     */
    private void initDelete(String id) {
        FormBody.Builder fb = new FormBody.Builder();
        fb.add("id", id);
        OkHttpUtils.delete()
                .url("https://api.learning-platform.example/api/tempMaterial/deleteOne")
                .requestBody(fb.build())
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);

                        ScbBean bean = JsonUtils.parseObject(response, ScbBean.class);
                        if (bean.getCode() == 200) {
                            initRv4();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Set in onAttach from the host activity. The nume click reports through it.
     */
    CallBackValue callBackValue;

    /**
     * The host activity must implement CallBackValue, otherwise the cast throws ClassCastException
     * when the fragment attaches.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //缓存当前activity,转型成为callBackValue
        callBackValue = (CallBackValue) getActivity();
    }

    /**
     * Builds the ListManager with this fragment as its IListAdapter. Layout, item layout and row
     * binding therefore come from getLayoutManager, getItemLayoutId and fillView.
     */
    private void showView(View view) {
        manager = new ListManager<HomeSearchBean.DataBean.RecordsBean>(this);
        manager.init(view);
        // Left empty, because row taps are handled by the itemView listener set in fillView.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the page number that manager.nextPage() returns. request resets paging
                // only for page 1.
                request(manager.nextPage());
            }
        }, recyclerView);
    }

    /**
     * Adds the four titles as tabs and maps a selected position to a type value before requesting
     * page 1. Call it once only, because each call appends the titles again and adds another
     * listener.
     */
    private void initTab() {
        mTitles_pending.add("视频");
        mTitles_pending.add("图片");
        mTitles_pending.add("PPT");
        mTitles_pending.add("课本");


        for (String textTitle : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(textTitle));
        }
        // Mapping: position 0 gives type 1, position 1 gives type 0, positions 2 and 3 keep their
        // own number. Each change reloads page 1 and scrolls the grid back to the top, so old rows
        // are not shown at the old offset.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (EmptyUtils.isNotEmpty(position)) {
                    switch (position) {
                        case 0:
                            type = 1;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                        case 1:
                            type = 0;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                        case 2:
                            type = 2;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                        case 3:
                            type = 3;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                        case 4:
                            type = 4;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                        case 5:
                            type = 5;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                        case 6:
                            type = 6;
                            request(1);
                            recyclerView.scrollToPosition(0);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again does not reload the
            // grid.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * One handler for every clickable header and pack view, dispatched on the view id.
     */
    @OnClick({R.id.text, R.id.all_delete, R.id.line_up, R.id.framelayout, R.id.framelayout1, R.id.soosuo, R.id.go, R.id.img_left, R.id.img_right, R.id.go1,R.id.nume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the whole pack on the server. The UI switch happens only if the call
            // succeeds.
            case R.id.all_delete:
                initAllDelete();
                break;
            // Shows the library grid panel (line3 and cardView) and hides the pack panel.
            case R.id.text:
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);


                break;
            // Reloads the pack before showing the pack panel, so the list and counts are current
            // when it opens.
            case R.id.framelayout:
                initRv4();

                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);

                break;
            // Same panel switch as the text tap, but without any request.
            case R.id.framelayout1:
                cardView.setVisibility(View.VISIBLE);

                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);

                break;
            // Copies each pack entry's url, id and file type into mlist, then opens
            // CoursewareTwoActivity. The file type string is parsed with Integer.valueOf.
            case R.id.go:
                mlist.clear();
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        ScbBean.DataBean dataBean = data.get(i);
                        Subject subject = new Subject();
                        subject.setCoverUrl(dataBean.getUrl());
                        subject.setId(dataBean.getId());
                        subject.setType(Integer.valueOf(dataBean.getFileType()));
                        mlist.add(subject);
                    }
                }

                CoursewareTwoActivity.start();
                break;
            // Same as go, with an extra null check on data before the copy.
            case R.id.go1:
                mlist.clear();
                if (data != null) {
                    if (data.size() != 0) {
                        for (int i = 0; i < data.size(); i++) {
                            ScbBean.DataBean dataBean = data.get(i);
                            Subject subject = new Subject();
                            subject.setCoverUrl(dataBean.getUrl());
                            subject.setId(dataBean.getId());
                            subject.setType(Integer.valueOf(dataBean.getFileType()));
                            mlist.add(subject);
                        }
                    }
                }

                CoursewareTwoActivity.start();

                break;
            // Stores "1" under the "MaterialActivity" key before opening MaterialActivity with 0.
            case R.id.line_up:
                SPUtils.put(getContext(),"MaterialActivity","1");
                MaterialActivity.start(0);

                break;
            case R.id.soosuo:
                SckSearchActivity.start();

                break;
            // Needs a loaded mlist3 whenever poszj or pos is not zero. When both are zero it only
            // shows a toast and returns, without any request.
            case R.id.img_left://往前翻一个小节
                if (poszj == 0 && pos == 0) {
                    ToastUtils.shortToast(getContext(), "已是第一章，第一节");
                    return;
                }
                // Moving back from the first child lands on the last child of the previous parent.
                // For example, if that parent has 5 children, pos becomes 4. A parent with no
                // children sets pos to 0 and clears the xj fields and the stored xj values.
                if (pos == 0) {//已是本章第一节,退到上一章
                    poszj = poszj - 1;
                    nume.setText(xkname + " " + njname + " " + sxcname + " " + mlist3.get(poszj).getName());
                    zjid = mlist3.get(poszj).getId();
                    zjname = mlist3.get(poszj).getName();
                    // The new zj and xj values are written to SPUtils, so onResume and
                    // onHiddenChanged restore this position.
                    SPUtils.put(getContext(), "zjid", "" + zjid);
                    SPUtils.put(getContext(), "zjname", "" + zjname);
                    if (mlist3.get(poszj).getData().size() != 0) {
                        pos = mlist3.get(poszj).getData().size() - 1;
                        xjid = mlist3.get(poszj).getData().get(pos).getId();
                        xjname = mlist3.get(poszj).getData().get(pos).getName();
                        SPUtils.put(getContext(), "xjid", "" + xjid);
                        SPUtils.put(getContext(), "xjname", "" + xjname);
                        textNumber.setText(xjname);
                    } else {
                        xjname = "";
                        xjid = "";
                        textNumber.setText("");
                        pos = 0;
                        SPUtils.put(getContext(), "xjname", "");
                        SPUtils.put(getContext(), "xjid", "");
                    }
                } else {//小节减一
                    // Stays in the same parent and rewrites its zj name and id to SPUtils even
                    // though they are unchanged.
                    pos = pos - 1;
                    nume.setText(xkname + " " + njname + " " + sxcname + " " + mlist3.get(poszj).getName());

                    zjid = mlist3.get(poszj).getId();
                    zjname = mlist3.get(poszj).getName();
                    SPUtils.put(getContext(), "zjname", "" + zjname);
                    SPUtils.put(getContext(), "zjid", "" + zjid);

                    // The child name and id are read only when the parent has children. Otherwise
                    // the xj fields and the stored xj values are blanked.
                    if (mlist3.size() != 0 && mlist3.get(poszj).getData().size() != 0) {
                        xjid = mlist3.get(poszj).getData().get(pos).getId();
                        xjname = mlist3.get(poszj).getData().get(pos).getName();
                        textNumber.setText(xjname);
                        SPUtils.put(getContext(), "xjname", "" + xjname);
                        SPUtils.put(getContext(), "xjid", "" + xjid);
                    } else {
                        xjid = "";
                        xjname = "";
                        textNumber.setText("");
                        SPUtils.put(getContext(), "xjname", "");
                        SPUtils.put(getContext(), "xjid", "");
                    }

                }
                Log.e("TAG", "xjid===>>" + xjid);
                Log.e("TAG", "xjname===>>" + xjname);
                // The grid reloads with courseId set to the new xjid, and its scroll goes back to
                // the top.
                request(1);
                recyclerView.scrollToPosition(0);
                break;
            // With an empty mlist3 nothing moves, but the grid is still reloaded with the current
            // xjid.
            case R.id.img_right://往后翻1个小节
                // The end is reached when poszj is the last parent and pos is at or past that
                // parent's last child. For example, with 3 parents and 4 children in the last one,
                // poszj 2 and pos 3 show the toast.
                if (mlist3.size() != 0 && ((mlist3.size() - 1) == poszj && (mlist3.get(poszj).getData().size() - 1) <= pos)) {
                    ToastUtils.shortToast(getContext(), "已是最后一章,最后一节");
                    return;
                }
                if (mlist3.size() != 0) {//章列表不为空
                    // size - 1 <= pos also holds for a parent with no children, since -1 <= 0, so
                    // the step moves on to the next parent with pos reset to 0.
                    if ((mlist3.get(poszj).getData().size() - 1) <= pos) {//已是本章最后一节,进到下一章
                        poszj = ++poszj;
                        pos = 0;
                    } else {
                        pos = ++pos;
                    }

                    zjid = mlist3.get(poszj).getId();
                    zjname = mlist3.get(poszj).getName();
                    SPUtils.put(getContext(), "zjid", "" + zjid);
                    SPUtils.put(getContext(), "zjname", "" + zjname);


                    // The new parent may have no children, in which case the xj fields and the
                    // stored xj values are emptied instead.
                    if (mlist3.get(poszj).getData().size() != 0) {

                        xjid = mlist3.get(poszj).getData().get(pos).getId();
                        xjname = mlist3.get(poszj).getData().get(pos).getName();
                        SPUtils.put(getContext(), "xjname", "" + xjname);
                        SPUtils.put(getContext(), "xjid", "" + xjid);
                        textNumber.setText(xjname);
                    } else {
                        xjid = "";
                        xjname = "";
                        textNumber.setText("");
                        SPUtils.put(getContext(), "xjname", "");
                        SPUtils.put(getContext(), "xjid", "");
                    }

                    // The header is redrawn only after poszj has moved, so it shows the new
                    // parent's name.
                    nume.setText(xkname + " " + njname + " " + sxcname + " " + mlist3.get(poszj).getName());
                }
                Log.e("TAG", "xjid===>>" + xjid);
                Log.e("TAG", "xjname===>>" + xjname);
                request(1);
                recyclerView.scrollToPosition(0);
                break;
            // Sends "2" to the host activity through CallBackValue. If no callback was set,
            // nothing happens.
            case R.id.nume:
                if (callBackValue != null) {
                    callBackValue.SendMessageValue("2");
                }
                break;
        }
    }

    /**
     * Sends a DELETE for the whole pack. On code 200 it reloads the empty pack, switches to the
     * library grid panel and reloads page 1, so every row's add state comes again from the server.
     */
    private void initAllDelete() {
        OkHttpUtils.delete()
                .url("https://api.learning-platform.example/api/tempMaterial/deleteAll")
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);

                        ScbBean bean = JsonUtils.parseObject(response, ScbBean.class);
                        if (bean.getCode() == 200) {
                            initRv4();

                            line2.setVisibility(View.GONE);
                            line3.setVisibility(View.VISIBLE);
                            cardView.setVisibility(View.VISIBLE);
                            request(1);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Loads one page of ten library items for the current type, subject xkid and course xjid, with
     * an empty search. The method is synchronized, but the response arrives later in the callback.
     * The refresh indicator is released on both success and error.
     */
    @Override
    public synchronized void request(final int page) {
        OkHttpUtils.get().url("https://api.learning-platform.example/api/index/libraryStoreList").addHeader("X-Access-Token", token + "")
                .addParams("pageNo", page + "")
                .addParams("pageSize", "10")
                .addParams("search", "")
                .addParams("fileType", type + "")
                .addParams("subjectId", xkid + "")
                .addParams("courseId", xjid + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "" + type + "搜索onResponse~~~~~~~~    " + response);

                        // Released before parsing, so the pull-to-refresh spinner stops even when
                        // the code is not 200.
                        manager.releaseRefresh();
                        HomeSearchBean bean = JsonUtils.parseObject(response, HomeSearchBean.class);
                        if (bean.getCode() == 200) {
                            // A page-1 answer resets the manager's paging before setData, so a tab
                            // switch or catalogue move starts a new list instead of appending.
                            if (page == 1) {
                                manager.resetPage();
                            }
                            List<HomeSearchBean.DataBean.RecordsBean> recordsBeans = bean.getData().getRecords();
                            // pas only advances on non-empty pages. An empty page 3 after a full
                            // page 2 leaves pas at 2.
                            if (recordsBeans.size() != 0) {
                                pas = page;
                            }
                            manager.setData(recordsBeans);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "" + type + "搜索Exception~~~~~~~~    " + e.getMessage());

                        manager.releaseRefresh();
                    }
                });
    }

    /**
     * Empty IListAdapter hook, because this fragment has no activity-level setup for the list.
     */
    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }

    /**
     * Never used for binding, because isMuteAdapter returns false.
     */
    @Override
    public void fillMuteView(BaseViewHolder baseViewHolder, HomeSearchBean.DataBean.RecordsBean muteBean) {

    }

    /**
     * Binds one grid card using the fragment-wide type, so rows look different per tab. It also
     * sets the tap actions for the card, its logo, its collect count and its add-to-pack control.
     * Taps read record fields at tap time, so changes made by initadd and ScCollection are seen.
     */
    @Override
    public void fillView(BaseViewHolder baseViewHolder, HomeSearchBean.DataBean.RecordsBean record) {
        RoundImageView logo = baseViewHolder.getView(R.id.logo);
        RoundImageView img = baseViewHolder.getView(R.id.img);


        LinearLayout img_type = baseViewHolder.getView(R.id.img_type);
        ImageView imgPlay = baseViewHolder.getView(R.id.img_play);
        ImageView img_add = baseViewHolder.getView(R.id.img_add);
        TextView totalContentPage = baseViewHolder.getView(R.id.totalContentPage);
        TextView text = baseViewHolder.getView(R.id.text);
        TextView text_collection = baseViewHolder.getView(R.id.text_collection);
        // The page count shows only for type 2 and 3. Its text is set for every type anyway, for
        // example "12页".
        if (type == 2 || type == 3) {
            totalContentPage.setVisibility(View.VISIBLE);
        } else {
            totalContentPage.setVisibility(View.GONE);
        }
        totalContentPage.setText(record.getTotalCount() + "页");

        // The author logo is hidden for types 2, 3, 5 and 6, and shown otherwise.
        if (type == 2 || type == 3 || type == 5 || type == 6) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);

        }
        // The play overlay appears only on type 1 rows.
        if (type == 1) {
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }
        // "Y" shows the added icon and any other value shows the add icon. A null flag also shows
        // the added icon.
        if (record.getIsTempMaterials() != null) {
            if (record.getIsTempMaterials().equals("Y")) {
                Glide.with(getContext()).load(R.mipmap.icoc_add_yes).into(img_add);
            } else {
                Glide.with(getContext()).load(R.mipmap.icon_add_no).into(img_add);

            }
        } else {
            Glide.with(getContext()).load(R.mipmap.icoc_add_yes).into(img_add);
        }
        img_type.setVisibility(View.VISIBLE);

        text.setText("" + record.getTitle());
        Glide.with(getContext()).load("" + record.getCover()).placeholder(R.mipmap.zanwei).into(img);

        // The count shown is collectNum as the server sent it. ScCollection later adjusts this
        // label directly.
        text_collection.setText("" + record.getCollectNum());
        // "N" selects the outline icon and any other value the filled one. getIsCollect must not
        // be null here.
        if (record.getIsCollect().equals("N")) {
            ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
        } else {
            ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);

        }
        // Both collect states call the same collectOrNot endpoint. ScCollection decides which way
        // the label moves from record.getIsCollect() when the reply comes back.
        text_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (record.getIsCollect().equals("N")) {
                    ScCollection("https://api.learning-platform.example/api/library/collectOrNot", text_collection, record);
                } else {
                    ScCollection("https://api.learning-platform.example/api/library/collectOrNot", text_collection, record);
                }
            }
        });
        // Opens the profile screen with the record's libraryId rather than its id.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInformationActivity.start(record.getLibraryId());

            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is chosen by the current type, not by a field of the record. Type 1
                // passes pas and the layout position, so the player can relate the tapped row to
                // the loaded pages.
                if (type == 1) {
                    DouYinActivity.start(pas, baseViewHolder.getLayoutPosition());
                } else if (type == -1) {
                    MyTitleTwoActivity.start(record.getId() + "", record.getTitle() + "", 0, "");
                } else if (type == 2) {
                    SckPPTActivity.start(record.getId());
                } else if (type == 3) {
                    TextBookDetailsActivity.start(record.getId());
                } else if (type == 0) {
                    ImageActivity.start(record.getId());
                } else if (type == 5) {
                    //试题详情页
                    int i = baseViewHolder.getLayoutPosition();
                    // The row position is reduced modulo 5 before it is passed on. For example,
                    // position 7 sends 2 and position 10 sends 0.
                    int p = i % 5;
                    SubjectADetailsActivity.start(p);

                } else if (type == 6) {
                    ExperimentDetailsActivity.start(
                            record.getTitle(),
                            record.getCover() + "",
                            record.getId(),
                            record.getCollectNum() + "",
                            record.getIsCollect().equals("Y"));
                }
            }
        });
        img_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that FileUtils.isFastClick reports as fast is dropped, so the item is not
                // added twice.
                if (FileUtils.isFastClick(view)) {
                    return;
                }
                // Only a record flagged "N" is added. "Y" or a null flag does nothing.
                if (record.getIsTempMaterials() != null) {
                    if (record.getIsTempMaterials().equals("N")) {
                        initadd("https://api.learning-platform.example/api/tempMaterial/addByMaterialList", record.getId(), img_add, record, 0);
                    }
                }
            }
        });
    }

    /**
     * Adds one library item to the pack with a GET that carries id and the numeric type a. On code
     * 200 it switches the row's icon, flags the record "Y" so later taps are ignored, and
     * refreshes the pack list and badges. Other codes except 401 show the server message.
     */
    private void initadd(String tempMaterials, String id, ImageView img_add, HomeSearchBean.DataBean.RecordsBean record, int a) {
        OkHttpUtils.get()
                .url(tempMaterials)
                .addHeader("X-Access-Token", token + "")
                .addParams("id", id + "")
                .addParams("type", a + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        if (bean.getCode() == 200) {
                            Glide.with(getContext()).load(R.mipmap.icoc_add_yes).into(img_add);
                            ToastUtils.shortToast(getContext(), "添加成功");
                            // The flag is changed on the same record object the adapter holds, so
                            // a later rebind in fillView keeps the added icon.
                            record.setIsTempMaterials("Y");
                            initRv4();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(getContext(), "" + bean.getMsg());
                        }
                    }
                });

    }

    /**
     * Layout for the whole fragment, the one ButterKnife binds against.
     */
    @Override
    public int getLayoutId() {

        return R.layout.fragment_sck;
    }

    /**
     * Card layout that fillView fills for each library record.
     */
    @Override
    public int getItemLayoutId() {

        return R.layout.item_sck_list;
    }


    /**
     * false tells ListManager to use a single item layout, so getMuteTypes and getMuteLayouts
     * return empty arrays.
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
    public int[] getMuteLayouts() {
        return new int[0];
    }

    /**
     * Two columns in a vertical staggered grid, so cards of different heights pack without gaps.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Lets the host push a new selection. It updates the header, the child label and the name and
     * id fields, then reloads the catalogue for sxcid. These values are not written to SPUtils
     * here, but initrecyclerview3 stores the zj and xj values it resolves.
     */
    public void scrollToTop(String xk, String xkid, String nj, String njid, String sxc, String sxcid, String zjs, String zjid, String xjname, String xjid) {
        // The header text is posted to nume's queue, while textNumber is set at once.
        nume.post(new Runnable() {
            @Override
            public void run() {
                nume.setText(xk + " " + nj + " " + sxc + " " + zjs);
            }
        });
        textNumber.setText("" + xjname);
        this.njname = nj;
        this.xkname = xk;
        this.zjname = zjs;
        this.sxcname = sxc;
        this.njid = njid;
        this.xkid = xkid;
        this.sxcid = sxcid;
        this.zjid = zjid;
        this.xjname = xjname;
        this.xjid = xjid;
        // The catalogue response resets pos to 0 and then searches for xjid, so this value is
        // replaced once that response arrives.
        pos = 1;
        initrecyclerview3(sxcid, zjid, xjid);
    }

    /**
     * Requests the catalogue under the given parent id with step "6". It keeps each parent with a
     * non-null child list and finds the indexes of the stored zjid and xjid. It then writes the
     * resolved names and ids to fields, header and SPUtils and requests page 1 of the grid. The
     * zjid and xjid parameters are not read; matching uses the fields.
     */
    private void initrecyclerview3(String id, String zjid, String xjid) {
        // A local token read from SPUtils, so this call uses whatever is stored now, not the token
        // read in doWork.
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils.get()
                .url("https://api.learning-platform.example//api/major/majorStep")
                .addHeader("X-Access-Token", token + "")
                .addParams("parentId", "" + id)
                .addParams("step", "6")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "目录Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "目录onResponse~~~~~~~~    " + response);
                        // Cleared and zeroed before parsing, so a failed parse or a non-200 reply
                        // leaves an empty catalogue with poszj and pos at 0.
                        mlist3.clear();
                        poszj = 0;
                        pos = 0;
                        CatalogueTwoBean bean = JsonUtils.parseObject(response, CatalogueTwoBean.class);
                        if (bean.getCode() == 200) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                CatalogueTwoBean.DataBean datax = bean.getData().get(i);//datax等于每个列表
                                // Parents with a null child list are skipped entirely, so poszj
                                // counts only kept parents.
                                if (datax.getChildList() != null) {//datax返回的list为null时不展示
                                    if (datax.getId().equals(FragmentSck.this.zjid + "")) {
                                        // poszj takes mlist3.size() before the parent is added,
                                        // which is its index among kept parents. For example, with
                                        // parents A (null children), B and C and zjid equal to C's
                                        // id, poszj becomes 1.
                                        poszj = mlist3.size();//获取当前章id,判断其在集合中的位置
                                    }
                                    // pos becomes the index of the last child whose id equals the
                                    // xjid field. The test runs in every kept parent, not only the
                                    // one at poszj.
                                    for (int k = 0; k < datax.getChildList().size(); k++) {//循环获取当前小节id,判断其在集合中的位置

                                        for (int q = 0; q < datax.getChildList().size(); q++) {

                                            if (datax.getChildList().get(q).getId().equals(FragmentSck.this.xjid + "")) {
                                                pos = q;
                                            }
                                        }
                                    }

                                    // Each kept parent becomes a StringBean copying name and id,
                                    // with one DataBean per child carrying name, id, title and
                                    // parentId as a string.
                                    StringBean bean2 = new StringBean();
                                    bean2.setName(datax.getName());
                                    bean2.setId(datax.getId());

                                    List<StringBean.DataBean> list = new ArrayList<>();
                                    for (int j = 0; j < datax.getChildList().size(); j++) {
                                        CatalogueTwoBean.DataBean.ChildListBean childListBeans = datax.getChildList().get(j);
                                        StringBean.DataBean beans = new StringBean.DataBean();
                                        beans.setName(childListBeans.getName());
                                        beans.setId(childListBeans.getId());
                                        beans.setTitle(childListBeans.getTitle());
                                        beans.setParentId(childListBeans.getParentId() + "");
                                        list.add(beans);
                                    }

                                    bean2.setData(list);
                                    mlist3.add(bean2);
                                }
                            }
                            // An empty catalogue shows only three names in the header and the
                            // literal 小节, and stores nothing.
                            if (mlist3.size() != 0) {
                                // An empty stored zjid or xjid forces index 0, so the first parent
                                // or first child is chosen.
                                if (FragmentSck.this.zjid.equals("")) {
                                    poszj = 0;
                                }
                                if (FragmentSck.this.xjid.equals("")) {
                                    pos = 0;
                                }

                                // The field is overwritten from mlist3, so an unknown stored zjid
                                // falls back to the parent at index 0.
                                zjname = mlist3.get(poszj).getName() + "";
                                FragmentSck.this.zjid = mlist3.get(poszj).getId() + "";

                                if (mlist3.get(poszj).getData().size() != 0) {
                                    xjname = mlist3.get(poszj).getData().get(pos).getName() + "";
                                    FragmentSck.this.xjid = mlist3.get(poszj).getData().get(pos).getId() + "";
                                }

                                nume.setText(xkname + " " + njname + " " + sxcname + " " + zjname);
                                SPUtils.put(getContext(), "zjname", "" + zjname);
                                SPUtils.put(getContext(), "zjid", "" + FragmentSck.this.zjid);

                                // Writes to textNumber and SPUtils only when the chosen parent has
                                // children. Otherwise xjname and xjid keep their earlier values.
                                if (mlist3.get(poszj).getData().size() != 0) {
                                    textNumber.setText(mlist3.get(poszj).getData().get(pos).getName() + "");
                                    xjname = mlist3.get(poszj).getData().get(pos).getName();
                                    FragmentSck.this.xjid = mlist3.get(poszj).getData().get(pos).getId();
                                    SPUtils.put(getContext(), "xjname", "" + xjname);
                                    SPUtils.put(getContext(), "xjid", "" + FragmentSck.this.xjid);
                                }
                            } else {
                                nume.setText(xkname + " " + njname + " " + sxcname);
                                textNumber.setText("小节");
                            }
                            // Runs for any code 200 reply, even an empty catalogue, so the grid
                            // always reloads after the catalogue does.
                            request(1);

                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Re-reads the five names from SPUtils on every visibility change. When shown, it registers
     * for events, shows the library panel, re-reads the ids and reloads the catalogue (if sxcid is
     * set) and the pack. When hidden, it unregisters.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        njname = SPUtils.get(getContext(), "njname", "").toString();
        sxcname = SPUtils.get(getContext(), "sxcname", "").toString();
        xkname = SPUtils.get(getContext(), "xkname", "").toString();
        zjname = SPUtils.get(getContext(), "zjname", "").toString();
        xjname = SPUtils.get(getContext(), "xjname", "").toString();
        //判断是否显示
        if (!hidden) {
            EventBus.getDefault().register(this);

            // Showing the fragment always returns to the library grid panel, with the pack panel
            // hidden.
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);


            nume.setText(xkname + " " + njname + " " + sxcname + " " + zjname);
            njid = SPUtils.get(getContext(), "njid", "").toString();
            sxcid = SPUtils.get(getContext(), "sxcid", "").toString();
            xkid = SPUtils.get(getContext(), "xkid", "").toString();
            zjid = SPUtils.get(getContext(), "zjid", "").toString();
            xjid = SPUtils.get(getContext(), "xjid", "").toString();

            if (!xjname.equals("")) {
                textNumber.setText("" + xjname);
            } else {
                textNumber.setText("小节");
            }


            // Only a stored sxcid triggers the catalogue load, and through it the grid request.
            if (!sxcid.equals("")) {
                initrecyclerview3(sxcid, zjid, xjid);
            }

            initRv4();
        } else {
            // Unregistered while hidden, so handleEvent does not fire for a fragment that is not
            // on screen.
            EventBus.getDefault().unregister(this);

        }
    }

    /**
     * Toggles the collect state with a GET carrying the record id and type 1. On code 200 the
     * direction comes from the record's isCollect flag. The label number is parsed from the
     * TextView, moved by one and the flag flipped, so the next tap goes the other way.
     */
    private void ScCollection(String collectOrNot, TextView text_collection, HomeSearchBean.DataBean.RecordsBean record) {
        String token = SPUtils.get(getContext(), "Token", "").toString();

        OkHttpUtils.get()
                .url(collectOrNot)
                .addHeader("X-Access-Token", token + "")
                .addParams("id", record.getId() + "")
                .addParams("type", "" + 1)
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
                            if (record.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(getContext(), "收藏成功");
                                ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);
                                // For example, a label of "12" becomes "13" when collecting, and
                                // "12" becomes "11" when cancelling.
                                int a = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (a + 1));
                                record.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(getContext(), "收藏取消");
                                ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
                                int a = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (a - 1));
                                record.setIsCollect("N");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's message as a short toast.
                            ToastUtils.shortToast(getContext(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same toggle as ScCollection but without the type parameter. It updates the number before the
     * icon and flips isCollect the same way.
     */
    private void KJCollection(String collectOrNot, TextView text_collection, HomeSearchBean.DataBean.RecordsBean record) {
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils.get()
                .url(collectOrNot)
                .addHeader("X-Access-Token", token + "")
                .addParams("id", record.getId() + "")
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
                            if (record.getIsCollect().equals("N")) {
                                ToastUtils.shortToastTwo(getContext(), "收藏成功");

                                int a = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (a + 1));
                                ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);

                                record.setIsCollect("Y");
                            } else {
                                ToastUtils.shortToastTwo(getContext(), "收藏取消");

                                int a = Integer.valueOf(text_collection.getText().toString().trim());
                                text_collection.setText("" + (a - 1));
                                ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
                                record.setIsCollect("N");
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(getContext(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs on the main thread for each EvenBusString post while registered. It finds the first
     * loaded record whose id equals the event id and rebinds only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EvenBusString bean) {
        // A null event is ignored.
        if (bean == null) {
            return;
        }
        // This local list shadows the data field and holds the grid's records, not the pack list.
        List<HomeSearchBean.DataBean.RecordsBean> data = manager.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(bean.getId() + "")) {
                // notifyItemChanged makes the adapter call fillView again for that row, which
                // redraws icons and counts from the record's current fields.
                manager.getAdapter().notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Contract the host activity must implement for onAttach's cast. The nume tap calls it with
     * "2".
     */
    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }
}
