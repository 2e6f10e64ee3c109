/*
 * Feeds a fixed list of prebuilt views to a ViewPager, one page per list entry. The pager calls
 * instantiateItem to attach a page and uses the returned view itself as that page's key. It checks
 * that key with isViewFromObject and calls destroyItem to detach the page.
 */
package com.example.coollearning.adepter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerGuideAdatper extends PagerAdapter {

    //适配器的主要任务就是提供视图给ViewPager去展示

    private List<View> mViewList;

    //通过一个视图列表来初始化ViewPager的适配器

    public ViewPagerGuideAdatper(List<View> mViewList) {
        // Keeps the caller's list itself rather than a copy, so the list must not be null, and
        // later edits to it show up in getCount.
        this.mViewList = mViewList;
    }

    //负责获取视图数量
    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Finds the view by position instead of using object, so the list must not change order
        // while its pages are attached.
        container.removeView(mViewList.get(position));
    }

}
