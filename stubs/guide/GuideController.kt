// Stand-in for the onboarding highlight library the app used (not served by any registry): lays a
// mask over the activity and shows the guide's steps one group at a time, each tip placed next to
// the view it points at; a tap moves to the next group, and after the last the mask goes away.
package guide

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import option.GuideOption

class GuideController(private val activity: Activity) {
    /** While true the mask keeps its own colour; the caller colours it otherwise. */
    var isHighlight: Boolean = false
    val maskView: FrameLayout = FrameLayout(activity).apply { setBackgroundColor(Color.TRANSPARENT) }
    private val groups = ArrayList<List<GuideOption>>()
    private var index = -1

    fun addGroup(vararg options: GuideOption) {
        if (options.isNotEmpty()) groups.add(options.toList())
    }

    fun show() {
        if (groups.isEmpty() || maskView.parent != null) return
        val root = activity.window.decorView as ViewGroup
        root.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        maskView.setOnClickListener { next() }
        next()
    }

    private fun next() {
        maskView.removeAllViews()
        index++
        if (index >= groups.size) {
            (maskView.parent as? ViewGroup)?.removeView(maskView)
            return
        }
        val rootLocation = IntArray(2).also { maskView.getLocationInWindow(it) }
        for (option in groups[index]) {
            val target = option.highlightedView ?: activity.findViewById(option.highlightedViewId) ?: continue
            val tip = option.tipView ?: continue
            (tip.parent as? ViewGroup)?.removeView(tip)
            val location = IntArray(2).also { target.getLocationInWindow(it) }
            val x = location[0] - rootLocation[0]
            val y = location[1] - rootLocation[1]
            tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val offset = option.tipOffset
            val left = offset?.firstRowSpacing ?: 0
            val top = offset?.rowSpacing ?: 0
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            when (option.tipPosition) {
                0 -> { params.leftMargin = x - tip.measuredWidth + left; params.topMargin = y + top }
                1 -> { params.leftMargin = x + left; params.topMargin = y - tip.measuredHeight + top }
                2 -> { params.leftMargin = x + target.width + left; params.topMargin = y + top }
                else -> { params.leftMargin = x + left; params.topMargin = y + target.height + top }
            }
            maskView.addView(tip, params)
        }
    }
}
