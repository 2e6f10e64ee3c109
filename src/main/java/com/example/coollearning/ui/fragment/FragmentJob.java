/*
 * Shows a two-column grid of six feature tiles and handles the screen-cast login that the first
 * tile starts. On each resume, InitReceive asks the server for the cast login state and stores it
 * in loginStatuss, which also shows or hides the status label. Tapping tile 0 while that state is
 * "0" sends a link action, checks camera permission and opens the QR scanner. The scan result
 * comes back through onActivityResult, which sends the scanned code to scanQrCode via initSca and
 * then requests the course tree. The other tiles each open one activity.
 */
package com.example.coollearning.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.SanMaBean;
import com.example.coollearning.bean.TpBean;
import com.example.coollearning.model.Jsonmodel;
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.DraftsActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.MicroClassActivity;
import com.example.coollearning.ui.activity.MykJActivity;
import com.example.coollearning.ui.activity.TPControllerActivity;
import com.example.coollearning.ui.activity.TpInActivity;
import com.example.coollearning.ui.dialog.TipsDialog;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.zxing.android.CaptureActivity;
import com.google.gson.Gson;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

public class FragmentJob extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tile titles. fillItem indexes this list, mlist1 and images_img by the same position, and the
     * click branches assume this order, so all three must stay in step.
     */
    List<String> mlist = new ArrayList<>();
    List<String> mlist1 = new ArrayList<>();
    /**
     * Read once in doWork and reused by the course-tree, receive and send requests, while initSca
     * reads its own fresh copy.
     */
    private String token;
    @BindView(R.id.loginStatus)
    TextView loginStatus;
    /**
     * Starts as "0" and is replaced only by a receiveAction reply that has a non-null loginStatus.
     * With "0", tile 0 opens the scanner; with any other value it opens TPControllerActivity.
     */
    private String loginStatuss = "0";

    /**
     * Checked in onActivityResult so only scanner results are parsed.
     */
    private static final int REQUEST_CODE_SCAN = 1013;    // 扫码请求码
    /**
     * Intent extra that onActivityResult reads to get the decoded text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Icons in tile order: entry 0 goes with 手机投屏, entry 5 with 我的素材.
     */
    private int[] images_img = {R.mipmap.icon_phone_tp, R.mipmap.icon_job_kjzz, R.mipmap.icon_job_cgx,
            R.mipmap.icon_job_wklz,
            R.mipmap.icon_job_mylj, R.mipmap.icon_mysc};

    @Override
    protected void doWork(View view) {
        token = SPUtils.get(getContext(), "Token", "").toString();
        initInfo();
        // The label is visible only after InitReceive sees loginStatus "1".
        loginStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TpInActivity.start();
            }
        });
    }

    private void initInfo() {
        mlist.add("手机投屏");
        mlist.add("课件制作");
        mlist.add("草稿箱");
        mlist.add("微课录制");
        mlist.add("我的课件");
        mlist.add("我的素材");
        mlist1.add("大小屏实时互动");
        mlist1.add("视频微课在线制作");
        mlist1.add("随时修改及时保存");
        mlist1.add("随时随地录制微课");
        mlist1.add("云端课件永久保存");
        mlist1.add("海量素材随时使用");

        // Two columns with six tiles gives three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RBaseAdapter adapter = new RBaseAdapter<String>(getContext(), R.layout.item_job_list, mlist) {
            @Override
            protected void fillItem(RViewHolder holder, String o, int position) {

                ImageView img = holder.getView(R.id.img);
                TextView text1 = holder.getView(R.id.text1);
                TextView text2 = holder.getView(R.id.text2);

                Glide.with(FragmentJob.this.getContext()).load(images_img[position]).into(img);
                text1.setText("" + mlist.get(position));
                text2.setText("" + mlist1.get(position));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 0) {
                            if (loginStatuss.equals("0")) {
                                // The link action is sent before the permission check, so it goes
                                // out even if the camera permission is then refused.
                                initsendLink();
                                if (ContextCompat.checkSelfPermission(FragmentJob.this.getContext(),
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 1 matches case 1 in onRequestPermissionsResult,
                                    // which opens the scanner once the permission is granted.
                                    FragmentJob.this.requestPermissions(
                                            new String[]{Manifest.permission.CAMERA},
                                            1);
                                } else {
                                    Intent intent = new Intent(FragmentJob.this.getContext(), CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                                }
                            } else {
                                TPControllerActivity.start("", "");
                            }
                        } else if (position == 1) {
                            CoursewareTwoActivity.start();
                        } else if (position == 2) {
                            //草稿箱
                            DraftsActivity.start(0);
                        } else if (position == 3) {
                            //微课录制
                            MicroClassActivity.start();
                        } else if (position == 4) {
                            MykJActivity.start(0);
                        } else if (position == 5) {
                            MaterialActivity.start(0);
                        }
                    }
                });
            }

            @Override
            protected int getViewType(String o, int position) {
                // Every tile uses the same item layout, so there is a single view type.
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码／条形码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                Log.e("SCAN", "content===>>>" + content);
                if (content != null && !content.equals("")) {
                    // The scanned text is parsed as JSON, for example {"code":"abc"}, which leads
                    // to initSca("abc").
                    SanMaBean sanMaBean = JsonUtils.parseObject(content, SanMaBean.class);
                    if (sanMaBean == null) {
                        return;
                    }
                    String code = sanMaBean.getCode();
                    // Both requests are asynchronous, so the course tree request is sent without
                    // waiting for the scan login reply.
                    initSca(code);

                    //初始化课程树信息
                    initSendCourse();
                }
            }
        }
    }

    //请求权限code
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // 如果请求被取消，那么结果数组就是空的
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被授予。
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else {
                    // 权限被拒绝。
                    Toast.makeText(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * 扫码发送课程信息
     */
    private void initSendCourse() {

        // These ids come from SPUtils and are chosen before the course tree request is sent.
        String xjid = SPUtils.get(getContext(), "xjid", "").toString();
        String xkid = SPUtils.get(getContext(), "xkid", "").toString();
        String id = "";
        int type;
        // xjid wins when it is neither empty nor the literal "null". For example, xjid "" and xkid
        // "k7" give id=k7 and type=1, while xjid "j3" gives id=j3 and type=2.
        if (!xjid.equals("") && !xjid.equals("null")) {
            id = xjid;
            type = 2;
        } else {
            id = xkid;
            type = 1;
        }

        OkHttpUtils
                .get()
                .url("https://service.example/api/user/userCourseTree")
                .addHeader("X-Access-Token", token)
                .addParams("id", "" + id)
                .addParams("type", "" + type)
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

    /**
     * Sends the code as a JSON body {"code":...} through ApiService with the token, and shows the
     * server's msg as a toast. A null body returns silently, and failures are ignored.
     */
    private void scanQrCode(String code) {

        //请求
        SetData setData = new SetData();
        setData.setCode(code);
        String jsonCP = new Gson().toJson(setData);
        retrofit2.Call<BeanBeans> loginCall = Api2.getInstance().create(ApiService.class).
                scanQrCode(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonCP), token);
        loginCall.enqueue(new Callback<BeanBeans>() {
            @Override
            public void onResponse(retrofit2.Call<BeanBeans> call, Response<BeanBeans> response) {
                if (response.body() == null) {
                    return;
                }
                ToastUtils.shortToast(getContext(), response.body().getMsg());
            }

            @Override
            public void onFailure(retrofit2.Call<BeanBeans> call, Throwable t) {

            }
        });
    }

    private void initSca(String code) {
        String Token = SPUtils.get(getContext(), "Token", "").toString();
        String content = code;
        Log.e("TAG", "content===>>" + content);
        // Null and the literal "null" both become empty, so the request carries code= rather than
        // the text "null".
        if (content == null || content.equals("null") || content.equals("")) {
            content = "";
        }
        OkHttpUtils
                .get()
                .url("https://service.example/api/user/scanQrCode")
                .addHeader("X-Access-Token", Token)
                .addParams("code", "" + content)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.shortToast(getContext(), "登录失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BeanBeans bb = JsonUtils.parseObject(response, BeanBeans.class);
                        // The server code chooses the outcome: 200 shows a success toast, 401 logs
                        // out, 20002 opens TipsDialog, and any other code shows the server's msg.
                        if (bb.getCode() == 200) {
                            ToastUtils.shortToast(getContext(), "登录成功");
                        } else if (bb.getCode() == 401) {
                            // The stored token is cleared before LoginActivity starts. NEW_TASK
                            // together with CLEAR_TASK removes the existing task, so Back cannot
                            // return here with a dead token.
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent
                                    .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (bb.getCode()==20002){

                            TipsDialog.show(getContext(),null);
                        }else {
                            ToastUtils.shortToast(getContext(), bb.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the scanner or the controller refreshes
        // loginStatuss and the label.
        InitReceive();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void InitReceive() {
        // A POST that carries only the token header; the server works out the state from the
        // token.
        OkHttpUtils.post()
                .url("https://service.example/api/link/receiveAction")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "接收指令Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "接收指令onResponse~~~~~~~~    " + response);
                        TpBean tpBean = JsonUtils.parseObject(response, TpBean.class);
                        if (tpBean.getCode() == 200) {
                            TpBean.DataBean bean = tpBean.getData();
                            // A null loginStatus leaves both loginStatuss and the label as they
                            // were.
                            if (bean.getLoginStatus() != null) {
                                Log.e("TAG", bean.getLoginStatus() + "  ");
                                loginStatuss = bean.getLoginStatus();
                                // Only "1" shows the label; "0" or any other value hides it.
                                if (bean.getLoginStatus().equals("1")) {
                                    loginStatus.setVisibility(View.VISIBLE);
                                } else {
                                    loginStatus.setVisibility(View.GONE);
                                }
                            }
                        } else if (tpBean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent
                                    .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }


    private void initsendLink() {
        // The message id is the current time in milliseconds, so two sends within the same
        // millisecond share an id.
        String msgID ="" + Calendar.getInstance().getTimeInMillis();

        Jsonmodel jsonmodel = new Jsonmodel();
        // Fixed action values with every detail field blanked; only msgID changes between calls.
        jsonmodel.setActionType("6");
        jsonmodel.setLoginStatus("1");
        jsonmodel.setMsgID("" + msgID);

        Jsonmodel.DetailBean detailBean = new Jsonmodel.DetailBean();
        detailBean.setId("");
        detailBean.setPage("");
        detailBean.setType("");
        detailBean.setCoverUrl("");

        jsonmodel.setDetail(detailBean);

        String action = new Gson().toJson(jsonmodel);

        InitSend("action", "" + action);
    }

    private void InitSend(String id, String action) {
        // on failure the text is sent unencoded
        String encode = action;
        try {
            String addr = new String(action.getBytes("UTF-8"), "UTF-8");
            encode = addr;
            // URL-encoding lets the JSON's quotes and braces travel in the query string; for
            // example {"a":"1"} becomes %7B%22a%22%3A%221%22%7D.
            encode = URLEncoder.encode(addr);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The action travels as a query parameter of a POST with no body. Replies are only logged.
        OkHttpUtils.post()
                .url("https://service.example/api/link/sendAction?action=" + encode)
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

}
