/*
 * Shows a list of image URLs as a full-screen pager that you can swipe, opening on a chosen image.
 * The static show factory stores the list and start index in static fields and then calls
 * showDialog. Calling show() runs onCreate, whose init reads those fields, so they must be set
 * first. init drops empty URLs, builds one PhotoView for each remaining URL and hands them to the
 * inner adapter, which loads each image with Glide when its page is instantiated. Tapping the
 * close view or any photo dismisses the dialog.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewpagerDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;
    /**
     * num and imgs are static, so every instance shares them, and init reads the values from the
     * most recent show call.
     */
    private static int num;
    /**
     * Non-empty URLs from imgs, in order; entry i here matches page i and entry i of mImageList.
     */
    List<String> img = new ArrayList<>();
    private static List<String> imgs;
    /**
     * One reusable PhotoView for each entry of img, created in init before the adapter is set.
     */
    private List<PhotoView> mImageList = new ArrayList<>();


    public ImageViewpagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_view_img, null);
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Empty strings are dropped, so img can be shorter than imgs; num indexes the unfiltered
        // list, so it is shifted down by the empty entries before it.
        int start = num;
        // Example: imgs = [a, "", b, c] with num 2 gives img = [a, b, c] and start 1, so the pager
        // still opens on b.
        for (int j = 0; j < imgs.size(); j++) {
            if (!imgs.get(j).equals("")){
                img.add(imgs.get(j));
            } else if (j < num) {
                start--;
            }
        }

        for (int i = 0; i < img.size(); i++) {
            PhotoView imageView = new PhotoView(mContext);
            mImageList.add(imageView);
        }
        // The adapter has to be set before setCurrentItem, because a ViewPager with no adapter
        // ignores the move.
        viewPager.setAdapter(new DemoPagerAdapter());
        viewPager.setCurrentItem(start);
        return view;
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
            // Window attributes are changed after show(), once onCreate has set the content, so
            // the window fills the screen in both directions.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(80);
        }
    }

    /**
     * Static factory. The values go into the static fields before showDialog, because showing
     * triggers onCreate and init reads them there. num indexes imgs counting its empty entries.
     */
    public static ImageViewpagerDialog show(Context context, OnDialogClickListener listener, List<String> imgs, int num) {
        ImageViewpagerDialog dialog = new ImageViewpagerDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.imgs = imgs;
        dialog.num = num;
        dialog.showDialog();
        return dialog;
    }

    /**
     * Each page is one of the prebuilt PhotoViews, and instantiateItem returns that view itself,
     * so isViewFromObject compares by identity.
     */
    public class DemoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = mImageList.get(position);
            // The image is loaded again each time its page is instantiated, because destroyItem
            // only detaches the view.
            Glide.with(mContext).load(img.get(position)).into(photoView);
            container.addView(photoView);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dismiss();
                }

                public void onOutsidePhotoTap() {

                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mImageList and is reused if the page comes back.
            container.removeView(mImageList.get(position));
        }
    }


    public interface OnDialogClickListener {
        void sure();
    }
}
