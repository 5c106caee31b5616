/*
 * Fits a bitmap into the view, moves a ring marker with the finger, and on finger lift maps the
 * marker back to a bitmap pixel. onMeasure asks for the bitmap's size, and onSizeChanged computes
 * bounds. onDraw and onTouchEvent both depend on bounds, so touches are ignored until layout has
 * run. The marker position is shared state: touch handling writes it and drawing reads it.
 */
package com.obrorex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view; a finger marks a point on it, and lifting the finger
 * reports that pixel's colour (ARGB) once.
 */
public class ColorPickerView extends View {

    /**
     * Must be non-null, because measuring, layout and touch handling all read its width and
     * height.
     */
    private Bitmap bitmap;
    private RectF bounds = new RectF();
    private Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no marker yet. After clamping to bounds it is never negative, since bounds.left is
     * at least 0.
     */
    private float markX = -1;
    private float markY = -1;
    private OnColorChangedListener onColorChangedListener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(ScreenUtil.dip2px(2));
        markPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangedListenner(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bitmap's own size where the parent leaves it open, as the scrolling page does.
        setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec), resolveSize(bitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre-inside: the whole bitmap shows, with its aspect ratio kept.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float left = (w - bitmap.getWidth() * scale) / 2;
        float top = (h - bitmap.getHeight() * scale) / 2;
        bounds.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        if (markX >= 0) {
            canvas.drawCircle(markX, markY, ScreenUtil.dip2px(10), markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bounds.isEmpty()) {
            return false;
        }
        // Stops a scrolling parent from taking the drag, so the finger moves the marker and not
        // the page.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The coordinate is clamped to [left, right - 1], so the pixel mapped from it stays inside
        // the bitmap.
        markX = Math.max(bounds.left, Math.min(event.getX(), bounds.right - 1));
        markY = Math.max(bounds.top, Math.min(event.getY(), bounds.bottom - 1));
        invalidate();
        // The marker follows every event, but the colour is reported only on ACTION_UP, which
        // gives one callback per gesture.
        if (event.getAction() == MotionEvent.ACTION_UP && onColorChangedListener != null) {
            // Undoes the fit scale. With bounds left 0 and width 400 on an 800-wide bitmap, markX
            // 399 gives x 798.
            int x = (int) ((markX - bounds.left) * bitmap.getWidth() / bounds.width());
            int y = (int) ((markY - bounds.top) * bitmap.getHeight() / bounds.height());
            onColorChangedListener.onColorChanged(bitmap.getPixel(Math.min(x, bitmap.getWidth() - 1),
                    Math.min(y, bitmap.getHeight() - 1)));
        }
        return true;
    }
}
