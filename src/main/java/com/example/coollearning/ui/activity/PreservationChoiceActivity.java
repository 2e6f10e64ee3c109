/*
 * Screen for saving a recording: the user enters a title and picks a seven-level course position,
 * and the recording is then registered with the server. doWork restores the stored names and ids
 * of the seven levels from SPUtils, shows the names and attaches an emoji-rejecting filter to the
 * title field. Each level's text opens SubjectSingeTwoDialog with that level's number and the
 * parent level's id, and picking a different name clears every level below it. On submit, a path
 * containing "http" is posted directly by initSAve. Any other path is first uploaded through
 * AliyunUploadFile, whose UploadSuccess callback posts the returned url through initSave. Both
 * posts send xjid, the last level's id, as the course id.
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
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.dialog.SubjectSingeTwoDialog;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.Gson;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.ToastUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the listener to AliyunUploadFile, so upload results come back through UploadSuccess,
 * Uploaddefeated and pos on this instance.
 */
public class PreservationChoiceActivity extends BaseActivity implements AliyunUploadFile.AliyunUploadView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_login)
    TextView textLogin;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    /**
     * Created in doWork and null before it, so a submit that reaches the upload branch depends on
     * doWork having run.
     */
    AliyunUploadFile aliyunUploadFile;
    /**
     * Read from the "Token" preference in doWork and sent with every userRecording request; a 401
     * reply clears the stored copy.
     */
    String token;

    /**
     * Display names of the seven levels, loaded in doWork; later dialog choices update the
     * TextViews directly and do not write back to these fields.
     */
    private String xdname = "";
    private String njname = "";
    private String xkname = "";
    private String jcname = "";
    private String sxcname = "";
    private String zjname = "";
    private String xjname = "";

    /**
     * Ids of the seven levels, in order. Each level's id is the parent key for the next level's
     * dialog, and changing a level empties every id after it. Only xjid reaches the server.
     */
    private String xdid = "";
    private String njid = "";
    private String xkid = "";
    private String jcid = "";
    private String sxcid = "";
    private String zjid = "";
    private String xjid = "";

    /**
     * Rejects any inserted text that contains a character from the listed ranges and shows a
     * toast; other input passes unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // find() scans the whole inserted chunk, so a paste with one matching character among
            // ordinary text is rejected in full.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(PreservationChoiceActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();

                // Returning "" replaces the insertion with nothing, and the text already in the
                // field stays as it was.
                return "";
            }
            // Returning null tells the framework to accept the source text unchanged.
            return null;
        }
    };
    /**
     * Filled by ARouter.inject in doWork from the "path" extra. It holds either a remote address,
     * which is detected by containing "http", or a local file path to upload.
     */
    @Autowired
    String path;

    /**
     * Launches this screen through its ARouter route and passes path as the "path" extra that the
     * generated injector reads.
     */
    public static void start(String path) {
        ARouter.getInstance().build(ARouterPath.getPreservationChoiceActivity())
                .withString("path", path)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preservation_kj;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before path is read in onViewClicked; otherwise path stays null.
        ARouter.getInstance().inject(this);
        title.setText("保存录制");
        aliyunUploadFile = new AliyunUploadFile(this);

        // SPUtils.get with a "" default is converted with toString, so a missing key yields an
        // empty string.
        token = SPUtils.get(this, "Token", "").toString();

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

        // replace removes every occurrence of the substring "null", so a stored value of "null" is
        // shown as an empty field.
        xueduanText.setText(xdname.replace("null", ""));
        nianjiText.setText(njname.replace("null", ""));
        xuekeText.setText(xkname.replace("null", ""));
        jiaocaiText.setText(jcname.replace("null", ""));
        shangxiaceText.setText(sxcname.replace("null", ""));
        zhangjieText.setText(zjname.replace("null", ""));
        xiaojieText.setText(xjname.replace("null", ""));
        //注册一个过滤器
        editTitle.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Receives clicks from the nine listeners set up by the generated view binding and dispatches
     * on the view id.
     */
    @OnClick({R.id.back, R.id.text_login, R.id.xueduan_text, R.id.nianji_text, R.id.xueke_text, R.id.jiaocai_text
            , R.id.shangxiace_text, R.id.zhangjie_text, R.id.xiaojie_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_login:
                // Only an exactly empty title is refused; a title made of spaces passes because
                // the text is not trimmed.
                if (editTitle.getText().toString().equals("")) {
                    ToastUtils.shortToast(this, "标题不能为空");
                    return;
                } else if (path.contains("http")) {
                    initSAve();
                } else {
                    // Only the last path segment is used as the upload name. The loading dialog
                    // shown here is hidden by UploadSuccess or Uploaddefeated.
                    String name = new File(path).getName();
                    showLoadingDialog();
                    aliyunUploadFile.UploadFile(this, name, path, 3);
                }

                break;
            case R.id.xueduan_text://学段
                // Level 1 passes xdid as both the parent and the current id. When the chosen name
                // differs from the displayed one, all six lower levels are cleared, so re-picking
                // the same stage keeps them.
                SubjectSingeTwoDialog.show(this, null, 1, xdid, xdid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String names, String id) {
                        if (names != null && !names.equals("" + xueduanText.getText().toString().trim())) {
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
                        xueduanText.setText("" + names);
                        xdid = id;

                    }
                });
                break;
            case R.id.nianji_text:
                // Level 2 is keyed by the stage id xdid. A new grade clears levels 3 to 7.
                SubjectSingeTwoDialog.show(this, null, 2, xdid, njid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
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
                // Level 3 is keyed by the grade id njid. A new subject clears levels 4 to 7.
                SubjectSingeTwoDialog.show(this, null, 3, njid, xkid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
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
                // Level 4 is keyed by the subject id xkid. A new textbook clears levels 5 to 7.
                SubjectSingeTwoDialog.show(this, null, 4, xkid, jcid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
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
                // Level 5 is keyed by the textbook id jcid. A new volume clears the chapter and
                // section.
                SubjectSingeTwoDialog.show(this, null, 5, jcid, sxcid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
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
                // Level 6 is keyed by sxcid. A new chapter clears only the section.
                SubjectSingeTwoDialog.show(this, null, 6, sxcid, zjid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        if (name != null && !name.equals("" + zhangjieText.getText().toString().trim())) {
                            xiaojieText.setText("");
                            xjid = "";
                        }
                        zhangjieText.setText("" + name);
                        zjid = "" + id;
                    }
                });
                break;
            case R.id.xiaojie_text:
                // Level 7 is the last level, so there is nothing below it to clear. Its id is the
                // courseId that both save methods send.
                SubjectSingeTwoDialog.show(this, null, 7, zjid, xjid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        xiaojieText.setText("" + name);
                        xjid = id + "";
                    }
                });
                break;
        }
    }

    //保存录制视频
    private void initSAve() {
        // Posts the already-remote path as the url, with xjid and the current title serialized by
        // Gson as the JSON body. The local file is not touched.
        SetData data = new SetData();
        data.setCourseId(xjid);
        data.setTitle(editTitle.getText().toString());
        data.setUrl(path);
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api2.getInstance().create(ApiService.class)
                .userRecording(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), token)
                .enqueue(new Callback<BeanBeans>() {
                    @Override
                    public void onResponse(Call<BeanBeans> call, Response<BeanBeans> response) {
                        // A reply with no body, such as a non-2xx reply, is ignored silently.
                        if (response.body() == null) {
                            return;
                        }
                        // On code 200 the app opens MaterialActivity with argument 1 and closes
                        // this screen.
                        if (response.body().getCode() == 200) {
                            MaterialActivity.start(1);
                            backToActivity();
                        } else if (response.body().getCode() == 401) {
                            // The stored token is cleared, and the NEW_TASK and CLEAR_TASK flags
                            // start LoginActivity on an emptied back stack, so this screen and any
                            // screens under it are removed.
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanBeans> call, Throwable t) {
                        // Network or parsing failure; the "" + prefix turns a null message into
                        // the text "null" instead of passing null.
                        ToastUtils.shortToast(mContext, "" + t.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click listeners through
        // PreservationChoiceActivity_ViewBinding, and must follow super.onCreate so the layout is
        // already set.
        ButterKnife.bind(this);
    }

    /**
     * Same request as initSAve, but it sends the url returned by the upload and, on success, also
     * deletes the local recording at path.
     */
    private void initSave(String urls) {
        SetData data = new SetData();
        data.setCourseId(xjid);
        data.setTitle(editTitle.getText().toString());
        data.setUrl(urls);
        Gson gson = new Gson();
        String s = gson.toJson(data);
        Api2.getInstance().create(ApiService.class)
                .userRecording(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), token)
                .enqueue(new Callback<BeanBeans>() {
                    @Override
                    public void onResponse(Call<BeanBeans> call, Response<BeanBeans> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            MaterialActivity.start(1);
                            // The local file is deleted only after the server confirms with 200,
                            // so a failed or rejected save leaves the recording on disk for
                            // another attempt.
                            FileUtils.delete(path);
                            backToActivity();
                        } else if (response.body().getCode() == 401) {
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BeanBeans> call, Throwable t) {
                        ToastUtils.shortToast(mContext, "" + t.getMessage());
                    }
                });
    }

    //回调成功
    @Override
    public void UploadSuccess(String url, int type, String name) {
        // Upload finished; the dialog is hidden before the save request starts, so no loading
        // indicator shows while initSave is in flight.
        hideLoadingDialog();
        initSave(url);
    }

    //失败
    @Override
    public void Uploaddefeated(String error) {
        // Upload failed. Nothing is posted, and the local file stays in place.
        hideLoadingDialog();
        ToastUtils.shortToast(this, "" + error);
    }

    @Override
    public void pos(String current, String total) {
        // Progress callback; only the current value is logged.
        Log.e("TAG", "error  " + current);
    }

}
