/*
 * Creates a class or edits an existing one, depending on the "type" route extra, which is filled
 * by ARouter injection. A tap on the image opens a one-picture gallery pick under request code
 * 188, and onActivityResult uploads the chosen file through AliyunUploadFile. UploadSuccess then
 * stores the returned URL in avatar and shows it. On save, initSave sends the name and the current
 * avatar to the add or edit endpoint and handles the result codes 200, 401 and any other code.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 创建班级（type "0"）或修改班级信息（type "1"，班级管理员从班级详情进入）：班级名称与头像，
 * 头像从相册选一张，上传后保存其地址
 */
@Route(path = "/main/AddClassActivity")
public class AddClassActivity extends BaseActivity implements AliyunUploadFile.AliyunUploadView {
    /**
     * "1" means edit; any other value, including null, is treated as create.
     */
    @Autowired
    String type;
    /**
     * The class id, sent as classId only when editing.
     */
    @Autowired
    String id;
    @Autowired
    String name;
    /**
     * Holds the avatar URL to be saved: first the route extra, then replaced by each successful
     * upload.
     */
    @Autowired
    String avatar;
    private ImageView imgSrc;
    private EditText editName;
    private AliyunUploadFile aliyunUploadFile;

    public static void start(String type, String id, String name, String avatar) {
        ARouter.getInstance().build(ARouterPath.getAddClassActivity())
                .withString("type", type)
                .withString("id", id)
                .withString("name", name)
                .withString("avatar", avatar)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before the fields below are read, since they stay null until injected.
        ARouter.getInstance().inject(this);
        aliyunUploadFile = new AliyunUploadFile(this);
        imgSrc = findViewById(R.id.img_src);
        editName = findViewById(R.id.edit_name);
        TextView title = findViewById(R.id.title);
        title.setText("1".equals(type) ? "编辑班级" : "创建班级");
        editName.setText(name == null ? "" : name);
        // An absent or empty avatar leaves the layout's default image in place.
        if (avatar != null && !avatar.equals("")) {
            Glide.with(this).load(avatar).placeholder(R.mipmap.zanwei).into(imgSrc);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        imgSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 188 must match the check in onActivityResult; with compress(true)
                // the pick may carry a compressed copy.
                PictureSelector.create(AddClassActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .compress(true)
                        .forResult(188);
            }
        });
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSave();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is parsed before the request code is checked; only code 188 with at least one
        // picked item goes on to upload.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (requestCode != 188 || medias == null || medias.size() == 0) {
            return;
        }
        LocalMedia media = medias.get(0);
        // The compressed file is preferred when compression produced one; otherwise the original
        // path is uploaded.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        // The current time in milliseconds is the upload name and type is 0; the outcome comes
        // back through UploadSuccess or Uploaddefeated.
        aliyunUploadFile.UploadFile(this, "" + System.currentTimeMillis(), path, 0);
    }

    /**
     * 保存：名称不能为空；创建走 add，修改走 edit（带班级 id）
     */
    private void initSave() {
        // Leading and trailing spaces are trimmed, so a name made only of spaces is rejected.
        String className = editName.getText().toString().trim();
        if (className.equals("")) {
            ToastUtils.shortToast(this, "请输入班级名称");
            return;
        }
        boolean edit = "1".equals(type);
        String token = SPUtils.get(this, "Token", "").toString();
        // Editing posts to the edit endpoint with classId set to the injected id; creating uses
        // the add endpoint with an empty classId. A null avatar is sent as an empty string.
        OkHttpUtils.get()
                .url(edit ? "https://api.classroom.example/api/majorClass/edit"
                        : "https://api.classroom.example/api/majorClass/add")
                .addHeader("X-Access-Token", "" + token)
                .addParams("classId", edit ? "" + id : "")
                .addParams("name", className)
                .addParams("avatar", avatar == null ? "" : avatar)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "保存班级Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(AddClassActivity.this, "保存失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        // Code 200 shows the server message and leaves the screen; ClassActivity
                        // reloads its list when it resumes.
                        if (bean.getCode() == 200) {
                            ToastUtils.shortToast(AddClassActivity.this, bean.getMsg());
                            backToActivity();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(AddClassActivity.this, "Token", "");
                            Intent intent = new Intent(AddClassActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(AddClassActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void UploadSuccess(String url, int type, String name) {
        // If the user saves before this callback arrives, the previous avatar value is the one
        // sent.
        avatar = url;
        Glide.with(this).load(url).placeholder(R.mipmap.zanwei).into(imgSrc);
    }

    @Override
    public void Uploaddefeated(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void pos(String current, String total) {
    }
}
