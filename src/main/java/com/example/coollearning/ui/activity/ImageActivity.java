/*
 * Shows one library image in a zoomable view and lets the user collect it or add it to a material
 * package. start puts libraryId into the route, and doWork injects it, caches the token and calls
 * initInfo. The detail reply fills the title, image, collect count and add label, and records
 * scId. Clicks on text4 go to ScCollection, which toggles the collected state and the count;
 * clicks on add go to initadd, which sends scId. Each request carries the stored token as
 * X-Access-Token, and a 401 reply wipes the token and restarts at the login screen.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.TitleTwoBean2;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

public class ImageActivity extends BaseActivity {


    /**
     * Zoomable view that gets the first child item's picture from the detail reply.
     */
    @BindView(R.id.img)
    PhotoView img;
    /**
     * ARouter's inject fills this from the "libraryId" extra set in start. It keys both the detail
     * request and the collect request.
     */
    @Autowired
    String libraryId;
    /**
     * This field and the next four are copied from a 200 detail reply. url takes the cover
     * address, while the picture shown comes from the first child item.
     */
    String name;
    String url;
    String id;
    int type;
    String number;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    //  收藏的Tag
    boolean isCollected;
    /**
     * Holds the collect count as plain digits. ScCollection parses this text back into an int, so
     * only a number should be written here.
     */
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.add)
    TextView add;
    /**
     * Read once in doWork and used by initadd and initAddKj. initInfo and ScCollection read the
     * stored token afresh instead.
     */
    private String token;
    //    记录在列表中的ID
    String scId;

    public static void start(String libraryId) {
        ARouter.getInstance().build(ARouterPath.getImageActivity())
                .withString("libraryId", libraryId)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this layout. The reply handlers
        // write to these views, so they rely on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection has to come before initInfo. Otherwise libraryId is still null, and the
        // request sends the text "null" as its parameter.
        ARouter.getInstance().inject(this);
        token = SPUtils.get(this, "Token", "").toString();

        initInfo();
    }

    /**
     * Fetches the library detail for libraryId and paints the screen from it. Nothing is filled
     * until the reply arrives, and a network error only shows a toast.
     */
    private void initInfo() {
        Log.e("TAG", "LIBIRARYID === >>>" + libraryId);
        final String Token = SPUtils.get(mContext, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.example/api/library/libraryDetail")
                .addHeader("X-Access-Token", "" + Token)
                .addParams("libraryId", "" + libraryId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "详情Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "详情onResponse~~~~~~~~    " + response);
                        // A reply that arrives after the screen is gone is dropped, as Glide refuses a
                        // destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        TitleTwoBean2 bean2 = JsonUtils.parseObject(response, TitleTwoBean2.class);
                        // Code 200 is success and 401 means the token was rejected. Any other code
                        // shows the server's msg.
                        if (bean2.getCode() == 200) {
                            // A missing data object or an empty childVos list ends the handler
                            // here, leaving the title, count and scId unset. A later add request
                            // then sends "null" as its id.
                            if (bean2.getData() == null) return;
                            if (bean2.getData().getChildVos().size() == 0) return;
                            // scId is the first child's id turned into text, so 57 becomes "57".
                            // initadd sends this value, not libraryId.
                            scId = bean2.getData().getChildVos().get(0).getId() + "";
                            TitleTwoBean2.DataBean dataBean = bean2.getData();
                            // With no url the view keeps its layout image. Otherwise the zanwei
                            // placeholder shows until Glide has loaded the picture.
                            if (dataBean.getChildVos().get(0).getUrl() != null) {
                                Glide.with(ImageActivity.this)
                                        .load(dataBean.getChildVos().get(0).getUrl())
                                        .placeholder(R.mipmap.zanwei)
                                        .into(img);
                            }
                            //将数据传递过来
                            name = dataBean.getTitle();
                            url = dataBean.getCover();
                            ImageActivity.this.id = dataBean.getId();
                            number = dataBean.getCollectNum() + "";
                            type = dataBean.getFileType();
                            title.setText(dataBean.getTitle());

                            // Only the exact string "Y" counts as collected; any other value sets
                            // the uncollected icon. isCollected then tells ScCollection which way
                            // to move the count.
                            if (dataBean.getIsCollect().equals("Y")) {
                                isCollected = true;
                                ViewUtils.setTop(ImageActivity.this, text4, R.mipmap.video_yes);
                            } else {
                                isCollected = false;
                                ViewUtils.setTop(ImageActivity.this, text4, R.mipmap.video_no);
                            }
                            // "Y" means the item is already in the temporary material package, so
                            // the add button shows the added icon and text.
                            if (dataBean.getIsTempMaterials().equals("Y")) {
                                ViewUtils.setTop(ImageActivity.this, add, R.mipmap.icon_subject_add);
                                add.setText("已加入");
                            } else {
                                ViewUtils.setTop(ImageActivity.this, add, R.mipmap.icon_verticalvideo);
                                add.setText("加入素材包");
                            }
                            text4.setText(dataBean.getCollectNum() + "");
                        } else if (bean2.getCode() == 401) {
                            // The rejected token is cleared before login starts. NEW_TASK with
                            // CLEAR_TASK drops the current task, so Back from login does not
                            // return to this screen.
                            SPUtils.put(mContext, "Token", "");
                            Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.shortToast(mContext, bean2.getMsg());
                        }

                    }
                });

    }

    /**
     * One handler serves the three bound views and tells them apart by view id.
     */
    @OnClick({R.id.text4, R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text4:
                // Both states send the same request. Only the reply handler reads isCollected, to
                // decide whether the count goes up or down.
                if (!isCollected) {
                    ScCollection("https://interface.example/api/library/collectOrNot");
                } else {
                    ScCollection("https://interface.example/api/library/collectOrNot");
                }
                break;
            case R.id.back:
                backToActivity();
                break;
            case R.id.add:
                initadd("https://interface.example/api/tempMaterial/addByMaterialList");
                break;
        }
    }


    /**
     * Adds the item to the temporary material package using scId and type "1", so it depends on an
     * earlier successful initInfo. On success it relabels the add button and posts an
     * EvenBusString carrying libraryId to the default EventBus. Errors are only logged.
     */
    private void initadd(String url) {
        OkHttpUtils.get().url(url)
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + scId)
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeand = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeand.getCode() == 200) {
                            ToastUtils.shortToast(ImageActivity.this, "添加成功");
                            ViewUtils.setTop(mContext, add, R.mipmap.icon_subject_add);
                            add.setText("已加入");
                            EvenBusString str = new EvenBusString();
                            str.setId(libraryId + "");
                            EventBus.getDefault().post(str);
                        } else if (beanBeand.getCode() == 401) {
                            SPUtils.put(ImageActivity.this, "Token", "");
                            Intent intent = new Intent(ImageActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToastfour(ImageActivity.this, "添加失败，请重新添加");
                        }
                    }
                });
    }


    /**
     * Sends a collect toggle for libraryId with type "2". On a 200 reply it flips isCollected and
     * moves the shown count by one, reading the count from text4 rather than from a field. For
     * example, "12" becomes "13" on collect and goes back to "12" on cancel.
     */
    private void ScCollection(String s) {
        String Token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils.get().url(s)
                .addHeader("X-Access-Token", "" + Token)
                .addParams("id", "" + libraryId)
                .addParams("type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材收藏Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材收藏onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeans.getCode() == 200) {
                            // isCollected still holds the state from before the request, so false
                            // here means the reply confirms a new collect.
                            if (!isCollected) {
                                ToastUtils.shortToastTwo(ImageActivity.this, "收藏成功");
                                ViewUtils.setTop(ImageActivity.this, text4, R.mipmap.video_yes);
                                int a = Integer.valueOf(text4.getText().toString());
                                text4.setText((a + 1) + "");
                                isCollected = true;
                            } else {
                                ToastUtils.shortToastTwo(ImageActivity.this, "收藏取消");
                                ViewUtils.setTop(ImageActivity.this, text4, R.mipmap.video_no);
                                int a = Integer.valueOf(text4.getText().toString());
                                text4.setText((a - 1) + "");
                                isCollected = false;
                            }

                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(ImageActivity.this, "Token", "");
                            Intent intent = new Intent(ImageActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            ToastUtils.shortToast(ImageActivity.this, beanBeans.getMsg());

                        }
                    }
                });

    }


    /**
     * Sends the same add request as initadd to a fixed address. On success it relabels the add
     * button but posts no event.
     */
    private void initAddKj(String COLLECTADD, final int a) {
        OkHttpUtils.get().url("https://interface.example/api/tempMaterial/addByMaterialList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("id", "" + scId)
                .addParams("type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "添加素材包Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "添加素材包onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeand = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beanBeand.getCode() == 200) {
                            ToastUtils.shortToast(ImageActivity.this, "添加成功");
                            ViewUtils.setTop(mContext, add, R.mipmap.icon_subject_add);
                            add.setText("已加入");

                        } else if (beanBeand.getCode() == 401) {
                            SPUtils.put(ImageActivity.this, "Token", "");
                            Intent intent = new Intent(ImageActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            ToastUtils.shortToastfour(ImageActivity.this, "添加失败，请重新添加");

                        }

                    }
                });
    }
}
