package app.settings.epoxy

import and.legendnovel.app.R
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/**
 * A full-width row saying the list is empty.
 */
class EmptyStateModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        gravity = Gravity.CENTER
        setText(R.string.state_list_empty)
    }

    private companion object {
        const val VIEW_TYPE = -0x1a5e02
    }
}
