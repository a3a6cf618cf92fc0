/*
 * A floating container that the user can drag inside its parent and that then glides to the
 * parent's right edge when released. onInterceptTouchEvent lets taps reach the children and takes
 * over the gesture only once a move passes the touch slop. onTouchEvent then moves the view by the
 * finger's offset from the down point, kept inside the parent's bounds. On release a Scroller runs
 * the slide, and computeScroll copies each step into x. The parent's size and top are read on the
 * first ACTION_DOWN only, so that event must come before any move is handled.
 */
package com.dalravik.app.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import app.dispatch.DensityUtils
import kotlin.math.abs

class AudioAdsorbViewGroup(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Captured from the parent on the first intercepted ACTION_DOWN and then kept; parentMeasured
     * stops later reads.
     */
    private var parentTop: Int = 0
    private var parentHeight: Int = 0
    private var parentWidth: Int = 0
    private var parentMeasured: Boolean = false

    private var downX: Float = 0f
    private var downY: Float = 0f

    private val scroller = Scroller(getContext(), AccelerateDecelerateInterpolator())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val edgeMargin = DensityUtils.dpToPx(0f)

    /**
     * Each frame, while the scroller is still running, it copies the current position into x and
     * invalidates to get the next frame. Once computeScrollOffset returns false, the loop stops.
     */
    override fun computeScroll() {
        super.computeScroll()
        with(scroller) {
            if (computeScrollOffset()) {
                x = currX.toFloat()
                invalidate()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // Returns false so a plain tap still reaches the children, but it records the down
            // point that later moves are measured from.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                if (!parentMeasured) {
                    parentWidth = (parent as ViewGroup).measuredWidth
                    parentHeight = (parent as ViewGroup).measuredHeight
                    parentTop = (parent as ViewGroup).top
                    parentMeasured = true
                }
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val detX = ev.x - downX
                val detY = ev.y - downY
                // Takes over once either axis moves more than the slop; with a slop of 8 px, a 10
                // px horizontal move is intercepted.
                abs(detX) > touchSlop || abs(detY) > touchSlop
            }
            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return with(scroller) {
            when (event.action) {
                // Stops any glide still in progress so the finger takes over from where the view
                // is now.
                MotionEvent.ACTION_DOWN -> forceFinished(true)
                MotionEvent.ACTION_MOVE -> if (downX >= 0f && downY >= parentTop && downX <= parentWidth && downY <= parentTop + parentHeight) {
                    quitMove2(event)
                }
                MotionEvent.ACTION_UP -> quitRelease()
            }
            super.onTouchEvent(event)
            // Always claims the event so that this view keeps getting the rest of the gesture.
            true
        }
    }

    private fun quitRelease(): Boolean {
        // The scroll distance is the target edge minus the current x. With parentWidth 1080, width
        // 200, x 300 and a margin of 0, dx is 580 and the view ends at 880.
        scroller.startScroll(x.toInt(), 0, (parentWidth - width - x - edgeMargin).toInt(), 0)
        postInvalidate()
        return true
    }

    /**
     * The target is the current position plus the finger's offset from the down point, limited to
     * the range margin through the parent's size minus the view's size minus the margin. With
     * parentWidth 1080, width 200 and margin 0, a tarX of 950 becomes 880.
     */
    private fun quitMove2(event: MotionEvent) = with(event) {
        val detX = x - downX
        val detY = y - downY

        val nowX = this@AudioAdsorbViewGroup.x
        val nowY = this@AudioAdsorbViewGroup.y
        var tarX = nowX + detX
        var tarY = nowY + detY

        val margin = edgeMargin

        val right = parentWidth - width - margin
        val bottom = parentHeight - height - margin

        val leftBarrier = margin
        val topBarrier = margin
        val rightBarrier = right
        val bottomBarrier = bottom
        // 防止越界
        tarX = if (tarX < leftBarrier) {
            leftBarrier
        } else {
            if (tarX > rightBarrier) {
                rightBarrier
            } else {
                tarX
            }
        }

        tarY = if (tarY < topBarrier) {
            topBarrier
        } else {
            if (tarY > bottomBarrier) {
                bottomBarrier
            } else {
                tarY
            }
        }

        this@AudioAdsorbViewGroup.x = tarX
        this@AudioAdsorbViewGroup.y = tarY
    }
}
