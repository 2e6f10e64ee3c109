/*
 * Shows a bottom-anchored, full-width dialog for picking one item at a given step of a catalogue
 * hierarchy; the step's items are fetched over HTTP by step number and parent id. The static show
 * method stores the step, the parent id and the id to preselect in static fields before showing.
 * Order matters because the first show() runs onCreate, whose init sets the title from the step
 * and starts the load. The grid adapter highlights the row at selectedPosition. While binding that
 * row, or on a tap, it copies the row's name and id into fields that the confirm button hands to
 * the listener.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.example.coollearning.bean.MajorBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 学段 学科 教材  上下册 章节 小节
 */
public class SubjectSingeTwoDialog extends Dialog {

    private OnDialogClickListener listener;
    private Context mContext;
    private List<StringBean> mlist = new ArrayList<>();
    /**
     * Static step number shared by all instances. Values 1 to 7 choose the title, the same value
     * is sent as the step parameter, and it defaults to 2 until show sets it.
     */
    private static int type = 2;
    private static String parentId = "";
    /**
     * Id of the item to preselect, compared as a string against each fetched id.
     */
    private static String childId = "";
    /**
     * name and ids hold the current choice and are what the confirm button sends. They stay null
     * until a selected row is bound or tapped.
     */
    private String name;
    private String ids;
    /**
     * Index of the highlighted row. It starts at 0, so the first item is preselected when childId
     * matches none of the ids.
     */
    int selectedPosition = 0;

    public SubjectSingeTwoDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_subject_switch, null);
        TextView title = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Only the title depends on the step. An unlisted value keeps the layout's title but is
        // still sent to the server.
        switch (type) {
            case 1:
                title.setText("学段");

                break;
            case 2:
                title.setText("年级");

                break;
            case 3:
                title.setText("学科");

                break;
            case 4:
                title.setText("教材");

                break;
            case 5:
                title.setText("上下册");

                break;
            case 6:
                title.setText("章节");

                break;
            case 7:
                title.setText("小节");

                break;
        }
        initzj(recyclerView);

        TextView qd = view.findViewById(R.id.qd);
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the last bind or tap stored. If the list never loaded, both
                // values are null.
                listener.onPositiveClick(name, ids);
                dismiss();
            }
        });
        return view;
    }


    /**
     * 目录
     *
     * @param recyclerView
     */
    private void initzj(RecyclerView recyclerView) {
        // The token defaults to the empty string. parentId and type go out as query parameters,
        // each prefixed with "" so they are sent as strings.
        final String Token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://interface.learning-service.example//api/major/majorStep")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("parentId", "" + parentId)
                .addParams("step", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "目录Exception~~~~~~~~    " + e.getMessage());
                        Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        // A transport failure shows a toast and closes the dialog.
                        dismiss();
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        Log.e("TAG", "目录onResponse~~~~~~~~    " + result);
                        MajorBean majorBean = JsonUtils.parseObject(result, MajorBean.class);
                        if (majorBean.getCode() == 200) {
                            for (int j = 0; j < majorBean.getResult().size(); j++) {
                                MajorBean.DataBean bean = majorBean.getResult().get(j);
                                // Appending the id to "" turns it into a string that can be
                                // compared with childId, and if several ids matched, the last one
                                // would win. For example, childId "12" against ids 5, 12 and 30
                                // sets selectedPosition to 1.
                                if ((childId).equals(bean.getId()+"")) {
                                    selectedPosition = j;
                                }
                                StringBean stringBean = new StringBean();
                                stringBean.setName(bean.getName());
                                stringBean.setId(bean.getId());
                                stringBean.setSort(bean.getSort()+"");
                                stringBean.setCheck("");
                                mlist.add(stringBean);

                                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                                RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_main_snbject, mlist) {
                                    @Override
                                    protected void fillItem(RViewHolder holder, StringBean item, int position) {
                                        TextView text = holder.getView(R.id.text);
                                        text.setText(item.getName());

                                        // Binding the selected row also records its name and id,
                                        // so an untouched preselection is still returned on
                                        // confirm. RecyclerView binds only the rows it lays out,
                                        // so the values are filled once that row has been bound.
                                        if (selectedPosition == position) {
                                            text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_ffda42));
                                            name = item.getName()+"";
                                            ids = item.getId()+"";
                                        } else {
                                            text.setBackground(mContext.getResources().getDrawable(R.drawable.line_21_e2e2e2));
                                        }

                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A tap moves the selection and records the choice
                                                // at once. notifyDataSetChanged then rebinds every
                                                // row so only the new row is highlighted.
                                                selectedPosition = position;
                                                name = item.getName()+"";
                                                ids = item.getId()+"";
                                                notifyDataSetChanged();

                                            }
                                        });
                                    }

                                    @Override
                                    protected int getViewType(StringBean stringBean, int i) {
                                        return 0;
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                            }
                        } else if (majorBean.getCode() == 401) {
                            // A 401 body status clears the stored token and restarts at the login
                            // screen with a cleared back stack. Any other non-200 status leaves
                            // the grid empty and shows no message.
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    public interface OnDialogClickListener {
        public void onPositiveClick(String name, String id);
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
        // Tapping outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * 显示弹出框
     */
    public void showDialog() {
        // Layout parameters are applied after show(). The width equals the display width, because
        // multiplying by 10 and dividing by 10 leaves it unchanged.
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
     * The static fields are written before showDialog because show() runs onCreate, which reads
     * them. They stay set for dialogs created later.
     */
    public static SubjectSingeTwoDialog show(Context context, OnDialogClickListener mListener, int mtype, String mparentId,String mchildId) {
        SubjectSingeTwoDialog dialog = new SubjectSingeTwoDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(mListener);
        type = mtype;
        parentId = mparentId;
        childId = mchildId;
        dialog.showDialog();
        return dialog;
    }
}
