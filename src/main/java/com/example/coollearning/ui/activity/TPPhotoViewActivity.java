/*
 * Shows a photo whose path arrives as the "phth" route extra and lets the user draw over it with a
 * pen on the palette view, choosing colour and width from two pop-up rows. start launches the
 * screen through ARouter. doWork injects phth, loads it into img with Glide and calls
 * palette.settr(false). Every tap then lands in onViewClicked, which keeps a toggle flag for each
 * row, remembers the chosen colour as a hex tag and the chosen width as an int, and sends both to
 * the palette so the pen always carries the latest pair.
 */
package com.example.coollearning.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.view.TaletteViews;
import com.ysxsoft.common_base.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class TPPhotoViewActivity extends BaseActivity {

    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.palette)
    TaletteViews palette;
    @BindView(R.id.color1)
    TextView color1;
    @BindView(R.id.color2)
    TextView color2;
    @BindView(R.id.color3)
    TextView color3;
    @BindView(R.id.color4)
    TextView color4;
    @BindView(R.id.color5)
    TextView color5;
    @BindView(R.id.line_color)
    LinearLayout lineColor;
    @BindView(R.id.size1)
    TextView size1;
    @BindView(R.id.size2)
    TextView size2;
    @BindView(R.id.size3)
    TextView size3;
    @BindView(R.id.size4)
    TextView size4;
    @BindView(R.id.size5)
    TextView size5;
    @BindView(R.id.line_size)
    LinearLayout lineSize;
    @BindView(R.id.redo)
    ImageView redo;
    @BindView(R.id.text_color)
    TextView textColor;
    @BindView(R.id.text_size)
    TextView textSize;
    /**
     * True means the colour row counts as closed, so the next text_color tap shows it. Any colour
     * pick or a text_size tap sets it back to true.
     */
    private boolean aBoolean_color = true;
    /**
     * True means the size row counts as closed, so the next text_size tap shows it. Any size pick
     * or a text_color tap sets it back to true.
     */
    private boolean aBoolean_size = true;
    /**
     * Mirrors the last value passed to palette.settr. It starts false to match the settr(false)
     * call in doWork, and each img_bj tap flips it.
     */
    private boolean aBoolean_img_bj = false;
    /**
     * Tag of the current pen colour. Size taps compare it against five literal tags to reapply the
     * matching colour resource, so a new colour needs a branch in every size case. The comparison
     * is case-sensitive, so white must stay lowercase "ffffff".
     */
    private String color = "FD0423";
    /**
     * Current pen width, one of 4, 6, 8, 10 or 12. Colour taps pass it back to setPenRawSize so
     * that picking a colour keeps the chosen width.
     */
    private int size = 4;
    @BindView(R.id.img_bj)
    ImageView imgBj;
    @BindView(R.id.line_redo)
    LinearLayout lineRedo;

    /**
     * Image path filled by the ARouter injector from the "phth" extra. It stays null until doWork
     * calls inject.
     */
    String phth;

    /**
     * Navigates to this screen by its ARouter path and puts phather under the key "phth", which
     * the injector reads back into phth.
     */
    public static void start(final String phather) {
        ARouter.getInstance().build(ARouterPath.getTPPhotoViewActivity()).withString("phth", phather).navigation();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_t_p_photo_view;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Runs before the Glide load because it is what copies the extra into phth.
        ARouter.getInstance().inject(this);
        Glide.with(this).load(phth).into(img);
        // Starts the palette with false, the value aBoolean_img_bj already holds, so the first
        // img_bj tap sends true.
        palette.settr(false);
    }

    @OnClick({R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.size1, R.id.size2, R.id.size3, R.id.size4, R.id.size5, R.id.redo, R.id.text_color, R.id.text_size, R.id.img_bj})
    public void onViewClicked(View view) {
        // Every click the view binding registers arrives here and is told apart by id.
        switch (view.getId()) {
            case R.id.redo:
                // Delegates to the palette; no local state changes.
                palette.undo();
                break;
            case R.id.text_color:
                // Resetting the size flag means the next text_size tap always opens the size row.
                // Trace: tap text_color (colour row shown, aBoolean_color false), then tap
                // text_size (aBoolean_color back to true, size row shown, colour row hidden), then
                // tap text_color again and the colour row opens on the first tap.
                aBoolean_size = true;
                if (aBoolean_color) {
                    lineColor.setVisibility(View.VISIBLE);
                    lineSize.setVisibility(View.GONE);
                    aBoolean_color = false;
                } else {
                    // A second tap on the same button closes both rows.
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.GONE);
                    aBoolean_color = true;
                }
                break;
            case R.id.text_size:
                // Mirrors the text_color case: opening one row hides the other and resets the
                // other's flag, so switching rows never takes two taps.
                aBoolean_color = true;
                if (aBoolean_size) {
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.VISIBLE);
                    aBoolean_size = false;
                } else {
                    lineColor.setVisibility(View.GONE);
                    lineSize.setVisibility(View.GONE);
                    aBoolean_size = true;
                }
                break;
            case R.id.img_bj:
                // The palette receives the flipped value, so taps send true, false, true and so
                // on, starting from the false set in doWork.
                if (aBoolean_img_bj) {
                    aBoolean_img_bj = false;
                } else {
                    aBoolean_img_bj = true;
                }
                palette.settr(aBoolean_img_bj);
                break;
            case R.id.color1:
                // In each colour case the code marks the colour row closed, records the tag and
                // resends the current width so width and colour stay paired. It then sets the
                // colour, hides the row and restyles text_color with a drawable for that colour.
                aBoolean_color = true;
                color = "FD0423";
                palette.setPenRawSize(size);
                palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.white_choice));
                break;
            case R.id.color2:
                aBoolean_color = true;
                color = "ffffff";
                palette.setPenRawSize(size);
                palette.setPenColor(getResources().getColor(R.color.colorWhite));
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.ffffff_choice));
                break;
            case R.id.color3:
                aBoolean_color = true;
                color = "70B603";
                palette.setPenRawSize(size);
                palette.setPenColor(getResources().getColor(R.color.color_70B603));
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.f70b603_choice));
                break;
            case R.id.color4:
                aBoolean_color = true;
                color = "02A7F0";
                palette.setPenRawSize(size);
                palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.f02a7f0_choice));
                break;
            case R.id.color5:
                aBoolean_color = true;
                color = "000000";
                palette.setPenRawSize(size);
                palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                lineColor.setVisibility(View.GONE);
                textColor.setBackground(getResources().getDrawable(R.drawable.basecoloeblack_choice));
                break;
            case R.id.size1:
                // In each size case the code marks the size row closed, records the width,
                // reapplies the colour resource that matches the stored tag and sets the new
                // width. With the defaults, tapping size3 leaves color at "FD0423", so the FD0423
                // resource is reapplied and setPenRawSize(8) follows.
                aBoolean_size = true;
                size = 4;
                // color only ever holds one of these five tags, because it starts at "FD0423" and
                // only the colour cases assign it. Exactly one branch therefore always runs.
                if (color.equals("FD0423")) {
                    palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                } else if (color.equals("ffffff")) {
                    palette.setPenColor(getResources().getColor(R.color.colorWhite));
                } else if (color.equals("70B603")) {
                    palette.setPenColor(getResources().getColor(R.color.color_70B603));
                } else if (color.equals("02A7F0")) {
                    palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                } else if (color.equals("000000")) {
                    palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                }
                // The literal equals the size just stored. size2 to size5 follow the same pattern
                // with 6, 8, 10 and 12.
                palette.setPenRawSize(4);
                lineSize.setVisibility(View.GONE);
                break;
            case R.id.size2:
                aBoolean_size = true;
                size = 6;
                lineSize.setVisibility(View.GONE);
                if (color.equals("FD0423")) {
                    palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                } else if (color.equals("ffffff")) {
                    palette.setPenColor(getResources().getColor(R.color.colorWhite));
                } else if (color.equals("70B603")) {
                    palette.setPenColor(getResources().getColor(R.color.color_70B603));
                } else if (color.equals("02A7F0")) {
                    palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                } else if (color.equals("000000")) {
                    palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                }
                palette.setPenRawSize(6);
                break;
            case R.id.size3:
                aBoolean_size = true;
                size = 8;
                lineSize.setVisibility(View.GONE);
                if (color.equals("FD0423")) {
                    palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                } else if (color.equals("ffffff")) {
                    palette.setPenColor(getResources().getColor(R.color.colorWhite));
                } else if (color.equals("70B603")) {
                    palette.setPenColor(getResources().getColor(R.color.color_70B603));
                } else if (color.equals("02A7F0")) {
                    palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                } else if (color.equals("000000")) {
                    palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                }
                palette.setPenRawSize(8);
                break;
            case R.id.size4:
                aBoolean_size = true;
                size = 10;
                lineSize.setVisibility(View.GONE);
                if (color.equals("FD0423")) {
                    palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                } else if (color.equals("ffffff")) {
                    palette.setPenColor(getResources().getColor(R.color.colorWhite));
                } else if (color.equals("70B603")) {
                    palette.setPenColor(getResources().getColor(R.color.color_70B603));
                } else if (color.equals("02A7F0")) {
                    palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                } else if (color.equals("000000")) {
                    palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                }
                palette.setPenRawSize(10);
                break;
            case R.id.size5:
                aBoolean_size = true;
                size = 12;
                lineSize.setVisibility(View.GONE);
                if (color.equals("FD0423")) {
                    palette.setPenColor(getResources().getColor(R.color.color_FD0423));
                } else if (color.equals("ffffff")) {
                    palette.setPenColor(getResources().getColor(R.color.colorWhite));
                } else if (color.equals("70B603")) {
                    palette.setPenColor(getResources().getColor(R.color.color_70B603));
                } else if (color.equals("02A7F0")) {
                    palette.setPenColor(getResources().getColor(R.color.color_02A7F0));
                } else if (color.equals("000000")) {
                    palette.setPenColor(getResources().getColor(R.color.baseColorBlack));
                }
                palette.setPenRawSize(12);
                break;
        }
    }

}
