/*
 * Lets the user confirm the account's current phone number by SMS code before the app moves on to
 * replacing it. The caller passes the old number through start(), and ARouter injection copies it
 * into oldPhone for the phone field. Tapping the code button checks the number, starts a 60-second
 * countdown that blocks repeat requests, and asks the server to send a code. Tapping confirm
 * checks both fields, then sends code and number with the stored token in a PUT. On a 200 reply it
 * opens ReplacePhoneActivity and closes itself.
 */
package com.example.coollearning.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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

/*
 * 验证原手机号码页面
 * */

public class VerificationPhoneActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_code)
    TextView textCode;//获取验证码
    @BindView(R.id.edit_query)
    TextView editQuery;//确定

    /**
     * Only one countdown exists at a time: showGetCode cancels any earlier one before creating a
     * new one, and onDestroy cancels it so no tick touches views after the screen is gone.
     */
    CountDownTimer timer;

    /**
     * The extra key "oldPhone" must match the key the injector reads, or oldPhone stays null after
     * inject.
     */
    public static void start(String oldPhone) {
        ARouter.getInstance().build(ARouterPath.getVerificationPhoneActivity())
                .withString("oldPhone", oldPhone)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    /**
     * Filled by ARouter.inject in doWork from the intent extra of the same name; it is null before
     * that call.
     */
    @Autowired
    String oldPhone;

    @Override
    public void doWork() {
        super.doWork();
        // Must run before the next line reads oldPhone; otherwise the field would always show the
        // text for an unset value.
        ARouter.getInstance().inject(this);
        // Concatenating with an empty string turns a null oldPhone into the four-letter text
        // "null" rather than throwing.
        editPhone.setText("" + oldPhone);
    }

    @OnClick({R.id.back, R.id.text_code, R.id.edit_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_code:
                showGetCode();
                break;
            case R.id.edit_query:
                // The number is checked first and the code second, so with both fields wrong only
                // the phone-number toast appears and no request is sent.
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

    /*
     * 校验验证码
     * */
    private void iniCheck() {
        // The loading dialog opened here is closed in both onError and onResponse, so every
        // request path hides it again.
        showLoadingDialog();
        // Falls back to an empty string when no token is stored, so the header is still sent, just
        // empty.
        String token = SPUtils.get(this, "Token", "").toString();
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("code", editCode.getText().toString().trim());
        builder.add("oldPhone", editPhone.getText().toString().trim());

        // The code and old number travel as a form body on a PUT; the token goes in the
        // X-Access-Token header and the request is tagged with this activity.
        OkHttpUtils.put()
                .url("https://api.learning.example/api/user/changePhoneByOld")
                .addHeader("X-Access-Token", token + "")
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "校检验证码Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "校检验证码onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        // Only a 200 result moves on: the next screen is opened with the same
                        // oldPhone and this one is closed; any other code only shows the server's
                        // message and keeps the user here.
                        if (beans.getCode() == 200) {
                            ReplacePhoneActivity.start(oldPhone);
                            backToActivity();

                        } else {
                            ToastUtils.shortToast(VerificationPhoneActivity.this, beans.getMsg());
                        }
                    }
                });
    }

    /*
     * 获取验证码
     * */
    private boolean isClicked = false;

    /**
     * isClicked stays true for the whole countdown and is reset only in onFinish, so taps during
     * those 60 seconds do nothing.
     */
    private void showGetCode() {
        if (!isClicked) {
            if (!DatePhotoUtils.isPhone(editPhone.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            }
            // Set before the timer and the request so a second tap arriving meanwhile is ignored.
            isClicked = true;

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            textCode.setBackground(getResources().getDrawable(R.drawable.line_10_ffda42));

            // Counts 60,000 ms down in 1,000 ms steps; start() makes the first tick fire right
            // away.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division drops the fraction, so 59,400 ms left shows as 59 seconds.
                    textCode.setText(l / 1000 + "s后重新获取");
                    editCode.setHint("输入验证码");
                }

                @Override
                public void onFinish() {
                    textCode.setBackground(getResources().getDrawable(R.color.colorWhite));
                    textCode.setText("重新获取");
                    // Re-opens showGetCode for another request once the countdown has run out.
                    isClicked = false;
                }
            }.start();
            // Runs after the countdown starts; a failed request ends the countdown at once.
            initSendCode();

        }
    }

    /*
     * 请求验证码
     * */
    private void initSendCode() {
        // Posts the phone number with a fixed type parameter; the reply is only logged, and a
        // failure ends the countdown.
        showLoadingDialog();
        OkHttpUtils.post().url("https://api.learning.example/api/sign/send").
                addParams("type", "3")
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
                        hideLoadingDialog();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish cannot run against a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
