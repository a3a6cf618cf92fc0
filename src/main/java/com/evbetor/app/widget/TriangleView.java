/*
 * Draws one filled triangle whose colour and orientation are read from ViewStyleables.TriangleView
 * at indexes 0 and 1, defaulting to colorAccent and shape 0. onMeasure stores the size in
 * viewWidth and viewHeight. onDraw rebuilds the path from those fields on every frame, so the
 * shape fits whatever size was last measured.
 */
package com.evbetor.app.widget;

import and.legendnovel.app.R;
import and.legendnovel.app.ViewStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dispatch.DensityUtils;

public class TriangleView extends View {

    public final Paint paint = new Paint();
    public final Path path;
    public int viewWidth;
    public int viewHeight;
    public int shapeType = 0;

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();

        int defaultColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        final TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, ViewStyleables.TriangleView, 0, 0);

        int triangleColor = array.getColor(0, defaultColor);
        // shapeType keeps 0 when the attribute is absent.
        shapeType = array.getInt(1, shapeType);

        array.recycle();

        paint.setColor(triangleColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // Shape 0 points up and 1 points down. Shape 2 has its apex at the middle of the right
        // edge, and 3 at the middle of the left edge. Any other value leaves the path empty, so
        // nothing is drawn. Integer halving means a width of 25 puts the apex at x=12.
        switch (shapeType) {
            //正三角
            case 0:
                path.moveTo(0, viewHeight);
                path.lineTo(viewWidth, viewHeight);
                path.lineTo(viewWidth / 2, 0);
                break;
            //倒三角
            case 1:
                path.moveTo(0, 0);
                path.lineTo(viewWidth / 2, viewHeight);
                path.lineTo(viewWidth, 0);
                break;
            //左三角
            case 2:
                path.moveTo(0, 0);
                path.lineTo(0, viewHeight);
                path.lineTo(viewWidth, viewHeight / 2);
                break;
            //右三角
            case 3:
                path.moveTo(0, viewHeight / 2);
                path.lineTo(viewWidth, viewHeight);
                path.lineTo(viewWidth, 0);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        //布局宽高为0 或者 依赖w与外层相同时，就会使用固定的值,让其代替处理
        if (viewWidth == 0 || wMode != MeasureSpec.EXACTLY) {
            viewWidth = DensityUtils.dpToPx(10);
        }
        if (viewHeight == 0 || hMode != MeasureSpec.EXACTLY) {
            viewHeight = DensityUtils.dpToPx(6);
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
