/*
 * Shows a full-screen sheet with a QR code image and a caption, and lets the user share that card
 * through WXShare or save it to the gallery. The static show factory writes the image source and
 * name into static fields, then showDialog triggers onCreate, which reads them in init. Each
 * action snapshots the line1 view through its drawing cache and waits 100 ms on mHandler. It then
 * hands the bitmap on, dismisses and frees the cache. line2, text and a touch outside only
 * dismiss.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.example.coollearning.utils.SaveBitmap;
import com.example.coollearning.wxapi.WXShare;
import com.ysxsoft.common_base.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareQRCodeDialog extends Dialog{

    private Context mContext;
    private WXShare wxShare;
    /**
     * Bound to the looper of the thread that constructs the dialog; the delayed snapshot tasks run
     * on that thread.
     */
    private Handler mHandler = new Handler();

    public ShareQRCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }
    /**
     * These are static, so all instances share them and each show call overwrites them. init reads
     * them when onCreate runs, so they must be set before showDialog.
     */
    private static String qrCode;
    private static String text_name;
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_share_qrcode, null);
        // A new WXShare is made each time init builds the view.
        wxShare = new WXShare(mContext);
        LinearLayout  line_vx=view.findViewById(R.id.line_vx);
        LinearLayout  ling_bc=view.findViewById(R.id.ling_bc);
        LinearLayout  line1=view.findViewById(R.id.line1);

        ImageView  qr_img=view.findViewById(R.id.qr_img);
        // This local shadows the static field of the same name, so the caption below reaches the
        // field through the class name.
        TextView  text_name=view.findViewById(R.id.text_name);

        LinearLayout  line2=view.findViewById(R.id.line2);
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView  text=view.findViewById(R.id.text);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        text_name.setText("“"+ShareQRCodeDialog.text_name+"”入班邀请码\n扫码立即加入班级");
        // Glide shows icon_erweima until the image from qrCode has loaded into qr_img.
        Glide.with(mContext).load(qrCode).placeholder(R.mipmap.icon_erweima).into(qr_img);


        line_vx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // line1 is the captured area. Caching is turned on and built now, and the bitmap
                // is read 100 ms later on mHandler.
                line1.setDrawingCacheEnabled(true);
                line1.buildDrawingCache();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = line1.getDrawingCache();
                        wxShare.WxBitmapShare(mContext, bitmap, 0);
                        // The cache is destroyed only after the bitmap has been passed to
                        // WxBitmapShare and the dialog has been dismissed.
                        dismiss();
                        line1.destroyDrawingCache();
                    }
                }, 100);
            }
        });
        ling_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line1.setDrawingCacheEnabled(true);
                line1.buildDrawingCache();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = line1.getDrawingCache();
                        // This is the same capture as the share action, but the bitmap goes to
                        // SaveBitmap.saveImageToGallery.
                        SaveBitmap.saveImageToGallery(mContext,bitmap);
                        dismiss();
                        line1.destroyDrawingCache();
                    }
                }, 100);
            }
        });

        return view;
    }



    private  OnDialogClickListener listener;

    /**
     * Parses a time such as "2020年01月02日 03:04" into epoch milliseconds as a string. It returns
     * null if parsing fails. "HH" is a 24-hour field.
     */
    public static  String getTime(String user_time) {
        String re_time = null;
        // The formatter uses the default locale and time zone, so the same text gives different
        // epoch values on devices set to different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date d;
        try {
            // Text that does not match the pattern makes parse throw a ParseException. The catch
            // prints the stack trace and leaves re_time null.
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_time;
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
        //点击空白处返回
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    //设置窗口大小
    public void showDialog() {
        if (isShowing()){
            return;
        }
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Unlike the other sheets, height is MATCH_PARENT, so the window fills the screen height
        // as well as its width.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String words);
    }

    /**
     * The listener, image source and name are set before showDialog, because the first show runs
     * onCreate, which reads them.
     */
    public static ShareQRCodeDialog show(Context context, OnDialogClickListener listener,String qrCode1,String text_name1) {
        ShareQRCodeDialog dialog = new ShareQRCodeDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.qrCode=qrCode1;
        dialog.text_name=text_name1;
        dialog.showDialog();
        return dialog;
    }
}
