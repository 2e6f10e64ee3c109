/*
 * Builds one page per EvenBusTpString on demand. instantiateItem inflates a new page view, fills
 * in its title and loads its image with Glide, and destroyItem removes it again, so page views are
 * never reused across positions.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.EvenBusTpString;

import java.util.List;

/**
 * 投屏遥控页的页面：每页一张封面图和标题
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<EvenBusTpString> list;

    public ViewPagerAdapter(Context context, List<EvenBusTpString> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; it is added to the container below, once it is filled.
        View view = View.inflate(context, R.layout.item_tp_page, null);
        ImageView img = view.findViewById(R.id.img);
        TextView title = view.findViewById(R.id.text_title);
        EvenBusTpString page = list.get(position);
        // Prefixing an empty string makes a null title show as the text "null".
        title.setText("" + page.getTitle());
        // Shows zanwei while the image loads or when none is given; the request is tied to
        // context's lifecycle.
        Glide.with(context).load(page.getImg()).placeholder(R.mipmap.zanwei).into(img);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
