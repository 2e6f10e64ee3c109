/*
 * Entry screen for a landscape recording. text1 starts HorizontalChoiceActivity in mode 1 with an
 * empty list, text2 opens the image gallery, and text3 opens HorizontalMyUploadActivity, which
 * starts the recorder itself. Gallery picks come back through onActivityResult under request code
 * 188, and their file paths are sent to the recorder in mode 2. This screen stays open behind
 * whichever screen it starts.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏录制: picks what a landscape recording draws over: blank pages, pictures from the gallery
 * or pictures from my uploads; HorizontalChoiceActivity records.
 */
@Route(path = "/main/HorizontalScreenActivity")
public class HorizontalScreenActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getHorizontalScreenActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_screen;
    }

    @OnClick({R.id.back, R.id.text1, R.id.text2, R.id.text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text1://空白页
                // Blank pages pass an empty list, so the recorder gets no pictures in this mode.
                HorizontalChoiceActivity.start(1, new ArrayList<String>());
                break;
            case R.id.text2://本地图片
                // Opens the gallery for up to 9 images with compression on. The result returns to
                // onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(100)
                        .maxSelectNum(9)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(188);
                break;
            case R.id.text3://我的上传
                HorizontalMyUploadActivity.start();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. A cancelled gallery normally
        // returns no data, so nothing starts.
        if (requestCode == 188 && data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia media : localMedia) {
                // The compressed copy is used when compression produced one; otherwise the
                // original path is used.
                paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            // An empty result starts nothing, so the recorder is never opened in mode 2 without
            // pictures.
            if (!paths.isEmpty()) {
                HorizontalChoiceActivity.start(2, paths);
            }
        }
    }
}
