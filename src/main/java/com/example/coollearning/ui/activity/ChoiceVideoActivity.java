/*
 * Plays a recorded video file, passed in as the "path" route extra, as soon as the screen opens.
 * The back, text1 and text2 taps all arrive at onViewClicked. text2 passes the same path on to
 * PreservationChoiceActivity, and playback pauses whenever the activity pauses.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.ToastUtils;

/**
 * Shows a finished screen recording and lets the user keep it on the device or go on to save it
 * (PreservationChoiceActivity: title, course position, upload).
 */
@Route(path = "/main/ChoiceVideoActivity")
public class ChoiceVideoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * The path of a local video file; it is handed to VideoView and to the next screen as it is.
     */
    @Autowired
    String path;

    public static void start(String path) {
        ARouter.getInstance().build(ARouterPath.getChoiceVideoActivity())
                .withString("path", path)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_video;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before setVideoPath, or the view gets a null path.
        ARouter.getInstance().inject(this);
        videoView.setVideoPath(path);
        videoView.start();
    }

    @OnClick({R.id.back, R.id.text1, R.id.text2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text1://保存到本地
                ToastUtils.shortToast(this, "保存成功");
                backToActivity();
                break;
            case R.id.text2://保存至我的录制
                // The save flow receives the same file path, and this screen calls backToActivity
                // so that returning skips it.
                PreservationChoiceActivity.start(path);
                backToActivity();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback when the screen is covered or left.
        videoView.pause();
    }
}
