/*
 * Builds a new ImgViewFragment for each address in urlList and passes the address in the
 * fragment's arguments under ImgViewFragment.URL. Each fragment's delete callback is relayed to
 * the one listener set on the adapter. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
 * on screen is resumed.
 */
package com.example.coollearning.adepter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.coollearning.ui.fragment.ImgViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One ImgViewFragment page per picture address; a tap on a picture goes to the delete listener.
 */
public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 before setUrlList. After setUrlList the caller's list is read
     * directly, and changes need notifyDataSetChanged to show.
     */
    private List<String> urlList = new ArrayList<>();
    private ImgViewFragment.OnDeleteListener onDeleteListener;

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public void setOnDeleteListener(ImgViewFragment.OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ImgViewFragment fragment = new ImgViewFragment();
        Bundle args = new Bundle();
        args.putString(ImgViewFragment.URL, urlList.get(position));
        fragment.setArguments(args);
        fragment.setOnDeleteListener(new ImgViewFragment.OnDeleteListener() {
            @Override
            public void delete(String s) {
                // Reads the field at tap time, so a listener set after the page was built still
                // receives the tap; with none set, the tap is dropped.
                if (onDeleteListener != null) {
                    onDeleteListener.delete(s);
                }
            }
        });
        return fragment;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }
}
