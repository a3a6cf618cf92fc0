package elritix.io.component.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.WebView
import com.evbetor.app.widget.GestureListener

/**
 * A WebView that turns a small move (under the touch slop) into a click, at most one a second, so
 * that a tap with a little finger drift still reaches the page's click listener.
 */
class GestureWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    var lastClickTime: Long = 0L

    private val detector = GestureDetector(context, GestureListener(this, 3))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
