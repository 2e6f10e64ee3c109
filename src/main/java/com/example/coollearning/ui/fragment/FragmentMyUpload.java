/*
 * Shows the signed-in user's uploaded library items as a paged two-column grid, and lets the user
 * add new material or replace an item's cover. request loads pages from the server with the stored
 * token, turns each record into a MykJBean and hands the list to the ListManager, whose adapter
 * calls fillView for each cell. Picked media and files go out through PictureSelector, the file
 * choosers or PreservationScActivity. A cover image comes back through onActivityResult, goes to
 * AliyunUploadFile, and its UploadSuccess callback saves the new cover and reloads page one.
 * type_video, id_vodie, title_vodie and number carry state between these asynchronous steps, so
 * they are set before the upload starts.
 */
package com.example.coollearning.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FragmentMyUploadBean2;
import com.example.coollearning.bean.MykJBean;
import com.example.coollearning.ui.activity.ImageActivity;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.PreservationScActivity;
import com.example.coollearning.ui.activity.SckPPTActivity;
import com.example.coollearning.ui.activity.TextBookDetailsActivity;
import com.example.coollearning.ui.activity.VerticalvideoTwoActivity;
import com.example.coollearning.ui.dialog.MyKjSetUpDialog;
import com.example.coollearning.ui.dialog.UploadDialog;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.GlideEngine;
import com.example.coollearning.utils.SPUtils;
import com.inks.fileselect.ChooseFile;
import com.inks.fileselect.ChooseFileMultiple;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own list source through IListAdapter and as the listener for AliyunUploadFile, so
 * both the ListManager and the uploader call back into this instance.
 */
public class FragmentMyUpload extends BaseFragment implements IListAdapter<MykJBean>, AliyunUploadFile.AliyunUploadView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Uploaddefeated and initmaterialladd compare the counter with getTotalCount of this list's
     * first element. initmaterialladd checks the size first, but Uploaddefeated reads element 0
     * directly.
     */
    List<FragmentMyUploadBean2.ResultBean.RecordsBean> mlist = new ArrayList<>();
    ListManager<MykJBean> manager;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    AliyunUploadFile aliyunUploadFile;
    /**
     * title_vodie and id_vodie name the item whose cover is being replaced. They are set when the
     * settings dialog asks for a new cover and are read later in UploadSuccess.
     */
    private String token, title_vodie = "", id_vodie = "";
    private View view1;
    /**
     * Rows of the current page as built by request; pages after the first replace it with a new
     * list.
     */
    private List<MykJBean> mykJBeans = new ArrayList<>();
    /**
     * Counts finished material uploads, both successes and failures, and goes back to 0 once it
     * reaches the expected total.
     */
    private int number = 0;
    /**
     * Chooses what UploadSuccess does: 0 saves a library cover, and any other value adds a
     * material entry. onActivityResult sets it before the upload starts.
     */
    private int type_video = 0;

    @Override
    protected void doWork(View view) {
        // request reuses the token read here, while initSetEdit and initmaterialladd read it again
        // themselves.
        token = SPUtils.get(getContext(), "Token", "").toString();
        EventBus.getDefault().register(this);
        // A stored flag of "1" opens the upload dialog on entry. The flag is reset to "0" before
        // the dialog opens, so it shows only once each time the flag is set.
        String materialActivity = SPUtils.get(getContext(), "MaterialActivity", "").toString();
        aliyunUploadFile = new AliyunUploadFile(this);
        view1 = view;
        showView(view);
        // Creates the file choosers used by the dialog listeners here and in scrollToTop, so it
        // runs before any dialog can be answered.
        initFine();
        if (materialActivity.equals("1")) {
            SPUtils.put(getContext(), "MaterialActivity", "0");
            UploadDialog.show(getContext(), null).setListener(new UploadDialog.OnDialogClickListener() {
                @Override
                public void onPositiveClick(String type) {
                    // An answer of "0" opens the media picker through initShowHead; any other
                    // answer opens the multi-file chooser.
                    if (type.equals("0")) {
                        initShowHead();
                    } else {
                        chooseFileMultiple.popupChoose(getContext(), view1, getActivity().getWindow(),
                                getLayoutInflater(), true);
                    }
                }
            });
        }
    }

    //自定义文档添加
    private ChooseFileMultiple chooseFileMultiple;//多选
    private ChooseFile chooseFile;//单选
    /**
     * Each chooser reports its result through the matching callback field declared further down.
     */
    private void initFine(){
        chooseFile = new ChooseFile();
        chooseFile.setOnChooseFileBack(chooseFileBack);
        chooseFileMultiple = new ChooseFileMultiple();
        chooseFileMultiple.setOnChooseFileBack(chooseFileMultipleBack);
    }

    /**
     * Opens the same upload dialog as doWork, but any answer other than "0" opens the single-file
     * chooser instead of the multi-file one.
     */
    public void scrollToTop() {
        UploadDialog.show(getContext(), null).setListener(new UploadDialog.OnDialogClickListener() {
            @Override
            public void onPositiveClick(String type) {
                if (type.equals("0")) {
                    initShowHead();
                } else {
                    chooseFile.popupChoose(getContext(),
                            view1, getActivity().getWindow(),
                            getLayoutInflater(), true);
                }
            }
        });
    }

    private void showView(View view) {
        // The ListManager takes this fragment as its IListAdapter, so the item layout and the cell
        // filling come from the overrides below.
        manager = new ListManager<MykJBean>(this);
        manager.init(view);
        // This is set after manager.init, so the two-column grid is the layout manager left on the
        // view when showView finishes.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Load-more asks the manager for the next page number and fetches it through request.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);

        // The first page is fetched as soon as the list is set up.
        request(1);
    }

    /**
     * Fetches one page of ten items, where position is the page number and 1 means a fresh load.
     * The loading dialog and the manager's refresh state are released on both success and error.
     */
    @Override
    public void request(int position) {
        showLoadingDialog();
        OkHttpUtils.get()
                .url("https://api.learnapp.example/api/user/myLibraryList")
                .addHeader("X-Access-Token", "" + token)
                .addParams("pageNo", "" + position)
                .addParams("pageSize", "10")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "我的上传Exception~~~~~~~~    " + e.getMessage());
                        manager.releaseRefresh();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的上传onResponse~~~~~~~~    " + response);
                        manager.releaseRefresh();
                        hideLoadingDialog();
                        FragmentMyUploadBean2 bean = JsonUtils.parseObject(response, FragmentMyUploadBean2.class);
                        // Only code 200 fills the list, and 401 clears the token and restarts at
                        // login. Any other code leaves the list as it is.
                        if (bean.getCode() == 200) {

                            // Page 1 resets the manager's paging and empties the row list. A later
                            // page builds a new list that holds only its own rows before setData.
                            if (position == 1) {
                                manager.resetPage();
                                mykJBeans.clear();
                            } else {
                                mykJBeans = new ArrayList<>();
                            }
                            FragmentMyUploadBean2.ResultBean result = bean.getResult();
                            // Each server record becomes one MykJBean, and its keywords are always
                            // blank.
                            for (int i = 0; i < result.getRecords().size(); i++) {
                                FragmentMyUploadBean2.ResultBean.RecordsBean recordsBean = result.getRecords().get(i);
                                MykJBean mykJBean = new MykJBean();
                                mykJBean.setCollectionNum("" + recordsBean.getCollectNum());
                                mykJBean.setCoverUrl(recordsBean.getCover());
                                mykJBean.setId(recordsBean.getId());
                                mykJBean.setIfCollection("" + recordsBean.getIsCollect());
                                mykJBean.setIsOpen(recordsBean.getIsOpen());
                                mykJBean.setFileType(recordsBean.getFileType());
                                mykJBean.setKeywords("");
                                mykJBean.setStatus(recordsBean.getStatus());
                                mykJBean.setTitle(recordsBean.getTitle());
                                mykJBean.setTotalContentPage(recordsBean.getTotalCount());
                                // The five course ids are set only when the record carries a
                                // course chain; otherwise they stay unset.
                                if (recordsBean.getCourseChain() != null) {
                                    mykJBean.setXdid("" + recordsBean.getCourseChain().getFirstId());
                                    mykJBean.setNjid("" + recordsBean.getCourseChain().getSecondId());
                                    mykJBean.setXkid("" + recordsBean.getCourseChain().getThirdId());
                                    mykJBean.setJcid("" + recordsBean.getCourseChain().getFourthId());
                                    mykJBean.setSxcid("" + recordsBean.getCourseChain().getFifthId());
                                }
                                mykJBeans.add(mykJBean);
                            }
                            manager.setData(mykJBeans);
                        } else if (bean.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            // The new-task and clear-task flags start login in a fresh task and
                            // remove the current activities.
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * pos, attachActivity, fillMuteView and dettachActivity are empty hooks here.
     */
    @Override
    public void pos(String tag, String parm) {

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

    @Override
    public void fillMuteView(BaseViewHolder holder, MykJBean bean) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_myup_fragment;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    /**
     * Binds one grid cell: the cover image with a placeholder, the title, a status label, a
     * settings button, and opening the item on tap.
     */
    @Override
    public void fillView(BaseViewHolder holder, final MykJBean item) {
        RoundImageView img = holder.getView(R.id.img);
        ImageView text_setup = holder.getView(R.id.text_setup);
        TextView text_type = holder.getView(R.id.text_type);
        TextView title = holder.getView(R.id.title);

        String imgurl = "" + item.getCoverUrl();
        Glide.with(getContext())
                .load(imgurl)
                .placeholder(R.mipmap.zanwei)
                .into(img);
        // Prefixing with "" turns a null title into the text "null" instead of failing.
        title.setText("" + item.getTitle());

        // Status "1" and "3" each show a colored label with its own text, and any other status
        // hides the label. getStatus must not be null, because equals is called on it.
        if (item.getStatus().equals("1")) {
            text_type.setBackground(getResources().getDrawable(R.drawable.line16_topleft_buttonright_ffb742));
            text_type.setTextColor(getResources().getColor(R.color.color_FFB742));
            text_type.setText("审核中");
            text_type.setVisibility(View.VISIBLE);
        } else if (item.getStatus().equals("3")) {
            text_type.setBackground(getResources().getDrawable(R.drawable.line16_topleft_buttonright_ff4242));
            text_type.setTextColor(getResources().getColor(R.color.baseColorBlack));
            text_type.setText("驳回");
            text_type.setVisibility(View.VISIBLE);
        } else {
            text_type.setVisibility(View.GONE);
        }

        text_setup.setVisibility(View.VISIBLE);
        text_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the open flag as true only for "Y". An answer of "上传封面图" records
                // this item and opens the cover picker, and "delete" reloads page one.
                MyKjSetUpDialog.show(getContext(), null, item.getTitle(), item.getId(), item.getIsOpen().equals("Y"), item.getCoverUrl(), item.getStatus(), item, 1)
                        .setListener(new MyKjSetUpDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String type) {
                                if (type.equals("上传封面图")) {
                                    title_vodie = item.getTitle();
                                    id_vodie = item.getId();
                                    initImgage();
                                } else if(type.equals("delete")){
                                    request(1);
                                }

                            }
                        });

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File types 1, 0, 2 and 3 open VerticalvideoTwoActivity, ImageActivity,
                // SckPPTActivity and TextBookDetailsActivity; any other type does nothing.
                if (item.getFileType() == 1) {
                    VerticalvideoTwoActivity.start(item.getId());
                } else if (item.getFileType() == 0) {
                    ImageActivity.start(item.getId());
                } else if (item.getFileType() == 2) {
                    SckPPTActivity.start(item.getId());
                } else if (item.getFileType() == 3) {
                    TextBookDetailsActivity.start(item.getId());
                }
            }
        });
    }

    /**
     * Opens a single-image picker with a 7:7 aspect ratio and compression. The result comes back
     * to onActivityResult with request code 111.
     */
    private void initImgage() {
        PictureSelector.create(FragmentMyUpload.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .previewImage(true)
                .circleDimmedLayer(true)// 圆形裁剪
                .showCropFrame(false)
                .isZoomAnim(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .withAspectRatio(7, 7)
                .compress(true)// 是否压缩
                .minimumCompressSize(100)
                .forResult(111);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_upload;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This unregisters while hidden and registers again when shown, so the refresh events
        // only arrive while the fragment is visible.
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } else if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters only if still registered, since onHiddenChanged may have done so already.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Keeps the chosen file if its name contains ".ppt", which also covers ".pptx", or ".pdf", and
     * passes it to PreservationScActivity. Otherwise it shows a wrong-type toast.
     */
    ChooseFile.onChooseFileBack chooseFileBack = new ChooseFile.onChooseFileBack() {
        @Override
        public void onChooseBack(String path, String filename) {
            ArrayList<String> mlist = new ArrayList<>();
            Log.e("TAG", "选择文件：" + path);
            File mfile = new File(path);
            String name = mfile.getName();
            if (name.contains(".ppt")) {
                mlist.add(path);
            } else if (name.contains(".pptx")) {
                mlist.add(path);
            } else if (name.contains(".pdf")) {
                mlist.add(path);
            }

            if (mlist.size() != 0) {
                PreservationScActivity.start(1, new ArrayList<LocalMedia>(), mlist, 0);
            } else {
                ToastUtils.shortToast(getContext(), "请选择正确的文件类型");
            }
        }
    };


    /**
     * Filters several chosen files: names with ".pptx" are skipped, and names with ".ppt" or
     * ".pdf" are kept. For "a.pptx", "b.ppt" and "c.pdf" the list holds b.ppt and c.pdf. If
     * nothing is kept, a wrong-type toast appears instead.
     */
    ChooseFileMultiple.onChooseFileBack chooseFileMultipleBack = new ChooseFileMultiple.onChooseFileBack() {
        @Override
        public void onChooseBack(ArrayList<String> list) {
            ArrayList<String> mlist = new ArrayList<>();
            for (String path : list) {
                Log.e("TAG", "选择文件：" + path);
                Log.e("TAG", "选择文件：" + FileUtils.getFileType(path));
                File mfile = new File(path);
                String name = mfile.getName();
                if (name.contains(".pptx")) {
                    continue;
                } else if (name.contains(".ppt")) {
                    mlist.add(path);
                }
                if (name.contains(".pdf")) {
                    mlist.add(path);
                }
            }
            if (mlist.size() != 0) {
                PreservationScActivity.start(1, new ArrayList<LocalMedia>(), mlist, 0);
            } else {
                ToastUtils.shortToast(getContext(), "请选择正确的文件类型");
            }
        }
    };

    /**
     * Works like initImgage but picks any media type and uses request code 188, whose result goes
     * to the non-111 branch of onActivityResult.
     */
    private void initShowHead() {
        PictureSelector.create(FragmentMyUpload.this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(100)
                .maxSelectNum(1)
                .previewImage(true)
                .circleDimmedLayer(true)// 圆形裁剪
                .showCropFrame(false)
                .isZoomAnim(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .withAspectRatio(7, 7)
                .compress(true)// 是否压缩
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is parsed before the request code is checked, so every code goes
        // through PictureSelector.
        List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);

        // Code 111 is the cover picker, where type_video 0 makes UploadSuccess save a cover. Any
        // other code sets type_video 1 and passes the picked items to PreservationScActivity with
        // an empty path list.
        if (requestCode == 111) {
            if (mLocalMedia != null && mLocalMedia.size() != 0) {
                type_video = 0;
                // The title is the file name up to its first dot, for example "a.b.jpg" gives "a".
                // A name with no dot is used whole.
                String fileName = mLocalMedia.get(0).getFileName();
                int dot = fileName.indexOf(".");
                String title = dot >= 0 ? fileName.substring(0, dot) : fileName;
                aliyunUploadFile.UploadFile(getContext(), "" + title, mLocalMedia.get(0).getAndroidQToPath(),0);
            }
        } else {
            if (mLocalMedia != null && mLocalMedia.size() != 0) {
                type_video = 1;
                ArrayList<String> mlist = new ArrayList<>();
                ArrayList<LocalMedia> mlist2 = new ArrayList<>();
                mlist2.addAll(mLocalMedia);
                PreservationScActivity.start(0, mlist2, mlist, 1);
            }
        }
    }


    /**
     * Sends a PUT with the given form to url. Success shows a toast and reloads page one, 401
     * clears the token and opens login, and other codes show the server message. Network errors
     * are only logged.
     */
    private void initSetEdit(String url, FormBody.Builder builder) {
        String token = SPUtils.get(getContext(), "Token", "").toString();

        OkHttpUtils.put()
                .url(url)
                .addHeader("X-Access-Token", "" + token)
                .requestBody(builder.build())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "封面图Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "封面图onResponse~~~~~~~~    " + response);
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);

                        if (beanBeans.getCode() == 200) {
                            ToastUtils.shortToast(getContext(), "封面图上传成功");
                            request(1);
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getContext().startActivity(intent);
                        } else {
                            ToastUtils.shortToast(getContext(), beanBeans.getMsg());
                        }
                    }
                });
    }

    //阿里云回调
    @Override
    public void UploadSuccess(String url, int type,String title) {
        // With type_video 0, the uploaded url becomes the cover of the item held in id_vodie and
        // title_vodie. Otherwise each upload adds to number and is added as material with the
        // callback's type.
        if (type_video == 0) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("id", id_vodie);
            builder.add("title", title_vodie);
            builder.add("coverUrl", url);
            builder.add("type", "0");
            initSetEdit("https://api.learnapp.example/api/library/editLibrary", builder);
        } else {
            number += 1;
            initmaterialladd(url, title, "" + type);
        }
    }

    //阿里云回调失败
    @Override
    public void Uploaddefeated(String msg) {
        // Failures count toward the total only for material uploads, so a batch can still reach
        // its total. If the first record's total is 1, the counter starts again at 0.
        if (type_video != 0) {
            number += 1;
            if (mlist.get(0).getTotalCount() == 1) {
                number = 0;
            }
        }
        Log.e("tag", msg + "  ");
    }

    private void initmaterialladd(String url, String title, String type) {
        /**
         * type	0.视频素材/1.封面图片素材
         * */
        String videoOrCoverUrl = "coverUrl";
        // Type "0" sends the url as videoUrl, and any other type sends it as coverUrl; for
        // example, "1" gives coverUrl.
        if (type.equals("0")) {
            videoOrCoverUrl = "videoUrl";
        }
        String token = SPUtils.get(getContext(), "Token", "").toString();

        OkHttpUtils.post()
                .url("https://api.learnapp.example/back/materialLibrary/add")
                .addHeader("X-Access-Token", "" + token)
                .addParams("title", title)
                .addParams("type", type)
                .addParams(videoOrCoverUrl, url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BeanBeans beanBeans = JsonUtils.parseObject(response, BeanBeans.class);
                        // The list reloads only when the finished count equals the first record's
                        // total, and then the counter resets. For example, a total of 3 reloads on
                        // the third finished upload.
                        if (beanBeans.getCode() == 200) {
                            if (mlist.size() != 0) {
                                if (number == mlist.get(0).getTotalCount()) {
                                    request(1);
                                    number = 0;
                                }
                            }
                        } else if (beanBeans.getCode() == 401) {
                            SPUtils.put(getContext(), "Token", "");
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.shortToast(getContext(), beanBeans.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs on the main thread, and any non-null EvenBusString reloads page one. Events arrive only
     * while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EvenBusString string) {
        if (string != null) {
            request(1);
        }
    }

    @Override
    public void dettachActivity() {

    }
}
