/*
 * Collects a curriculum placement (学段, 年级, 学科, 教材, 上下册, 章节, 小节) and a title for chosen material,
 * uploads the files, and records the resulting URLs with the server's addLibrary call. doWork
 * injects the launch extras and restores the last saved selection and token from SPUtils, and the
 * picker dialogs then edit that chain level by level. Pressing save runs saveFile, which sends
 * document paths from List (type 1) or media from localMedia (any other type) to AliyunUploadFile
 * or a direct form post. Upload results come back through UploadSuccess and Uploaddefeated, which
 * decide when to call initSave. A 200 from initSave notifies EventBus listeners and closes the
 * page.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.EvenBusString;
import com.example.coollearning.bean.FileBean;
import com.example.coollearning.bean.FilePPTBean;
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.dialog.SubjectSingeTwoDialog;
import com.example.coollearning.utils.AliyunUploadFile;
import com.example.coollearning.utils.FileUtils;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.utils.SaveBitmap;
import com.example.coollearning.utils.Videoutils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 保存素材页面
 */
public class PreservationScActivity extends BaseActivity implements AliyunUploadFile.AliyunUploadView{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.nianji_text)
    TextView nianjiText;
    @BindView(R.id.xueke_text)
    TextView xuekeText;
    @BindView(R.id.jiaocai_text)
    TextView jiaocaiText;
    @BindView(R.id.shangxiace_text)
    TextView shangxiaceText;
    @BindView(R.id.zhangjie_text)
    TextView zhangjieText;
    @BindView(R.id.xiaojie_text)
    TextView xiaojieText;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.text_login)
    TextView textLogin;
    @BindView(R.id.preservation)
    LinearLayout preservation;
    /**
     * Holds comma-terminated URLs from finished media uploads, meaning any kind other than 2 to 5
     * in UploadSuccess; the trailing comma is cut off before initSave.
     */
    private StringBuilder sb = new StringBuilder();
    @BindView(R.id.xueduan_text)
    TextView xueduanText;
    /**
     * Display names of the seven selection levels, restored from SPUtils in doWork and shown in
     * the matching text views.
     */
    private String xdname="";
    private String njname="";
    private String xkname="";
    private String jcname="";
    private String sxcname="";
    private String zjname="";
    private String xjname="";

    /**
     * Ids of the seven levels; each picker dialog is given its parent level's id, and only xjid is
     * sent with the saved record.
     */
    private String xdid="";
    private String njid="";
    private String xkid="";
    private String jcid="";
    private String sxcid="";
    private String zjid="";
    private String xjid="";
    /**
     * Incremented once for every finished attachment upload, whether it succeeded or failed.
     */
    private int list_number = 0;
    /**
     * Media picked on the previous screen, used when type is not 1; filled by ARouter injection in
     * doWork.
     */
    @Autowired
    ArrayList<LocalMedia> localMedia;
    /**
     * A value of 1 selects the document path list List; any other value uploads localMedia.
     */
    @Autowired
    int type;
    String token;
    /**
     * When 0, a successful save also opens MaterialActivity before this page closes.
     */
    @Autowired
    int ty;
    /**
     * File paths used when type is 1; each path becomes its own upload and its own saved record.
     */
    @Autowired
    ArrayList<String> List;
    AliyunUploadFile aliyunUploadFile;
    @Autowired
    String id;
    /**
     * Path of the most recently saved video cover image, uploaded by initaliyun and deleted once
     * its upload succeeds.
     */
    String videofile;


    /**
     *
     * @param type  1   本地选取
     *
     */
    public static void start(int type,ArrayList<LocalMedia> localMedia,ArrayList<String> List,int ty){

        // Puts the extras under the same keys the generated injector reads back in doWork; id is
        // not set here.
        ARouter.getInstance()
                .build(ARouterPath.getPreservationScActivity())
                .withInt("type",type)
                .withParcelableArrayList("localMedia",localMedia)
                .withStringArrayList("List",List)
                .withInt("ty",ty)
                .navigation();
    }

    /**
     * 正则表达式禁止输入表情
     */
    InputFilter inputFilter = new InputFilter() {
        // An insertion is rejected whole if any character of it falls in one of these ranges.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // find() scans only the newly inserted text, source; returning "" drops that
            // insertion, while returning null keeps it unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(PreservationScActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //设置状态栏实现沉浸式状态栏
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preservation_sc;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before any use of type, ty, List, localMedia or id, since those fields are
        // filled only here.
        ARouter.getInstance().inject(this);

        // Created here, because every upload path goes through it.
        aliyunUploadFile=new AliyunUploadFile(this);
        // The token is sent as X-Access-Token on every upload and on addLibrary, and a 401 reply
        // on any of those paths clears it.
        token= SPUtils.get(this,"Token","").toString();
        xdname= SPUtils.get(this,"xdname","").toString();
        njname= SPUtils.get(this,"njname","").toString();
        xkname= SPUtils.get(this,"xkname","").toString();
        jcname= SPUtils.get(this,"jcname","").toString();
        sxcname=SPUtils.get(this,"sxcname","").toString();
        zjname=SPUtils.get(this,"zjname","").toString();
        xjname=SPUtils.get(this,"xjname","").toString();
        xdid=SPUtils.get(this,"xdid","").toString();
        njid=SPUtils.get(this,"njid","").toString();
        xkid=SPUtils.get(this,"xkid","").toString();
        jcid=SPUtils.get(this,"jcid","").toString();
        sxcid=SPUtils.get(this,"sxcid","").toString();
        zjid=SPUtils.get(this,"zjid","").toString();
        xjid=SPUtils.get(this,"xjid","").toString();

        // Stored names may contain the text "null"; every occurrence is removed, so a stored
        // "null" shows as an empty label.
        xueduanText.setText(xdname.replace("null",""));
        nianjiText.setText(njname.replace("null",""));
        xuekeText.setText(xkname.replace("null",""));
        jiaocaiText.setText(jcname.replace("null",""));
        shangxiaceText.setText(sxcname.replace("null",""));
        zhangjieText.setText(zjname.replace("null",""));
        xiaojieText.setText(xjname.replace("null",""));
        //给输入框加入表情监听
        editTitle.setFilters(new InputFilter[]{inputFilter});
        // The upload starts when the save button is pressed with a title.
    }


    @OnClick({R.id.back, R.id.xueduan_text,R.id.nianji_text, R.id.xueke_text, R.id.jiaocai_text, R.id.shangxiace_text, R.id.zhangjie_text, R.id.xiaojie_text, R.id.text_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.xueduan_text://学段选择
                // Level 1 has no parent, so the current 学段 id is passed in both places. Picking a
                // name different from the one shown clears every lower level, text and id, so xjid
                // can never point into an old chain; picking the same name keeps them.
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 1, xdid,xdid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        if(name!=null&&!name.equals(""+ xueduanText.getText().toString().trim())){
                            nianjiText.setText("");
                            njid="";
                            xuekeText.setText("");
                            xkid="";
                            jiaocaiText.setText("");
                            jcid="";
                            shangxiaceText.setText("");
                            sxcid="";
                            zhangjieText.setText("");
                            zjid="";
                            xiaojieText.setText("");
                            xjid="";
                        }
                        xueduanText.setText("" + name);
                        xdid=id;
                    }
                });
                break;
            case R.id.nianji_text://年级选择
                // Each later level passes its parent's id and its own current id, and clears only
                // the levels below it. Example: choosing a new 学科 clears 教材, 上下册, 章节 and 小节 but
                // keeps 学段 and 年级.
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 2, xdid,njid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        if(name!=null&&!name.equals(""+ nianjiText.getText().toString().trim())){
                            xuekeText.setText("");
                            xkid="";
                            jiaocaiText.setText("");
                            jcid="";
                            shangxiaceText.setText("");
                            sxcid="";
                            zhangjieText.setText("");
                            zjid="";
                            xiaojieText.setText("");
                            xjid="";
                        }
                        nianjiText.setText("" + name);
                        njid=id;
                    }
                });
                break;
            case R.id.xueke_text://学科选择
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 3, njid,xkid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        if(name!=null&&!name.equals(""+xuekeText.getText().toString().trim())){
                            jiaocaiText.setText("");
                            jcid="";
                            shangxiaceText.setText("");
                            sxcid="";
                            zhangjieText.setText("");
                            zjid="";
                            xiaojieText.setText("");
                            xjid="";
                        }
                        xuekeText.setText("" + name);
                        xkid=id;
                    }
                });
                break;
            case R.id.jiaocai_text://教材选择
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 4, xkid,jcid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        if(name!=null&&!name.equals(""+jiaocaiText.getText().toString().trim())){
                            shangxiaceText.setText("");
                            sxcid="";
                            zhangjieText.setText("");
                            zjid="";
                            xiaojieText.setText("");
                            xjid="";
                        }
                        jiaocaiText.setText("" + name);
                        jcid=id;
                    }
                });
                break;
            case R.id.shangxiace_text://上下册选择
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 5, jcid,sxcid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        if(name!=null&&!name.equals(""+shangxiaceText.getText().toString().trim())){
                            zhangjieText.setText("");
                            zjid="";
                            xiaojieText.setText("");
                            xjid="";
                        }
                        shangxiaceText.setText("" + name);
                        sxcid=id;
                    }
                });
                break;
            case R.id.zhangjie_text://章节选择
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 6, sxcid,zjid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        if(name!=null&&!name.equals(""+zhangjieText.getText().toString().trim())) {
                            xiaojieText.setText("");
                            xjid = "";
                        }
                        zhangjieText.setText("" + name);
                        zjid="" + id;
                    }
                });
                break;
            case R.id.xiaojie_text://小节选择
                // The last level has nothing below it to clear; the xjid set here is the course id
                // that initSave sends.
                SubjectSingeTwoDialog.show(PreservationScActivity.this,null, 7, zjid,xjid).setListener(new SubjectSingeTwoDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String name, String id) {
                        //回调接收点击数据
                        xiaojieText.setText("" + name);
                        xjid = "" + id;
                    }
                });
                break;
            case R.id.text_login://保存
                // A blank or whitespace-only title stops the save before any upload starts.
                if (editTitle.getText().toString().trim().equals("")){
                    ToastUtils.shortToast(this,"标题不能为空");
                    return;
                }
                    saveFile();
                break;
        }
    }

    private void saveFile(){
        // Each path is dispatched on its name: ".ppt" (which also matches ".pptx") goes to
        // AliyunUploadFile as kind 4, ".pdf" as kind 3, and anything else through initFile. The
        // types field keeps the category of the latest path, which Uploaddefeated reads.
        if (type==1){
            for (int i = 0; i < List.size(); i++) {
                final File file = new File(List.get(i));
                String filename=file.getName();
                if (filename.contains(".ppt")){
                    types=2;
                    showLoadingDialog();
                    aliyunUploadFile.UploadFile(this,filename,List.get(i),4);
                }else if (filename.contains(".pdf")){
                    types=3;
                    showLoadingDialog();
                    aliyunUploadFile.UploadFile(this,filename,List.get(i),3);
                }else{
                    types=4;
                    initFile(List.get(i));
                }
            }
        }else{
            // Any type other than 1 uploads the picked media, starting with the first pass.
            initup(0);
        }
    }

    //以下为  图片类型上传
    //====================================================================================================
    int types=0;
    /**
     * Uploads one file as a multipart form post with the token header. On code 200 the returned
     * server path is saved with initSave. On 401 the token is cleared and LoginActivity is started
     * as a new, cleared task. On any other code the server message is shown.
     */
    private  void initFile(String path) {
        showLoadingDialog();
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("Content-Type", "application/json; application/x-shockwave-flash")
                .addHeader("X-Access-Token",token)
                .url("https://interface.learning-app.example/api/common/upload");
        // A null or empty path sends the request with no file part.
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            builder.addFile("file", file.getName(), file);
        }
        showLoadingDialog();
        builder
                .build()
                .writeTimeOut(10000000)
                .readTimeOut(10000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG","文件上传头像onError~~~~~~~~    "+e.getMessage());

                        list_number++;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG","文件上传头像onResponse~~~~~~~~    "+response);
                        // The reply is parsed as FileBean, and the loading dialog is already
                        // hidden before the code is checked.
                        FileBean fileBean = JsonUtils.parseObject(response,FileBean.class);
                        if (fileBean.getCode()==200){
                            list_number++;
                            String path=fileBean.getData().getPath();
                            initSave(path);
                        }else if (fileBean.getCode()==401){
                            SPUtils.put(PreservationScActivity.this,"Token","");
                            startActivity(new Intent(PreservationScActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }else{
                            list_number++;
                            ToastUtils.shortToast(PreservationScActivity.this,fileBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Mode 0 is the first pass: videos get a thumbnail uploaded first, everything else is uploaded
     * with kind 0. Mode 2 runs after a thumbnail succeeds and uploads the next video not yet
     * uploaded, with kind 1.
     */
    private void initup(int types) {
        // For each video, the thumbnail is shown in the hidden img and its drawing cache is built.
        // The cover is written to storage 100 ms later and uploaded as kind 5, and its success in
        // UploadSuccess triggers the upload of the video itself.
        if (types==0){
            for (int i = 0; i < localMedia.size(); i++) {
                showLoadingDialog();
                // Videos are recognised only by "mp4" in the MIME type; everything else takes the
                // plain upload branch.
                if (localMedia.get(i).getMimeType().contains("mp4")){
                    showLoadingDialog();
                    final Bitmap bitmap = Videoutils.getVideoThumbnail(localMedia.get(i).getAndroidQToPath());
                    img.setImageBitmap(bitmap);
                    //设置这个，就可以调用 getDrawingCache() 获取一个View的缓存图片
                    img.setDrawingCacheEnabled(true);
                    // INVISIBLE hides the thumbnail while keeping img laid out, unlike GONE.
                    img.setVisibility(View.INVISIBLE);
                    img.buildDrawingCache();
                    //注意：这里一定要把代码方法写道这个runnable中，否则下面可能获取不到该view中的imageview里面的对应数据
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // videofile is one shared field; initaliyun() reads it right away,
                            // before the next video's task runs.
                            videofile = SaveBitmap.saveImageToGallery1(mContext,bitmap);
                            img.destroyDrawingCache();
                            initaliyun();
                        }
                    },100);

                }else{
                    String filename=localMedia.get(i).getFileName();
                    aliyunUploadFile.UploadFile(this,filename+"",localMedia.get(i).getAndroidQToPath(),0);
                    // Records kind 0, so a failure lands in Uploaddefeated's counting branch.
                    this.types=0;
                }
            }
        }else if (types==2){//封面上传后上传所选文件
            int videoIndex=0;
            for (int i = 0; i < localMedia.size(); i++) {
                // Because of short-circuit evaluation, videoIndex advances only on videos, so it
                // counts videos in order. Example: with media [image, video, video] and
                // coverUploaded 1, the first video is skipped (index 0 becomes 1) and the second,
                // index 1, is uploaded. Covers are paired with videos by count, not by which cover
                // finished.
                if (!localMedia.get(i).getMimeType().contains("mp4")||videoIndex++!=coverUploaded){
                    continue;
                }
                String filename=localMedia.get(i).getFileName();
                aliyunUploadFile.UploadFile(this,filename+"",localMedia.get(i).getAndroidQToPath(),1);
                // Kind 1 is recorded for Uploaddefeated; a success comes back through
                // UploadSuccess's counting branch.
                this.types=1;
            }

        }



    }
    /**
     * Handler() binds to the looper of the thread that builds the activity, the UI thread, so the
     * delayed cover task can touch img.
     */
    private Handler mHandler = new Handler();
    /**
     * Number of covers uploaded so far; initup(2) reads it as the ordinal of the next video to
     * upload.
     */
    int coverUploaded = 0;
    private void initaliyun(){
        File file=new File(videofile);

        // The cover is sent under the image file's name with ".mp4" replaced by ".jpg", so
        // "clip.mp4" becomes "clip.jpg" and a name without ".mp4" is unchanged. Kind 5 routes its
        // success back to initup(2).
        aliyunUploadFile.UploadFile(this,file.getName().replace(".mp4",".jpg"),videofile,5);
    }


    @Override
    public void UploadSuccess(String path, int types, String title) {
        // Branches on the reported kind. Kinds 2, 3 and 4 are single attachments, each saved as
        // its own record. Kind 5 is a video cover. Anything else (0 or 1 from initup) is one media
        // item of the batch.
        if (types==2){
            list_number++;
            initSave(path);
        }else if (types==3||types==4){//上传附件
            list_number++;
            initSave(path);
        }else if (types==5){//视频封面上传
            // initup(2) must run before the increment because it uploads the video whose ordinal
            // equals coverUploaded. The first cover (count 0) starts the first video, and the
            // count then becomes 1.
            initup(2);
            coverUploaded++;
            FileUtils.delete(videofile);
        }
        else{
            hideLoadingDialog();
            // Covers are not counted, only each media item's own upload, so the count reaches
            // localMedia.size() once every item has finished. Example: two images returning a and
            // b leave sb as "a,b,", and the save sends "a,b".
            uploadedCount++;
            sb.append(path + ",");
            if (uploadedCount == localMedia.size()) {
                // 所有图片都处理完后，完成后续业务逻辑
                // 可在这里调用上传表单数据的接口
                String imageUrls = sb.substring(0, sb.length() - 1).trim(); // 去掉最后一个逗号并去除空格，获得图片外链
                initSave(imageUrls);
            }
        }
    }
    /**
     * Finished media uploads, successful or failed, compared against localMedia.size() to know
     * when the batch is done.
     */
    int uploadedCount = 0;
    @Override
    public void Uploaddefeated(String message) {
        // This branches on the upload kind held in the types field.
        hideLoadingDialog();
        if(types==2){
            list_number++;
        }else if (types==3||types==4){//上传附件
            list_number++;
        }else {
            // Failures count toward the batch too, so one failure does not stall it. Example: with
            // three items where the second fails, sb holds "a,c," after the last callback and
            // "a,c" is saved.
            uploadedCount++;

            // 没有任何成功上传的图片时不保存
            if (uploadedCount == localMedia.size() && sb.length() > 0) {
                // 所有图片都处理完后，完成后续业务逻辑
                // 可在这里调用上传表单数据的接口
                String imageUrls = sb.substring(0, sb.length() - 1).trim(); // 去掉最后一个逗号并去除空格，获得图片外链
                initSave(imageUrls);
            }
        }
        // The message is shown for every failure, whichever branch ran.
        ToastUtils.shortToast(mContext, message);
    }

    /**
     * Saves one library record: the uploaded URL (or a comma-joined list of URLs) with the typed
     * title under the currently selected 小节 id.
     */
    private void initSave(String path){
        SetData setData=new SetData();
        Gson gson=new Gson();
        setData.setOriginUrl(path);
            // xjid is sent as the course id, so the 小节 selection decides where the record is
            // filed; it is empty if no 小节 was picked.
            setData.setCourseId(xjid);
        setData.setTitle(editTitle.getText().toString());

        // Gson serializes the fields set on SetData into the request body.
        String strJson =gson.toJson(setData);

        // 创建RequestBody对象，并传入JSON字符串
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strJson);
        // The token is passed to addLibrary along with the body; the call runs asynchronously and
        // reports back through the callback below.
        Api2.getInstance().create(ApiService.class).addLibrary(requestBody,token).enqueue(new Callback<BeanBeans>() {
            @Override
            public void onResponse(retrofit2.Call<BeanBeans> call, Response<BeanBeans> response) {
                // A null body ends the request and shows the server's status message.
                if (response.body()==null){
                    hideLoadingDialog();
                    ToastUtils.shortToast(PreservationScActivity.this,""+response.message());
                    return;
                }
                Log.e("TAG","保存素材onResponse~~~~~~~~    "+response.body().getCode());
                // On 200 the record is stored. When ty is 0, MaterialActivity is opened first,
                // then an EvenBusString of type 2 is posted for any subscribers before the page
                // closes.
                if (response.body().getCode()==200){
                    hideLoadingDialog();
                    if (ty==0){
                        MaterialActivity.start(0);
                    }
                    EvenBusString evenBusStrings=new EvenBusString();
                    evenBusStrings.setType(2);
                    EventBus.getDefault().post(evenBusStrings);

                    backToActivity();

                }else if (response.body().getCode()==401){
                    // A 401 clears the stored token and restarts at LoginActivity in a fresh task,
                    // the same as the upload paths.
                    SPUtils.put(mContext,"Token","");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }   else{
                    ToastUtils.shortToast(PreservationScActivity.this,""+response.body().getMsg());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BeanBeans> call, Throwable t) {
                // A network failure keeps the page open and shows the error message.
                hideLoadingDialog();
                ToastUtils.shortToast(PreservationScActivity.this,""+t.getMessage());
            }
        });
    }

    @Override
    public void pos(String name, String id) {

    }


    //上传ppt
    private  void initFilePpt(String path,String types) {
        showLoadingDialog();
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("Content-Type", types)
                .addHeader("X-Access-Token",token)
                .url("https://interface.learning-app.example/api/file/uploadPPT");
        File file=null;
        if (path != null && !path.isEmpty()) {
            file = new File(path);
            Log.e("TAG",file.getName()+"  ");
            builder.addFile("file", file.getName(), file);

        }
        showLoadingDialog();
        builder.build()
                .readTimeOut(10000000).writeTimeOut(10000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG","文件上传onError~~~~~~~~    "+e.getMessage());
                        list_number++;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG","文件上传onResponse~~~~~~~~    "+response);
                        FilePPTBean pptBean = JsonUtils.parseObject(response,FilePPTBean.class);
                        if (pptBean.getCode()==200){

                            list_number++;

                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < pptBean.getData().size(); i++) {
                                sb.append(pptBean.getData().get(i) + ",");
                            }
                            if (!sb.toString().equals("")) {
                                // 所有图片都上传成功后，完成后续业务逻辑
                                // 可在这里调用上传表单数据的接口
                                String imageUrls = sb.substring(0, sb.length() - 1); // 去掉最后一个逗号，获得图片外链
                                initSave(imageUrls);
                            }

                        }else if (pptBean.getCode()==401){
                            SPUtils.put(PreservationScActivity.this,"Token","");
                            startActivity(new Intent(PreservationScActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }else{
                            list_number++;
                            ToastUtils.shortToast(PreservationScActivity.this,pptBean.getMsg());

                        }
                    }
                });

    }




}
