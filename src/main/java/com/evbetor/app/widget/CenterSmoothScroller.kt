package com.evbetor.app.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.k2_2
import androidx.recyclerview.widget.n2_2
import androidx.recyclerview.widget.z0_2
import kotlin.math.abs
import kotlin.math.max

class CenterSmoothScroller internal constructor(private val snapHelper: GravitySnapHelper, context: Context) : z0_2(context) {
    /**
     * With millisPerInch 100 and 400 dpi, this gives 0.25.
     */
    override fun h(displayMetrics: DisplayMetrics): Float = snapHelper.millisPerInch / displayMetrics.densityDpi
    override fun c(targetView: View, state: n2_2, action: k2_2) {
        val r = snapHelper.recyclerView
        // When detached or without a layout manager, action is left untouched.
        if (r?.layoutManager == null) return
        val s = snapHelper.b(r.layoutManager!!, targetView)!!
        val d = i(max(abs(s[0]), abs(s[1])))
        // A zero value leaves action unchanged, so no zero-length scroll is started.
        if (d > 0) action.b(s[0], s[1], d, i)
    }
}
