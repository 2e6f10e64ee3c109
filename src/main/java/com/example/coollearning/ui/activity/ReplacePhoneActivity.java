/*
 * Lets a signed-in user move the account to a new phone number in two steps. Tapping the code
 * button checks the number's format, starts a 60-second countdown that blocks repeat requests, and
 * asks the server to send a code. Tapping confirm checks the number and code locally, then PUTs
 * them with the stored token. A 200 reply returns to the previous screen; any other reply shows
 * the server message.
 * The timer is shared state: it is replaced on each request and cancelled in onDestroy.
 */
package com.example.coollearning.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.utils.DatePhotoUtils;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 替换手机
 */
public class ReplacePhoneActivity extends BaseActivity {

    /**
     * Filled from the "oldPhone" intent extra by the ARouter injection in doWork, so it is null
     * before doWork runs.
     */
    @Autowired
    String oldPhone;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_query)
    TextView editQuery;
    /**
     * Holds the current countdown. It is replaced on each code request and cancelled in onDestroy,
     * so onTick never runs against a destroyed screen.
     */
    CountDownTimer timer;
    /**
     * 防止疯狂点击
     */
    private boolean isClicked = false;

    /**
     * The old number travels as the "oldPhone" string extra, which the autowired injector reads
     * back into the field.
     */
    public static void start(String oldPhone) {
        ARouter.getInstance().build(ARouterPath.getReplacePhoneActivity())
                .withString("oldPhone", oldPhone)
                .navigation();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void doWork() {
        super.doWork();
        // Injection reads the launching intent's extras into the @Autowired field oldPhone.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.back, R.id.edit_query, R.id.text_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_code:
                showGetCode();
                break;
            case R.id.edit_query:
                // Both checks run before any network call. An invalid phone or a code that is
                // blank after trimming shows a toast and returns.
                if (!DatePhotoUtils.isPhone(editPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (editCode.getText().toString().trim().equals("")) {
                    ToastUtils.shortToast(this, "请先输入验证码");
                    return;
                }
                iniCheck();
                break;
        }
    }

    private void iniCheck() {
        showLoadingDialog();
        // Read from preferences with "" as the default, and sent as the header value exactly as
        // read.
        final String token = SPUtils.get(this, "Token", "").toString();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("code", editCode.getText().toString().trim());
        builder.add("newPhone", editPhone.getText().toString().trim());
        OkHttpUtils
                .put()
                .url("https://api.learning-service.example/api/user/changePhone")
                .addHeader("X-Access-Token", token + "")
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "校检验证码Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        ToastUtils.shortToast(ReplacePhoneActivity.this, "网络错误，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "校检验证码onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        // Only code 200 returns to the previous screen. Any other code shows the server's
                        // msg and leaves the form as it is.
                        if (beanBeans.getCode() == 200) {
                            backToActivity();
                        } else {
                            ToastUtils.shortToast(ReplacePhoneActivity.this, beanBeans.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取验证码，倒计时期间防止重复点击
     */
    private void showGetCode() {
        // Ignores taps while a countdown is running.
        if (isClicked)
            return;
        if (!DatePhotoUtils.isPhone(editPhone.getText().toString())) {
            showToast("请输入正确的手机号");
            return;
        }
        // Set before the countdown and the request start, so a second tap in that window returns
        // at the check above.
        isClicked = true;
        // Cancelling any earlier timer keeps two countdowns from writing to textCode at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //颜色
        textCode.setBackground(getResources().getDrawable(R.drawable.line_10_ffda42));
        //倒计时
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textCode.setText((millisUntilFinished / 1000) + "s后重新获取");
                editCode.setHint("输入验证码");
            }

            @Override
            public void onFinish() {
                // Restores the button's look and label and clears isClicked, so a new code can be
                // requested.
                textCode.setBackground(getResources().getDrawable(R.color.colorWhite));
                textCode.setText("重新获取");
                isClicked = false;
            }
        }.start();
        // The send request starts after the countdown; a failed send ends the countdown.
        initSendCode();
    }


    private void initSendCode() {
        showLoadingDialog();
        OkHttpUtils
                .post()
                .url("https://api.learning-service.example/api/sign/send")
                .addParams("type", "3")
                .addParams("phone", editPhone.getText().toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "验证码Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        timer.cancel();
                        timer.onFinish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "验证码onResponse~~~~~~~~    " + response);
                        // The reply is not inspected; only the loading dialog is hidden.
                        hideLoadingDialog();
                    }
                });
    }

}
