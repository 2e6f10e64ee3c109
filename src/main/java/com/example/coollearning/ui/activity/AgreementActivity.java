/*
 * Shows the user agreement or the privacy terms, depending on the injected "type". doWork injects
 * the route extras, wires the back button, and then calls initAgreement. That method fetches the
 * title and HTML content without a token and puts them into the title view and the WebView.
 */
package com.example.coollearning.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.AgreementBean2;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 协议页：type 0 用户协议，1 隐私条款；标题与内容从服务器读取（登录前也可打开，不带 token）
 */
@Route(path = "/main/AgreementActivity")
public class AgreementActivity extends BaseActivity {
    /**
     * 0 is the user agreement and 1 the privacy terms; the value is sent to the server unchanged.
     */
    @Autowired
    int type;

    public static void start(int type) {
        ARouter.getInstance().build(ARouterPath.getAgreementActivity())
                .withInt("type", type)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection has to come before initAgreement, which sends type; without it the request
        // always asks for type 0.
        ARouter.getInstance().inject(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        initAgreement();
    }

    /**
     * No X-Access-Token header is sent, so the page also works before login.
     */
    private void initAgreement() {
        OkHttpUtils.get()
                .url("https://interface.app.example/api/thing/agreement")
                .addParams("type", "" + type)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "协议Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(AgreementActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AgreementBean2 bean = JsonUtils.parseObject(response, AgreementBean2.class);
                        // The page is filled only when the code is 200 and a result exists; any
                        // other reply leaves the title and page unchanged and shows the server
                        // message.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                            ((TextView) findViewById(R.id.title)).setText("" + bean.getResult().getTitle());
                            ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null,
                                    "" + bean.getResult().getContent(), "text/html", "utf-8", null);
                        } else {
                            // The message is read from the bean's message field, and a network
                            // failure instead shows the fixed network-error text.
                            ToastUtils.shortToast(AgreementActivity.this, bean.getMessage());
                        }
                    }
                });
    }
}
