package elritix.io.component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A thumb along the right edge of a RecyclerView: it follows the list's scroll position, and
 * dragging it scrolls the list. The owner hooks it up by adding [scrollListener] to the list and
 * registering [dataObserver] on the list's adapter (see BookshelfManagerFragment).
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val handle = View(context).apply {
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#99000000"))
            cornerRadius = 3 * density
        }
    }
    private var dragging = false

    var recyclerView: RecyclerView? = null
    var adapter: RecyclerView.Adapter<*>? = null

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!dragging) updateHandle()
        }
    }

    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateHandle()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateHandle()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateHandle()
    }

    init {
        addView(handle, LayoutParams((6 * density).toInt(), (48 * density).toInt(), Gravity.END))
        handle.visibility = GONE
    }

    /** Places the thumb at the list's scroll fraction; hidden while the list fits on screen. */
    fun updateHandle() {
        val list = recyclerView ?: return
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        if (range <= 0) {
            handle.visibility = GONE
            return
        }
        handle.visibility = VISIBLE
        val fraction = list.computeVerticalScrollOffset().toFloat() / range
        handle.translationY = fraction * (height - handle.height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = recyclerView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch on the thumb starts a drag.
                if (handle.visibility != VISIBLE || event.x < handle.left ||
                    event.y < handle.translationY || event.y > handle.translationY + handle.height
                ) {
                    return false
                }
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                val span = (height - handle.height).coerceAtLeast(1)
                val y = (event.y - handle.height / 2f).coerceIn(0f, span.toFloat())
                handle.translationY = y
                val count = list.adapter?.itemCount ?: 0
                if (count > 0) {
                    val position = ((y / span) * (count - 1)).toInt()
                    val manager = list.layoutManager
                    if (manager is LinearLayoutManager) {
                        manager.scrollToPositionWithOffset(position, 0)
                    } else {
                        list.scrollToPosition(position)
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                updateHandle()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
