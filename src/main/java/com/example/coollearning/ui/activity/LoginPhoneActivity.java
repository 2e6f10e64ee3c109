/*
 * Lets a user sign in with a phone number and a one-time code, then sends them on according to the
 * profile the server returns. Clicks arrive in onViewClicked, which checks the input and then
 * either starts a 60-second resend countdown that posts the code request, or calls the sign-in
 * endpoint. A successful sign-in stores the token and user id and registers the user id as a push
 * alias. It then fetches the profile with that token and writes the five ids and five names of the
 * user's selection chain to SPUtils. Last, it opens the main page or the label picker and closes
 * this screen. The "check" preference keeps the agreement consent between visits.
 */
package com.example.coollearning.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBean2;
import com.example.coollearning.bean.UserInfoBean;
import com.example.coollearning.utils.DatePhotoUtils;
import com.example.coollearning.utils.JpushUtils;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/*  登录界面 */
public class LoginPhoneActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.lj)
    TextView lj;
    @BindView(R.id.agreement)
    TextView agreement;

    /**
     * Opens this screen through ARouter with the path from ARouterPath, so callers need no Context
     * or Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginPhoneActivity()).navigation();
    }

    /**
     * Locks the code button while a countdown runs. It is set true when a countdown starts and set
     * false only in onFinish, so showGetCode ignores taps during those 60 seconds.
     */
    private boolean isClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // LoginPhoneActivity_ViewBinding. The lookups need the layout's views to already be in the
        // window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Pre-ticks the agreement box only when an earlier successful profile load stored "1"
        // under "check". Any other stored value leaves the box as the layout sets it.
        if (SPUtils.get(this, "check", "").toString().equals("1")) {
            check.setChecked(true);
        }
    }

    @OnClick({R.id.back, R.id.text_code, R.id.text_login, R.id.lj, R.id.agreement})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views. The binding class passes each click here
        // with its view, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_code:
                //判断手机号码
                if (!DatePhotoUtils.isPhone(editPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // showGetCode checks the number again itself and does nothing while a countdown is
                // still running.
                showGetCode();
                break;
            case R.id.text_login:
                // Login checks run in order and stop at the first failure: empty code, then a code
                // that is not exactly 6 characters after trim (for example "12345"), then an
                // unticked agreement box, then an invalid phone number. The sign-in request is
                // sent only when all four pass.
                if (editCode.getText().toString().trim().equals("")) {
                    showToast("验证码不能为空");
                    return;
                }
                if (editCode.getText().toString().trim().length()!=6){
                    showToast("验证码长度有误");
                    return;
                }
                if (!check.isChecked()) {
                    // Clears the remembered consent so the box is not pre-ticked on the next
                    // visit.
                    SPUtils.put(this, "check", "");
                    showToast("请在阅读协议后勾选同意按钮");
                    return;
                }
                if (!DatePhotoUtils.isPhone(editPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                iniCheck();
                break;
            case R.id.lj:
                // The same AgreementActivity shows both documents: 0 for the lj link, 1 for the
                // agreement link.
                AgreementActivity.start(0);
                break;
            case R.id.agreement:
                AgreementActivity.start(1);
                break;
        }
    }

    /**
     * Countdown for the resend button. It is kept in a field so an old timer can be cancelled
     * before a new one starts and again in onDestroy, since its callbacks change this activity's
     * views.
     */
    CountDownTimer timer;

    private void showGetCode() {
        if (!isClicked) {
            if (!DatePhotoUtils.isPhone(editPhone.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            }
            isClicked = true;
            // Cancelling any earlier timer means only one countdown updates textCode at a time.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            textCode.setBackground(getResources().getDrawable(R.drawable.line_10_ffda42));
            // Runs 60000 ms in total with a tick every 1000 ms. Each tick shows the whole seconds
            // left by integer division; for example, 42500 ms left shows "42s后重新获取".
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    textCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                    editCode.setHint("输入验证码");
                }

                @Override
                public void onFinish() {
                    // Restores the button's look and text and clears isClicked, which lets a new
                    // code request through again.
                    textCode.setBackground(getResources().getDrawable(R.color.colorWhite));
                    textCode.setText("重新获取");
                    isClicked = false;
                }
            };
            // The countdown starts before the request is sent; a failed send ends it at once.
            timer.start();
            //发送验证码
            initSendCode();
        }
    }

    //发送验证码
    private void initSendCode() {
        // Posts type "1" with the phone text as typed, and hides the loading dialog on both
        // outcomes. The "sent" toast shows only when the server answers code 200.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://interface.app.example/api/sign/send")
                .addParams("type", "1")
                .addParams("phone", "" + editPhone.getText().toString())
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "登录验证码Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
                timer.cancel();
                timer.onFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "登录验证码onResponse~~~~~~~~    " + response);
                hideLoadingDialog();
                // A refusal (any code but 200) shows the server's message and ends the countdown.
                BeanBean2 bean = JsonUtils.parseObject(response, BeanBean2.class);
                if (bean.getCode() == 200) {
                    ToastUtils.shortToastTwo(LoginPhoneActivity.this,"验证码已发送");
                } else {
                    ToastUtils.shortToast(LoginPhoneActivity.this, bean.getMessage());
                    timer.cancel();
                    timer.onFinish();
                }
            }
        });
    }

    /**
     * Sends the trimmed code and phone as query parameters. The reply is parsed as BeanBean2: a
     * code of 200 counts as success, and any other code shows the server's message as a toast.
     */
    private void iniCheck() {
        showLoadingDialog();
        OkHttpUtils.get()
                .url("https://interface.app.example/api/sign/in")
                .addParams("code", "" + editCode.getText().toString().trim())
                .addParams("phone", "" + editPhone.getText().toString().trim())
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "校检验证码Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                Log.e("TAG", "校检验证码onResponse~~~~~~~~");
                // The token and userId are saved only on success. The "" + concatenation stores
                // the text "null" if either value is missing.
                BeanBean2 bean = JsonUtils.parseObject(response, BeanBean2.class);
                if (bean.getCode() == 200) {
                    SPUtils.put(LoginPhoneActivity.this, "Token", "" + bean.getResult().getToken());
                    SPUtils.put(LoginPhoneActivity.this, "userId", "" + bean.getResult().getUserId());
                    String token = bean.getResult().getToken();
                    String userId = bean.getResult().getUserId();
                    // Registers the user id as the push alias through JpushUtils, then loads the
                    // profile with the new token rather than reading the token back from
                    // preferences.
                    JpushUtils jpushUtils = new JpushUtils(LoginPhoneActivity.this, userId);
                    jpushUtils.setAlias();
                    getUserInfo(token);
                } else {
                    ToastUtils.shortToast(LoginPhoneActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the profile with the token in the X-Access-Token header. Code 200 saves the
     * selection chain and picks the next screen, and code 11013 opens the label picker. Any other
     * code, and any network error, is only logged, so the user stays on this screen with no
     * message.
     */
    private void getUserInfo(String token) {
        OkHttpUtils.get()//展示个人信息
                .url("https://interface.app.example/api/user/info")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "个人展示信息Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "个人展示信息onResponse~~~~~~~~    " + response);
                        UserInfoBean bean2 = JsonUtils.parseObject(response, UserInfoBean.class);
                        if (bean2.getCode() == 200) {
                            // Ids go under xdid, njid, xkid, jcid and sxcid, and the names from
                            // getChainVo go under the matching ..name keys, first to fifth level
                            // in order.
                            SPUtils.put(LoginPhoneActivity.this, "xdid", "" + bean2.getResult().getSectionId());
                            SPUtils.put(LoginPhoneActivity.this, "njid", "" + bean2.getResult().getGradeId());
                            SPUtils.put(LoginPhoneActivity.this, "xkid", "" + bean2.getResult().getSubjectId());
                            SPUtils.put(LoginPhoneActivity.this, "jcid", "" + bean2.getResult().getMaterialsId());
                            SPUtils.put(LoginPhoneActivity.this, "sxcid", "" + bean2.getResult().getSxcId());

                            if (bean2.getResult().getChainVo() != null) {
                                SPUtils.put(LoginPhoneActivity.this, "xdname", "" + bean2.getResult().getChainVo().getFirstName());
                                SPUtils.put(LoginPhoneActivity.this, "njname", "" + bean2.getResult().getChainVo().getSecondName());
                                SPUtils.put(LoginPhoneActivity.this, "xkname", "" + bean2.getResult().getChainVo().getThirdName());
                                SPUtils.put(LoginPhoneActivity.this, "jcname", "" + bean2.getResult().getChainVo().getFourthName());
                                SPUtils.put(LoginPhoneActivity.this, "sxcname", "" + bean2.getResult().getChainVo().getFifthName());
                            }
                            //状态保存
                            SPUtils.put(LoginPhoneActivity.this, "check", "1");
                            // The values are read back from preferences rather than taken from
                            // bean2, so the decision below uses exactly what was just stored.
                            String xdid = SPUtils.get(LoginPhoneActivity.this, "xdid", "").toString();
                            String njid = SPUtils.get(LoginPhoneActivity.this, "njid", "").toString();
                            String xkid = SPUtils.get(LoginPhoneActivity.this, "xkid", "").toString();
                            String jcid = SPUtils.get(LoginPhoneActivity.this, "jcid", "").toString();
                            String sxcid = SPUtils.get(LoginPhoneActivity.this, "sxcId", "").toString();
                            Log.e("TAG", "xdid===>>>" + xdid);
                            Log.e("TAG", "njid===>>>" + njid);
                            Log.e("TAG", "xkid===>>>" + xkid);

                            // Going straight to the main page needs the xdid, njid and xkid values
                            // all set (neither empty nor the text "null" that a missing id is
                            // stored as); only this path also sets islogin to "Y". If any of the
                            // three is unset, the user picks labels first. Either way the
                            // login screen then closes.
                            if (xdid != null && !xdid.equals("") && !xdid.equals("null") && njid != null && !njid.equals("") && !njid.equals("null") && xkid != null && !xkid.equals("") && !xkid.equals("null")) {
                                SPUtils.put(LoginPhoneActivity.this, "islogin", "Y");
                                //封装好,,,直接进去首页
                                MainActivity.start(1);
                            } else {
                                //标签封装的界面
                                SelectLabelActivity.start();
                            }
                            backToActivity();
                        } else if (bean2.getCode() == 11013) { //11013 跳标签
                            // Here the label picker is started through a main-looper Handler, and
                            // the login screen is not closed on this path.
                            Handler mHandler = new Handler(Looper.getMainLooper());
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    SelectLabelActivity.start();
                                }
                            });
                        }
                    }
                });
    }

    //获取版本号
    public static String getLoginAppVersionCode(Context context) {
        // Returns the package's versionName, not its numeric version code, for the given context,
        // or "0" if the lookup throws. A null versionName gives the text "null" through
        // concatenation.
        String versionCode = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode += pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            versionCode = "0";
        }
        return versionCode + "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks and finish no longer change the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
