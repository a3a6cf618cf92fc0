// Stand-in for the onboarding highlight library the app used (not served by any registry): a guide
// of one step laid over the activity, each tip placed beside the view it points at (gravity 0 left,
// 1 above, 2 right, else below) with its animation; a tap anywhere dismisses it and tells the
// dismiss listener.
package guide

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import highlight.HighlightParameter

class GuideView(private val activity: Activity) {
    interface OnDismissListener {
        fun onDismiss()
    }

    /** Whether the caller gave the mask its own background; otherwise the default dim one stays. */
    @JvmField var backgroundSet = false
    @JvmField val rootView: FrameLayout = FrameLayout(activity).apply { setBackgroundColor(Color.argb(153, 0, 0, 0)) }
    @JvmField var onDismissListener: OnDismissListener? = null
    @JvmField var parameters: List<HighlightParameter> = emptyList()

    fun show() {
        if (rootView.parent != null) return
        val decor = activity.window.decorView as ViewGroup
        decor.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootView.setOnClickListener { dismiss() }
        val rootLocation = IntArray(2).also { rootView.getLocationInWindow(it) }
        for (parameter in parameters) {
            val target = activity.findViewById<View>(parameter.highlightViewId) ?: continue
            val tip = LayoutInflater.from(activity).inflate(parameter.tipsLayoutId, rootView, false)
            val location = IntArray(2).also { target.getLocationInWindow(it) }
            val x = location[0] - rootLocation[0] + parameter.offsetX.toInt()
            val y = location[1] - rootLocation[1] + parameter.offsetY.toInt()
            tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val margin = parameter.margin
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            when (parameter.gravity) {
                0 -> { params.leftMargin = x - tip.measuredWidth - (margin?.right ?: 0); params.topMargin = y + (margin?.top ?: 0) }
                1 -> { params.leftMargin = x + (margin?.left ?: 0); params.topMargin = y - tip.measuredHeight - (margin?.top ?: 0) }
                2 -> { params.leftMargin = x + target.width + (margin?.left ?: 0); params.topMargin = y + (margin?.top ?: 0) }
                else -> { params.leftMargin = x + (margin?.left ?: 0); params.topMargin = y + target.height + (margin?.top ?: 0) }
            }
            rootView.addView(tip, params)
            parameter.tipsAnimation?.let { tip.startAnimation(it) }
        }
    }

    fun dismiss() {
        val parent = rootView.parent as? ViewGroup ?: return
        parent.removeView(rootView)
        onDismissListener?.onDismiss()
    }
}
