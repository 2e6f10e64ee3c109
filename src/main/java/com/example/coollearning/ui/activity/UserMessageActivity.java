/*
 * Shows and edits the user's profile: avatar, name, the section/grade/subject chain, sex,
 * birthday, signature and location. Each onResume first shows the chain names cached in SPUtils,
 * then calls initUser. initUser fetches the profile with the stored token and fills the views, and
 * initUser(1) also rewrites the cached ids and names. Edits are sent as form PUTs to the update
 * endpoint, either one field at a time through initSetUpavatar or three ids at once through
 * initSetSub, and every success calls initUser again so the screen shows what the server stored.
 * An avatar goes from gallery to crop to AliyunUploadFile to UploadSuccess to initSetUpavatar, and
 * any 401 clears the stored token and restarts LoginActivity in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.UserInfoBean;
import com.example.coollearning.ui.dialog.SexDialog;
import com.example.coollearning.ui.dialog.SubjectDialog;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.DatePhotoUtils;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.ImageViewPlus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Implements AliyunUploadView so that the uploader created in doWork reports back through
 * UploadSuccess, Uploaddefeated and pos on this activity.
 */
public class UserMessageActivity extends BaseActivity implements AliyunUploadFile.AliyunUploadView {

    @BindView(R.id.back)
    ImageView back;//返回键
    @BindView(R.id.img1)
    ImageViewPlus img1;//用户头像
    @BindView(R.id.set_up_name)
    LinearLayout setUpName;//用户姓名区域
    @BindView(R.id.text1)
    TextView text1;//用户姓名
    @BindView(R.id.line_subject)
    LinearLayout lineSubject;//学段年级学科区域
    @BindView(R.id.line_sex)
    LinearLayout lineSex;//性别区域
    @BindView(R.id.text_sex)
    TextView textSex;//性别
    @BindView(R.id.line_date)
    LinearLayout lineDate;//生日区域
    @BindView(R.id.text_date)
    TextView textDate;//生日
    @BindView(R.id.line_autograph)
    LinearLayout lineAutograph;//个性签名区域
    @BindView(R.id.line_location)
    LinearLayout lineLocation;//地址区域
    @BindView(R.id.subjectIds)
    TextView subjectIds;
    @BindView(R.id.autograph)
    TextView autograph;
    @BindView(R.id.province)
    TextView province;


    /**
     * Sent as the X-Access-Token header on every request here. It is read once in doWork and is
     * not reloaded when a 401 empties the stored copy.
     */
    private String token;

    /**
     * Created in doWork with this activity as its view, so upload results arrive in the callbacks
     * further down.
     */
    AliyunUploadFile aliyunUploadFile;
    /**
     * Last sex text from the server, passed to SexDialog as the current choice. It is null before
     * the first successful response, and a null server value becomes the text "null" through
     * concatenation.
     */
    private String sex;
    /**
     * address and school are filled only when the profile has a province, and both are handed to
     * LocationActivity; otherwise they stay null.
     */
    private String address;
    private String school;
    /**
     * gradeId and subjectId start as empty strings and are replaced by the cached njid and xkid in
     * doWork.
     */
    private String gradeId="";
    private String subjectId="";


    /**
     * Opens this screen by its ARouter path with no extras. The activity loads everything it shows
     * from SPUtils and the server.
     */
    public static void start( ) {
        ARouter.getInstance()
                .build(ARouterPath.getUserMessageActivity())
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // The default is an empty string, so a missing token is sent as an empty header rather
        // than null. initUser and both update methods read this field, so it has to be set before
        // any of them runs.
        token = SPUtils.get(this, "Token", "").toString();
        aliyunUploadFile = new AliyunUploadFile(this);

        gradeId = SPUtils.get(this, "njid", "").toString();
        subjectId = SPUtils.get(this, "xkid", "").toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message;
    }

    /**
     * Fetches the profile and fills the views. With a == 0 it only refreshes the screen. With a ==
     * 1 it also copies the ids and chain names into SPUtils; initSetSub uses this after a subject
     * change so that later reads see the server's values. Network errors are only logged.
     */
    private void initUser(int a) {
        OkHttpUtils.get().url("https://api.learning.example/api/user/info")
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
                        // A reply that arrives after the screen is gone is dropped, as Glide refuses a
                        // destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        // Only codes 200 and 401 have branches; any other code leaves the views as
                        // they were and shows no message.
                        UserInfoBean bean = JsonUtils.parseObject(response, UserInfoBean.class);

                        if (bean.getCode() == 200) {
                            // Prefixing an empty string turns a null avatar into the text "null"
                            // instead of passing null to Glide.
                            Glide.with(UserMessageActivity.this).load("" + bean.getResult().getAvatar()).into(img1);
                            text1.setText("" + bean.getResult().getName());
                            // The chain label is replaced only when the chain and its second and
                            // third names exist; otherwise the label cached in onResume stays.
                            if (bean.getResult().getChainVo() != null && bean.getResult().getChainVo().getThirdName() != null && bean.getResult().getChainVo().getSecondName() != null) {
                                subjectIds.setText(bean.getResult().getChainVo().getFirstName() + "/" + bean.getResult().getChainVo().getSecondName() + "/" + bean.getResult().getChainVo().getThirdName());

                            }
                            if (bean.getResult().getBirth() != null) {
                                textDate.setText("" + bean.getResult().getBirth());
                            }
                            if (bean.getResult().getAutograph() != null) {
                                autograph.setText("" + bean.getResult().getAutograph());
                            }
                            // Concatenation turns a null province into "null", so this check skips
                            // the location block when no province is set. Example: province A,
                            // city B, area C and school D give the label A/B/C/D, address A/B/C
                            // and school D.
                            if (!(bean.getResult().getProvince() + "").equals("null")) {
                                address = bean.getResult().getProvince() + "/" + bean.getResult().getCity() + "/" + bean.getResult().getArea();
                                school = bean.getResult().getSchool() + "";
                                province.setText(bean.getResult().getProvince() + "/" + bean.getResult().getCity() + "/" + bean.getResult().getArea() + "/" + bean.getResult().getSchool());
                            }


                            sex = bean.getResult().getSex() + "";
                            textSex.setText(bean.getResult().getSex() + "");


                            // Each value gets a trailing empty string, so nulls are cached as
                            // "null". These are the same keys that onResume reads and the subject
                            // dialog writes.
                            if (a == 1) {
                                SPUtils.put(UserMessageActivity.this, "xdid", bean.getResult().getSectionId() + "");
                                SPUtils.put(UserMessageActivity.this, "njid", bean.getResult().getGradeId() + "");
                                SPUtils.put(UserMessageActivity.this, "xkid", bean.getResult().getSubjectId() + "");
                                SPUtils.put(UserMessageActivity.this, "jcid", bean.getResult().getMaterialsId() + "");
                                SPUtils.put(UserMessageActivity.this, "sxcid", bean.getResult().getSxcId() + "");


                                if (bean.getResult().getChainVo() != null) {
                                SPUtils.put(UserMessageActivity.this, "xdname", bean.getResult().getChainVo().getFirstName() + "");
                                SPUtils.put(UserMessageActivity.this, "njname", bean.getResult().getChainVo().getSecondName() + "");
                                SPUtils.put(UserMessageActivity.this, "xkname", bean.getResult().getChainVo().getThirdName() + "");
                                SPUtils.put(UserMessageActivity.this, "jcname", bean.getResult().getChainVo().getFourthName() + "");
                                SPUtils.put(UserMessageActivity.this, "sxcname", bean.getResult().getChainVo().getFifthName() + "");
                                }
                            }

                        } else if (bean.getCode() == 401) {
                            // On a 401 the stored token is emptied and LoginActivity starts with
                            // NEW_TASK and CLEAR_TASK, which removes this screen and everything
                            // below it from the back stack.
                            SPUtils.put(UserMessageActivity.this, "Token", "");
                            Intent intent1 = new Intent(UserMessageActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        }
                    }
                });
    }


    /**
     * One handler serves every clickable row. The binding class routes each listed id here through
     * a debouncing listener, and the view's id picks the action.
     */
    @OnClick({R.id.back, R.id.line_date, R.id.line_sex, R.id.line_location, R.id.line_autograph, R.id.img1, R.id.line_subject, R.id.set_up_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.img1:
                initShowHead();
                break;
            case R.id.line_subject:
                // The picked ids and names are cached first. The zjid and xjid keys and their
                // names are cleared to empty strings whenever a new subject is chosen. Only then
                // does initSetSub send the ids to the server.
                SubjectDialog.show(this, null).setListener(new SubjectDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String s, String s1, String s2, String sname, String name1, String name2) {
                        SPUtils.put(UserMessageActivity.this, "xdid", s + "");
                        SPUtils.put(UserMessageActivity.this, "njid", s1 + "");
                        SPUtils.put(UserMessageActivity.this, "xkid", s2 + "");
                        SPUtils.put(UserMessageActivity.this, "zjid", "");
                        SPUtils.put(UserMessageActivity.this, "xjid", "");


                        SPUtils.put(UserMessageActivity.this, "xdname", sname + "");
                        SPUtils.put(UserMessageActivity.this, "njname", name1 + "");
                        SPUtils.put(UserMessageActivity.this, "xkname", name2 + "");
                        SPUtils.put(UserMessageActivity.this, "zjname", "");
                        SPUtils.put(UserMessageActivity.this, "xjname", "");


                        initSetSub(s, s1, s2, sname, name1, name2);
                    }
                });
                break;
            case R.id.set_up_name:
                // Passes the name as currently shown, trimmed. The new name appears after the
                // initUser refresh that onResume runs on return.
                ModifyNameActivity.start(text1.getText().toString().trim());
                break;
            case R.id.line_date:
                showTimePickerView();
                break;
            case R.id.line_sex:
                // An empty selection sends nothing; any other string is sent as the sex form
                // field.
                SexDialog.show(this, null, sex).setListener(new SexDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String s) {
                        if (!s.equals("")) {
                            initSetUpavatar("sex", s);
                        }
                    }
                });
                break;
            case R.id.line_location:
                // address and school may still be null here if the profile had no province.
                LocationActivity.start(address, school);
                break;
            case R.id.line_autograph:
                // No current text is passed; the signature label refreshes from the server in
                // onResume when the user comes back.
                AutographActivity.start();
                break;
        }
    }

    /**
     * Sends the three ids as sectionId, gradeId and subjectId in one PUT. On 200 the label is set
     * from the passed names at once, and initUser(1) then overwrites the cached ids and names with
     * what the server stored. A 401 forces login, and any other code shows the server's message.
     */
    private void initSetSub(String s, String s1, String s2, String sname, String name1, String name2) {
        Log.e("USERMESSAGE", "s0===>>>" + s);
        Log.e("USERMESSAGE", "s===>>>" + s1);
        Log.e("USERMESSAGE", "s1===>>>" + s2);
        Log.e("USERMESSAGE", "sname0===>>>" + sname);
        Log.e("USERMESSAGE", "sname===>>>" + name1);
        Log.e("USERMESSAGE", "sname1===>>>" + name2);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("sectionId", s);
        builder.add("gradeId", s1);
        builder.add("subjectId", s2);
        OkHttpUtils.put().url("https://api.learning.example/api/user/updateInfo")
                .addHeader("X-Access-Token", token + "")
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "修改科目Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(UserMessageActivity.this, "修改失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "修改科目onResponse~~~~~~~~    " + response);
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beans.getCode() == 200) {
                            subjectIds.setText(sname + "/" + name1 + "/" + name2);
                            initUser(1);
                        } else if (beans.getCode() == 401) {
                            SPUtils.put(UserMessageActivity.this, "Token", "");
                            Intent intent1 = new Intent(UserMessageActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            ToastUtils.shortToast(UserMessageActivity.this, beans.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the gallery for a single image, crops it to a square (7:7) under a circular dimmed
     * layer and compresses it. The pick returns through onActivityResult with request code 188.
     */
    private void initShowHead() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .previewImage(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .isZoomAnim(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .withAspectRatio(7, 7)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers; every view field is null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered here is handed to PictureSelector. When it yields null or an empty
        // list, nothing is uploaded.
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (medias == null || medias.size() == 0) {
            return;
        }
        // The compressed path is used because the selector was opened with compress(true). Only
        // the first item is read, which matches maxSelectNum(1).
        String path = medias.get(0).getCompressPath();
        Calendar instance = Calendar.getInstance();
        long timeInMillis = instance.getTimeInMillis();
        // The object name is the current time in milliseconds written as text; for example,
        // 1234567 ms gives "1234567".
        String name1 = timeInMillis + "";
        Log.e("TAG", "" + name1);
        aliyunUploadFile.UploadFile(UserMessageActivity.this, "" + name1,
                path, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the cached chain names before the network answers; for example, cached names A, B
        // and C appear as A/B/C. initUser(0) then replaces the label if the server has a full
        // chain. Because this runs in onResume, coming back from the name, location or signature
        // screens reloads the profile.
        String xdname = SPUtils.get(this, "xdname", "").toString();
        String njname = SPUtils.get(this, "njname", "").toString();
        String xkname = SPUtils.get(this, "xkname", "").toString();
        String s = SPUtils.get(this, "xdid", "").toString();
        String s1 = SPUtils.get(this, "njid", "").toString();
        String s2 = SPUtils.get(this, "xkid", "").toString();
        Log.e("USERMESSAGE", "s0===>>>" + s);
        Log.e("USERMESSAGE", "s===>>>" + s1);
        Log.e("USERMESSAGE", "s1===>>>" + s2);
        Log.e("USERMESSAGE", "sname0===>>>" + xdname);
        Log.e("USERMESSAGE", "sname===>>>" + njname);
        Log.e("USERMESSAGE", "sname1===>>>" + xkname);
        subjectIds.setText(xdname + "/" + njname + "/" + xkname );
        initUser(0);

    }

    // Updates a single user field (avatar, sex, birth) with the given value
    private void initSetUpavatar(String name, String url) {
        // name is used unchanged as the form key and url as its value, so one PUT serves every
        // single-field edit. On success initUser(0) runs, so the views show the stored result
        // rather than the value that was sent.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(name, url);
        OkHttpUtils.put().url("https://api.learning.example/api/user/updateInfo")
                .addHeader("X-Access-Token", token + "")
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "修改" + name + "Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(UserMessageActivity.this, "修改失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "修改" + name + "onResponse~~~~~~~~    " + response);
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beans.getCode() == 200) {

                            initUser(0);

                        } else if (beans.getCode() == 401) {
                            SPUtils.put(UserMessageActivity.this, "Token", "");
                            Intent intent1 = new Intent(UserMessageActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                        } else {
                            ToastUtils.shortToast(UserMessageActivity.this, beans.getMsg());
                        }
                    }
                });
    }

    @Override
    public void UploadSuccess(String endpoint, int type, String address) {
        // The endpoint string reported by the uploader becomes the avatar value; type and address
        // are not used here.
        Log.e("TAG", "UploadSuccess: " + endpoint);
        //上传头像

        initSetUpavatar("avatar", endpoint);
    }

    @Override
    public void Uploaddefeated(String shippingAddress) {
        // A failed upload is only logged; the avatar shown and the server record stay unchanged.
        Log.e("TAG", "UploadSuccess: " + shippingAddress);
    }

    /**
     * Required by AliyunUploadView; this screen does nothing with it.
     */
    @Override
    public void pos(String format, String s) {

    }

    /**
     * Builds a year, month and day picker for the birth date. It opens on today and limits choices
     * to the range from startDate to endDate.
     */
    private void showTimePickerView() {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
        TimePickerBuilder pvTime = new TimePickerBuilder(UserMessageActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted, converted back through DatePhotoUtils.getTime and
                // compared with the current time in millis. A later value is refused with a toast;
                // anything else is sent as the birth field in yyyy-MM-dd form.
                Long aLong = DatePhotoUtils.getTime(getTimes(date));
                Long aLong1 = Calendar.getInstance().getTimeInMillis();
                if (aLong1 < aLong) {
                    ToastUtils.shortToast(UserMessageActivity.this, "选择不能大于今天");
                } else {
                    //生日接口
                    initSetUpavatar("birth", getTimes(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.color_E6E6E6))
                .setContentTextSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_FECD04))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleText("出生日期")
                .setRangDate(startDate, endDate)
                .setDecorView(null);
        // build() creates the picker and show() opens it; a new picker is built on every click of
        // the date row.
        pvTime.build().show();
    }

    /**
     * Uses a new SimpleDateFormat on each call, in the device's default locale and time zone.
     * Month and day are zero-padded, so day 5 of month 3 comes out ending in -03-05.
     */
    private String getTimes(Date date) {
        Log.e("tag", date + "   ");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(date);
        return format1;
    }
}
