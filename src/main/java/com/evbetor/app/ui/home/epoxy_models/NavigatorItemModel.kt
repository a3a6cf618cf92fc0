/*
 * Describes a full-width NavigatorItem row for an Epoxy list: it hands the view a StoreNavigation
 * list and a tap callback, calls setupRecycler after each bind, and on unbind clears the listener
 * and detaches the touch listener. assignedProps bit 0 marks storeNavigation and bit 1 the
 * listener; addTo demands only storeNavigation. The listener counts only as null or non-null in
 * equals, hashCode and the two-argument bind, so replacing one lambda with another is not treated
 * as a change. The view is built in code, so layout-resource methods throw.
 */
package com.evbetor.app.ui.home.epoxy_models

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.bookstore.model.StoreNavigation
import java.util.BitSet

/**
 * Epoxy model for [NavigatorItem].
 */
class NavigatorItemModel : EpoxyModel<NavigatorItem>(), GeneratedModel<NavigatorItem> {
    @JvmField
    val assignedProps = BitSet(2)

    /**
     * Required: addTo throws unless this was assigned, and bind dereferences it with !!.
     */
    var storeNavigation: ArrayList<StoreNavigation>? = null
        set(value) {
            field = value
            assignedProps.set(0)
        }

    /**
     * Optional: addTo does not check bit 1, so a model without a listener binds a null callback.
     */
    var listener: ((StoreNavigation) -> Unit)? = null
        set(value) {
            field = value
            assignedProps.set(1)
        }

    /**
     * Chainable form of the listener setter; it marks bit 1 through the property.
     */
    fun listener(listener: (StoreNavigation) -> Unit): NavigatorItemModel {
        this.listener = listener
        return this
    }

    fun withDefaultId(): NavigatorItemModel {
        super.id("navigationItem")
        return this
    }

    override fun layout(layoutRes: Int): NavigatorItemModel {
        throw UnsupportedOperationException(
            "Layout resources are unsupported with programmatic views."
        )
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    override fun id(id: Long): NavigatorItemModel {
        super.id(id)
        return this
    }

    override fun id(id0: Long, id1: Long): NavigatorItemModel {
        super.id(id0, id1)
        return this
    }

    override fun id(key: CharSequence?): NavigatorItemModel {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg others: CharSequence?
    ): NavigatorItemModel {
        super.id(key, *others)
        return this
    }

    override fun id(key: CharSequence?, id: Long): NavigatorItemModel {
        super.id(key, id)
        return this
    }

    override fun id(vararg ids: Number?): NavigatorItemModel {
        super.id(*ids)
        return this
    }

    override fun show(): NavigatorItemModel {
        super.show()
        return this
    }

    override fun show(show: Boolean): NavigatorItemModel {
        super.show(show)
        return this
    }

    override fun hide(): NavigatorItemModel {
        super.hide()
        return this
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): NavigatorItemModel {
        super.spanSizeOverride(callback)
        return this
    }

    /**
     * Clearing the bits last undoes the marks the setters just made, so storeNavigation again
     * counts as missing.
     */
    override fun reset(): NavigatorItemModel {
        storeNavigation = null
        listener = null
        assignedProps.clear()
        super.reset()
        return this
    }

    public override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedProps.get(0)) {
            throw IllegalStateException("A value is required for storeNavigation")
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: NavigatorItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * setupRecycler runs after bind, so it works from the storeNavigation and listener just
     * written.
     */
    override fun handlePostBind(view: NavigatorItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.setupRecycler()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: NavigatorItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: NavigatorItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * Dropping the listener and the touch listener keeps a recycled view from invoking this
     * model's callback.
     */
    override fun unbind(view: NavigatorItem) {
        super.unbind(view)
        view.listener = null
        view.detachTouchListener()
    }

    override fun bind(view: NavigatorItem) {
        view.storeNavigation = storeNavigation!!
        view.listener = listener
    }

    override fun bind(
        view: NavigatorItem,
        previousModel: EpoxyModel<*>
    ) {
        // A model of another class carries unrelated state, so everything is written.
        if (previousModel !is NavigatorItemModel) {
            bind(view)
            return
        }
        val that = previousModel
        // ArrayList equality is element-wise, so a new list with equal contents is not written
        // again.
        if (storeNavigation != that.storeNavigation) {
            view.storeNavigation = storeNavigation!!
        }
        // Listeners are compared only by nullness: when both are non-null, the view keeps the one
        // it already has.
        if ((listener == null) != (that.listener == null)) {
            view.listener = listener
        }
    }

    /**
     * The listener is left out of the text.
     */
    override fun toString(): String {
        return ("NavigatorItemModel_{storeNavigation_List=" + storeNavigation +
                "}" + super.toString())
    }

    override fun buildView(parent: ViewGroup): NavigatorItem {
        val view = NavigatorItem(parent.context, null)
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

    /**
     * Returning true asks Epoxy to save and restore this view's state across recycling.
     */
    override fun shouldSaveViewState()= true

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NavigatorItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (if (storeNavigation != null) storeNavigation != other.storeNavigation else other.storeNavigation != null) {
            return false
        }
        // Matches the partial bind: two non-null listeners count as equal.
        if ((listener == null) != (other.listener == null)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + (storeNavigation?.hashCode() ?: 0)
        // Contributes 1 or 0 so hashing agrees with the nullness-only check in equals.
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }
}
