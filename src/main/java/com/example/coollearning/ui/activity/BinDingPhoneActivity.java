/*
 * Binds a phone number to the account whose userId is kept in preferences. The user requests an
 * SMS code, which starts a 60-second lockout countdown, then submits the six-digit code. Success
 * stores the returned token and userId, sets the push alias and loads the profile. The profile
 * call copies the section, grade, subject, materials and sxc ids and names into preferences. It
 * then opens the label picker when all five ids are missing, or the main screen otherwise. The
 * countdown timer and the isClicked flag are shared by the tap handler, the send callback and
 * onDestroy.
 */
package com.example.coollearning.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.LoginBean2;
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
import okhttp3.FormBody;

/**
 * @Description：手机绑定页
 */
public class BinDingPhoneActivity extends BaseActivity {

    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.lj)
    TextView lj;
    @BindView(R.id.text_phone)
    EditText textPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.text_login)
    TextView textLogin;
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * Set from the Intent's token extra by the ARouter injector when doWork calls inject.
     */
    @Autowired
    String token;
    /**
     * Injection runs here. Then a stored check value of 1, written after an earlier successful
     * profile load, pre-ticks the agreement box.
     */
    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        if (SPUtils.get(this,"check","").toString().equals("1")){
            check.setChecked(true);
        }
    }

    public static void start(String token) {
        ARouter.getInstance().build(ARouterPath.getBinDingPhoneActivity())
                .withString("token", token).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bin_ding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The agreement and lj views open AgreementActivity with 1 and 0 respectively; the other two
     * views drive the code and bind requests.
     */
    @OnClick({R.id.agreement, R.id.lj, R.id.text_code, R.id.text_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                AgreementActivity.start(1);
                break;
            case R.id.lj:
                AgreementActivity.start(0);
                break;
            //验证码
            case R.id.text_code:
                // This check shows the toast before showGetCode changes any state; showGetCode
                // checks the phone again itself.
                if (!DatePhotoUtils.isPhone(textPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showGetCode();
                break;
            //登录
            case R.id.text_login:
                // Checks run in a fixed order, and each failure returns with a single toast: empty
                // code, length other than six after trimming, unticked agreement, then phone
                // format. For example, a code of 12345 with spaces around it trims to length five
                // and is refused.
                if (editCode.getText().toString().trim().equals("")) {
                    showToast("验证码不能为空");
                    return;
                }
                //判断输入的验证码是否有误
                if (editCode.getText().toString().trim().length() != 6) {
                    showToast("验证码长度有误");
                    return;
                }
                if (!check.isChecked()) {
                    // An unticked box also clears the stored check flag, so the next visit starts
                    // unticked.
                    SPUtils.put(this, "check", "");
                    showToast("请在阅读协议后勾选同意按钮");
                    return;
                }
                if (!DatePhotoUtils.isPhone(textPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                bindPhone();
                break;
        }
    }

    //验证码监听
    CountDownTimer timer;
    /**
     * Stays true while the countdown runs, so repeated taps cannot send another code until
     * onFinish or a failed send resets it.
     */
    private boolean isClicked = false;

    /**
     * Does nothing while isClicked is true, so taps during the countdown are ignored. The flag is
     * set before the request goes out, so a second tap cannot start another send.
     */
    private void showGetCode() {
        if (!isClicked) {
            if (!DatePhotoUtils.isPhone(textPhone.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            }
            isClicked = true;
            // Any earlier timer is cancelled first, so two countdowns never update textCode at
            // once.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            ToastUtils.shortToastTwo(this, "验证码已发送");

            textCode.setBackground(getResources().getDrawable(R.drawable.line_10_ffda42));
            // Runs for sixty seconds in one-second ticks. The label shows the whole seconds left
            // by integer division, so 45500 ms remaining reads 45s. onFinish restores the retry
            // label and clears isClicked.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    textCode.setText(millisUntilFinished / 1000 + "s");
                    editCode.setHint("输入验证码");
                }

                @Override
                public void onFinish() {
                    textCode.setBackground(getResources().getDrawable(R.color.colorWhite));
                    textCode.setText("重新获取");
                    isClicked = false;
                }
            }.start();
            // The countdown starts before the request and is stopped if the send fails, so the
            // user can ask for a new code at once.
            initSendCode();
        }
    }

    //发送验证码
    private void initSendCode() {
        showLoadingDialog();
        // The phone number is sent with type 2. Any reply only hides the dialog and is logged, and
        // the countdown keeps running.
        OkHttpUtils.post().url("https://interface.edu-app.example/api/sign/send")
                .addParams("type", "2")
                .addParams("phone", "" + textPhone.getText().toString())
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "登录验证码Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
                // Undoes everything showGetCode set: stops the timer, restores the label and
                // background, and clears isClicked.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                textCode.setBackground(getResources().getDrawable(R.color.colorWhite));
                textCode.setText("重新获取");
                isClicked = false;
                showToast("验证码发送失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "登录验证码onResponse~~~~~~~~    " + response);
                hideLoadingDialog();
            }
        });
    }


    //绑定手机号
    private void bindPhone() {
        showLoadingDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("code", "" + editCode.getText().toString().trim());
        builder.add("phone", textPhone.getText().toString().trim());
        // The userId comes from preferences, not from the Intent, and is empty if none was stored.
        builder.add("userId", SPUtils.get(BinDingPhoneActivity.this, "userId", "").toString());
        OkHttpUtils.put().url("https://interface.edu-app.example/api/sign/bindPhone")
                .tag(this).requestBody(builder.build())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "校检验证码Exception~~~~~~~~    " + e.getMessage());
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "校检验证码onResponse~~~~~~~~    " + response);
                hideLoadingDialog();
                //解析json－token
                LoginBean2 bean = JsonUtils.parseObject(response, LoginBean2.class);
                // On 200 the new token and userId are saved before the alias is set and the
                // profile loaded, so later screens can read them from preferences. The token is
                // also passed straight to getUserInfo.
                if (bean.getCode() == 200) {
                    //赋值到sp
                    SPUtils.put(BinDingPhoneActivity.this, "Token", "" + bean.getResult().getToken());
                    SPUtils.put(BinDingPhoneActivity.this, "userId", "" + bean.getResult().getUserId());
                    //启动别名设置
                    String token = bean.getResult().getToken();
                    String userId = bean.getResult().getUserId();
                    new JpushUtils(BinDingPhoneActivity.this, userId).setAlias();
                    //开始获取个人信息
                    getUserInfo(token);
                } else {
                    ToastUtils.shortToast(BinDingPhoneActivity.this, bean.getMessage());
                }
            }
        });
    }

    /*
     *获取个人信息
     * */
    private void getUserInfo(String token) {
        // Uses the token passed in rather than reading it back from preferences.
        OkHttpUtils.get().url("https://interface.edu-app.example/api/user/info")
                .addHeader("X-Access-Token", "" + token)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "个人展示信息Exception~~~~~~~~    " + e.getMessage());
                showToast("获取个人信息失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "个人展示信息onResponse~~~~~~~~    " + response);

                UserInfoBean bean = JsonUtils.parseObject(response, UserInfoBean.class);

                if (bean.getCode() == 200) {
                    //将获取信息赋值到SP
                    SPUtils.put(BinDingPhoneActivity.this, "xdid", "" + bean.getResult().getSectionId());
                    SPUtils.put(BinDingPhoneActivity.this, "njid", "" + bean.getResult().getGradeId());
                    SPUtils.put(BinDingPhoneActivity.this, "xkid", "" + bean.getResult().getSubjectId());
                    SPUtils.put(BinDingPhoneActivity.this, "jcid", "" + bean.getResult().getMaterialsId());
                    SPUtils.put(BinDingPhoneActivity.this, "sxcid", "" + bean.getResult().getSxcId());

                    // Names are written only when the chain object is present; otherwise any
                    // previously stored names stay as they were.
                    if (bean.getResult().getChainVo() != null) {
                        SPUtils.put(BinDingPhoneActivity.this, "xdname", "" + bean.getResult().getChainVo().getFirstName());
                        SPUtils.put(BinDingPhoneActivity.this, "njname", "" + bean.getResult().getChainVo().getSecondName());
                        SPUtils.put(BinDingPhoneActivity.this, "xkname", "" + bean.getResult().getChainVo().getThirdName());
                        SPUtils.put(BinDingPhoneActivity.this, "jcname", "" + bean.getResult().getChainVo().getFourthName());
                        SPUtils.put(BinDingPhoneActivity.this, "sxcname", "" + bean.getResult().getChainVo().getFifthName());
                    }



                    //用于首次跳转页面
                    SPUtils.put(BinDingPhoneActivity.this, "check", "1");
                    // Reads back the five ids just written. Only when every one is the string null
                    // does the user go to label selection, so a single known id, say a grade id of
                    // 3, is enough to open the main screen.
                    String xd = SPUtils.get(BinDingPhoneActivity.this, "xdid", "").toString();
                    String nj = SPUtils.get(BinDingPhoneActivity.this, "njid", "").toString();
                    String xk = SPUtils.get(BinDingPhoneActivity.this, "xkid", "").toString();
                    String jc = SPUtils.get(BinDingPhoneActivity.this, "jcid", "").toString();
                    String sxc = SPUtils.get(BinDingPhoneActivity.this, "sxcid", "").toString();
                    if (xd.equals("null")&&nj.equals("null")&&xk.equals("null")&&jc.equals("null")&&sxc.equals("null")){
                        //没有就跳转至选择标签页
                        SelectLabelActivity.start();
                    }else {
                        MainActivity.start(1);
                    }
                    // This screen closes after either route is started.
                    backToActivity();
                } else if (bean.getCode() == 11013) {

                    // Code 11013 opens label selection on the main thread but leaves this screen
                    // open and saves nothing; any other code is ignored.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            SelectLabelActivity.start();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching views after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
