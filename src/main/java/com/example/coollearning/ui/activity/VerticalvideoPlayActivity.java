/*
 * Portrait variant of the video page. start packs title, url, position, id, the collect and like
 * counts, and their states into a route. ARouter injection fills the autowired fields. readExtras
 * then copies them onto the parent's text3 fields (collect) and text4 fields (like).
 */
package com.example.coollearning.ui.activity;

import android.content.pm.ActivityInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.application.ARouterPath;

/**
 * 微课内容详情: the portrait form of HorizontalvideoActivity; its route names the collect and
 * like counters sc_number and dz_number and their states aboolean_sc and aboolean_dz.
 */
@Route(path = "/main/VerticalvideoPlayActivity")
public class VerticalvideoPlayActivity extends HorizontalvideoActivity {
    @Autowired
    String sc_number;
    @Autowired
    String dz_number;
    @Autowired
    boolean aboolean_sc;
    @Autowired
    boolean aboolean_dz;

    /**
     * Each argument is stored under the key its injector reads: collected becomes aboolean_sc and
     * liked becomes aboolean_dz, and the counts are passed as strings.
     */
    public static void start(String title, String url, long position, String id, String scNumber,
                             String dzNumber, boolean collected, boolean liked) {
        ARouter.getInstance().build(ARouterPath.getVerticalvideoPlayActivity())
                .withString("title_name", title)
                .withString("url", url)
                .withLong("position", position)
                .withString("id", id)
                .withString("sc_number", scNumber)
                .withString("dz_number", dzNumber)
                .withBoolean("aboolean_sc", collected)
                .withBoolean("aboolean_dz", liked)
                .navigation();
    }

    @Override
    protected int orientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void readExtras() {
        // The two states use different encodings: collect becomes "Y"/"N", while like becomes
        // "1"/"0". For example, collected=true and liked=false give text3_type "Y" and text4_type
        // "0", so keep each mapping as it is.
        text3_number = sc_number;
        text4_number = dz_number;
        text3_type = aboolean_sc ? "Y" : "N";
        text4_type = aboolean_dz ? "1" : "0";
    }
}
