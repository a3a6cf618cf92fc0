package com.welvano.app.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue

/** Drawn over a chapter whose text is held back: a plain band across the text area. */
class ShieldDrawable : ReaderDrawableCore() {
    init {
        paint.color = Color.parseColor("#1A000000")
    }

    override fun draw(canvas: Canvas) {
        val radius = bounds.height() / 8f
        canvas.drawRoundRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), radius, radius, paint)
    }

    override fun getIntrinsicHeight(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics).toInt()
}
