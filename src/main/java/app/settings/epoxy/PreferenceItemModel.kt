package app.settings.epoxy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bookstore.model.LabelItem
import com.airbnb.epoxy.EpoxyModel
import elritix.io.component.widget.FlowLayout

/**
 * The labels of one group as a wrapping row of tags. A tap asks [onItemClick]; when it answers
 * true the selection changed and the tag flips between selected and not.
 */
class PreferenceItemModel : EpoxyModel<FlowLayout>() {
    private var items: List<LabelItem> = emptyList()
    private var selected: Set<LabelItem> = emptySet()
    private var onItemClick: ((LabelItem?) -> Boolean)? = null

    fun items(items: List<LabelItem>) = apply { this.items = items }

    override fun id(key: CharSequence?): PreferenceItemModel = apply { super.id(key) }

    /** The labels shown as selected when the row is bound. */
    fun selected(selected: Set<LabelItem>) = apply { this.selected = selected }

    fun onItemClick(listener: (LabelItem?) -> Boolean) = apply { onItemClick = listener }

    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    override fun buildView(parent: ViewGroup): View = FlowLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    override fun bind(view: FlowLayout) {
        view.removeAllViews()
        val density = view.resources.displayMetrics.density
        items.forEach { item ->
            val tag = TextView(view.context).apply {
                text = item.name
                setPadding((12 * density).toInt(), (4 * density).toInt(), (12 * density).toInt(), (4 * density).toInt())
                style(this, item in selected || item.selected)
                setOnClickListener {
                    if (onItemClick?.invoke(item) == true) style(this, !isSelected)
                }
            }
            view.addView(tag)
        }
    }

    private fun style(tag: TextView, on: Boolean) {
        tag.isSelected = on
        tag.setTextColor(if (on) Color.WHITE else Color.parseColor("#333333"))
        tag.background = GradientDrawable().apply {
            cornerRadius = 14 * tag.resources.displayMetrics.density
            setColor(if (on) Color.parseColor("#FF1212") else Color.parseColor("#F5F5F5"))
        }
    }

    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is PreferenceItemModel && items == other.items && selected == other.selected

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + items.hashCode()) + selected.hashCode()

    private companion object {
        const val VIEW_TYPE = -0x1a5e03
    }
}
