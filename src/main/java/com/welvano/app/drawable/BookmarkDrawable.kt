package com.welvano.app.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** The bookmark ribbon drawn at the top right of a bookmarked page. */
open class BookmarkDrawable(val icon: Drawable?) : ReaderDrawableCore() {
    override fun draw(canvas: Canvas) {
        icon?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun getIntrinsicWidth(): Int = icon?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = icon?.intrinsicHeight ?: -1
}
