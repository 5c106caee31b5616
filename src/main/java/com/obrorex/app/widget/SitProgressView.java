/*
 * Draws a bar with a rounded left end. First it draws a half disc whose diameter is the view
 * height, then a rectangle from the disc's centre to the right edge, filled with a two-color
 * diagonal gradient. With width 300 and height 40, the half disc sits in the box x 0..40 and the
 * rectangle spans x 20..300. The two shapes overlap, so no gap shows at the curve.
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

public class SitProgressView extends View {
    private Paint mPaint;

    public SitProgressView(Context context) {
        super(context);
        init();
    }

    public SitProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SitProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        mPaint.setColor(Color.argb(0xFF,0xFF,0x68,0x84));
        RectF rectF = new RectF(0,0,h,h);
        // Starting at 90 degrees and sweeping 180 clockwise runs from the bottom through the left
        // to the top, which gives the left half of the disc; useCenter true fills it as a solid
        // wedge.
        canvas.drawArc(rectF,90,180,true,mPaint);
        //画矩形
        Rect clientRect = new Rect(h/2,0,w,h);
        float [] f = {0.f,1.f};
        int [] colorArr = {Color.argb(0xFF,0xFF,0x68,0x84),Color.argb(0xFF,0xFF,0x4F,0x56)};
        // The gradient runs from the view's top-left corner to its bottom-right corner, and the
        // shader stays set on mPaint after this draw returns.
        LinearGradient linearGradient = new LinearGradient(0,0,w,h,colorArr,f, Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);
        canvas.drawRect(clientRect,mPaint);
    }
}
