/*
 * EditText that draws a 1 dp line along its bottom, grey while empty and colorAccent once it holds
 * text. TextChangeWatcher kind 1 changes the paint colour and invalidates the view.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.dispatch.DensityUtils;

public class UnderLineEditText extends AppCompatEditText {

    public final Paint paint = new Paint();

    public UnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        final int grey = Color.parseColor("#E2E2E2");
        paint.setColor(grey);
        // The listener is added after the super constructor, so text set from XML there does not
        // recolour the line until the next change.
        addTextChangedListener(new TextChangeWatcher(this, 1));
    }

    /**
     * Keeps the left, top and bottom compound drawables and removes the right one.
     */
    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                null, getCompoundDrawables()[3]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(DensityUtils.dpToPxFloat(1.0F));
        canvas.drawLine(0, this.getHeight() - 2, this.getWidth() - 2,
                this.getHeight() - 2, paint);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
}
