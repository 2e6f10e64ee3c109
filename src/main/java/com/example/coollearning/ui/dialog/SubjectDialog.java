/*
 * Bottom-anchored dialog for picking a three-level cascade of stage, grade and subject. Each level
 * is a three-column grid filled from the same majorStep endpoint, using step 1, 2 or 3. Stages
 * load when the dialog is created. Binding the highlighted stage row requests its grades, and
 * binding the highlighted grade row requests its subjects, so a selection change ripples down
 * through adapter refreshes. Saved ids from SPUtils (xdid, njid, xkid) preselect matching rows,
 * and the three lists and three selected indexes are the state the confirm button reads before
 * passing ids and names to OnDialogClickListener.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.bean.MajorBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.bean.SubjectBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SubjectDialog extends Dialog {

    private OnDialogClickListener listener;
    /**
     * recyclerView0 shows stages, recyclerView shows grades and recyclerView1 shows subjects; each
     * gets its layout manager and adapter only after a successful response for its level.
     */
    RecyclerView recyclerView0,recyclerView, recyclerView1;
    /**
     * Backing lists for the three grids, in level order; each loader clears and refills its list
     * in place, and confirm indexes into them with the selected positions.
     */
    private List<StringBean> mlist0 = new ArrayList<>();
    private List<StringBean> mlist = new ArrayList<>();
    private List<StringBean> mlist1 = new ArrayList<>();

    private Context mContext;
    /**
     * Positions of the highlighted row in mlist0, mlist and mlist1; they start at 0, so the first
     * row is highlighted when no saved id matches, and a loader never resets them, so a value from
     * an earlier load carries over.
     */
    private int selectedSubjectIndex = 0, selectedStageIndex = 0, selectedGradeIndex = 0;
    /**
     * Current id per level, first read from SPUtils in init and then replaced by row clicks; each
     * loader compares them as strings with the returned ids to choose the preselected row.
     */
    private String gradeId,xdid,subjectId,token;

    public SubjectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Builds the content view from onCreate; the saved token and ids must be read before
     * initrecyclerview0 starts, because its response handler compares against xdid.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_subject, null);
        token =SPUtils.get(getContext(),"Token","").toString();

        xdid =SPUtils.get(getContext(),"xdid","").toString();
        gradeId =SPUtils.get(getContext(),"njid","").toString();
        subjectId =SPUtils.get(getContext(),"xkid","").toString();
        recyclerView0 = view.findViewById(R.id.recyclerView0);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        initrecyclerview0();

        TextView qx = view.findViewById(R.id.qx);
        TextView qd = view.findViewById(R.id.qd);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lists may be empty or shorter than the kept index (failed load, stage switched)
                if (selectedStageIndex >= mlist0.size()){
                    ToastUtils.shortToast(mContext,"请选择学段");
                    return;
                }
                if (selectedGradeIndex >= mlist.size()){
                    ToastUtils.shortToast(mContext,"请选择年级");
                    return;
                }
                if (selectedSubjectIndex >= mlist1.size()){
                    ToastUtils.shortToast(mContext,"请选择科目");
                    return;
                }
                // Reached only after all three bounds checks pass, so these get calls stay in
                // range; an empty id is still treated as no choice below.
                String xdId =mlist0.get(selectedStageIndex).getId();
                String pointId =  mlist.get(selectedGradeIndex).getId();
                String kmId =  mlist1.get(selectedSubjectIndex).getId();

                if (xdId.equals("")){
                    ToastUtils.shortToast(mContext,"请选择学段");
                    return;
                }
                if (pointId.equals("")){
                    ToastUtils.shortToast(mContext,"请选择年级");
                    return;
                }
                if (kmId.equals("")){
                    ToastUtils.shortToast(mContext,"请选择科目");
                    return;
                }
                // The listener must be set before confirm is tapped; the names come from the same
                // positions as the ids, so each id and name pair describes one row.
                listener.onPositiveClick(xdId,pointId,kmId,
                        mlist0.get(selectedStageIndex).getName(),
                        mlist.get(selectedGradeIndex).getName(),
                        mlist1.get(selectedSubjectIndex).getName());
                dismiss();
            }
        });

        return view;
    }
    /**
     * Requests step 1 (stages), rebuilds mlist0 and installs the stage grid adapter; only code 200
     * is acted on, so on error or another code the list stays cleared and the grid keeps its
     * previous adapter, if any.
     */
    private void initrecyclerview0() {
        mlist0.clear();
        // The stored token is sent in the X-Access-Token header, and the request is tagged with
        // this dialog.
        OkHttpUtils.get().url("https://api.learning.example//api/major/majorStep").addHeader("X-Access-Token",""+token)
                .addParams("step","1").tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "学段信息Exception~~~~~~~~    " +e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "学段信息onResponse~~~~~~~~    " + response);
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            for (int i=0;i<majorBean.getResult().size();i++){
                                MajorBean.DataBean bean=majorBean.getResult().get(i);
                                // With xdid "3" and result ids 1, 3, 5 the loop sets
                                // selectedStageIndex to 1; if nothing matches, the index keeps its
                                // previous value.
                                if (xdid.equals(""+bean.getId())){
                                    selectedStageIndex=i;
                                }
                                StringBean stringBean=new StringBean();
                                stringBean.setName(bean.getName());
                                stringBean.setId(bean.getId());
                                stringBean.setSort(""+bean.getSort());
                                // The check field is always left empty; highlighting is driven by
                                // the selected index, not by this field.
                                stringBean.setCheck("");
                                mlist0.add(stringBean);
                            }

                            recyclerView0.setLayoutManager(new GridLayoutManager(mContext, 3));
                            RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist0) {
                                @Override
                                protected void fillItem(RViewHolder holder, final StringBean item, final int position) {
                                    TextView text=holder.getView(R.id.text);
                                   text.setText(item.getName());
                                    // Binding the highlighted row is what loads the next level:
                                    // every bind of this position, including the rebind after a
                                    // click, calls initrecyclerview with this stage id.
                                    if (selectedStageIndex==position) {
                                        initrecyclerview(item.getId());
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                    }else {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));

                                    }


                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A click only records the position and id;
                                            // notifyDataSetChanged rebinds every row, which moves
                                            // the highlight and, through fillItem, fetches grades
                                            // for the newly chosen stage.
                                            selectedStageIndex=position;
                                            xdid =""+item.getId();
                                            notifyDataSetChanged();

                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean item, int position) {
                                    return 0;
                                }
                            };
                            recyclerView0.setAdapter(rBaseAdapter);

                        }
                    }
                });
    }
    /**
     * Loads step 2 (grades) under the given stage id, reading the token fresh from SPUtils; it
     * builds mlist and the grade grid like the stage level, and also handles 401 and other codes.
     */
    private void initrecyclerview(String id) {
        mlist.clear();
        // The shown grid's adapter holds this list, so it is told of the clear.
        if (recyclerView.getAdapter()!=null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        String token =SPUtils.get(getContext(),"Token","").toString();
        OkHttpUtils.get().url("https://api.learning.example//api/major/majorStep").addHeader("X-Access-Token",""+token)
                .addParams("parentId",id)
                .addParams("step","2").tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "年级信息Exception~~~~~~~~    " +e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "年级信息onResponse~~~~~~~~    " + response);
                        MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            // Cleared again here so the list holds only this response's rows, even
                            // if an earlier response refilled it after the clear at the top of the
                            // method.
                            mlist.clear();
                            for (int i=0;i<majorBean.getResult().size();i++){
                                MajorBean.DataBean bean=majorBean.getResult().get(i);
                                // Same string match as the stage level: a saved njid equal to a
                                // returned id moves selectedGradeIndex to that row.
                                if (gradeId.equals(""+bean.getId())){
                                    selectedGradeIndex=i;
                                }
                                StringBean stringBean=new StringBean();
                                stringBean.setName(bean.getName());
                                stringBean.setId(bean.getId());
                                stringBean.setSort(""+bean.getSort());
                                stringBean.setCheck("");
                                mlist.add(stringBean);
                            }
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                            RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist) {
                                @Override
                                protected void fillItem(RViewHolder holder, final StringBean item, final int position) {
                                    TextView text=holder.getView(R.id.text);
                                    text.setText(item.getName());
                                    if (selectedGradeIndex==position) {
                                        // Same cascade one level down: binding the highlighted
                                        // grade fetches its subjects using this grade id.
                                        initrecyclerview1(item.getId());
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                    }else {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));

                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Recording the position and id, then rebinding, moves
                                            // the highlight and triggers the subject request for
                                            // the new grade.
                                            selectedGradeIndex=position;
                                            gradeId =""+item.getId();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean item, int position) {
                                    return 0;
                                }
                            };
                            recyclerView.setAdapter(rBaseAdapter);
                        }else if (majorBean.getCode()==401){
                            // A 401 clears the stored token and opens LoginActivity; NEW_TASK
                            // allows the start from any Context, and CLEAR_TASK drops the existing
                            // back stack.
                            SPUtils.put(getContext(),"Token","");
                            Intent intent=new Intent(getContext(),LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            // Any other code shows the server's message as a toast.
                            ToastUtils.shortToast(mContext, majorBean.getMessage());

                        }
                    }
                });
    }
    /**
     * Loads step 3 (subjects) for the given grade id; the response is parsed as SubjectBean, whose
     * rows come from getData and whose sort is already a string, unlike the two MajorBean levels.
     */
    private void initrecyclerview1(String id) {
        mlist1.clear();
        // The shown grid's adapter holds this list, so it is told of the clear.
        if (recyclerView1.getAdapter()!=null){
            recyclerView1.getAdapter().notifyDataSetChanged();
        }
        OkHttpUtils.get().url("https://api.learning.example//api/major/majorStep").addHeader("X-Access-Token",""+token)
                .addParams("parentId",id)
                .addParams("step","3").tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "科目信息Exception~~~~~~~~    " +e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "科目信息onResponse~~~~~~~~    " + response);
                        SubjectBean subjectBean = JsonUtils.parseObject(response, SubjectBean.class);
                        if (subjectBean.getCode() == 200) {
                            // Cleared again here, as at the grade level: a rebind of the chosen
                            // grade can ask again before this answer arrives.
                            mlist1.clear();
                            for (int i=0;i<subjectBean.getData().size();i++){
                                SubjectBean.DataBean bean=subjectBean.getData().get(i);
                                // A saved xkid equal to a returned id preselects that subject;
                                // otherwise selectedSubjectIndex keeps its previous value.
                                if (subjectId.equals(""+bean.getId())){
                                    selectedSubjectIndex=i;
                                }
                                StringBean stringBean=new StringBean();
                                stringBean.setName(bean.getName());
                                stringBean.setId(bean.getId());
                                stringBean.setSort(bean.getSort());
                                stringBean.setCheck("");
                                mlist1.add(stringBean);
                            }
                            recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
                            RBaseAdapter rBaseAdapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist1) {
                                @Override
                                protected void fillItem(RViewHolder holder, final StringBean item, final int position) {
                                    TextView text=holder.getView(R.id.text);
                                    text.setText(item.getName());
                                    // Subjects are the last level, so binding the highlighted row
                                    // only sets its background and starts no further request.
                                    if (selectedSubjectIndex==position) {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                    }else {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));

                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            selectedSubjectIndex=position;
                                            subjectId =""+item.getId();
                                            notifyDataSetChanged();

                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean item, int position) {
                                    return 0;
                                }
                            };
                            recyclerView1.setAdapter(rBaseAdapter);
                        }else if (subjectBean.getCode()==401){
                            SPUtils.put(getContext(),"Token","");
                            Intent intent=new Intent(getContext(),LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            // SubjectBean carries its error text in getMsg rather than getMessage.
                            ToastUtils.shortToast(mContext, subjectBean.getMsg());

                        }

                    }
                });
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
        // Tapping outside closes the dialog like the cancel button; content is built here, so init
        // and the stage request run on first show rather than at construction.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * Shows the dialog only once; window attributes are applied after show(), when onCreate has
     * already built the content. The width works out to the full display width (1080 * 10 / 10 =
     * 1080), and gravity pins the dialog to the bottom edge.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Creates the dialog with CenterDialogStyle and attaches the listener before showing, so
     * confirm can call it; the dialog is returned so the caller can dismiss it later.
     */
    public static SubjectDialog show(Context context, OnDialogClickListener listener) {
        SubjectDialog dialog = new SubjectDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Receives the chosen stage, grade and subject, first as ids and then as display names, in the
     * same order.
     */
    public interface OnDialogClickListener {
        void onPositiveClick(String xdId,String pointId, String kmId,String xdName, String pointName, String kmName);
    }
}
