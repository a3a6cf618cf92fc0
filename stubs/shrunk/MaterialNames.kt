// Stand-in names: the shrunk member names that merged code uses on Material components classes, mapped by reflection.
package shrunk

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/** The frame that holds the edit text. */
val TextInputLayout.d: View
    get() = readField(TextInputLayout::class.java, "inputFrame") as View

/** The sheet's drag helper. */
val com.google.android.material.bottomsheet.BottomSheetBehavior<*>.M: androidx.customview.widget.ViewDragHelper?
    get() = readField(com.google.android.material.bottomsheet.BottomSheetBehavior::class.java, "viewDragHelper") as androidx.customview.widget.ViewDragHelper?

/** The sheet's state. */
val com.google.android.material.bottomsheet.BottomSheetBehavior<*>.L: Int
    get() = state

/** Sets the sheet's state without settling. */
fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.P(state: Int) {
    callMethod(com.google.android.material.bottomsheet.BottomSheetBehavior::class.java, "setStateInternal", Integer.TYPE to state)
}

/** The reselect listener of the navigation bar. */
val com.google.android.material.navigation.NavigationBarView.f: Any?
    get() = readField(com.google.android.material.navigation.NavigationBarView::class.java, "reselectedListener")

/** The select listener of the navigation bar. */
val com.google.android.material.navigation.NavigationBarView.e: Any?
    get() = readField(com.google.android.material.navigation.NavigationBarView::class.java, "selectedListener")

/** The side sheet's drag helper. */
val com.google.android.material.sidesheet.SideSheetBehavior<*>.i: androidx.customview.widget.ViewDragHelper?
    get() = readField(com.google.android.material.sidesheet.SideSheetBehavior::class.java, "viewDragHelper") as androidx.customview.widget.ViewDragHelper?

/** The side sheet's state. */
val com.google.android.material.sidesheet.SideSheetBehavior<*>.h: Int
    get() = readField(com.google.android.material.sidesheet.SideSheetBehavior::class.java, "state") as Int

/** Sets the side sheet's state without settling. */
fun com.google.android.material.sidesheet.SideSheetBehavior<*>.D(state: Int) {
    callMethod(com.google.android.material.sidesheet.SideSheetBehavior::class.java, "setStateInternal", Integer.TYPE to state)
}

/** The window insets the app bar last applied. */
var com.google.android.material.appbar.AppBarLayout.g: androidx.core.view.WindowInsetsCompat?
    get() = readField(com.google.android.material.appbar.AppBarLayout::class.java, "lastInsets") as androidx.core.view.WindowInsetsCompat?
    set(value) = writeField(com.google.android.material.appbar.AppBarLayout::class.java, "lastInsets", value)

/** The status bar foreground of the app bar. */
val com.google.android.material.appbar.AppBarLayout.v_2: android.graphics.drawable.Drawable?
    get() = readField(com.google.android.material.appbar.AppBarLayout::class.java, "statusBarForeground") as android.graphics.drawable.Drawable?

/** The top inset the app bar applies. */
fun com.google.android.material.appbar.AppBarLayout.getTopInset(): Int =
    callMethod(com.google.android.material.appbar.AppBarLayout::class.java, "getTopInset") as Int

/** The window insets the coordinator last applied (private state, by reflection). */
var androidx.coordinatorlayout.widget.CoordinatorLayout.lastInsetsField: androidx.core.view.WindowInsetsCompat?
    get() = readField(androidx.coordinatorlayout.widget.CoordinatorLayout::class.java, "mLastInsets") as androidx.core.view.WindowInsetsCompat?
    set(value) = writeField(androidx.coordinatorlayout.widget.CoordinatorLayout::class.java, "mLastInsets", value)

/** Whether the coordinator draws the status bar background. */
var androidx.coordinatorlayout.widget.CoordinatorLayout.drawStatusBarBackground: Boolean
    get() = readField(androidx.coordinatorlayout.widget.CoordinatorLayout::class.java, "mDrawStatusBarBackground") as Boolean
    set(value) = writeField(androidx.coordinatorlayout.widget.CoordinatorLayout::class.java, "mDrawStatusBarBackground", value)

/** The window insets the collapsing toolbar last applied. */
var com.google.android.material.appbar.CollapsingToolbarLayout.lastInsetsField: androidx.core.view.WindowInsetsCompat?
    get() = readField(com.google.android.material.appbar.CollapsingToolbarLayout::class.java, "lastInsets") as androidx.core.view.WindowInsetsCompat?
    set(value) = writeField(com.google.android.material.appbar.CollapsingToolbarLayout::class.java, "lastInsets", value)
