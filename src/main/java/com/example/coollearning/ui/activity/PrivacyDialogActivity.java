/*
 * Shows a blocking consent screen before the app is used. doWork builds the notice text with two
 * gold, tappable document titles that open AgreementActivity. The agree and refuse buttons record
 * the choice under the "isfer" preference: refusing stores true and ends the process, while
 * agreeing stores false and closes the screen. The back key is ignored, so the two buttons are the
 * only way out.
 */
package com.example.coollearning.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.coollearning.R;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;

public class PrivacyDialogActivity extends BaseActivity {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.zhengce)
    TextView zhengce;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.privacy_yes)
    TextView privacyYes;
    @BindView(R.id.privacy_no)
    TextView privacyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doWork() {
        super.doWork();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The span offsets below are character indexes into this exact string. Editing any text
        // before or inside the two bracketed titles shifts them, and the colour and taps then land
        // on the wrong characters.
        stringBuilder.append("我们非常重视您的个人信息和隐私保护。在您使用“酷点学”服务之前，请您务必仔细阅读、充分理解酷点学《隐私条款》和《用户协议》其中的条款内容后 再点击同意（尤其是以粗体标识的内容）。我们将严格按照您同意的各项条款使用您的个人信 息，以便为您提供更好的服务。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the first title opens AgreementActivity with 1. The second title passes
                // 0.
                AgreementActivity.start(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.goldencolor));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.goldencolor));
        // Offsets 48 to 54 (end exclusive) cover the six characters 《隐私条款》, and 55 to 61 cover
        // 《用户协议》. The 和 at index 54 between them stays plain. EXCLUSIVE_INCLUSIVE would extend a
        // span over text inserted at its end, but nothing is inserted afterwards.
        stringBuilder.setSpan(colorSpan1, 48, 54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(colorSpan2, 55, 61, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(clickableSpan1, 48, 54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(clickableSpan2, 55, 61, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        text.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans. The
        // titles would be coloured but would not respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.privacy_yes, R.id.privacy_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy_no://不同意即为退出app
                // The flag is put before System.exit(0), which ends the whole process rather than
                // only this activity.
                SPUtils.put(this, "isfer", true);
                System.exit(0);
                break;
            case R.id.privacy_yes://同意
                SPUtils.put(this, "isfer", false);
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_dialog;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键，必须选择同意或不同意
    }
}
