package elritix.io.component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A transparent layer over the reader's web page. While touch is disabled it takes every touch, so
 * the page below stays inert; enabled, touches pass through. The last touch action is kept in
 * [touchState].
 */
class CustomTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var touchEnable = false

    fun setTouchEnable(enable: Boolean) {
        touchEnable = enable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchState = event.actionMasked
        return !touchEnable
    }

    companion object {
        @JvmField
        var touchState: Int = -1
    }
}
