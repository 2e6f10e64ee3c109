/*
 * Drives a home screen that shows a rounded banner, a fixed grid of eight shortcut tiles and two
 * two-column lists filled from the server for the subject id stored under "xkid". doWork rounds
 * the banner, builds the tile grid, loads the token from preferences and then calls InitInfo.
 * InitInfo starts three independent GET requests whose callbacks render the banner, the library
 * list (recyclerView1) and the lesson list (recyclerView2). Every request sends the token in the
 * X-Access-Token header, and most handlers treat code 401 the same way: they clear the stored
 * token and restart LoginActivity in a fresh task. Collection toggles, QR-code scanning and a few
 * navigation codes go through the host activity's CallBackValue, so the fragment and its host
 * share state through SPUtils preferences.
 */
package com.example.coollearning.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.BannerBean;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.IndexLibraryBean;
import com.example.coollearning.bean.SanMaBean;
import com.example.coollearning.model.Jsonmodel;
import com.example.coollearning.ui.activity.ClassActivity;
import com.example.coollearning.ui.activity.CoursewareTwoActivity;
import com.example.coollearning.ui.activity.ExperimentDetailsActivity;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.MaterialActivity;
import com.example.coollearning.ui.activity.MicroClassActivity;
import com.example.coollearning.ui.activity.MyTitleTwoActivity;
import com.example.coollearning.ui.activity.MykJActivity;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.SearchActivity;
import com.example.coollearning.ui.activity.SubjectADetailsActivity;
import com.example.coollearning.ui.activity.TextBookActivity;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;
import com.example.coollearning.ui.activity.UserInformationActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.ui.dialog.TipsDialog;
import com.example.coollearning.utils.GlideImageLoader;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.zxing.android.CaptureActivity;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * The host activity must implement CallBackValue, because onAttach casts it. Views are injected
 * through ButterKnife annotations, so none of the bound fields can be used before the base class
 * has bound the layout.
 */
public class FragmentHome extends BaseFragment {
    @BindView(R.id.saoma)
    ImageView saoma;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Holds the banner image URLs. initBanner clears and refills it on every banner response, so
     * repeated refreshes replace the images instead of appending to them.
     */
    List<String> images = new ArrayList<>();
    /**
     * Labels for the shortcut grid. Entry n is drawn with images_img[n] and handled by case n of
     * the click switch in initRv, so all three must keep the same order and length.
     */
    List<String> title = new ArrayList<>();
    /**
     * Icons for the shortcut grid, indexed by adapter position. It holds eight entries to match
     * the eight titles added in initRv.
     */
    private int[] images_img = {R.mipmap.home_sc, R.mipmap.home_kj, R.mipmap.home_up, R.mipmap.home_wk, R.mipmap.home_mykj, R.mipmap.home_bj,
            R.mipmap.home_kb, R.mipmap.home_more};
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.text_cela)
    TextView textCela;
    /**
     * Set in onAttach from the host activity. It carries the string codes "1", "3" and "4" to the
     * host, and every caller checks it for null before use.
     */
    CallBackValue callBackValue; //侧拉接口回调
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * Read from preferences in doWork before InitInfo runs. getBanner, getIndexLibrary,
     * getIndexLesson, InitSend and initSendCourse use this field, while ScCollection, KJCollection
     * and initSca read a fresh copy from preferences.
     */
    private String token;


    /**
     * Callback the host activity implements so the fragment can hand it a short string code. The
     * fragment sends "1" from text_cela, "3" from tile 0 and the text1/text2 links, and "4" from
     * tile 7.
     */
    public interface CallBackValue {
        public void SendMessageValue(String strValue);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_activity;
    }

    /**
     * The cast throws ClassCastException if the attached activity does not implement
     * CallBackValue, so any host of this fragment must implement it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //这里的强制类型转换我们假设此Activity就是定义CallBackValue接口的Activity
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    protected void doWork(View view) {
        //设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is recomputed from the view's current width and height, so the
                // rounded rectangle follows the banner if it is resized. The corner radius comes
                // from the dp_6 dimension.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimensionPixelSize(R.dimen.dp_6));
            }
        });
        // Without clipping, the outline would only shape the shadow, and the banner images would
        // still draw square corners.
        banner.setClipToOutline(true);
        //初始化图标
        initRv();

        // The token has to be loaded before InitInfo, because the three requests read this field.
        // If the order were swapped, the header would carry "" + null, which is the text "null".
        token = SPUtils.get(getContext(), "Token", "").toString();
        String xdid = SPUtils.get(getContext(), "xdid", "").toString();
        String njid = SPUtils.get(getContext(), "njid", "").toString();
        String xkid = SPUtils.get(getContext(), "xkid", "").toString();
        String zjid = SPUtils.get(getContext(), "zjid", "").toString();
        String sxcId = SPUtils.get(getContext(), "sxcId", "").toString();
        // Starts the three home-screen requests. Their responses arrive asynchronously and in no
        // fixed order, and each one fills only its own view.
        InitInfo();
        String xdname = SPUtils.get(getContext(), "xdname", "").toString();
        String njname = SPUtils.get(getContext(), "njname", "").toString();
        String xkname = SPUtils.get(getContext(), "xkname", "").toString();
        String zjname = SPUtils.get(getContext(), "zjname", "").toString();
        String sxcname = SPUtils.get(getContext(), "sxcname", "").toString();
        //储存的   学段    年级     学科      章节    识形第
        textCela.setText(xkname + " " + njname);
    }

    //重新  获取Banner  素材库      课件列表详情
    private void InitInfo() {
        // The subject id is re-read from preferences on every call, so a refresh from scrollToTop
        // picks up a newly stored "xkid" even though the token field is not reloaded.
        String xkid = SPUtils.get(getContext(), "xkid", "").toString();
        // The three requests run independently. A failure in one only logs or toasts and does not
        // stop the others.
        getBanner(token);
        getIndexLibrary(token, xkid);
        getIndexLesson(token, xkid);
    }

    /**
     * Fetches the lesson list for the given subject id and hands its records to initRv2, which
     * fills recyclerView2.
     */
    private void getIndexLesson(String token, String xkid) {
        OkHttpUtils.get().url("https://api.lessons.example/api/index/indexLesson")
                .addHeader("X-Access-Token", "" + token)
                .addParams("subjectId", xkid)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "获取首页课件列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "获取首页课件列表onResponse~~~~~~~~    " + response);
                // The body is parsed into the same IndexLibraryBean type as the library list, so
                // both lists share one record type and one item layout.
                IndexLibraryBean indexLibraryBean = JsonUtils.parseObject(response, IndexLibraryBean.class);
                // A 200 code with a null result leaves recyclerView2 as it was. A 200 code with an
                // empty record list installs an adapter with no rows.
                if (indexLibraryBean.getCode() == 200) {
                    if (indexLibraryBean.getResult() != null) {
                        initRv2(indexLibraryBean.getResult().getRecords());
                    }
                } else if (indexLibraryBean.getCode() == 401) {
                    // Clearing the stored token before leaving makes the next start see no token.
                    // The NEW_TASK and CLEAR_TASK flags drop the existing back stack, so Back
                    // cannot return to this screen.
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(getContext(), indexLibraryBean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the library list for the subject id and passes its records to initRv1, which fills
     * recyclerView1. Error handling matches getIndexLesson: 401 forces a new login and other codes
     * show the server message.
     */
    private void getIndexLibrary(String token, String xkid) {
        OkHttpUtils.get().url("https://api.lessons.example/api/index/indexLibrary")
                .addHeader("X-Access-Token", "" + token)
                .addParams("subjectId", xkid)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "获取首页展示信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "获取首页展示信息onResponse~~~~~~~~    " + response);
                // The parsed bean's getCode drives the branch below. The fragment only acts on the
                // values 200 and 401 and shows any other code's message as a toast.
                IndexLibraryBean indexLibraryBean = JsonUtils.parseObject(response, IndexLibraryBean.class);
                if (indexLibraryBean.getCode() == 200) {
                    if (indexLibraryBean.getResult() != null) {
                        initRv1(indexLibraryBean.getResult().getRecords());
                    }
                } else if (indexLibraryBean.getCode() == 401) {
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(getContext(), indexLibraryBean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the banner entries, which need only the token and no subject id, and passes the
     * result list to initBanner.
     */
    private void getBanner(String token) {
        OkHttpUtils.get().url("https://api.lessons.example/api/index/banner")
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "获取首页Banner信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "获取首页展示信息onResponse~~~~~~~~    " + response);
                // The code and result of the parsed BannerBean decide whether the banner is
                // rebuilt, the user is sent to login, or a toast shows the server message.
                BannerBean bannerBean = JsonUtils.parseObject(response, BannerBean.class);
                if (bannerBean.getCode() == 200) {
                    if (bannerBean.getResult() != null) {
                        //初始化banner
                        initBanner(bannerBean.getResult());
                    }
                } else if (bannerBean.getCode() == 401) {
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(getContext(), bannerBean.getMessage());
                }
            }
        });
    }

    /**
     * Toggles the collected state of one library item after the server accepts the request. The
     * request carries the item id and type "1", and the new state is worked out locally from
     * list[position].isCollect, not from the response.
     */
    private void ScCollection(String url, String id, TextView text_collection, List<IndexLibraryBean.ResultBean.RecordsBean> list, int position) {
        // Reads the token again from preferences rather than from the field, so a token stored
        // after doWork is the one sent here.
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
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
                // Only the response code and message are read from the parsed bean. The bean's
                // other content does not affect the toggle.
                FragmentMyUploadBean fragmentMyUploadBean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                if (fragmentMyUploadBean.getCode() == 200) {
                    // The local flag decides which direction to go. For example, if the label
                    // reads "12" and isCollect is "N", the label becomes "13", the filled icon is
                    // shown and the flag turns "Y". If the flag is "Y", the label drops to "11"
                    // and the flag turns "N".
                    if (list.get(position).getIsCollect().equals("N")) {
                        ToastUtils.shortToastTwo(getContext(), "收藏成功");
                        ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);
                        // The new count is derived from the text currently shown in the label, not
                        // from the record's collectNum, so the label and the record's count can
                        // drift apart after toggles.
                        int i = Integer.valueOf(text_collection.getText().toString().trim());
                        text_collection.setText("" + (i + 1));
                        list.get(position).setIsCollect("Y");
                    } else {
                        ToastUtils.shortToastTwo(getContext(), "收藏取消");
                        ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
                        int i = Integer.valueOf(text_collection.getText().toString().trim());
                        text_collection.setText("" + (i - 1));
                        list.get(position).setIsCollect("N");
                    }
                } else if (fragmentMyUploadBean.getCode() == 401) {
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // This branch reads getMsg, while the list and banner handlers read
                    // getMessage, because FragmentMyUploadBean exposes its text through a
                    // differently named getter.
                    ToastUtils.shortToast(getContext(), fragmentMyUploadBean.getMsg());
                }
            }
        });
    }

    /**
     * Installs a two-column adapter over the library records. Each call replaces the previous
     * adapter, so a refresh rebuilds recyclerView1 from the new list.
     */
    private void initRv1(List<IndexLibraryBean.ResultBean.RecordsBean> list) {
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RBaseAdapter rBaseAdapter = new RBaseAdapter<IndexLibraryBean.ResultBean.RecordsBean>(getContext(), R.layout.item_home_list1, list) {


            @Override
            protected int getViewType(IndexLibraryBean.ResultBean.RecordsBean item, int position) {
                // Every row uses the single item_home_list1 layout, so one view type is enough.
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, IndexLibraryBean.ResultBean.RecordsBean item, final int position) {
                RoundImageView logo = holder.getView(R.id.logo);
                RoundImageView img = holder.getView(R.id.img);
                TextView text_collection = holder.getView(R.id.text_collection);
                TextView title = holder.getView(R.id.title);
                ImageView img_play = holder.getView(R.id.img_play);

                // "" + cover turns a null cover into the string "null", and the zanwei placeholder
                // shows while the image loads.
                Glide.with(getContext()).load("" + item.getCover())
                        .placeholder(R.mipmap.zanwei)
                        .into(img);
                //设置收藏状态
                text_collection.setText("" + item.getCollectNum());
                title.setText(item.getTitle());
                // A null isCollect would throw here. The server is expected to send "Y" or "N",
                // and anything other than "Y" shows the empty icon.
                if (item.getIsCollect().equals("Y")) {
                    ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);
                } else {
                    ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
                }
                //是否是视频
                if ("1".equals(item.getFileType())) {
                    // The play overlay appears only for fileType "1", which the click handler
                    // below also routes to the video screen.
                    img_play.setVisibility(View.VISIBLE);
                } else {
                    img_play.setVisibility(View.GONE);
                }
                logo.setVisibility(View.VISIBLE);


                // Both branches make the same call, because ScCollection itself reads the current
                // flag from the list to pick the direction.
                text_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getIsCollect().equals("Y")) {
                            ScCollection("https://api.lessons.example/api/library/collectOrNot", item.getId(), text_collection, list, position);
                        } else {
                            ScCollection("https://api.lessons.example/api/library/collectOrNot", item.getId(), text_collection, list, position);
                        }
                    }
                });
                // Routes by fileType: "0" opens ImageActivity, "1" VerticalvideoTwoActivity, "2"
                // SckPPTActivity, "3" TextBookDetailsActivity, "6" ExperimentDetailsActivity and
                // "5" SubjectADetailsActivity. Any other value does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击素材  跳转
                        if (item.getFileType() == null){
                            // A null fileType cannot be routed, so the tap is ignored instead of
                            // failing on equals.
                            return;
                        }
                        // Each branch compares the string value, so a fileType sent as "01" or "
                        // 0" will not match.
                        if (item.getFileType().equals("0")) {
                            //  图片
                            ImageActivity.start(item.getId());
                        } else if (item.getFileType().equals("1")) {
                            //  视频
                            VerticalvideoTwoActivity.start(item.getId());
                        } else if (item.getFileType().equals("2")) {
                            SckPPTActivity.start(item.getId());
                        } else if (item.getFileType().equals("3")) {
                            // 课本内容
                            TextBookDetailsActivity.start(item.getId());
                        } else if (item.getFileType().equals("6")) {
                            //  实验
                            ExperimentDetailsActivity.start(item.getTitle(),
                                    "" +
                                            item.getCover(),
                                    item.getId(),
                                    "" +
                                            item.getCollectNum(),
                                    item.getIsCollect().equals("Y"));
                        } else if (item.getFileType().equals("5")) {
                            // Passes the item's current layout position modulo 5, for example
                            // position 7 gives 2 and position 5 gives 0. The value depends on
                            // where the item sits in the grid, not on the item's data.
                            SubjectADetailsActivity.start(holder.getLayoutPosition() % 5 );
                        }

                    }
                });
                // The logo opens UserInformationActivity with the record's own id, the same id
                // used for collection and detail screens.
                logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserInformationActivity.start(item.getId());
                    }
                });
            }
        };
        recyclerView1.setAdapter(rBaseAdapter);
    }


    /**
     * Installs a two-column adapter over the lesson records in recyclerView2. It differs from
     * initRv1 in three ways: it has no play overlay, every tap goes to MyTitleTwoActivity, and
     * collection uses KJCollection.
     */
    private void initRv2(List<IndexLibraryBean.ResultBean.RecordsBean> list) {
        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RBaseAdapter rBaseAdapter = new RBaseAdapter<IndexLibraryBean.ResultBean.RecordsBean>(getContext(), R.layout.item_home_list1, list) {


            @Override
            protected int getViewType(IndexLibraryBean.ResultBean.RecordsBean item, int position) {
                return 0;
            }

            @Override
            protected void fillItem(RViewHolder holder, IndexLibraryBean.ResultBean.RecordsBean item, final int position) {
                RoundImageView logo = holder.getView(R.id.logo);

                RoundImageView img = holder.getView(R.id.img);
                TextView text_collection = holder.getView(R.id.text_collection);
                TextView title = holder.getView(R.id.title);
                // Cover loading matches the library list: a null cover becomes "null" and the
                // zanwei placeholder shows until the load finishes.
                Glide.with(getContext()).load("" + item.getCover())
                        .placeholder(R.mipmap.zanwei)
                        .into(img);
                //设置收藏状态
                text_collection.setText("" + item.getCollectNum());
                title.setText(item.getTitle());
                if (item.getIsCollect().equals("Y")) {
                    ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);
                } else {
                    ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
                }
                // Every lesson opens the same screen with its id and title as strings, the number
                // 0 and an empty string.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击课件  跳转
                        MyTitleTwoActivity.start("" + item.getId(), "" + item.getTitle(), 0, "");
                    }
                });


                // Both branches call KJCollection with the same arguments, because the direction
                // is decided later from the list's isCollect flag.
                text_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("TAG", item.getIsCollect() + "   1");
                        if (item.getIsCollect().equals("Y")) {
                            KJCollection("https://api.lessons.example/api/lesson/collectOrNot", item.getId(), text_collection, list, position);
                        } else {
                            KJCollection("https://api.lessons.example/api/lesson/collectOrNot", item.getId(), text_collection, list, position);
                        }
                    }
                });
                // The logo is always shown in this list and opens UserInformationActivity with the
                // record id.
                logo.setVisibility(View.VISIBLE);
                logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserInformationActivity.start(item.getId());
                    }
                });
            }
        };
        recyclerView2.setAdapter(rBaseAdapter);
    }

    /**
     * 课件收藏
     */
    private void KJCollection(String url, String id, TextView text_collection, List<IndexLibraryBean.ResultBean.RecordsBean> list, int position) {
        // Works like ScCollection but against the lesson collect endpoint, with the same type "1"
        // and the same local toggle. For example, a label reading "4" with flag "N" becomes "5",
        // and the flag turns "Y".
        String token = SPUtils.get(getContext(), "Token", "").toString();
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + id)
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
                // The toggle is applied only on code 200, so a failed request leaves the label,
                // icon and flag unchanged.
                FragmentMyUploadBean fragmentMyUploadBean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                if (fragmentMyUploadBean.getCode() == 200) {
                    if (list.get(position).getIsCollect().equals("N")) {
                        ToastUtils.shortToastTwo(getContext(), "收藏成功");
                        // This method updates the count before swapping the icon, which
                        // ScCollection does in the opposite order. The visible result is the same.
                        int i = Integer.valueOf(text_collection.getText().toString().trim());
                        text_collection.setText("" + (i + 1));
                        ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection_yes);
                        list.get(position).setIsCollect("Y");
                    } else {
                        ToastUtils.shortToastTwo(getContext(), "收藏取消");
                        int i = Integer.valueOf(text_collection.getText().toString().trim());
                        text_collection.setText("" + (i - 1));
                        ViewUtils.setLeft(getContext(), text_collection, R.mipmap.home_collection);
                        list.get(position).setIsCollect("N");
                    }
                } else if (fragmentMyUploadBean.getCode() == 401) {
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(getContext(), fragmentMyUploadBean.getMsg());

                }
            }
        });
    }

    /**
     * Appends the eight labels to the title field each time it runs, so it is meant to run once
     * per view creation, from doWork.
     */
    private void initRv() {
        // The order here must match images_img and the switch cases below. For example, "班级" is
        // index 5, so it draws images_img[5] and opens ClassActivity.
        title.add("素材库");
        title.add("课件制作");
        title.add("上传素材");
        title.add("微课录制");
        title.add("我的课件");
        title.add("班级");
        title.add("课本");
        title.add("更多");
        // Four columns turn the eight tiles into two full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter is handed the title field itself, so its rows follow that list's contents.
        RBaseAdapter rBaseAdapter = new RBaseAdapter<String>(getContext(), R.layout.item_home_list, title) {
            @Override
            protected void fillItem(RViewHolder holder, String item, final int position) {
                ImageView img = holder.getView(R.id.img);
                TextView title = holder.getView(R.id.title);
                // The icon is picked by adapter position, not by label, so inserting a title
                // without a matching icon shifts every later icon.
                Glide.with(getContext()).load(images_img[position])
                        .into(img);
                title.setText(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tiles 0 and 7 do not start an activity themselves. They send "3" and "4"
                        // to the host through callBackValue, while the other tiles start their
                        // screens directly.
                        switch (position) {
                            case 0:
                                if (callBackValue != null) {
                                    callBackValue.SendMessageValue("3");
                                }
                                break;
                            case 1:
                                CoursewareTwoActivity.start();
                                break;
                            case 2:
                                // Stores "1" under the "MaterialActivity" key before opening that
                                // screen, so the screen can read this flag from preferences.
                                SPUtils.put(getContext(), "MaterialActivity", "1");
                                MaterialActivity.start(0);
                                break;
                            case 3:
                                MicroClassActivity.start();
                                break;
                            case 4:
                                MykJActivity.start(0);
                                break;
                            case 5:
                                ClassActivity.start(0);
                                break;
                            case 6:
                                TextBookActivity.start();
                                break;
                            case 7:
                                if (callBackValue != null) {
                                    callBackValue.SendMessageValue("4");
                                }
                                break;

                        }

                    }
                });
            }

            @Override
            protected int getViewType(String item, int position) {
                // All tiles share item_home_list, so one view type is enough.
                return 0;
            }
        };
        recyclerView.setAdapter(rBaseAdapter);
    }

    /**
     * Rebuilds the banner from the server list. An empty list starts the banner with no images.
     */
    private void initBanner(List<BannerBean.ResultBean> bannerBeans) {
        // Clearing first keeps a second banner response from appending duplicate images to the
        // shared list.
        images.clear();
        for (int i = 0; i < bannerBeans.size(); i++) {
            // "" + url turns a null URL into the string "null", which is then passed to the image
            // loader like any other URL.
            images.add("" + bannerBeans.get(i).getUrl());
        }
        //设置banner样式
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        // The image loader and the image list must be set before start, because start is where the
        // banner begins showing them.
        banner.start();
        // The click listener is registered with an empty body, so tapping a banner image has no
        // effect.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }


    /**
     * One handler for the header views. text_search and line2 both open search, text1 and text2
     * send "3" to the host, and text_cela sends "1".
     */
    @OnClick({R.id.text_search, R.id.saoma, R.id.text1, R.id.text2, R.id.text_cela, R.id.line2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_search:
                SearchActivity.start();
                break;
            case R.id.line2:
                //界面跳转
                SearchActivity.start();
                break;
            // If the camera permission is already granted, the scanner opens at once. Otherwise,
            // the fragment's own permission request is answered in onRequestPermissionsResult with
            // request code 1.
            case R.id.saoma:
                //权限
                //扫一扫
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有授权，编写申请权限代码
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    // The scan result comes back to onActivityResult under REQUEST_CODE_SCAN.
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
                break;
            // text1 and text2 send the same code "3" as tile 0, so the host handles all three taps
            // the same way.
            case R.id.text1:
                //更多
                if (callBackValue != null) {
                    callBackValue.SendMessageValue("3");
                }
                break;
            case R.id.text2:
                //更多
                if (callBackValue != null) {
                    callBackValue.SendMessageValue("3");
                }
                break;
            // text_cela sends "1", the only place that code is used. Its label is rebuilt from
            // preferences in onResume and onHiddenChanged.
            case R.id.text_cela:
                //侧拉
                if (callBackValue != null) {
                    callBackValue.SendMessageValue("1");
                }
                break;
        }
    }

    /**
     * Builds an action message and passes it to InitSend. The message has actionType "6",
     * loginStatus "1", empty detail fields, and a msgID taken from the current time in
     * milliseconds.
     */
    private void initsendLink() {
        // The millisecond timestamp serves as the message id, so two calls within the same
        // millisecond would carry the same msgID.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        String msgID = "" + timeInMillis;
        Jsonmodel jsonmodel = new Jsonmodel();
        jsonmodel.setActionType("6");
        jsonmodel.setLoginStatus("1");
        jsonmodel.setMsgID("" + msgID);
        Jsonmodel.DetailBean detailBean = new Jsonmodel.DetailBean();
        detailBean.setId("");
        detailBean.setPage("");
        detailBean.setType("");
        detailBean.setCoverUrl("");
        jsonmodel.setDetail(detailBean);
        // Gson serialises the Jsonmodel with its nested DetailBean into the JSON text sent as the
        // action.
        Gson gson = new Gson();
        String s = gson.toJson(jsonmodel);
        InitSend("action", "" + s);

    }

    /**
     * Posts the JSON action as a URL-encoded query parameter named action, with the token header.
     * The response is only logged.
     */
    private void InitSend(String action, String s) {

        // falls back to the unencoded text if encoding fails
        String paramsUrl = s;
        // The UTF-8 round trip returns the same string, and URLEncoder.encode(String) uses the
        // platform default charset, which is UTF-8 on Android. If either step throws, paramsUrl
        // keeps the raw JSON text.
        try {
            String content = new String(s.getBytes("UTF-8"), "UTF-8");
            s = URLEncoder.encode(content);
            paramsUrl = s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole encoded JSON travels in the query string. The POST itself carries no form
        // parameters.
        OkHttpUtils.post().url("https://api.lessons.example/api/link/sendAction?action=" + paramsUrl)
                .addHeader("X-Access-Token", "" + token)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "action发送指令Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "action发送指令onResponse~~~~~~~~    " + response);
            }
        });
    }

    //扫描二维码回调
    private static final int REQUEST_CODE_SCAN = 1013;
    /**
     * Intent extra key under which the scanner returns the decoded text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";

    /**
     * Handles only a successful scan under REQUEST_CODE_SCAN. The decoded text is parsed as
     * SanMaBean JSON, and its code is used for the scan login and the course-tree upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps the base class's result handling for other request codes.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or one that returns no decoded text does nothing here.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // A missing result intent is ignored. Only the scanner's RESULT_OK with data
            // continues.
            if (data != null) {
                String stringExtra = data.getStringExtra(DECODED_CONTENT_KEY);
                Log.e("TAG", "content   " + stringExtra);
                // An empty decoded string is skipped, so only non-empty text is parsed.
                if (!stringExtra.equals("")) {
                    // The scanned text must be JSON matching SanMaBean, and only its code field is
                    // read from it.
                    SanMaBean sanMaBean = JsonUtils.parseObject(stringExtra, SanMaBean.class);
                    //Code
                    String code = sanMaBean.getCode();
                    //扫描一次登录一次
                    initSca(code);
                    // initSca and initSendCourse both start asynchronous requests right away, so
                    // their responses can arrive in either order.
                    initSendCourse();
                }
            }
        }
    }


    /**
     * Continues the scan flow that onViewClicked started. Request code 1 is the one passed to
     * requestPermissions there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, which can happen when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                Toast.makeText(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //上传课件章节信息
    private void initSendCourse() {
        // Chooses which id to send for the course tree. A stored "xjid" wins when present,
        // otherwise the subject id "xkid" is used.
        String xjid = SPUtils.get(getContext(), "xjid", "").toString();
        String xkId = SPUtils.get(getContext(), "xkid", "").toString();
        //当网校章节信息为空时返回学科编码
        String id = xkId;
        int type = 1;//通过  type  学科编码  1  ;网校编码     2
        // Both the empty string and the literal "null" count as missing. For example, xjid "" with
        // xkid "12" sends id 12 and type 1, while xjid "34" sends id 34 and type 2.
        if (xjid.equals("") || xjid.equals("null")) {
            id = xkId;
            type = 1;
        } else {
            id = xjid;
            type = 2;
        }
        Log.e("TAG", "type===>>>" + type);
        Log.e("TAG", "id===>>>" + id);

        // The response is only logged, so the screen does not change whether this upload succeeds
        // or fails.
        OkHttpUtils.get().url("https://api.lessons.example/api/user/userCourseTree")
                .addHeader("X-Access-Token", token)
                .addParams("id", "" + id)
                .addParams("type", "" + type)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "上传章节信息onError~~~~~" + e.toString());

            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("TAG", "上传章节信息onResponse~~~~~" + response);


            }
        });

    }


    //扫码登录
    private void initSca(String code) {
        // Reads the token afresh from preferences, and maps a null code or the text "null" to an
        // empty code before sending it.
        String token = SPUtils.get(getContext(), "Token", "").toString();
        // The check order matters, because code.equals would throw on null if the null test did
        // not come first.
        if (code == null || code.equals("null") || code.equals("")) {
            code = "";
        }
        OkHttpUtils.get().url("https://api.lessons.example/api/user/scanQrCode")
                .addHeader("X-Access-Token", "" + token)
                .addParams("code", "" + code)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                BeanBeans mBeanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                // 200 shows a success toast, 401 forces a new login, 20002 opens TipsDialog with a
                // null second argument, and any other code toasts the server message.
                if (mBeanBeans.getCode() == 200) {
                    ToastUtils.shortToast(getContext(), "登录成功");
                } else if (mBeanBeans.getCode() == 401) {
                    SPUtils.put(getContext(), "Token", "");
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (mBeanBeans.getCode() == 20002) {
                    // Code 20002 is the only non-401 failure that gets a dialog instead of a
                    // toast.
                    TipsDialog.show(getContext(), null);
                } else {
                    ToastUtils.shortToast(getContext(), mBeanBeans.getMsg());
                }
            }
        });
    }

    //首页传递的数据  重新 刷新 Banner 和 课件列表
    public void scrollToTop(String xd, String nj, String xk, String zj, String getenrollmentId) {
        // Sets the label as xk followed directly by nj with no space, then refetches the three
        // home lists. onResume and onHiddenChanged later rebuild the label from preferences with a
        // space between the names.
        textCela.setText(xk + nj);
        //重新  获取Banner  素材库      课件列表详情
        InitInfo();
    }

    /**
     * @param hidden: true：隐藏到后台  false:切换到前台，从后台回到前台
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The label is rebuilt only when the fragment becomes visible, so changes to "xkname" or
        // "njname" made elsewhere show up on return.
        if (!hidden) {
            String njname = SPUtils.get(getContext(), "njname", "").toString();
            String xkname = SPUtils.get(getContext(), "xkname", "").toString();
            textCela.setText(xkname + " " + njname);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the label from stored names on every resume. For example, xkname "A" and njname
        // "B" give "A B", and if both are missing the label is a single space.
        String njname = SPUtils.get(getContext(), "njname", "").toString();
        String xkname = SPUtils.get(getContext(), "xkname", "").toString();
        textCela.setText(xkname + " " + njname);
    }

}
