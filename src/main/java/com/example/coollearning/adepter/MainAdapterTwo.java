/*
 * Binds each courseware or material item to a row showing its title, a cover image, an optional
 * "n/total" sequence label, a collection counter and an add-to-material marker. Touches and taps
 * leave the adapter through two listeners. Raw touch events go to the OnTouchItemListener. Single
 * taps go to the OnDeleteListener method chosen by the item's type, and the avatar opens the user
 * information screen. The collect and add buttons send GET requests carrying the stored token. On
 * success the row's views and the item's collection flag are changed in place, and a 401 response
 * clears the token and restarts at the login screen. Set both listeners before rows are tapped,
 * because the click and response handlers call mOnDeleteListener directly.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.CoursewareContentBean;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.UserInformationActivity;
import com.example.coollearning.utils.FileUtil;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.ExLinearLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MainAdapterTwo extends BaseQuickAdapter<CoursewareContentBean, BaseViewHolder> {
    private Context context;
    /**
     * The constructor stores the list reference it is given, and its size is the total shown after
     * each item number.
     */
    private List<CoursewareContentBean> data;
    /**
     * Optional: the touch handler checks it for null before every call.
     */
    private OnTouchItemListener onTouchItemListener;

    public MainAdapterTwo(int layoutResId, List<CoursewareContentBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Runs once per bound row. Visibility and icons are set on both branches so a recycled row
     * does not keep the state of the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CoursewareContentBean item) {
        helper.setText(R.id.text, item.getTitle());
        ExLinearLayout linear = helper.getView(R.id.item_linear);
        RoundImageView img = helper.getView(R.id.img);
        RoundImageView logo = helper.getView(R.id.logo);
        LinearLayout img_add = helper.getView(R.id.img_add);
        ImageView img_type = helper.getView(R.id.img_type);
        TextView number = helper.getView(R.id.number);//序号
        img_add.setVisibility(View.VISIBLE);
        TextView sc = helper.getView(R.id.sc);
        ImageView img_play = helper.getView(R.id.img_play);
        //收藏 upType 为 3 时不显示
        if (item.getUpType().equals("3")) {
            sc.setVisibility(View.GONE);
        } else {
            sc.setVisibility(View.VISIBLE);
        }
        // The play overlay appears only on video items.
        if (item.getType() == 1) {//type  -1 课件 0 图片  1视频  2PPT  3动画
            img_play.setVisibility(View.VISIBLE);
        } else {
            img_play.setVisibility(View.GONE);
        }
        logo.setVisibility(View.VISIBLE);
        logo.setOnClickListener(new View.OnClickListener() {//头像
            @Override
            public void onClick(View v) {
                // The avatar opens the user information screen for the item's kjid.
                UserInformationActivity.start(item.getKjid());
            }
        });

        // The number label is shown only for items that have a number and hidden otherwise, so a
        // recycled row does not keep a number from another item.
        if (item.getNumber() != null && !item.getNumber().equals("")) {
            number.setVisibility(View.VISIBLE);
            // For example, number "3" in a list of 12 items shows "3/12".
            number.setText(item.getNumber() + "/" + data.size() + "");
        } else {
            number.setVisibility(View.GONE);
        }

        // Only ifTempMaterial "N" shows the not-added icon; null or any other value shows the
        // added icon.
        if (item.getIfTempMaterial() != null && item.getIfTempMaterial().equals("N")) {
            Glide.with(context).load(R.mipmap.icon_add_no).into(img_type);
        } else {
            Glide.with(context).load(R.mipmap.icoc_add_yes).into(img_type);
        }

        // With no usable cover (null, empty, or the text "null"), Glide pulls a still from the
        // video URL. frame() takes microseconds, so 1000000 picks the frame at one second.
        if (item.getCover() == null || item.getCover().equals("") || item.getCover().equals("null")) {
            Glide.with(mContext)
                    .load(item.getVideoUrl())
                    .apply(
                            new RequestOptions()
                                    .frame(1000000)
                                    .centerCrop()
                                    .placeholder(R.mipmap.zanwei)
                    )
                    .into(img);
        } else {
            Glide.with(context).load("" + item.getCover()).placeholder(R.mipmap.zanwei).into(img);
        }
        if (item.getIfCollection().equals("Y")) {//ifCollection 是否收藏 Y 是 N 否
            ViewUtils.setLeft(context, sc, R.mipmap.home_collection_yes);
        } else {
            ViewUtils.setLeft(context, sc, R.mipmap.home_collection);
        }
        // The counter label holds only the number; the collect response later parses this text
        // back into an int.
        sc.setText("" + item.getCollectionNum());
        sc.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View v) {
                // The response adds or subtracts one from the label as it reads when the response
                // arrives.
                ScCollection("https://api.example/api/library/collectOrNot", item.getId(), sc.getText().toString(), sc, item);
                // This runs as soon as the request is queued, before any response, and passes the
                // row's layout position at the moment of the click.
                mOnDeleteListener.collection(helper.getLayoutPosition());
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {//加入素材
            @Override
            public void onClick(View v) {
                // Returns early when FileUtils.isFastClick(v) reports true, so a quick repeated
                // tap sends no second request.
                if (FileUtils.isFastClick(v)) return;
                // Courseware items (type -1) go through initaddkj, which always sends type "2".
                // Every other type sends its own upType.
                if (item.getType() == -1) {//type  -1 课件 0 图片  1视频  2PPT  3动画
                    initaddkj(img_type, helper.getLayoutPosition(), item.getId());
                } else {
                    initadd(img_type, helper.getLayoutPosition(), item.getId(), item.getUpType());
                }
            }
        });

        // ExLinearLayout reports raw touch events and single taps through separate callbacks.
        linear.setListener(new ExLinearLayout.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // PPT rows pass no touch events to the listener.
                if (item.getType() == 2) {//PPT 不响应触摸
                    return;
                }

                if (item.getType() == 3 || item.getType() == 4) {
                    if (onTouchItemListener != null)
                        onTouchItemListener.onTouchItem(helper.getLayoutPosition(), MainAdapterTwo.this, linear, event);
                } else {
                    if (onTouchItemListener != null)
                        onTouchItemListener.onTouchItem(helper.getLayoutPosition(), MainAdapterTwo.this, linear, event);
                }
            }

            @Override
            public void onSingleTapUp(MotionEvent event) {
                FileUtil.isVideoFileType("" + item.getVideoUrl());
                if (item.getType() == 1) {//type 1:视频,2:PPT,3:动画
                    // Videos with upType "3" always pass videoUrl. Other videos fall back to
                    // coverUrl when videoUrl is null or empty.
                    if (item.getUpType().equals("3")) {
                        mOnDeleteListener.video(item.getVideoUrl(), item.getId(), helper.getLayoutPosition());
                    } else {
                        if (item.getVideoUrl() == null || item.getVideoUrl().equals("")) {
                            mOnDeleteListener.video(item.getCoverUrl(), item.getId(), helper.getLayoutPosition());
                        } else {
                            mOnDeleteListener.video(item.getVideoUrl(), item.getId(), helper.getLayoutPosition());
                        }
                    }
                } else if (item.getType() == 0) {//type  0 图片
                    // Images open with their coverUrl.
                    mOnDeleteListener.img(item.getCoverUrl(), item.getId(), helper.getLayoutPosition());
                } else if (item.getType() == -1) {//type  -1 课件 0 图片  1视频  2PPT  3动画
                    mOnDeleteListener.Details(item.getId(), helper.getLayoutPosition());
                } else if (item.getType() == 2) {//type  -1 课件 0 图片  1视频  2PPT  3动画
                    mOnDeleteListener.DetailsPpt(item.getId(), helper.getLayoutPosition());
                } else if (item.getType() == 3) {//type  -1 课件 0 图片  1视频  2PPT  3动画
                    mOnDeleteListener.DetailsTextBook(item.getId(), helper.getLayoutPosition());
                } else if (item.getType() == 6) {//type  -1 课件 0 图片  1视频  2PPT  3动画
                    // Any other type code, such as 4 or 5, does nothing on a single tap.
                    mOnDeleteListener.DetailsJH(item.getId(), helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * Adds a courseware item to the material list with a fixed type of "2". On code 200 it reports
     * pos through add() and switches this row's marker to the added icon. pos is the layout
     * position captured when the row was tapped.
     */
    private void initaddkj(ImageView imageView, int pos, String ID) {
        // The token is read from shared preferences and defaults to an empty string when none is
        // stored.
        String Token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://api.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + ID)
                .addParams("type", "2")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged, so the marker and the listener stay unchanged.
                Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                // The numeric code in the parsed response selects the branch: 200 success, 401
                // expired login, anything else shows the server message.
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                if (bean.getCode() == 200) {
                    mOnDeleteListener.add(pos);
                    Glide.with(context).load(R.mipmap.icoc_add_yes).into(imageView);
                } else if (bean.getCode() == 401) {
                    //token失效重新登录
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, "" + bean.getMsg());
                }
            }
        });

    }


    /**
     * Works the same way as initaddkj, except that the request's type parameter is the item's
     * upType instead of a fixed value.
     */
    private void initadd(ImageView imageView, int pos, String ID, String upType) {
        String Token = SPUtils.get(mContext, "Token", "").toString();
        Log.e("TYPE", "TYPE===>>" + upType);
        OkHttpUtils.get().url("https://api.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + ID)
                .addParams("type", "" + upType)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                if (bean.getCode() == 200) {
                    mOnDeleteListener.add(pos);
                    Glide.with(context).load(R.mipmap.icoc_add_yes).into(imageView);
                } else if (bean.getCode() == 401) {
                    //token失效重新登录
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, "" + bean.getMsg());
                }
            }
        });

    }

    /**
     * Toggles the item's collected state on the server with type "1". The item's ifCollection at
     * the time of the response decides the direction: "N" means it was just collected, and any
     * other value means it was just removed.
     */
    private void ScCollection(String url, String itemId, String getText, TextView sc, CoursewareContentBean item) {
        String Token = SPUtils.get(context, "Token", "").toString();
        OkHttpUtils.get().url(url).addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + itemId)
                .addParams("type", "1")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                if (bean.getCode() == 200) {
                    // Example: label "12" with flag "N" becomes label "13" with a filled icon and
                    // flag "Y". Label "13" with flag "Y" becomes "12" with flag "N".
                    if (item.getIfCollection().equals("N")) {
                        ToastUtils.shortToastTwo(context, "收藏成功");
                        ViewUtils.setLeft(context, sc, R.mipmap.home_collection_yes);
                        // Parses the counter text as shown when the response arrives; a non-numeric
                        // label would throw NumberFormatException.
                        int count = Integer.valueOf(sc.getText().toString());
                        sc.setText("" + (count + 1));
                        item.setIfCollection("Y");
                    } else {
                        ToastUtils.shortToastTwo(context, "收藏取消");
                        ViewUtils.setLeft(context, sc, R.mipmap.home_collection);
                        int count = Integer.valueOf(sc.getText().toString());
                        sc.setText("" + (count - 1));
                        item.setIfCollection("N");
                    }

                } else if (bean.getCode() == 401) {
                    //token失效重新登录
                    SPUtils.put(context, "Token", "");
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtils.shortToast(context, bean.getMsg());
                }
            }
        });
    }


    /**
     * Touch events are simply dropped when no listener has been set.
     */
    public void setOnTouchItemListener(OnTouchItemListener onTouchItemListener) {
        this.onTouchItemListener = onTouchItemListener;
    }

    private OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    /**
     * Callbacks for taps and successful requests. Each position argument is the row's layout
     * position at the moment of the click.
     */
    public interface OnDeleteListener {
        void delete(String id, String name);

        void video(String url, String id, int position);

        void img(String url, String id, int position);

        void add(int pos);

        void Details(String id, int pos);//课件

        void DetailsPpt(String id, int pos);//PPT

        void DetailsTextBook(String id, int pos);//动画

        void DetailsJH(String id, int pos);//集合

        /**
         * Called on every collect click, before the server answers.
         */
        void collection(int pos);

    }

}
