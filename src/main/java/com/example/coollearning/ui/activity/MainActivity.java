/*
 * Runs the app's main screen, which has four bottom-tab fragments and a left drawer where the user
 * picks a six-level cascading selection loaded step by step from the server's majorStep endpoint.
 * Each step's response fills its list, picks a row (the saved id if present, else the first), and
 * requests the next step with that row's id as parentId; step 6 fills an expandable list of
 * chapters and sections. A fragment opens the drawer through SendMessageValue, which reloads the
 * saved ids and names through SPUtils and starts the cascade at step 1. The qd button checks the
 * choice, writes every id and name back through SPUtils, and passes them to FragmentHome or
 * FragmentSck, depending on draw_type. The screen also shows a one-off ad dialog, asks for runtime
 * permissions, and exits on a double back press.
 */
package com.example.coollearning.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.adepter.MainExtendableListViewAdapter;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.CatalogueTwoBean;
import com.example.coollearning.bean.MajorBean;
import com.example.coollearning.bean.StringBean;
import com.example.coollearning.bean.UserAdBean;
import com.example.coollearning.ui.dialog.GuideDialog;
import com.example.coollearning.ui.fragment.FragmentHome;
import com.example.coollearning.ui.fragment.FragmentJob;
import com.example.coollearning.ui.fragment.FragmentMy;
import com.example.coollearning.ui.fragment.FragmentSck;
import com.example.coollearning.utils.SPUtils;
import com.example.coollearning.view.MyDrawerLayout;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Takes callbacks from FragmentHome and FragmentSck through SendMessageValue. The current tab
 * index, the selection ids and names, and the per-level row indexes all live in fields shared by
 * the click handler, the network callbacks and the adapters.
 */
public class MainActivity extends BaseActivity implements FragmentHome.CallBackValue, FragmentSck.CallBackValue {
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_add)
    RadioButton imgAdd;
    @BindView(R.id.rb_job)
    RadioButton rbJob;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.xueke)
    TextView xueke;
    @BindView(R.id.xueduan)
    TextView xueduan;
    @BindView(R.id.nianji)
    TextView nianji;
    @BindView(R.id.jiaocai)
    TextView jiaocai;
    @BindView(R.id.shangxiace)
    TextView shangxiace;
    @BindView(R.id.recycler_xueduan)
    RecyclerView recyclerXueduan;
    @BindView(R.id.recycler_nianji)
    RecyclerView recyclerNianji;
    @BindView(R.id.recycler_xueke)
    RecyclerView recyclerXueke;
    @BindView(R.id.recycler_sxc)
    RecyclerView recyclerSxc;
    @BindView(R.id.qd)
    TextView qd;
    /**
     * Locked closed in doWork so the user cannot swipe it open. Only SendMessageValue opens it,
     * from code, and a valid qd press closes it again.
     */
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawerLayout;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * The drawer's content panel. doWork gives it a touch listener that consumes every event.
     */
    @BindView(R.id.left)
    LinearLayout left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line3)
    LinearLayout line3;
    /**
     * Shown on every tab except index 0; showDateRb sets its visibility each time the tab changes.
     */
    @BindView(R.id.jiaocai_linear)
    LinearLayout jiaocaiLinear;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.recycler_jiaocai)
    RecyclerView recyclerJiaocai;
    /**
     * List index equals tab position: 0 FragmentHome, 1 FragmentSck, 2 FragmentJob, 3 FragmentMy.
     * getFragment and showDateRb index into it directly.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private FragmentHome fragmentHome;
    private FragmentSck fragmentSck;
    private FragmentJob fragmentJob;
    private FragmentMy fragmentMy;
    /**
     * Index of the selected tab into fragments. showDateRb reads this field rather than its
     * arguments, so callers set it first.
     */
    private int position = 1;//默认选中添加
    /**
     * Written by SendMessageValue just before it opens the drawer, and read by the qd branch of
     * onViewClicked. It stays null until SendMessageValue has run with a type other than "3" or
     * "4".
     */
    private String draw_type;//FragmentHome=1、FragmentSck=2

    /**
     * Copied into position by every doWork run; onNewIntent writes it from the "pos2" extra before
     * it calls doWork again.
     */
    int pos;

    /**
     * @Title: MainActivity
     * @Description: 打开主界面
     */
    public static void start(int pos) {
        // Builds the route from ARouterPath and puts the tab index under the "pos" extra before
        // navigating.
        ARouter.getInstance()
                .build(ARouterPath.getMainActivity())
                .withInt("pos", pos)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler to the listed view ids; the
        // other methods use these views.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        super.doWork();
        // Lets ARouter fill any injectable fields from the launching intent before the rest of the
        // setup reads them.
        ARouter.getInstance().inject(this);
        getTips();
        // Returning true consumes each touch on the drawer panel, so taps on its empty areas do
        // not reach the content underneath.
        left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Takes the tab requested by the latest intent; the fields default to 0 when nothing set
        // pos.
        position = pos;

        // Runs on every doWork call; the request dialog appears only while at least one of the
        // four permissions is missing.
        checkPermission(this);


        // doWork runs again from onNewIntent; the four fragments are built only the first time,
        // so the fields and the list keep pointing at the fragments that are shown.
        if (fragments.isEmpty()) {
            fragmentHome = new FragmentHome();
            fragmentSck = new FragmentSck();
            fragmentJob = new FragmentJob();
            fragmentMy = new FragmentMy();
            fragments.add(fragmentHome);
            fragments.add(fragmentSck);
            fragments.add(fragmentJob);
            fragments.add(fragmentMy);
        }
        // Each branch checks the matching bottom button and switches the frame to that fragment. A
        // position outside 0 to 3 matches no branch.
        if (position == 0) {
            showDateRb(true, false, false, false);
        } else if (position == 1) {
            showDateRb(false, true, false, false);
        } else if (position == 2) {
            showDateRb(false, false, true, false);
        } else if (position == 3) {
            showDateRb(false, false, false, true);
        }

        BaseFragment fragment = getFragment(position);
        // Restores the last confirmed selection; the "" default leaves any unsaved level empty.
        xdname = SPUtils.get(this, "xdname", "").toString();
        njname = SPUtils.get(this, "njname", "").toString();
        xkname = SPUtils.get(this, "xkname", "").toString();
        jcname = SPUtils.get(this, "jcname", "").toString();
        sxcname = SPUtils.get(this, "sxcname", "").toString();
        zjname = SPUtils.get(this, "zjname", "").toString();
        xjname = SPUtils.get(this, "xjname", "").toString();


        xdid = SPUtils.get(this, "xdid", "").toString();
        njid = SPUtils.get(this, "njid", "").toString();
        xkid = SPUtils.get(this, "xkid", "").toString();
        jcid = SPUtils.get(this, "jcid", "").toString();
        sxcid = SPUtils.get(this, "sxcid", "").toString();
        zjid = SPUtils.get(this, "zjid", "").toString();
        xjid = SPUtils.get(this, "xjid", "").toString();

        // Joins five level names with "·". For example, names A, B, C, D and E give "A·B·C·D·E",
        // and an empty name leaves two separators next to each other, as in "A··C·D·E".
        title.setText(xdname + "·" + njname + "·" + xkname + "·" + jcname + "·" + sxcname);

        // switchFragment compares against tempFragment, so when showDateRb has already made this
        // fragment current, nothing is hidden, added or shown again.
        switchFragment(tempFragment, fragment);
        // 255 is the top of the 0 to 255 alpha range, which makes the bar's background fully
        // opaque.
        line1.getBackground().setAlpha(255);//0~255透明度值
        // In LOCK_MODE_LOCKED_CLOSED the user cannot open the drawer by gesture, while openDrawer
        // called from code still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Asks the server for the user's ads with the stored token. When the response code is 200 and
     * the list is not empty, it shows GuideDialog for the first ad only; errors are ignored.
     */
    private void getTips() {
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example/api/user/getUserAd").addHeader("X-Access-Token", "" + token)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "获取首页广告 onResponse~~~" + response);
                UserAdBean userAdBean = JsonUtils.parseObject(response, UserAdBean.class);
                if (userAdBean.getCode() == 200) {
                    if (userAdBean.getResult().size() > 0) {
                        GuideDialog.show(MainActivity.this, new GuideDialog.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(String hand) {
                                // The dialog's positive button reports the first ad's id through
                                // refuseNext.
                                refuseNext(userAdBean.getResult().get(0).getId());
                            }

                        }, userAdBean.getResult().get(0).getUrl());
                    }

                }

            }
        });
    }


    /**
     * Sends the given ad id with the stored token; the reply is only logged, and errors are
     * ignored.
     */
    private void refuseNext(String id) {
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example/api/user/refuseNext").addHeader("X-Access-Token", "" + token)
                .addParams("id", id)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "不再提示 onResponse~~~" + response);

            }
        });
    }

    /**
     * Returns the fragment at position, or null when the list is empty. The index must be 0 to 3
     * once the list has been filled.
     */
    private BaseFragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    /**
     * Android6.0申请权限
     *
     * @param activity
     */
    public static void checkPermission(AppCompatActivity activity) {
        String[] perssions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runtime permissions exist only from API 23 on; on older systems this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // four are granted. For example, with one permission denied the sum is -1, and all
            // four are requested again.
            int mIsBatteryFloat = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) +
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) +
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (mIsBatteryFloat != PackageManager.PERMISSION_GRANTED) {
                // All four permissions are requested together, with request code 123.
                ActivityCompat.requestPermissions(activity, perssions,
                        123);//自定义的code
            }
        }
    }

    private static final int MY_PERMISSIONS_REQUEST = 1001;
    /**
     * The fragment now shown in framelayout. switchFragment updates it, and callers pass it as the
     * fragment to hide.
     */
    private Fragment tempFragment;

    /**
     * Makes next the visible fragment in framelayout and hides from. A fragment is added on its
     * first showing and only shown afterwards, so each of the four is created in the container at
     * most once and keeps its state while hidden.
     */
    private void switchFragment(Fragment from, BaseFragment next) {
        // Returns at once when next is already current, which keeps repeated tab clicks from
        // committing empty transactions.
        if (tempFragment != next) {
            tempFragment = next;
            if (next != null) {
                // Hiding the old fragment and adding or showing the new one in one transaction
                // makes the switch a single step.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                //判断是否添加
                if (!next.isAdded()) {
                    //隐藏当前的fragment，add下一个到Activity中
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.add(R.id.framelayout, next).commit();
                } else {
                    //隐藏当前的fragment，显示下一个
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.show(next).commit();
                }
            }
        }
    }


    /**
     * Handles the four bottom tabs, the five drawer level headers and the qd confirm button.
     */
    @OnClick({R.id.rb_home, R.id.rb_job, R.id.rb_add, R.id.rb_my, R.id.xueke, R.id.xueduan, R.id.nianji, R.id.jiaocai, R.id.shangxiace, R.id.qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab sets position before showDateRb, because showDateRb reads the field to pick
            // the fragment.
            case R.id.rb_home:
                position = 0;
                showDateRb(true, false, false, false);
                break;
            case R.id.rb_add:
                position = 1;
                showDateRb(false, true, false, false);
                break;
            case R.id.rb_job:
                position = 2;
                showDateRb(false, false, true, false);
                break;
            case R.id.rb_my:
                position = 3;
                showDateRb(false, false, false, true);
                break;
            // Each header opens its own list, closes the other four, and switches the arrow icons
            // to drawer_next for the open one and drawer_last for the rest. It then reloads its
            // level: this one step 3, and the next ones step 1, 2, 4 and 5. Every reload also
            // re-requests each level below it.
            case R.id.xueke:
                ViewUtils.setLeft(MainActivity.this, xueke, R.mipmap.drawer_next);
                recyclerXueke.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(MainActivity.this, xueduan, R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, nianji, R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, jiaocai, R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);

                ViewUtils.setLeft(MainActivity.this, shangxiace, R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview3();
                break;
            // Reloads step 1, which restarts the whole cascade from the top.
            case R.id.xueduan:
                ViewUtils.setLeft(MainActivity.this, xueduan, R.mipmap.drawer_next);
                recyclerXueduan.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(MainActivity.this, nianji, R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, xueke, R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, jiaocai, R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, shangxiace, R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview1();
                break;

            // Reloads step 2, using the current xdid as parentId.
            case R.id.nianji:
                ViewUtils.setLeft(MainActivity.this, nianji, R.mipmap.drawer_next);
                recyclerNianji.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(MainActivity.this, xueduan, R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, xueke, R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, jiaocai, R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);


                ViewUtils.setLeft(MainActivity.this, shangxiace, R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview2();
                break;
            // Reloads step 4, using the current xkid as parentId.
            case R.id.jiaocai:
                ViewUtils.setLeft(MainActivity.this, jiaocai, R.mipmap.drawer_next);
                recyclerJiaocai.setVisibility(View.VISIBLE);

                ViewUtils.setLeft(MainActivity.this, xueduan, R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, nianji, R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, xueke, R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, shangxiace, R.mipmap.drawer_last);
                recyclerSxc.setVisibility(View.GONE);
                initrecyclerview4();
                break;
            // Reloads step 5 and, through it, the step 6 chapter list.
            case R.id.shangxiace:
                ViewUtils.setLeft(MainActivity.this, shangxiace, R.mipmap.drawer_next);
                recyclerSxc.setVisibility(View.VISIBLE);
                ViewUtils.setLeft(MainActivity.this, xueduan, R.mipmap.drawer_last);
                recyclerXueduan.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, nianji, R.mipmap.drawer_last);
                recyclerNianji.setVisibility(View.GONE);
                ViewUtils.setLeft(MainActivity.this, xueke, R.mipmap.drawer_last);
                recyclerXueke.setVisibility(View.GONE);

                ViewUtils.setLeft(MainActivity.this, jiaocai, R.mipmap.drawer_last);
                recyclerJiaocai.setVisibility(View.GONE);
                initrecyclerview5();
                break;
            // Confirms the drawer choice. The first three levels must be set; the two below them
            // may be saved empty.
            case R.id.qd:


                // Each check shows its own toast and returns, leaving the drawer open and nothing
                // saved.
                if (xdid.equals("")) {
                    ToastUtils.shortToast(mContext, "请选择学段");
                    return;
                }
                if (njid.equals("")) {
                    ToastUtils.shortToast(mContext, "请选择年级");
                    return;
                }

                if (xkid.equals("")) {
                    ToastUtils.shortToast(mContext, "请选择科目");
                    return;
                }

                // Every id and name is saved here, before the chapter check in the else branch
                // below. So when that check fails, the new selection is still stored, but the
                // fragment is not told and the drawer stays open.
                SPUtils.put(this, "xdid", "" + xdid);
                SPUtils.put(this, "njid", "" + njid);
                SPUtils.put(this, "xkid", "" + xkid);
                SPUtils.put(this, "jcid", "" + jcid);
                SPUtils.put(this, "sxcid", "" + sxcid);

                SPUtils.put(this, "xdname", "" + xdname);
                SPUtils.put(this, "njname", "" + njname);
                SPUtils.put(this, "xkname", "" + xkname);
                SPUtils.put(this, "jcname", "" + jcname);
                SPUtils.put(this, "sxcname", "" + sxcname);
                SPUtils.put(this, "zjid", "" + zjid);
                SPUtils.put(this, "zjname", "" + zjname);
                SPUtils.put(this, "xjid", "" + xjid);
                SPUtils.put(this, "xjname", "" + xjname);
                // Type "1" sends only the five level names to FragmentHome; any other type sends
                // names and ids, chapter and section included, to FragmentSck.
                if (draw_type.equals("1")) {//FragmentHome
                    fragmentHome.scrollToTop(xdname, njname, xkname, jcname, sxcname);
                } else {
                    // Only the FragmentSck path needs a chapter; initrecyclerview6 fills zjid with
                    // the first chapter when none is saved.
                    if (zjid.equals("")) {
                        ToastUtils.shortToast(mContext, "请选择章节");
                        return;
                    }
                    // Arguments go in name, id pairs for the step 3, step 2 and step 5 levels,
                    // then the chapter and the section.
                    fragmentSck.scrollToTop(xkname,xkid, njname, njid, sxcname, sxcid, zjname, zjid, xjname, xjid);
                }


                // Updates the header in the same format doWork uses, from the names just saved.
                title.setText(xdname + "·" + njname + "·" + xkname + "·" + jcname + "·" + sxcname);


                // Closing the drawer from code is allowed even while it is locked closed.
                drawerLayout.closeDrawer(Gravity.START);


                break;
        }
    }

    /**
     * @Title: showDateRb
     * @Description: 底部导航显示隐藏  改变UI样式
     */
    private void showDateRb(boolean check1, boolean check2, boolean check3, boolean check4) {
        // Checks the four bottom buttons as given, then switches framelayout to the fragment at
        // the current position.
        if (position == 0) {
            jiaocaiLinear.setVisibility(View.GONE);
        } else {
            jiaocaiLinear.setVisibility(View.VISIBLE);
        }
        rbHome.setChecked(check1);
        imgAdd.setChecked(check2);
        rbJob.setChecked(check3);
        rbMy.setChecked(check4);
        // Uses the position field, not the check flags, so the flags and position must agree.
        BaseFragment fragment = getFragment(position);
        switchFragment(tempFragment, fragment);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the activity's intent so that getIntent() returns the new one rather than the
        // one that first started it.
        setIntent(intent);
        // types is read only for logging. pos2 defaults to -1, so an intent without it leaves the
        // tab and the screen unchanged.
        int types = getIntent().getIntExtra("types", -1);
        int pos2 = getIntent().getIntExtra("pos2", -1);
        Log.e("MAIN", "types===>>" + types);
        Log.e("MAIN", "pos2===>>" + pos2);
        // Reruns the full doWork setup for the new tab: it asks for the ad again, checks
        // permissions, reloads the saved selection and refreshes the title.
        if (pos2 != -1) {
            pos = pos2;
            doWork();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 2000 ms of the previous one ends the process; otherwise it shows a
        // toast and starts a new window. For example, presses at 10000 and 11500 ms: the first
        // sees a gap of 10000 from 0 and shows the toast, and the second sees a gap of 1500 and
        // exits.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                // Ends the whole process at once rather than finishing the activity.
                System.exit(0);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Rows for the drawer lists of steps 1 to 5. Each initrecyclerviewN clears and refills its own
     * list, and clearList empties all of them.
     */
    private List<StringBean> mlist1 = new ArrayList<>();
    private List<StringBean> mlist2 = new ArrayList<>();
    private List<StringBean> mlist3 = new ArrayList<>();
    private List<StringBean> mlist4 = new ArrayList<>();
    private List<StringBean> mlist5 = new ArrayList<>();
    private List<StringBean> mlist6 = new ArrayList<>();
    private List<StringBean> mlist7 = new ArrayList<>();

    /**
     * Index of the highlighted row in each step's list. A response sets it to the row whose id
     * matches the saved id; if no row matches, the value already there is kept.
     */
    int anInt1 = 0;
    int anInt2 = 0;
    int anInt3 = 0;
    int anInt4 = 0;
    int anInt5 = 0;
    int anInt6 = 0;
    int anInt7 = 0;

    /**
     * The current drawer selection as names and string ids, where "" means not chosen. These
     * fields are set by doWork, SendMessageValue, the network responses, row clicks and binds, and
     * the chapter adapter. Only qd saves them.
     */
    String xdname = "";
    String xdid = "";
    String njname = "";
    String njid = "";
    String xkname = "";
    String xkid = "";
    String jcname = "";
    String jcid = "";
    String sxcname = "";
    String sxcid = "";
    String zjname = "";
    String zjid = "";
    String xjname = "";
    String xjid = "";

    /**
     * @Title: initrecyclerview1
     * @Description: 学段
     */
    private void initrecyclerview1() {
        // Loads step 1 into mlist1 and the xueduan list, then goes on down the chain. On code 401
        // it clears the token and opens LoginActivity in a new, cleared task; other codes show the
        // server's message.
        mlist1.clear();
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();

        // Step 1 is the only request without a parentId, which makes it the root of the cascade.
        OkHttpUtils.get().url("https://interface.edu-app.example//api/major/majorStep").addHeader("X-Access-Token", "" + token)
                .addParams("step", "1")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "学段信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "学段信息onResponse~~~~~~~~    " + response);
                MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    // Finds the saved xdid among the returned rows. For example, if xdid is "7"
                    // and the third row has id 7, anInt1 becomes 2.
                    for (int i = 0; i < majorBean.getResult().size(); i++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                        if (xdid.equals("" + dataBean.getId())) {
                            anInt1 = i;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        mlist1.add(stringBean);
                    }
                    // The step 2 index goes back to 0, so step 2 keeps the saved njid if it is in
                    // the new list and otherwise falls back to its first row.
                    anInt2 = 0;

                    // At this point xdid is still the saved id. Binding the highlighted row below
                    // requests step 2 again with that row's id.
                    initrecyclerview2();
                    //展示学段
                    recyclerXueduan.setLayoutManager(new GridLayoutManager(mContext, 1));
                    RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist1) {
                        @Override
                        protected int getViewType(StringBean stringBean, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView tvMsg = holder.getView(R.id.label_group_normal);
                            tvMsg.setText(item.getName());
                            // Each time the highlighted row is bound, it writes its name and id
                            // into the selection and requests the next step again. That is why the
                            // response handlers of steps 2 to 5 clear their list a second time.
                            if (anInt1 == position) {
                                xdname = "" + item.getName();
                                xueduan.setText("" + item.getName());
                                xdid = "" + item.getId();
                                initrecyclerview2();//年级
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                            } else {
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                            // A tap makes this row the selection, resets the next level's index,
                            // hides every open list, and reloads the next step.
                            // notifyDataSetChanged then redraws the rows, and the new highlight
                            // shows.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    anInt1 = position;
                                    xdname = "" + item.getName();
                                    xueduan.setText("" + item.getName());
                                    xdid = "" + item.getId();
                                    anInt2 = 0;
                                    // Also collapses the list that was just tapped, so a pick
                                    // closes the open level.
                                    clearList();
                                    initrecyclerview2();
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    recyclerXueduan.setAdapter(adapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(MainActivity.this, "Token", "");
                    // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh task and
                    // removes this activity from the old one.
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * Empties the row lists and collapses all five drawer lists, setting every header arrow to
     * drawer_last. The adapters are left in place; a later reload sets a new one.
     */
    private void clearList() {
        mlist1.clear();
        mlist2.clear();
        mlist3.clear();
        mlist4.clear();
        mlist5.clear();
        mlist6.clear();
        mlist7.clear();


        recyclerXueduan.setVisibility(View.GONE);
        ViewUtils.setLeft(MainActivity.this, xueduan, R.mipmap.drawer_last);
        recyclerNianji.setVisibility(View.GONE);
        ViewUtils.setLeft(MainActivity.this, nianji, R.mipmap.drawer_last);
        recyclerXueke.setVisibility(View.GONE);
        ViewUtils.setLeft(MainActivity.this, xueke, R.mipmap.drawer_last);
        recyclerJiaocai.setVisibility(View.GONE);
        ViewUtils.setLeft(MainActivity.this, jiaocai, R.mipmap.drawer_last);

        recyclerSxc.setVisibility(View.GONE);
        ViewUtils.setLeft(MainActivity.this, shangxiace, R.mipmap.drawer_last);
    }


    /**
     * @Title: initrecyclerview2
     * @Description: 年级
     */
    private void initrecyclerview2() {
        // Loads step 2 for the current xdid into mlist2 and the nianji list, then requests step 3.
        // Its error and status-code handling is the same as step 1's.
        mlist2.clear();
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example//api/major/majorStep").addHeader("X-Access-Token", "" + token)
                .addParams("parentId", xdid)
                .addParams("step", "2")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "年级信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "年级信息onResponse~~~~~~~~    " + response);
                MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    // Cleared again here: a rebind of the chosen row can ask again before this
                    // answer, and both answers would add their rows.
                    mlist2.clear();
                    for (int i = 0; i < majorBean.getResult().size(); i++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                        // Matches the saved njid; when nothing matches, anInt2 keeps its last
                        // value, usually 0 after the reset done by its caller.
                        if (njid.equals("" + dataBean.getId())) {
                            anInt2 = i;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        mlist2.add(stringBean);
                    }
                    // An empty response clears this level's id, name and header text, so step 3 is
                    // then requested with an empty parentId.
                    if (mlist2.size() > 0) {
                        njname = "" + mlist2.get(anInt2).getName();
                        nianji.setText("" + mlist2.get(anInt2).getName());
                        njid = "" + mlist2.get(anInt2).getId();
                    } else {
                        njid = "";
                        njname = "";
                        nianji.setText("");
                    }
                    // The step 3 index is reset before the chain goes on, for the same reason as
                    // the step 2 reset in initrecyclerview1.
                    anInt3 = 0;

                    initrecyclerview3();
                    recyclerNianji.setLayoutManager(new GridLayoutManager(mContext, 1));
                    RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist2) {
                        @Override
                        protected int getViewType(StringBean stringBean, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView tvMsg = holder.getView(R.id.label_group_normal);
                            tvMsg.setText(item.getName());
                            // As in step 1, binding the highlighted row writes the selection and
                            // requests step 3 again.
                            if (anInt2 == position) {
                                njname = "" + item.getName();
                                nianji.setText("" + item.getName());
                                njid = "" + item.getId();
                                initrecyclerview3();//学科
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                            } else {
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A tap selects the row, resets the step 3 index, collapses
                                    // every list and reloads step 3.
                                    anInt2 = position;
                                    njname = "" + item.getName();
                                    nianji.setText("" + item.getName());
                                    njid = "" + item.getId();
                                    anInt3 = 0;
                                    clearList();
                                    initrecyclerview3();//学科
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    recyclerNianji.setAdapter(adapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(MainActivity.this, "Token", "");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * @Title: initrecyclerview3
     * @Description: 学科
     */
    private void initrecyclerview3() {
        // Loads step 3 for the current njid into mlist3 and the xueke list, then requests step 4.
        // It handles errors and status codes the same way as the steps above.
        mlist3.clear();
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example//api/major/majorStep").addHeader("X-Access-Token", "" + token)
                .addParams("parentId", njid)
                .addParams("step", "3")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "学科信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "学科信息onResponse~~~~~~~~    " + response);
                MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    // Cleared again here: a rebind of the chosen row can ask again before this
                    // answer, and both answers would add their rows.
                    mlist3.clear();
                    for (int i = 0; i < majorBean.getResult().size(); i++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                        if (xkid.equals("" + dataBean.getId())) {
                            anInt3 = i;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        mlist3.add(stringBean);
                    }
                    // The row at anInt3 becomes the selection; with an empty list, xkid is
                    // cleared, and the qd check then asks the user to choose.
                    if (mlist3.size() > 0) {
                        xkname = "" + mlist3.get(anInt3).getName();
                        xueke.setText("" + mlist3.get(anInt3).getName());
                        xkid = "" + mlist3.get(anInt3).getId();
                    } else {
                        xkid = "";
                        xkname = "";
                        xueke.setText("");
                    }
                    anInt4 = 0;

                    initrecyclerview4();
                    recyclerXueke.setLayoutManager(new GridLayoutManager(mContext, 1));
                    RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist3) {
                        @Override
                        protected int getViewType(StringBean stringBean, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView tvMsg = holder.getView(R.id.label_group_normal);
                            tvMsg.setText(item.getName());
                            // Binding the highlighted row writes xkname and xkid and requests step
                            // 4 again.
                            if (anInt3 == position) {
                                xkname = "" + item.getName();
                                xueke.setText("" + item.getName());
                                xkid = "" + item.getId();
                                initrecyclerview4();//教材版本
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                            } else {
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    anInt3 = position;
                                    xkname = "" + item.getName();
                                    xueke.setText("" + item.getName());
                                    xkid = "" + item.getId();
                                    anInt4 = 0;
                                    clearList();
                                    initrecyclerview4();//教材版本
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    recyclerXueke.setAdapter(adapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(MainActivity.this, "Token", "");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * @Title: initrecyclerview4
     * @Description: 教材版本
     */
    private void initrecyclerview4() {
        // Loads step 4 for the current xkid into mlist4 and the jiaocai list, then requests step
        // 5. It handles errors and status codes the same way as the steps above.
        mlist4.clear();
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example//api/major/majorStep").addHeader("X-Access-Token", "" + token)
                .addParams("parentId", xkid)
                .addParams("step", "4")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "教材信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "教材信息onResponse~~~~~~~~    " + response);
                MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    // Cleared again here: a rebind of the chosen row can ask again before this
                    // answer, and both answers would add their rows.
                    mlist4.clear();
                    for (int i = 0; i < majorBean.getResult().size(); i++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                        if (jcid.equals("" + dataBean.getId())) {
                            anInt4 = i;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        mlist4.add(stringBean);
                    }
                    // The row at anInt4, or empty values when the list is empty, becomes jcid and
                    // jcname; qd accepts an empty jcid.
                    if (mlist4.size() > 0) {
                        jcname = "" + mlist4.get(anInt4).getName();
                        jiaocai.setText("" + mlist4.get(anInt4).getName());
                        jcid = "" + mlist4.get(anInt4).getId();
                    } else {
                        jcid = "";
                        jcname = "";
                        jiaocai.setText("");
                    }
                    anInt5 = 0;
                    initrecyclerview5();

                    recyclerJiaocai.setLayoutManager(new GridLayoutManager(mContext, 1));

                    RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist4) {
                        @Override
                        protected int getViewType(StringBean stringBean, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView tvMsg = holder.getView(R.id.label_group_normal);
                            tvMsg.setText(item.getName());
                            if (anInt4 == position) {
                                jcname = "" + item.getName();
                                jiaocai.setText("" + item.getName());
                                jcid = "" + item.getId();
                                initrecyclerview5();//上下册
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                            } else {
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    anInt4 = position;
                                    jcname = "" + item.getName();
                                    jiaocai.setText("" + item.getName());
                                    jcid = "" + item.getId();
                                    anInt5 = 0;
                                    clearList();
                                    initrecyclerview5();//上下册
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    recyclerJiaocai.setAdapter(adapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(MainActivity.this, "Token", "");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * @Title: initrecyclerview5
     * @Description: 上下册
     */
    private void initrecyclerview5() {
        // Loads step 5 for the current jcid into mlist5 and the shangxiace list, then requests the
        // step 6 chapters. It handles errors and status codes the same way as the steps above.
        mlist5.clear();
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example//api/major/majorStep").addHeader("X-Access-Token", "" + token)
                .addParams("parentId", jcid)
                .addParams("step", "5")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "上下册信息Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "上下册信息onResponse~~~~~~~~    " + response);
                MajorBean majorBean = JsonUtils.parseObject(response, MajorBean.class);
                if (majorBean.getCode() == 200) {
                    // Cleared again here: a rebind of the chosen row can ask again before this
                    // answer, and both answers would add their rows.
                    mlist5.clear();
                    for (int i = 0; i < majorBean.getResult().size(); i++) {
                        MajorBean.DataBean dataBean = majorBean.getResult().get(i);
                        if (sxcid.equals("" + dataBean.getId())) {
                            anInt5 = i;
                        }
                        StringBean stringBean = new StringBean();
                        stringBean.setName(dataBean.getName());
                        stringBean.setId(dataBean.getId());
                        stringBean.setSort("" + dataBean.getSort());
                        stringBean.setCheck("");
                        mlist5.add(stringBean);
                    }
                    if (mlist5.size() > 0) {
                        sxcname = "" + mlist5.get(anInt5).getName();
                        shangxiace.setText("" + mlist5.get(anInt5).getName());
                        sxcid = "" + mlist5.get(anInt5).getId();
                    } else {
                        sxcname = "";
                        sxcid = "";
                        shangxiace.setText("");
                    }
                    // No row index is reset here: step 6 picks its chapter and section from the
                    // saved zjid and xjid instead of by position.
                    initrecyclerview6();
                    recyclerSxc.setLayoutManager(new GridLayoutManager(mContext, 1));
                    RBaseAdapter adapter = new RBaseAdapter<StringBean>(mContext, R.layout.item_ex, mlist5) {
                        @Override
                        protected int getViewType(StringBean stringBean, int position) {
                            return 0;
                        }

                        @Override
                        protected void fillItem(RViewHolder holder, StringBean item, int position) {
                            TextView tvMsg = holder.getView(R.id.label_group_normal);
                            tvMsg.setText(item.getName());
                            if (anInt5 == position) {
                                sxcname = "" + item.getName();
                                shangxiace.setText("" + item.getName());
                                sxcid = "" + item.getId();
                                initrecyclerview6();
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_FECD04));
                            } else {
                                tvMsg.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A tap selects this row, collapses every list and reloads the
                                    // chapters for the new sxcid.
                                    anInt5 = position;
                                    sxcname = "" + item.getName();
                                    shangxiace.setText("" + item.getName());
                                    sxcid = "" + item.getId();
                                    clearList();
                                    initrecyclerview6();
                                    notifyDataSetChanged();
                                }

                            });

                        }
                    };
                    recyclerSxc.setAdapter(adapter);
                } else if (majorBean.getCode() == 401) {
                    SPUtils.put(MainActivity.this, "Token", "");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.shortToast(mContext, majorBean.getMessage());
                }
            }
        });
    }

    /**
     * Loads step 6 for the current sxcid and shows it as groups with child rows in
     * expandableListView. Code 401 sends the user to log in; other failures are only logged, and
     * the old list stays on screen.
     */
    private void initrecyclerview6() {
        String token = SPUtils.get(MainActivity.this, "Token", "").toString();
        OkHttpUtils.get().url("https://interface.edu-app.example//api/major/majorStep").addHeader("X-Access-Token", "" + token)
                .addParams("parentId", "" + sxcid)
                .addParams("step", "6")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "章节Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "章节onResponse~~~~~~~~    " + response);
                CatalogueTwoBean catalogueTwoBean = JsonUtils.parseObject(response, CatalogueTwoBean.class);
                if (catalogueTwoBean.getCode() == 200) {
                    // The chapter and section come back from storage each time this succeeds, so a
                    // pick made in the list but not confirmed with qd is replaced by the saved
                    // one.
                    zjid = SPUtils.get(MainActivity.this, "zjid", "").toString();
                    xjid = SPUtils.get(MainActivity.this, "xjid", "").toString();
                    zjname = SPUtils.get(MainActivity.this, "zjname", "").toString();
                    xjname = SPUtils.get(MainActivity.this, "xjname", "").toString();
                    // Zero divider height together with a null child divider removes the lines
                    // between groups and between children.
                    expandableListView.setDividerHeight(0);//取消扩展项的分割线
                    expandableListView.setChildDivider(null);
                    List<CatalogueTwoBean.DataBean> listData = catalogueTwoBean.getData();
                    // A new adapter is made for every response, and the listeners below are
                    // attached to this adapter.
                    MainExtendableListViewAdapter expandapter = new MainExtendableListViewAdapter(MainActivity.this, listData);
                    expandableListView.setAdapter(expandapter);

                    if (catalogueTwoBean.getData() != null && catalogueTwoBean.getData().size() != 0) {
                        Log.e("TAG", "xjid22222===>>>" + xjid);

                        // The text "null" counts as unset like "", as the stored value may have
                        // been written from a null id. The default is the first chapter and the
                        // first section of the first chapter, when that chapter has one.
                        if (zjid.equals("null") || zjid.equals("")) {
                            zjid = "" + catalogueTwoBean.getData().get(0).getId();
                            zjname = "" + catalogueTwoBean.getData().get(0).getName();
                        }
                        if ((xjid.equals("null") || xjid.equals("")) && catalogueTwoBean.getData().get(0).getChildList() != null && catalogueTwoBean.getData().get(0).getChildList().size() > 0) {
                            xjid = "" + catalogueTwoBean.getData().get(0).getChildList().get(0).getId();
                            xjname = "" + catalogueTwoBean.getData().get(0).getChildList().get(0).getName();
                        }
                        // Expands the group whose id equals zjid and marks its child whose id
                        // equals xjid. The expand listener for this adapter is attached only after
                        // this loop, so this expansion does not run its setPos(0) reset.
                        for (int i = 0; i < catalogueTwoBean.getData().size(); i++) {
                            CatalogueTwoBean.DataBean childBean = catalogueTwoBean.getData().get(i);
                            if (zjid.equals("" + childBean.getId())) {
                                expandableListView.expandGroup(i);
                                // The inner loop relies on the matching group having a non-null
                                // child list.
                                for (int p = 0; p < catalogueTwoBean.getData().get(i).getChildList().size(); p++) {
                                    CatalogueTwoBean.DataBean.ChildListBean stringBean1 = catalogueTwoBean.getData().get(i).getChildList().get(p);
                                    if (xjid.equals("" + stringBean1.getId())) {
                                        expandapter.setPos(p);
                                    }
                                }
                            }
                        }
                    }


                    // Returning false keeps the default behaviour, where a tap on a group expands
                    // or collapses it.
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return false;
                        }
                    });

                    // Returning false leaves child taps to the default handling; the chosen
                    // section comes back through the adapter's OnDeleteListener.
                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            return false;
                        }
                    });


                    //设置在一级分类展开时，收缩另一个展开的一级分类项
                    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                        @Override
                        public void onGroupExpand(int groupPosition) {
                            // Expanding one group collapses all others and resets the marked
                            // section to the first row.
                            int count = expandapter.getGroupCount();
                            // The reset runs for every group expanded after setup, including a tap
                            // on the group that holds the saved section.
                            expandapter.setPos(0);
                            for (int i = 0; i < count; i++) {
                                if (i != groupPosition) {
                                    //否则伸缩
                                    expandableListView.collapseGroup(i);
                                }
                            }
                        }
                    });

                    // The adapter reports the chapter and section the user picked. They are held
                    // only in fields until qd saves them.
                    expandapter.setOnDeleteListener(new MainExtendableListViewAdapter.OnDeleteListener() {
                        @Override
                        public void delete(String zjid2, String zjname2, String xjid2, String xjname2) {
                            zjid = zjid2;
                            zjname = zjname2;
                            xjid = xjid2;
                            xjname = xjname2;

                        }
                    });
                } else if (catalogueTwoBean.getCode() == 401) {
                    // Same logout path as the other steps, but using mContext.
                    SPUtils.put(mContext, "Token", "");
                    Intent intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Called by FragmentHome and FragmentSck. Types "1" and "2" refresh the selection from
     * storage, restart the cascade and open the drawer; "1" hides the chapter part and "2" shows
     * it.
     */
    @Override
    public void SendMessageValue(String type) {
        //3、4 只切换底部页签，不刷新数据也不打开抽屉
        if (!type.equals("3") && !type.equals("4")) {
            // Reloads names and ids from storage, so edits made in the drawer but not confirmed
            // with qd are dropped each time it opens.
            xdname = SPUtils.get(this, "xdname", "").toString();
            njname = SPUtils.get(this, "njname", "").toString();
            xkname = SPUtils.get(this, "xkname", "").toString();
            jcname = SPUtils.get(this, "jcname", "").toString();
            sxcname = SPUtils.get(this, "sxcname", "").toString();
            zjname = SPUtils.get(this, "zjname", "").toString();
            xjname = SPUtils.get(this, "xjname", "").toString();

            xueduan.setText("" + xdname);
            nianji.setText("" + njname);
            xueke.setText("" + xkname);
            jiaocai.setText("" + jcname);
            shangxiace.setText("" + sxcname);

            xdid = SPUtils.get(this, "xdid", "").toString();
            njid = SPUtils.get(this, "njid", "").toString();
            xkid = SPUtils.get(this, "xkid", "").toString();
            jcid = SPUtils.get(this, "jcid", "").toString();
            sxcid = SPUtils.get(this, "sxcid", "").toString();
            zjid = SPUtils.get(this, "zjid", "").toString();
            xjid = SPUtils.get(this, "xjid", "").toString();

            title.setText(xdname + "·" + njname + "·" + xkname + "·" + jcname + "·" + sxcname);

            // The lists are collapsed and emptied before step 1 reloads, so the drawer opens with
            // every level closed.
            clearList();
            initrecyclerview1();
            // Recorded before the drawer opens, so a later qd press knows which fragment gets the
            // selection.
            draw_type = type;
            // Works despite the lock set in doWork, because the lock only blocks the user's
            // gestures.
            drawerLayout.openDrawer(Gravity.LEFT);

        }
        // Type "1" hides both expandableListView and line3, leaving only the five upper levels;
        // "2" shows them for the chapter pick.
        if (type.equals("1")) {
            expandableListView.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);


        } else if (type.equals("2")) {
            line3.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.VISIBLE);


        } else if (type.equals("3")) {
            // Sets position before showDateRb, which reads it to choose the fragment.
            position = 1;
            showDateRb(false, true, false, false);
        } else if (type.equals("4")) {
            position = 2;
            showDateRb(false, false, true, false);
        }

        // Logs the section id after the refresh, or unchanged for types "3" and "4".
        Log.e("TAG", "xjid11111===>>>" + xjid);
    }
}
