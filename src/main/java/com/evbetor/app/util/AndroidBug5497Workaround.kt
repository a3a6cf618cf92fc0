/*
 * Keeps the root content child's height equal to the bottom edge of the window's visible frame,
 * for example shrinking it when a soft keyboard covers part of the window. A global layout
 * listener does the resizing; callers build it once, then call resume and pause with the lifecycle
 * and destroy at the end.
 */
package com.evbetor.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Resizes the content view's first child to the bottom of the visible window frame.
 */
internal class AndroidBug5497Workaround(activity: Activity) {

    private var mChildOfContent: View? = null
    private lateinit var frameLayoutParams: FrameLayout.LayoutParams
    private var contentView: ViewGroup? = null

    private var previousHeight = 0
    private val visibleFrame = Rect()

    /**
     * previousHeight starts at 0, so the first pass always applies; later passes act only on a
     * change, e.g. bottom 2000 to 1200 sets height 1200.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        contentView?.getWindowVisibleDisplayFrame(visibleFrame)
        val height = visibleFrame.bottom

        if (height != previousHeight) {
            frameLayoutParams.height = height

            mChildOfContent?.layout(
                visibleFrame.left, visibleFrame.top, visibleFrame.right, height
            )

            mChildOfContent?.requestLayout()

            previousHeight = height
        }
    }

    private var viewTreeObserver: ViewTreeObserver? = null

    init {
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        contentView = content
        mChildOfContent = content.getChildAt(0)

        // Throws unless the content view has a first child with FrameLayout.LayoutParams; the
        // listener edits those params.
        frameLayoutParams = mChildOfContent!!.layoutParams as FrameLayout.LayoutParams
    }

    /** Starts following the visible frame (onResume). */
    fun resume() {
        if (viewTreeObserver == null) {
            // The null check stops repeated resume calls from adding the listener twice.
            viewTreeObserver = mChildOfContent?.viewTreeObserver?.also { it.addOnGlobalLayoutListener(layoutListener) }
        }
    }

    /** Stops following it (onPause). */
    fun pause() {
        // A dead observer throws on removal, so it is touched only while isAlive.
        viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver = null
    }

    /** Lets go of the views (onDestroyView). */
    fun destroy() {
        pause()
        mChildOfContent = null
        contentView = null
    }
}
