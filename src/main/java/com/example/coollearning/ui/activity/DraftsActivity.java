/*
 * Lists the user's saved drafts in one request of up to 100 and offers two actions on each row:
 * delete it after a confirm dialog, or reopen it for editing. Reopening runs two calls in strict
 * order. It first empties the temporary material bundle, and only if that succeeds adds the
 * draft's materials to it. It then opens the save screen with the draft's id and closes this one.
 * A successful delete reloads the list, and a 401 from any call clears the token and goes to
 * login.
 */
package com.example.coollearning.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.example.coollearning.bean.DetailsBean;
import com.example.coollearning.bean.DraftsBean;
import com.example.coollearning.ui.dialog.DeteleDialog;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 草稿箱：列出 addLessonDrafts 保存的草稿；点一条把它的素材放回素材包并去保存页，点“删除”确认后删除。
 */
@Route(path = "/main/DraftsActivity")
public class DraftsActivity extends BaseActivity {

    /**
     * Puts pos as the "pos" extra, which the injector reads back into the field below.
     */
    public static void start(int pos) {
        ARouter.getInstance().build(ARouterPath.getDraftsActivity())
                .withInt("pos", pos)
                .navigation();
    }

    /**
     * Filled from the "pos" extra by ARouter.inject in doWork; if the extra is missing, the field
     * keeps its current value.
     */
    @Autowired
    int pos;
    /**
     * Shown only when the loaded list is empty and hidden otherwise.
     */
    private TextView textEmpty;
    private BaseQuickAdapter<DetailsBean.ResultBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        textEmpty = findViewById(R.id.text_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; initList replaces it through setNewData once the server
        // answers.
        adapter = new BaseQuickAdapter<DetailsBean.ResultBean, BaseViewHolder>(R.layout.item_drafts, new ArrayList<DetailsBean.ResultBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, final DetailsBean.ResultBean item) {
                // A null title or creation time shows as empty text.
                helper.setText(R.id.text_title, item.getTitle() == null ? "" : item.getTitle());
                helper.setText(R.id.text_time, item.getCreateTime() == null ? "" : item.getCreateTime());
                Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.img));
                helper.getView(R.id.text_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only on the dialog's positive button, using the id of the
                        // item this row was bound to.
                        DeteleDialog.show(mContext, null).setListener(new DeteleDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String position) {
                                initDelete(item.getId());
                            }
                        });
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Looks up the clicked draft by its position in the adapter's current data.
                initTakeUp(adapter.getData().get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        initList();
    }

    /** 401：清掉 token 回登录页 */
    private void toLogin() {
        SPUtils.put(mContext, "Token", "");
        Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** 草稿列表 */
    private void initList() {
        String token = SPUtils.get(mContext, "Token", "").toString();
        // One page only, pageNo 1 with pageSize 100, so at most 100 drafts show and there is no
        // load-more.
        OkHttpUtils.get().url("https://interface.app.example/api/drafts/list")
                .addHeader("X-Access-Token", token)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "草稿箱Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                DraftsBean bean = JsonUtils.parseObject(response, DraftsBean.class);
                // An answer that doesn't parse ends here and leaves the list unchanged.
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    // A missing result or records gives an empty list, which still replaces the
                    // old rows and shows the empty text.
                    ArrayList<DetailsBean.ResultBean> list = new ArrayList<>();
                    if (bean.getResult() != null && bean.getResult().getRecords() != null) {
                        list.addAll(bean.getResult().getRecords());
                    }
                    adapter.setNewData(list);
                    textEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (bean.getCode() == 401) {
                    toLogin();
                } else {
                    ToastUtils.shortToast(mContext, bean.getMessage());
                }
            }
        });
    }

    /** 删除一条草稿，成功后刷新列表 */
    private void initDelete(String ids) {
        String token = SPUtils.get(mContext, "Token", "").toString();
        // Sent as an HTTP DELETE with the id in a form body under the key ids.
        OkHttpUtils.delete().url("https://interface.app.example/api/drafts/delete")
                .addHeader("X-Access-Token", token)
                .requestBody(new FormBody.Builder().add("ids", "" + ids).build())
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "草稿箱删除Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                if (beans == null) {
                    return;
                }
                if (beans.getCode() == 200) {
                    ToastUtils.shortToast(mContext, "删除成功");
                    // Reloads the whole list so the deleted draft disappears.
                    initList();
                } else if (beans.getCode() == 401) {
                    toLogin();
                } else {
                    ToastUtils.shortToast(mContext, beans.getMsg());
                }
            }
        });
    }

    /** 重新编辑：清空素材包，放入草稿的素材（type 5 为草稿），再去保存页（保存后删除该草稿） */
    private void initTakeUp(final String draftId) {
        final String token = SPUtils.get(mContext, "Token", "").toString();
        // Clears the bundle first, so after the add it holds only this draft's materials.
        OkHttpUtils.delete().url("https://interface.app.example/api/tempMaterial/deleteAll")
                .addHeader("X-Access-Token", token)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "清空素材包Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                BeanBeans cleared = JsonUtils.parseObject(response, BeanBeans.class);
                if (cleared == null) {
                    return;
                }
                // On 401 the user goes to login, and on any other non-200 code the msg is shown
                // and the add is never made on a bundle that wasn't cleared.
                if (cleared.getCode() == 401) {
                    toLogin();
                    return;
                } else if (cleared.getCode() != 200) {
                    ToastUtils.shortToast(mContext, cleared.getMsg());
                    return;
                }
                // Adds the draft's materials into the bundle, with type 5 marking the source as a
                // draft.
                OkHttpUtils.get().url("https://interface.app.example/api/tempMaterial/addByMaterialList")
                        .addHeader("X-Access-Token", token)
                        .addParams("id", "" + draftId)
                        .addParams("type", "5")
                        .tag(this).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "草稿放回素材包Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BeanBeans beans = JsonUtils.parseObject(response, BeanBeans.class);
                        if (beans == null) {
                            return;
                        }
                        if (beans.getCode() == 200) {
                            // The save screen gets the draft id and this screen closes; on failure
                            // the user stays here with a toast.
                            PreservationkJActivity.start(draftId);
                            backToActivity();
                        } else if (beans.getCode() == 401) {
                            toLogin();
                        } else {
                            ToastUtils.shortToast(mContext, beans.getMsg());
                        }
                    }
                });
            }
        });
    }
}
