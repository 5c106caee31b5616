/*
 * Draws a bar with a rounded left end, using the same geometry as SitProgressView but a different
 * color pair. A half disc whose diameter is the view height is drawn at the left. A rectangle from
 * the disc's centre to the right edge is then filled with a diagonal two-color gradient. With
 * width 200 and height 30, the half disc occupies x 0..30 and the rectangle x 15..200.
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

public class StandProgressView extends View {
    private Paint mPaint;
    public StandProgressView(Context context) {
        super(context);
        init();
    }

    public StandProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        mPaint.setColor(Color.argb(0xFF,0xFF,0x69,0x2c));
        RectF rectF = new RectF(0,0,h,h);
        // A 90-degree start with a 180-degree clockwise sweep covers the bottom, left and top, so
        // only the left half of the disc is filled.
        canvas.drawArc(rectF,90,180,true,mPaint);
        //画矩形
        Rect clientRect = new Rect(h/2,0,w,h);
        float [] f = {0.f,1.f};
        int [] colorArr = {Color.argb(0xFF,0xFF,0x69,0x2c),Color.argb(0xFF,0xFF,0xbe,0x3b)};
        // The gradient spans corner to corner of the whole view, and the shader remains on mPaint
        // once drawing ends.
        LinearGradient linearGradient = new LinearGradient(0,0,w,h,colorArr,f, Shader.TileMode.MIRROR);
        mPaint.setShader(linearGradient);
        canvas.drawRect(clientRect,mPaint);
    }
}
