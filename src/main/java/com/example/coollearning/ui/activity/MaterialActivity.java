/*
 * Shows the user's uploads and recordings as two tabs of a ViewPager linked to a TabLayout. doWork
 * first fills pos from the route extras, then sets up the pager, opens the tab pos selects and
 * labels the add button to match. A page listener keeps the label in step with swipes, and tapping
 * the add button scrolls the current tab's fragment to its top.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.ui.fragment.FragmentMyRecording;
import com.example.coollearning.ui.fragment.FragmentMyUpload;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 我的素材: my uploads and my recordings in two tabs; pos picks the tab (0 uploads, 1
 * recordings). The add button uploads on the first tab and records a micro-lesson on the second.
 */
@Route(path = "/main/MaterialActivity")
public class MaterialActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_add)
    TextView textAdd;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled by ARouter.inject from the "pos" extra; it stays 0 when the extra is absent.
     */
    @Autowired
    int pos;
    /**
     * getItem hands out these two instances, and onViewClicked calls into the same ones directly.
     */
    private final FragmentMyUpload fragmentMyUpload = new FragmentMyUpload();
    private final FragmentMyRecording fragmentMyRecording = new FragmentMyRecording();

    public static void start(int pos) {
        ARouter.getInstance()
                .build(ARouterPath.getMaterialActivity())
                .withInt("pos", pos)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must come before the read of pos below; until then pos is still 0.
        ARouter.getInstance().inject(this);
        final String[] titles = {"我的上传", "我的录制"};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to resumed;
        // the other page stays at most started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? fragmentMyUpload : fragmentMyRecording;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                textAdd.setText(position == 0 ? "上传" : "录制");
            }
        });
        // Only 1 picks the recordings tab; 0, a missing extra or any other value such as 5 opens
        // uploads.
        viewPager.setCurrentItem(pos == 1 ? 1 : 0);
        // Set directly so the label matches the initial tab without depending on a page selection
        // being reported.
        textAdd.setText(pos == 1 ? "录制" : "上传");
    }

    @OnClick({R.id.back, R.id.text_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_add:
                // Branches on the pager's current page, not on pos, so it follows swipes made
                // after opening.
                if (viewPager.getCurrentItem() == 0) {
                    fragmentMyUpload.scrollToTop();
                } else {
                    fragmentMyRecording.scrollToTop();
                }
                break;
        }
    }
}
