/*
 * Opens a URL in a WebView. start puts the url extra into a route. doWork injects it, makes the
 * back button call backToActivity, and loads the page with JavaScript enabled.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 网页：消息里的 H5 链接在这里打开
 */
@Route(path = "/main/WebActivity")
public class WebActivity extends BaseActivity {
    @Autowired
    String url;

    public static void start(String url) {
        ARouter.getInstance().build(ARouterPath.getWebActivity())
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must happen before loadUrl reads url; otherwise url would still be unset.
        ARouter.getInstance().inject(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation load inside this WebView instead of being
        // handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Concatenating with a string turns a null url into the text "null" rather than passing
        // null to loadUrl.
        webView.loadUrl("" + url);
    }
}
