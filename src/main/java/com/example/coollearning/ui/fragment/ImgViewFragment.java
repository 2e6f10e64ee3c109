/*
 * Shows one image in a zoomable PhotoView: doWork reads the image address from the URL argument,
 * loads it with Glide, and reports any tap on the photo to the registered OnDeleteListener with
 * the string "1". The URL argument must be in the fragment's arguments, and setOnDeleteListener
 * must be called before the user can tap, because the tap handler calls the listener directly.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.ysxsoft.common_base.base.BaseFragment;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 展示图片
 */
public class ImgViewFragment extends BaseFragment {
    public static final String URL = "URL";
    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.line1)
    LinearLayout line1;
    private String position;
    private String url;
    private OnDeleteListener mOnDeleteListener;
    @Override
    protected void doWork(View view) {
        url = getArguments().getString(URL);
        Glide.with(getContext()).load(url).into(img);
        img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                //点击事件
                mOnDeleteListener.delete("1");
            }

            public void onOutsidePhotoTap() {

            }
        });
    }
    public interface OnDeleteListener {
        void delete(String s);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_img;
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }
}
