/*
 * Sends a complaint typed by the user to the server. The submit tap rejects blank text, then
 * initComplaint posts it with the stored Token and acts on the reply code: 200 closes the screen,
 * 401 drops the Token and restarts at LoginActivity, and anything else shows the server message.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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

/**
 * 投诉：填写内容提交到服务器
 */
@Route(path = "/main/MakeComplaintsActivity")
public class MakeComplaintsActivity extends BaseActivity {
    /**
     * Looked up in doWork before the submit listener is set, so the listener always finds it
     * assigned.
     */
    private EditText edit1;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMakeComplaintsActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_complaints;
    }

    @Override
    public void doWork() {
        super.doWork();
        edit1 = findViewById(R.id.edit1);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input such as "   " counts as empty, and the trimmed text
                // is what gets sent.
                if (edit1.getText().toString().trim().equals("")) {
                    ToastUtils.shortToast(MakeComplaintsActivity.this, "投诉内容不能为空");
                    return;
                }
                initComplaint(edit1.getText().toString().trim());
            }
        });
    }

    private void initComplaint(String content) {
        // An absent Token is read as "", so the header is still sent, with an empty value.
        String token = SPUtils.get(this, "Token", "").toString();
        // Form POST with a single content field; tag(this) marks the request with this activity so
        // it can be cancelled by that tag.
        OkHttpUtils.post().url("https://interface.edu-app.example/api/user/complaint")
                .addHeader("X-Access-Token", "" + token)
                .addParams("content", content)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "投诉Exception~~~~~~~~    " + e.getMessage());
                ToastUtils.shortToast(MakeComplaintsActivity.this, "提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // The code field inside the parsed body, not the HTTP status, picks the branch
                // below.
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                if (bean.getCode() == 200) {
                    ToastUtils.shortToastTwo(MakeComplaintsActivity.this, "提交成功");
                    backToActivity();
                } else if (bean.getCode() == 401) {
                    // Clearing the Token before leaving makes LoginActivity2 treat the next start
                    // as logged out; NEW_TASK with CLEAR_TASK empties the back stack so no screen
                    // from the expired session remains.
                    SPUtils.put(MakeComplaintsActivity.this, "Token", "");
                    Intent intent = new Intent(MakeComplaintsActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(MakeComplaintsActivity.this, bean.getMsg());
                }
            }
        });
    }
}
