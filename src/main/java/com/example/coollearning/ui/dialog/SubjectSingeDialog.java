/*
 * Shows a bottom-anchored, full-width dialog that lets the user pick one grade or one subject from
 * a list fetched over HTTP, then hands the choice to a callback. The static show method stores the
 * mode and subject id in static fields and then calls showDialog. The first show() runs onCreate,
 * which builds the view in init, so those fields must be set before showing. init picks one of two
 * loaders by mode, and each loader fills the shared mlist and installs a grid adapter whose taps
 * mark one item with check "1". The confirm button reads that mark from mlist and passes the
 * item's name and id to the listener.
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

/**
 * 学科 年级
 */
public class SubjectSingeDialog extends Dialog {

    /**
     * Receives the confirmed name and id. show sets it, so a dialog built with the constructor
     * alone needs setListener before the confirm tap.
     */
    private OnDialogClickListener listener;
    private Context mContext;
    /**
     * Rows of the grid and the source of the confirmed choice. An item counts as selected when its
     * check is anything other than the empty string, and the tap handlers keep at most one item at
     * "1".
     */
    private List<StringBean> mlist = new ArrayList<>();
    /**
     * Static, so every instance shares it and each show call overwrites it. 1 loads grades, 0
     * loads subjects, and any other value keeps the layout's title and leaves the grid empty.
     */
    private static int type;
    /**
     * Static subject id, sent as the subjectId query parameter when grades are loaded. Subject
     * mode does not use it.
     */
    private static String subjectId;

    public SubjectSingeDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    /**
     * Builds the content view once, from onCreate, reading the static type at that moment. The
     * list loads asynchronously, so the dialog appears before its rows do.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_subject_switch, null);
        TextView title = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (type == 1) {
            title.setText("年级");
            initrecyclerview(recyclerView);
        } else if (type == 0) {
            title.setText("学科");
            initrecyclerview1(recyclerView);
        }
        TextView qd = view.findViewById(R.id.qd);
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both stay empty strings when nothing was tapped, so the listener then receives
                // "" for name and id.
                String id = "";
                String name = "";
                // Scans the whole list, so if more than one item were checked the last one in list
                // order would win. The tap handlers clear all marks before setting one.
                for (int i = 0; i < mlist.size(); i++) {
                    if (!mlist.get(i).getCheck().equals("")) {
                        name = mlist.get(i).getName();
                        id = mlist.get(i).getId();
                    }
                }
                listener.onPositiveClick(name,id);
                dismiss();
            }
        });

        return view;
    }

    /**
     * 年级信息
     *
     * @param recyclerView
     */
    private void initrecyclerview(RecyclerView recyclerView) {
        // Reads the saved token, defaulting to the empty string, and sends it in the
        // X-Access-Token header.
        final String Token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-service.example/api/majorGrade/getListByGradeId")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("subjectId", subjectId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A transport failure shows a toast and closes the dialog instead of
                        // leaving an empty grid open.
                        Log.e("TAG", "年级信息Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "网络异常，请稍后重试");
                        dismiss();
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        Log.e("TAG", "年级信息onResponse~~~~~~~~    " + result);
                        SubjectBean subjectBean = JsonUtils.parseObject(result, SubjectBean.class);
                        // The JSON body carries its own status code. 200 fills the grid, 401 means
                        // the token is no longer accepted, and any other code shows the server's
                        // message.
                        if (subjectBean.getCode() == 200) {
                            // Clears the list before refilling it, so a repeated response does not
                            // append duplicates.
                            mlist.clear();
                            for (int j = 0; j < subjectBean.getData().size(); j++) {
                                SubjectBean.DataBean bean = subjectBean.getData().get(j);
                                StringBean stringBean = new StringBean();
                                stringBean.setName(bean.getName());
                                stringBean.setId(bean.getId());
                                stringBean.setSort(bean.getSort());
                                // Every row starts unchecked, so no grade is preselected.
                                stringBean.setCheck("");
                                mlist.add(stringBean);
                            }
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, mlist) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView text = holder.getView(R.id.text);
                                    text.setText(item.getName());

                                    // Checked items get the highlighted background and all others
                                    // the plain one. Views are recycled, so both branches must set
                                    // a background explicitly.
                                    if (!item.getCheck().equals("")) {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                    } else {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                                    }

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Clearing every mark first keeps exactly one item
                                            // checked, and notifyDataSetChanged then rebinds all
                                            // rows so the old highlight goes away. For example,
                                            // tapping position 3 after position 0 leaves only item
                                            // 3 at "1".
                                            for (int i = 0; i < mlist.size(); i++) {
                                                mlist.get(i).setCheck("");
                                            }
                                            mlist.get(position).setCheck("1");
                                            notifyDataSetChanged();

                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean stringBean, int i) {
                                    // Every item uses the same row type.
                                    return 0;
                                }
                            };
                            recyclerView.setAdapter(adapter);
                        } else if (subjectBean.getCode() == 401) {
                            // Forgets the stored token and opens the login screen. NEW_TASK lets a
                            // non-activity context start it, and CLEAR_TASK drops the existing
                            // back stack.
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, subjectBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 学科
     *
     * @param recyclerView1
     */
    private void initrecyclerview1(RecyclerView recyclerView1) {
        // Loads the subject list and sends no subjectId. mlist is still empty here, because init
        // runs only once, from onCreate.
        final String Token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-service.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + Token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "学科Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "网络异常，请稍后重试");
                        dismiss();
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        Log.e("TAG", "年  " + result);
                        SubjectBean majorBean = JsonUtils.parseObject(result, SubjectBean.class);
                        if (majorBean.getCode() == 200) {
                            for (int j = 0; j < majorBean.getData().size(); j++) {
                                SubjectBean.DataBean bean = majorBean.getData().get(j);
                                StringBean stringBean = new StringBean();
                                stringBean.setName(bean.getName());
                                stringBean.setId(bean.getId());
                                stringBean.setSort(bean.getSort());
                                stringBean.setCheck("");
                                mlist.add(stringBean);
                            }
                            // Subjects are laid out three per row with their own item layout. The
                            // selection logic below matches the grade grid.
                            recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
                            RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_dialog_snbject, mlist) {
                                @Override
                                protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                    TextView text = holder.getView(R.id.text);
                                    text.setText(item.getName());

                                    if (!item.getCheck().equals("")) {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                    } else {
                                        text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                                    }

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            for (int i = 0; i < mlist.size(); i++) {
                                                mlist.get(i).setCheck("");
                                            }
                                            mlist.get(position).setCheck("1");
                                            notifyDataSetChanged();

                                        }
                                    });
                                }

                                @Override
                                protected int getViewType(StringBean stringBean, int i) {
                                    return 0;
                                }
                            };
                            recyclerView1.setAdapter(adapter);
                        } else if (majorBean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, majorBean.getMsg());
                        }
                    }
                });
    }

    public interface OnDialogClickListener {
        public void onPositiveClick(String name,String id);
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }


    /**
     * Runs on the first show(). Tapping outside the dialog cancels it without calling the
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * 显示弹出框
     */
    public void showDialog() {
        // Guards against a second show while the dialog is visible. Window attributes are applied
        // after show(). The width works out to the full display width, for example 1080 * 10 / 10
        // = 1080 pixels, and the dialog sits at the bottom of the screen.
        if (!this.isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Creates and shows a dialog in one call. The static fields are written before showDialog
     * because show() runs onCreate, which reads them. A later call changes them for any dialog
     * created afterwards.
     */
    public static SubjectSingeDialog show(Context context, OnDialogClickListener mListener, int mtype,String mSubjectId) {
        SubjectSingeDialog dialog = new SubjectSingeDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(mListener);
        type = mtype;
        subjectId = mSubjectId;
        dialog.showDialog();
        return dialog;
    }
}
