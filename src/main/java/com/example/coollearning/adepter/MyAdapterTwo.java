/*
 * Binds Subject items to RecyclerView rows that each show a thumbnail, a play marker, an "n/total"
 * counter and a delete icon. The thumbnail comes from the cover when it holds real text, and
 * otherwise from a frame of the video. Both sources show the zanwei placeholder while they load.
 * Tapping the delete icon reports the position to OnDeleteListener.delete, and tapping anywhere
 * else on the row reports it to play, so the one listener set through setOnDeleteListener serves
 * both actions.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.bean.Subject;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;

import java.util.List;

public class MyAdapterTwo extends RecyclerView.Adapter<MyAdapterTwo.ViewHolder> {
    private List<Subject> datas;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;

    public MyAdapterTwo(List<Subject> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyAdapterTwo.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_recycler_view_two, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyAdapterTwo.ViewHolder viewHolder, final int i) {
        Glide.with(mContext).load(datas.get(i).getCoverUrl());
        RoundImageView img =  viewHolder.itemView.findViewById(R.id.img);
        TextView text1 =  viewHolder.itemView.findViewById(R.id.text1);
        ImageView imgPlay =  viewHolder.itemView.findViewById(R.id.img_play);
        ImageView zhiz_delete =  viewHolder.itemView.findViewById(R.id.zhiz_delete);
        Log.e("TAG", "cover===" + datas.get(i).getCover());
        Log.e("TAG", "videourl===" + datas.get(i).getVideoUrl());
        // A cover is used only if it is non-null, not empty and not the literal text "null". The
        // video frame in the else branch is taken at one second, because Glide reads frame times
        // in microseconds.
        if (datas.get(i).getCover() != null && !datas.get(i).getCover().equals("")&& !datas.get(i).getCover().equals("null")) {
            Glide.with(mContext).load(datas.get(i).getCover()).placeholder(R.mipmap.zanwei).into(img);
        } else {
                // No cover: show a frame of the video as thumbnail
                Glide.with(mContext).load(datas.get(i).getVideoUrl()).apply(new RequestOptions().frame(1000000).centerCrop().placeholder(R.mipmap.zanwei)).into(img);
        }

        // Only type 1 shows the play marker. The else branch must set GONE because a recycled row
        // keeps the visibility left by its previous item.
        if (datas.get(i).getType() == 1) {
            imgPlay.setVisibility(View.VISIBLE);
        }else{
            imgPlay.setVisibility(View.GONE);
        }

        // Java evaluates left to right, so i + 1 is added as numbers before the text is joined.
        // For the third of five items, i = 2, this shows "3/5".
        text1.setText(i + 1 + "/" + datas.size());

        zhiz_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDeleteListener.delete(i);
            }
        });
                // The row click and the delete icon both capture the bound position, and both need
                // a listener set beforehand.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDeleteListener.play(i);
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
        void play(int position);
    }

    private OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }


}
