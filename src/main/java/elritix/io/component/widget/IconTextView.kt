package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that shows an icon as a compound drawable next to its text. */
open class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows the drawable as the icon at the start of the text. */
    fun setIcon(resId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }
}
