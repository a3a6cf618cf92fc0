package viewutil

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The deepest visible view under the window point (x, y) in this group, or null when the point
 * falls outside it.
 */
fun ViewGroup.findViewAt(x: Int, y: Int): View? {
    val rect = Rect()
    for (i in childCount - 1 downTo 0) {
        val child = getChildAt(i)
        if (child.visibility != View.VISIBLE) continue
        child.getGlobalVisibleRect(rect)
        if (!rect.contains(x, y)) continue
        return if (child is ViewGroup) child.findViewAt(x, y) ?: child else child
    }
    return null
}
