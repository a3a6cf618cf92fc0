package com.evbetor.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps a web page above the soft keyboard in a full-screen activity: on each layout change the
 * content's first child is sized to the visible part of the window. The fragment adds and removes
 * [onLayoutChanged] (through GlobalLayoutListener) on [observer].
 */
class WebLayoutFixer(activity: Activity) {
    var contentView: ViewGroup? = activity.findViewById(android.R.id.content)
    var rootView: View? = contentView?.getChildAt(0)
    var observer: ViewTreeObserver? = rootView?.viewTreeObserver

    private var previousHeight = 0
    private val visibleFrame = Rect()

    val onLayoutChanged: () -> Unit = {
        val child = rootView
        if (child != null) {
            child.getWindowVisibleDisplayFrame(visibleFrame)
            val height = visibleFrame.bottom
            if (height != previousHeight) {
                child.layoutParams?.let {
                    it.height = height
                    child.requestLayout()
                }
                previousHeight = height
            }
        }
    }
}
