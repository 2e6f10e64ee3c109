/*
 * Runs the launch sequence: a privacy prompt on first run, then either a welcome screen or a
 * three-page guide with a skip countdown, then a version check, then login or an invitation-code
 * step. Stored values drive the choices: isfer decides whether PrivacyDialogActivity opens, guide
 * equal to "1" sends the user to WelcomeActivity, and a non-empty Token goes straight to
 * LoginActivity2. The countdown end and the skip tap each call getUpdate, guarded by isClicked.
 * getUpdate either opens UpdateActivity, whose result returns to initLogin through request 10001,
 * or calls initLogin directly.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.adepter.ViewPagerGuideAdatper;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.DialogEdBean;
import com.example.coollearning.bean.VersionControlBean;
import com.example.coollearning.tool.AppVersion;
import com.example.coollearning.ui.dialog.UpdateActivity;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GuidePageActivity extends BaseActivity {
    private String guide;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.text)
    TextView text;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getGuidePageActivity())
                .navigation();
    }

    @BindView(R.id.indicator)
    LinearLayout indicator;
    private List<View> mViewList;
    private int mNum = 0;
    /**
     * Kept so the skip tap, onFinish and initLogin can cancel it; null means no countdown is
     * running.
     */
    CountDownTimer timer;
    /**
     * Stays true until the skip tap or the end of the countdown, whichever comes first, so those
     * two paths request getUpdate only once. Once it is false, showGetCode starts no timer.
     */
    private boolean isClicked = true;
    String token = "";

    /**
     * The pager and dots are built on every run, even when the privacy screen or WelcomeActivity
     * opens first, so they are ready if the guide path is taken later.
     */
    @Override
    public void doWork() {
        super.doWork();
        token = SPUtils.get(GuidePageActivity.this, "Token", "").toString();
        guide = SPUtils.get(GuidePageActivity.this, "guide", "").toString();
        text.setVisibility(View.VISIBLE);
        // Defaults to true, so a missing value counts as a first run and opens the privacy screen.
        Boolean ifrs = (Boolean) SPUtils.get(this, "isfer", true);
        if (ifrs) {
            Intent intent = new Intent(GuidePageActivity.this, PrivacyDialogActivity.class);
            startActivityForResult(intent, 10002);
        } else {
            // guide defaults to an empty string, so only a stored "1" skips the guide and
            // countdown.
            if (guide.equals("1")) {
                WelcomeActivity.start();
                backToActivity();
            } else {
                text.setVisibility(View.VISIBLE);
                showGetCode();
            }
        }
        //1.初始化需要启动的viewpager
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater infalter = LayoutInflater.from(this);
        View v1 = infalter.inflate(R.layout.we_indicator1, null);
        View v2 = infalter.inflate(R.layout.we_indicator2, null);
        View v3 = infalter.inflate(R.layout.we_indicator3, null);

        mViewList.add(v1);
        mViewList.add(v2);
        mViewList.add(v3);

        //2.实现页面指示器(引导栏)
        for (int i = 0; i < mViewList.size(); i++) {
            //实例化小圆点
            View dot = new View(this);
            // Each dot is 20 by 20 pixels with a 10 pixel left margin. All dots start disabled,
            // and onPageSelected enables the current one.
            dot.setBackgroundResource(R.drawable.backgrounds);
            dot.setEnabled(false);
            //实例化小圆点的布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            //设置左边距
            params.leftMargin = 10; //（10px）
            indicator.addView(dot, params);
        }

        //3.设置适配器
        viewpager.setAdapter(new ViewPagerGuideAdatper(mViewList));

        //使用page change的listener,动态改变选中的小圆点
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                //取消前一个小点的背景
                indicator.getChildAt(mNum).setEnabled(false);
                //设置当前小点的背景
                indicator.getChildAt(position).setEnabled(true);
                // mNum remembers the enabled dot. It starts at 0, so moving from page 0 to page 1
                // disables dot 0, enables dot 1 and sets mNum to 1.
                mNum = position;
            }
        });

        // A tap counts only once: it clears isClicked, starts the version check and stops the
        // countdown so onFinish cannot start a second check.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClicked) {
                    isClicked = false;
                    getUpdate();

                    //终止倒计时
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        });
    }

    /**
     * Stops any countdown first. A stored token goes straight to LoginActivity2 and closes this
     * screen; an empty token asks the server whether the invitation step applies.
     */
    private void initLogin() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (!token.equals("")) {
            LoginActivity2.start();
            backToActivity();
        } else {
            getInvitation();
        }

    }

    /**
     * androidCheck equal to "1" opens InvitationCodeActivity and leaves this screen open. Any
     * other value, or a non-200 code, opens LoginActivity2 and closes this screen. Network errors
     * do the same, so startup continues.
     */
    private void getInvitation() {
        OkHttpUtils.get()
                .url("https://interface.app.example/api/thing/versionControl")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoginActivity2.start();
                        backToActivity();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "临时版本管理 onResponse~~" + response);
                        VersionControlBean bean = JsonUtils.parseObject(response, VersionControlBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getResult().getAndroidCheck().equals("1")) {
                                InvitationCodeActivity.start();
                            } else {
                                LoginActivity2.start();
                                backToActivity();
                            }
                        } else {
                            LoginActivity2.start();
                            backToActivity();
                        }

                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    /**
     * Builds a 3 second timer that ticks every second. The label shows the remaining whole seconds
     * plus one, so a tick at 2,900 ms shows 3 and one at 1,900 ms shows 2. When it ends, it marks
     * the skip as used and runs getUpdate.
     */
    private void showGetCode() {
        if (isClicked) {
            //定时器
            timer = new CountDownTimer(3 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //倒计时过程中调用
                    text.setText("跳过(" + (millisUntilFinished / 1000 + 1) + ")");
                }

                @Override
                public void onFinish() {
                    // Nulling the field lets the later checks in the tap handler and initLogin
                    // skip the cancel.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    isClicked = false;
                    getUpdate();
                }
            };
            timer.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 comes back from the privacy screen and is handled the same way whatever resultCode
        // is. 10001 comes back from UpdateActivity and goes on to login whatever the user chose
        // there.
        switch (requestCode) {
            case 10002:
                if (guide.equals("1")) {
                    WelcomeActivity.start();
                    backToActivity();
                } else {
                    text.setVisibility(View.VISIBLE);
                    showGetCode();
                }
                break;
            case 10001:
                initLogin();
                break;
        }
    }

    /**
     * Asks for the latest version with type 0 and the token. A network error or a non-200 code
     * goes on to initLogin, so startup continues. A 200 with data whose code differs from the
     * installed version opens UpdateActivity; an equal version goes to initLogin.
     */
    private void getUpdate() {
        OkHttpUtils.get()
                .url("https://interface.app.example/api/thing/getVersion")
                .addHeader("X-Access-Token", "" + token)
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "查询最新的APP版本信息情况Exception~~~~~~~~    " + e.getMessage());
                        initLogin();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "查询最新的APP版本信息情况onResponse~~~~~~~~    " + response);
                        DialogEdBean bean = JsonUtils.parseObject(response, DialogEdBean.class);
                        if (bean.getCode() == 200) {
                            String versionName = AppVersion.getAppVersionCode(mContext);
                            Log.e("TAG", "appVersionCode~~~~~~~~    " + versionName);
                            // A 200 response with null data goes on to initLogin.
                            if (bean.getData() != null) {
                                // Every "V" is removed from the server code before comparing, so
                                // "V1.2.0" matches an installed "1.2.0". The test is exact string
                                // equality, so any difference, older or newer, counts as an
                                // update.
                                if (!versionName.equals(bean.getData().getCode().replace("V", "") + "")) {
                                    int force;
                                    // Only "Y" gives force 1; any other value gives 0.
                                    if (bean.getData().getIsForce().equals("Y")) {
                                        force = 1;
                                    } else {
                                        force = 0;
                                    }
                                    Intent intent = new Intent(GuidePageActivity.this, UpdateActivity.class);
                                    intent.putExtra("force", force);
                                    intent.putExtra("versionname", bean.getData().getCode());
                                    intent.putExtra("versioncontent", bean.getData().getInfo());
                                    intent.putExtra("versionurl", bean.getData().getUrl());
                                    startActivityForResult(intent, 10001);
                                } else {
                                    initLogin();
                                }
                            } else {
                                initLogin();
                            }
                        } else {
                            initLogin();
                        }
                    }
                });
    }
}
