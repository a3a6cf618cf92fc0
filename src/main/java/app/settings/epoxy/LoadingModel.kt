package app.settings.epoxy

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyModel

/**
 * A full-width row with a spinner, shown while a list loads.
 */
class LoadingModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    override fun buildView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private companion object {
        const val VIEW_TYPE = -0x1a5e01
    }
}
