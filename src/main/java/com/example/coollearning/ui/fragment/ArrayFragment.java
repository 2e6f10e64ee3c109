package com.example.coollearning.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;

/**
 * One page of a pager of pictures: shows the picture at the URL given by setThings.
 */
public class ArrayFragment extends Fragment {
    private String url;
    private ImageView img;

    /** Sets the page's picture; the pager calls it each time the page is attached. */
    public void setThings(String url, int position) {
        this.url = url;
        if (img != null) {
            load();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_array, container, false);
        img = view.findViewById(R.id.img);
        load();
        return view;
    }

    private void load() {
        Glide.with(this).load(url).placeholder(R.mipmap.zanwei).into(img);
    }
}
