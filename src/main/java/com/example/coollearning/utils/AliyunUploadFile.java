package com.example.coollearning.utils;

import android.content.Context;

import com.example.coollearning.bean.FileBean;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * Object upload of the app's files (pictures, videos, covers, recordings, attachments). Aliyun's
 * OSS SDK is not served, so this stand-in sends the file over HTTP, through the okhttputils client,
 * to the object upload of the server stand-in, which keeps it and answers its own URL. Results
 * come back to the AliyunUploadView on the main thread.
 */
public class AliyunUploadFile {

    /** The object upload; the okhttputils stand-in sends it to the server stand-in. */
    static final String UPLOAD_URL = "https://oss.learning-app.example/api/oss/upload";

    private final AliyunUploadView view;

    public AliyunUploadFile(AliyunUploadView view) {
        this.view = view;
    }

    /**
     * Uploads the local file under the object name; type is handed back unchanged in
     * UploadSuccess (0 picture, 1 picture or video, 2 screen recording, 3 and 4 attachment,
     * 5 video cover).
     */
    public void UploadFile(Context context, final String name, String path, final int type) {
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            view.Uploaddefeated("文件不存在");
            return;
        }
        OkHttpUtils.post()
                .url(UPLOAD_URL)
                .addHeader("X-Access-Token", SPUtils.get(context, "Token", "").toString())
                .addParams("name", name)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.Uploaddefeated("上传失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FileBean bean = JsonUtils.parseObject(response, FileBean.class);
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            view.pos("" + file.length(), "" + file.length());
                            view.UploadSuccess(bean.getData().getPath(), type, name);
                        } else {
                            view.Uploaddefeated(bean == null ? "上传失败" : "" + bean.getMsg());
                        }
                    }
                });
    }

    /**
     * What an uploader reports to its screen: the uploaded file's URL with the type and name it
     * was given, a failure message, or the progress (bytes sent, bytes in all).
     */
    public interface AliyunUploadView {
        void UploadSuccess(String url, int type, String name);

        void Uploaddefeated(String msg);

        void pos(String current, String total);
    }
}
