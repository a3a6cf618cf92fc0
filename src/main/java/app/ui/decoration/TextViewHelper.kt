/*
 * Makes a TextView's AgreementSpans pressable. The touch listener finds the span under the finger,
 * highlights it and keeps it in listener until the finger lifts or the gesture is cancelled. reset
 * clears that state. If the text is not Spanned or not yet laid out, touches pass through.
 */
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
     * Presses on the view's AgreementSpans: the span under the finger is highlighted while pressed
     * and clicked when the finger lifts on it. Touches elsewhere go to the view.
     */
    val onTouchListener = android.view.View.OnTouchListener { v, event ->
        val text = view.text as? android.text.Spanned ?: return@OnTouchListener false
        val textLayout = view.layout ?: return@OnTouchListener false
        // Touch coordinates are moved into text layout space by removing the padding and adding
        // the scroll, so hit testing still works when the view is scrolled.
        val x = event.x.toInt() - view.totalPaddingLeft + view.scrollX
        val y = event.y.toInt() - view.totalPaddingTop + view.scrollY
        val offset = textLayout.getOffsetForHorizontal(textLayout.getLineForVertical(y), x.toFloat())
        val span = text.getSpans(offset, offset, AgreementSpan::class.java).firstOrNull()
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                if (span == null) return@OnTouchListener false
                span.hasHighlight = true
                listener = span
                view.invalidate()
                true
            }
            android.view.MotionEvent.ACTION_UP -> {
                val pressed = listener as? AgreementSpan
                reset()
                // The click fires only when the finger lifts over the same span it went down on.
                // reset runs first, so the highlight is cleared either way.
                if (pressed != null && pressed === span) pressed.onClick(v)
                pressed != null
            }
            android.view.MotionEvent.ACTION_CANCEL -> {
                reset()
                false
            }
            else -> listener != null
        }
    }

    public final fun reset() {
        // The stored span is dropped only while it is still highlighted.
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
