// Stand-in names: the shrunk member names that the drawer's drag callback (app.drawer) calls on AndroidX DrawerLayout and its LayoutParams, mapped to the library's package-private state by reflection.
package shrunk

import android.view.View
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout

/** The left edge's drag helper. */
val DrawerLayout.g: ViewDragHelper
    get() = readField(DrawerLayout::class.java, "mLeftDragger") as ViewDragHelper

/** The right edge's drag helper. */
val DrawerLayout.h: ViewDragHelper
    get() = readField(DrawerLayout::class.java, "mRightDragger") as ViewDragHelper

/** The merged drag state (0 idle, 1 dragging, 2 settling). */
var DrawerLayout.k: Int
    get() = readField(DrawerLayout::class.java, "mDrawerState") as Int
    set(value) = writeField(DrawerLayout::class.java, "mDrawerState", value)

/** The registered drawer listeners, or null before any was added. */
@Suppress("UNCHECKED_CAST")
val DrawerLayout.v: List<DrawerLayout.DrawerListener>?
    get() = readField(DrawerLayout::class.java, "mListeners") as List<DrawerLayout.DrawerListener>?

/** Hides the other children from accessibility while [drawer] is open, and shows them again when closed. */
fun DrawerLayout.u(drawer: View, open: Boolean) {
    callMethod(DrawerLayout::class.java, "updateChildrenImportantForAccessibility", View::class.java to drawer, java.lang.Boolean.TYPE to open)
}

/** Updates the dismiss accessibility action of [drawer]. */
fun DrawerLayout.t(drawer: View) {
    callMethod(DrawerLayout::class.java, "updateChildAccessibilityAction", View::class.java to drawer)
}

/** A step of later library versions after an open or close; drawerlayout 1.1.1 has nothing to do here. */
fun DrawerLayout.s() {
}

/** Whether [drawer] sits at absolute gravity [gravity] (3 left, 5 right). */
fun DrawerLayout.a(gravity: Int, drawer: View): Boolean =
    callMethod(DrawerLayout::class.java, "checkDrawerViewAbsoluteGravity", View::class.java to drawer, Integer.TYPE to gravity) as Boolean

/** Sets how much of [drawer] is on screen (0 to 1) and tells the listeners. */
fun DrawerLayout.r(drawer: View, offset: Float) {
    callMethod(DrawerLayout::class.java, "setDrawerViewOffset", View::class.java to drawer, java.lang.Float.TYPE to offset)
}

/** Whether [child] is a drawer (has a horizontal gravity). */
fun DrawerLayout.o(child: View): Boolean =
    callMethod(DrawerLayout::class.java, "isDrawerView", View::class.java to child) as Boolean

var DrawerLayout.LayoutParams.isPeeking: Boolean
    get() = readField(DrawerLayout.LayoutParams::class.java, "isPeeking") as Boolean
    set(value) = writeField(DrawerLayout.LayoutParams::class.java, "isPeeking", value)

var DrawerLayout.LayoutParams.onScreen: Float
    get() = readField(DrawerLayout.LayoutParams::class.java, "onScreen") as Float
    set(value) = writeField(DrawerLayout.LayoutParams::class.java, "onScreen", value)

var DrawerLayout.LayoutParams.openState: Int
    get() = readField(DrawerLayout.LayoutParams::class.java, "openState") as Int
    set(value) = writeField(DrawerLayout.LayoutParams::class.java, "openState", value)
