/*
 * Shows the signed-in user's profile page. Each time the page resumes or is shown again, it
 * fetches the user info and the unread message count using the token cached in doWork, then fills
 * the avatar, name, signature and badge, and saves the avatar and name to SPUtils. Taps on the
 * bound views open the related screens, and the settings screen receives the phone number kept
 * from the last profile response. A scan result that returns through onActivityResult is parsed
 * for a code, which is sent to the scan endpoint, and then a course tree request goes out keyed by
 * class or by chosen course. A 401 from either the profile request or the scan request clears the
 * stored token and restarts at LoginActivity in a fresh task.
 */
package com.example.coollearning.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.BeanBean2;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.SanMaBean;
import com.example.coollearning.bean.UserInfoBean;
import com.example.coollearning.model.Jsonmodel;
import com.example.coollearning.ui.activity.ClassActivity;
import com.example.coollearning.ui.activity.CollectionActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MakeComplaintsActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.MessageActivity;
import com.example.coollearning.ui.activity.MykJActivity;
import com.example.coollearning.ui.activity.PlayHistoryActivity;
import com.example.coollearning.ui.activity.SetUpActivity;
import com.example.coollearning.ui.activity.UserMessageActivity;
import com.example.coollearning.ui.dialog.TipsDialog;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.ImageViewPlus;
import com.example.coollearning.zxing.android.CaptureActivity;
import com.google.gson.Gson;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.Calendar;

import okhttp3.Call;

public class FragmentMy extends BaseFragment {
    @BindView(R.id.img_src)
    ImageViewPlus imgSrc;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.line_class)
    LinearLayout lineClass;
    @BindView(R.id.line_material)
    LinearLayout lineMaterial;
    @BindView(R.id.line_collection)
    LinearLayout lineCollection;
    @BindView(R.id.ling_history)
    LinearLayout lingHistory;
    @BindView(R.id.line_setup)
    LinearLayout lineSetup;
    @BindView(R.id.line_usermessage)
    LinearLayout lineUsermessage;
    @BindView(R.id.line7)
    LinearLayout line7;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.line_make_complaints)
    LinearLayout lineMakeComplaints;
    @BindView(R.id.my_msgnum)
    TextView myMsgnum;
    @BindView(R.id.saoma)
    ImageView saoma;

    /**
     * Read once from SPUtils in doWork and reused by every request in this fragment. Clearing the
     * stored Token on a 401 does not change this field.
     */
    private String token;
    /**
     * Starts empty, so SetUpActivity gets "" if it opens before the first successful profile
     * response. initUser overwrites it with the server's phone.
     */
    private String phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_activity;
    }

    @Override
    protected void doWork(View view) {
        // Falls back to "" when no token is stored; the requests then send an empty X-Access-Token
        // header.
        token = SPUtils.get(getContext(), "Token", "").toString();
    }

    /**
     * On code 200 with a non-null result, it caches Avatar and Name, loads the avatar over the
     * zanwei placeholder, and fills the name, signature and phone. On 401 it logs out. Any other
     * code leaves the screen unchanged.
     */
    private void initUser() {
        OkHttpUtils.get()
                .url("https://interface.learning.example/api/user/info")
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
                        UserInfoBean bean = JsonUtils.parseObject(response, UserInfoBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                SPUtils.put(getContext(), "Avatar", bean.getResult().getAvatar());
                                SPUtils.put(getContext(), "Name", bean.getResult().getName());
                                Glide.with(getContext()).load("" + bean.getResult().getAvatar()).placeholder(R.mipmap.zanwei).into(imgSrc);
                                name.setText("" + bean.getResult().getName());

                                phone = bean.getResult().getPhone();

                                // A null signature shows the default 个人签名 text instead of the word
                                // null that string concatenation would produce.
                                if (bean.getResult().getAutograph() != null) {
                                    label.setText("" + bean.getResult().getAutograph());
                                } else {
                                    label.setText("个人签名");
                                }
                            }
                        } else if (bean.getCode() == 401) {
                            // The token is cleared before login opens. NEW_TASK together with
                            // CLEAR_TASK removes the current task, so Back cannot return to this
                            // page with a dead session.
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests rerun on every resume, so the profile and the badge reflect changes made
        // in the screens opened from here.
        initUser();
        getNoReadMsgCount();
    }

    /**
     * 消息数量
     */
    private void getNoReadMsgCount() {
        OkHttpUtils.get()
                .url("https://interface.learning.example/api/msg/getNoReadMsgCount")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "消息数量onResponse~~~~~~~~    " + response);
                        BeanBean2 bean = JsonUtils.parseObject(response, BeanBean2.class);
                        if (bean.getCode() == 200) {
                            if (bean.getResult().getCount() > 0) {
                                myMsgnum.setVisibility(View.VISIBLE);
                            } else {
                                myMsgnum.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @OnClick({R.id.text1, R.id.line_class, R.id.line_material, R.id.text2,
            R.id.line_collection, R.id.ling_history, R.id.line_setup, R.id.text3,
            R.id.line7, R.id.line_usermessage, R.id.line_make_complaints, R.id.saoma})
    public void onViewClicked(View view) {
        // Some rows share a destination with a text view: text1 and line_class open ClassActivity,
        // text2 and line_material open MaterialActivity, and line7 and line_usermessage open
        // UserMessageActivity.
        switch (view.getId()) {

            case R.id.text1:
            case R.id.line_class:
                //班级
                ClassActivity.start(0);
                break;
            case R.id.text2:
            case R.id.line_material:
                //我的资料
                MaterialActivity.start(0);
                break;
            case R.id.ling_history:
                //播放历史
                PlayHistoryActivity.start();
                break;
            case R.id.line_collection:
                //我收藏的
                CollectionActivity.start();
                break;
            case R.id.line_setup:
                //设置
                SetUpActivity.start(phone);
                break;

            case R.id.text3:
                MykJActivity.start(0);
                break;
            case R.id.line_make_complaints:
                //投诉
                MakeComplaintsActivity.start();
                break;
            case R.id.line7:
            case R.id.line_usermessage:
                UserMessageActivity.start();
                break;
            // The saoma icon opens MessageActivity with a plain intent. The scanner itself is
            // started only from onRequestPermissionsResult.
            case R.id.saoma:
                Intent intent = new Intent(getContext(), MessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送link指令
     */
    private void initsendLink() {
        Calendar calendar = Calendar.getInstance();
        String cur = "" + calendar.getTimeInMillis();

        Jsonmodel jsonmodel = new Jsonmodel();
        jsonmodel.setActionType("6");
        jsonmodel.setLoginStatus("1");
        jsonmodel.setMsgID("" + cur);
        Jsonmodel.DetailBean detailBean = new Jsonmodel.DetailBean();
        detailBean.setId("");
        detailBean.setPage("");
        detailBean.setType("");
        detailBean.setCoverUrl("");
        jsonmodel.setDetail(detailBean);

        InitSend("action", "" + new Gson().toJson(jsonmodel));
    }

    private void InitSend(String guid, String action) {
        String string = action;
        try {
            String str2 = new String(string.getBytes("UTF-8"), "UTF-8");
            // Encodes the JSON for use as the action query value; for example, { becomes %7B. If
            // anything in the try block throws, the unencoded text is sent.
            str2 = URLEncoder.encode(str2);
            string = str2;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        OkHttpUtils.post()
                .url("https://interface.learning.example/api/link/sendAction?action=" + string)
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "action发送指令Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "action发送指令onResponse~~~~~~~~    " + response);
                    }
                });
    }


    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Links the startActivityForResult call in onRequestPermissionsResult to the check in
     * onActivityResult. The decoded text is read back under DECODED_CONTENT_KEY.
     */
    private static final int REQUEST_CODE_SCAN = 1013;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the scan request is handled. Cancelled scans and other request
        // codes fall through with no effect.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                Log.e("TAG", "content   " + content);
                // An empty decoded string is ignored. Otherwise the string is parsed as SanMaBean
                // JSON, and its code drives the scan request.
                if (!content.equals("")) {
                    SanMaBean bean = JsonUtils.parseObject(content, SanMaBean.class);
                    initSca(bean.getCode());

                    // The course tree request goes out right after the scan request without
                    // waiting for its reply, so the two run at the same time.
                    initSendCourse();
                }
            }
        }
    }


    /**
     * 按班级或选课请求课程树
     */
    private void initSendCourse() {
        // A stored xjid takes priority over xkid. If xjid is empty or the literal "null" and xkid
        // is "42", the request sends id=42 with type 1. If xjid is "7", it sends id=7 with type 2.
        String xjid = SPUtils.get(getContext(), "xjid", "").toString();
        String xkid = SPUtils.get(getContext(), "xkid", "").toString();
        String tabId;
        int type;
        if (xjid.equals("") || xjid.equals("null")) {
            type = 1;
            tabId = xkid;
        } else {
            type = 2;
            tabId = xjid;
        }

        OkHttpUtils.get()
                .url("https://interface.learning.example/api/user/userCourseTree")
                .addHeader("X-Access-Token", token)
                .addParams("id", "" + tabId)
                .addParams("type", "" + type)//1-选课2-班级课程
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }


    private void initSca(String code) {
        // null, the literal "null" and "" all collapse to "", so the request always carries a code
        // parameter, possibly an empty one.
        if (code == null || code.equals("null") || code.equals("")) {
            code = "";
        }

        OkHttpUtils.get()
                .url("https://interface.learning.example/api/user/scanQrCode")
                .addHeader("X-Access-Token", token)
                .addParams("code", "" + code)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        // Code 200 confirms with a toast, 401 logs out as initUser does, 20002
                        // opens TipsDialog, and any other code shows the server's msg in a toast.
                        if (bean.getCode() == 200) {
                            ToastUtils.shortToast(getContext(), "登录成功");
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent1 = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else if (bean.getCode() == 20002) {
                            TipsDialog.show(getContext(), null);
                        } else {
                            ToastUtils.shortToast(getContext(), bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the result of the permission request made with code 1. Only when the first
        // permission is granted does CaptureActivity start under REQUEST_CODE_SCAN; otherwise a
        // toast warns that the camera may not open.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                Toast.makeText(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so when the page becomes visible again
        // the same two requests run here.
        if (!hidden) {
            initUser();
            getNoReadMsgCount();
        }
    }
}
