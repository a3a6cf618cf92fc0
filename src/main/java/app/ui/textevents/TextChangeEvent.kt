/*
 * Holds a TextView and its text after a change, as mode 0 emits.
 */
package app.ui.textevents

import android.text.Editable
import android.widget.TextView

/**
 * 文本变化事件
 */
data class TextChangeEvent(val view: TextView, val editable: Editable?) {
    override fun toString() = "TextViewAfterTextChangeEvent(view=$view, editable=$editable)"
}
