/*
 * Describes a full-width DailyHeaderItem row: it sets the view's DecimalFormat, name and
 * background color, keeps margin at 0, and calls refreshDates on the view after each bind.
 * assignedProps bits are 0 for color, 1 for margin (never set here), 2 for df and 3 for name.
 * addTo throws unless df and name were assigned, which is what lets bind dereference them with !!.
 * The two-argument bind writes only props that differ from the previously bound model. equals and
 * hashCode compare color, df and name, so Epoxy's diffing sees changes to any of them.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.graphics.Color
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.dispatch.DensityUtils
import java.text.DecimalFormat
import java.util.BitSet

/**
 * Epoxy model for [DailyHeaderItem]. The margin prop is always 0.
 */
class DailyHeaderItemModel : EpoxyModel<DailyHeaderItem>(), GeneratedModel<DailyHeaderItem> {
    @JvmField
    val assignedProps = BitSet(4)

    /**
     * Applied as the view's background color; unassigned means Color.WHITE, not 0.
     */
    var color: Int = 0
        set(value) {
            field = value
            assignedProps.set(0)
        }

    var df: DecimalFormat? = null
        set(value) {
            field = value
            assignedProps.set(2)
        }

    var name: String? = null
        set(value) {
            field = value
            assignedProps.set(3)
        }

    fun withDefaultId(): DailyHeaderItemModel {
        super.id("dailyHeaderItem")
        return this
    }

    override fun layout(layoutRes: Int): DailyHeaderItemModel {
        throw UnsupportedOperationException(
            "Layout resources are unsupported with programmatic views."
        )
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    override fun id(id: Long): DailyHeaderItemModel {
        super.id(id)
        return this
    }

    override fun id(id0: Long, id1: Long): DailyHeaderItemModel {
        super.id(id0, id1)
        return this
    }

    override fun id(key: CharSequence?): DailyHeaderItemModel {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg others: CharSequence?
    ): DailyHeaderItemModel {
        super.id(key, *others)
        return this
    }

    override fun id(key: CharSequence?, id: Long): DailyHeaderItemModel {
        super.id(key, id)
        return this
    }

    override fun id(vararg ids: Number?): DailyHeaderItemModel {
        super.id(*ids)
        return this
    }

    override fun show(): DailyHeaderItemModel {
        super.show()
        return this
    }

    override fun show(show: Boolean): DailyHeaderItemModel {
        super.show(show)
        return this
    }

    override fun hide(): DailyHeaderItemModel {
        super.hide()
        return this
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): DailyHeaderItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    /**
     * Clearing the bits last undoes the marks the setters just made, so df and name again count as
     * missing for addTo.
     */
    override fun reset(): DailyHeaderItemModel {
        color = 0
        df = null
        name = null
        assignedProps.clear()
        super.reset()
        return this
    }

    /**
     * The bits record assignment, not value: setting df or name to null passes these checks and
     * then fails at !! in bind.
     */
    public override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedProps.get(2)) {
            throw IllegalStateException("A value is required for df")
        }
        if (!assignedProps.get(3)) {
            throw IllegalStateException("A value is required for name")
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: DailyHeaderItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * refreshDates runs after the validation and after bind has written df and name, so it sees
     * the current values.
     */
    override fun handlePostBind(view: DailyHeaderItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.refreshDates()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: DailyHeaderItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DailyHeaderItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun unbind(view: DailyHeaderItem) {
        super.unbind(view)
    }

    /**
     * Full bind: every prop is written; df and name come from required props, and color falls back
     * to WHITE.
     */
    override fun bind(view: DailyHeaderItem) {
        if (assignedProps.get(1)) {
            view.margin = 0
        } else {
            view.margin = DensityUtils.toPx(0).toInt()
        }
        view.df = df!!
        if (assignedProps.get(0)) {
            view.setBackgroundColor(color)
        } else {
            view.setBackgroundColor(Color.WHITE)
        }
        view.name = name!!
    }

    /**
     * Partial rebind against the model last bound to this view; unchanged props are not written
     * again.
     */
    override fun bind(
        view: DailyHeaderItem,
        previousModel: EpoxyModel<*>
    ) {
        if (previousModel !is DailyHeaderItemModel) {
            bind(view)
            return
        }
        val that = previousModel
        if (assignedProps.get(1)) {
            // margin is always 0, so it never differs from the previous model
        } else if (that.assignedProps.get(1)) {
            view.margin = DensityUtils.toPx(0).toInt()
        }
        // Compared with equals, so an equal DecimalFormat held by a different instance skips the
        // write.
        if (df != that.df) {
            view.df = df!!
        }
        // Example: previous model had no color and this one has RED → RED written; both RED →
        // skipped; this one unset and previous RED → WHITE.
        if (assignedProps.get(0)) {
            if (color != that.color || !that.assignedProps.get(0)) {
                view.setBackgroundColor(color)
            }
        } else if (that.assignedProps.get(0)) {
            view.setBackgroundColor(Color.WHITE)
        }
        // A name equal by content to the previous one is not written again.
        if (name != that.name) {
            view.name = name!!
        }
    }

    override fun toString(): String {
        return ("DailyHeaderItemModel_{color_Int=" + color +
                ", margin_Int=0, df_DecimalFormat=" + df +
                ", name_String=" + name +
                "}" + super.toString())
    }

    /**
     * Built in code at full width with wrapped height; there is no layout resource.
     */
    override fun buildView(parent: ViewGroup): DailyHeaderItem {
        val view = DailyHeaderItem(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Spans the whole grid row.
     */
    override fun getSpanSize(totalSpanCount: Int,position: Int,itemCount: Int):Int {
        return totalSpanCount
    }

    public override fun getViewType()= 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DailyHeaderItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (color != other.color) {
            return false
        }
        // Null-safe check: both null counts as equal, exactly one null as different.
        if (if (df != null) df != other.df else other.df != null) {
            return false
        }
        if (if (name != null) name != other.name else other.name != null) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + color
        // 961 = 31 * 31 also covers the margin slot, which is always 0
        result = 961 * result + (df?.hashCode() ?: 0)
        // name is the last slot, so it gets the plain 31 multiplier.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
