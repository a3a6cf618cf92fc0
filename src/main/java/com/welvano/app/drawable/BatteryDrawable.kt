package com.welvano.app.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/** The battery in the page footer: an outline, a cap and a fill for [batteryLevel] (0-100). */
class BatteryDrawable : ReaderDrawableCore() {
    var batteryLevel = 100

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val cap = b.width() / 10f
        val stroke = 1.5f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        rect.set(b.left + stroke, b.top + stroke, b.right - cap - stroke, b.bottom - stroke)
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(b.right - cap, b.top + b.height() / 3f, b.right.toFloat(), b.bottom - b.height() / 3f, paint)
        val inner = rect.width() - stroke * 4
        rect.set(rect.left + stroke * 2, rect.top + stroke * 2, rect.left + stroke * 2 + inner * batteryLevel / 100f, rect.bottom - stroke * 2)
        canvas.drawRect(rect, paint)
    }
}
