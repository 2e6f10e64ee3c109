/*
 * Edits the user's name. The current name arrives as the title route extra and pre-fills the
 * field, and saving sends the trimmed text as name in a PUT form request to updateInfo with the
 * stored Token. A 200 reply closes the screen, 401 drops the Token and restarts at LoginActivity
 * with a cleared task, and other codes show the server's message.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 修改姓名：title 为当前姓名，保存即 updateInfo 的 name
 */
@Route(path = "/main/ModifyNameActivity")
public class ModifyNameActivity extends BaseActivity {
    /**
     * Filled by ARouter.inject; null when start was not used or was passed null.
     */
    @Autowired
    String title;
    private EditText edit1;

    public static void start(String title) {
        ARouter.getInstance().build(ARouterPath.getModifyNameActivity())
                .withString("title", title)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Runs before the prefill below, which reads title.
        ARouter.getInstance().inject(this);
        edit1 = findViewById(R.id.edit1);
        // Keeps the layout's own text when no name was passed.
        if (title != null) {
            edit1.setText(title);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only names are rejected; otherwise the trimmed text is sent, so " a b
                // " is saved as "a b".
                if (edit1.getText().toString().trim().equals("")) {
                    ToastUtils.shortToast(ModifyNameActivity.this, "姓名不能为空");
                    return;
                }
                initSetName(edit1.getText().toString().trim());
            }
        });
    }

    private void initSetName(String name) {
        String token = SPUtils.get(this, "Token", "").toString();
        // The PUT carries an explicit form body holding the single field name.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", name);
        OkHttpUtils.put().url("https://interface.edu-app.example/api/user/updateInfo")
                .addHeader("X-Access-Token", "" + token).requestBody(builder.build())
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "修改姓名Exception~~~~~~~~    " + e.getMessage());
                ToastUtils.shortToast(ModifyNameActivity.this, "修改失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Branches on the code in the parsed body; on success no toast is shown and the
                // screen just closes.
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                if (bean.getCode() == 200) {
                    backToActivity();
                } else if (bean.getCode() == 401) {
                    // Same expiry handling as MakeComplaintsActivity: empty the Token, then start
                    // LoginActivity in a fresh task.
                    SPUtils.put(ModifyNameActivity.this, "Token", "");
                    Intent intent = new Intent(ModifyNameActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(ModifyNameActivity.this, bean.getMsg());
                }
            }
        });
    }
}
