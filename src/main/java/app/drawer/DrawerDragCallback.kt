/*
 * Drives drawer dragging for a DrawerLayout through a ViewDragHelper: the helper asks this
 * callback which child may be captured, how far it may move and where it settles, and each new
 * position is turned into an on-screen fraction for the layout. When the helper goes idle with a
 * drawer resting fully off or fully on screen, its open bit flips and each listener's reader
 * layout is locked or unlocked. dragHelper must be set before the helper calls back.
 */
package app.drawer

import and.legendnovel.app.DispatchRunnable
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.customview.widget.ViewDragHelper
import app.framework.common.ui.reader_group.WelvaNoFragmentRef
import androidx.customview.widget.ViewDragHelper as DragHelper
import androidx.drawerlayout.widget.DrawerLayout.DrawerListener
import shrunk.*

class DrawerDragCallback(
    val drawerLayout: DrawerLayout,
    val edgeGravity: Int
) : ViewDragHelper.Callback() {
    val closeRunnable = DispatchRunnable(this, 29)
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    lateinit var dragHelper: DragHelper

    override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
        // EDGE_LEFT is bit 1 in ViewDragHelper, so a left-edge drag asks e(3) for the view and any
        // other edge asks e(5).
        val view = if (edgeFlags and 1 == 1) drawerLayout.e(3) else drawerLayout.e(5)
        if (view != null && drawerLayout.i(view) == 0) {
            dragHelper.captureChildView(view, pointerId)
        }
    }

    override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
        drawerLayout.postDelayed(closeRunnable, 160L)
    }

    override fun onViewCaptured(view: View, i: Int) {
        (view.layoutParams as DrawerLayoutParams).isPeeking = false
        val otherGravity = if (edgeGravity == 3) 5 else 3
        drawerLayout.e(otherGravity)?.let { drawerLayout.b(it) }
    }

    override fun onViewDragStateChanged(i: Int) {
        val capturedView = dragHelper.capturedView
        // Combines g and h: dragging (1) if either is dragging, else settling (2) if either is
        // settling, else idle (0).
        val id = drawerLayout.g.viewDragState
        val id2 = drawerLayout.h.viewDragState
        val newState = if (id == 1 || id2 == 1) 1 else if (id == 2 || id2 == 2) 2 else 0
        // Open state changes only once the helper is idle with a view still captured, and only
        // when that view rests exactly at fraction 0 or 1.
        if (capturedView != null && i == 0) {
            val f = (capturedView.layoutParams as DrawerLayoutParams).onScreen
            if (f == 0.0f) {
                val layoutParams = capturedView.layoutParams as DrawerLayoutParams
                // Bit 1 of openState marks the drawer open, so the close work runs once and an
                // already-closed view skips it.
                if (layoutParams.openState and 1 == 1) {
                    layoutParams.openState = 0
                    val list = drawerLayout.v
                    if (list != null) {
                        // Every registered listener is cast to WelvaNoFragmentRef. Any other
                        // listener type throws ClassCastException.
                        for (index in list.size - 1 downTo 0) {
                            // Closed drawer: lock it closed
                            val listener = list[index] as WelvaNoFragmentRef
                            listener.fragment.mBinding.readerLayout.setDrawerLockMode(1)
                        }
                    }
                    drawerLayout.u(capturedView, false)
                    drawerLayout.t(capturedView)
                    drawerLayout.s()
                    if (drawerLayout.hasWindowFocus()) {
                        // Event type 32 is TYPE_WINDOW_STATE_CHANGED, sent only while the window
                        // has focus.
                        drawerLayout.rootView?.sendAccessibilityEvent(32)
                    }
                }
            } else if (f == 1.0f) {
                val layoutParams2 = capturedView.layoutParams as DrawerLayoutParams
                if (layoutParams2.openState and 1 == 0) {
                    layoutParams2.openState = 1
                    val list2 = drawerLayout.v
                    if (list2 != null) {
                        for (index in list2.size - 1 downTo 0) {
                            // Opened drawer: unlock it
                            val listener = list2[index] as WelvaNoFragmentRef
                            listener.fragment.mBinding.readerLayout.setDrawerLockMode(0)
                        }
                    }
                    drawerLayout.u(capturedView, true)
                    drawerLayout.t(capturedView)
                    drawerLayout.s()
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32)
                    }
                }
            }
        }
        if (newState != drawerLayout.k) {
            drawerLayout.k = newState
            val list3 = drawerLayout.v
            if (list3 != null) {
                for (index in list3.size - 1 downTo 0) {
                    list3[index]
                }
            }
        }
    }

    override fun onViewPositionChanged(view: View, left: Int, top: Int, dx: Int, dy: Int) {
        val width = view.width
        // Visible fraction of the drawer. On the left side (a(3, view) true), width 300 and left
        // -150 give (-150 + 300) / 300 = 0.5; on the right, parent 1080 and left 930 give 150 /
        // 300 = 0.5.
        val f =
            (if (drawerLayout.a(3, view)) (left + width).toFloat() else (drawerLayout.width - left).toFloat()) / width
        drawerLayout.r(view, f)
        view.visibility = if (f == 0.0f) 4 else 0
        drawerLayout.invalidate()
    }

    override fun onViewReleased(view: View, f: Float, yVelocity: Float) {
        val target: Int
        val onScreen = (view.layoutParams as DrawerLayoutParams).onScreen
        val width = view.width
        // Settles open on a fling toward the open side, or at zero velocity with more than half
        // showing; otherwise it settles fully hidden. Example: a left drawer at velocity 0 and
        // onScreen 0.4 settles at -width.
        if (drawerLayout.a(3, view)) {
            target = if (f > 0.0f || f == 0.0f && onScreen > 0.5f) 0 else -width
        } else {
            val parentWidth = drawerLayout.width
            target = if (f < 0.0f || f == 0.0f && onScreen > 0.5f) parentWidth - width else parentWidth
        }
        dragHelper.settleCapturedViewAt(target, view.top)
        drawerLayout.invalidate()
    }

    override fun tryCaptureView(view: View, i: Int): Boolean {
        return drawerLayout.o(view) && drawerLayout.a(edgeGravity, view) && drawerLayout.i(view) == 0
    }

    override fun clampViewPositionHorizontal(view: View, i: Int, dx: Int): Int {
        // The left side keeps left in [-width, 0] and the right side in [parentWidth - width,
        // parentWidth]. Example: parent 1080, width 300, proposed 700 becomes 780.
        return if (drawerLayout.a(3, view)) {
            Math.max(-view.width, Math.min(i, 0))
        } else {
            val width = drawerLayout.width
            Math.max(width - view.width, Math.min(i, width))
        }
    }

    override fun clampViewPositionVertical(view: View, i: Int, dy: Int): Int {
        // Returning the current top blocks any vertical movement.
        return view.top
    }

    override fun getViewHorizontalDragRange(view: View): Int {
        return if (drawerLayout.o(view)) view.width else 0
    }
}
