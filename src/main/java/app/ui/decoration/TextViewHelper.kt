package app.ui.decoration

import android.text.Layout
import android.widget.TextView
import com.evbetor.app.ui.authorization.AgreementSpan

public final class TextViewHelper(view: TextView) {
    public var layout: Layout? = null
    public var listener: SelectionListener? = null
    public final var lineSpacing: Float = 0f
    public final var offset: Float = 0f
    public final val view: TextView = view

    /**
     * This only acts when the listener is a highlighted AgreementSpan. It clears the flag, drops
     * the listener and redraws the view.
     */
    public final fun reset() {
        val listener2 = this.listener
        if (listener2 != null) {
            val it: AgreementSpan = listener2 as AgreementSpan
            if (it.hasHighlight) {
                it.hasHighlight = false
                this.listener = null
                this.view.invalidate()
            }
        }
    }
}
