/*
 * Edits the user's region and school and saves them to the profile. start passes the current
 * values as extras. doWork injects them, splits address into the province, city and area fields
 * and fills school, skipping the literal text "null". The save button requires all four trimmed
 * fields, then initSetLocation sends them as a form body in a PUT. A 200 reply leaves the screen,
 * a 401 clears the token and restarts at login, and any other code shows the server's msg.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 所在地区与学校：address 为 "省/市/区"，school 为学校；保存即 updateInfo 的 province、city、area、school
 */
@Route(path = "/main/LocationActivity")
public class LocationActivity extends BaseActivity {
    @Autowired
    String address;
    @Autowired
    String school;
    private EditText editProvince, editCity, editArea, editSchool;

    public static void start(String address, String school) {
        ARouter.getInstance().build(ARouterPath.getLocationActivity())
                .withString("address", address)
                .withString("school", school)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before address and school are read below; both are null until then.
        ARouter.getInstance().inject(this);
        editProvince = findViewById(R.id.edit_province);
        editCity = findViewById(R.id.edit_city);
        editArea = findViewById(R.id.edit_area);
        editSchool = findViewById(R.id.edit_school);
        if (address != null) {
            // For example, "A/B/C" fills all three fields, "A/B" leaves area empty and "A/B/C/D"
            // ignores D. split drops trailing empty parts, so "A//" fills only province.
            String[] parts = address.split("/");
            EditText[] edits = {editProvince, editCity, editArea};
            for (int i = 0; i < parts.length && i < 3; i++) {
                // The literal word "null" in any part shows as an empty field; for example,
                // "A/null/C" leaves city blank.
                edits[i].setText(parts[i].equals("null") ? "" : parts[i]);
            }
        }
        if (school != null && !school.equals("null")) {
            editSchool.setText(school);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so a field holding only spaces counts as empty.
                if (text(editProvince).equals("") || text(editCity).equals("") || text(editArea).equals("")) {
                    ToastUtils.shortToast(LocationActivity.this, "请填写完整的所在地区");
                    return;
                }
                if (text(editSchool).equals("")) {
                    ToastUtils.shortToast(LocationActivity.this, "学校不能为空");
                    return;
                }
                initSetLocation();
            }
        });
    }

    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void initSetLocation() {
        // Read at save time, so the latest stored token is sent.
        String token = SPUtils.get(this, "Token", "").toString();
        // Sent as a form-encoded body holding the trimmed values that passed the checks above.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("province", text(editProvince));
        builder.add("city", text(editCity));
        builder.add("area", text(editArea));
        builder.add("school", text(editSchool));
        OkHttpUtils.put().url("https://interface.edu-app.example/api/user/updateInfo")
                .addHeader("X-Access-Token", "" + token).requestBody(builder.build())
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "修改地区Exception~~~~~~~~    " + e.getMessage());
                // A network failure tells the user, and the fields keep their text for a retry.
                ToastUtils.shortToast(LocationActivity.this, "保存失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                if (bean.getCode() == 200) {
                    backToActivity();
                } else if (bean.getCode() == 401) {
                    SPUtils.put(LocationActivity.this, "Token", "");
                    Intent intent = new Intent(LocationActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(LocationActivity.this, bean.getMsg());
                }
            }
        });
    }
}
