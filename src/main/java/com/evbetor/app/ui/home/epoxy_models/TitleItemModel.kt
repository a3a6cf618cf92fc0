/*
 * Builds and binds a full-width Epoxy row whose TitleItem view is created in code rather than
 * inflated from a layout. The model holds a StoreRecommend and a String callback, and the
 * assignedAttributes bits record which attributes were assigned. On the first bind, or when the
 * previous model was another type, bindItem sets the view's top margin, background, listener and
 * recommend. When the previous model was also a TitleItemModel, only the parts that differ are
 * touched. Before and after binding, the model checks that it was not changed after being added,
 * and after binding it calls refreshView on the view.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtils
import java.util.BitSet

class TitleItemModel : EpoxyModel<TitleItem>(), GeneratedModel<TitleItem> {

    // Set bits: 0 = color, 1 = margin, 2 = recommend
    val assignedAttributes = BitSet(4)

    var recommend: StoreRecommend? = null
        set(value) {
            field = value
            assignedAttributes.set(2)
        }

    /**
     * Only whether the listener is null counts in equals, hashCode and the diffing bind, so
     * replacing one lambda with another does not make the model differ.
     */
    var listener: ((String) -> Unit)? = null

    /**
     * Returns this so the call can be chained while the model is built.
     */
    fun listener(listener: (String) -> Unit): TitleItemModel {
        this.listener = listener
        return this
    }

    /**
     * The view's layoutParams must be MarginLayoutParams, which buildView supplies. With any other
     * type, the cast throws ClassCastException.
     */
    fun bindItem(view: TitleItem) {
        if (assignedAttributes.get(1)) {
            view.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 0
                }
            }
        } else {
            val defaultMargin = DensityUtils.dp(0)
            view.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = defaultMargin
                }
            }
        }

        // With bit 0 set, the background becomes color 0, which is fully transparent ARGB.
        // Otherwise it is opaque white.
        if (assignedAttributes.get(0)) {
            view.setBackgroundColor(0)
        } else {
            view.setBackgroundColor(Color.WHITE)
        }

        view.listener = listener
        // recommend must be non-null by bind time, or the !! throws NullPointerException.
        view.recommend = recommend!!
    }

    /**
     * The recommend check runs only after super.addTo and the debug validation have completed.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(2)) {
            throw IllegalStateException("A value is required for recommend")
        }
    }

    fun withId(key: String): TitleItemModel {
        super.id(key)
        return this
    }

    override fun bind(view: TitleItem) {
        bindItem(view)
    }

    /**
     * MATCH_PARENT width and WRAP_CONTENT height in MarginLayoutParams, so the margin casts in
     * bindItem and bind hold.
     */
    override fun buildView(parent: ViewGroup): View {
        return TitleItem(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun withSpanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): TitleItemModel {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * Epoxy's diffing uses this to decide whether to rebind. It compares the base model state,
     * recommend through its own equals, and whether each listener is null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TitleItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (recommend != other.recommend) {
            return false
        }
        // For example, two models that each have a listener are equal even though their lambdas
        // differ.
        return (listener == null) == (other.listener == null)
    }

    /**
     * Views here come from buildView, so no layout resource exists.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The view is refreshed only after the validation passes and bind has assigned listener and
     * recommend.
     */
    override fun handlePostBind(view: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.refreshView()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Mirrors equals so that equal models hash equally, wrapping on Int overflow. With a base hash
     * of 1, a null recommend and a listener set, the result is 1742810335 * 31 + 1 = -1807454462.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() * 1742810335
        return (result + (recommend?.hashCode() ?: 0)) * 31 + (if (listener != null) 1 else 0)
    }

    override fun hide(): EpoxyModel<TitleItem> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<TitleItem> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<TitleItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TitleItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TitleItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * The model's own fields are cleared before the base class resets its shared state.
     */
    override fun reset(): EpoxyModel<TitleItem> {
        assignedAttributes.clear()
        recommend = null
        listener = null
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<TitleItem> {
        super.show()
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<TitleItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return "TitleItemModel_{color_Int=0, margin_Int=0, recommend_StoreRecommend=" + recommend + "}" + super.toString()
    }

    /**
     * Clears the callback so a recycled view keeps no listener from this model.
     */
    override fun unbind(view: TitleItem) {
        super.unbind(view)
        view.listener = null
    }

    /**
     * When the previous model was also a TitleItemModel, margin and background return to their
     * defaults only if the previous model had the attribute assigned and this one does not. If
     * both had it assigned, neither is reapplied. For example, a previous model with bit 0 set
     * followed by one without it turns the background white.
     */
    override fun bind(view: TitleItem, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TitleItemModel) {
            bindItem(view)
        } else {
            if (!assignedAttributes.get(1) && previouslyBoundModel.assignedAttributes.get(1)) {
                val defaultMargin = DensityUtils.dp(0)
                view.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = defaultMargin
                    }
                }
            }
            if (!assignedAttributes.get(0) && previouslyBoundModel.assignedAttributes.get(0)) {
                view.setBackgroundColor(Color.WHITE)
            }
            // The listener is reassigned only when its null state changes, matching equals.
            if ((listener == null) != (previouslyBoundModel.listener == null)) {
                view.listener = listener
            }
            // An equal recommend is not pushed again. A different one must be non-null.
            if (recommend != previouslyBoundModel.recommend) {
                view.recommend = recommend!!
            }
        }
    }

    override fun id(vararg ids: Number?): EpoxyModel<TitleItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<TitleItem> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<TitleItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKey: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key, *otherKey)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<TitleItem> {
        super.id(key, id)
        return this
    }

    /**
     * Always spans the whole row, for example 3 of 3 spans in a three-column grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Every instance reports view type 0.
     */
    public override fun getViewType(): Int {
        return 0
    }
}
