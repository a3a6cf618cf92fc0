package layout

import android.app.Dialog
import android.view.ViewTreeObserver

/**
 * Layout callback of a dialog's content. Kind 2 keeps a dialog at 70% of the screen width each
 * time its content is laid out again (its text or image may change the size it asks for).
 */
class DialogLayoutListener(private val owner: Any, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind != 2) return
        val window = (owner as Dialog).window ?: return
        val width = (owner.context.resources.displayMetrics.widthPixels * 0.7).toInt()
        val params = window.attributes
        if (width > 0 && params.width != width) {
            params.width = width
            window.attributes = params
        }
    }
}
