package com.welvano.app.drawable

import android.graphics.Canvas
import android.graphics.Color

/** The highlight behind the selected (or the spoken) paragraph. */
class SelectedParagraphDrawable : ReaderDrawableCore() {
    init {
        paint.color = Color.parseColor("#33FF8A00")
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }
}
