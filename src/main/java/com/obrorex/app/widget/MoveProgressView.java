/*
 * Draws a horizontal bar with a rounded left end: a solid half disc whose diameter equals the view
 * height, followed by a gradient-filled rectangle from the disc's center to the right edge. The
 * view holds no progress value and always fills its full width, so the bar's length comes only
 * from the view's size.
 */
package com.obrorex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class MoveProgressView extends View{

    private Paint mPaint;

    public MoveProgressView(Context context) {
        super(context);
        init();
    }

    public MoveProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        mPaint.setColor(Color.argb(255,0,225,186));
        // A square of side h at the left; sweeping 180° from 90° fills its left half. For w 200
        // and h 40, the half disc spans x 0 to 20 and the rectangle spans x 20 to 200.
        RectF rectF = new RectF(0,0,h,h);
        canvas.drawArc(rectF,90,180,true,mPaint);

        Rect clientRect = new Rect(h/2,0,w,h);

        Shader lg = new LinearGradient(0, 0, w, h,
                new int[] { Color.argb(255,0,225,186), Color.argb(255,0,222,219) },
                new float[] {0, 1}, Shader.TileMode.MIRROR);
        // The shader stays on mPaint after this draw, and a Paint with a shader ignores its color.
        // From the second onDraw onward, the half disc is therefore also painted with the
        // gradient.
        mPaint.setShader(lg);
        canvas.drawRect(clientRect,mPaint);

    }

}
