package com.welvano.app.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** Draws the drawable it hosts in its own bounds; hosting none, it draws nothing. */
open class ReaderDrawableHost : ReaderDrawableCore() {
    var hosted: Drawable? = null

    override fun draw(canvas: Canvas) {
        hosted?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
    }
}
