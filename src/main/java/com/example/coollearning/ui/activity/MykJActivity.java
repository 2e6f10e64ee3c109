/*
 * Shows two paged grids of courseware: the user's own items and collected items, chosen by a tab
 * that swaps the shared url and position fields and reloads page 1. request fetches a page with
 * the stored token, turns the records into MykJBean rows and hands them to the ListManager, which
 * draws each row through fillView. Per-row actions open a settings dialog, toggle collection
 * through initShouCang, or open the item. The settings dialog can also start a cover upload
 * (gallery pick, request 111, then aliyunUploadFile) or fetch details. Every server call treats
 * code 401 the same way: it clears the token and restarts at LoginActivity in a fresh task.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeanCata;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.MyKJCollectionBean;
import com.example.coollearning.bean.MykJBean;
import com.example.coollearning.bean.MykjTitkeBean;
import com.example.coollearning.bean.Subject;
import com.example.coollearning.ui.dialog.GuideView3Dialog;
import com.example.coollearning.ui.dialog.MyKjSetUpDialog;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.EmptyUtils;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Acts as its own list adapter (item layout, fillView, request per page) and as the upload
 * callback target for aliyunUploadFile.
 */
public class MykJActivity extends BaseActivity implements IListAdapter<MykJBean>, AliyunUploadFile.AliyunUploadView {


       /**
        * 描述：跳转页面
        */
       public static void start(int step) {
              // The "step" extra is copied into the step field by the ARouter injector when the
              // page opens.
              ARouter.getInstance().build(ARouterPath.getMykJActivity())
                      .withInt("step",step)
                      .navigation();
       }
    @Autowired
    int step;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.totalContentPage)
    TextView totalContentPage;
    @BindView(R.id.go)
    TextView go;
    @BindView(R.id.mykj_normal)
    LinearLayout mykjNormal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ListManager<MykJBean> manager;
    /**
     * Tab labels in display order; index 0 is the own list and index 1 the collected list,
     * matching the position values set in the tab listener.
     */
    private List<String> mTitles_pending = new ArrayList<>();
    /**
     * 0 for the own list, 1 for collected; fillView reads it to decide which controls each row
     * shows, so it must change together with url.
     */
    private int position = 0;
    /**
     * The list endpoint request queries; the tab listener replaces it before reloading.
     */
    private String url = "https://api.lessonhub.example/api/user/myLessonList";
    /**
     * Rows built from the latest successful response and passed to manager.setData.
     */
    private List<MykJBean> mykJBeans=new ArrayList<>();
    /**
     * title_vodie and id_vodie remember which item chose "上传封面图", set just before the gallery
     * opens.
     */
    private String title_vodie = "";
    private String id_vodie = "";
    /**
     * Filled by requests with one Subject per material of the fetched courseware, and appended to
     * on every call.
     */
    private ArrayList<Subject> mlist=new ArrayList<>();
    /**
     * Created at the end of doWork; onActivityResult uses it, so an upload result needs doWork to
     * have run.
     */
    AliyunUploadFile aliyunUploadFile;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mykj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    // The @BindView fields stay null until this call.
    ButterKnife.bind(this);
        }

    @Override
    public void doWork() {
        super.doWork();

        // A stored "guide" value other than "1", including the "" default on first run, shows the
        // guide dialog and hides the list. Tabs and the first request are still set up below in
        // both cases.
        if (!SPUtils.get(this,"guide","").toString().equals("1")) {
            GuideView3Dialog.show(this, new GuideView3Dialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(String name) {
                    // Storing "1" means later visits skip the guide and show the list directly.
                    SPUtils.put(MykJActivity.this,"guide","1");
                    MainActivity.start(1);
                    finish();
                }
            });

            smartRefresh.setVisibility(View.GONE);
            mykjNormal.setVisibility(View.VISIBLE);
        } else {
            smartRefresh.setVisibility(View.VISIBLE);
            mykjNormal.setVisibility(View.GONE);

        }
        initTab();
        initView();
        aliyunUploadFile=new AliyunUploadFile(this);
    }

      /**
       * Tabs are added before the listener is attached, so the automatic selection of the first
       * tab raises no callback; the first load comes from initView instead.
       */
      private void initTab() {
              mTitles_pending.clear();
              mTitles_pending.add("我的课件");
              mTitles_pending.add("收藏课件");
              for (String strType : mTitles_pending) {
            tabLayout.addTab(tabLayout.newTab().setText(strType));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (EmptyUtils.isNotEmpty(tab.getPosition())) {

                    // Only positions 0 and 1 exist. Each branch sets url and position and then
                    // reloads from page 1. Reselecting the current tab does nothing because
                    // onTabReselected is empty.
                    int position1 = tab.getPosition();
                    if (position1 ==0){
                        url = "https://api.lessonhub.example/api/user/myLessonList";
                                    position = 0;
                                    request(1);
                    }  else if (position1 ==1){
                        url = "https://api.lessonhub.example/api/user/myCollectLessonList";
                                    position = 1;
                                    request(1);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

      private void initView() {
              // The manager is given the activity's content root and this activity as the adapter,
              // so rows come from getItemLayoutId, getLayoutManager and fillView.
              manager = new ListManager<>(this);
              manager.init(getWindow().findViewById(android.R.id.content));
              manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                      @Override
                      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                                  }
                      });
              manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
              @Override
              public void onLoadMoreRequested() {
                  // Load more asks for the manager's next page number, so with pageSize 10 the
                  // second call fetches rows 11 to 20.
                  request(manager.nextPage());
                              }
                      }, recyclerView);
              // Initial load of the own list, since url and position start at their tab-0 values.
              request(1);
        }

      /**
       * back returns to MainActivity with 1 and leaves through backToActivity; go opens
       * CoursewareTwoActivity.
       */
      @OnClick({R.id.back, R.id.go})
      public void onViewClicked(View view) {
              switch (view.getId()) {
            case R.id.back:
                Log.e("MYKJ", "点击了返回");
                MainActivity.start(1);
                backToActivity();
                break;
            case R.id.go:
                CoursewareTwoActivity.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void request(int page) {
              // The token is read on every call; when none is stored it is "", and the header is
              // sent empty.
              String token = SPUtils.get(this, "Token", "").toString();
              OkHttpUtils
                        .get()
                        .url(url)
                        .addHeader("X-Access-Token", ""+token)
                        .addParams("pageNo", ""+page)
                        .addParams("pageSize", "10")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                      @Override
                      public void onError(Call call, Exception e, int id) {
                              Log.e("TAG", "我的课件Exception~~~~~~~~    " + e.getMessage());
                              // The refresh indicator is released on both error and response, so a
                              // failed load does not leave it spinning.
                              manager.releaseRefresh();
                                      }
                      @Override
                      public void onResponse(String response, int id) {
                              Log.e("TAG","我的课件onResponse~~~~~~~~    "+response);
                              manager.releaseRefresh();
                                      MyKJCollectionBean bean = JsonUtils.parseObject(response, MyKJCollectionBean.class);
                                      // Page 1 resets the manager's page counter and empties the
                                      // row list; any later page builds a fresh list holding only
                                      // that page's records before setData.
                                      if (bean.getCode() == 200) {
                              if(page==1){
                                      manager.resetPage();
                                              mykJBeans.clear();
                            }else{
                                      mykJBeans=new ArrayList<>();
                            }
                              MyKJCollectionBean.DataBean data = bean.getData();
                              for (int i=0;i<data.getRecords().size();i++){
                                      MyKJCollectionBean.DataBean.RecordsBean recordsBean = data.getRecords().get(i);
                                      MykJBean mykJBean=new MykJBean();
                                      mykJBean.setCollectionNum(""+recordsBean.getCollectNum());
                                      mykJBean.setCoverUrl(recordsBean.getCover());
                                      mykJBean.setId(recordsBean.getId());
                                      mykJBean.setLessonId(recordsBean.getLessonId());
                                      mykJBean.setIfCollection(""+recordsBean.getIsCollect());
                                      mykJBean.setIsOpen(recordsBean.getIsOpen());
                                      mykJBean.setKeywords(recordsBean.getKeywords());
                                      mykJBean.setStatus(recordsBean.getStatus());
                                      mykJBean.setTitle(recordsBean.getTitle());
                                      mykJBean.setTotalContentPage(recordsBean.getLibraryNum());
                                      // The five course-chain ids are copied only when the chain
                                      // is present; otherwise those fields keep the MykJBean
                                      // defaults.
                                      if(recordsBean.getCourseChain()!=null){
                                      mykJBean.setXdid(""+recordsBean.getCourseChain().getFirstId());
                                              mykJBean.setNjid(""+recordsBean.getCourseChain().getSecondId());
                                              mykJBean.setXkid(""+recordsBean.getCourseChain().getThirdId());
                                              mykJBean.setJcid(""+recordsBean.getCourseChain().getFourthId());
                                              mykJBean.setSxcid(""+recordsBean.getCourseChain().getFifthId());
                                    }
                                      mykJBeans.add(mykJBean);

                            }
                              manager.setData(mykJBeans);





                            }else if (bean.getCode()==401){
                                      SPUtils.put(MykJActivity.this, "Token", "");
                                      Intent intent = new Intent(MykJActivity.this, LoginActivity.class)
                                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                             | Intent.FLAG_ACTIVITY_NEW_TASK);
                                      startActivity(intent);
                            }
                                }
                        });

        }

      @Override
      public int getItemLayoutId() {
                return R.layout.item_mykj_list1;
              }

      @Override
      public void pos(String pos, String first) {

                    }

      @Override
      public void fillView(BaseViewHolder holder, MykJBean item) {
                // Row views are looked up on each bind; the holder may be reused, so every control
                // changed here is set for each item.
                ImageView textSetup = holder.getView(R.id.text_setup);
                RoundImageView logo = holder.getView(R.id.logo);
                RoundImageView img = holder.getView(R.id.img);
                TextView text = holder.getView(R.id.text);
                TextView title = holder.getView(R.id.title);
                TextView totalContentPage = holder.getView(R.id.totalContentPage);
                TextView textType = holder.getView(R.id.text_type);
                // frame(3000000) asks Glide for the image at 3,000,000 µs (3 s) when the cover URL
                // is a video; still images load normally. zanwei shows while loading.
                Glide.with(this)
                        .load(""+item.getCoverUrl()).apply(new RequestOptions().frame(3000000).centerCrop())
                      .placeholder(R.mipmap.zanwei)
                      .into(img);

                title.setText(""+item.getTitle());
                totalContentPage.setText(item.getTotalContentPage()+"页");
                // On the own-list tab the settings icon shows and the collect count and logo are
                // hidden. Status "1" shows the status tag as laid out, "3" restyles it as "驳回",
                // and any other status hides it. On the collected tab it is the reverse: no
                // settings icon, and count and logo visible.
                if (position == 0) {
                            textSetup.setVisibility(View.VISIBLE);
                          logo.setVisibility(View.GONE);
                        text.setVisibility(View.GONE);
                        if (textType.getTag() == null) {
                                  textType.setTag(new Object[]{textType.getBackground(), textType.getText(), textType.getTextColors()});
                        }
                        Object[] tagDefaults = (Object[]) textType.getTag();
                        if (item.getStatus().equals("1")) {
                                  textType.setBackground((Drawable) tagDefaults[0]);
                                  textType.setText((CharSequence) tagDefaults[1]);
                                  textType.setTextColor((ColorStateList) tagDefaults[2]);
                                  textType.setVisibility(View.VISIBLE);
                                } else if (item.getStatus().equals("3")) {
                                  textType.setBackground(getResources().getDrawable(R.drawable.line16_topleft_buttonright_ff4242));
                                  textType.setTextColor(getResources().getColor(R.color.baseColorBlack));
                                  textType.setText("驳回");
                                  textType.setVisibility(View.VISIBLE);
                                } else {
                                  textType.setVisibility(View.GONE);
                            }


                    } else {
                        textSetup.setVisibility(View.GONE);
                              text.setVisibility(View.VISIBLE);
                              logo.setVisibility(View.VISIBLE);
                    }
                // The count label always starts with the filled icon; initShouCang swaps it after
                // a toggle.
                text.setText(""+item.getCollectionNum());
                ViewUtils.setLeft(mContext, text, R.mipmap.home_collection_yes);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                      // Opening a row passes mode 1 with both the item id and its
                                      // lessonId.
                                      MyTitleTwoActivity.start(1, item.getId(), item.getLessonId());
                              }
                    });
                textSetup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                      // The dialog's open flag is true only when isOpen is exactly
                                      // "Y". The listener branches on the string the dialog sends
                                      // back.
                                      MyKjSetUpDialog.show(MykJActivity.this, null, item.getTitle(), item.getId(),item.getIsOpen().equals("Y"), item.getCoverUrl(), item.getStatus(), item, 0)
                                        .setListener(new MyKjSetUpDialog.OnDialogClickListener() {
                                                          @Override
                                                          public void onPositiveClick(String name) {
                                                              // For "上传封面图" the item's title and id are stored
                                                              // before the gallery opens, because the result
                                                              // arrives later in onActivityResult without the
                                                              // item.
                                                              if (name.equals("上传封面图")) {
                                                                    title_vodie = item.getTitle();
                                                                      id_vodie = item.getId();
                                      initImgage();
                                  } else if (name.equals("delete")) {

                                      // After "delete" the list is reloaded from page 1 rather
                                      // than removing the row locally.
                                      request(1);
                                  }else if (name.equals("编辑课件")){
                                                                      requests(item.getId());
                                                              }
                                            }
                                    });
                            }
                  });
                text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                      // The label's current text is passed as the count to adjust,
                                      // so the toggle works from what is on screen.
                                      initShouCang("https://api.lessonhub.example/api/lesson/collectOrNot", text, text.getText().toString(), item);
                              }
                    });
      }

    /**
     * Fetches one courseware's details by id. On 200 with data, each material becomes a Subject
     * with its URL as cover, its id, and its contentType parsed as an int. It then opens
     * CoursewareTwoActivity and leaves this page. A 401 sends the user to login, and any other
     * code shows the server message.
     */
    public void requests(String id){
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .get()
                .url("https://api.lessonhub.example/api/lesson/getCourseDetails")
                .addHeader("X-Access-Token", ""+token)
                .addParams("id",""+ id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG","二级列表onResponse~~~~~~~~    "+response);

                         MykjTitkeBean bean = JsonUtils.parseObject(response, MykjTitkeBean.class);

                         if (bean.getCode()==200){
                             if(bean.getData()!=null){
                                 for (int i=0;i<bean.getData().getMaterialList().size();i++){
                                     MykjTitkeBean.DataBean.MaterialListBean materialListBean = bean.getData().getMaterialList().get(i);
                                     Subject subject=new Subject();
                                     subject.setCoverUrl(materialListBean.getUrl());
                                     subject.setId(materialListBean.getId());
                                     // contentType must be a numeric string here, because
                                     // Integer.valueOf parses it into the Subject type.
                                     subject.setType(Integer.valueOf(materialListBean.getContentType()));
                                     mlist.add(subject);
                                 }
                                 CoursewareTwoActivity.start();
                                 backToActivity();

                             }
                         }else if (bean.getCode()==401) {
                             SPUtils.put(MykJActivity.this, "Token", "");
                             Intent intent = new Intent(MykJActivity.this, LoginActivity.class)
                                     .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                             | Intent.FLAG_ACTIVITY_NEW_TASK);
                             startActivity(intent);
                         }else {
                             ToastUtils.shortToast(MykJActivity.this,bean.getMsg());
                         }
                        }
                });
    }
      @Override
      public RecyclerView.LayoutManager getLayoutManager() {
                // Two rows per line.
                return new GridLayoutManager(this, 2);
              }

      /**
       * Sends the collect-or-not toggle for item's id. On 200 it flips the local state without
       * reloading: with ifCollection "N" and a label "5", the label becomes 6 with the filled icon
       * and the flag becomes "Y"; otherwise it becomes 4 with the empty icon and "N".
       */
      private void initShouCang(String url, TextView text, String string, MykJBean item) {
              String token = SPUtils.get(mContext, "Token", "").toString();
              OkHttpUtils
                        .get()
                        .url(url)
                        .addHeader("X-Access-Token", ""+token)
                        .addParams("id", ""+item.getId())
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
                              FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                                      if (bean.getCode() == 200) {

                                      if (item.getIfCollection().equals("N")) {

                                      // string must be a plain integer, which holds when it is the
                                      // label text set from collectionNum in fillView.
                                      int i = Integer.valueOf(string);
                                      text.setText(""+(i+1));
                                      ViewUtils.setLeft(mContext, text, R.mipmap.home_collection_yes);
                                      item.setIfCollection("Y");
                        } else {

                                      int i = Integer.valueOf(string);
                                      text.setText("" + (i - 1));
                                      ViewUtils.setLeft(mContext, text, R.mipmap.home_collection);
                                      item.setIfCollection("N");

                                }
                            } else  if (bean.getCode()==401) {
                                      SPUtils.put(MykJActivity.this, "Token", "");
                                      Intent intent = new Intent(MykJActivity.this, LoginActivity.class)
                                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                              | Intent.FLAG_ACTIVITY_NEW_TASK);
                                      mContext.startActivity(intent);
                            }else {
                                      ToastUtils.shortToast(mContext, bean.getMsg());
                            }
                            }
                      });
    }
    /**
     * 上传封面图
     */
    private void initImgage() {
        // Opens the image gallery with at most one pick and a square 7:7 crop, with compression
        // turned on. Request code 111 is the one onActivityResult handles.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(100)
                .maxSelectNum(1)
                .previewImage(true)// 是否可预览图片 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false   true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .withAspectRatio(7, 7)// 截图宽高比例 注意 设置了此属性 .freeStyleCropEnabled属性就失效了
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于多达图片不压缩
                .forResult(111);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked media list is read before checking the request code; only code 111 is acted
        // on.
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        switch (requestCode) {
            case 111:
                // nothing was picked, e.g. the gallery was cancelled
                if (images == null || images.isEmpty()) {
                    break;
                }
                // The upload name is the picked file's name up to its first dot, so "cover.v2.jpg"
                // becomes "cover".
                String fileName = images.get(0).getFileName().substring(0, images.get(0).getFileName().indexOf("."));
                // The file is uploaded from getAndroidQToPath with mode 1; the outcome comes back
                // through Uploaddefeated or UploadSuccess.
                aliyunUploadFile.UploadFile(this, ""+fileName, images.get(0).getAndroidQToPath(), 1);
                break;
        }
    }

    @Override
    public void Uploaddefeated(String msg) {
        // Upload failures show the uploader's message as a short toast.
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void UploadSuccess(String mResources, int code, String name) {

    }

    private void initSetEdit(String url, String cover_url) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("id", id_vodie);
        params.add("coverUrl", cover_url);
        String token = SPUtils.get(this, "Token", "").toString();
        OkHttpUtils
                .put()
                .url(url)
                .addHeader("X-Access-Token",""+token)
                .requestBody(params.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "素材重命名Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "素材重命名onResponse~~~~~~~~    " + response);
                        BeanBeanCata pd = JsonUtils.parseObject(response, BeanBeanCata.class);

                        if (pd.getCode()==200) {
                            ToastUtils.shortToast(MykJActivity.this,pd.getMsg());

                            request(1);

                        }else if (pd.getCode()==401){
                            SPUtils.put(MykJActivity.this, "Token", "");
                            Intent intent = new Intent(MykJActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            ToastUtils.shortToast(MykJActivity.this,pd.getMsg());
                        }
                    }
                });
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    /**
     * The multi-type hooks below return nothing or empty arrays and isMuteAdapter returns false;
     * fillView is the only row binder this class fills in.
     */
    @Override
    public void fillMuteView(BaseViewHolder holder, MykJBean bean) {

    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }
}
