/*
 * Shows three list pages in a tabbed pager and launches whatever one of them posts as an
 * EvenBusString. doWork reads the token, registers with EventBus and builds the pager. handleEvent
 * runs on the main thread and picks the endpoint and controller file type from the event's type.
 * initLaunch then posts the id. A success opens TPControllerActivity with that file type and id
 * and closes this screen. The registration is undone in onDestroy.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.ui.fragment.FragmentTFRecording;
import com.example.coollearning.ui.fragment.FragmentTPKj;
import com.example.coollearning.ui.fragment.ScTFKjFragment;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;

/**
 * 投放：我的课件、收藏课件、我的录制三页。列表里确认投放后，页面发来 EvenBusString
 * （type 2 课件，type 1 录制），这里把它投到课堂大屏，再打开遥控页。
 */
@Route(path = "/main/LaunchActivity")
public class LaunchActivity extends BaseActivity {
    /**
     * Its length sets the page count and the offscreen limit. Its order must match the fragments
     * that getItem returns.
     */
    private static final String[] TITLES = {"我的课件", "收藏课件", "我的录制"};
    /**
     * Read once in doWork, so every launch from this screen sends that value.
     */
    private String token;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLaunchActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void doWork() {
        super.doWork();
        token = SPUtils.get(this, "Token", "").toString();
        // Pairs with unregister in onDestroy; while registered, EventBus holds a reference to this
        // activity.
        EventBus.getDefault().register(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        ViewPager viewpager = findViewById(R.id.viewpager);
        // With a limit of 3, all three pages stay created while another is shown, so any of them
        // can still post events.
        viewpager.setOffscreenPageLimit(TITLES.length);
        // Only the visible page reaches RESUMED; the others stop at STARTED.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is my courseware, 1 is collected courseware, and 2 or any other index
                // is the recordings page. Each call builds a new fragment.
                if (position == 0) {
                    return new FragmentTPKj();
                } else if (position == 1) {
                    return new ScTFKjFragment();
                }
                return new FragmentTFRecording();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewpager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EvenBusString event) {
        // Events without an id are ignored, and so are types other than 1 and 2.
        if (event == null || event.getId() == null) {
            return;
        }
        if (event.getType() == 1) {
            // 录制是素材：素材库投放，遥控页按素材打开
            initLaunch("https://interface.learning.example/back/materialLibrary/launch", event.getId(), "1");
        } else if (event.getType() == 2) {
            // Courseware goes to the course endpoint and opens the controller with file type "4".
            initLaunch("https://interface.learning.example/api/course/launch", event.getId(), "4");
        }
    }

    /**
     * fileType is not sent to the server; it only reaches TPControllerActivity on success. The
     * request's type is always "0".
     */
    private void initLaunch(String url, final String ids, final String fileType) {
        showLoadingDialog();
        OkHttpUtils.post().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + ids)
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "投放Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                        // An empty body counts as success, and the || short-circuits so bean is
                        // not read in that case.
                        if (response.equals("") || bean.getCode() == 200) {
                            ToastUtils.shortToast(LaunchActivity.this, "投放成功");
                            TPControllerActivity.start(fileType, ids);
                            backToActivity();
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(LaunchActivity.this, "Token", "");
                            Intent intent = new Intent(LaunchActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(LaunchActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering to a destroyed activity and keep it in
        // memory.
        EventBus.getDefault().unregister(this);
    }
}
