/*
 * Shows a menu with three actions. text1 opens LaunchActivity, text2 opens TPControllerActivity
 * with empty arguments, and text3 asks for confirmation to end the class. On confirmation, a
 * Jsonmodel message is serialized to JSON, URL-encoded into the query string, and posted with the
 * token read in doWork. The screen closes right after opening another screen, and for the
 * end-class action only once the server replies.
 */
package com.example.coollearning.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.model.Jsonmodel;
import com.example.coollearning.ui.dialog.ClassOverDialog;
import com.example.coollearning.utils.SPUtils;
import com.google.gson.Gson;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.Calendar;

import okhttp3.Call;

public class TpInActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Read once in doWork; every later request sends this saved value.
     */
    private String token;

    public static void start() {
        ARouter //这是一个路由
                .getInstance() //获取路由单例
                .build(ARouterPath.getTpInActivity()) // 这是TpInActivity 的路由地址
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tp_in;
    }

    @Override
    public void doWork() {
        super.doWork();
        // An empty string when no token is saved, and then sent as an empty header value.
        token = SPUtils.get(this, "Token", "").toString();
    }

    @OnClick({R.id.back, R.id.text1, R.id.text2, R.id.text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                backToActivity();
                break;
            case R.id.text1:
                // The next screen is started before this one closes, so the user moves on instead
                // of going back.
                LaunchActivity.start();
                backToActivity();
                break;
                //跳转-> 遥控器页面
            case R.id.text2:
                TPControllerActivity.start("","");
                backToActivity();
                break;
            case R.id.text3:
                //下课
                ClassOverDialog.show(this, null).setListener(new ClassOverDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String value) {
                        if (value.equals("1")) {
                            // The message id is the current time in epoch milliseconds, written as
                            // a decimal string.
                            String time =""+ Calendar.getInstance().getTimeInMillis();
                            Jsonmodel jsonmodel = new Jsonmodel();
                            // Builds the end-class message with actionType "4", loginStatus "0",
                            // and a detail whose four fields are all empty strings. Gson then
                            // turns it into the JSON that InitSend sends.
                            jsonmodel.setActionType("4");
                            jsonmodel.setLoginStatus("0");
                            jsonmodel.setMsgID(""+time);

                            Jsonmodel.DetailBean detailBean = new Jsonmodel.DetailBean();
                            detailBean.setId("");
                            detailBean.setPage("");
                            detailBean.setType("");
                            detailBean.setCoverUrl("");

                            jsonmodel.setDetail(detailBean);
                            String json = new Gson().toJson(jsonmodel);
                            InitSend("action",""+json);
                            // The menu closes once the server has replied.
                        }
                    }
                });
                break;
        }
    }

    private void InitSend(String action,String json) {
        String result;
        try {
            // Decoding UTF-8 bytes as UTF-8 gives back the same text. URLEncoder then escapes the
            // JSON so it fits in the query, for example {"a":"b"} becomes %7B%22a%22%3A%22b%22%7D.
            // If encoding throws, the raw JSON is sent instead.
            result = new String(json.getBytes("UTF-8"), "UTF-8");
            //编码
            result = URLEncoder.encode(result);
        } catch (Exception e) {
            result = json;
            e.printStackTrace();
        }
        // Both callbacks hide this loading dialog, so it never stays on screen after the request
        // ends.
        showLoadingDialog();
        OkHttpUtils //
                .post() //
                .url("https://interface.edu-platform.example/api/link/sendAction?action=" + result) //
                .addHeader("X-Access-Token", "" + token)
                .tag(this) //
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "action发送指令Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        Toast.makeText(TpInActivity.this, "下课失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "action发送指令onResponse~~~~~~~~    " + response);
                        hideLoadingDialog();
                        // Any reply closes the menu whatever its body says; only a transport error
                        // keeps it open, with a retry toast.
                        backToActivity();

                    }
                });
    }
}
