/*
 * Describes one full-width row of an Epoxy list, built around a NavigatorItem view, that carries a
 * list of StoreNavigation entries and an optional click callback taking a StoreNavigation. Callers
 * fill it through the chained storeNavigationList and listener setters, each of which calls
 * onMutation before writing, then add it to an EpoxyController; addTo rejects a model whose list
 * was never set. On binding, handlePreBind checks that nothing changed since adding, and bind
 * copies the list and callback onto the view, or only what differs when given the previous model.
 * handlePostBind then checks again and calls setupList, and unbind drops the callback and touch
 * listener. equals and hashCode use the list's contents and only whether a callback exists.
 */
package com.dalravik.app.home.epoxy_models

import app.bookstore.model.StoreNavigation

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

/**
 * NavigatorItem is the view type this model builds and binds; GeneratedModel is what gives Epoxy
 * the handlePreBind and handlePostBind hooks below.
 */
class NavigatorItemModel : EpoxyModel<NavigatorItem>(), GeneratedModel<NavigatorItem> {
    // Bit 0 marks storeNavigation as set.
    @JvmField
    val assignedFlags = BitSet(2)

    @JvmField
    var storeNavigationList: List<StoreNavigation>? = null

    @JvmField
    var listener: Function1<*, *>? = null

    /**
     * Every instance gets the same fixed string id, so two of these models in one build share an
     * id.
     */
    fun setNavigationItemId(): NavigatorItemModel {
        super.id(
            "audio_navigationItem"
        )
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs after the model has been handed to the controller, so a missing list
        // surfaces as IllegalStateException while the controller builds its models.
        if (!assignedFlags.get(0)) {
            throw IllegalStateException("A value is required for storeNavigation")
        }
    }

    /**
     * Specify a custom callback to return the span size for this model in a grid.
     */
    fun storeNavigationList(list: List<StoreNavigation>): NavigatorItemModel {
        // Marks the list as supplied; onMutation runs before the field changes so Epoxy can refuse
        // edits to a model that is already added.
        assignedFlags.set(0)
        onMutation()
        storeNavigationList = list
        return this
    }

    fun listener(listener: ((storeNavigation: StoreNavigation) -> Unit)?): NavigatorItemModel {
        // No flag bit is set here, which keeps the callback optional; passing null clears it.
        onMutation()
        this.listener = listener
        return this
    }

    fun withSpanSize(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback): NavigatorItemModel {
        // Once set, this callback is consulted by Epoxy ahead of getSpanSize below.
        super
            .spanSizeOverride(spanSizeCallback)
        return this
    }


    override fun bind(view: NavigatorItem) {
        // The !! throws if no list is set, which happens only when the model is bound without
        // passing addTo or after reset.
        view.storeNavigation = storeNavigationList!!
        @Suppress("UNCHECKED_CAST")
        view.listener = listener as ((StoreNavigation) -> Unit)?
    }

    public override fun buildView(parent: ViewGroup): View {
        // The view is built in code rather than inflated from a layout resource, which is why
        // getDefaultLayout and layout throw; it gets full width and wrapped height as margin
        // layout params.
        return NavigatorItem(parent.context, null).apply { layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT) }
    }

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
        // Null-safe comparison through List.equals: two models whose lists hold equal entries in
        // the same order match even when they are different list objects.
        if (if (storeNavigationList != null) storeNavigationList != other.storeNavigationList else other.storeNavigationList != null) {
            return false
        }
        // Callbacks compare only by presence, so replacing one non-null callback with another
        // leaves the models equal.
        return (listener == null) == (other.listener == null)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returns the full span count, so in a grid the row spans the whole width unless
        // withSpanSize set an override.
        return totalSpanCount
    }

    override fun handlePostBind(`object`: NavigatorItem, position: Int) {
        // Throws if a setter ran during bind; setupList runs only after the list and callback are
        // already on the view.
        validateStateHasNotChangedSinceAdded(
            "The model was changed during the bind call.",
            position
        )
        `object`.setupList()
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder, view: NavigatorItem,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // Mirrors equals, using the list hash plus a presence bit for the callback; for example,
        // with super hash s, list hash h and a callback set, the result is 31 * (s * 28629151 + h)
        // + 1 in wrapping Int arithmetic.
        var result = super.hashCode() * 28629151
        result += if (storeNavigationList != null) storeNavigationList.hashCode() else 0
        result = 31 * result + if (listener != null) 1 else 0
        return result
    }

    override fun hide(): EpoxyModel<NavigatorItem> {
        super.hide()
        return this
    }

    override fun id(id: Long): EpoxyModel<NavigatorItem> {
        super.id(id)
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<NavigatorItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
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

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: NavigatorItem
    ) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun reset(): EpoxyModel<NavigatorItem> {
        // Clearing the flag means a reused model must be given its list again before addTo accepts
        // it.
        assignedFlags.clear()
        storeNavigationList = null
        listener = null
        super.reset()
        return this
    }

    override fun shouldSaveViewState(): Boolean {
        // Asks Epoxy to save and restore this view's own state as the row is recycled.
        return true
    }

    override fun show(): EpoxyModel<NavigatorItem> {
        super.show()
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<NavigatorItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun toString(): String {
        return ("NavigatorItemModel_{" +
                "storeNavigation_List=" + storeNavigationList +
                "}" + super.toString())
    }

    override fun unbind(view: NavigatorItem) {
        super.unbind(view)
        // Leaves the recycled view holding neither this model's callback nor its touch listener.
        view.listener = null
        view.detachTouchListener()
    }

    override fun id(vararg ids: Number): EpoxyModel<NavigatorItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<NavigatorItem> {
        super.show(show)
        return this
    }

    override fun id(key1: Long, key2: Long): EpoxyModel<NavigatorItem> {
        super.id(key1, key2)
        return this
    }

    override fun getViewType(): Int {
        return 0;
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<NavigatorItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<NavigatorItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<NavigatorItem> {
        super.id(key, id)
        return this
    }

    override fun bind(
        view: NavigatorItem,
        previousModel: EpoxyModel<*>) {
        // If the previous model was a different type, the view is filled in full; otherwise only
        // the parts that changed are written.
        when(previousModel){
            !is NavigatorItemModel -> {
                view.apply {
                    storeNavigation = storeNavigationList!!
                    @Suppress("UNCHECKED_CAST")
                    this.listener = this@NavigatorItemModel.listener as ((StoreNavigation) -> Unit)?
                }
            }
            else -> {
                if (storeNavigationList!=previousModel.storeNavigationList)
                    view.storeNavigation = storeNavigationList!!
                // The callback is pushed only when its presence changes, matching equals; a new
                // non-null callback replacing a non-null one is not written here.
                if (listener == null != (previousModel.listener == null))
                    @Suppress("UNCHECKED_CAST")
                    view.listener = listener as ((StoreNavigation) -> Unit)?
            }
        }

    }
}
