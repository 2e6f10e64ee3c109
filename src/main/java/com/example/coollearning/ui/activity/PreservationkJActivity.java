/*
 * Lets the user enter a title and pick a seven-level cascade of options, from xueduan down to
 * xiaojie, then submits the title and a material list through addLesson. doWork injects the
 * incoming draft id and restores the stored names and ids from SPUtils. It also starts a fetch
 * that fills materialLibraryIds. Each selector opens SubjectSingeTwoDialog with its level number
 * and the parent level's id, and a changed choice clears every level below it. On a 200 reply to
 * the save, the draft with the injected id is deleted, MykJActivity is opened and this screen goes
 * back.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.ScbBean2;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.dialog.SubjectSingeTwoDialog;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.Gson;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

public class PreservationkJActivity extends BaseActivity {
    /**
     * Set by ARouter's inject in doWork from the "id" extra; getStringExtra returns null when that
     * extra is absent, which replaces this empty default. InfoDelete sends this value as the id of
     * the draft to delete.
     */
    @Autowired
    String id = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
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
    @BindView(R.id.text_login)
    TextView textLogin;
    @BindView(R.id.edit_title)
    EditText editTitle;

    private StringBuilder sb = new StringBuilder();
    /**
     * Names shown in the seven selector texts, restored in doWork from SPUtils keys of the same
     * names.
     */
    private String xdname = "";
    private String njname = "";
    private String xkname = "";
    private String jcname = "";
    private String sxcname = "";
    private String zjname = "";
    private String xjname = "";
    /**
     * Ids for the same seven levels; each one is passed as the parent id to the next level's
     * dialog, so xdid scopes the nianji list, njid the xueke list, and so on.
     */
    private String xdid = "";
    private String njid = "";
    private String xkid = "";
    private String jcid = "";
    private String sxcid = "";
    private String zjid = "";
    private String xjid = "";
    /**
     * Rebuilt from each initSck response and sent unchanged by initSave; it starts empty and stays
     * empty until a 200 response arrives.
     */
    private List<Subject> materialLibraryIds = new ArrayList<>();  //待保存的素材集合
    //禁止输入表情
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // Returning "" replaces the whole inserted span with nothing, while returning null
            // tells Android to accept source unchanged. For example, pasting ten characters of
            // which one matches inserts none of the ten.
            if (emojiMatcher.find()) {
                Toast.makeText(PreservationkJActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                return "";
            }
            return null;
        }
    };


    /**
     * Opens this screen through ARouter with the draft id as the "id" extra, which the generated
     * injector copies into id.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getPreservationkJActivity()).withString("id", id).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before id is used, because it is what reads the "id" extra into the field.
        ARouter.getInstance().inject(this);
        // Restores the last saved selection from SPUtils, with "" as the default for each missing
        // key.
        xdname = SPUtils.get(this, "xdname", "").toString();
        njname = SPUtils.get(this, "njname", "").toString();
        xkname = SPUtils.get(this, "xkname", "").toString();
        jcname = SPUtils.get(this, "jcname", "").toString();
        sxcname = SPUtils.get(this, "sxcname", "").toString();
        zjname = SPUtils.get(this, "zjname", "").toString();
        xjname = SPUtils.get(this, "xjname", "").toString();

        xdid = SPUtils.get(this, "xdid", "").toString();
        njid = SPUtils.get(this, "njid", "").toString();
        xkid = SPUtils.get(this, "xkid", "").toString();
        jcid = SPUtils.get(this, "jcid", "").toString();
        sxcid = SPUtils.get(this, "sxcid", "").toString();
        zjid = SPUtils.get(this, "zjid", "").toString();
        xjid = SPUtils.get(this, "xjid", "").toString();

        // replace strips the literal text "null", so a stored value of "null" shows as an empty
        // field.
        xueduanText.setText(xdname.replace("null", ""));
        nianjiText.setText(njname.replace("null", ""));
        xuekeText.setText(xkname.replace("null", ""));
        jiaocaiText.setText(jcname.replace("null", ""));
        shangxiaceText.setText(sxcname.replace("null", ""));
        zhangjieText.setText(zjname.replace("null", ""));
        xiaojieText.setText(xjname.replace("null", ""));

        // Starts the asynchronous material fetch; materialLibraryIds stays empty until its
        // response arrives.
        initSck(); //素材集合
        // setFilters replaces any filters already on editTitle, leaving the emoji filter as the
        // only one.
        editTitle.setFilters(new InputFilter[]{inputFilter});
    }

    //获取素材集合
    private void initSck() {
        String t = SPUtils.get(this, "Token", "").toString();
        // A GET request that carries the stored token in the X-Access-Token header; the response
        // is handled in the callback below.
        OkHttpUtils
                .get()
                .url("https://interface.app.example/api/tempMaterial/getList")
                .addHeader("X-Access-Token", t + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材包列表Exception~~~~~~~~    " + e.getMessage());
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // The list is cleared before the reply is parsed, so a non-200 reply
                        // leaves it empty instead of keeping the earlier entries.
                        materialLibraryIds.clear();
                        Log.e("TAG", "素材包列表onResponse~~~~~~~~    " + response);
                        ScbBean2 bean = JsonUtils.parseObject(response, ScbBean2.class);
                        if (bean.getCode() == 200) {

                            // Each result entry becomes a Subject, and only libraryId and sort are
                            // copied into it.
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                Subject subject = new Subject();
                                subject.setLibraryId(bean.getResult().get(i).getLibraryId());
                                // Sort is stored as a string, so a sort of 3 becomes "3".
                                subject.setSort(bean.getResult().get(i).getSort() + "");
                                materialLibraryIds.add(subject);
                            }
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(PreservationkJActivity.this, "Token", "");
                            Intent t = new Intent(PreservationkJActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(t);
                        }
                    }
                });
    }

    /**
     * 各选择项及保存按钮的点击
     */
    @OnClick({R.id.back, R.id.xueduan_text, R.id.nianji_text, R.id.xueke_text, R.id.jiaocai_text, R.id.shangxiace_text, R.id.zhangjie_text, R.id.xiaojie_text, R.id.text_login})
    public void onViewClicked(View view) {
        // Each selector case passes its level number (1 to 7) to the dialog, and its listener
        // writes the chosen name and id back into the matching text and field.
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.xueduan_text:
                // Level 1 passes xdid in both id slots, while every later level passes the parent
                // level's id followed by its own id.
                SubjectSingeTwoDialog.show(this, null, 1, xdid, xdid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // A different name clears all six lower levels, text and id alike,
                                // since they were chosen under the old value; picking the same
                                // name as the trimmed current text keeps them. For example,
                                // changing xueduan from A to B empties nianji through xiaojie.
                                if (name != null && !name.equals("" + xueduanText.getText().toString().trim())) {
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
                                xueduanText.setText("" + name);
                                xdid = id;
                            }
                        });
                break;
            case R.id.nianji_text:
                SubjectSingeTwoDialog.show(this, null, 2, xdid, njid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // Same cascade one level down: a new nianji clears xueke through
                                // xiaojie but leaves xueduan as it is.
                                if (name != null && !name.equals("" + nianjiText.getText().toString().trim())) {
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
                                nianjiText.setText("" + name);
                                njid = id;
                            }
                        });
                break;
            case R.id.xueke_text:
                SubjectSingeTwoDialog.show(this, null, 3, njid, xkid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // A new xueke clears the four levels below it.
                                if (name != null && !name.equals("" + xuekeText.getText().toString().trim())) {
                                    jiaocaiText.setText("");
                                    jcid = "";
                                    shangxiaceText.setText("");
                                    sxcid = "";
                                    zhangjieText.setText("");
                                    zjid = "";
                                    xiaojieText.setText("");
                                    xjid = "";
                                }
                                xuekeText.setText("" + name);
                                xkid = id;
                            }
                        });
                break;
            case R.id.jiaocai_text:
                SubjectSingeTwoDialog.show(this, null, 4, xkid, jcid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // A new jiaocai clears shangxiace, zhangjie and xiaojie.
                                if (name != null && !name.equals("" + jiaocaiText.getText().toString().trim())) {
                                    shangxiaceText.setText("");
                                    sxcid = "";
                                    zhangjieText.setText("");
                                    zjid = "";
                                    xiaojieText.setText("");
                                    xjid = "";
                                }
                                jiaocaiText.setText("" + name);
                                jcid = id;
                            }
                        });
                break;
            case R.id.shangxiace_text:
                SubjectSingeTwoDialog.show(this, null, 5, jcid, sxcid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // A new shangxiace clears zhangjie and xiaojie.
                                if (name != null && !name.equals("" + shangxiaceText.getText().toString().trim())) {
                                    zhangjieText.setText("");
                                    zjid = "";
                                    xiaojieText.setText("");
                                    xjid = "";
                                }
                                shangxiaceText.setText("" + name);
                                sxcid = id;
                            }
                        });
                break;
            case R.id.zhangjie_text:
                SubjectSingeTwoDialog.show(this, null, 6, sxcid, zjid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // Only xiaojie is below zhangjie, so it is the only level cleared.
                                if (name != null && !name.equals("" + zhangjieText.getText().toString().trim())) {
                                    xiaojieText.setText("");
                                    xjid = "";
                                }
                                zhangjieText.setText("" + name);
                                zjid = id + "";
                            }
                        });
                break;
            case R.id.xiaojie_text:
                SubjectSingeTwoDialog.show(this, null, 7, zjid, xjid)
                        .setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String name, String id) {
                                // Last level: there is nothing below it to clear, so the choice is
                                // simply stored.
                                xiaojieText.setText("" + name);
                                xjid = id + "";
                            }
                        });
                break;
            case R.id.text_login:
                // A title that is empty after trimming blocks the save with a toast, and no
                // request is sent.
                if (editTitle.getText().toString().trim().equals("")) {
                    ToastUtils.shortToast(this, "标题不能为空");
                    return;
                }
                initSave();
                break;
        }
    }


    /**
     * 提交修改后的信息测试
     */
    private void initSave1() {
        String t = SPUtils.get(this, "Token", "").toString();
        String title = editTitle.getText().toString().trim();
        // 标题和选择的素材ID
        SetData setData = new SetData();
        Gson gson = new Gson();

        setData.setMaterialLibraryIds(materialLibraryIds);
        setData.setTitle(title);
        setData.setCourseId(SPUtils.get(PreservationkJActivity.this, "zjid", "").toString());
        String json = gson.toJson(setData);


        Api2.getInstance().create(ApiService.class).addLesson(
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), t)
                .enqueue(new Callback<BeanBeans>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<BeanBeans> call1, @NonNull Response<BeanBeans> response) {
                        BeanBeans resource = response.body();
                        if (resource == null) {
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            InfoDelete();
                            MykJActivity.start(1);
                            backToActivity();
                        } else {
                            ToastUtils.shortToast(PreservationkJActivity.this, response.body().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<BeanBeans> call1, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * 提交修改后的信息
     */
    private void initSave() {
        String t = SPUtils.get(this, "Token", "").toString();
        String title = editTitle.getText().toString().trim();
        // 标题和选择的素材ID
        SetData setData = new SetData();
        Gson gson = new Gson();

        // Logs each library id before sending, one line per material.
        for (int i = 0; i < materialLibraryIds.size(); i++) {
            Log.e("MATERIAL", "id>" + i + "===>>" + materialLibraryIds.get(i).getLibraryId());
        }

        // Sends whatever initSck has loaded; if its response has not arrived yet, the list is
        // empty.
        setData.setMaterialLibraryIds(materialLibraryIds);
        setData.setTitle(title);
        // The course id is read from the stored "zjid" preference, not from the zjid field that
        // the zhangjie dialog updates.
        setData.setCourseId(SPUtils.get(PreservationkJActivity.this, "zjid", "").toString());
        // Gson serialises SetData to JSON, and the request body below is labelled text/html while
        // carrying that JSON.
        String json = gson.toJson(setData);

        // The token goes to addLesson as a separate argument next to the body.
        Api2.getInstance().create(ApiService.class).addLesson(
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), t)
                .enqueue(new Callback<BeanBeans>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<BeanBeans> call1, @NonNull Response<BeanBeans> response) {
                        BeanBeans resource = response.body();
                        // A null body, which Retrofit gives for a non-2xx status, ends handling
                        // with no message.
                        if (resource == null) {
                            return;
                        }
                        // On 200 the draft delete request is sent, then MykJActivity is opened
                        // with 1 and the screen goes back, all without waiting for the delete
                        // result.
                        if (response.body().getCode() == 200) {
                            InfoDelete();
                            MykJActivity.start(1);
                            backToActivity();
                        } else {
                            ToastUtils.shortToast(PreservationkJActivity.this, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<BeanBeans> call1, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * Deletes the draft whose id came in through the "id" extra, sending it as the form field ids
     * in the body of a DELETE request.
     */
    private void InfoDelete() {
        String t = SPUtils.get(mContext, "Token", "").toString();
        FormBody.Builder builder = new FormBody.Builder();
        // Uses the activity's id field; inside the callbacks below, id is the int parameter and
        // shadows that field.
        builder.add("ids", id);
        OkHttpUtils
                .delete()
                .url("https://interface.app.example/api/drafts/delete")
                .addHeader("X-Access-Token", t + "")
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "草稿箱删除Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "草稿箱删除onResponse~~~~~~~~    " + response);
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        // A 200 reply needs no action, a 401 wipes the token and restarts at
                        // LoginActivity in a fresh task, and any other code shows the server's
                        // msg.
                        if (beans.getCode() == 200) {
                            // 删除成功，无需处理
                        } else if (beans.getCode() == 401) {
                            SPUtils.put(PreservationkJActivity.this, "Token", "");
                            Intent t = new Intent(PreservationkJActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(t);
                        } else {
                            ToastUtils.shortToast(mContext, beans.getMsg());
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects every @BindView field and onViewClicked to views in this activity; until this
        // runs, those fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource for this screen to BaseActivity.
        return R.layout.activity_preservation_kj;
    }
}
