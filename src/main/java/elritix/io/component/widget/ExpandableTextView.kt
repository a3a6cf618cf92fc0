package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows [collapsedLines] lines until it is expanded; [toggle] switches between the
 * two and tells the toggle listener the new state (true = expanded).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines: Int = 2
        set(value) {
            field = value
            if (!expanded) maxLines = value
        }

    var expanded: Boolean = false
        private set

    private var toggleListener: ((Boolean) -> Unit)? = null

    /** The number of lines the whole text takes at the current width. */
    val textLineCount: Int
        get() = layout?.lineCount ?: lineCount

    init {
        maxLines = collapsedLines
        ellipsize = android.text.TextUtils.TruncateAt.END
    }

    fun setToggleListener(listener: ((Boolean) -> Unit)?) {
        toggleListener = listener
    }

    fun toggle() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        toggleListener?.invoke(expanded)
    }
}
