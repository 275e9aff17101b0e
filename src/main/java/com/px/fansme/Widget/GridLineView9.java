/*
 * Draws a white grid of three horizontal and three vertical lines over an area as wide and tall as
 * the screen width. Both bounds start at MyApplication.getScreenWidth(). setMaxWith changes only
 * the width, so the height stays at the screen width.
 */
package com.px.fansme.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.px.fansme.MyApplication;
import com.px.fansme.R;

public class GridLineView9 extends View {

    Paint paint;
    private int maxWith = MyApplication.getScreenWidth();
    private int maxHeight = MyApplication.getScreenWidth();

    public GridLineView9(Context context) {
        super(context);
        init();
    }

    public GridLineView9(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridLineView9(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Used on the next onDraw; nothing here asks for a redraw.
     */
    public void setMaxWith(int maxWith) {
        this.maxWith = maxWith;
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width comes from the x1 dimension, and round caps and joins round off the line
        // ends.
        paint.setStrokeWidth(getResources().getDimension(R.dimen.x1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        int vertz = 0; //垂直高度
        int hortz = 0; //水平位置
        // Integer division: for 1080 the step is 360, so lines fall at 0, 360 and 720, and no line
        // is drawn at the far edge.
        int wSpace = maxWith /3;
        int hSpace = maxHeight/3;
        for(int i = 0;i<3;i++){
            canvas.drawLine(0,vertz,maxWith,vertz,paint);
            canvas.drawLine(hortz,0,hortz,maxHeight,paint);
            vertz+=hSpace;
            hortz+=wSpace;
        }

    }
}
