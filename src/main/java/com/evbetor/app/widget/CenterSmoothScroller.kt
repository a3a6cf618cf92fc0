/*
 * Smooth scroller that GravitySnapHelper creates for snapping. Its speed is the helper's
 * millisPerInch over screen density, and once the target view is found it scrolls by the helper's
 * snap distance while decelerating.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max

class CenterSmoothScroller internal constructor(private val snapHelper: GravitySnapHelper, context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = snapHelper.millisPerInch / displayMetrics.densityDpi
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val r = snapHelper.recyclerView
        if (r?.layoutManager == null) return
        val s = snapHelper.calculateDistanceToFinalSnap(r.layoutManager!!, targetView)!!
        // Duration follows the longer axis distance; when it is zero the action is left unchanged.
        val d = calculateTimeForDeceleration(max(abs(s[0]), abs(s[1])))
        if (d > 0) action.update(s[0], s[1], d, mDecelerateInterpolator)
    }
}
