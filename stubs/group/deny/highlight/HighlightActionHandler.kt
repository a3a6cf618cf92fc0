// Stand-in for the tooltip/highlight library the app used (not served by any registry): shows the
// tip view of a HighlightTipsBuilder in a popup next to the view it points at.
package group.deny.highlight

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import tips.HighlightGravity
import tips.HighlightTipsBuilder

class HighlightActionHandler(private val activity: Activity) {
    private var provider: (() -> HighlightTipsBuilder)? = null
    private var dimBackground = true
    private var consumeBack = false
    private var popup: PopupWindow? = null

    /** Told when the tip closes. */
    var onDismiss: (() -> Unit)? = null

    fun setHighlightParameter(provider: () -> HighlightTipsBuilder): HighlightActionHandler {
        this.provider = provider
        return this
    }

    /** Whether the rest of the screen is dimmed behind the tip. */
    fun enableHighlight(enable: Boolean): HighlightActionHandler {
        dimBackground = enable
        return this
    }

    /** Whether BACK closes the tip instead of reaching the screen. */
    fun interceptBackPressed(intercept: Boolean): HighlightActionHandler {
        consumeBack = intercept
        return this
    }

    fun show(): HighlightActionHandler {
        val tips = provider?.invoke() ?: return this
        val anchor = tips.highlightView ?: return this
        val content = tips.tipsView ?: return this
        (content.parent as? ViewGroup)?.removeView(content)
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(if (dimBackground) 0x66000000 else Color.TRANSPARENT))
        window.isOutsideTouchable = true
        window.isFocusable = consumeBack
        val gravity = if (HighlightGravity.ALIGN_END in tips.constraints) Gravity.END else Gravity.START
        if (HighlightGravity.ABOVE in tips.constraints) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            window.showAsDropDown(anchor, 0, -anchor.height - content.measuredHeight, gravity)
        } else {
            window.showAsDropDown(anchor, 0, 0, gravity)
        }
        window.setOnDismissListener { onDismiss?.invoke() }
        popup = window
        return this
    }

    fun remove() {
        popup?.dismiss()
        popup = null
    }
}
