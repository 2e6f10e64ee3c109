/*
 * Binds courseware items to cards showing a title, a cover thumbnail, a collect label and a like
 * label. Taps on those labels pass the item id and a server endpoint to the registered
 * OnDeleteListener. Raw touches on the card go to OnTouchItemListener, and a single tap opens the
 * item as a video or an image through the same listener. Both listeners come from setters, and
 * OnDeleteListener is called with no null check, so it must be set before rows can be tapped.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.bean.CoursewareContentBean;
import com.example.coollearning.utils.FileUtil;
import com.example.coollearning.view.ExLinearLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;

import java.util.List;
import java.util.Timer;

public class MainAdapter extends BaseQuickAdapter<CoursewareContentBean, BaseViewHolder> {
    private static boolean isLongClickModule;
    Timer timer = null;
    private Context context;
    private OnTouchItemListener onTouchItemListener;
    private OnDeleteListener mOnDeleteListener;
    private long time;

    public MainAdapter(int layoutResId, List<CoursewareContentBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, CoursewareContentBean item) {
        helper.setText(R.id.review_tv, item.getTitle());
        ExLinearLayout layout = helper.getView(R.id.item_linear);
        RoundImageView coverImage = helper.getView(R.id.img);
        TextView collectTv = helper.getView(R.id.text_sc);
        final TextView text_zan = helper.getView(R.id.text_zan);
        // Appending "" turns a null cover URL into "null", so the checks below treat null and
        // empty the same way.
        String coverpic = item.getCoverUrl() + "";
        // The media kind is judged from the video URL's file type, not from the item's type field.
        if (FileUtil.isVideoFileType(item.getVideoUrl() + "")) {// 处理视频封面图
            if (coverpic.equals("null") || coverpic.equals("")) {
                // no cover: use a frame of the video as thumbnail
                Glide.with(context).load(item.getVideoUrl()).apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .placeholder(R.mipmap.zanwei)//加载成功之前占位图
                ).into(coverImage);


            } else {
                Glide.with(context).load(item.getCoverUrl()).placeholder(R.mipmap.zanwei).into(coverImage);
            }
        } else {//处理图片封面图
            if (coverpic.equals("null") || coverpic.equals("")) {


                // Only type 0 items without a cover get a video-frame thumbnail; other items get
                // an empty image.
                if (item.getType() == 0) {
                    Glide.with(context).load(item.getVideoUrl()).apply(
                            new RequestOptions()
                                    .frame(1000000)
                                    .centerCrop()
                                    .placeholder(R.mipmap.zanwei)//加载成功之前占位图
                    ).into(coverImage);
                } else {
                    // Rows are recycled, so clearing the view cancels any pending load and removes
                    // a cover left from an earlier item.
                    Glide.with(context).clear(coverImage);
                }


            } else {
                Glide.with(context).load(item.getCoverUrl()).placeholder(R.mipmap.zanwei).into(coverImage);

            }


        }



        collectTv.setText("收藏 ");
        // The "点赞 " prefix must match the text stripped in onSingleTapUp. For example, "点赞 12" is
        // passed on as "12".
        text_zan.setText("点赞 "+item.getLikeNum());

        // "Y" shows the collected icon and any other value shows the uncollected one. A null value
        // would throw here.
        if (item.getIfCollection().equals("Y")) {
            ViewUtils.setRight(context, collectTv, R.mipmap.slice_yes);
        } else {
            ViewUtils.setRight(context, collectTv, R.mipmap.slice_no);
        }

        collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both collection states send the item id to the same collectOrNot endpoint.
                if (item.getIfCollection().equals("N")) {
                    mOnDeleteListener.delete(item.getId(), "https://interface.coursehub.example/api/library/collectOrNot");
                } else {
                    mOnDeleteListener.delete(item.getId(), "https://interface.coursehub.example/api/library/collectOrNot");

                }

            }
        });


        text_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ifLike of 0 sends the id to likeIt, and any other value sends it to
                // notLikeIt.
                if (item.getIfLike() == 0) {//0点赞1取消点赞
                    mOnDeleteListener.delete(item.getId(),   "https://interface.coursehub.example/back/materialLibrary/likeIt");
                } else {
                    mOnDeleteListener.delete(item.getId(), "https://interface.coursehub.example/back/materialLibrary/notLikeIt");
                }
            }
        });

        layout.setListener(new ExLinearLayout.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                if (onTouchItemListener != null) {
                    // The position is read when the event happens, so it reflects the row's
                    // current place in the list.
                    onTouchItemListener.onTouchItem(helper.getLayoutPosition(), MainAdapter.this, layout, event);
                }
            }

            @Override
            public void onSingleTapUp(MotionEvent event) {

                boolean b = FileUtil.isVideoFileType(item.getVideoUrl() + "");

                if (b) {
                    // A null or empty screen type falls back to 0 before Integer.valueOf parses
                    // it. A non-numeric value would throw.
                    String type = item.getScreenType() + "";
                     if (type.equals("null") || item.getScreenType().equals("")) {
                        type = "0";
                    }

                    // The start time is always passed as 0, and the like count comes from the
                    // label text rather than from the item.
                    mOnDeleteListener.video(item.getTitle(), item.getVideoUrl(), 0, item.getCollectionNum(), item.getId(),
                            text_zan.getText().toString().replace("点赞 ",""), item.getIfCollection() + "",
                            item.getIfLike() + "",Integer.valueOf(type));


                }
               else {
                    if (item.getType() == 0) {
                        String type = item.getScreenType() + "";
                        if (type.equals("null") || item.getScreenType().equals("")) {
                            type = "0";
                        }

                        mOnDeleteListener.video(item.getTitle(), item.getVideoUrl(), 0, item.getCollectionNum(), item.getId(),
                        text_zan.getText().toString().replace("点赞 ",""), item.getIfCollection() + "",
                                item.getIfLike() + "",Integer.valueOf(type));
                    }

               else {
                    // Items that are neither video files nor type 0 open as images, using the
                    // cover URL and type 1.
                    mOnDeleteListener.img(item.getId(), item.getCoverUrl(), 1);
                }}
            }


        });
    }

    public void setOnTouchItemListener(OnTouchItemListener onTouchItemListener) {
        this.onTouchItemListener = onTouchItemListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }


    /**
     * delete receives an item id plus the endpoint to call for a collect or like action. img and
     * video open an item for viewing.
     */
    public interface OnDeleteListener {
        void delete(String id, String url);
        void img(String id, String url, int type);

        /**
         * screenType is the parsed screen type, with 0 when the item has none.
         */
        void video(String title, String videoUrl, long time, String collectionNum, String pptId, String likeNum, String ifCollection, String ifLike, int screenType);




    }

}
