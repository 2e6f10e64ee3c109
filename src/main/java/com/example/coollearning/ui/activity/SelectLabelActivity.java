/*
 * Lets the user pick a section, then a grade, then a subject from one course tree fetched from the
 * server, and binds the chosen subject to the account. doWork loads the tree into subjectBean, and
 * initSubRecycler shows the tree's top level. At each level, the adapter rebuilds the next level
 * from the same tree, using the ids chosen above, when it binds its selected row or when a row is
 * tapped. Each level keeps its rows in an mlist field and its selected index in the matching anInt
 * field, and every rebuild clears both. Pressing qd reads the three selected ids and calls
 * bindMajor. On success, getUserInfo copies profile ids and names into SPUtils and picks the next
 * screen.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.MajorCourseTreeBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.bean.UserInfoBean;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectLabelActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.qd)
    TextView qd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)//年级
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)//学段
    RecyclerView recyclerView1;
    @BindView(R.id.subrecycler)//课程
    RecyclerView subrecycler;
    /**
     * Grid for the deepest level; it is filled by initSxcRecycler from the rows in mlist4.
     */
    @BindView(R.id.sxcrecycler)
    RecyclerView sxcrecycler;
    /**
     * Grid filled by initVersionRecycler from the rows in mlist3.
     */
    @BindView(R.id.versionrecycler)
    RecyclerView versionrecycler;

    /**
     * Empty until doWork reads it from SPUtils under "Token"; every request in this class sends it
     * in the X-Access-Token header.
     */
    private String token = "";
    /**
     * Parsed course tree from initSubRecycler's response. The grade, course and deeper builders
     * all walk this object and issue no request of their own, so they depend on that response
     * having arrived first.
     */
    private MajorCourseTreeBean subjectBean;

    /**
     * Opens this screen through ARouter by its registered path, so the caller needs no Context.
     * getUserInfo uses it to come back here when the stored ids are incomplete.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSelectLabelActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_label;
    }
    /**
     * Rows of the five levels from top to bottom: section, grade, course, then the two deeper
     * levels. Each list is cleared and refilled in place, and a new adapter is then built over it.
     */
    private List<StringBean> mlist = new ArrayList<>();
    private List<StringBean> mlist1 = new ArrayList<>();
    private List<StringBean> mlist2 = new ArrayList<>();
    private List<StringBean> mlist3 = new ArrayList<>();
    private List<StringBean> mlist4 = new ArrayList<>();
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Selected index within mlist to mlist4 respectively. Each is reset to 0 whenever its list is
     * rebuilt, so the first row is highlighted after a rebuild and onViewClicked's get(anInt)
     * stays in range while the list is non-empty. Example: tapping the third section sets anInt to
     * 2, the grade list is rebuilt, and anInt1 goes back to 0.
     */
    private int anInt = 0;
    private int anInt1 = 0;
    private int anInt2 = 0;
    private int anInt3 = 0;
    private int anInt4 = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Token is read before the request below so that the header is filled; "" is the fallback
        // when nothing is stored.
        token = SPUtils.get(this, "Token", "").toString();
        // Only the top level is requested here; the lower grids appear once the first grid binds
        // its selected row.
        initSubRecycler(recyclerView1);
    }

    /**
     * Handles the back arrow and the qd confirm button; any other id falls through the switch with
     * no effect.
     */
    @OnClick({R.id.back, R.id.qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.qd:
                // Pressing qd reads the selected row of each of the first three lists. An empty
                // list counts as "not chosen" and is reported before List.get is reached.
                if (mlist.isEmpty()) {
                    ToastUtils.shortToast(mContext,"请选择学段");
                    return;
                }
                if (mlist1.isEmpty()) {
                    ToastUtils.shortToast(mContext,"请选择年级");
                    return;
                }
                if (mlist2.isEmpty()) {
                    ToastUtils.shortToast(mContext,"请选择科目");
                    return;
                }
                // Ids of the highlighted section, grade and subject. The emptiness checks above
                // keep these get calls from throwing, because each anInt points inside its own
                // list.
                String xdId = mlist.get(anInt).getId();
                String njId = mlist1.get(anInt1).getId();
                String xkId = mlist2.get(anInt2).getId();
                Log.e("SELECT", "mlist长度===>>" + mlist.size());
                Log.e("SELECT", "mlist  anInt===>>" + mlist.get(anInt).getId());
                StringBuffer xdstring = new StringBuffer();
                StringBuffer njstring = new StringBuffer();
                StringBuffer xkstring = new StringBuffer();
                xdstring.append(""+mlist.get(anInt).getId());
                njstring.append(""+mlist1.get(anInt1).getId());
                xkstring.append(""+mlist2.get(anInt2).getId());
                // A row can exist and still carry a blank id, so a chosen row is rejected again
                // when its id is the empty string, using the same prompts as the empty-list
                // checks.
                if (xdId.equals("")) {
                    ToastUtils.shortToast(mContext,"请选择学段");
                    return;
                }
                if (njId.equals("")) {
                    ToastUtils.shortToast(mContext,"请选择年级");
                    return;
                }
                if (xkId.equals("")) {
                    ToastUtils.shortToast(mContext,"请选择科目");
                    return;
                }
                // The next screen is chosen only after the server answers, inside bindMajor and
                // getUserInfo.
                bindMajor(xdId, njId, xkId);
                break;
        }
    }

    /**
     * 绑定学科
     */
    private void bindMajor(String sectionId, String gradeId, String majorId) {
        // GET request carrying the chosen subject as majorId and the userId stored in SPUtils.
        // tag(this) groups the call under this activity. The body is parsed as BeanBeans and the
        // result branches on its code.
        OkHttpUtils.get().url("https://interface.learnapp.example//api/sign/bindMajor")
                .addHeader("X-Access-Token", "" + token)
                .addParams("majorId", majorId)
                .addParams("userId", SPUtils.get(this, "userId", "").toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure is logged and its message toasted. The screen stays
                        // open so the user can press qd again.
                        Log.e("TAG", "用户绑定学科Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(SelectLabelActivity.this, "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "用户绑定学科onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        // Code 200 marks the user as logged in, then getUserInfo decides where to
                        // go. Code 401 clears the stored token and opens LoginActivity2 with
                        // NEW_TASK | CLEAR_TASK, which empties the task's back stack so back
                        // cannot return here. Any other code shows the server's msg.
                        if (beanBeans.getCode() == 200) {
                            SPUtils.put(SelectLabelActivity.this,"islogin","Y");
                            getUserInfo();
                        }else if (beanBeans.getCode() == 401) {
                            SPUtils.put(SelectLabelActivity.this, "Token", "");
                            Intent intent=  new Intent(SelectLabelActivity.this, LoginActivity2.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            ToastUtils.shortToast(SelectLabelActivity.this,beanBeans.getMsg());
                        }
                    }
                });
    }

    /**
     * 展示用户信息
     */
    private void getUserInfo() {
        // Profile request that sends only the token header and no query parameters.
        OkHttpUtils.get().url("https://interface.learnapp.example/api/user/info")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure here is only logged; the user stays on this screen with no
                        // toast.
                        Log.e("TAG", "个人展示信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "个人展示信息onResponse~~~~~~~~    " + response);
                        // Dismisses the base activity's loading dialog as soon as any body
                        // arrives, before the code is checked.
                        hideLoadingDialog();
                        UserInfoBean userInfoBean = JsonUtils.parseObject(response, UserInfoBean.class);
                        if (userInfoBean.getCode() == 200) {
                            // Ids are stored as "" + value, so a null id is written as the text
                            // "null", and the checks further down compare against that text.
                            // Example: a profile with no grade leaves njid as "null", and the user
                            // is sent back to this screen.
                            SPUtils.put(SelectLabelActivity.this, "xdid", "" + userInfoBean.getResult().getSectionId());
                            SPUtils.put(SelectLabelActivity.this, "njid", "" + userInfoBean.getResult().getGradeId());
                            SPUtils.put(SelectLabelActivity.this, "xkid", "" + userInfoBean.getResult().getSubjectId());
                            SPUtils.put(SelectLabelActivity.this, "jcid", "" + userInfoBean.getResult().getMaterialsId());
                            SPUtils.put(SelectLabelActivity.this, "sxcid", "" + userInfoBean.getResult().getSxcId());

                            // Names are written only when the chain object is present; otherwise
                            // the names stored earlier, for example by the list builders, stay in
                            // place.
                            if (userInfoBean.getResult().getChainVo() != null) {
                                SPUtils.put(SelectLabelActivity.this, "xdname", "" + userInfoBean.getResult().getChainVo().getFirstName());
                                SPUtils.put(SelectLabelActivity.this, "njname", "" + userInfoBean.getResult().getChainVo().getSecondName());
                                SPUtils.put(SelectLabelActivity.this, "xkname", "" + userInfoBean.getResult().getChainVo().getThirdName());
                                SPUtils.put(SelectLabelActivity.this, "jcname", "" + userInfoBean.getResult().getChainVo().getFourthName());
                                SPUtils.put(SelectLabelActivity.this, "sxcname", "" + userInfoBean.getResult().getChainVo().getFifthName());
                            }
                            SPUtils.put(SelectLabelActivity.this, "check", "1");

                            String xdid = SPUtils.get(SelectLabelActivity.this, "xdid", "").toString();
                            String njid = SPUtils.get(SelectLabelActivity.this, "njid", "").toString();
                            String xkid = SPUtils.get(SelectLabelActivity.this, "xkid", "").toString();
                            SPUtils.get(SelectLabelActivity.this, "jcid", "").toString();
                            SPUtils.get(SelectLabelActivity.this, "sxcId", "").toString();
                            // A missing or blank phone number takes priority: the user is sent to
                            // bind a phone using the current token, and this activity finishes
                            // before the stored ids are looked at.
                            if (userInfoBean.getResult().getPhone() == null || userInfoBean.getResult().getPhone().equals("")) {
                                BinDingPhoneActivity.start(token);
                                finish();
                            } else {
                                Log.e("LOGIN", "xdid==>>" + xdid);
                                Log.e("LOGIN", "njid==>>" + njid);
                                Log.e("LOGIN", "xkid==>>" + xkid);
                                // If the section, grade or subject id was stored as "null", this
                                // screen is opened again for a fresh choice. Otherwise the user is
                                // marked logged in, and MainActivity opens with argument 1.
                                if (xkid == null || xdid.equals("null") || njid == null || njid.equals("null") || xkid == null || xkid.equals("null")) {
                                    SelectLabelActivity.start();
                                } else {
                                    SPUtils.put(SelectLabelActivity.this, "islogin", "Y");
                                    MainActivity.start(1);
                                }
                                // Runs after either branch above, once the next screen has been
                                // started.
                                backToActivity();
                            }
                        } else if (userInfoBean.getCode() == 11013) {
                            //错误
                            new Handler(Looper.getMainLooper())
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Code 11013 reopens this selection screen; the start
                                            // is posted to the main looper instead of running
                                            // inline in the callback.
                                            SelectLabelActivity.start();
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Requests the whole course tree once, keeps it in subjectBean and shows its top level in the
     * given grid. The lower levels are built later from the stored tree without any further
     * request.
     */
    private void initSubRecycler(RecyclerView recyclerView) {
        OkHttpUtils.get().url("https://interface.learnapp.example//api/major/majorCourseTree")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "科目信息Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "科目信息onResponse~~~~~~~~    " + response);
                        // subjectBean is replaced before the code is checked, so the builders walk
                        // whatever was parsed most recently.
                        subjectBean = JsonUtils.parseObject(response, MajorCourseTreeBean.class);
                        if (subjectBean.getCode() == 200) {
                            // Resets the top level: rows are cleared and the selection goes back
                            // to the first row, so a reload never keeps an index beyond the end of
                            // the new list.
                            mlist.clear();
                            anInt = 0;
                            for (int i = 0; i < subjectBean.getResult().size(); i++) {
                                MajorCourseTreeBean.ResultBean resultBean = subjectBean.getResult().get(i);
                                StringBean stringBean = new StringBean();
                                stringBean.setName(resultBean.getName());
                                stringBean.setId(resultBean.getId());
                                stringBean.setSort("" + resultBean.getSort());
                                stringBean.setCheck("");
                                mlist.add(stringBean);
                            }
                            if (mlist.size() != 0) {
                                // The first entry is saved as the default section id and name;
                                // tapping another row later does not rewrite these two keys.
                                SPUtils.put(SelectLabelActivity.this, "xdid", "" + mlist.get(0).getId());
                                SPUtils.put(SelectLabelActivity.this, "xdname", "" + mlist.get(0).getName());
                            }

                            // Three columns per row, with a fresh adapter created on each
                            // successful load.
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean beans, final int position) {
                                    TextView textView = holder.getView(R.id.text);
                                    textView.setText(beans.getName());
                                    // Binding the selected row rebuilds the grade grid for that
                                    // section. Binding happens again on every
                                    // notifyDataSetChanged, so any rebind of this row also resets
                                    // the grade choice to its first entry.
                                    if (anInt == position) {
                                        initGradeRecycler(SelectLabelActivity.this.recyclerView, beans.getId());
                                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                    } else {
                                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Stores the tapped index, rebuilds the grades for the
                                            // tapped section, then refreshes this grid so the
                                            // highlight moves. That refresh binds the tapped row
                                            // as selected, which rebuilds the grades once more
                                            // with the same id.
                                            anInt = position;
                                            initGradeRecycler(SelectLabelActivity.this.recyclerView, beans.getId());
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean s, int position) {
                                    // Every row uses the single layout passed to the constructor.
                                    return 0;
                                }
                            };
                            recyclerView.setAdapter(adapter);
                        }else if (subjectBean.getCode() == 401) {
                            // Code 401 clears the stored token and restarts at LoginActivity in a
                            // fresh task with the back stack cleared.
                            SPUtils.put(SelectLabelActivity.this, "Token", "");
                            Intent intent=  new Intent(SelectLabelActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        }else {
                            // For any other code, the server's text is shown; this bean reads
                            // getMessage, while the bind response reads getMsg.
                            ToastUtils.shortToast(mContext,subjectBean.getMessage());
                        }
                    }
                });
    }


    /**
     * Fills mlist1 with the children of the section whose id matches and shows them in the grade
     * grid. Sections with no children are skipped. If no section matches, the grid is shown empty
     * with the selection at 0.
     */
    private void initGradeRecycler(RecyclerView recyclerView, String id) {
        mlist1.clear();
        anInt1 = 0;
        for (int i = 0; i < subjectBean.getResult().size(); i++) {
            if (subjectBean.getResult().get(i).getChildList().size() > 0) {
                // Ids are compared with equals on the passed id, so a section id that appeared
                // twice in the tree would add both sections' children.
                if (id.equals(subjectBean.getResult().get(i).getId())) {
                    for (int j = 0; j < subjectBean.getResult().get(i).getChildList().size(); j++) {
                        MajorCourseTreeBean.ResultBean resultBean = subjectBean.getResult().get(i).getChildList().get(j);
                        StringBean bean = new StringBean();
                        bean.setName(resultBean.getName());
                        bean.setId(resultBean.getId());
                        bean.setSort("" + resultBean.getSort());
                        bean.setCheck("");
                        mlist1.add(bean);
                    }
                }
            }
        }

        if (mlist1.size() != 0) {
            // The default grade is the first child, and it is written again every time the section
            // grid rebuilds this level.
            SPUtils.put(SelectLabelActivity.this, "njid", "" + mlist1.get(0).getId());
            SPUtils.put(SelectLabelActivity.this, "njname", "" + mlist1.get(0).getName());
        }

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        RBaseAdapter<StringBean> adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist1) {
            @Override
            protected void fillItem(RViewHolder holder, StringBean beans, final int position) {
                TextView textView = holder.getView(R.id.text);
                textView.setText(beans.getName());
                // As in the section grid, binding the selected grade rebuilds the course grid. It
                // passes the section id captured by this method together with the grade's own id.
                if (anInt1 == position) {
                    initCourseRecycler(SelectLabelActivity.this.subrecycler, id, beans.getId());
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anInt1 = position;
                        initCourseRecycler(SelectLabelActivity.this.subrecycler, id, beans.getId());
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected int getViewType(StringBean s, int position) {
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the tree by section id, then by grade id, and copies that grade's children into mlist2
     * for the course grid. Example: for section S with grades G1 and G2, where G2 holds three
     * courses, calling with (S, G2) leaves three rows in mlist2 and anInt2 at 0.
     */
    private void initCourseRecycler(RecyclerView subrecycler, String id, String id1) {
        mlist2.clear();
        anInt2 = 0;
        for (int i = 0; i < subjectBean.getResult().size(); i++) {
            if (id.equals(subjectBean.getResult().get(i).getId())) {
                if (subjectBean.getResult().get(i).getChildList().size() > 0) {
                    for (int j = 0; j < subjectBean.getResult().get(i).getChildList().size(); j++) {
                        if (id1.equals(subjectBean.getResult().get(i).getChildList().get(j).getId())) {
                            if (subjectBean.getResult().get(i).getChildList().get(j).getChildList().size() > 0) {
                                for (int k = 0; k < subjectBean.getResult().get(i).getChildList().get(j).getChildList().size(); k++) {
                                    MajorCourseTreeBean.ResultBean resultBean = subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k);
                                    StringBean bean = new StringBean();
                                    bean.setName(resultBean.getName());
                                    bean.setId(resultBean.getId());
                                    bean.setSort("" + resultBean.getSort());
                                    bean.setCheck("");
                                    mlist2.add(bean);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first course becomes the default stored subject, while onViewClicked takes the
        // highlighted one through anInt2.
        if (mlist2.size() != 0) {
            SPUtils.put(SelectLabelActivity.this, "xkid", "" + mlist2.get(0).getId());
            SPUtils.put(SelectLabelActivity.this, "xkname", "" + mlist2.get(0).getName());
        }
        subrecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        RBaseAdapter<StringBean> adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist2) {
            @Override
            protected void fillItem(RViewHolder holder, StringBean beans, final int position) {
                TextView textView = holder.getView(R.id.text);
                textView.setText(beans.getName());

                // The course level is the last one rebuilt from the section and grade grids;
                // binding its selected row only sets the highlight.
                if (anInt2 == position) {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the selection and refreshes this grid; nothing below it
                        // is rebuilt.
                        anInt2 = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected int getViewType(StringBean s, int position) {
                return 0;
            }
        };
        subrecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same walk one level deeper: it matches the section, grade and course ids in turn, then lists
     * that course's children in mlist3 with the first one selected.
     */
    private void initVersionRecycler(RecyclerView versionrecycler, String id, String id1, String id2) {
        mlist3.clear();
        anInt3 = 0;
        for (int i = 0; i < subjectBean.getResult().size(); i++) {
            if (id.equals(subjectBean.getResult().get(i).getId())) {
                if (subjectBean.getResult().get(i).getChildList().size() > 0) {
                    for (int j = 0; j < subjectBean.getResult().get(i).getChildList().size(); j++) {
                        if (id1.equals(subjectBean.getResult().get(i).getChildList().get(j).getId())) {
                            if (subjectBean.getResult().get(i).getChildList().get(j).getChildList().size() > 0) {

                                for (int k = 0; k < subjectBean.getResult().get(i).getChildList().get(j).getChildList().size(); k++) {
                                    if (id2.equals(subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getId())) {
                                        if (subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().size() > 0) {
                                            for (int l = 0; l < subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().size(); l++) {
                                                MajorCourseTreeBean.ResultBean resultBean = subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().get(l);
                                                StringBean bean = new StringBean();
                                                bean.setName(resultBean.getName());
                                                bean.setId(resultBean.getId());
                                                bean.setSort("" + resultBean.getSort());
                                                bean.setCheck("");
                                                mlist3.add(bean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (mlist3.size() != 0) {
            // Stores the first entry under materialsId and materialsname, unlike getUserInfo,
            // which uses the jcid and jcname keys.
            SPUtils.put(SelectLabelActivity.this, "materialsId", "" + mlist3.get(0).getId());
            SPUtils.put(SelectLabelActivity.this, "materialsname", "" + mlist3.get(0).getName());
        }

        versionrecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        RBaseAdapter<StringBean> adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist3) {
            @Override
            protected void fillItem(RViewHolder holder, StringBean beans, final int position) {
                TextView textView = holder.getView(R.id.text);
                textView.setText(beans.getName());

                // Binding the selected row rebuilds the grid one level further down, using all
                // four ids.
                if (anInt3 == position) {
                    initSxcRecycler(SelectLabelActivity.this.sxcrecycler, id, id1, id2, beans.getId());
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anInt3 = position;
                        initSxcRecycler(SelectLabelActivity.this.sxcrecycler, id, id1, id2, beans.getId());
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected int getViewType(StringBean s, int position) {
                return 0;
            }
        };
        versionrecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Deepest walk: it matches four ids down the tree and lists the children at the fifth level in
     * mlist4. The section-level children are looped over without a size check; an empty list
     * simply runs no iterations.
     */
    private void initSxcRecycler(RecyclerView sxcrecycler, String id, String id1, String id2, String id3) {
        mlist4.clear();
        anInt4 = 0;
        for (int i = 0; i < subjectBean.getResult().size(); i++) {
            if (id.equals(subjectBean.getResult().get(i).getId())) {
                for (int j = 0; j < subjectBean.getResult().get(i).getChildList().size(); j++) {
                    if (id1.equals(subjectBean.getResult().get(i).getChildList().get(j).getId())) {
                        if (subjectBean.getResult().get(i).getChildList().get(j).getChildList().size() > 0) {
                            for (int k = 0; k < subjectBean.getResult().get(i).getChildList().get(j).getChildList().size(); k++) {
                                if (id2.equals(subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getId())) {
                                    if (subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().size() > 0) {
                                        for (int l = 0; l < subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().size(); l++) {
                                            if (id3.equals(subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().get(l).getId())) {
                                                if (subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().get(l).getChildList().size() > 0) {
                                                    for (int m = 0; m < subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().get(l).getChildList().size(); m++) {
                                                        MajorCourseTreeBean.ResultBean resultBean = subjectBean.getResult().get(i).getChildList().get(j).getChildList().get(k).getChildList().get(l).getChildList().get(m);
                                                        StringBean bean = new StringBean();
                                                        bean.setName(resultBean.getName());
                                                        bean.setId(resultBean.getId());
                                                        bean.setSort("" + resultBean.getSort());
                                                        bean.setCheck("");
                                                        mlist4.add(bean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (mlist4.size() != 0) {
            // The default id and name for the deepest level come from its first entry.
            SPUtils.put(SelectLabelActivity.this, "sxcId", "" + mlist4.get(0).getId());
            SPUtils.put(SelectLabelActivity.this, "sxcname", "" + mlist4.get(0).getName());
        }

        sxcrecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        RBaseAdapter<StringBean> adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist4) {
            @Override
            protected void fillItem(RViewHolder holder, StringBean beans, final int position) {
                TextView textView = holder.getView(R.id.text);
                textView.setText(beans.getName());

                if (anInt4 == position) {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                } else {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the highlight changes here, because there is no lower level to
                        // rebuild.
                        anInt4 = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected int getViewType(StringBean s, int position) {
                return 0;
            }
        };
        sxcrecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
