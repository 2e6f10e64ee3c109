/*
 * Lets the user edit their personal signature. A tap on the save view sends the typed text to the
 * user-info endpoint as a form field named autograph. The server's code then decides the outcome:
 * the screen closes, or the stored token is cleared and the login screen opens, or the server's
 * message is shown. onCreate must bind the views before any click can reach onViewClicked, and the
 * token read from preferences is the Token key that BinDingPhoneActivity writes after a successful
 * bind.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * @Description：个性签名页
 */
public class AutographActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.text_login)
    TextView textLogin;


    /**
     * Opens this screen through its router path, so callers need no Context or Intent of their
     * own.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getAutographActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only an empty field is rejected; text made only of spaces passes and is sent unchanged.
     */
    @OnClick({R.id.back, R.id.text_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                backToActivity();
                break;
            //保存
            case R.id.text_login:
                //判空限制
                if (edit1.getText().toString().equals("")) {
                    ToastUtils.shortToast(this, "个性签名不能为空");
                    break;
                }
                //请求
                initSetUpavatar("autograph", edit1.getText().toString());
                break;
        }
    }

    /*
     *请求接口设置个人信息
     * */
    private void initSetUpavatar(String name, String text) {
        // An absent token becomes an empty string, which is still sent in the X-Access-Token
        // header.
        String token = SPUtils.get(this, "Token", "").toString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(name, text);
        OkHttpUtils.put().url("https://interface.edu-app.example/api/user/updateInfo")
                .addHeader("X-Access-Token", "" + token).requestBody(builder.build())
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is logged, and the user stays on the screen with a message.
                Log.e("TAG", "修改昵称Exception~~~~~~~~    " + e.getMessage());
                ToastUtils.shortToast(AutographActivity.this, "网络异常，保存失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "修改昵称onResponse~~~~~~~~    " + response);

                // Code 200 closes the screen. Code 401 clears the stored token and restarts the
                // task at the login screen, since the two flags drop every activity below it. Any
                // other code shows the server's message and keeps the edit on screen.
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);

                if (bean.getCode() == 200) {
                    backToActivity();
                }
                //登录信息失效重发登录
                else if (bean.getCode() == 401) {
                    SPUtils.put(AutographActivity.this, "Token", "");
                    Intent intent = new Intent(AutographActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                //接口返回报错
                else {
                    ToastUtils.shortToast(AutographActivity.this, bean.getMsg());
                }
            }
        });
    }
}
