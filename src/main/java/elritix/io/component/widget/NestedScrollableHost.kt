package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Wraps a scrolling child placed inside a pager: while the child can still scroll the way the
 * finger moves, the parents may not take the gesture over.
 */
open class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun childCanScroll(horizontal: Boolean, delta: Float): Boolean {
        val child = if (childCount > 0) getChildAt(0) else return false
        val direction = -delta.toInt().coerceIn(-1, 1)
        if (direction == 0) return false
        return if (horizontal) child.canScrollHorizontally(direction) else child.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                    val horizontal = dx.absoluteValue > dy.absoluteValue
                    val delta = if (horizontal) dx else dy
                    parent?.requestDisallowInterceptTouchEvent(childCanScroll(horizontal, delta))
                }
            }
        }
    }
}
