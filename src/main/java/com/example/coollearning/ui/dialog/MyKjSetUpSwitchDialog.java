/*
 * Shows a bottom sheet where a user sets the title, keywords and a seven-level chain of category
 * ids for an item, then submits it. The static show() stores the item bean, id and type in static
 * fields before the window is shown, and init() reads them when the dialog is created. Each
 * chooser row opens a SubjectSingeTwoDialog for its level; choosing a new name at one level clears
 * every level below it. initSave() checks the form and calls initSet(), which builds a JSON
 * SetData and posts it to one of two endpoints chosen by type. The result is reported to the
 * caller through OnDialogClickListener.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.MyCourseBean;
import com.example.coollearning.bean.MykJBean;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.activity.AgreementActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.Gson;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置
 */

public class MyKjSetUpSwitchDialog extends Dialog {
    /**
     * Receives "成功" after a successful submit and "" from every dismiss(), so a success reaches
     * the caller twice: first "成功", then "".
     */
    private OnDialogClickListener listener;
    /**
     * These static fields are shared by all instances; show() writes them just before showing, and
     * init(), initSet() and initSetEdit() read them afterwards.
     */
    private static String id;
    private static String sb_id;
    private static MykJBean mykJBean;
    private static int type;// 0 课件 1 素材库
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    /**
     * Holds the R.id.edit_title view that init() looks up; initSave() and initSet() read the title
     * from here, not from editTitle.
     */
    TextView title;
    @BindView(R.id.edit)
    EditText edit;

    /**
     * The context passed to the constructor, used for inflating, toasts, the chooser dialogs and
     * starting the login screen.
     */
    private Context mContext;
    @BindView(R.id.xueduan_text)
    TextView xueduanText;
    @BindView(R.id.nianji_text)
    TextView nianjiText;
    @BindView(R.id.xueke_text)
    TextView xuekeText;
    @BindView(R.id.jiaocai_text)
    TextView jiaocaiText;
    @BindView(R.id.shangxiace_text)
    TextView shangxiaceText;
    @BindView(R.id.zhangjie_text)
    TextView zhangjieText;
    @BindView(R.id.xiaojie_text)
    TextView xiaojieText;
    @BindView(R.id.edit_title)
    EditText editTitle;

    public MyKjSetUpSwitchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Selected id per level, top to bottom; an empty string means that level has no selection, and
     * each chooser refuses to open until the level above has one.
     */
    private String xdid = "";
    private String njid = "";
    private String xkid = "";
    private String jcid = "";
    private String sxcid = "";

    /**
     * Chapter and section are not seeded from the bean, so they start empty and must be chosen
     * before initSave() accepts the form.
     */
    private String zjid = "";
    private String xjid = "";
    /**
     * Read once in init() and sent with the submit request in initSet().
     */
    String token;


    /**
     * Inflates the layout, looks up the views, seeds the first five level ids and the title from
     * the static bean, and wires every click handler; onCreate() calls it, so mykJBean must
     * already be set by show().
     */
    private View init() {

        View view = View.inflate(mContext, R.layout.dialog_mykj_setup_switch, null);
        xueduanText = view.findViewById(R.id.xueduan_text);
        nianjiText = view.findViewById(R.id.nianji_text);
        xuekeText = view.findViewById(R.id.xueke_text);
        jiaocaiText = view.findViewById(R.id.jiaocai_text);
        shangxiaceText = view.findViewById(R.id.shangxiace_text);
        zhangjieText = view.findViewById(R.id.zhangjie_text);
        xiaojieText = view.findViewById(R.id.xiaojie_text);
        title = view.findViewById(R.id.edit_title);

        check = view.findViewById(R.id.check);
        TextView text5 = view.findViewById(R.id.text5);
        TextView text6 = view.findViewById(R.id.text6);
        edit = view.findViewById(R.id.edit);

        // The stored token is read here, and an absent value falls back to "".
        token = SPUtils.get(mContext, "Token", "").toString();
        // The + "" turns each bean value into a String; the five ids then count as selected, so
        // the rows below them can open at once.
        xdid = mykJBean.getXdid() + "";
        njid = mykJBean.getNjid() + "";
        xkid = mykJBean.getXkid() + "";
        jcid = mykJBean.getJcid() + "";
        sxcid = mykJBean.getSxcid() + "";
        // A null title becomes the text "null" through the + "", which is why that text is treated
        // like an empty title and the field is left unfilled.
        String nmae = mykJBean.getTitle() + "";
        if (nmae.equals("null") || nmae.equals("")) {
        } else {
            title.setText(nmae + "");
        }

        // The confirm button runs validation and, if it passes, the submit.
        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSave();
            }
        });
        // Opens the agreement screen that the check box asks the user to accept.
        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.start(2);
            }
        });
        xueduanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 1 passes xdid in both id slots; every later level passes the id chosen at
                // the level above, then its own current id.
                SubjectSingeTwoDialog.show(mContext, null, 1, xdid, xdid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String text, String id) {
                                // The deeper levels are cleared only when the picked name differs
                                // from the trimmed text already shown; picking the same name keeps
                                // them, and a null text skips the clearing.
                                if (text != null) {
                                    if (!text.equals("" + xueduanText.getText().toString().trim())) {
                                        nianjiText.setText("");
                                        njid = "";
                                        xuekeText.setText("");
                                        xkid = "";
                                        jiaocaiText.setText("");
                                        jcid = "";
                                        shangxiaceText.setText("");
                                        sxcid = "";
                                        zhangjieText.setText("");
                                        zjid = "";
                                        xiaojieText.setText("");
                                        xjid = "";
                                    }
                                }
                                // The shown text and id are updated after any clearing, so the
                                // comparison above still sees the old name.
                                xueduanText.setText("" + text);
                                xdid = id;
                            }
                        });
            }
        });
        nianjiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each level opens only after the level above it has an id; for example, with xdid
                // empty, tapping the grade row only shows a toast.
                if (xdid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择学段");
                } else {
                    SubjectSingeTwoDialog.show(mContext, null, 2, xdid, njid)
                            .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String text, String id) {
                                    if (text != null) {
                                        if (!text.equals("" + nianjiText.getText().toString().trim())) {
                                            xuekeText.setText("");
                                            xkid = "";
                                            jiaocaiText.setText("");
                                            jcid = "";
                                            shangxiaceText.setText("");
                                            sxcid = "";
                                            zhangjieText.setText("");
                                            zjid = "";
                                            xiaojieText.setText("");
                                            xjid = "";
                                        }
                                    }
                                    nianjiText.setText("" + text);
                                    njid = id;
                                }
                            });
                }
            }
        });
        xuekeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 3 works like levels 1 and 2: its parent is njid, and a new pick clears
                // textbook, volume, chapter and section.
                if (njid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择年级");
                } else {
                    SubjectSingeTwoDialog.show(mContext, null, 3, njid, xkid)
                            .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String text, String id) {
                                    if (text != null) {
                                        if (!text.equals("" + xuekeText.getText().toString().trim())) {
                                            jiaocaiText.setText("");
                                            jcid = "";
                                            shangxiaceText.setText("");
                                            sxcid = "";
                                            zhangjieText.setText("");
                                            zjid = "";
                                            xiaojieText.setText("");
                                            xjid = "";
                                        }
                                    }
                                    xuekeText.setText("" + text);
                                    xkid = id;
                                }
                            });
                }
            }
        });
        jiaocaiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 4 depends on xkid, and a new pick clears volume, chapter and section.
                if (xkid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择学科");
                } else {
                    SubjectSingeTwoDialog.show(mContext, null, 4, xkid, jcid)
                            .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String text, String id) {
                                    if (text != null) {
                                        if (!text.equals("" + jiaocaiText.getText().toString().trim())) {
                                            shangxiaceText.setText("");
                                            sxcid = "";
                                            zhangjieText.setText("");
                                            zjid = "";
                                            xiaojieText.setText("");
                                            xjid = "";
                                        }

                                    }
                                    jiaocaiText.setText("" + text);
                                    jcid = id;
                                }
                            });
                }
            }
        });
        shangxiaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 5 depends on jcid, and a new pick clears chapter and section.
                if (jcid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择教材");
                } else {
                    SubjectSingeTwoDialog.show(mContext, null, 5, jcid, sxcid)
                            .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String text, String id) {
                                    if (text != null) {
                                        if (!text.equals("" + shangxiaceText.getText().toString().trim())) {
                                            zhangjieText.setText("");
                                            zjid = "";
                                            xiaojieText.setText("");
                                            xjid = "";
                                        }
                                    }
                                    shangxiaceText.setText("" + text);
                                    sxcid = id;
                                }
                            });
                }
            }
        });
        zhangjieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sxcid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择上下册");
                } else {
                    // Level 6 depends on sxcid, and a new pick clears only the section.
                    SubjectSingeTwoDialog.show(mContext, null, 6, sxcid, zjid)
                            .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String text, String id) {
                                    if (text != null) {
                                        if (!text.equals("" + zhangjieText.getText().toString().trim())) {
                                            xiaojieText.setText("");
                                            xjid = "";
                                        }
                                    }
                                    zhangjieText.setText("" + text);
                                    // The + "" stores a null id as the text "null", which is not
                                    // empty and so counts as selected.
                                    zjid = "" + id;
                                }
                            });
                }
            }
        });
        xiaojieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjid.equals("")) {
                    ToastUtils.shortToast(mContext, "请先选择章节");
                } else {
                    // Level 7 is the last one, so its listener clears nothing and only stores the
                    // name and id.
                    SubjectSingeTwoDialog.show(mContext, null, 7, zjid, xjid)
                            .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                                @Override
                                public void onPositiveClick(String text, String id) {

                                    xiaojieText.setText("" + text);
                                    xjid = "" + id;
                                }
                            });
                }
            }
        });
        return view;
    }

    /**
     * Each check returns at the first failure with a toast. The order is title, agreement box, the
     * seven levels from top to bottom, then keywords, so at most one message shows per tap.
     */
    private void initSave() {
        // Only an exactly empty title is rejected; the text is not trimmed first.
        if (title.getText().toString().equals("")) {
            ToastUtils.shortToast(mContext, "标题不能为空");
            return;
        }
        if (!check.isChecked()) {
            ToastUtils.shortToast(mContext, "请在阅读协议后，勾选确定按钮");
            return;
        }
        if (xdid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择学段");
            return;
        }
        if (njid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择年级");
            return;
        }
        if (xkid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择学科");
            return;
        }
        if (jcid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择教材");
            return;
        }
        if (sxcid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择上下册");
            return;
        }
        if (zjid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择章节");
            return;
        }
        if (xjid.equals("")) {
            ToastUtils.shortToast(mContext, "请先选择小节");
            return;
        }
        // The keyword field must also be non-empty before anything is sent.
        if (edit.getText().toString().equals("")) {
            ToastUtils.shortToast(mContext, "关键字不能为空");
            return;
        }
        initSet();
    }

    /**
     * Android's cancel() also goes through dismiss(), so an outside tap, back press or successful
     * submit each call the listener with "". The listener must be set before any of these happen.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onPositiveClick("");
    }

    /**
     * Builds the request body from the form and the static bean, then sends it asynchronously; the
     * dialog stays open until a 200 reply arrives.
     */
    private void initSet() {
        Gson gson = new Gson();
        SetData setData = new SetData();
        // The course id is the chapter id zjid, not the section id xjid, even though both are
        // required.
        setData.setCourseId(zjid);
        // Id and cover are copied from the bean passed to show(); the title is the form's.
        setData.setId(mykJBean.getId());
        setData.setCover(mykJBean.getCoverUrl());
        setData.setTitle(title.getText().toString());
        setData.setKeyWords(edit.getText().toString());
        List<Subject> subjectList = new ArrayList<>();
        // Each material entry is cast to MyCourseBean.DataBean.MaterialListBean and only its id is
        // kept, one Subject per entry; a null or empty list sends an empty list.
        if (mykJBean.getMaterialList() != null) {
            if (mykJBean.getMaterialList().size() > 0) {
                for (int i = 0; i < mykJBean.getMaterialList().size(); i++) {
                    Subject subject = new Subject();
                    subject.setLibraryId(((MyCourseBean.DataBean.MaterialListBean) mykJBean.getMaterialList().get(i)).getId());
                    subjectList.add(subject);
                }
            }
        }
        setData.setMaterialLibraryIds(subjectList);
        // Gson serialises the whole SetData, including the possibly empty material id list.
        String json = gson.toJson(setData);

        ApiService service = Api2.getInstance().create(ApiService.class);// 对 发送请求 进行封装
        // The JSON string is sent as the raw body with the media type given here.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<BeanBeans> codes;
        // type 0 posts to lessonSubmit; any other value, 1 or otherwise, posts to librarySubmit.
        if (type == 0) {
            codes = service.lessonSubmit(body, token);
        } else {
            codes = service.librarySubmit(body, token);
        }

        // Retrofit enqueue runs the call off the main thread, and on Android it delivers
        // onResponse and onFailure on the main thread, so the toasts and dismiss() here run on the
        // UI thread.
        codes.enqueue(new Callback<BeanBeans>() {
            @Override
            public void onResponse(Call<BeanBeans> call, Response<BeanBeans> response) {
                if (response.equals("")) {
                    ToastUtils.shortToastfive(mContext, "感谢您的参与\n我们会在1~3个工作日内审核完毕");
                    listener.onPositiveClick("成功");
                    dismiss();
                    return;
                }
                if (!response.equals("")) {
                    // response.body() is null for non-2xx HTTP replies, so such a reply only
                    // shows its status message and only a 2xx reply reaches the code checks.
                    if (response.body() == null) {
                        ToastUtils.shortToast(mContext, "" + response.message());
                    } else if (response.body().getCode() == 200) {
                        ToastUtils.shortToastfive(mContext, "感谢您的参与\n我们会在1~3个工作日内审核完毕");
                        listener.onPositiveClick("成功");
                        dismiss();
                    } else if (response.body().getCode() == 401) {
                        // On code 401 the stored token is cleared and the login screen starts with
                        // NEW_TASK and CLEAR_TASK, which removes the existing task's activities;
                        // this dialog is not dismissed first.
                        SPUtils.put(getContext(), "Token", "");
                        Intent intent = new Intent(getContext(), LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.shortToast(mContext, response.body().getMsg());

                    }
                }
            }

            // A network failure shows a toast and the dialog stays open.
            @Override
            public void onFailure(Call<BeanBeans> call, Throwable t) {
                ToastUtils.shortToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * A single callback for both outcomes; the string carries "成功" on success and "" on any
     * dismiss.
     */
    public interface OnDialogClickListener {
        void onPositiveClick(String url);
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    /**
     * Must be called before the dialog can be dismissed, since dismiss() calls the listener
     * without a null check; show() sets it first.
     */
    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * 加载布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tapping outside cancels the dialog, which goes through the dismiss() override and
        // notifies the listener.
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * 在底部显示，宽度铺满屏幕
     */

    public void showDialog() {
        // show() runs first so that onCreate() has built the window; the layout attributes are
        // applied to that window afterwards.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The integer arithmetic keeps the full display width; for example 1080 becomes 1080 *
            // 10 / 10 = 1080.
            attributes.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            getWindow().setAttributes(attributes);
            // The sheet is anchored to the bottom, whatever position the theme gives it.
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The static fields are set before showDialog(), because showing the dialog triggers
     * onCreate(), which runs init() and reads mykJBean at once.
     */
    public static MyKjSetUpSwitchDialog show(Context context, OnDialogClickListener listener,
                                             String id, String sb_id, MykJBean mykJBean, int type) {
        // Every call creates a new dialog with the CenterDialogStyle theme; only the static fields
        // carry data from one instance to the next.
        MyKjSetUpSwitchDialog dialog = new MyKjSetUpSwitchDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        MyKjSetUpSwitchDialog.id = id;
        MyKjSetUpSwitchDialog.sb_id = sb_id;
        MyKjSetUpSwitchDialog.mykJBean = mykJBean;
        MyKjSetUpSwitchDialog.type = type;
        dialog.showDialog();
        return dialog;
    }

    /**
     * Sends a GET to the given url with the token header and the static id plus isOpen=Y as query
     * parameters, then handles the reply the same way as initSet().
     */
    private void initSetEdit(String url) {
        final String token = SPUtils.get(mContext, "Token", "").toString();
        // tag(this) labels the request with this dialog, which OkHttpUtils can use to cancel it by
        // tag.
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("X-Access-Token", token + "")
                .addParams("id", id)
                .addParams("isOpen", "Y")
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        Log.e("TAG", "课件开放Exception~~~~~~~~    " + e.getMessage());

                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "课件开放onResponse~~~~~~~~    " + response);
                        // An empty body is handled like a 200 reply: success toast, listener
                        // called with "成功", then dismiss.
                        if (response.equals("")) {
                            ToastUtils.shortToastfive(mContext, "感谢您的参与\n我们会在1~3个工作日内审核完毕");
                            listener.onPositiveClick("成功");
                            dismiss();
                            return;
                        }
                        if (!response.equals("")) {
                            // The text is parsed into FragmentMyUploadBean, and only its code and
                            // msg are used.
                            FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                            if (bean.getCode() == 200) {
                                ToastUtils.shortToastfive(mContext, "感谢您的参与\n我们会在1~3个工作日内审核完毕");
                                listener.onPositiveClick("成功");
                                dismiss();
                            } else if (bean.getCode() == 401) {
                                // Code 401 is handled as in initSet(): the token is cleared and
                                // the login screen starts in a new, cleared task.
                                SPUtils.put(getContext(), "Token", "");
                                Intent intent = new Intent(getContext(), LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mContext.startActivity(intent);
                            } else {
                                ToastUtils.shortToast(mContext, bean.getMsg());

                            }
                        }
                    }

                });
    }

}
