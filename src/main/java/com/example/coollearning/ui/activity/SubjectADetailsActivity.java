/*
 * Fills one list according to the type extra. Type 0 or 1 shows four fixed entries, each with an
 * image chosen by position. Type 2 shows two disabled check boxes labelled 对 and 错. Any other type
 * leaves the list without an adapter. The type is injected through ARouter in doWork before the
 * list is built, and a tap on text_add only shows a toast and changes that button's text and top
 * icon.
 */
package com.example.coollearning.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectADetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.text_add)
    TextView textAdd;
    /**
     * Stays 0 when the extra is missing, because the injector falls back to the field's current
     * value.
     */
    int type;

    /**
     * Stores type under the key the injector reads back.
     */
    public static void start(int type) {
        ARouter.getInstance().build(ARouterPath.getSubjectADetailsActivity())
                .withInt("type", type)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before initinfo, which branches on type.
        ARouter.getInstance().inject(this);
        initinfo();
    }

    /**
     * Builds a new adapter over the shared mlist on each call; the rows are fixed strings, not
     * loaded data.
     */
    private void initinfo() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        if(type==0 || type==1){
            // Clearing first keeps this branch at exactly four rows even if it runs again.
            mlist.clear();
            mlist.add("蕨类植物");
            mlist.add("苔藓植物");
            mlist.add("xxx植物");
            mlist.add("半生植物");
            final RBaseAdapter<String> baseAdapter = new RBaseAdapter<String>(SubjectADetailsActivity.this, R.layout.item_subject_item1, mlist) {
                @Override
                protected void fillItem(RViewHolder holder, String s, int position) {
                    ImageView img = holder.getView(R.id.img);
                    TextView text1 = holder.getView(R.id.text1);
                    // Images follow the layout position: positions 0 to 3 load aa, bb, cc and dd
                    // in that order, and any higher position gets no image set here.
                    if (holder.getLayoutPosition() == 0) {
                        Glide.with(SubjectADetailsActivity.this).load(R.mipmap.aa).into(img);
                    } else if (holder.getLayoutPosition() == 1) {
                        Glide.with(SubjectADetailsActivity.this).load(R.mipmap.bb).into(img);
                    } else if (holder.getLayoutPosition() == 2) {
                        Glide.with(SubjectADetailsActivity.this).load(R.mipmap.cc).into(img);
                    } else if (holder.getLayoutPosition() == 3) {
                        Glide.with(SubjectADetailsActivity.this).load(R.mipmap.dd).into(img);
                    }
                }

                @Override
                protected int getViewType(String s, int position) {
                    return 0;
                }
            };
            recyclerView1.setAdapter(baseAdapter);
        }else if(type==2){
            // The two empty strings only set the row count; each row's label comes from its
            // position.
            mlist.add("");
            mlist.add("");
            final RBaseAdapter<String> baseAdapter = new RBaseAdapter<String>(SubjectADetailsActivity.this, R.layout.item_subject_item3, mlist) {
                @Override
                protected void fillItem(RViewHolder holder, String s, int position) {
                    CheckBox check = holder.getView(R.id.check);
                    TextView text1 = holder.getView(R.id.text1);
                    // Disabled so that taps cannot toggle the box.
                    check.setEnabled(false);
                    if (holder.getLayoutPosition() == 0) {
                        text1.setText("对");
                    } else if (holder.getLayoutPosition() == 1) {
                        text1.setText("错");
                    }
                    check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

                @Override
                protected int getViewType(String s, int position) {
                    return 0;
                }
            };
            recyclerView1.setAdapter(baseAdapter);
        }
    }

    /**
     * Field initialisers run when the activity is constructed, so this list exists before doWork
     * uses it even though it is declared below.
     */
    private List<String> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_a_details;
    }

    @OnClick({R.id.back, R.id.text_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backToActivity();
                break;
            case R.id.text_add:
                ToastUtils.shortToast(mContext, "添加成功");
                // Switches the top drawable to icon_subject_add and the text to 已加入; a repeated
                // tap shows the toast again and sets the same state.
                ViewUtils.setTop(mContext, textAdd, R.mipmap.icon_subject_add);
                textAdd.setText("已加入");
                break;
        }
    }


}
