/*
 * Text view that makes glyphs heavier by painting text with fill-and-stroke, choosing the stroke
 * width on every draw from strokeMode: 0 gives none, 1 gives 1px and any other value 2px. The mode
 * starts from the first styled attribute and is changed by setNormalStroke and clearStroke, each
 * of which triggers a redraw.
 */
package com.evbetor.app.widget

import and.legendnovel.app.ViewStyleables
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomBoldTextView @SuppressLint("Recycle") constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var strokeWidth = 1F
    val normalStroke = 1F
    val boldStroke = 2F
    var strokeMode = 0

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, ViewStyleables.CustomBoldTextView)
        strokeMode = obtainStyledAttributes.getInt(0, strokeMode)
        obtainStyledAttributes.recycle()
    }

    fun setNormalStroke() {
        setStokeWidth(1)
        invalidate()
    }

    private fun setStokeWidth(mode: Int) {
        strokeMode = mode
        invalidate()
    }

    fun clearStroke() {
        setStokeWidth(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // strokeWidth is recomputed here on each draw, so writing it directly has no lasting
        // effect.
        strokeWidth = when (strokeMode) {
            0 -> 0f
            1 -> normalStroke
            else -> boldStroke
        }

        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokeWidth
        super.onDraw(canvas)
    }
}
