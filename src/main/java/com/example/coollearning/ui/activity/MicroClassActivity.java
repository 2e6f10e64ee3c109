/*
 * Offers the two micro-lesson recording modes as tappable rows: the landscape row opens
 * HorizontalScreenActivity and the portrait row opens VerticalScreenActivity, each through its
 * start method. There is no doWork here; taps arrive at onViewClicked through
 * MicroClassActivity_ViewBinding.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 微课录制: starts a micro-lesson recording, landscape (over blank pages or pictures) or portrait
 * (over pictures).
 */
@Route(path = "/main/MicroClassActivity")
public class MicroClassActivity extends BaseActivity {

    /**
     * These bound fields serve only as click targets; nothing in this class reads them.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.line_horizontal)
    LinearLayout lineHorizontal;
    @BindView(R.id.line_vertical)
    LinearLayout lineVertical;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMicroClassActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_micro_class;
    }

    /**
     * Opening either recording screen leaves this one in place, so backing out of it returns here.
     */
    @OnClick({R.id.back, R.id.line_horizontal, R.id.line_vertical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.line_horizontal:
                HorizontalScreenActivity.start();
                break;
            case R.id.line_vertical:
                VerticalScreenActivity.start();
                break;
        }
    }
}
