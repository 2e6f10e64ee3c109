package com.example.coollearning.api;

import com.example.coollearning.bean.BeanBeans;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 提交接口（Retrofit）：请求体为 SetData 的 JSON，token 放在 X-Access-Token 头里。
 */
public interface ApiService {

    //保存到草稿箱
    @POST("api/drafts/addLessonDrafts")
    Call<BeanBeans> addLessonDrafts(@Body RequestBody body, @Header("X-Access-Token") String token);

    //保存为课件
    @POST("api/lesson/addLesson")
    Call<BeanBeans> addLesson(@Body RequestBody body, @Header("X-Access-Token") String token);

    //课件提交审核（公开）
    @POST("api/lesson/lessonSubmit")
    Call<BeanBeans> lessonSubmit(@Body RequestBody body, @Header("X-Access-Token") String token);

    //素材提交审核（公开）
    @POST("api/library/librarySubmit")
    Call<BeanBeans> librarySubmit(@Body RequestBody body, @Header("X-Access-Token") String token);

    //课件重命名
    @POST("api/lesson/editLesson")
    Call<BeanBeans> editLesson(@Body RequestBody body, @Header("X-Access-Token") String token);

    //素材重命名
    @POST("api/library/editLibrary")
    Call<BeanBeans> editLibrary(@Body RequestBody body, @Header("X-Access-Token") String token);

    //上传素材保存
    @POST("api/library/addLibrary")
    Call<BeanBeans> addLibrary(@Body RequestBody body, @Header("X-Access-Token") String token);

    //录制视频保存
    @POST("api/library/userRecording")
    Call<BeanBeans> userRecording(@Body RequestBody body, @Header("X-Access-Token") String token);

    //扫码登录
    @POST("api/user/scanQrCode")
    Call<BeanBeans> scanQrCode(@Body RequestBody body, @Header("X-Access-Token") String token);
}
