package com.example.coollearning.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board laid over a page. With drawing on (settr(true)) a finger draws strokes in the
 * current pen colour and size, and undo() takes the last stroke away; with drawing off, touches
 * go through to the page below and each touch is reported to the listener as "1".
 */
public class TaletteViews extends View {

    /** One finished or running stroke with the pen it was drawn with. */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(int color, float width) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }
    }

    public interface OnDeleteListener {
        void delete(String data);
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private boolean drawing;
    private int penColor = Color.RED;
    private int penRawSize = 4;
    private OnDeleteListener onDeleteListener;

    public TaletteViews(Context context) {
        super(context);
    }

    public TaletteViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns drawing on (true) or off (false). */
    public void settr(boolean drawing) {
        this.drawing = drawing;
    }

    /** Pen width in dp. */
    public void setPenRawSize(int size) {
        penRawSize = size;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /** Removes the last stroke, if any. */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && onDeleteListener != null) {
                onDeleteListener.delete("1");
            }
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(penColor, penRawSize * getResources().getDisplayMetrics().density);
                current.path.moveTo(x, y);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                    current = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }
}
