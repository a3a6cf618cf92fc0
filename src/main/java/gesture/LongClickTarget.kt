package gesture

import android.view.View

/** A view whose long press GestureListener (mode 1) reports to [onLongClickListener]. */
interface LongClickTarget {
    val onLongClickListener: View.OnLongClickListener?

    fun getTargetView(): View
}
