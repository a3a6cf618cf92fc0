/*
 * Describes one full-width DailyFooterItem row for an Epoxy list: the view is built in code, its
 * color comes from the model and its margin is held at 0. assignedProps tracks which props were
 * set; the color setter marks bit 0, while bit 1 (margin) is never set in this class, so bind
 * always takes the DensityUtils.toPx(0) branch. The one-argument bind writes every prop, and the
 * two-argument bind writes only what changed against the previously bound model. equals and
 * hashCode cover color, so Epoxy's diffing notices a color change.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.graphics.Color
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.dispatch.DensityUtils
import java.util.BitSet

/**
 * Epoxy model for [DailyFooterItem]. The margin prop is always 0.
 */
class DailyFooterItemModel : EpoxyModel<DailyFooterItem>(), GeneratedModel<DailyFooterItem> {
    /**
     * Bit 0 marks color as assigned; bit 1 belongs to margin and nothing here sets it.
     */
    @JvmField
    val assignedProps = BitSet(2)

    /**
     * With bit 0 clear the view gets Color.WHITE, so leaving color unset differs from setting it
     * to 0, which is transparent.
     */
    var color: Int = 0
        set(value) {
            field = value
            assignedProps.set(0)
        }

    /**
     * Every instance that calls this gets the same string id, letting Epoxy match the footer
     * across rebuilt model lists.
     */
    fun withDefaultId(): DailyFooterItemModel {
        super.id("dailyFooterItem")
        return this
    }

    /**
     * Views come from buildView, so layout-resource APIs throw instead of returning a layout.
     */
    override fun layout(layoutRes: Int): DailyFooterItemModel {
        throw UnsupportedOperationException(
            "Layout resources are unsupported with programmatic views."
        )
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    override fun id(id: Long): DailyFooterItemModel {
        super.id(id)
        return this
    }

    override fun id(id0: Long, id1: Long): DailyFooterItemModel {
        super.id(id0, id1)
        return this
    }

    override fun id(key: CharSequence?): DailyFooterItemModel {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg others: CharSequence?
    ): DailyFooterItemModel {
        super.id(key, *others)
        return this
    }

    override fun id(key: CharSequence?, id: Long): DailyFooterItemModel {
        super.id(key, id)
        return this
    }

    override fun id(vararg ids: Number?): DailyFooterItemModel {
        super.id(*ids)
        return this
    }

    override fun show(): DailyFooterItemModel {
        super.show()
        return this
    }

    override fun show(show: Boolean): DailyFooterItemModel {
        super.show(show)
        return this
    }

    override fun hide(): DailyFooterItemModel {
        super.hide()
        return this
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): DailyFooterItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    /**
     * The setter marks bit 0 while resetting color, so the clear has to come after it for the
     * model to read as fully unset.
     */
    override fun reset(): DailyFooterItemModel {
        color = 0
        assignedProps.clear()
        super.reset()
        return this
    }

    /**
     * Unlike the header model, no prop is required, so nothing is checked after the model is
     * added.
     */
    public override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: DailyFooterItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(view: DailyFooterItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: DailyFooterItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DailyFooterItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun unbind(view: DailyFooterItem) {
        super.unbind(view)
    }

    /**
     * Full bind for a fresh or differently typed view: every prop is written, with defaults for
     * unassigned ones.
     */
    override fun bind(view: DailyFooterItem) {
        if (assignedProps.get(1)) {
            view.margin = 0
        } else {
            view.margin = DensityUtils.toPx(0).toInt()
        }
        if (assignedProps.get(0)) {
            view.color = color
        } else {
            view.color = Color.WHITE
        }
    }

    /**
     * Partial rebind against the model last bound to this view. Example: previous color RED
     * assigned, new color unassigned → view set to WHITE; both RED → nothing written; new BLUE →
     * BLUE written.
     */
    override fun bind(
        view: DailyFooterItem,
        previousModel: EpoxyModel<*>
    ) {
        // A model of another class carries unrelated state, so fall back to writing everything.
        if (previousModel !is DailyFooterItemModel) {
            bind(view)
            return
        }
        val that = previousModel
        if (assignedProps.get(1)) {
            // margin is always 0, so it never differs from the previous model
        } else if (that.assignedProps.get(1)) {
            view.margin = DensityUtils.toPx(0).toInt()
        }
        if (assignedProps.get(0)) {
            if (color != that.color || !that.assignedProps.get(0)) {
                view.color = color
            }
        } else if (that.assignedProps.get(0)) {
            view.color = Color.WHITE
        }
    }

    override fun toString(): String {
        return ("DailyFooterItemModel_{color_Int=" + color +
                ", margin_Int=0}" + super.toString())
    }

    override fun buildView(parent: ViewGroup): DailyFooterItem {
        val view = DailyFooterItem(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Returning totalSpanCount makes the row span the whole grid width.
     */
    override fun getSpanSize(totalSpanCount: Int,position: Int,itemCount: Int):Int {
        return totalSpanCount
    }

    public override fun getViewType()= 0

    /**
     * Margin is left out because it is always 0 on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DailyFooterItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (color != other.color) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + color
        // margin slot, always 0
        result = 31 * result
        return result
    }
}
