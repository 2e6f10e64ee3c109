/*
 * Binds a list of Subject items to RecyclerView rows that each show one rounded image, taken
 * either from the item's cover URL or from a frame of its video. onCreateViewHolder inflates
 * item_recycler_view and caches the image view in ViewHolder. onBindViewHolder loads the picture
 * through Glide and makes a tap on the row pass the bound position to the OnDeleteListener given
 * through setOnDeleteListener.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.bean.Subject;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private List<Subject> datas;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;

    public MyAdapter(List<Subject> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_recycler_view, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyAdapter.ViewHolder viewHolder, final int i) {
        Glide.with(mContext).load(datas.get(i).getCoverUrl());
        // Joining with an empty string turns a null cover into the text "null", so the check below
        // can catch null and empty covers with equals alone.
        String s = "" + datas.get(i).getCoverUrl();
        if (datas.get(i).getType() == 1) {
            Glide.with(mContext).load(datas.get(i).getCoverUrl()).into(viewHolder.img);
        } else {
            // && binds tighter than ||, so this reads (type 0 and cover "null") or cover empty.
            // Glide takes frame times in microseconds, so 1000000 picks the frame at one second.
            if (datas.get(i).getType() == 0 && s.equals("null") || s.equals("")) {
                // No cover: show a frame of the video as thumbnail
                Glide.with(mContext).load(datas.get(i).getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop()).into(viewHolder.img);
            } else {
                Glide.with(mContext).load(datas.get(i).getCoverUrl()).into(viewHolder.img);
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound. A listener must already be
                // set through setOnDeleteListener when a row is tapped.
                mOnDeleteListener.delete(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.img);
        }
    }

    public interface OnDeleteListener {
        void delete(int position);
    }

    private OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }
}
