/*
 * Tests drawing on a picture in TPPhotoViewActivity. It loads an image from the test server, taps
 * toolbar views, and reads the palette view's pen color, pen size and stroke list by reflection to
 * check them. It also checks whether the palette accepts touches. tap() idles the main looper
 * after each click so the next tap is accepted.
 */
package com.example.coollearning.screen;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.example.coollearning.R;
import com.example.coollearning.support.AppTest;
import com.example.coollearning.ui.activity.TPPhotoViewActivity;
import com.example.coollearning.view.TaletteViews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoViewTest extends AppTest {
    private TPPhotoViewActivity a;

    /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
    private View tap(int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    @Test
    public void drawsOnThePictureWithThePenChosen() {
        a = Robolectric.buildActivity(TPPhotoViewActivity.class, new Intent(app(), TPPhotoViewActivity.class)
                .putExtra("phth", server.baseUrl() + "/files/autumn-cover.png")).setup().get();
        TaletteViews palette = a.findViewById(R.id.palette);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Before drawing is turned on, the palette refuses touches.
        assertFalse(palette.onTouchEvent(down));

        // img_bj turns drawing on here and off again at the end, when touches are refused once
        // more.
        tap(R.id.img_bj);
        assertTrue(palette.onTouchEvent(down));
        tap(R.id.text_color);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_color).getVisibility());
        tap(R.id.color3);
        assertEquals(View.GONE, a.findViewById(R.id.line_color).getVisibility());
        // Picking color3 closes the color panel and sets the pen color. The size pick below must
        // leave that color unchanged.
        assertEquals(a.getResources().getColor(R.color.color_70B603), (int) ReflectionHelpers.getField(palette, "penColor"));
        tap(R.id.text_size);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_size).getVisibility());
        tap(R.id.size4);
        // size4 gives a raw pen size of 10.
        assertEquals(10, (int) ReflectionHelpers.getField(palette, "penRawSize"));
        assertEquals(a.getResources().getColor(R.color.color_70B603), (int) ReflectionHelpers.getField(palette, "penColor"));

        palette.onTouchEvent(down);
        List<?> strokes = ReflectionHelpers.getField(palette, "strokes");
        // The accepted touch after drawing was turned on and this one each add a stroke, giving 2;
        // redo then takes the last one off, leaving 1.
        assertEquals(2, strokes.size());
        tap(R.id.redo);
        assertEquals(1, strokes.size());
        tap(R.id.img_bj);
        assertFalse(palette.onTouchEvent(down));
    }
}
