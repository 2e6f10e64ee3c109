/*
 * Shows a bottom sheet of actions for one uploaded item: rename, edit, share, switch its open
 * state and delete. The static show factory copies the item's data into static fields shared by
 * every instance, then shows the dialog. onCreate calls init, which reads those fields to build
 * the view and wire each action. type picks between two kinds of item: 0 uses the lesson endpoints
 * and offers sharing, and any other value uses the library endpoints. Edits go out as a Retrofit
 * call in initEdit and deletes as an OkHttp GET in initDelete; both send the token kept in
 * SPUtils.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.api.Api2;
import com.example.coollearning.api.ApiService;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.FragmentMyUploadBean;
import com.example.coollearning.bean.MykJBean;
import com.example.coollearning.model.SetData;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.ui.activity.SelectClassActivity;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.ImageViewPlus;
import com.example.coollearning.wxapi.WXShare;
import com.google.gson.Gson;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyKjSetUpDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;
    /**
     * These static fields hold the current item. show writes them before the dialog is created,
     * and init and the click handlers read them later, so a newer show call replaces them for any
     * open instance.
     */
    private static boolean checked;
    private static String title, status, id, coverUrl;
    private TextView text2, text3;
    private Switch tool_switch;
    private static int type;
    private static MykJBean mykJBean;
    /**
     * Registered in init, which runs from onCreate, and unregistered in onStop.
     */
    private WXShare wxShare;

    public MyKjSetUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_mykj_setup, null);
        wxShare = new WXShare(mContext);
        wxShare.register();
        ImageViewPlus img = view.findViewById(R.id.img);
        text2 = view.findViewById(R.id.text2);
        TextView text4 = view.findViewById(R.id.text4);
        TextView text9 = view.findViewById(R.id.text9);
        TextView share_text = view.findViewById(R.id.share_text);
        TextView text5 = view.findViewById(R.id.text5);
        TextView text7 = view.findViewById(R.id.text7);
        tool_switch = view.findViewById(R.id.tool_switch);
        text3 = view.findViewById(R.id.text3);

        // Both of these actions are hidden, though their click handlers are still wired below.
        text5.setVisibility(View.GONE);
        text9.setVisibility(View.GONE);


        // The user's name and avatar come from values kept in SPUtils; a missing value falls back
        // to an empty string.
        String name = SPUtils.get(getContext(), "Name", "").toString();
        String avatar = SPUtils.get(getContext(), "Avatar", "").toString();
        Glide.with(getContext()).load(avatar).into(img);
        text2.setText("" + name);



        // Sharing is offered only for type 0 items.
        if (type == 0) {
            share_text.setVisibility(View.VISIBLE);
        } else {
            share_text.setVisibility(View.GONE);
        }

        // The switch starts from the checked value passed to show; after that, the click handler
        // sets it from status instead of from the user's tap.
        tool_switch.setChecked(checked);

        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rename dialog filled in with the current title; title + "" turns a
                // null title into the text "null".
                MyUploadDialog dialog2 = MyUploadDialog.show(mContext, null, title+"");
                dialog2.setListener(new MyUploadDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String newTitle) {
                        // The new title is stored before initEdit runs, because initEdit sends the
                        // static title. The edit is refused when the bean's status is "2"; this
                        // check reads the bean, not the status field.
                        title = newTitle;
                        dismiss();
                        if (mykJBean.getStatus().equals("2")) {
                            ToastUtils.shortToast(mContext, "素材开放后，暂不支持编辑。");
                        } else {
                            initEdit();
                        }
                    }
                });
            }
        });

        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("编辑课件");
                dismiss();
            }
        });

        //分享
        share_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares this item's id with share kind 2. A result of "1" opens class selection
                // for the id, any other non-empty result shares it as a mini program object
                // through WXShare, and an empty result does nothing.
                ShareDialog dialog3 = ShareDialog.show(mContext, null,id,2);
                dialog3.setListener(new ShareDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String result) {
                        if (!result.equals("")) {
                            if (result.equals("1")) {
                                SelectClassActivity.start(id, 1);
                            } else {
                                // The cover bitmap is fetched and the share started on a new
                                // thread, so getBitmap runs off the calling thread. The outcome is
                                // only logged.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("SHARE", "coverUrl==>>" + coverUrl);
                                        wxShare.WxWXMiniProgramObjectShare(mContext, wxShare.getBitmap(coverUrl), title, id, 2)
                                                .setListener(new WXShare.OnResponseListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        Log.e("SHARE", "分享成功");
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        Log.e("SHARE", "分享取消");
                                                    }

                                                    @Override
                                                    public void onFail(String message) {
                                                        Log.e("SHARE", "分享失败");
                                                    }
                                                });
                                    }
                                }).start();

                            }
                        }
                    }
                });
            }
        });

        //是否开放
        tool_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is driven by status, not by the tap. Status "0" or "3" turns it off,
                // opens MyKjSetUpSwitchDialog for the item and closes this sheet. Status "1" keeps
                // it off and shows a message. Any other status forces it back on with a message.
                // status must not be null.
                if (status.equals("0") || status.equals("3")) {
                    tool_switch.setChecked(false);
                    MyKjSetUpSwitchDialog myKjSetUpSwitchDialog = MyKjSetUpSwitchDialog.show(mContext, null, id, "", mykJBean, type);
                    myKjSetUpSwitchDialog.setListener(new MyKjSetUpSwitchDialog.OnDialogClickListener() {
                        @Override
                        public void onPositiveClick(String result) {
                            tool_switch.setChecked(false);
                        }
                    });
                    dismiss();
                } else if (status.equals("1")) {
                    tool_switch.setChecked(false);
                    ToastUtils.shortToast(mContext, "审核通过后方能公开");
                } else {
                    tool_switch.setChecked(true);
                    ToastUtils.shortToast(mContext, "素材开放后，暂不支持编辑。");
                }
            }
        });

        //删除
        text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeteleDialog deteleDialog = DeteleDialog.show(mContext, null);
                deteleDialog.setListener(new DeteleDialog.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(String result) {
                        // An empty result counts as a cancel. The delete URL is chosen by type,
                        // the same way initEdit chooses its call.
                        if (!result.equals("")) {
                            if (type == 0) {
                                initDelete("https://interface.service.example/api/lesson/deleteLesson");
                            } else {
                                initDelete("https://interface.service.example/api/library/delete");
                            }
                        }
                    }
                });
            }
        });

        //编辑素材
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then either refuses with a message when the bean's status is
                // "2" or sends the current title through initEdit.
                dismiss();
                if (mykJBean.getStatus().equals("2")) {
                    ToastUtils.shortToast(mContext, "素材开放后，暂不支持编辑。");
                } else {
                    initEdit();
                }
            }
        });

        //上传封面图
        text9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("上传封面图");
                dismiss();
            }
        });

        return view;
    }

    @Override
    protected void onStop() {
        super.onStop();
        wxShare.unregister();
    }

    /**
     * Sends the edited title for the item; a failed request or rejected response shows a message.
     */
    private void initEdit() {
        // Builds a JSON body from the bean's xjid and id plus the static title, which the rename
        // path updates before calling here.
        String token = SPUtils.get(mContext, "Token", "").toString().trim();
        SetData setData = new SetData();
        setData.setCourseId(mykJBean.getXjid());
        setData.setId(mykJBean.getId());
        setData.setTitle(title);
        Gson gson = new Gson();
        String s = gson.toJson(setData);

        ApiService service = Api2.getInstance().create(ApiService.class);
        // The JSON string is sent with a text/html media type in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s);
        Call<BeanBeans> call;
        // type 0 edits a lesson and any other value edits a library item; both calls take the
        // token as a separate argument.
        if (type == 0) {
            call = service.editLesson(body, token);
        } else {
            call = service.editLibrary(body, token);
        }
        call.enqueue(new Callback<BeanBeans>() {
            @Override
            public void onResponse(Call<BeanBeans> call, Response<BeanBeans> response) {
                // Only failures give feedback: a code other than 200 shows the server message,
                // while a response with code 200 shows nothing.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtils.shortToast(mContext, "编辑失败");
                } else if (response.body().getCode() != 200) {
                    ToastUtils.shortToast(mContext, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BeanBeans> call, Throwable t) {
                ToastUtils.shortToast(mContext, "编辑失败");
            }
        });
    }

    private void initDelete(String url) {
        String token = SPUtils.get(mContext, "Token", "").toString().trim();
        // Sends a GET with the token in the X-Access-Token header and the trimmed item id as the
        // ids parameter.
        OkHttpUtils.get()
                .url(url)
                .addHeader("X-Access-Token", token + "")
                .addParams("ids", id.trim())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.e("TAG", "课件删除Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "课件删除onResponse~~~~~~~~    " + response);
                        // Code 200 shows a message, reports "delete" to the listener, which must
                        // then be set, and dismisses. Code 401 clears the saved token and restarts
                        // at the login screen. Any other code shows the server message. An empty
                        // body just dismisses.
                        if (!response.equals("")) {
                            FragmentMyUploadBean bean = JsonUtils.parseObject(response, FragmentMyUploadBean.class);
                            if (bean.getCode() == 200) {
                                ToastUtils.shortToast(mContext, "删除成功");
                                listener.onPositiveClick("delete");
                                dismiss();
                            } else if (bean.getCode() == 401) {
                                SPUtils.put(getContext(), "Token", "");
                                // NEW_TASK lets this start from a context that is not an activity,
                                // and together with CLEAR_TASK it clears the existing task, so the
                                // login screen becomes its only activity.
                                Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mContext.startActivity(intent);
                            } else {
                                ToastUtils.shortToast(mContext, bean.getMsg());
                            }
                        } else {
                            dismiss();
                        }
                    }
                });
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full display width (the factor 10 / 10 leaves it unchanged) and content height,
            // anchored to the bottom; set after show() so the window already exists.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);

        }
    }

    /**
     * Writes all item data into the static fields before showDialog, because showing runs onCreate
     * and init reads them there. checked sets the first state of the switch, status decides what a
     * tap on the switch does, and type picks lesson or library.
     */
    public static MyKjSetUpDialog show(Context context, OnDialogClickListener listener, String title, String id, boolean checked, String coverUrl, String status, MykJBean mykJBean, int type) {
        MyKjSetUpDialog dialog = new MyKjSetUpDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.title = title;
        dialog.id = id;
        dialog.checked = checked;
        dialog.status = status;
        dialog.mykJBean = mykJBean;
        dialog.type = type;
        dialog.coverUrl = coverUrl;
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String result);
    }
}
