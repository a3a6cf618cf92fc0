// Stand-in names: the shrunk member names that merged code calls on AndroidX DrawerLayout, mapped to its public API (private state by reflection).
package shrunk

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** The drawer whose absolute gravity is [gravity] (3 left, 5 right), if any. */
fun DrawerLayout.e(gravity: Int): View? {
    val wanted = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        val lp = child.layoutParams as? DrawerLayout.LayoutParams ?: continue
        if (Gravity.getAbsoluteGravity(lp.gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK == wanted) return child
    }
    return null
}

fun DrawerLayout.i(drawer: View): Int = getDrawerLockMode(drawer)

fun DrawerLayout.b(drawer: View) = closeDrawer(drawer)

/** Closes the drawers; with [peekingOnly] only the ones that are peeking. */
fun DrawerLayout.d(peekingOnly: Boolean) {
    callMethod(DrawerLayout::class.java, "closeDrawers", java.lang.Boolean.TYPE to peekingOnly)
}

/** Whether the children's touches were already cancelled for a peek. */
var DrawerLayout.t: Boolean
    get() = readField(DrawerLayout::class.java, "mChildrenCanceledTouch") as Boolean
    set(value) = writeField(DrawerLayout::class.java, "mChildrenCanceledTouch", value)

/** Whether the layout draws the status bar background. */
var DrawerLayout.A: Boolean
    get() = readField(DrawerLayout::class.java, "mDrawStatusBarBackground") as Boolean
    set(value) = writeField(DrawerLayout::class.java, "mDrawStatusBarBackground", value)
