/*
 * Epoxy model that binds a BenefitItem, a first-row flag and a click callback onto a
 * MissionDailyItem built in code. Each setter calls onMutation before writing, so changes made
 * after the model is added can be caught. addTo rejects a model whose daily was never set. Binding
 * copies the fields to the view, and handlePostBind then calls refresh so the view redraws from
 * them. equals and hashCode compare daily and firstItem by value but the listener only by whether
 * it is null.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import app.bookstore.model.BenefitItem

class MissionDailyItemModel : EpoxyModel<MissionDailyItem>(), GeneratedModel<MissionDailyItem> {

    // Bit 1 marks that daily has been assigned.
    val assignedAttributes = BitSet(3)

    var dailyListener: ((BenefitItem) -> Unit)? = null

    var daily: BenefitItem? = null

    var firstItem: Boolean = false

    /**
     * Sets a string id like id(CharSequence) but returns this type for chaining.
     */
    fun idString(key: String): MissionDailyItemModel {
        super.id(key)
        return this
    }

    /**
     * Setting bit 1 is what lets addTo accept the model.
     */
    fun daily(value: BenefitItem): MissionDailyItemModel {
        assignedAttributes.set(1)
        onMutation()
        daily = value
        return this
    }

    fun firstItem(value: Boolean): MissionDailyItemModel {
        onMutation()
        firstItem = value
        return this
    }

    fun dailyListener(value: ((BenefitItem) -> Unit)?): MissionDailyItemModel {
        onMutation()
        dailyListener = value
        return this
    }

    fun assignId(key: String) {
        super.id(key)
    }

    /**
     * The daily check runs after the model is added and validated, so a model without daily fails
     * here with IllegalStateException instead of at daily!! during bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for daily")
        }
    }

    override fun bind(view: MissionDailyItem) {
        view.dailyListener = dailyListener
        // addTo has already required daily, so this assertion holds for models added through a
        // controller.
        view.daily = daily!!
        view.firstItem = firstItem
    }

    override fun buildView(parent: ViewGroup): View {
        val view = MissionDailyItem(parent.context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from content.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MissionDailyItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (firstItem != other.firstItem) {
            return false
        }
        if (daily != other.daily) {
            return false
        }
        return (dailyListener == null) == (other.dailyListener == null)
    }

    /**
     * The view comes from buildView, so both getDefaultLayout and layout throw.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Fails if the model's state differs from the state it had when it was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: MissionDailyItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * refresh runs after either bind overload has copied the fields, so it reads the new values.
     */
    override fun handlePostBind(view: MissionDailyItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.refresh()
    }

    /**
     * Uses the same fields as equals, with the listener adding only 1 or 0, so models that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        val result = (super.hashCode() * 28629151 + (if (firstItem) 1 else 0)) * 31
        return (result + (daily?.hashCode() ?: 0)) * 31 + (if (dailyListener != null) 1 else 0)
    }

    override fun hide(): EpoxyModel<MissionDailyItem> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<MissionDailyItem> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<MissionDailyItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MissionDailyItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: MissionDailyItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * Also clears bit 1, so a reset model needs daily again before addTo accepts it.
     */
    override fun reset(): EpoxyModel<MissionDailyItem> {
        assignedAttributes.clear()
        firstItem = false
        daily = null
        dailyListener = null
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<MissionDailyItem> {
        super.show()
        return this
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<MissionDailyItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return "MissionDailyItemModel_{firstItem_Boolean=" + firstItem + ", daily_BenefitItem=" + daily + "}" + super.toString()
    }

    override fun id(vararg ids: Number?): EpoxyModel<MissionDailyItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<MissionDailyItem> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<MissionDailyItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<MissionDailyItem> {
        super.id(key)
        return this
    }

    /**
     * Writes only the fields that differ from the previous model. For example, if only firstItem
     * changed, daily and the listener on the view are left alone. The listener is written only
     * when it changes between null and non-null. If the previous model was of another type, every
     * field is copied.
     */
    override fun bind(view: MissionDailyItem, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel is MissionDailyItemModel) {
            if ((dailyListener == null) != (previouslyBoundModel.dailyListener == null)) {
                view.dailyListener = dailyListener
            }
            if (daily != previouslyBoundModel.daily) {
                view.daily = daily!!
            }
            if (firstItem != previouslyBoundModel.firstItem) {
                view.firstItem = firstItem
            }
        } else {
            view.dailyListener = dailyListener
            view.daily = daily!!
            view.firstItem = firstItem
        }
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<MissionDailyItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<MissionDailyItem> {
        super.id(key, id)
        return this
    }

    /**
     * Always takes the full row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    /**
     * Clears the callback from the view when it is unbound.
     */
    override fun unbind(view: MissionDailyItem) {
        super.unbind(view)
        view.dailyListener = null
    }
}
