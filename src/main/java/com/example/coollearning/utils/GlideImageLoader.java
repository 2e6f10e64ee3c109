package com.example.coollearning.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner picture (a URL) into its page with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).placeholder(R.mipmap.zanwei).into(imageView);
    }
}
