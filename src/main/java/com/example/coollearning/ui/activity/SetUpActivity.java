/*
 * Settings screen that shows the cache size and app version code, and sends each tap to cache
 * clearing, a version check, logout, account settings, agreement pages or a cancel dialog. It is
 * opened through ARouter with an oldPhone extra. doWork injects that extra and fills the cache and
 * version labels, while ButterKnife binds the views and click handler in onCreate. The version
 * check and logout each send one OkHttp request with the stored Token as the X-Access-Token
 * header. A successful logout clears Token and islogin in SPUtils, removes the push alias and
 * restarts at LoginActivity2 in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.DialogEdBean;
import com.example.coollearning.tool.AppVersion;
import com.example.coollearning.tool.CleanDataUtils;
import com.example.coollearning.ui.dialog.CancleDialog;
import com.example.coollearning.ui.dialog.EditLoginDialog;
import com.example.coollearning.ui.dialog.UpdateActivity;
import com.example.coollearning.utils.JpushUtils;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SetUpActivity extends BaseActivity {
    @BindView(R.id.text_cache)
    TextView textCache;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.appversioncode)
    TextView appversioncode;
    @BindView(R.id.edit_query)
    TextView editQuery;
    @BindView(R.id.line_edition)
    LinearLayout lineEdition;
    @BindView(R.id.line_account)
    LinearLayout lineAccount;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_cancle)
    LinearLayout lineCancle;
    @BindView(R.id.line_yinsi)
    LinearLayout lineYinsi;
    @BindView(R.id.line_fuwu)
    LinearLayout lineFuwu;
    //老手机号码
    String oldPhone;

    /**
     * Navigates to the route from ARouterPath and stores oldPhone under the same key the injector
     * reads back, so the two keys must stay identical.
     */
    public static void start(String oldPhone) {
        ARouter.getInstance().build(ARouterPath.getSetUpActivity())
                .withString("oldPhone", oldPhone)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection copies the intent extra into oldPhone, so it has to run before any tap can
        // forward that field.
        ARouter.getInstance().inject(this);
        initcache();
        // Concatenating with an empty string turns the version code into label text; getUpdate
        // compares this same value with the server's code.
        appversioncode.setText("" + AppVersion.getAppVersionCode(this));
    }

    /**
     * Shows the total cache size as text from CleanDataUtils; any exception is swallowed, and the
     * label then keeps its previous text.
     */
    private void initcache() {
        try {
            final String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            textCache.setText(totalCacheSize);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    /*
    * 检查更新
    * */
    private void getUpdate() {
        // Asks the server for the latest version of type 0, then either opens UpdateActivity or
        // shows the already-latest toast. The token defaults to an empty string, so a logged-out
        // user still sends the header, with an empty value.
        String token = SPUtils.get(this, "Token", "").toString();

        OkHttpUtils
                .get()
                .url("https://interface.learning-app.example/api/thing/getVersion")
                .addHeader("X-Access-Token", token + "")
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "查询最新的APP版本信息情况Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "查询最新的APP版本信息情况onResponse~~~~~~~~    " + s);
                        // Every outcome except a differing version code ends in the same
                        // already-latest toast, including a non-200 code and missing data.
                        DialogEdBean bean = JsonUtils.parseObject(s, DialogEdBean.class);
                        if (bean.getCode() == 200) {
                            String versioncode = AppVersion.getAppVersionCode(mContext);              //获取应用版本号
                            Log.e("TAG", "appVersionCode~~~~~~~~    " + versioncode);

                            if (bean.getData() != null) {
                                // Every V is stripped from the server code before a plain string
                                // comparison. A local 12 with a server V12 matches and shows the
                                // toast; a server V13 opens the update screen. Any difference
                                // counts as an update, whichever side is newer.
                                if (!versioncode.equals("" + bean.getData().getCode().replace("V", ""))) {
                                    // Only the exact string Y makes the update forced, and it is
                                    // passed on as 1; everything else becomes 0.
                                    int isForce = bean.getData().getIsForce().equals("Y") ? 1 : 0;
                                    //更新
                                    Intent intentup = new Intent(SetUpActivity.this, UpdateActivity.class);
                                    intentup.putExtra("force", isForce);
                                    // versionname receives the raw server code, still carrying its
                                    // V, unlike the value used in the comparison.
                                    intentup.putExtra("versionname", bean.getData().getCode());
                                    intentup.putExtra("versioncontent", bean.getData().getInfo());
                                    intentup.putExtra("versionurl", bean.getData().getUrl());
                                    startActivity(intentup);
                                } else {
                                    ToastUtils.shortToast(SetUpActivity.this, "当前已是最新版本！");
                                }
                            } else {
                                ToastUtils.shortToast(SetUpActivity.this, "当前已是最新版本！");
                            }
                        } else {
                            ToastUtils.shortToast(SetUpActivity.this, "当前已是最新版本！");
                        }
                    }
                });

    }

    /**
     * One dispatcher for every id listed here. A new clickable row needs its id both in this
     * annotation and in a case below.
     */
    @OnClick({R.id.back, R.id.edit_query, R.id.line_edition, R.id.line_account, R.id.line_fuwu, R.id.line_yinsi, R.id.line_cancle, R.id.text_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_cache:
                try {
                    //清理缓存操作
                    CleanDataUtils.clearAllCache(SetUpActivity.this);
                    // The size is measured again after clearing, so the label shows what actually
                    // remains instead of a fixed zero.
                    final String totalCacheSize = CleanDataUtils.getTotalCacheSize(SetUpActivity.this);
                    textCache.setText(totalCacheSize);
                    ToastUtils.shortToastThree(SetUpActivity.this, "清理缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back:
                backToActivity();
                break;
            case R.id.edit_query:
                // The dialog hands back a string, and only a non-empty one starts logout; an empty
                // string leaves the session untouched.
                EditLoginDialog.show(this, null).setListener(new EditLoginDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String token) {
                        if (!token.equals("")) {
                            //退出登录接口
                            initOut();
                        }
                    }
                });
                break;
            case R.id.line_edition:
                //检查版本更新接口
                getUpdate();
                break;
            case R.id.line_account:
                // Forwards the injected oldPhone, which may be null when the screen was opened
                // without that extra.
                AccountSetUpActivity.start(oldPhone);
                break;
            case R.id.line_cancle:
                CancleDialog.show(this, null);
                break;
            case R.id.line_yinsi:
                // AgreementActivity receives 1 for the line_yinsi row and 0 for the line_fuwu row.
                AgreementActivity.start(1);
                break;
            case R.id.line_fuwu:
                AgreementActivity.start(0);
                break;
        }
    }

    /*
   * 退出登入接口
   * */
    private void initOut() {
        // The loading dialog is shown before the request, and both callbacks hide it, so it never
        // stays up after a reply or an error.
        showLoadingDialog();
        String token = SPUtils.get(this, "Token", "").toString();

        OkHttpUtils
                .post()
                .url("https://interface.learning-app.example/api/sign/out")
                .addHeader("X-Access-Token", token + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "退出登录Exception~~~~~~~~    " + e.getMessage());
                        // On failure the error is only logged; the token stays stored and the user
                        // remains on this screen.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "退出登录onResponse~~~~~~~~    " + s);
                        // The dialog is hidden before parsing, so it closes even if parsing
                        // throws.
                        hideLoadingDialog();
                        BeanBeans bean = JsonUtils.parseObject(s, BeanBeans.class);
                        if (bean.getCode() == 200) {
                            // Both preferences are overwritten with empty strings rather than
                            // removed; later reads that default to an empty string treat the user
                            // as logged out.
                            SPUtils.put(SetUpActivity.this, "Token", "");
                            SPUtils.put(SetUpActivity.this, "islogin", "");
                            //退出登录相关推送代码
                            new JpushUtils(SetUpActivity.this, "delete").deleteAlias();
                            Intent intent = new Intent(SetUpActivity.this, LoginActivity2.class);
                            // NEW_TASK together with CLEAR_TASK discards the whole back stack, so
                            // Back on the login screen cannot return to settings.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // On a non-200 code the server's message is shown and no local state
                            // changes.
                            ToastUtils.shortToast(SetUpActivity.this, bean.getMsg());
                        }
                    }
                });

    }

}
